/*
 * Collects AdEvents entries by key and sends one JSON report to a ReportSink. Each connector
 * status is handled on the main thread. There, any pending idle check is cancelled. If no entry is
 * ready, the report is sent at once; otherwise an IdleCheckTask is scheduled after the configured
 * delay to force it. The status is then forwarded to an optional listener.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusTracker implements ConnectorStatusListener {
    private static long decodeKey = 2511743203263248566L;

    public interface ReportSink {
        void onReport(JSONObject report);
    }

    /**
     * Replaces any existing entry under the same key with a fresh AdEvents bound to this tracker.
     */
    final void addEntry(String key) {
        entries.put(key, new AdEvents(key, this));
    }

    public final boolean isIdle() {
        synchronized (this) {
            boolean isIdle = true;

            // Iterates over a copy of the values; idle means no entry reports isReady, so an empty
            // map counts as idle.
            ArrayList<AdEvents> eventList = new ArrayList<>(entries.values());
            for (AdEvents event : eventList) {
                if (event.isReady()) {
                    isIdle = false;
                    break;
                }
            }

            return isIdle;
        }
    }

    /**
     * The key must have been added; otherwise get returns null and getValue throws
     * NullPointerException.
     */
    final String getEntryValue(String key) {
        return entries.get(key).getValue();
    }

    /**
     * Sends at most one report per tracker. reported is set even without a sink, so later calls,
     * including IdleCheckTask, do nothing.
     */
    void sendReport(boolean force) {
        if (!reported) {
            if (reporter != null) {
                reporter.onReport(buildReport(force));
            }

            reported = true;
        }
    }

    public StatusTracker(ReportSink reportCallback) {
        this.reporter = reportCallback;
        this.entries = new HashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.reported = false;
    }

    public final void setStatusListener(ConnectorStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public final void onStatusReceived(final String category, final String key, final String status) {
        HandlerUtils.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                if (handler != null) {
                    // Cancels the previously scheduled idle check, so each new status restarts the
                    // delay.
                    handler.removeCallbacksAndMessages(null);
                }

                // With delay D, a status arriving while an entry is still ready moves the forced
                // report to D after it. A status arriving when all entries are idle sends an
                // unforced report now.
                if (isIdle()) {
                    sendReport(false);
                } else if (handler != null) {
                    // Re-check for idleness after the configured delay
                    handler.postDelayed(new IdleCheckTask(StatusTracker.this), Config.getSettings().getReportDelay());
                }

                if (statusListener != null) {
                    statusListener.onStatusReceived(category, key, status);
                }
            }
        });
    }

    /**
     * Nests each entry's entryToJson object under its key; isLast adds a boolean flag. Any
     * exception still returns the partially filled object.
     */
    private JSONObject buildReport(boolean isLast) {
        JSONObject res = new JSONObject();

        try {
            JSONObject ads = new JSONObject();

            Collection<AdEvents> adEvents = new ArrayList<>(entries.values());
            for (AdEvents event : adEvents) {
                ads.put(event.getKey(), entryToJson(event));
            }

            res.put(decodeString("").intern(), ads);

            if (isLast) {
                res.put(decodeString("").intern(), true);
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * The name is always written; other fields depend on closed state, event type and status type,
     * and COUNT adds the counter on top of ACTIVE's status value.
     */
    private static JSONObject entryToJson(AdEvents cursor) {
        JSONObject res = new JSONObject();
        try {
            res.put(EventKeys.stringConstant025, cursor.getName());
            if (cursor.isClosed()) {
                res.put(decodeString("").intern(), true);
            }

            if (cursor.getEventType() != AdEvents.AdEventType.DEFAULT) {
                res.put(decodeString("").intern(), cursor.getCount());
            }

            if (cursor.getStatusType() != AdEvents.AdStatusType.NONE) {
                res.put(decodeString("").intern(), cursor.getLastValue());

                if (cursor.getStatusType() == AdEvents.AdStatusType.ACTIVE || cursor.getStatusType() == AdEvents.AdStatusType.COUNT) {
                    res.put(EventKeys.stringConstant026, cursor.getStatusValue());

                    if (cursor.getStatusType() == AdEvents.AdStatusType.COUNT) {
                        res.put(decodeString("").intern(), cursor.getCounter());
                    }
                }
            }

            // Start is relative to the offset, e.g. start 5000 and offset 1000 give 4000, and is
            // reported only for open entries; duration is end minus start.
            if (cursor.getStartMillis() > 0 && !cursor.isClosed()) {
                res.put(decodeString("").intern(), cursor.getStartMillis() - cursor.getOffset());
            }
            if (cursor.getEndMillis() > 0) {
                res.put(decodeString("").intern(), cursor.getEndMillis() - cursor.getStartMillis());
            }
        } catch (JSONException e) {
        }
        return res;
    }

    /**
     * Uses the first char as a key and XORs each later char with its index times that key and
     * decodeKey, so the result is one char shorter.
     */
    private static String decodeString(java.lang.String encoded) {
        char[] chars = (char[]) encoded.toCharArray();
        char key = (char) chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            result[i - 1] = (char) (chars[i] ^ i * key ^ decodeKey);
        }
        return new String(result);
    }

    /**
     * Package-visible so the task classes can look up entries by key; ResetTask clears it and sets
     * it to null.
     */
    Map<String, AdEvents> entries;
    ConnectorStatusListener statusListener;
    private ReportSink reporter;
    Handler handler;
    /**
     * Once true it stays true: neither this class nor ResetTask clears it.
     */
    boolean reported;
}
