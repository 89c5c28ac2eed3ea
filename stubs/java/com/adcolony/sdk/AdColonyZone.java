// Stand-in for the AdColony SDK's AdColonyZone: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyZone {
    public boolean isRewarded() { return false; }
    public int getZoneType() { return 0; }
}
