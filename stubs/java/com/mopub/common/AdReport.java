// Stand-in for the MoPub SDK's AdReport: only what the ad-tracing adapters call.
package com.mopub.common;

public class AdReport {
    public java.lang.Object getResponseString() { return null; }
    public java.lang.Object getDspCreativeId() { return null; }
}
