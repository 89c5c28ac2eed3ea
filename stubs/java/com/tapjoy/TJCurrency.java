// Stand-in for the Tapjoy SDK's TJCurrency: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJCurrency {
}
