// Stand-in for the ironSource SDK's IronSourceBannerLayout: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    public java.lang.String getPlacementName() { return null; }
}
