// Stand-in for the Flurry SDK's FlurryTileAdActivity: only what the ad-tracing adapters call.
package com.flurry.android;

public class FlurryTileAdActivity {
}
