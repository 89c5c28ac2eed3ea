// Stand-in for the Mintegral (MBridge) ad SDK's AbstractJSActivity: only what the ad-tracing adapters call.
package com.mbridge.msdk.video.signal.activity;

public class AbstractJSActivity {
}
