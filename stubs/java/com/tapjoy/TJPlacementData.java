// Stand-in for the Tapjoy SDK's TJPlacementData: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJPlacementData {
    public java.lang.String getPlacementName() { return null; }
    public java.lang.String getUrl() { return null; }
    public java.lang.String getHttpResponse() { return null; }
}
