// Stand-in for the Ogury Presage SDK's PresageOptinVideo: only what the ad-tracing adapters call.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    public void setOptinVideoCallback(io.presage.interstitial.optinvideo.PresageOptinVideoCallback a0) { }
}
