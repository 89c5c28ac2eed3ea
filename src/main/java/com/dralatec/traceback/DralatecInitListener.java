package com.dralatec.traceback;

/** Told on the main thread when the start has finished. */
public interface DralatecInitListener {
    void onInitFinished(boolean success);
}
