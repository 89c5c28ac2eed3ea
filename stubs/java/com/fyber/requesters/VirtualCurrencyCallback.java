// Stand-in for the Fyber SDK's VirtualCurrencyCallback: only what the ad-tracing adapters call.
package com.fyber.requesters;

public interface VirtualCurrencyCallback {
    void onRequestError(com.fyber.requesters.RequestError a0);
    void onError(com.fyber.currency.VirtualCurrencyErrorResponse a0);
    void onSuccess(com.fyber.currency.VirtualCurrencyResponse a0);
}
