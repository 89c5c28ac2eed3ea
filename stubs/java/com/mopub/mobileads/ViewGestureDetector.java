// Stand-in for the MoPub SDK's ViewGestureDetector: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class ViewGestureDetector {
    public boolean isClicked() { return false; }
}
