// Stand-in for the Fyber SDK's InneractiveFullscreenAdActivity: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.activities;

public class InneractiveFullscreenAdActivity {
    public java.lang.Object getLayout() { return null; }
}
