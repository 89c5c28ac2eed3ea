// Stand-in for the Flurry SDK's FlurryFullscreenTakeoverActivity: only what the ad-tracing adapters call.
package com.flurry.android;

public class FlurryFullscreenTakeoverActivity {
}
