// Stand-in for the MoPub SDK's ImpressionInterface: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class ImpressionInterface {
    public java.lang.Object getImpressionMinTimeViewed() { return null; }
}
