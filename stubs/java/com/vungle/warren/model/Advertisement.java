// Stand-in for the Vungle SDK's Advertisement: only what the ad-tracing adapters call.
package com.vungle.warren.model;

public class Advertisement {
    public java.util.Map getDownloadableUrls() { return null; }
    public java.lang.String getAdMarketId() { return null; }
    public java.lang.String getCampaign() { return null; }
}
