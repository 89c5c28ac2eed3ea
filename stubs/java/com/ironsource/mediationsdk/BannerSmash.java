// Stand-in for the ironSource SDK's BannerSmash: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class BannerSmash {
}
