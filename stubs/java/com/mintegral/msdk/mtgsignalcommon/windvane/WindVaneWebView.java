// Stand-in for the Mintegral ad SDK's WindVaneWebView: only what the ad-tracing adapters call.
package com.mintegral.msdk.mtgsignalcommon.windvane;

public class WindVaneWebView {
}
