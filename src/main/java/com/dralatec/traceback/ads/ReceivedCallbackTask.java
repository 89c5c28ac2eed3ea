/*
 * Holds one callback name, argument list and deferred flag until it runs; safeRun then dispatches
 * them to the router of the creating CallbackReceiver, with the second dispatchEvent flag fixed at
 * false.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final  class ReceivedCallbackTask extends SafeRunnable2 {
    private boolean deferred;
    private CallbackReceiver owner;
    private String callbackName;
    private List arguments;

    ReceivedCallbackTask(CallbackReceiver owner, String callbackName, boolean deferred, List arguments) {
        super();
        this.owner = owner;
        this.callbackName = callbackName;
        this.deferred = deferred;
        this.arguments = arguments;
    }

    @Override
    public final void safeRun() {
        this.owner.router.dispatchEvent(this.callbackName, false, this.deferred, this.arguments);
    }
}
