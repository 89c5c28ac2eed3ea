// Stand-in for the AppLovin SDK's MaxAdapter: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter;

public class MaxAdapter {
}
