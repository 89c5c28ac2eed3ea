// Stand-in for the AppLovin SDK's MaxAdViewAdapterListener: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter.listeners;

public class MaxAdViewAdapterListener {
}
