package com.dralatec.traceback.ads;

/** A proxy listener that an adapter installs in place of the app's; it holds the app's one. */
public interface AdEventSink {
    Object getListener();
}
