// Stand-in for the Flurry SDK's FlurryAdNativeAsset: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public class FlurryAdNativeAsset {
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public com.flurry.android.ads.FlurryAdNativeAssetType getType() { return null; }
}
