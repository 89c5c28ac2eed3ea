package com.dralatec.traceback.ads;

/** Work that waits for the remote config. */
public interface DispatchTask {
    void onReady() throws Exception;
}
