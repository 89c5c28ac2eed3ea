// Stand-in for the Mintegral (MBridge) ad SDK's InteractiveShowActivity: only what the ad-tracing adapters call.
package com.mbridge.msdk.interactiveads.activity;

public class InteractiveShowActivity {
}
