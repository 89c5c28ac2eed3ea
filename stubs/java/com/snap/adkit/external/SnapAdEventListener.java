// Stand-in for the Snap Audience Network (AdKit) SDK's SnapAdEventListener: only what the ad-tracing adapters call.
package com.snap.adkit.external;

public interface SnapAdEventListener {
    void onEvent(com.snap.adkit.external.SnapAdKitEvent a0, java.lang.String a1);
}
