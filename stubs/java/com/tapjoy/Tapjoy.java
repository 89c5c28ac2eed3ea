// Stand-in for the Tapjoy SDK's Tapjoy: only what the ad-tracing adapters call.
package com.tapjoy;

public class Tapjoy {
    public static java.lang.String getVersion() { return null; }
}
