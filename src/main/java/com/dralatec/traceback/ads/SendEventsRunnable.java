package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendEventsRunnable extends SafeRunnable {
    private static int sequence;
    private static int stepIndex = 1;
    private EventDispatcher dispatcher;
    private boolean includeInfo;
    private JSONArray events;

    final EventDispatcher.EventCallback callback;

    SendEventsRunnable(EventDispatcher dispatcher, boolean useJava, JSONArray array, EventDispatcher.EventCallback callback) {
        this.dispatcher = dispatcher;
        this.includeInfo = useJava;
        this.events = array;
        this.callback = callback;
    }

    @Override
    public final void safeRun() throws Exception {
        int i = sequence + 109;
        stepIndex = i % 128;
        JSONObject result;
        String events;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            result = this.dispatcher.buildDeviceInfo(null, this.includeInfo, false, false);
            events = decode(6, (byte) 85, "").intern();
        } else {
            result = this.dispatcher.buildDeviceInfo(null, this.includeInfo, false, false);
            events = decode(38, (byte) 6, "").intern();
        }
        try {
            result.put(events, this.events);
        } catch (JSONException error) {
            TracebackLogger.logErrorSilently(decode(23, (byte) 66, "").intern(), decode(24, (byte) 22, "").intern(), error);
        }
        HandlerUtils.runOnMainThread(new NotifyCallbackRunnable(this, result));
        int i2 = sequence + 117;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] cipherAlphabet = {};
    private static char cipherKeyChar = '\u0005';

    private static String decode(int offset, byte trigger, String source) {
        char[] chars = null;
        int step = sequence + 59;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            // Dereferences null and throws a NullPointerException.
            ((SendEventsRunnable) null).superHashCode();
            if (source != null) {
                chars = source.toCharArray();
            }
        } else if ((source != null ? 67 : 91) != 91) {
            chars = source.toCharArray();
        }

        char[] alphabet = cipherAlphabet;
        char key = cipherKeyChar;
        char[] refer = new char[offset];

        if (offset % 2 != 0) {
            offset--;
            refer[offset] = (char) (chars[offset] - trigger);
        }

        int pos = 1;
        if (offset > 1) {
            int step2 = sequence + 59;
            stepIndex = step2 % 128;
            if ((step2 % 2 == 0 ? 87 : 96) != 87) {
                pos = 0;
            }
            // Characters are decoded in pairs.
            for (; pos < offset; pos += 2) {
                char first = chars[pos];
                int nextPos = pos + 1;
                char second = chars[nextPos];
                if ((first == second ? 23 : 65) != 23) {
                    int row1 = GridCipher.rowOf(first, key);
                    int col1 = GridCipher.columnOf(first, key);
                    int row2 = GridCipher.rowOf(second, key);
                    int col2 = GridCipher.columnOf(second, key);
                    if (col1 == col2) {
                        int shiftedRow1 = GridCipher.wrapNext(row1, key);
                        int shiftedRow2 = GridCipher.wrapNext(row2, key);
                        int index1 = GridCipher.indexAt(shiftedRow1, col1, key);
                        int index2 = GridCipher.indexAt(shiftedRow2, col2, key);
                        refer[pos] = alphabet[index1];
                        refer[nextPos] = alphabet[index2];
                    } else if (row1 == row2) {
                        int shiftedCol1 = GridCipher.wrapNext(col1, key);
                        int shiftedCol2 = GridCipher.wrapNext(col2, key);
                        int index1 = GridCipher.indexAt(row1, shiftedCol1, key);
                        int index2 = GridCipher.indexAt(row2, shiftedCol2, key);
                        refer[pos] = alphabet[index1];
                        refer[nextPos] = alphabet[index2];
                    } else {
                        int index1 = GridCipher.indexAt(row1, col2, key);
                        int index2 = GridCipher.indexAt(row2, col1, key);
                        refer[pos] = alphabet[index1];
                        refer[nextPos] = alphabet[index2];
                    }
                } else {
                    refer[pos] = (char) (first - trigger);
                    refer[nextPos] = (char) (second - trigger);
                }
            }
        }

        return new String(refer);
    }
}
