// Stand-in for the Mintegral ad SDK's MTGInterstitialVideoHandler: only what the ad-tracing adapters call.
package com.mintegral.msdk.interstitialvideo.out;

public class MTGInterstitialVideoHandler {
}
