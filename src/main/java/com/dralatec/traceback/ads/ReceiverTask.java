/*
 * Deferred path of ReceiverForwarder: at run time on the connector thread, it builds [owner,
 * context, intent] plus the owner's extras and runs the owner's action. The action therefore sees
 * the same list shape as in inline mode.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dralatec.traceback.SafeRunnable;

final class ReceiverTask extends SafeRunnable {
    private ReceiverForwarder owner;
    private Context context;
    private Intent intent;
    
    ReceiverTask(final ReceiverForwarder owner, final Context context, final Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }
    
    @Override
    public final void safeRun() {
        final List list = new ArrayList<Object>(Arrays.asList(this.owner, this.context, this.intent));
        list.addAll(this.owner.argList);
        this.owner.action.execute(this.owner.scope, this.owner.connector, list);
    }
}
