// Stand-in for the AppLovin SDK's MaxRewardedAdapterListener: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter.listeners;

public class MaxRewardedAdapterListener {
}
