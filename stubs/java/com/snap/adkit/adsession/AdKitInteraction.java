// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitInteraction: only what the ad-tracing adapters call.
package com.snap.adkit.adsession;

public class AdKitInteraction {
}
