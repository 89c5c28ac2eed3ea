/*
 * When run, tells the owner's SDK listener that configuration is done and then calls
 * Registry.notifyConfigured; with no listener set, neither call happens.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class Registry$8 extends SafeRunnable {
    private Registry owner;

    Registry$8(Registry registry) {
        owner = registry;
    }

    @Override
    public final void safeRun() throws Exception {
        if (Registry.getSdkListener(owner) != null) {
            Registry.getSdkListener(owner).onSdkConfigured();
            Registry.notifyConfigured(owner);
        }
    }
}
