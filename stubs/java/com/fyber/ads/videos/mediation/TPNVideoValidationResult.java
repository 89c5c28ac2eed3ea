// Stand-in for the Fyber SDK's TPNVideoValidationResult: only what the ad-tracing adapters call.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    Error, NetworkError, NoVideoAvailable, AdapterNotIntegrated, Success, Timeout, DiskError;
}
