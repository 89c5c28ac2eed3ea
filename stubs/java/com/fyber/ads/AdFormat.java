// Stand-in for the Fyber SDK's AdFormat: only what the ad-tracing adapters call.
package com.fyber.ads;

public enum AdFormat {
    BANNER, UNKNOWN, REWARDED_VIDEO, INTERSTITIAL, OFFER_WALL;
}
