// Stand-in for the Fyber SDK's TPNVideoEvent: only what the ad-tracing adapters call.
package com.fyber.ads.videos.mediation;

public enum TPNVideoEvent {
    NoVideo, Closed, Finished, AdapterNotIntegrated, Started, Timeout, Aborted;
}
