// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitPreference: only what the ad-tracing adapters call.
package com.snap.adkit.adregister;

public class AdKitPreference {
}
