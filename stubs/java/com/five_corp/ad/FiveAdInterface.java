// Stand-in for the Five ad SDK's FiveAdInterface: only what the ad-tracing adapters call.
package com.five_corp.ad;

public class FiveAdInterface {
    public java.lang.String getSlotId() { return null; }
    public java.lang.String getFiveAdTag() { return null; }
    public com.five_corp.ad.CreativeType getCreativeType() { return null; }
    public java.lang.String getAdParameter() { return null; }
    public com.five_corp.ad.FiveAdListener getListener() { return null; }
    public void setListener(com.five_corp.ad.FiveAdListener a0) { }
}
