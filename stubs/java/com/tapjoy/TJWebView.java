// Stand-in for the Tapjoy SDK's TJWebView: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJWebView {
}
