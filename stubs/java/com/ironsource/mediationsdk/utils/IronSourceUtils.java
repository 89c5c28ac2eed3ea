// Stand-in for the ironSource SDK's IronSourceUtils: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static java.lang.String getSDKVersion() { return null; }
}
