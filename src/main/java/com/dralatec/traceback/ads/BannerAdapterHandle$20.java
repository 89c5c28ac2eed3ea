/*
 * Handler that passes argument 0 as an AdViewController and argument 1 as a
 * BannerAdapterHandle.AdViewCallback to BannerAdapterHandle.access$4300, then returns null.
 */
package com.dralatec.traceback.ads;

import com.applovin.adview.AdViewController;

import java.util.List;

final class BannerAdapterHandle$20 implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
        BannerAdapterHandle.access$4300((AdViewController) args.get(0), (BannerAdapterHandle.AdViewCallback) args.get(1));
        return null;
    }
}
