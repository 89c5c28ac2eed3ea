package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DralatecTracebackImpl$8 extends SafeRunnable {
    final private DralatecTracebackImpl owner;


    DralatecTracebackImpl$8(DralatecTracebackImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void safeRun() {
        if (DralatecTracebackImpl.access$3600(this.owner) != null) {
            DralatecTracebackImpl.access$3600(this.owner).onSuccess();
            DralatecTracebackImpl.access$3700(this.owner);
        }
    }
}
