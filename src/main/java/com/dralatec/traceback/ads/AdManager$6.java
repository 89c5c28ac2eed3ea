package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$6 extends SafeRunnable {
    final AdManager adManager;

    AdManager$6(AdManager trackAdManager) {
        this.adManager = trackAdManager;
    }

    @Override
    public final void safeRun() {
        HandlerUtils.runOnMainThread(new AdManager$6$2(this));
    }
}
