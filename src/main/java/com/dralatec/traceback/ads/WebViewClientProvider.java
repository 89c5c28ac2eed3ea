/*
 * Supplies a WebViewClient; WebViewHolder keeps its delegating client as this type.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

public interface WebViewClientProvider {
    WebViewClient getWebViewClient();
}
