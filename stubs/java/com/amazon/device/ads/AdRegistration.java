// Stand-in for the Amazon ads SDK's AdRegistration: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class AdRegistration {
    private static boolean testMode;

    public static java.lang.String getVersion() { return null; }

    public static boolean isTestMode() { return testMode; }
}
