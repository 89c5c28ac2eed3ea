package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$12$2$2$5 extends SafeRunnable {
    private final AdManager$12$2$2 parent;

    AdManager$12$2$2$5(AdManager$12$2$2 parent) {
        this.parent = parent;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() {
        HandlerUtils.postToMainThread(this.parent.parent.parent.callback);
    }
}
