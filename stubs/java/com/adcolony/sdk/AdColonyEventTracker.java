// Stand-in for the AdColony SDK's AdColonyEventTracker: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyEventTracker {
}
