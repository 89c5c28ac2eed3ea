// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitConstants: only what the ad-tracing adapters call.
package com.snap.adkit.config;

public class AdKitConstants {
}
