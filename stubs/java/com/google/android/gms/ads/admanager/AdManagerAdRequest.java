// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest: only what the ad-tracing adapters call.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
}
