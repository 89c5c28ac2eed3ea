// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitTweakData: only what the ad-tracing adapters call.
package com.snap.adkit.config;

public class AdKitTweakData {
    public boolean getLoadRewardedVideoAd() { return false; }
    public java.lang.String getPublisherSlotId() { return null; }
}
