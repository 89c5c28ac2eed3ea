// Stand-in for the Mintegral (MBridge) ad SDK's MBInteractiveHandler: only what the ad-tracing adapters call.
package com.mbridge.msdk.interactiveads.out;

public class MBInteractiveHandler {
}
