// Stand-in for the Mintegral ad SDK's MIntegralSDKFactory: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public class MIntegralSDKFactory {
    public static java.lang.Object getMIntegralSDK() { return null; }
}
