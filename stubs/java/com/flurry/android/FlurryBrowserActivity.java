// Stand-in for the Flurry SDK's FlurryBrowserActivity: only what the ad-tracing adapters call.
package com.flurry.android;

public class FlurryBrowserActivity {
}
