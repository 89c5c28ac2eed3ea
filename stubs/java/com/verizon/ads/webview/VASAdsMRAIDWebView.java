// Stand-in for the Verizon Ads SDK's VASAdsMRAIDWebView: only what the ad-tracing adapters call.
package com.verizon.ads.webview;

public class VASAdsMRAIDWebView {
}
