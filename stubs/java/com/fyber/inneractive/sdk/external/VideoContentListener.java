// Stand-in for the Fyber SDK's VideoContentListener: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onProgress(int a0, int a1);
    void onCompleted();
    void onPlayerError();
}
