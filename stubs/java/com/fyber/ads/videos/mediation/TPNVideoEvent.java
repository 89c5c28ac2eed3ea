// Stand-in for the Fyber SDK's TPNVideoEvent: only what the ad-tracing adapters call.
package com.fyber.ads.videos.mediation;

public class TPNVideoEvent {
    public java.lang.Object NoVideo;
    public java.lang.Object Closed;
    public java.lang.Object Finished;
    public java.lang.Object AdapterNotIntegrated;
    public java.lang.Object Started;
    public java.lang.Object Timeout;
    public java.lang.Object Aborted;
}
