/*
 * Builds event payloads on a dedicated background thread and hands the results back through
 * callbacks. sendEvent and sendEvents only post a SendEventRunnable or SendEventsRunnable to this
 * object's handler. Those runnables call buildDeviceInfo, which adds clock readings, the session
 * name, the source id and a sequence number to the superclass payload. For single events it also
 * adds the last touch snapshot. The sequence and version fields are package-visible so
 * SendEventRunnable can update them on the worker thread, and one looper runs the posted tasks in
 * the order they were posted.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher extends DeviceInfoBuilder {
    static int opCounter;
    static int opIndex = 1;
    private static char[] cipherChars = {};
    private static long cipherKey = 3563761808831834706L;
    private int sourceId;
    /**
     * SendEventRunnable increments this only for one particular event name, and buildDeviceInfo
     * reports 0 as 1.
     */
    int sequence;
    /**
     * SendEventRunnable reads this and then increments it, so the first event gets 1, the next 2,
     * and so on.
     */
    int version;

    private Handler handler;

    private String sessionName;

    EventDispatcher(Context context, SettingsEntry setting, int sourceId, String sessionId) {
        super(context, setting);
        this.sourceId = sourceId;
        this.sequence = 0;
        this.version = 1;
        this.sessionName = sessionId;

        // The thread must be started before getLooper, because HandlerThread returns no looper for
        // a thread that is not alive.
        HandlerThread handlerThread = new HandlerThread(decode((char) 3579, 23, 0).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Returns at once; the payload is built on the handler thread, and the callback later runs on
     * the main thread through NotifyEventRunnable.
     */
    public final synchronized void sendEvent(String event, JSONObject data, JSONObject merge, boolean useJava, EventCallback callback) {
        this.handler.post(new SendEventRunnable(this, event, data, merge, useJava, callback));
        int i = opIndex + 117;
        opCounter = i % 128;
        if ((i % 2 != 0 ? '!' : 14) == '!') {
            try {
                int i2 = 81 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void sendEvents(JSONArray array, boolean useJava, EventCallback callback) {
        // The whole array goes into one payload built without the touch snapshot.
        this.handler.post(new SendEventsRunnable(this, useJava, array, callback));
        int i = opCounter + 15;
        opIndex = i % 128;
        if ((i % 2 == 0 ? '@' : 27) != '@') {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final JSONObject buildDeviceInfo(JSONObject data, boolean key, boolean state, boolean event) throws JSONException {
        long t;
        long k;
        // Reads both clocks one after the other under this object's lock.
        synchronized (this) {
            t = BatteryState.getCalendarTimeMillis();
            k = BatteryState.getElapsedRealtime();
        }
        JSONObject instance = super.buildDeviceInfo(data, key, state, event);
        try {
            // optLong yields 0 when the key is absent; the key is removed so it never appears in
            // the returned payload.
            long retrieve = instance.optLong(EventKeys.stringConstant050);
            instance.remove(EventKeys.stringConstant050);
            // When an original time was recorded, keep the current clocks and rebase onto it.
            if (retrieve != 0) {
                // Example: now t=10000, recorded retrieve=9000, elapsed k=500 gives
                // adjusted=500-(10000-9000)=-500, shifting the elapsed value back by the same 1000
                // ms; the current readings are kept under their own keys.
                long adjusted = k - (t - retrieve);
                instance.put(decode((char) 0, 3, 23).intern(), t);
                instance.put(decode((char) 0, 3, 26).intern(), k);
                t = retrieve;
                k = adjusted;
            }
            instance.put(decode((char) 0, 3, 29).intern(), t);
            instance.put(decode((char) 60583, 2, 32).intern(), k);
            instance.put(decode((char) 23975, 4, 34).intern(), this.sessionName);
            instance.put(decode((char) 5139, 3, 38).intern(), this.sourceId);
            String sequenceKey = decode((char) 0, 3, 41).intern();
            int current = this.sequence;
            // A sequence still at 0, before any increment, is sent as 1.
            instance.put(sequenceKey, current == 0 ? 1 : current);
            // SendEventRunnable passes true here and SendEventsRunnable passes false, so only
            // single events carry the touch record.
            if (state) {
                attachInfo(instance);
            }
        } catch (JSONException exception) {
            // A JSON failure is logged, and the partly filled object is still returned.
            TracebackLogger.logErrorSilently(decode((char) 3579, 23, 0).intern(), decode((char) 0, 24, 44).intern(), exception);
        }
        return instance;
    }

    /**
     * Builds a record from the four fields of the last touch snapshot and stores it in the
     * payload; if the put fails, it logs the error and leaves the payload unchanged.
     */
    private synchronized void attachInfo(JSONObject info) {
        int i = opCounter + 51;
        opIndex = i % 128;
        JSONObject record;
        String name;
        if (i % 2 != 0) {
            Snapshot snapshot = TouchOverlay.getInstance().getLastTouch();
            record = JsonMerger.buildRecord(snapshot.getRetryCount(), snapshot.getMaxRetries(), snapshot.getStartedAt(), snapshot.getEndedAt());
            name = decode('\u1c22', 9, 68).intern();
        } else {
            Snapshot snapshot = TouchOverlay.getInstance().getLastTouch();
            record = JsonMerger.buildRecord(snapshot.getRetryCount(), snapshot.getMaxRetries(), snapshot.getStartedAt(), snapshot.getEndedAt());
            name = decode('\u1c22', 106, 67).intern();
        }
        try {
            info.put(name, record);
        } catch (JSONException exception) {
            TracebackLogger.logErrorSilently(decode((char) 3579, 23, 0).intern(), decode((char) 0, 30, 77).intern(), exception);
            return;
        }
        int i1 = opIndex + 15;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public interface EventCallback {
        void onEventGenerated(JSONObject event);
    }

    /**
     * Produces offset characters, each the XOR of cipherChars[startPosition + index], index *
     * cipherKey and key.
     */
    private static String decode(char key, int offset, int startPosition) {
        int i2 = opIndex + 61;
        int i3 = i2 % 128;
        opCounter = i3;
        int i4 = i2 % 2;
        char[] result = new char[offset];
        int index = 0;
        int currentIndex = i3 + 41;
        opIndex = currentIndex % 128;
        int i5 = currentIndex % 2;
        while (true) {
            if ((index < offset ? (char) 'a' : 'G') == 'G') {
                return new String(result);
            }
            result[index] = (char) (cipherChars[startPosition + index] ^ (index * cipherKey) ^ key);
            index++;
        }
    }
}
