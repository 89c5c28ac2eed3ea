// Stand-in for the AppLovin SDK's MaxAd: only what the ad-tracing adapters call.
package com.applovin.mediation;

public class MaxAd {
}
