package com.dralatec.traceback;

/** Told on the main thread once the remote config is in. */
public interface DralatecSdkConfigListener {
    void onSdkConfigured();
}
