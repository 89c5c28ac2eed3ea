// Stand-in for the Snap Audience Network (AdKit) SDK's AdKitPlayer: only what the ad-tracing adapters call.
package com.snap.adkit.player;

public class AdKitPlayer {
    public com.snap.adkit.playback.AdPlayback getPlayback() { return null; }
}
