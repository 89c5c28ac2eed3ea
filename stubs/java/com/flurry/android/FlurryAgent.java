// Stand-in for the Flurry SDK's FlurryAgent: only what the ad-tracing adapters call.
package com.flurry.android;

public class FlurryAgent {
    public static java.lang.String getReleaseVersion() { return null; }
}
