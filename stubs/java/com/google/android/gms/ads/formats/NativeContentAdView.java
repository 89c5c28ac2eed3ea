// Stand-in for the Google Mobile Ads SDK's NativeContentAdView: only what the ad-tracing adapters call.
package com.google.android.gms.ads.formats;

public class NativeContentAdView {
}
