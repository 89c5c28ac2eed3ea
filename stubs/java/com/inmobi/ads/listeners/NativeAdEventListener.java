// Stand-in for the InMobi SDK's NativeAdEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

public class NativeAdEventListener {
}
