/*
 * Registers the callback given as the second argument on the opt-in video given as the first, and
 * returns null.
 */
package com.dralatec.traceback.ads;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.List;

final class SetOptinVideoHandler implements AgentBridge.Handler2 {
    @Override
    public final Object handle(final List<Object> objects, final EventDispatcher3 eventDispatcher) {
        // Needs at least two elements; a shorter list or wrong types throw before
        // setOptinVideoCallback runs, so no callback is registered.
        final PresageOptinVideo c = (PresageOptinVideo) objects.get(0);
        final PresageOptinVideoCallback listener = (PresageOptinVideoCallback) objects.get(1);
        c.setOptinVideoCallback(listener);
        return null;
    }
}
