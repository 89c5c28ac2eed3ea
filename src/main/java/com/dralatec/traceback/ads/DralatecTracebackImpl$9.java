package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DralatecTracebackImpl$9 extends SafeRunnable {
    final private DralatecTracebackImpl owner;
    private boolean finished;

    DralatecTracebackImpl$9(DralatecTracebackImpl owner, boolean finished) {
        this.owner = owner;
        this.finished = finished;
    }

    @Override
    public final void safeRun() throws Exception {
        if (DralatecTracebackImpl.access$3800(this.owner) != null) {
            DralatecTracebackImpl.access$3800(this.owner).onInitFinished(this.finished);
        }
    }
}
