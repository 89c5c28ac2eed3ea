// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeConstans: only what the ad-tracing adapters call.
package com.mbridge.msdk;

public class MBridgeConstans {
}
