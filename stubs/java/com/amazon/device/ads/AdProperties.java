// Stand-in for the Amazon ads SDK's AdProperties: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class AdProperties {
    public enum AdType {
        IMAGE_BANNER, MRAID_2, MRAID_1, MODELESS_INTERSTITIAL, INTERSTITIAL;
    }
}
