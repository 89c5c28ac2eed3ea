/*
 * Handler that casts the first argument to AppLovinAdView and returns
 * BannerAdapterHandle.access$4700's result; an empty list or wrong type throws.
 */
package com.dralatec.traceback.ads;

import com.applovin.adview.AppLovinAdView;

import java.util.List;

final class BannerAdapterHandle$3 implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
        return BannerAdapterHandle.access$4700((AppLovinAdView) args.get(0));
    }
}
