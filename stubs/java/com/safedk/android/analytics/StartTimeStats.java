// Stand-in for SafeDK's StartTimeStats: times the wrapped SDK calls, each start paired with the stop of the same call on its thread.
package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();

    private final ThreadLocal<Map<String, Long>> started = ThreadLocal.withInitial(HashMap::new);
    private final ThreadLocal<Map<String, String>> sdkOf = ThreadLocal.withInitial(HashMap::new);

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdkPackage, String call) {
        started.get().put(call, System.nanoTime());
        sdkOf.get().put(call, sdkPackage);
    }

    /** Logs how long the call took; a stop with no start on this thread is ignored. */
    public void stopMeasure(String call) {
        Long start = started.get().remove(call);
        String sdk = sdkOf.get().remove(call);
        if (start != null) {
            Logger.d("SafeDKTiming", sdk + " " + call + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }
}
