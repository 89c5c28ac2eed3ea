// Stand-in for the ironSource SDK's ISBannerSize: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk;

public class ISBannerSize {
}
