package com.dralatec.traceback.ads;

import android.text.TextUtils;

@SuppressWarnings({"unused"})
public class RequestUrl {
    // Counters that only feed the branch checks below; some branches deliberately throw.
    private static int opState;
    private static int opCounter;
    private static int shiftBits;
    private String prefix;
    private String host;
    private String path;
    private String suffix;
    private boolean enabled;

    static {
        opCounter = 1;
        shiftBits = 14;
    }

    RequestUrl(String prefix, String host, String path, String suffix, byte marker) {
        this(prefix, host, path, suffix);
    }

    private RequestUrl(String prefix, String host, String path, String suffix) {
        this.prefix = prefix;
        this.host = host;
        this.path = path;
        this.suffix = suffix;
        this.enabled = true;
    }

    public final String getPrefix() {
        int step = opCounter + 57;
        opState = step % 128;
        String prefix;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            prefix = this.prefix;
        } else {
            prefix = this.prefix;
            try {
                ((RequestUrl) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return prefix;
    }

    public final String getPath() {
        int step = opState + 13;
        int reduced = step % 128;
        opCounter = reduced;
        String path;
        if ((step % 2 == 0 ? '#' : 'K') != 'K') {
            path = this.path;
            try {
                int quotient = 18 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            path = this.path;
        }
        reduced += 89;
        opState = reduced % 128;
        if ((reduced % 2 == 0 ? 1 : 0) != 0) {
            return path;
        }
        try {
            int length = ((Object[]) null).length;
            return path;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void enable() {
        int step = opCounter + 7;
        opState = step % 128;
        if (step % 2 != 0) {
            this.enabled = true;
        } else {
            this.enabled = true;
        }
    }

    public final String buildUrl() {
        int step = opCounter + 57;
        opState = step % 128;
        int parity = step % 2;
        String url = RequestUrl.decodeString(9, 'q', 6, false, "").intern();
        String urlPrefix = SdkSettings.getInstance().getUrlPrefix();
        if ((enabled ? '/' : '\u0017') != '\u0017') {
            int nextStep = opState + 65;
            opCounter = nextStep % 128;
            boolean empty;
            if ((nextStep % 2 == 0 ? 'P' : '\u0007') != 'P') {
                empty = TextUtils.isEmpty(urlPrefix);
            } else {
                empty = TextUtils.isEmpty(urlPrefix);
                try {
                    ((RequestUrl) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (!empty) {
                url = url + RequestUrl.decodeString(4, 108, 3, true, "").intern() + urlPrefix + RequestUrl.decodeString(1, '=', 1, false, "").intern();
            }
        }
        return (url + this.prefix + RequestUrl.decodeString(1, '=', 1, false, "").intern() + this.host + RequestUrl.decodeString(5, ']', 4, true, "").intern() + this.path + RequestUrl.decodeString(1, '<', 1, true, "").intern()) + this.suffix;
    }

    public final String getEscapedUrl() {
        Object replace;
        int step = opCounter + 7;
        opState = step % 128;
        if ((step % 2 != 0 ? '1' : 'B') != 'B') {
            replace = buildUrl().replace(RequestUrl.decodeString(0, ')', 0, false, "").intern(), RequestUrl.decodeString(1, 1, 0, false, "").intern());
        } else {
            replace = buildUrl().replace(RequestUrl.decodeString(1, '=', 1, false, "").intern(), RequestUrl.decodeString(1, '<', 1, true, "").intern());
        }
        int nextStep = opCounter + 3;
        opState = nextStep % 128;
        int parity = nextStep % 2;
        return (String) replace;
    }

    // Shifts each character, optionally rotates and reverses the result.
    private static String decodeString(int length, int offset, int rotate, boolean reverse, String source) {
        Object chars = source;
        if ((source != null ? ':' : 'P') == ':') {
            int step = opCounter + 99;
            opState = step % 128;
            int parity = step % 2;
            chars = source.toCharArray();
            step = opState + 99;
            opCounter = step % 128;
            parity = step % 2;
        }
        char[] sourceChars = (char[]) chars;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) (sourceChars[index] + offset);
            decoded[index] = (char) (decoded[index] - shiftBits);
            int step = opState + 53;
            opCounter = step % 128;
            int parity = step % 2;
        }
        if ((rotate > 0 ? 0 : 1) == 0) {
            int step = opCounter + 95;
            opState = step % 128;
            int parity = step % 2;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int tail = length - rotate;
            System.arraycopy(copy, 0, decoded, tail, rotate);
            System.arraycopy(copy, rotate, decoded, 0, tail);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                int step = opState + 69;
                opCounter = step % 128;
                int parity = step % 2;
                reversed[index] = decoded[(length - index) - 1];
            }
            decoded = reversed;
        }
        String result = new String(decoded);
        int endStep = opCounter + 25;
        opState = endStep % 128;
        if (endStep % 2 != 0) {
            try {
                int nullLength = ((Object[]) null).length;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    public static final class BlockRequestUrl extends RequestUrl {
        private static int[] keyTable;
        private static int flag;
        private static int counter;

        static {
            flag = 1;
            keyTable = new int[] {};
        }

        public BlockRequestUrl(String prefix,
                String path) {
            super(prefix,
                    decodeIntBlocks(new int[] {}, 2).intern(), path,
                    decodeIntBlocks(new int[] {},
                            6).intern(),
                    (byte) 0);
        }

        private static String decodeIntBlocks(int[] blocks, int length) {
            char[] block = new char[4];
            char[] output = new char[(blocks.length << 1)];
            int[] key = (int[]) keyTable.clone();
            int index = 0;
            while (index < blocks.length) {
                int step = flag + 69;
                counter = step % 128;
                int parity = step % 2;
                block[0] = (char) (blocks[index] >> 16);
                block[1] = (char) blocks[index];
                int nextIndex = index + 1;
                block[2] = (char) (blocks[nextIndex] >> 16);
                block[3] = (char) blocks[nextIndex];
                BlockCipher.process(block, key, false);
                int outIndex = index << 1;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                output[outIndex + 2] = block[2];
                output[outIndex + 3] = block[3];
                index += 2;
            }
            String result = new String(output, 0, length);
            int endStep = counter + 47;
            flag = endStep % 128;
            int endParity = endStep % 2;
            return result;
        }
    }

    public static final class IntBlockRequestUrl extends RequestUrl {
        private static int[] keyTable;
        private static int flag;
        private static int counter;

        static {
            flag = 1;
            keyTable = new int[] {};
        }

        public IntBlockRequestUrl(String prefix,
                String path) {
            super(prefix,
                    decodeIntBlocks(new int[] {}, 2).intern(), path,
                    decodeIntBlocks(new int[] {},
                            6).intern(),
                    (byte) 0);
        }

        private static String decodeIntBlocks(int[] blocks, int length) {
            char[] block;
            char[] output;
            Object keyCopy;
            int step = counter + 51;
            flag = step % 128;
            if ((step % 2 == 0 ? 'Y' : 'W') != 'Y') {
                block = new char[4];
                output = new char[(blocks.length << 1)];
                keyCopy = keyTable.clone();
            } else {
                block = new char[5];
                output = new char[(blocks.length + 1)];
                keyCopy = keyTable.clone();
            }
            int[] key = (int[]) keyCopy;
            for (int index = 0; index < blocks.length; index += 2) {
                int loopStep = flag + 101;
                counter = loopStep % 128;
                int parity = loopStep % 2;
                block[0] = (char) (blocks[index] >> 16);
                block[1] = (char) blocks[index];
                int nextIndex = index + 1;
                block[2] = (char) (blocks[nextIndex] >> 16);
                block[3] = (char) blocks[nextIndex];
                BlockCipher.process(block, key, false);
                int outIndex = index << 1;
                output[outIndex] = block[0];
                output[outIndex + 1] = block[1];
                output[outIndex + 2] = block[2];
                output[outIndex + 3] = block[3];
            }
            return new String(output, 0, length);
        }
    }

    public static final class TableRequestUrl extends RequestUrl {
        private static char[] table;
        private static int shiftIndex;
        private static long xorKey;
        private static int flag;

        static {
            flag = 1;
            table = new char[] {};
            xorKey = 4640352911083623562L;
        }

        public TableRequestUrl(String prefix,
                String path) {
            super(prefix,
                    decodeString(0, '\uf5e9', 4).intern(), path,
                    decodeString(4, '\ub479', 8).intern(),
                    (byte) 0);
        }

        private static String decodeString(int start, char key, int length) {
            char[] decoded = new char[length];
            int index = 0;
            while (index < length) {
                int base = shiftIndex;
                int step = base + 69;
                flag = step % 128;
                if ((step % 2 == 0 ? 78 : 33) != 33) {
                    decoded[index] = (char) ((int) (table[start >> index] / (index | xorKey) / key));
                    index += 115;
                } else {
                    decoded[index] = (char) ((int) (((index * xorKey) ^ ((long) table[start + index])) ^ ((long) key)));
                    index++;
                }
                base += 85;
                flag = base % 128;
                int parity = base % 2;
            }
            return new String(decoded);
        }
    }

    public static final class XorRequestUrl extends RequestUrl {
        private static int flag;
        private static int counter;
        private static char xorChar;
        private static long xorKey;
        private static int shift;

        static {
            xorKey = 5264245463183100636L;
            flag = 1;
        }

        public XorRequestUrl(String prefix, String path) {
            super(prefix, decodeString('\u6c6e', "", (int) 0, "", "").intern(), path,
                    decodeString('\u0000', "", (int) 0, "", "").intern(), (byte) 0);
        }

        private static String decodeString(char seed, String stateText, int keyOffset, String keyText, String dataText) {
            Object dataChars = dataText;
            Object keyChars = keyText;
            Object stateChars = stateText;
            if ((dataText != null ? 48 : 3) == 48) {
                dataChars = dataText.toCharArray();
                int step = counter + 29;
                flag = step % 128;
                int parity = step % 2;
            }
            char[] data = (char[]) dataChars;
            if (keyText != null) {
                keyChars = keyText.toCharArray();
                int step = flag + 125;
                counter = step % 128;
                int parity = step % 2;
            }
            char[] key = (char[]) keyChars;
            char[] state = (char[]) ((char[]) (stateText != null ? stateText.toCharArray() : stateChars)).clone();
            char[] keyCopy = (char[]) key.clone();
            state[0] = (char) (seed ^ state[0]);
            keyCopy[2] += (char) keyOffset;
            int length = data.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                CharArrayMixer.mix(state, keyCopy, index);
                result[index] = (char) ((int) (((state[(index + 3) % 4] ^ ((long) data[index])) ^ xorKey) ^ ((long) (shift ^ xorChar))));
            }
            return new String(result);
        }
    }
}
