// Stand-in for the Amazon ads SDK's ModelessInterstitialAd: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class ModelessInterstitialAd {
}
