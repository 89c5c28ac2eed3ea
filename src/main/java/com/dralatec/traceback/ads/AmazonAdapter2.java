/*
 * Implements NetworkAdapter by returning interned strings from decode, the AdProperties class, and
 * an AmazonAdsBridge built around the caller's agent. decode picks one of three input paths from
 * the static flags enabled and reversed. With enabled true it maps the bytes of key through
 * alphabet; otherwise it reads cipher chars or the codes array. The byte and cipher paths read
 * their input from the last element back, index alphabet at the element shifted by shift, and
 * subtract offset. Every method advances the static counter and index modulo 128.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdProperties;
import com.dralatec.traceback.IAgent;

/**
 * Network adapter for the Amazon AdSystem.
 */
public final class AmazonAdapter2 implements NetworkAdapter {
    private static int counter = 1;
    private static int index = 0;
    /**
     * Together these select decode's input path; as initialised, enabled is true, so every call
     * takes the byte path.
     */
    private static boolean enabled = true;
    private static boolean reversed = true;
    /**
     * Lookup table indexed by shifted input values; each decoded char is a table entry minus
     * offset.
     */
    private static char[] alphabet = new char[]{};
    private static int offset = 151;

    @Override
    public String getName() {
        int next = index + 55;
        counter = next % 128;
        // An even sum selects shift 73 and an odd one selects 127; with index 0, next is 55, which
        // is odd, so 127 is used.
        String name = decode((next % 2 == 0 ? 1 : 0) != 0 ? 73 : 127, null, null, "").intern();
        int next2 = index + 3;
        counter = next2 % 128;
        int unused = next2 % 2;
        return name;
    }

    @Override
    public Class getAdClass() {
        int current = counter;
        int next = current + 103;
        index = next % 128;
        Class<AdProperties> adClass;
        if ((next % 2 != 0 ? 75 : 87) != 75) {
            adClass = AdProperties.class;
        } else {
            adClass = AdProperties.class;
            try {
                int unused = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // current still holds counter from before the method, so index ends as that value plus
        // 115, modulo 128; for example, counter 1 gives index 116.
        current += 115;
        index = current % 128;
        int unused = current % 2;
        return adClass;
    }

    @Override
    public RequestUrl.AdKeyPair getPair() {
        RequestUrl.AdKeyPair adKeyPair = new RequestUrl.AdKeyPair(decode(127, null, null, "").intern(),
                decode(127, null, null, "").intern());
        int next = index + 67;
        counter = next % 128;
        int unused = next % 2;
        return adKeyPair;
    }

    @Override
    public JsBridge createBinding(IAgent iAgent) {
        AmazonAdsBridge bridge = new AmazonAdsBridge(decode(127, null, null, "").intern(), iAgent);
        int next = index + 43;
        counter = next % 128;
        int unused = next % 2;
        return bridge;
    }

    @Override
    public String getTag() {
        int next = index + 63;
        counter = next % 128;
        int unused = next % 2;
        String tag = decode(127, null, null, "").intern();
        int next2 = counter + 41;
        index = next2 % 128;
        int unused2 = next2 % 2;
        return tag;
    }

    // Decodes an obfuscated string constant from bytes, chars or codes.
    private static String decode(int shift, int[] codes, String cipher, String key) {
        try {
            int next = index + 75;
            counter = next % 128;
            int unused = next % 2;
            // getBytes takes a charset name; an unsupported name raises
            // UnsupportedEncodingException, which the catch below rethrows unchecked.
            byte[] bytes = key != null ? key.getBytes("") : null;
            char[] chars = cipher != null ? cipher.toCharArray() : null;
            char[] table = alphabet;
            int base = offset;
            // mode is 80 exactly when enabled is set, and 80 skips the block to reach the byte
            // path.
            int mode = enabled ? 80 : 86;
            int pos = 0;
            if (mode != 80) {
                if (reversed) {
                    int length = chars.length;
                    char[] out = new char[length];
                    int step = index + 77;
                    counter = step % 128;
                    int unusedStep = step % 2;
                    for (; pos < length; pos++) {
                        // Example: with length 3, pos 0 reads chars[2], so the output is the
                        // mapped input in reverse order.
                        out[pos] = (char) (table[chars[length - 1 - pos] - shift] - base);
                    }
                    return new String(out);
                }
                int length = codes.length;
                char[] out = new char[length];
                while (pos < length) {
                    int step = index + 93;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        out[pos] = (char) (table[codes[length * 0 * pos] * shift] + base);
                        pos += 26;
                        continue;
                    }
                    out[pos] = (char) (table[codes[length - 1 - pos] - shift] - base);
                    pos++;
                }
                return new String(out);
            }
            int length = bytes.length;
            char[] out = new char[length];
            for (int j = 0; (j < length ? 7 : 0) != 0; j++) {
                int step = counter + 11;
                index = step % 128;
                int unusedStep = step % 2;
                // bytes are signed, so a negative byte plus shift gives a lower table index than
                // its unsigned value would.
                out[j] = (char) (table[bytes[length - 1 - j] + shift] - base);
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat a checked exception as unchecked; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
