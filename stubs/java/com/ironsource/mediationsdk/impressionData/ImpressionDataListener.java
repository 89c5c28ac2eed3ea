// Stand-in for the ironSource SDK's ImpressionDataListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(com.ironsource.mediationsdk.impressionData.ImpressionData impressionData);
}
