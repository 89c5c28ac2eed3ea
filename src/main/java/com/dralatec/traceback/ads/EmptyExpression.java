/*
 * Node for an empty expression. evaluate returns a fresh Variant with a null value on which
 * toggleFlagged has been called. toString returns one decoded fragment. The class has no instance
 * fields, and its static counters change as methods run but do not alter either result.
 */
package com.dralatec.traceback.ads;

public final class EmptyExpression extends Node {
    // Counters that drive the opaque branch checks below.
    private static int flowIndex = 1;
    private static int flowState;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 284;
    private static char[] charTable = {};

    public EmptyExpression() {
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter context) {
        // A new Variant is created on each call, so toggling the flag on one result does not touch
        // results returned earlier.
        Variant result = new Variant(null);

        result.toggleFlagged();

        int step = flowState + 57;
        flowIndex = step % 128;
        int parity = step % 2;

        return result;
    }

    @Override
    public final String toString() {
        // Counter writes only; flowState becomes (flowIndex + 79) mod 128 and is then overwritten
        // with (flowIndex + 113) mod 128.
        int entryStep = flowIndex + 79;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        // The decoded text is interned, so repeated calls return the same String instance.
        String text = decode(null, null, 127, "").intern();
        int exitStep = flowIndex + 113;
        flowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 79 : 96) != 79) {
            return text;
        }
        try {
            int trap = 47 / 0;
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * 解码函数，把编码后的数据还原为字符串。
     *
     * @param codes 编码后的整数数组
     * @param chars 编码后的字符
     * @param shift 查表时的偏移
     * @param bytes 编码后的字节
     * @return 解码后的字符串
     */
    private static String decode(int[] codes, String chars, int shift, String bytes) {
        // The byte path is tried first. The string is converted to ISO-8859-1 bytes and read from
        // last to first, so for two bytes result[0] comes from byteData[1]. Each signed byte
        // (-128..127) plus shift indexes charTable, which with shift 127 means indices 0..254, and
        // charOffset is subtracted from the entry.
        try {
            Object charSource = chars;
            int entryStep = flowState + 103;
            flowIndex = entryStep % 128;
            int entryParity = entryStep % 2;
            byte[] byteData = (byte[]) ((bytes != null ? 0 : 1) != 1 ? bytes.getBytes("ISO-8859-1") : bytes);
            if (chars != null) {
                int step = flowState + 63;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    charSource = chars.toCharArray();
                    try {
                        int trap = 51 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    charSource = chars.toCharArray();
                }
            }
            char[] charData = (char[]) charSource;
            char[] table = charTable;
            int offset = charOffset;
            if (useBytes) {
                int length = byteData.length;
                char[] result = new char[length];
                int index = 0;
                while ((index < length ? 1 : 0) != 0) {
                    result[index] = (char) (table[byteData[length - 1 - index] + shift] - offset);
                    index++;
                    int loopStep = flowState + 1;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                return new String(result);
            }
            // The char and int paths subtract shift from each element before the table lookup,
            // again reading the input from its end.
            if ((useChars ? 66 : 9) != 9) {
                int step = flowState + 11;
                flowIndex = step % 128;
                int length;
                char[] result;
                int index;
                if (step % 2 == 0) {
                    length = charData.length;
                    result = new char[length];
                    index = 1;
                } else {
                    length = charData.length;
                    result = new char[length];
                    index = 0;
                }
                while ((index < length ? 1 : 0) == 1) {
                    result[index] = (char) (table[charData[length - 1 - index] - shift] - offset);
                    index++;
                    int loopStep = flowState + 87;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
                int loopStep = flowState + 83;
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                result[index] = (char) (table[codes[length - 1 - index] - shift] - offset);
            }
            return new String(result);
        } catch (Throwable error) {
            // Exceptions such as an unsupported encoding leave unchecked through rethrow.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
