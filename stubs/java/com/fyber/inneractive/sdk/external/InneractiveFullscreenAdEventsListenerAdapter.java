// Stand-in for the Fyber SDK's InneractiveFullscreenAdEventsListenerAdapter: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListenerAdapter {
}
