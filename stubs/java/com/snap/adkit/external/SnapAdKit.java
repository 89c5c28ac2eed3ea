// Stand-in for the Snap Audience Network (AdKit) SDK's SnapAdKit: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public class SnapAdKit {
    public void setupListener(com.snap.adkit.external.SnapAdEventListener a0) { }
}
