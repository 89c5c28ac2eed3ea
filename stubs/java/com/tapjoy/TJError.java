// Stand-in for the Tapjoy SDK's TJError: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJError {
}
