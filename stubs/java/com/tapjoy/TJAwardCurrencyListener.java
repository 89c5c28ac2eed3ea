// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener: only what the ad-tracing adapters call.
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(java.lang.String a0, int a1);
    void onAwardCurrencyResponseFailure(java.lang.String a0);
}
