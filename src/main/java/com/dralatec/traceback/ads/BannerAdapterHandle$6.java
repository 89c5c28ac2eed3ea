/*
 * Handler that casts the first argument to AppLovinAd and returns
 * BannerAdapterHandle.access$3600's result; an empty list or wrong type throws.
 */
package com.dralatec.traceback.ads;

import com.applovin.sdk.AppLovinAd;

import java.util.List;

final class BannerAdapterHandle$6 implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
        return BannerAdapterHandle.access$3600((AppLovinAd) args.get(0));
    }
}
