/*
 * Runs on the main thread and delivers one batch of attribution data to the callback, together
 * with a decoded key and the current UID. It then marks the manager as sent, which stops the retry
 * task. decodeText builds the key from a two-entry static table by walking its input in reverse.
 * The static flags flagB and n decide which argument supplies that input.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class AttributionSendTask extends SafeRunnable {

    private static char[] decodeTable = {'\u0173', '\u0178'};
    private static int p = 274;
    private static boolean n = true;
    private static int countB = 0;
    private static int countC = 1;
    private static boolean flagB = true;
    private AttributionManager manager;
    private AttributionCallback callback;
    /**
     * A raw Map that can be null when stored JSON failed to parse. It reaches the callback as it
     * is.
     */
    private Map data;
    private Context context;

    AttributionSendTask(AttributionManager manager, AttributionCallback callback, Map data, Context context) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void safeRun() throws Exception {
        int intern = countB + 99;
        countC = intern % 128;
        // The parity of countB + 99 chooses whether 38 or 127 is passed as callerId.
        boolean evenCounter = (intern % 2 == 0) ? true : false;
        String decodedKey = decodeText((int[]) null, null, evenCounter ? 38 : 127, "").intern();
        // sent is set only after onResult returns, so if the callback throws, sent stays false.
        callback.onResult(decodedKey, data, AttributionManager.getAppsFlyerUid(context));
        manager.sent = true;
    }

    /**
     * Output position pret reads the input at length - 1 - pret, looks up the table at that value
     * plus or minus callerId, and subtracts p. With flagB true, the input is the ISO-8859-1 bytes
     * of noAddNewLines. The other branches read callerObject or literalText instead.
     */
    private static String decodeText(int[] callerObject, String literalText, int callerId, String noAddNewLines) {
        try {
            Object diveMeDown2 = noAddNewLines;
            countC = (countB + 3) % 128;
            int intern = (noAddNewLines != null ? 'C' : '(');
            if (intern != '(') {
                countC = (countB + 103) % 128;
                if ((countC % 2) == 0) {
                }
                diveMeDown2 = noAddNewLines.getBytes("ISO-8859-1");
            }
            byte[] thisObject = (byte[]) diveMeDown2;
            char[] thisObject2 = (char[]) (literalText != null ? literalText.toCharArray() : null);
            char[] table = decodeTable;
            int subtrahend = p;
            boolean a = flagB;
            if (!(a == false)) {
                char[] maximum = new char[thisObject.length];
                for (int pret = 0; pret < maximum.length; pret++) {
                    // Java bytes are signed, so each table index is the byte's signed value plus
                    // callerId.
                    maximum[pret] = (char) (table[thisObject[(maximum.length - pret) - 1] + callerId] - subtrahend);
                }
                return new String(maximum);
            }
            boolean b = n;
            if (b == false) {
                char[] minimum = new char[callerObject.length];
                int scaled = 0;
                while (scaled < minimum.length) {
                    int tally = countC + 97;
                    countB = tally % 128;
                    if (tally % 2 != 0) {
                        minimum[scaled] = (char) (table[callerObject[(minimum.length - 1) % scaled] >> callerId] << subtrahend);
                        scaled += 103;
                        continue;
                    }
                    minimum[scaled] = (char) (table[callerObject[(minimum.length - 1) - scaled] - callerId] - subtrahend);
                    scaled++;
                }
                return new String(minimum);
            }
            char[] underflow = new char[thisObject2.length];
            for (int pret = 0; pret < underflow.length; pret++) {
                underflow[pret] = (char) (table[thisObject2[(underflow.length - 1) - pret] - callerId] - subtrahend);
            }
            return new String(underflow);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without being declared. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
