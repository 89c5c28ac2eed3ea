package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

/* Relays connector status callbacks to the registered listener, if any. */
final class DralatecTracebackImpl$2$6 implements ConnectorStatusListener {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$6(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void onStatusReceived(String status, String detail, String payload) {
        if (DralatecTracebackImpl.getConnectorListener(owner.outer) != null) {
            DralatecTracebackImpl.getConnectorListener(owner.outer).onStatusReceived(status, detail, payload);
        }
    }
}
