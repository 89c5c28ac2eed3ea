// Stand-in for the Snap Audience Network (AdKit) SDK's WebViewAdPlayer: only what the ad-tracing adapters call.
package com.snap.adkit.player;

public class WebViewAdPlayer {
}
