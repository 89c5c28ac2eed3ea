package com.dralatec.traceback.ads;

import android.content.Context;

/** The app's session as the events see it: each return of the app to the foreground resumes it. */
public final class ConfigLayer implements TaskStateListener {
    private final EventSink sink;

    private ConfigLayer(EventSink sink) {
        this.sink = sink;
    }

    public static ConfigLayer createSession(Context context, EventSink sink) {
        return new ConfigLayer(sink);
    }

    /** Starts following the app's task in and out of the foreground. */
    public void start(Context context) {
        LifecycleTracker.getInstance().setListener(this);
    }

    @Override
    public void onForeground() {
        sink.onSessionResume();
    }

    @Override
    public void onBackground() {
    }
}
