// Stand-in for the Vungle SDK's Placement: only what the ad-tracing adapters call.
package com.vungle.warren.model;

public class Placement {
    public boolean isIncentivized() { return false; }
}
