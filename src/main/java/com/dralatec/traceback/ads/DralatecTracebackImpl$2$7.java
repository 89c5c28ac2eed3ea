package com.dralatec.traceback.ads;

import com.dralatec.traceback.DralatecSdkInitError;
import com.dralatec.traceback.DralatecSdkInitListener;

/* Forwards init success or failure to the implementation. */
final class DralatecTracebackImpl$2$7 implements DralatecSdkInitListener {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$7(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void onSuccess() {
        DralatecTracebackImpl.notifyInitSuccess(owner.outer);
    }

    @Override
    public final void onFailed(DralatecSdkInitError error, String message) {
        DralatecTracebackImpl.notifyInitFailed(owner.outer, error, message);
    }
}
