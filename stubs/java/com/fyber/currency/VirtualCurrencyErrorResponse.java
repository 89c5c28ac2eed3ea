// Stand-in for the Fyber SDK's VirtualCurrencyErrorResponse: only what the ad-tracing adapters call.
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
}
