package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.ConnectorBase;

/** A connector to one ad network, run by the SDK's scripts. */
public abstract class DralatecConnector extends ConnectorBase {
    protected DralatecConnector(Context context, IAgent agent) {
        super(context, agent);
    }
}
