// Stand-in for the MoPub SDK's AdResponse: only what the ad-tracing adapters call.
package com.mopub.network;

public class AdResponse {
    public static java.lang.Object getAdUnitId() { return null; }
    public static java.lang.Object getDspCreativeId() { return null; }
    public static java.lang.Object getNetworkType() { return null; }
    public static java.lang.Object getAdType() { return null; }
    public static java.lang.Object getStringBody() { return null; }
    public static java.lang.Object getClickTrackingUrl() { return null; }
    public static java.lang.Object getClickTrackingUrls() { return null; }
    public static java.lang.Object getImpressionTrackingUrl() { return null; }
    public static java.lang.Object getImpressionTrackingUrls() { return null; }
    public static java.lang.Object getImpressionData() { return null; }
}
