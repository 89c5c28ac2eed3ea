// Stand-in for the Fyber SDK's RequestCallback: only what the ad-tracing adapters call.
package com.fyber.requesters;

public interface RequestCallback {
    void onAdAvailable(android.content.Intent a0);
    void onAdNotAvailable(com.fyber.ads.AdFormat a0);
    void onRequestError(com.fyber.requesters.RequestError a0);
}
