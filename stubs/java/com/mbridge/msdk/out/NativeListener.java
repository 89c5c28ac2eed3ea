// Stand-in for the Mintegral (MBridge) ad SDK's NativeListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface NativeListener {
    public static interface NativeAdListener {
        void onLoggingImpression(int adtype);
        void onAdClick(com.mbridge.msdk.out.Campaign campaign);
        void onAdFramesLoaded(java.util.List<com.mbridge.msdk.out.Frame> list);
        void onAdLoaded(java.util.List<com.mbridge.msdk.out.Campaign> campaigns, int adtype);
        void onAdLoadError(String message);
    }
    public static interface NativeTrackingListener {
        boolean onInterceptDefaultLoadingDialog();
        void onShowLoading(com.mbridge.msdk.out.Campaign campaign);
        void onDismissLoading(com.mbridge.msdk.out.Campaign campaign);
        void onStartRedirection(com.mbridge.msdk.out.Campaign campaign, String url);
        void onFinishRedirection(com.mbridge.msdk.out.Campaign campaign, String url);
        void onRedirectionFailed(com.mbridge.msdk.out.Campaign campaign, String url);
        void onDownloadStart(com.mbridge.msdk.out.Campaign campaign);
        void onDownloadFinish(com.mbridge.msdk.out.Campaign campaign);
        void onDownloadProgress(int progress);
    }
}
