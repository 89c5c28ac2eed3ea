// Stand-in for the ironSource SDK's ImpressionData: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    public java.lang.Object getAllData() { return null; }
}
