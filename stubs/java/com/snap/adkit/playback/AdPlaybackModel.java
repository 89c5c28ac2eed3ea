// Stand-in for the Snap Audience Network (AdKit) SDK's AdPlaybackModel: only what the ad-tracing adapters call.
package com.snap.adkit.playback;

public class AdPlaybackModel {
}
