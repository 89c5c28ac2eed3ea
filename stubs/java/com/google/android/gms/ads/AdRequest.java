// Stand-in for the Google Mobile Ads SDK's AdRequest: only what the ad-tracing adapters call.
package com.google.android.gms.ads;

public class AdRequest {
}
