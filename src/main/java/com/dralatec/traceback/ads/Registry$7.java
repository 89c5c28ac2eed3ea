/*
 * When run, passes the initFinished value captured at construction to the owner's init listener,
 * and does nothing if no listener is set.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class Registry$7 extends SafeRunnable {
    private Registry owner;
    private boolean initFinished;

    Registry$7(Registry registry, boolean initFinished) {
        owner = registry;
        this.initFinished = initFinished;
    }

    @Override
    public final void safeRun() throws Exception {
        if (Registry.getInitListener(owner) != null) {
            Registry.getInitListener(owner).onInitFinished(initFinished);
        }
    }
}
