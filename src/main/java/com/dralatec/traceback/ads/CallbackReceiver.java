/*
 * Forwards each ad callback to the router three ways with one shared argument list: a direct
 * dispatchEvent call, then two ReceivedCallbackTask objects handed to onCallbackReceived, first
 * non-deferred and then deferred.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final  class CallbackReceiver implements CallContext {
    final AdEventRouter router;

    CallbackReceiver(AdEventRouter router) {
        super();
        this.router = router;
    }

    @Override
    public final void onEvent(String unit, List<Object> slot) {
        String _tmp = unit;
        router.dispatchEvent(_tmp, true, false, slot);
        ReceivedCallbackTask task3 = new ReceivedCallbackTask(this, _tmp, false, slot);
        router.onCallbackReceived(task3, false);
        String _tmp2 = unit;
        ReceivedCallbackTask task1 = new ReceivedCallbackTask(this, _tmp2, true, slot);
        router.onCallbackReceived(task1, true);
    }
}
