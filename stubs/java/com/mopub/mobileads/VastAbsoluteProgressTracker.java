// Stand-in for the MoPub SDK's VastAbsoluteProgressTracker: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class VastAbsoluteProgressTracker {
}
