// Stand-in for the Mintegral (MBridge) ad SDK's CampaignEx: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.entity;

/**
 * Every getter here returns a fixed null, 0 or 0L, whereas the SDK's CampaignEx returns the values
 * of the loaded campaign.
 */
public class CampaignEx {
    public java.lang.String getPackageName() { return null; }
    public java.lang.String getClickURL() { return null; }
    public int getLinkType() { return 0; }
    public java.lang.String getImageUrl() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public java.lang.String getId() { return null; }
    public int getAdType() { return 0; }
    public java.lang.String getEndScreenUrl() { return null; }
    public java.lang.String getCampaignUnitId() { return null; }
    public java.lang.String getPlacementId() { return null; }
    public java.lang.String getBannerUrl() { return null; }
    public java.lang.String getAdZip() { return null; }
    public java.lang.String getVideoUrlEncode() { return null; }
    public long getCreativeId() { return 0L; }
    public java.lang.String getAdHtml() { return null; }
    public java.lang.String getBannerHtml() { return null; }
    public java.lang.String getPkgSource() { return null; }
    public java.lang.String getHtmlUrl() { return null; }
    public java.lang.String getNativeVideoTrackingString() { return null; }
}
