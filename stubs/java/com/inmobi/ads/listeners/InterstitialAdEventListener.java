// Stand-in for the InMobi SDK's InterstitialAdEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

public class InterstitialAdEventListener {
}
