// Stand-in for the InMobi SDK's internal class a (of com.inmobi.commons.a): only what the ad-tracing adapters call.
package com.inmobi.commons.a;

public class a {
    public static java.lang.String d() { return null; }

    public static java.lang.String e() { return null; }
}
