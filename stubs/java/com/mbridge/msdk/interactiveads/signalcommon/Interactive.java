// Stand-in for the Mintegral (MBridge) ad SDK's Interactive: only what the ad-tracing adapters call.
package com.mbridge.msdk.interactiveads.signalcommon;

public class Interactive {
}
