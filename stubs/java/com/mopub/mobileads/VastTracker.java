// Stand-in for the MoPub SDK's VastTracker: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class VastTracker {
}
