// Stand-in for the InMobi SDK's BannerAdEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

public class BannerAdEventListener {
}
