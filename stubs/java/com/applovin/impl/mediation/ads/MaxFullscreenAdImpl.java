// Stand-in for the AppLovin SDK's MaxFullscreenAdImpl: only what the ad-tracing adapters call.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
}
