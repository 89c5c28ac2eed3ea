// Stand-in for the Tapjoy SDK's TJSplitWebView: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJSplitWebView {
    public java.lang.String getLastUrl() { return null; }
}
