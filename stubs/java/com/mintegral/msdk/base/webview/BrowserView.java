// Stand-in for the Mintegral ad SDK's BrowserView: only what the ad-tracing adapters call.
package com.mintegral.msdk.base.webview;

public class BrowserView {
}
