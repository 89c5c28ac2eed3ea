// Stand-in for the Mintegral (MBridge) ad SDK's OnMBMediaViewListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
}
