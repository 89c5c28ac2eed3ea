// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
