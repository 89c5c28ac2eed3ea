// Stand-in for the Mintegral ad SDK's BannerAdListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public interface BannerAdListener {
}
