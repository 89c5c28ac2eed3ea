package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DralatecTracebackImpl$6 extends SafeRunnable {
    final private DralatecTracebackImpl owner;


    DralatecTracebackImpl$6(DralatecTracebackImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void safeRun() throws Exception {
        if (DralatecTracebackImpl.access$4000(owner) != null) {
            DralatecTracebackImpl.access$4000(owner).onSdkConfigured();
            DralatecTracebackImpl.access$3900(owner);
        }
    }
}
