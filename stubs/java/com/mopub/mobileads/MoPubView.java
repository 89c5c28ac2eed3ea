// Stand-in for the MoPub SDK's MoPubView: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public interface MoPubView {
    public static interface BannerAdListener {
        void onBannerLoaded(com.mopub.mobileads.MoPubView a0);
        void onBannerFailed(com.mopub.mobileads.MoPubView a0, com.mopub.mobileads.MoPubErrorCode a1);
        void onBannerClicked(com.mopub.mobileads.MoPubView a0);
        void onBannerExpanded(com.mopub.mobileads.MoPubView a0);
        void onBannerCollapsed(com.mopub.mobileads.MoPubView a0);
    }
    java.lang.Object setBannerAdListener(java.lang.Object a0);
}
