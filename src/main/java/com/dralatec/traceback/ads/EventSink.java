package com.dralatec.traceback.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the SDK's events go: each is completed with the device's state by the event dispatcher of the current
 * session, shown to the live-events listener and sent through the reporter.
 */
public final class EventSink {
    private final Context context;
    private final SettingsEntry settings;
    private final AdConfig app;
    private final int sourceId;
    private final TracebackReporter reporter;
    private final List<KeyValueCache.Task2> sentListeners = new ArrayList<>();
    private EventDispatcher dispatcher;
    private EventListener listener;
    private boolean stopped;

    EventSink(Context context, SettingsEntry settings, AdConfig app, boolean startedWithActivity, String version) {
        this.context = context;
        this.settings = settings;
        this.app = app;
        this.sourceId = startedWithActivity ? 1 : 0;
        this.reporter = new TracebackReporter(context);
        onSessionStart();
    }

    /** The event's parts, the tracking intent, category, name and value, with its metadata. */
    static JSONObject buildEventJson(String intent, String category, String name, String value, JSONObject metadata) {
        JSONObject event = new JSONObject();
        try {
            if (metadata != null) {
                JsonMerger.mergeJson(event, metadata);
            }
            event.put(EventKeys.stringConstant020, intent);
            event.put(EventKeys.stringConstant024, category);
            event.put(EventKeys.stringConstant025, name);
            event.put(EventKeys.stringConstant022, value);
        } catch (JSONException e) {
            Logger.logErrorSilently(EventSink.class.getSimpleName(), name, e);
        }
        return event;
    }

    /** The user the events are sent for. */
    public String getKey() {
        return settings.getUserId();
    }

    /** Sees each event that goes out. */
    public synchronized void setListener(EventListener listener) {
        this.listener = listener;
    }

    /** Hears when an event was sent. */
    public synchronized void addListener(KeyValueCache.Task2 sentListener) {
        sentListeners.add(sentListener);
    }

    public void sendEvent(String name, JSONObject data) {
        sendEventWithPayload(name, data, null);
    }

    public synchronized void sendEventWithPayload(String name, JSONObject data, JSONObject controlProps) {
        if (stopped || !settings.isTrackingEnabled()) {
            return;
        }
        dispatcher.sendEvent(name, data, controlProps, false, new EventDispatcher.EventCallback() {
            @Override
            public void onEventGenerated(JSONObject event) {
                send(event);
            }
        });
    }

    private void send(JSONObject event) {
        EventListener current;
        synchronized (this) {
            current = listener;
        }
        if (current != null) {
            current.onEventReceived(event);
        }
        reporter.submit(app.getEventsUrl(), event, new EventCallback2() {
            @Override
            public void onResult(HttpResponse response, String requestId) {
                Logger.logDebug(EventSink.class.getSimpleName(), String.valueOf(requestId));
            }

            @Override
            public void onFinished(HttpResponse response) {
                List<KeyValueCache.Task2> listeners;
                synchronized (EventSink.this) {
                    listeners = new ArrayList<>(sentListeners);
                }
                for (KeyValueCache.Task2 sent : listeners) {
                    sent.onComplete();
                }
            }
        });
    }

    /** A new session: its events carry a new session id. */
    public synchronized void onSessionStart() {
        dispatcher = new EventDispatcher(context, settings, sourceId, UUID.randomUUID().toString());
    }

    public synchronized void onSessionResume() {
        if (dispatcher == null) {
            onSessionStart();
        }
    }

    /** No more events go out, at shut down. */
    public synchronized void stop() {
        stopped = true;
    }
}
