// Stand-in for the Google Mobile Ads SDK's NativeAdViewHolder: only what the ad-tracing adapters call.
package com.google.android.gms.ads.nativead;

public class NativeAdViewHolder {
}
