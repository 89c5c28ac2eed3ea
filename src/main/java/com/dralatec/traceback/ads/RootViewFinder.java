package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

final class RootViewFinder extends WebViewTracker {

    @Override
    final Object createState(WebView webView) {

        // Walk up to the topmost View ancestor of the WebView
        View child = webView;
        while (child.getParent() instanceof View) {
            child = (View) child.getParent();
        }
        return child;
    }
}
