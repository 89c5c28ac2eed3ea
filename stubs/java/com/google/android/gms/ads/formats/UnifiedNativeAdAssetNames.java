// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdAssetNames: only what the ad-tracing adapters call.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAdAssetNames {
}
