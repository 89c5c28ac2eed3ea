package com.dralatec.traceback.ads;

import java.util.List;

import com.dralatec.traceback.SafeRunnable;

/**
 * Runs the owning GestureForwarder's action on the connector thread with the list built at tap
 * time. The boolean result is discarded because the tap callback has already returned.
 */
final class GestureTask extends SafeRunnable {
    private GestureForwarder owner;
    private List argList;
    
    GestureTask(final GestureForwarder owner, final List argList) {
        this.owner = owner;
        this.argList = argList;
    }
    
    @Override
    public final void safeRun() {
        this.owner.action.execute(this.owner.scope, this.owner.connector, this.argList);
    }
}
