// Stand-in for the HyprMX SDK's HyprMXWebViewClient: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.activity;

public interface HyprMXWebViewClient {
    public static interface HyprMXWebViewClientListener {
        void onPageStarted(android.webkit.WebView a0, java.lang.String a1, android.graphics.Bitmap a2);
        void onWebViewClientPageFinished(android.webkit.WebView a0, java.lang.String a1);
        void onWebViewClientReceivedError(android.webkit.WebView a0, int a1, java.lang.String a2, java.lang.String a3);
        boolean shouldOverrideUrlLoading(android.webkit.WebView a0, java.lang.String a1);
    }
}
