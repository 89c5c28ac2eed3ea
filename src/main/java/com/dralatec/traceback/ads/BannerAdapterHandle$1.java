/*
 * Handler that casts the first argument to AppLovinAd and returns what
 * BannerAdapterHandle.access$4900 gives back; an empty list or wrong type throws.
 */
package com.dralatec.traceback.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.List;

final class BannerAdapterHandle$1 implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
        return BannerAdapterHandle.access$4900((AppLovinAd) args.get(0));
    }
}
