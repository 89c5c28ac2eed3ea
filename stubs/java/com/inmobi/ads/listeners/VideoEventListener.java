// Stand-in for the InMobi SDK's VideoEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

public class VideoEventListener {
    public void onVideoCompleted(com.inmobi.ads.InMobiNative a0) { }
    public void onVideoSkipped(com.inmobi.ads.InMobiNative a0) { }
    public void onAudioStateChanged(com.inmobi.ads.InMobiNative a0, boolean a1) { }
    public Object getDelegate() {
        return null;
    }
}
