// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitMediaSourceFactory: only what the ad-tracing adapters call.
package com.snap.adkit.mediadownloader;

public class AdKitMediaSourceFactory {
}
