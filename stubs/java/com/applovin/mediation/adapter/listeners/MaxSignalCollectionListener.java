// Stand-in for the AppLovin SDK's MaxSignalCollectionListener: only what the ad-tracing adapters call.
package com.applovin.mediation.adapter.listeners;

public class MaxSignalCollectionListener {
}
