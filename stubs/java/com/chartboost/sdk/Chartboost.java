// Stand-in for the Chartboost SDK's Chartboost: only what the ad-tracing adapters call.
package com.chartboost.sdk;

public class Chartboost {
}
