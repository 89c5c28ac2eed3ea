// Stand-in for the Mintegral ad SDK's CampaignEx: only what the ad-tracing adapters call.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public java.lang.String getPackageName() { return null; }
    public java.lang.String getClickURL() { return null; }
    public int getLinkType() { return 0; }
    public java.lang.String getImageUrl() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getAdvId() { return null; }
    public java.lang.String getNativeVideoTrackingString() { return null; }
    public int getAdType() { return 0; }
}
