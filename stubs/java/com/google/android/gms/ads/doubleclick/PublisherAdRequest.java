// Stand-in for the Google Mobile Ads SDK's PublisherAdRequest: only what the ad-tracing adapters call.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
}
