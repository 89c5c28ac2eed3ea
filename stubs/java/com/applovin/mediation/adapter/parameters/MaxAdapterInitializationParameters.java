// Stand-in for the AppLovin SDK's MaxAdapterInitializationParameters: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterInitializationParameters {
}
