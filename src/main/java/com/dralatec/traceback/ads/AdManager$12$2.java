package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$12$2 extends SafeRunnable {
    final AdManager$12 parent;

    AdManager$12$2(AdManager$12 parent) {
        this.parent = parent;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() {
        HandlerUtils.postToMainThread(new AdManager$12$2$2(this));
    }
}
