// Stand-in for the AppLovin SDK's MaxAdapterParameters: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterParameters {
}
