// Stand-in for the Mintegral ad SDK's OnMTGMediaViewListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
    void onEnterFullscreen();
    void onExitFullscreen();
    void onStartRedirection(com.mintegral.msdk.out.Campaign a0, java.lang.String a1);
    void onFinishRedirection(com.mintegral.msdk.out.Campaign a0, java.lang.String a1);
    void onRedirectionFailed(com.mintegral.msdk.out.Campaign a0, java.lang.String a1);
    void onVideoAdClicked(com.mintegral.msdk.out.Campaign a0);
    void onVideoStart();
}
