// Stand-in for the Snap Audience Network (AdKit) SDK's AdMediaMetaData: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class AdMediaMetaData {
    public com.snap.adkit.external.AdKitMediaAssets getAssets() { return null; }
}
