/*
 * Runs the chosen attach or detach action on the connector thread, for AttachForwarder's
 * non-inline path. It uses the argument list that was already built and reads the scope and router
 * from the owning forwarder when it runs.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import com.dralatec.traceback.SafeRunnable;

final class AttachTask extends SafeRunnable {
    private AttachForwarder owner;
    private ActionDefinition action;
    private List argList;
    
    AttachTask(final AttachForwarder owner, final ActionDefinition action, final List argList) {
        this.owner = owner;
        this.action = action;
        this.argList = argList;
    }
    
    @Override
    public final void safeRun() {
        this.action.execute(this.owner.scope, this.owner.connector, this.argList);
    }
}
