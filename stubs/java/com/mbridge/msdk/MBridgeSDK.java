// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeSDK: only what the ad-tracing adapters call.
package com.mbridge.msdk;

public class MBridgeSDK {
}
