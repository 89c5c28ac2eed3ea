// Stand-in for the Fyber SDK's UnitDisplayType: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
    DEFAULT, SQUARE, INTERSTITIAL, VERTICAL, LANDSCAPE, MRECT, REWARDED, BANNER;
}
