package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;

/* Posts each received event through LocalEventManager. */
class DralatecTracebackImpl$2$1 implements EventListener {
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$1(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public void onEventReceived(JSONObject remoteData) {
        LocalEventManager.post(DralatecTracebackImpl.getContext(owner.outer), EventKeys.receivedEvent, remoteData);
    }
}
