/*
 * Implements NetworkAdapter by returning a display name, a tag, a key pair, a marker class and a
 * JS bridge, with each string taken from decodeString and then interned. Every method also
 * advances two static ints, counter and index, by storing a sum modulo 128, so both stay in
 * 0..127. The parity of that sum picks which of two branches runs. Because all methods and
 * decodeString write this shared static state, which branch a parity test takes depends on the
 * order of earlier calls across all instances.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

/**
 * Network adapter for AerServ.
 */
public final class AerServAdapter2 implements NetworkAdapter {
    /**
     * Shared step values; each write stores the other value plus a constant, modulo 128.
     */
    private static int counter = 1;
    private static int index = 0;
    /**
     * Folded into each decoded char by XOR or addition in decodeString; only its low 16 bits
     * survive the final char cast.
     */
    private static long seedValue = 940430666434914182L;

    @Override
    public String getName() {
        // Example: with index 0, next is 21, so counter becomes 21 and the odd sum selects the
        // first branch.
        int next = index + 21;
        counter = next % 128;
        String name;
        if ((next % 2 == 0 ? 56 : 80) != 56) {
            name = decodeString("").intern();
        } else {
            name = decodeString("").intern();
            try {
                int unused = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public Class getAdClass() {
        int next = index + 71;
        int current = counter = next % 128;
        int unused = next % 2;
        // The returned class is the same on every path; the arithmetic only updates the shared
        // state.
        Class<UrlBuilder> adClass = UrlBuilder.class;
        int next2 = current + 37;
        index = next2 % 128;
        int unused2 = next2 % 2;
        return adClass;
    }

    @Override
    public RequestUrl.AdKeyPair getPair() {
        // Both halves are decoded before the counter update, so decodeString's own writes to
        // counter and index happen first.
        RequestUrl.AdKeyPair adKeyPair = new RequestUrl.AdKeyPair(decodeString("").intern(),
                decodeString("").intern());
        int next = index + 29;
        counter = next % 128;
        int unused = next % 2;
        return adKeyPair;
    }

    @Override
    public JsBridge createBinding(IAgent iAgent) {
        AerServAdapter bridge = new AerServAdapter(decodeString("").intern(), iAgent);
        int next = index + 41;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return bridge;
        }
        try {
            int unused = 61 / 0;
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String getTag() {
        int next = counter + 55;
        index = next % 128;
        int unused = next % 2;
        String tag = decodeString("").intern();
        int next2 = counter + 109;
        index = next2 % 128;
        int unused2 = next2 % 2;
        return tag;
    }

    // Decodes an obfuscated string constant; the first char is the key.
    private static String decodeString(String s) {
        // Holds s until the labelled block swaps in its char array; a null s leaves the block
        // early without that swap.
        Object sRef = s;
        int next = counter + 91;
        index = next % 128;
        convert: {
            if ((next % 2 != 0 ? 20 : 58) != 58) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (s == null) {
                    break convert;
                }
            } else if ((s != null ? 1 : 0) != 1) {
                break convert;
            }
            sRef = s.toCharArray();
            int step = counter + 1;
            index = step % 128;
            int unusedStep = step % 2;
        }
        char[] chars = (char[]) sRef;
        // The first char is the key and is not copied to the output, which is why decoded is one
        // shorter than the input.
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        int i = 1;
        // Runs while i is below chars.length; the odd-step path writes at i >> 1 and jumps i by
        // 125, and the even path writes at i - 1 and advances by one.
        while ((i < chars.length ? 0 : 1) != 1) {
            int step = counter + 81;
            index = step % 128;
            if (step % 2 != 0) {
                decoded[i >> 1] = (char) (int) ((chars[i] ^ i * key) + seedValue);
                i += 125;
                continue;
            }
            // Example: for i = 3 this XORs chars[3] with 3 * key and the seed and stores the low
            // 16 bits at index 2.
            decoded[i - 1] = (char) (int) (chars[i] ^ i * key ^ seedValue);
            i++;
        }
        String result = new String(decoded);
        int step = index + 19;
        counter = step % 128;
        int unusedStep = step % 2;
        return result;
    }
}
