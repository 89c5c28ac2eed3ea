package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$8 extends SafeRunnable {
    private Runnable runnable;

    AdManager$8(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void safeRun() {
        runnable.run();
    }
}
