package com.dralatec.traceback.ads;

/* Notifies the implementation that it is ready. */
final class DralatecTracebackImpl$2$4 implements DispatchTask {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$4(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void onAction() {
        DralatecTracebackImpl.notifyReady(owner.outer);
    }
}
