// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitAd: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class AdKitAd {
    public com.snap.adkit.external.AdMediaMetaData getAdMediaMetaData() { return null; }
}
