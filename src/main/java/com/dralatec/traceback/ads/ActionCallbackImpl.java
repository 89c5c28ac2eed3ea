package com.dralatec.traceback.ads;

import java.util.List;

final class ActionCallbackImpl implements Callback2 {
    private List argList;
    private ActionRef action;
    private ActionScope scope;
    private ConnectorContext connector;
    
    ActionCallbackImpl(final List argList, final ActionRef action, final ActionScope scope, final ConnectorContext connector) {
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
        this.argList.remove(0);
    }
}
