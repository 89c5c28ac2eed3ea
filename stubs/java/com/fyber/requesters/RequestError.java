// Stand-in for the Fyber SDK's RequestError: only what the ad-tracing adapters call.
package com.fyber.requesters;

public enum RequestError {
    ERROR_REQUESTING_ADS, CONNECTION_ERROR, MISMATCH_CALLBACK_TYPE, SDK_NOT_STARTED, SECURITY_TOKEN_NOT_PROVIDED, DEVICE_NOT_SUPPORTED, UNKNOWN_ERROR, NULL_CONTEXT_REFERENCE, UNABLE_TO_REQUEST_ADS;
}
