// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitApplication: only what the ad-tracing adapters call.
package com.snap.adkit.dagger;

public class AdKitApplication {
    public static com.snap.adkit.external.SnapAdKit getSnapAdKit() { return null; }
}
