// Stand-in for the Mintegral (MBridge) ad SDK's MBBannerView: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public class MBBannerView {
    public void setBannerAdListener(com.mbridge.msdk.out.BannerAdListener a0) { }
}
