// Stand-in for the Snap Audience Network (AdKit) SDK's AdPlayback: only what the ad-tracing adapters call.
package com.snap.adkit.playback;

public class AdPlayback {
}
