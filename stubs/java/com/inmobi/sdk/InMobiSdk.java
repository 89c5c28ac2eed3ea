// Stand-in for the InMobi SDK's InMobiSdk: only what the ad-tracing adapters call.
package com.inmobi.sdk;

public class InMobiSdk {
    public static java.lang.String getVersion() { return null; }
}
