// Stand-in for the Fyber SDK's IArichMediaVideoView: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.ui;

public interface IArichMediaVideoView {
    public static interface BaseVideoViewListener {
        void onVideoError(boolean complete);
        void onVideoCompleted(boolean complete);
    }
}
