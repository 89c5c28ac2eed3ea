// Stand-in for the Flurry SDK's FlurryAgentListener: only what the ad-tracing adapters call.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
