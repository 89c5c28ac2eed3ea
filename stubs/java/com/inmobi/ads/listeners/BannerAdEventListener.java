// Stand-in for the InMobi SDK's BannerAdEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

/**
 * A concrete class with every callback empty, unlike the SDK's abstract BannerAdEventListener.
 */
public class BannerAdEventListener {
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner a0) { }
    public void onAdFetchSuccessful(com.inmobi.ads.InMobiBanner a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdLoadFailed(com.inmobi.ads.InMobiBanner a0, com.inmobi.ads.InMobiAdRequestStatus a1) { }
    public void onAdClicked(com.inmobi.ads.InMobiBanner a0, java.util.Map a1) { }
    public void onAdDisplayed(com.inmobi.ads.InMobiBanner a0) { }
    public void onAdDismissed(com.inmobi.ads.InMobiBanner a0) { }
    public void onUserLeftApplication(com.inmobi.ads.InMobiBanner a0) { }
    public void onRewardsUnlocked(com.inmobi.ads.InMobiBanner a0, java.util.Map<java.lang.Object,java.lang.Object> a1) { }
    public void onAdFetchFailed(com.inmobi.ads.InMobiBanner a0, com.inmobi.ads.InMobiAdRequestStatus a1) { }
    public void onRequestPayloadCreated(byte[] a0) { }
    public void onRequestPayloadCreationFailed(com.inmobi.ads.InMobiAdRequestStatus a0) { }
    public void onAdLoadSucceeded(Object mediator, com.inmobi.ads.AdMetaInfo info) {
    }
    public void onAdLoadSucceeded(Object mediator) {
    }
    public void onAdFetchSuccessful(Object mediator, com.inmobi.ads.AdMetaInfo adMetaInfo) {
    }
    public void onAdLoadFailed(Object mediator, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
    public void onAdClicked(Object sender, java.util.Map params) {
    }
}
