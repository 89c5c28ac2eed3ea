// Stand-in for the Mintegral (MBridge) ad SDK's WebViewFragment: only what the ad-tracing adapters call.
package com.mbridge.msdk.foundation.webview;

public class WebViewFragment {
}
