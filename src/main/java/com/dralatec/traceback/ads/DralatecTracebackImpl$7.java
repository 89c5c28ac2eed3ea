package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecSdkInitError;

final class DralatecTracebackImpl$7 extends SafeRunnable {
    final private DralatecTracebackImpl owner;
    private DralatecSdkInitError initError;
    private String message;

    DralatecTracebackImpl$7(DralatecTracebackImpl owner, DralatecSdkInitError error, String message) {
        this.owner = owner;
        this.initError = error;
        this.message = message;
    }

    @Override
    public final void safeRun() {
        if (DralatecTracebackImpl.access$3600(this.owner) != null) {
            DralatecTracebackImpl.access$3600(this.owner).onFailed(this.initError, this.message);
            DralatecTracebackImpl.access$3700(this.owner);
        }
    }
}
