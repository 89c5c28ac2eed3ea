package com.dralatec.traceback.ads;

import org.json.JSONObject;

/* Sends each reported JSON object as an event through the event sink. */
final class DralatecTracebackImpl$2$9 implements Reporter.ReportSink {
    private static int tickCounter = 1;
    private static int stepCounter;
    private static int keyIndex = 153;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {};
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$9(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void onReport(JSONObject report) {
        int next = tickCounter + 33;
        stepCounter = next % 128;
        int parity = next % 2;
        DralatecTracebackImpl.getEventSink(owner.outer).sendEvent(decodeBytes(null, 127, null, "").intern(), report);
        int next2 = tickCounter + 79;
        stepCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    private static String decodeBytes(int[] codes, int shift, String bytesText, String text) {
        try {
            Object textSource = text;
            Object charSource = bytesText;
            int next = tickCounter;
            int next2 = next + 43;
            stepCounter = next2 % 128;
            int parity = next2 % 2;
            int index = 0;
            l1:
            {
                if (parity != 0) {
                    try {
                        int unused = 16 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (text == null) {
                        break l1;
                    }
                } else if ((text != null ? 68 : 22) != 68) {
                    break l1;
                }
                next += 9;
                stepCounter = next % 128;
                int parity3 = next % 2;
                textSource = text.getBytes("ISO-8859-1");
                int next3 = stepCounter + 117;
                tickCounter = next3 % 128;
                int parity4 = next3 % 2;
            }
            byte[] bytes = (byte[]) textSource;
            char[] chars = (char[]) ((bytesText != null ? 73 : 15) == 73 ? bytesText.toCharArray() : charSource);
            char[] table = charTable;
            int keyIdx = keyIndex;
            if ((useBytes ? (char) 0 : 1) != 0) {
                if (useChars) {
                    int next4 = tickCounter + 95;
                    stepCounter = next4 % 128;
                    int parity5 = next4 % 2;
                    int length = chars.length;
                    char[] out = new char[length];
                    for (; index < length; index++) {
                        out[index] = (char) (table[chars[(length - 1) - index] - shift] - keyIdx);
                    }
                    String result = new String(out);
                    int next5 = tickCounter + 71;
                    stepCounter = next5 % 128;
                    int parity6 = next5 % 2;
                    return result;
                }
                int length = codes.length;
                char[] out = new char[length];
                while (index < length) {
                    out[index] = (char) (table[codes[(length - 1) - index] - shift] - keyIdx);
                    index++;
                    int next4 = stepCounter + 81;
                    tickCounter = next4 % 128;
                    int parity5 = next4 % 2;
                }
                return new String(out);
            }
            int length = bytes.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                out[index] = (char) (table[bytes[(length - 1) - index] + shift] - keyIdx);
            }
            return new String(out);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
