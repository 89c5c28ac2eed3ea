package com.dralatec.traceback;

/** Gets the advertising id, or its fallback, on the main thread. */
public interface UidReadyCallback {
    void onUidReady(String uid);
}
