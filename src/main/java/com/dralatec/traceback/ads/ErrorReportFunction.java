/*
 * Forwards an error report to the router's agent. reportError takes a message and a throwable from
 * the argument list. It builds a tag from the router's log tag, a decoded suffix and the message's
 * hash in hex. It then reads optional JSON and test-flag arguments before calling
 * sendErrorForIntegration. decodeString produces the suffix from the static table and shift, and
 * rethrow lets its checked encoding exception pass unchanged.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public final class ErrorReportFunction extends BaseAction {
    // The shown code only reads this field, so it stays 1. Every parity test built on it comes out
    // even: 1+109=110, 1+43=44, 1+73=74, 1+5=6, 1+123=124.
    private static int KeyMix1 = 1;
    private static int KeyMix2 = 0;
    private static int KeyMix3 = 69;
    private static boolean KeyMix4 = true;
    // No shown code changes this, so decodeString always takes its byte-array branch.
    private static boolean KeyMix5 = true;
    private static char[] cipherTable = { '\u007f' };

    public static Object reportError(AdEventRouter context, List<Object> args) {
        String msg = getArg(args, 0, String.class);
        // msg must be non-null for hashCode. The tag ends with the hex hash, so a message "a"
        // (hash 97) ends in "61".
        String tag = context.getLogTag() + decodeString((int[])null, null, 127, "").intern() + Integer.toHexString(msg.hashCode());
        Throwable throwable = getArg(args, 1, Throwable.class);
        // With two or fewer arguments, the report goes out with no JSON and the test flag set to
        // false.
        if (args.size() > 2) {
            int keyMix = KeyMix1 + 109;
            KeyMix2 = keyMix % 128;
            final boolean parity = keyMix % 2 != 0;
            JSONObject jsonObject;
            boolean isTest;
            // Optional arguments: either (JSONObject[, Boolean]) or (Boolean).
            parse: {
                if (isArgOfType(args, 2, JSONObject.class)) {
                    int keyMix2 = KeyMix1 + 43;
                    KeyMix2 = keyMix2 % 128;
                    // With KeyMix1 at 1 the sum is 44, which is even. So the JSON is read from
                    // index 2, and a Boolean is looked for only when a fourth argument exists.
                    if (keyMix2 % 2 == 0) {
                        jsonObject = getArg(args, 2, JSONObject.class);
                        if (args.size() <= 3) {
                            isTest = false;
                            break parse;
                        }
                    } else {
                        jsonObject = getArg(args, 4, JSONObject.class);
                        if (args.size() <= 4) {
                            isTest = false;
                            break parse;
                        }
                    }
                    if (isArgOfType(args, 3, Boolean.class)) {
                        int keyMix3 = KeyMix1 + 73;
                        KeyMix2 = keyMix3 % 128;
                        // keyMix3 is 74 when KeyMix1 is 1, so the flag comes from index 3.
                        isTest = (Boolean) (keyMix3 % 2 != 0 ? getArg(args, 5, Boolean.class) : getArg(args, 3, Boolean.class));
                    } else {
                        isTest = false;
                    }
                } else if (isArgOfType(args, 2, Boolean.class)) {
                    isTest = getArg(args, 2, Boolean.class).booleanValue();
                    jsonObject = null;
                } else {
                    jsonObject = null;
                    isTest = false;
                }
            }
            context.getAgent().sendErrorForIntegration(context.getLogTag(), msg, tag, throwable, jsonObject, isTest);
        } else {
            JSONObject jsonObject = null;
            context.getAgent().sendErrorForIntegration(context.getLogTag(), msg, tag, throwable, jsonObject, false);
        }

        return null;
    }

    // Walks its source from the last element to the first. Each element is looked up in
    // cipherTable at its value plus offset (or minus offset), and KeyMix3 is subtracted from the
    // result. source supplies the elements when KeyMix5 is set, else codes when KeyMix4 is false,
    // else chars.
    private static java.lang.String decodeString(int[] codes, java.lang.String chars, final int offset, java.lang.String source) {
        try {
            Object sourceValue = source;
            Object charsValue = chars;
            final int keyMix1 = ErrorReportFunction.KeyMix1 + 5;
            ErrorReportFunction.KeyMix2 = keyMix1 % 128;
            int parity = keyMix1 % 2;
            int index = 0;
            // With KeyMix1 at 1, keyMix1 is 6 and parity is 0. So only the else branch runs,
            // turning source into ISO-8859-1 bytes.
            if (parity != 0) {
                try {
                    int trap = 77 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (source != null) {
                    sourceValue = source.getBytes("ISO-8859-1");
                }
            } else if (source != null) {
                sourceValue = source.getBytes("ISO-8859-1");
            }
            byte[] array = (byte[]) sourceValue;
            if (chars != null) {
                final int keyMix2 = ErrorReportFunction.KeyMix1 + 123;
                ErrorReportFunction.KeyMix2 = keyMix2 % 128;
                if (keyMix2 % 2 == 0) {
                    charsValue = chars.toCharArray();
                } else {
                    charsValue = chars.toCharArray();
                    try {
                        int trap = 32 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] charArray = (char[]) charsValue;
            char[] table = ErrorReportFunction.cipherTable;
            int shift = ErrorReportFunction.KeyMix3;
            if (ErrorReportFunction.KeyMix5) {
                int length = array.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    // Java bytes are signed, so a byte of -1 with offset 127 reads table index
                    // 126.
                    output[i] = (char) (table[array[length - 1 - i] + offset] - shift);
                }
                return new java.lang.String(output);
            }
            if (!ErrorReportFunction.KeyMix4) {
                int length = codes.length;
                char[] output = new char[length];
                for (; index < length; index++) {
                    output[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
                return new java.lang.String(output);
            }
            int length = charArray.length;
            char[] output = new char[length];
            for (; index < length; index++) {
                output[index] = (char) (table[charArray[length - 1 - index] - offset] - shift);
            }
            return new java.lang.String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
