/*
 * Wraps an action with its scope, router and shared argument list so that it can be fired later
 * through onAction. The shared list is changed in place during each call and is not copied.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class ActionCallbackImpl implements Callback2 {
    private List argList;
    private ActionDefinition action;
    private Scope scope;
    private AdEventRouter connector;
    
    ActionCallbackImpl(final List argList, final ActionDefinition action, final Scope scope, final AdEventRouter connector) {
        this.argList = argList;
        this.action = action;
        this.scope = scope;
        this.connector = connector;
    }
    
    // Temporarily prepends this callback to the argument list while the action runs.
    @Override
    public final void onAction() {
        this.argList.add(0, this);
        this.action.execute(this.scope, this.connector, this.argList);
        // This removal runs only if execute returns normally; if execute throws, this callback
        // stays at index 0 of the shared list.
        this.argList.remove(0);
    }
}
