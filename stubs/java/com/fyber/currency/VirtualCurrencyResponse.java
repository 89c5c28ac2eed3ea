// Stand-in for the Fyber SDK's VirtualCurrencyResponse: only what the ad-tracing adapters call.
package com.fyber.currency;

public class VirtualCurrencyResponse {
    public double getDeltaOfCoins() { return 0; }
    public java.lang.String getCurrencyId() { return null; }
    public java.lang.String getCurrencyName() { return null; }
}
