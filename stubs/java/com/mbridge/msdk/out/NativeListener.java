// Stand-in for the Mintegral (MBridge) ad SDK's NativeListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface NativeListener {
}
