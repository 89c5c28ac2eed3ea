package com.dralatec.traceback.ads;

/* Signals config ready once the operation completes. */
final class DralatecTracebackImpl$2$8 implements Bridge.ResultCallback {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$8(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void onComplete() {
        DralatecTracebackImpl.onConfigReady(owner.outer);
    }
}
