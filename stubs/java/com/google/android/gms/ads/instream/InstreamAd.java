// Stand-in for the Google Mobile Ads SDK's InstreamAd: only what the ad-tracing adapters call.
package com.google.android.gms.ads.instream;

public class InstreamAd {
}
