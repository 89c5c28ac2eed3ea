// Stand-in for the AdColony SDK's AdColony: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColony {
    public static java.lang.String getSDKVersion() { return null; }
    public static com.adcolony.sdk.AdColonyZone getZone(java.lang.String a0) { return null; }
    public static com.adcolony.sdk.AdColonyRewardListener getRewardListener() { return null; }
    public static void setRewardListener(com.adcolony.sdk.AdColonyRewardListener a0) { }
    public static com.adcolony.sdk.AdColonyAppOptions getAppOptions() { return null; }
}
