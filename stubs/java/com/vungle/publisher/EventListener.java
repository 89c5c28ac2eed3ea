// Stand-in for the Vungle SDK's EventListener: only what the ad-tracing adapters call.
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean a0, boolean a1);
    void onAdStart();
    void onAdUnavailable(java.lang.String a0);
    void onAdPlayableChanged(boolean a0);
    void onVideoView(boolean a0, int a1, int a2);
}
