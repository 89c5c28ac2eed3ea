// Stand-in for the AdColony SDK's AdColonyInterstitialActivity: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyInterstitialActivity {
}
