/*
 * Handler that passes its first two arguments, cast to AppLovinInterstitialAdDialog and
 * BannerAdapterHandle.DialogCallback, to BannerAdapterHandle.access$4100 and returns null; fewer
 * than two arguments throws.
 */
package com.dralatec.traceback.ads;

import com.applovin.adview.AppLovinInterstitialAdDialog;

import java.util.List;

final class BannerAdapterHandle$17 implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 dispatcher) {
        BannerAdapterHandle.access$4100((AppLovinInterstitialAdDialog) args.get(0), (BannerAdapterHandle.DialogCallback) args.get(1));
        return null;
    }
}
