// Stand-in for the Flurry SDK's AdCreative: only what the ad-tracing adapters call.
package com.flurry.android;

public class AdCreative {
    public java.lang.String getFormat() { return null; }
}
