// Stand-in for the MoPub SDK's AdAlertGestureListener: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class AdAlertGestureListener {
}
