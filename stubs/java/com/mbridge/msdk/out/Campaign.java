// Stand-in for the Mintegral (MBridge) ad SDK's Campaign: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public class Campaign {
}
