// Stand-in for the Five ad SDK's FiveAdInterstitial: only what the ad-tracing adapters call.
package com.five_corp.ad;

public class FiveAdInterstitial {
}
