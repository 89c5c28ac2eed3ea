// Stand-in for the Mintegral ad SDK's MTGBannerView: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public class MTGBannerView {
    public void setBannerAdListener(com.mintegral.msdk.out.BannerAdListener a0) { }
}
