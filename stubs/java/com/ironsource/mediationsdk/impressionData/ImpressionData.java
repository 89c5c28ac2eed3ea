// Stand-in for the ironSource SDK's ImpressionData: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    public org.json.JSONObject getAllData() { return null; }
}
