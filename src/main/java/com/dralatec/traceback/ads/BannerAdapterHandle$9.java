/*
 * Handler that casts the first argument to MaxAd and returns BannerAdapterHandle.access$5200's
 * result; an empty list or wrong type throws.
 */
package com.dralatec.traceback.ads;

import com.applovin.mediation.MaxAd;

import java.util.List;

final class BannerAdapterHandle$9 implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
        return BannerAdapterHandle.access$5200((MaxAd) args.get(0));
    }
}
