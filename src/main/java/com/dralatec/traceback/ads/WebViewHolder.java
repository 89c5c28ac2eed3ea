/*
 * Holds a WebView weakly and installs delegating clients on it, each built from the view's current
 * client plus one supplied by the caller. setWebViewClient records through clientSet whether
 * installation succeeded and makes the delegating client available through getClientProvider;
 * setWebChromeClient installs without recording anything. Exceptions are logged through
 * TracebackLogger.logQuietly instead of being thrown, and a view that has already been collected
 * is skipped.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {

    private static int charOffset = 136;

    /**
     * Weak so the holder does not keep the view alive; getView returns null once the view has been
     * collected.
     */
    private WeakReference<WebView> viewRef;
    /**
     * Weak as well; the WebView holds the installed client, so after the view is gone
     * getClientProvider may return null.
     */
    private WeakReference<WebViewClientProvider> clientRef;
    private boolean clientSet;

    public WebViewHolder(WebView webView) {
        viewRef = new WeakReference<>(webView);
    }

    public WebView getView() {
        return viewRef.get();
    }

    public WebViewClientProvider getClientProvider() {
        return clientRef != null ? clientRef.get() : null;
    }

    public void setWebViewClient(WebViewClient client) {
        WebView webView = viewRef.get();
        if (webView != null) {
            try {
                // The current client is read first and passed to the delegating client together
                // with the new one.
                WebViewClient defaultClient = WebViewHelper.getWebViewClient(webView);
                DelegatingWebViewClient delegatingClient = new DelegatingWebViewClient(
                        defaultClient, client
                );
                clientRef = new WeakReference<>(delegatingClient);
                webView.setWebViewClient(delegatingClient);
                clientSet = true;
                return;

            } catch (Exception e) {
                TracebackLogger.logQuietly(decode("", false, 10, 239, 16).intern(),
                        decode("", true, 19, 233, 27).intern(), e);
            }
        }
        // Reached when the view was collected or installation threw, so isClientSet reports false
        // even after an earlier success.
        clientSet = false;
    }

    public void setWebChromeClient(WebChromeClient client) {
        WebView webView = viewRef.get();
        if (webView != null) {
            try {
                WebChromeClient defaultClient = WebViewHelper.getWebChromeClient(webView);
                DelegatingWebChromeClient chromeClient = new DelegatingWebChromeClient(
                        defaultClient, client
                );
                new WeakReference<>(chromeClient);
                webView.setWebChromeClient(chromeClient);

            } catch (Exception e) {
                TracebackLogger.logQuietly(decode("", false, 10, 239, 16).intern(),
                        decode("", false, 4, 233, 29).intern(), e);
            }
        }
    }

    public boolean isClientSet() {
        return clientSet;
    }

    // 解码混淆的字符串常量
    private static String decode(String encoded, boolean reverse, int rotation, int shift, int length) {
        // Each char is shifted by shift minus charOffset, then the first rotation chars move to
        // the end, then the array is reversed if requested; length must not exceed the input
        // length. Example with rotation 2 and length 5: abcde becomes cdeab.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (source[index] + shift);
            result[index] -= charOffset;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, result, tail, rotation);
            System.arraycopy(copy, rotation, result, 0, tail);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = result[length - index - 1];
            }
            result = reversed;
        }
        return new String(result);
    }

}
