// Stand-in for the MoPub SDK's AdResponse: only what the ad-tracing adapters call.
package com.mopub.network;

/**
 * Each getter returns null as Object; MoPub's returns the parsed response values.
 */
public class AdResponse {
    public java.lang.Object getAdUnitId() { return null; }
    public java.lang.Object getDspCreativeId() { return null; }
    public java.lang.Object getNetworkType() { return null; }
    public java.lang.Object getAdType() { return null; }
    public java.lang.Object getStringBody() { return null; }
    public java.lang.Object getClickTrackingUrl() { return null; }
    public java.lang.Object getClickTrackingUrls() { return null; }
    public java.lang.Object getImpressionTrackingUrl() { return null; }
    public java.lang.Object getImpressionTrackingUrls() { return null; }
    public java.lang.Object getImpressionData() { return null; }
}
