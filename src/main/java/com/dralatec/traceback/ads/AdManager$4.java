package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$4 extends SafeRunnable {
    private Tracker2 tracker;

    AdManager$4(Tracker2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void safeRun() {
        tracker.shutdown();
    }
}
