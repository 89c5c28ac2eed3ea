/*
 * Tracks each WebView together with the Activity that ViewFinder.getActivity returns for it.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

final class WebViewFinder extends WebViewTracker {

    @Override
    final Object createState(WebView webView) {

        return ViewFinder.getActivity(webView);
    }
}
