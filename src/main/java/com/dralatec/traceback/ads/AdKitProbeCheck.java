/*
 * Implements the ProbeCheck contract for the AdKit SDK. The SDK is identified by the
 * AdKitApplication class object, and the name, provider key and agent label strings are rebuilt on
 * every call by decodeString from the static keyTable and shift. createAgent wraps the caller's
 * IAgent in an AdKitEventBridge tagged with one of these labels. Each public method also moves the
 * shared static counters, and in getSdkName their parity picks the base that decodeString adds to
 * every lookup.
 */
package com.dralatec.traceback.ads;

import com.snap.adkit.dagger.AdKitApplication;
import com.dralatec.traceback.IAgent;

/**
 * Probe check for the Snap AdKit SDK.
 * The index fields are counters that only steer opaque branches.
 */
public final class AdKitProbeCheck implements ProbeCheck {

    /**
     * indexA and indexB stay in 0..127, because every update adds a fixed step to one counter and
     * stores the sum modulo 128 in the other.
     */
    private static int indexA = 1;
    private static int indexB;
    /**
     * shift is subtracted from every character read out of keyTable, whichever decoding loop runs.
     */
    private static int shift = 127;
    private static boolean keyTableC = true;
    /**
     * keyTableB and keyTableC choose the decoding loop. Both start true and no method in the class
     * assigns them, so decodeString takes the byte-array loop.
     */
    private static boolean keyTableB = true;
    private static char[] keyTable = {};

    @Override
    public final String getSdkName() {
        int next = indexB + 59;
        indexA = next % 128;
        // An odd next selects base 127 and an even one selects 65. For example, indexB 0 gives
        // next 59, which is odd, so base is 127. Interning makes repeated calls return one shared
        // instance.
        String value = decodeString(null, null, next % 2 != 0 ? 127 : 65,
                "")
                .intern();
        int next2 = indexA + 91;
        indexB = next2 % 128;
        int parity = next2 % 2;
        return value;
    }

    @Override
    public final Class getSdkClass() {
        int current = indexA;
        int next = current + 17;
        indexB = next % 128;
        int parity = next % 2;
        // The class literal is a hard reference, so if AdKitApplication can't be loaded at run
        // time this call fails with NoClassDefFoundError rather than returning null.
        Class<AdKitApplication> value = AdKitApplication.class;
        int next2 = current + 49;
        indexB = next2 % 128;
        int parity2 = next2 % 2;
        return value;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        ProviderInfo.PrimaryKey value = new ProviderInfo.PrimaryKey(decodeString(null, null, 127, "")
                .intern(), decodeString(null, null, 127, "").intern());
        int next = indexB + 29;
        indexA = next % 128;
        int parity = next % 2;
        return value;
    }

    @Override
    public final AgentHandle createAgent(IAgent agent) {
        // The bridge gets the decoded label and the caller's agent object as passed.
        AgentHandle value = new AdKitEventBridge(decodeString(null, null, 127, "").intern(), agent);
        int next = indexA + 19;
        indexB = next % 128;
        int parity = next % 2;
        return value;
    }

    @Override
    public final String getAgentName() {
        int next = indexA + 11;
        indexB = next % 128;
        int parity = next % 2;
        String value = decodeString(null, null, 127, "")
                .intern();
        int next2 = indexA + 121;
        indexB = next2 % 128;
        if (next2 % 2 == 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Maps each input code, read back to front, through keyTable and subtracts shift.
    private static String decodeString(int[] array, String cipher, int base, String byteCipher) {
        try {
            Object byteSource = byteCipher;
            Object charSource = cipher;
            int next = indexB + 103;
            int state = next % 128;
            indexA = state;
            int parity = next % 2;
            // Turns the string argument into bytes first, because the loop chosen by keyTableB
            // works on a byte array.
            if (byteCipher != null) {
                state += 67;
                indexB = state % 128;
                if (state % 2 != 0) {
                    byteSource = byteCipher.getBytes("");
                    ((AdKitProbeCheck) null).superHashCode();
                } else {
                    byteSource = byteCipher.getBytes("");
                }
            }
            byte[] byteArr = (byte[]) byteSource;
            int index = 0;
            char[] charArr = (char[]) (cipher != null ? cipher.toCharArray() : charSource);
            char[] tmpKeyTable = keyTable;
            int tmpShift = shift;
            if (keyTableB) {
                // byte array decode
                int next2 = indexA + 79;
                indexB = next2 % 128;
                int parity2 = next2 % 2;
                // Output position i reads input byte len-1-i, so the text comes out reversed. The
                // byte is signed, and adding base shifts it into an index, so with base 127 a byte
                // of 5 reads keyTable[132]. shift is then taken off.
                int cipherLength = byteArr.length;
                char[] result = new char[cipherLength];
                while (index < cipherLength) {
                    result[index] = (char) (tmpKeyTable[byteArr[cipherLength - 1 - index] + base] - tmpShift);
                    index++;
                    int next3 = indexA + 71;
                    indexB = next3 % 128;
                    int parity3 = next3 % 2;
                }
                return new String(result);
            }
            if (keyTableC) {
                // char array decode
                int next2 = indexA + 29;
                indexB = next2 % 128;
                int parity2 = next2 % 2;
                int cipherLength = charArr.length;
                char[] result = new char[cipherLength];
                int charIndex = 0;
                while (charIndex < cipherLength) {
                    int next3 = indexB + 97;
                    indexA = next3 % 128;
                    if (next3 % 2 == 0) {
                        result[charIndex] = (char) (tmpKeyTable[charArr[cipherLength * 0 + charIndex] * base] * tmpShift);
                        charIndex += 94;
                        continue;
                    }
                    // On the path taken when next3 is odd, this mirrors the byte loop for chars:
                    // it reads position len-1-i, subtracts base before the lookup and subtracts
                    // shift after it.
                    result[charIndex] = (char) (tmpKeyTable[charArr[cipherLength - 1 - charIndex] - base] - tmpShift);
                    charIndex++;
                }
                return new String(result);
            }
            // int array decode
            int cipherLength = array.length;
            char[] result = new char[cipherLength];
            for (; index < cipherLength; index++) {
                result[index] = (char) (tmpKeyTable[array[cipherLength - 1 - index] - base] - tmpShift);
            }
            return new String(result);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

}
