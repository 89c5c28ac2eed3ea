// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: only what the ad-tracing adapters call.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
}
