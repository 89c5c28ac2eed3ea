// Stand-in for the Flurry SDK's FlurryAdNativeAssetType: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public enum FlurryAdNativeAssetType {
    IMAGE, TEXT;
}
