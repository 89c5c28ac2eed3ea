// Stand-in for the ironSource SDK's BannerManager: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class BannerManager {
}
