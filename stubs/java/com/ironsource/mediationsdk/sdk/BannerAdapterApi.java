// Stand-in for the ironSource SDK's BannerAdapterApi: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public class BannerAdapterApi {
}
