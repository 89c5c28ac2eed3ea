// Stand-in for the Fyber SDK's AdRequestCallback: only what the ad-tracing adapters call.
package com.fyber.requesters;

public interface AdRequestCallback {
    void onAdAvailable(com.fyber.ads.Ad a0);
    void onAdNotAvailable(com.fyber.ads.AdFormat a0);
    void onRequestError(com.fyber.requesters.RequestError a0);
}
