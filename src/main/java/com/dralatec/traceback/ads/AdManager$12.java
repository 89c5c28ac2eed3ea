package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$12 extends SafeRunnable {
    final AdManager manager;
    final Runnable callback;

    AdManager$12(AdManager adManager, Runnable runnable) {
        this.manager = adManager;
        this.callback = runnable;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() {
        HandlerUtils.postToBackground(new AdManager$12$2(this));
    }
}
