// Stand-in for the Google Mobile Ads SDK's AdLoader: only what the ad-tracing adapters call.
package com.google.android.gms.ads;

public class AdLoader {
}
