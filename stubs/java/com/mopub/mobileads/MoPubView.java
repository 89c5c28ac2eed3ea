// Stand-in for the MoPub SDK's MoPubView: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public interface MoPubView {
    public static interface BannerAdListener {
            java.lang.Object onBannerLoaded(com.mopub.mobileads.MoPubView a0);
            java.lang.Object onBannerFailed(com.mopub.mobileads.MoPubView a0, com.mopub.mobileads.MoPubErrorCode a1);
            java.lang.Object onBannerClicked(com.mopub.mobileads.MoPubView a0);
            java.lang.Object onBannerExpanded(com.mopub.mobileads.MoPubView a0);
            java.lang.Object onBannerCollapsed(com.mopub.mobileads.MoPubView a0);
            Object getDelegate();
    }
    public static java.lang.Object setBannerAdListener(java.lang.Object a0) { return null; }
}
