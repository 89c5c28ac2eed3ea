/*
 * Forwards activity start and stop callbacks to an AdEventRouter, but only for activities that the
 * router's check accepts against a stored list. For an accepted activity, the handler builds an
 * event name from a decoded string plus a decoded suffix. It reports that name at once with second
 * argument true, then posts a second report with false onto the router's connector thread. The
 * static fields select and drive the decoding, which reads code units in reverse through a lookup
 * table.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.Collections;
import java.util.List;

final class ActivityLifecycleHandler implements ActivityLifecycleListener {
    private static int shift = 213;
    private static boolean fromBytes = true;
    private static boolean fromChars = true;
    private static char[] table = {};

    final AdEventRouter router;
    /**
     * Raw list passed with each activity to AdEventRouter.access$6000; the shown code only reads
     * it.
     */
    private List activities;

    ActivityLifecycleHandler(AdEventRouter router, List activities) {
        super();
        this.router = router;
        this.activities = activities;
    }

    private void notifyActivity(String prefix, Activity activity, List<String> list){
        // When this check rejects the activity, the method makes no report at all.
        if (AdEventRouter.access$6000(activity, list)) {
            // The name is a decoded string followed by the caller's prefix, so start and stop
            // events share one leading part.
            String v = new StringBuilder().append(decodeString(127, (int[]) null, (String) null, "").intern()).append(prefix).toString();
            AdEventRouter.access$3600(router, v, true, false, Collections.singletonList(activity));
            // Final copies let the anonymous runnable capture the activity and name.
            final Activity activity2 = activity;
            final String v2 = v;
            final ActivityLifecycleHandler it = this;
            // The second report runs on the connector thread and may arrive after this method
            // returns.
            this.router.runOnConnectorThread(new SafeRunnable() {
                @Override
                public final void safeRun() throws Exception {
                    AdEventRouter.access$3600(it.router, v2, false, false, Collections.singletonList(activity2));
                }
            });
        }
        if (((char) 33 != '!' ? '\r' : '\'') != '\'') {
            int i = 15 / 0;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // (char) 33 is '!', so the condition is false and the index passed is 127, as in
        // onActivityStopped.
        notifyActivity(decodeString(((char) 33 != '!' ? 1 : 0) == 0 ? 127 : 56, (int[]) null, (String) null, "").intern(), activity, activities);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        notifyActivity(decodeString(127, (int[]) null, (String) null, "").intern(), activity, activities);
    }

    // Reads the encoded code units back to front and maps each one through the lookup table.
    private static String decodeString(int index, int[] codes, String chars, String bytes) {
        // fromBytes is tested first, then fromChars, then the int array, so with both flags true
        // only the byte input is read; the byte path adds index while the others subtract it.
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            if (fromBytes) {
                int length = byteCodes.length;
                char[] result = new char[length];
                for (int j = 0; j < length; j++) {
                    result[j] = (char) (table[byteCodes[length - 1 - j] + index] - shift);
                }
                return new String(result);
            }
            if (fromChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                for (int j = 0; j < length; j++) {
                    result[j] = (char) (table[charCodes[length - 1 - j] - index] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int j = 0; j < length; j++) {
                result[j] = (char) (table[codes[length - 1 - j] - index] - shift);
            }
            return new String(result);
        } catch (Throwable th) {
            // Any failure is rethrown unchanged, so checked exceptions escape although the method
            // declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T erases to Throwable, so the throw compiles without a checked declaration; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
