// Stand-in for the AppLovin SDK's MaxAdapterParametersImpl: only what the ad-tracing adapters call.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
