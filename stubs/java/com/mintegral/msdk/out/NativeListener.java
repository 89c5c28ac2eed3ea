// Stand-in for the Mintegral ad SDK's NativeListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public interface NativeListener {
    public static interface NativeTrackingListener {
        boolean onInterceptDefaultLoadingDialog();
        void onShowLoading(com.mintegral.msdk.out.Campaign campaign);
        void onDismissLoading(com.mintegral.msdk.out.Campaign campaign);
        void onStartRedirection(com.mintegral.msdk.out.Campaign campaign, String url);
        void onFinishRedirection(com.mintegral.msdk.out.Campaign campaign, String url);
        void onRedirectionFailed(com.mintegral.msdk.out.Campaign campaign, String url);
        void onDownloadStart(com.mintegral.msdk.out.Campaign campaign);
        void onDownloadFinish(com.mintegral.msdk.out.Campaign campaign);
        void onDownloadProgress(int progress);
    }
    public static interface NativeAdListener {
        void onAdLoaded(java.util.List<com.mintegral.msdk.out.Campaign> campaigns, int template);
        void onAdLoadError(String s);
        void onAdClick(com.mintegral.msdk.out.Campaign campaign);
        void onAdFramesLoaded(java.util.List<com.mintegral.msdk.out.Frame> frames);
        void onLoggingImpression(int adType);
    }
}
