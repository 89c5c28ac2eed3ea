package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class AdManager$12$2$2 extends SafeRunnable {
    final AdManager$12$2 parent;

    AdManager$12$2$2(AdManager$12$2 parent) {
        this.parent = parent;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() {
        AdManager.access$3800(this.parent.parent.manager).getConnectorHandler().post(new AdManager$12$2$2$5(this));
    }
}
