// Stand-in for the Flurry SDK's FlurryAdSize: only what the ad-tracing adapters call.
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_TOP, BANNER_BOTTOM, FULLSCREEN;
}
