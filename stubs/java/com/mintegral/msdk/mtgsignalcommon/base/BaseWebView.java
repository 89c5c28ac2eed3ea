// Stand-in for the Mintegral ad SDK's BaseWebView: only what the ad-tracing adapters call.
package com.mintegral.msdk.mtgsignalcommon.base;

public class BaseWebView {
}
