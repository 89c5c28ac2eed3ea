// Stand-in for the Mintegral (MBridge) ad SDK's LoadingActivity: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public class LoadingActivity {
}
