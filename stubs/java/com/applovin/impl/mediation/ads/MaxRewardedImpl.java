// Stand-in for the AppLovin SDK's MaxRewardedImpl: only what the ad-tracing adapters call.
package com.applovin.impl.mediation.ads;

public class MaxRewardedImpl {
}
