// Stand-in for the Flurry SDK's FlurryAdErrorType: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    CLICK, FETCH, RENDER;
}
