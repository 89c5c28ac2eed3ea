// Stand-in for the InMobi SDK's internal class hw: only what the ad-tracing adapters call.
package com.inmobi;

public class hw {
    public static java.lang.String e() { return null; }
}
