// Stand-in for the Snap Audience Network (AdKit) SDK's PlayerEventListener: only what the ad-tracing adapters call.
package com.snap.adkit.playback;

public class PlayerEventListener {
}
