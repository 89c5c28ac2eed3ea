// Stand-in for the ironSource SDK's Placement: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.model;

public class Placement {
    public java.lang.String getPlacementName() { return null; }
}
