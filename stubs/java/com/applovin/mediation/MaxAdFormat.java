// Stand-in for the AppLovin SDK's MaxAdFormat: only what the ad-tracing adapters call.
package com.applovin.mediation;

public class MaxAdFormat {
}
