/*
 * Implements NetworkAdapter so that the name, tag, key pair and binding id come from decode, the
 * marker class is TTAdSdk, and createBinding wraps the agent in a TikTokBinding. decode unpacks
 * each int into two 16-bit chars. It then runs each four-char block through
 * CharBlockCipher.process with a copy of the static key and trims the result to a requested
 * length. Methods step the static counter and index modulo 128, and in getName and getTag the
 * parity of the sum chooses which length decode is given.
 */
package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

/**
 * Network adapter for TikTok.
 */
public final class TikTokAdapter implements NetworkAdapter {
    private static int counter = 1;
    private static int index = 0;
    /**
     * Round keys for CharBlockCipher; decode clones the array on each call before passing it to
     * process, so any change process makes stays local to that call.
     */
    private static int[] key = new int[]{};

    @Override
    public String getName() {
        int next = counter + 57;
        index = next % 128;
        // An even sum selects length 35 and an odd one selects 77; with counter 1, next is 58, so
        // 35 is used.
        String name = ((next % 2 != 0 ? 0 : 1) != 0
                ? decode(new int[]{}, 35)
                : decode(new int[]{}, 77)).intern();
        int next2 = index + 83;
        counter = next2 % 128;
        if ((next2 % 2 == 0 ? 85 : 45) != 85) {
            return name;
        }
        try {
            ((TikTokAdapter) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Class getAdClass() {
        int next = counter + 27;
        index = next % 128;
        Class<TTAdSdk> adClass;
        // Both branches yield TTAdSdk.class.
        if ((next % 2 != 0 ? 21 : 20) != 20) {
            adClass = TTAdSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adClass = TTAdSdk.class;
        }
        return adClass;
    }

    @Override
    public RequestUrl.AdKeyPair getPair() {
        // The second argument is how many decoded chars are kept: 20 for the first half and 3 for
        // the second.
        RequestUrl.AdKeyPair adKeyPair = new RequestUrl.AdKeyPair(decode(new int[]{}, 20).intern(),
                decode(new int[]{}, 3).intern());
        int next = index + 81;
        counter = next % 128;
        if ((next % 2 == 0 ? 30 : 57) != 30) {
            return adKeyPair;
        }
        try {
            ((TikTokAdapter) null).superHashCode();
            return adKeyPair;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public JsBridge createBinding(IAgent iAgent) {
        TikTokBinding binding = new TikTokBinding(decode(new int[]{}, 9).intern(), iAgent);
        int next = index + 117;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((TikTokAdapter) null).superHashCode();
                return binding;
            } catch (Throwable e) {
                throw e;
            }
        }
        return binding;
    }

    @Override
    public String getTag() {
        int next = index + 71;
        counter = next % 128;
        // An even sum gives length 70 and an odd one gives 9.
        return ((next % 2 == 0 ? 53 : 35) != 35
                ? decode(new int[]{}, 70)
                : decode(new int[]{}, 9)).intern();
    }

    // Decodes an obfuscated string constant, four chars per block.
    private static String decode(int[] array, int length) {
        int next = index + 49;
        counter = next % 128;
        int unused = next % 2;
        char[] buf = new char[4];
        // Each input int yields two chars, so the output buffer is twice array.length.
        char[] outChars = new char[array.length << 1];
        int[] roundKeys = key.clone();
        int pos = 0;
        // Consumes ints two at a time, one four-char block per pass; array length must be even,
        // since nextPos reads the following int.
        while ((pos < array.length ? 1 : 0) == 1) {
            // The high 16 bits become the first char of the pair and the low 16 bits the second.
            buf[0] = (char) (array[pos] >> 16);
            buf[1] = (char) array[pos];
            int nextPos = pos + 1;
            buf[2] = (char) (array[nextPos] >> 16);
            buf[3] = (char) array[nextPos];
            CharBlockCipher.process(buf, roundKeys, false);
            // Example: pos 2 fills outChars 4 through 7.
            int outPos = pos << 1;
            outChars[outPos] = buf[0];
            outChars[outPos + 1] = buf[1];
            outChars[outPos + 2] = buf[2];
            outChars[outPos + 3] = buf[3];
            pos += 2;
            int step = counter + 111;
            index = step % 128;
            int unusedStep = step % 2;
        }
        // Only the first length chars are kept, so length must not exceed twice array.length.
        return new String(outChars, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
