package com.dralatec.traceback;

/** Told on the main thread whether the start succeeded. */
public interface DralatecSdkInitListener {
    void onSuccess();

    void onFailed(DralatecSdkInitError error, String message);
}
