/*
 * Receives WebView page start and finish events, JavaScript prompt messages and per-request
 * approval results.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

public interface WebViewCallbacks {
    void onJavaScriptMessage(WebView webView, String prompt, String value);
    void onPageStarted2(WebView webView, String url);
    void onPageFinished2(WebView webView);
    void onCallbackResult(WebView webView, String requestId, boolean approved);
}
