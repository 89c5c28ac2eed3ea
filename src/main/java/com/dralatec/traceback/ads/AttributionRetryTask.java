/*
 * Rebuilds attribution data without the listener callback and sends it once. It acts only after
 * the start task has registered the listener, and only while nothing has been sent. It prefers an
 * install referrer that contains a marker substring, parsed by parseReferrer, and otherwise uses a
 * JSON string from shared preferences, parsed by parseJsonMap. When neither source is present, it
 * reschedules itself every 5000 ms for up to 20 attempts.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.appsflyer.AppsFlyerProperties;
import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class AttributionRetryTask extends SafeRunnable {
    private AttributionManager manager;
    private Context context;
    private AttributionCallback callback;

    AttributionRetryTask(AttributionManager manager, Context context, AttributionCallback callback) {
        super();
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        // If the start task failed, this returns without rescheduling, so the fallback never runs.
        if (!manager.listenerRegistered) return;
        if (manager.sent) return;
        try {
            manager.retryCount++;

            AttributionManager.counterB = (AttributionManager.counterA + 23) % 128;
            SharedPreferences prefs = context.getSharedPreferences(AttributionManager.decode('\0', 94, 14).intern(), 0);
            String referrer = AppsFlyerProperties.getInstance().getReferrer(context);
            Map<String, String> params = null;
            if (referrer != null && (referrer.length() > 0 ? (char) 2 : 'X') != 'X' && referrer.contains(AttributionManager.decode('\0', 108, 9).intern())) {
                AttributionManager.counterB = (AttributionManager.counterA + 81) % 128;
                if ((AttributionManager.counterB % 2) != 0) {
                }
                params = AttributionManager.parseReferrer(context, referrer);
            } else {
                String storedData = (String) prefs.getString(AttributionManager.decode('\u87cb', 117, 13).intern(), null);
                boolean z = true;
                if (!(storedData != null ? (storedData.length() > 0) : false)) {
                    z = false;
                }
                if (z) {
                    AttributionManager.counterA = (AttributionManager.counterB + 105) % 128;
                    if ((AttributionManager.counterA % 2) != 0) {
                    }
                    // Invalid stored JSON gives null params. These are still sent, and no retry
                    // follows.
                    params = AttributionManager.parseJsonMap(storedData);
                } else {
                    // Means "no data yet". The catch below turns it into a delayed retry.
                    throw new RuntimeException();
                }
            }
            HandlerUtils.runOnMainThread(new AttributionSendTask(manager, callback, params, context));
        } catch (Exception e) {
            // Only RuntimeExceptions reschedule. With retryCount 19 another attempt is queued, and
            // at 20 it stops. Handler() binds to the current thread's looper, which is the main
            // looper because dispatch posts this task there.
            if (e instanceof RuntimeException && manager.retryCount < 20) {
                Handler handler = new Handler();
                handler.postDelayed(this, 5000L);
            }
        }
    }
}
