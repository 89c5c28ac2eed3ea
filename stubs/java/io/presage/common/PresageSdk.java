// Stand-in for the Ogury Presage SDK's PresageSdk: only what the ad-tracing adapters call.
package io.presage.common;

public class PresageSdk {
    public static java.lang.String getAdsSdkVersion() { return null; }
}
