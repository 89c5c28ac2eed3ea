package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.DralatecConnector;

import java.util.List;

/** Runs one item of a connector's script. */
public final class AdEventRouter extends AdsBridge implements ConnectorAdListener, CallContext, EventDispatcher3 {
    AdEventRouter(DralatecConnector connector) {
        super(connector);
    }
}
