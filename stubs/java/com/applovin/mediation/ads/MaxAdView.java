// Stand-in for the AppLovin SDK's MaxAdView: only what the ad-tracing adapters call.
package com.applovin.mediation.ads;

public class MaxAdView {
}
