// Stand-in for the Mintegral (MBridge) ad SDK's OnMBMediaViewListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
    void onEnterFullscreen();
    void onExitFullscreen();
    void onStartRedirection(com.mbridge.msdk.out.Campaign a0, java.lang.String a1);
    void onFinishRedirection(com.mbridge.msdk.out.Campaign a0, java.lang.String a1);
    void onRedirectionFailed(com.mbridge.msdk.out.Campaign a0, java.lang.String a1);
    void onVideoAdClicked(com.mbridge.msdk.out.Campaign a0);
    void onVideoStart();
}
