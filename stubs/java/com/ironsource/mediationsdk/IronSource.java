// Stand-in for the ironSource SDK's IronSource: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class IronSource {
    public static void addImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener a0) { }
    public static void removeImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener a0) { }
}
