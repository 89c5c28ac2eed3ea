// Stand-in for the Mintegral (MBridge) ad SDK's BaseWebView: only what the ad-tracing adapters call.
package com.mbridge.msdk.mbsignalcommon.base;

public class BaseWebView {
}
