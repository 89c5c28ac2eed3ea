// Stand-in for the Mintegral (MBridge) ad SDK's BrowserView: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.webview;

public class BrowserView {
}
