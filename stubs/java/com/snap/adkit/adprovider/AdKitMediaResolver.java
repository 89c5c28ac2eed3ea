// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitMediaResolver: only what the ad-tracing adapters call.
package com.snap.adkit.adprovider;

public class AdKitMediaResolver {
}
