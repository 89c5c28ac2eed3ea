// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeSDKFactory: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
    public static java.lang.Object getMBridgeSDK() { return null; }
}
