// Stand-in for the InMobi SDK's InMobiBanner: only what the ad-tracing adapters call.
package com.inmobi.ads;

/**
 * An empty interface here, unlike the SDK, where InMobiBanner is a banner view class.
 */
public interface InMobiBanner {
    public static interface BannerAdListener {
        void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner inMobiBanner);
        void onAdLoadFailed(com.inmobi.ads.InMobiBanner inMobiBanner, com.inmobi.ads.InMobiAdRequestStatus inMobiAdRequestStatus);
        void onAdDisplayed(com.inmobi.ads.InMobiBanner inMobiBanner);
        void onAdDismissed(com.inmobi.ads.InMobiBanner inMobiBanner);
        void onAdInteraction(com.inmobi.ads.InMobiBanner inMobiBanner, java.util.Map<java.lang.Object, java.lang.Object> map);
        void onUserLeftApplication(com.inmobi.ads.InMobiBanner inMobiBanner);
        void onAdRewardActionCompleted(com.inmobi.ads.InMobiBanner inMobiBanner, java.util.Map<java.lang.Object, java.lang.Object> map);
    }
}
