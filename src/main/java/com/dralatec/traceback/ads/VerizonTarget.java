/*
 * Maps the Verizon Ads VASAds class to decoded lookup and alternate names, a decoded key pair, and
 * a VerizonAdapter built for the caller's agent. Every string comes from decodeBytes, which copies
 * a slice of the shared static table and then transforms it in a fixed order: a running difference
 * driven by bytes, a left rotation, an optional reversal, and a subtraction. The int[] argument
 * chooses the slice and the parameters, and the boolean chooses whether the slice is reversed. The
 * two static counters are shared and are rewritten on calls.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.VASAds;

import java.io.UnsupportedEncodingException;

/**
 * Target for the Verizon Ads SDK class.
 */
public final class VerizonTarget implements NetworkAdapter {
    /**
     * decodeBytes copies its slices out of this table, so offset plus count must fit inside it.
     */
    private static char[] table = {};
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    @Override
    public final String getLookupName() {
        primaryCounter = (secondaryCounter + 119) % 128;
        final String s =decodeBytes(new int[] { }, "", true).intern();
        primaryCounter = (secondaryCounter + 23) % 128;
        return s;
    }

    @Override
    public final Class getTargetClass() {
        primaryCounter = (secondaryCounter + 11) % 128;
        Class<VASAds> targetClass;
        if (primaryCounter % 2 != 0) {
            targetClass= VASAds.class;
        } else {
            targetClass= VASAds.class;
            try {
                Object o = null;
                o.hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        return targetClass;
    }

    @Override
    public final AdKeyPair getInfoPair() {
        // The first half of the pair is decoded with reversal and the second without, and the two
        // are evaluated left to right.
        AdKeyPair adkeyPair = new AdKeyPair(decodeBytes(new int[] {},
                "",
                true).intern(), decodeBytes(new int[] {},
                "",
                false).intern());
        secondaryCounter = (primaryCounter + 111) % 128;
        return adkeyPair;
    }

    @Override
    public final AdNetworkAdapter createAdapter(final IAgent agent) {
        // The adapter is built from a non-reversed decode of its name plus the caller's agent.
        AdNetworkAdapter adNetworkAdapter = new VerizonAdapter(decodeBytes(new int[] {},
                "", false).intern(), agent);
        secondaryCounter = (primaryCounter + 123) % 128;
        if (secondaryCounter % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return adNetworkAdapter;
    }

    @Override
    public final String getAltLookupName() {
        primaryCounter = (secondaryCounter + 81) % 128;
        final String s;
        if (primaryCounter % 2 == 0) {
            s = decodeBytes(new int[]{}, "", false).intern();
        } else {
            s = decodeBytes(new int[]{}, "", false).intern();
        }
        primaryCounter = (secondaryCounter + 27) % 128;
        if (primaryCounter % 2 == 0) {
            ((VerizonTarget) null).hashCode();
        }
        return s;
    }

    // args holds the table offset, the length, a value to subtract and a rotation count.
    private static String decodeBytes(int[] args, String str, boolean flag) {
        byte[] arrB;
        try {
            arrB = (str != null) ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // The checked exception is rethrown unchecked, so this method declares no throws
            // clause.
            throw sneakyThrow(e);
        }
        int offset = args[0];
        int count = args[1];
        int shift = args[2];
        int rotation = args[3];
        char[] arrC = new char[count];
        // The slice is copied out, so the later stages never modify the shared table.
        System.arraycopy(VerizonTarget.table, offset, arrC, 0, count);
        if (arrB != null) {
            char[] shifted = new char[count];
            char previous = 0;
            // Every byte at index 0..count-1 is read, so the byte array must be at least count
            // long.
            for (int i = 0; i < count; i++) {
                primaryCounter = (secondaryCounter + 9) % 128;
                if (primaryCounter % 2 == 0 ? arrB[i] != 0 : arrB[i] != 1) {
                    // Each char is doubled, optionally incremented by one, and reduced by the
                    // previous output char; for example, table chars 5 and 3 with no increment
                    // give 10 and then 6 - 10 = -4, narrowed to 65532.
                    shifted[i] = (char) ((arrC[i] << 1) - previous);
                } else {
                    shifted[i] = (char) ((arrC[i] << 1) + 1 - previous);
                }
                previous = shifted[i];
            }
            arrC = shifted;
        }
        // This is a left rotation by rotation places, which must not exceed count; for count 5 and
        // rotation 2, abcde becomes cdeab.
        if (rotation > 0) {
            char[] temp = new char[count];
            System.arraycopy(arrC, 0, temp, 0, count);
            System.arraycopy(temp, 0, arrC, count - rotation, rotation);
            System.arraycopy(temp, rotation, arrC, 0, count - rotation);
            secondaryCounter = (primaryCounter + 121) % 128;
        }
        if (flag) {
            primaryCounter = (secondaryCounter + 73) % 128;
            char[] temp = new char[count];
            // reverse the characters
            int i = primaryCounter % 2 == 0 ? 1 : 0;
            while (i < count) {
                temp[i] = arrC[count - i - 1];
                i++;
            }
            primaryCounter = (secondaryCounter + 9) % 128;
            arrC = temp;
        }
        // Only a positive shift is applied; it is subtracted from every char with 16-bit
        // wraparound.
        if (shift > 0) {
            secondaryCounter = (primaryCounter + 107) % 128;
            for (int i = 0; i < count; i++) {
                arrC[i] = (char) (arrC[i] - args[2]);
            }
        }
        return new String(arrC);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so the original exception propagates
        // unchanged, and the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
