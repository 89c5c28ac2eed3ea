/*
 * Returns the shared Presage object from Presage.getInstance() and ignores the argument list.
 */
package com.dralatec.traceback.ads;

import io.presage.Presage;

import java.util.List;

final class GetInstanceHandler implements AgentBridge.Handler2 {
    @Override
    public final Object handle(final List<Object> objects, final EventDispatcher3 eventDispatcher) {
        return Presage.getInstance();
    }
}
