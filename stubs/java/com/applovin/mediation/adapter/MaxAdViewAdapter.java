// Stand-in for the AppLovin SDK's MaxAdViewAdapter: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter;

public class MaxAdViewAdapter {
}
