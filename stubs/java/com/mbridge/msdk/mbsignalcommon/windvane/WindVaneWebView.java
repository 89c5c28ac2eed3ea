// Stand-in for the Mintegral (MBridge) ad SDK's WindVaneWebView: only what the ad-tracing adapters call.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneWebView {
}
