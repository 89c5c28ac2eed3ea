package com.dralatec.traceback.ads;

import io.presage.Presage;

import java.util.List;

final class GetInstanceHandler implements AgentBridge.Handler {
    @Override
    public final Object handle(final List<Object> objects, final EventDispatcher eventDispatcher) {
        return Presage.getInstance();
    }
}
