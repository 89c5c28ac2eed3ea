/*
 * A broadcast receiver that hands each received intent to a script action as [this receiver,
 * context, intent, extras...]. In inline mode the list is built and the action is run within
 * onReceive. Otherwise ReceiverTask builds the same list later on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ReceiverForwarder extends BroadcastReceiver {
    private boolean flag;
    final ActionDefinition action;
    final Scope scope;
    final AdEventRouter connector;
    final List argList;
    
    ReceiverForwarder(final boolean flag, final ActionDefinition action, final Scope scope, final AdEventRouter connector, final List argList) {
        this.flag = flag;
        this.action = action;
        this.scope = scope;
        this.connector = connector;
        this.argList = argList;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (this.flag) {
            final List list = new ArrayList<Object>(Arrays.asList(this, context, intent));
            list.addAll(this.argList);
            this.action.execute(this.scope, this.connector, list);
        }
        else {
            // Only the context and intent are captured here; the extras are read from argList when
            // the task runs.
            this.connector.runOnConnectorThread(new ReceiverTask(this, context, intent));
        }
    }
}
