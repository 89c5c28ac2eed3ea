/*
 * Registers the callback given as the second argument on the interstitial given as the first, and
 * returns null.
 */
package com.dralatec.traceback.ads;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.List;

final class SetInterstitialHandler implements AgentBridge.Handler2 {
    @Override
    public final Object handle(final List<Object> objects, final EventDispatcher3 eventDispatcher) {
        // Needs at least two elements; a shorter list or wrong types throw before
        // setInterstitialCallback runs, so nothing is registered.
        final PresageInterstitial c = (PresageInterstitial) objects.get(0);
        final PresageInterstitialCallback listener = (PresageInterstitialCallback) objects.get(1);
        c.setInterstitialCallback(listener);
        return null;
    }
}
