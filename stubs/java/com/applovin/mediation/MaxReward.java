// Stand-in for the AppLovin SDK's MaxReward: only what the ad-tracing adapters call.
package com.applovin.mediation;

public class MaxReward {
}
