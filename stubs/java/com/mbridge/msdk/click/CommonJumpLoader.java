// Stand-in for the Mintegral (MBridge) ad SDK's CommonJumpLoader: only what the ad-tracing adapters call.
package com.mbridge.msdk.click;

public class CommonJumpLoader {
}
