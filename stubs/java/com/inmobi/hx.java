// Stand-in for the InMobi SDK's internal class hx: only what the ad-tracing adapters call.
package com.inmobi;

public class hx {
    public static java.lang.String f() { return null; }
}
