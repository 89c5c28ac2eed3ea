// Stand-in for the Google Mobile Ads SDK's AdSize: only what the ad-tracing adapters call.
package com.google.android.gms.ads;

public class AdSize {
}
