// Stand-in for the ironSource SDK's BannerCallbackThrottler: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class BannerCallbackThrottler {
}
