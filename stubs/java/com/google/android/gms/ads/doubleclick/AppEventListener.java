// Stand-in for the Google Mobile Ads SDK's AppEventListener: only what the ad-tracing adapters call.
package com.google.android.gms.ads.doubleclick;

public class AppEventListener {
}
