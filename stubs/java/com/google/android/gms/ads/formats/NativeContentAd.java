// Stand-in for the Google Mobile Ads SDK's NativeContentAd: only what the ad-tracing adapters call.
package com.google.android.gms.ads.formats;

public class NativeContentAd {
}
