// Stand-in for the Fyber SDK's TPNVideoValidationResult: only what the ad-tracing adapters call.
package com.fyber.ads.videos.mediation;

public class TPNVideoValidationResult {
    public java.lang.Object Error;
    public java.lang.Object NetworkError;
    public java.lang.Object NoVideoAvailable;
    public java.lang.Object AdapterNotIntegrated;
    public java.lang.Object Success;
    public java.lang.Object Timeout;
    public java.lang.Object DiskError;
}
