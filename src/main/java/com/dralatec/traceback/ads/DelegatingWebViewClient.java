/*
 * Wraps two WebViewClients so that every WebView callback overridden here goes first to a
 * secondary client and then to a primary client. If the primary is null, the callback falls back
 * to the base WebViewClient behaviour. A Throwable from the secondary is caught and logged, so the
 * primary still gets the call. Results come from the primary or the base class, except URL-loading
 * overrides, where a true from the secondary wins and is passed down any chain of nested
 * delegating clients. Log text is rebuilt at run time by decode from a static table that the
 * static initializer fills. execute2 hands out either wrapped client by name.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Delegates all WebViewClient callbacks to two client objects:
 *  primary: the wrapped WebViewClient, whose result is returned.
 *  secondary: an additional WebViewClient that is notified first.
 */

public final class DelegatingWebViewClient extends WebViewClient implements ActionExecutor, WebViewClientProvider {
    /**
     * Table holding every packed log and lookup string; decode reads it as back-to-back slices
     * from offset 0 up to 805, its full length.
     */
    private static char[] encodedChars;
    /**
     * Key that decode multiplies by each character index and mixes into every decoded character.
     */
    private static long decodeKey;
    /**
     * Client whose results are returned; it may be null, and every callback checks for that before
     * using it.
     */
    private WebViewClient primaryClient;
    /**
     * Client told first about each event; it is never null-checked, so a null here throws inside
     * each try and is only logged.
     */
    private WebViewClient secondaryClient;

    static {
        try {
            // The buffer reads the bytes as big-endian two-byte chars, so it needs 1610 bytes to
            // fill all 805 slots.
            char[] chars = new char[805];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 805);
            encodedChars = chars;
            decodeKey = 3934362704686961287L;
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, but the checked exception
            // still has to be handled; here it stops the class from loading.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Either argument may be any WebViewClient, including another DelegatingWebViewClient, which
     * is how nested chains are built.
     */
    public DelegatingWebViewClient(WebViewClient primaryClient, WebViewClient secondaryClient) {
        this.primaryClient = primaryClient;
        this.secondaryClient = secondaryClient;
    }

    @Override
    public final WebViewClient getWebViewClient() {
        // Exposes only the primary, not this wrapper and not the secondary.
        return primaryClient;
    }

    /**
     * True only when the primary is set and its runtime class is a subclass; an exact
     * WebViewClient instance adds nothing over super, so it is skipped.
     */
    private boolean hasCustomPrimaryClient() {
        if (primaryClient != null && !primaryClient.getClass().equals(WebViewClient.class)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts with override false, so only the secondary's answer can cut the primary out.
        return overrideUrlString(view, url, false);
    }

    // Once the load is overridden, nested delegating clients are told so as well.
    private boolean overrideUrlString(WebView view, String url, boolean override) {
        try {
            // The secondary is consulted even when override is already true, so each nested level
            // still notifies its own secondary before returning true.
            if (secondaryClient.shouldOverrideUrlLoading(view, url) || override) {
                // Pushes the decision down the chain. For example, if the outer secondary returns
                // true and the primary is a delegating client D, D's secondary is called, D's
                // primary is skipped unless it too is delegating, and the outer call returns true.
                if (primaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) primaryClient).overrideUrlString(view, url, true);
                }
                return true;
            }
        } catch (Throwable t) {
            // Failures are logged and swallowed, then control falls through to the primary as if
            // the secondary had returned false.
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\ub100', 22, 50).intern(), t);
        }
        // Unlike the request overload below, a plain WebViewClient primary is bypassed here in
        // favour of super.
        if (hasCustomPrimaryClient()) {
            return primaryClient.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return overrideUrlRequest(view, request, false);
    }
    /**
     * Same flow as overrideUrlString, for the request-based overload.
     */
    private boolean overrideUrlRequest(WebView view, WebResourceRequest request, boolean override) {
        try {
            if (secondaryClient.shouldOverrideUrlLoading(view, request) || override) {
                if (primaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) primaryClient).overrideUrlRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u8133', 72, 54).intern(), t);
        }
        // Any non-null primary is used here, whether or not its class is exactly WebViewClient.
        if (primaryClient != null) {
            return primaryClient.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The same order repeats in each callback below: the secondary is notified inside a guard,
        // then the primary runs, or super if the primary is null.
        try {
            secondaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u1506', 126, 34).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            secondaryClient.onPageFinished(view, url);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u082e', 160, 35).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            secondaryClient.onLoadResource(view, url);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\uc1a8', 195, 35).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The secondary's response is discarded; it can observe the request but cannot supply
            // the resource.
            secondaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 230, 43).intern(), t);
        }
        // Only the primary's response, or the base class default, reaches the WebView.
        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            secondaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 230, 43).intern(), t);
        }
        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\ub30b', 273, 39).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u6e2d', 312, 36).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            secondaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 348, 39).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\ufcd0', 387, 43).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            secondaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 430, 39).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            secondaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u878e', 469, 48).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host, String realm) {
        try {
            secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u93cc', 517, 46).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The secondary's boolean is ignored, so it cannot claim the key event.
            secondaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\uf6a7', 563, 43).intern(), t);
        }
        // The key-event decision comes solely from the primary when one is set.
        if (primaryClient != null) {
            return primaryClient.shouldOverrideKeyEvent(view, event);
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            secondaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u2246', 606, 40).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            secondaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 646, 35).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm,
                                       String account, String args) {
        try {
            secondaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 681, 43).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        try {
            secondaryClient.onPageCommitVisible(view, url);
        } catch (Throwable t) {
            // Logs with the same slice and mask as onPageStarted, so both failures produce the
            // same message.
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u1506', 126, 34).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        try {
            secondaryClient.onReceivedError(view, request, error);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\u6e2d', 312, 36).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        try {
            secondaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(decode('\u5bd6', 0, 22).intern(), decode('\0', 724, 40).intern(), t);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public final Object execute2(String name, List<Object> args, Scope currentScope, Scope scopeType) {
        // Matches the name against a decoded string; args and both scopes are not read. A null
        // name throws here.
        if (name.equals(decode('\u64b0', 764, 23).intern())) {
            return primaryClient;
        }
        if (name.equals(decode('\0', 787, 18).intern())) {
            return secondaryClient;
        }
        // Any name that matches neither decoded string yields null rather than an exception.
        return null;
    }

    // Decodes a string stored in the packed character table.
    private static String decode(char mask, int offset, int length) {
        // Decoding again on each call costs a new array and string; callers intern the result so
        // equal strings share one instance.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product is cut to its low 16 bits by the char cast. At i = 0 the product is
            // 0, so the first character is just encodedChars[offset] XOR mask; later characters
            // also mix in the key-derived term.
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        // The slice is not checked against the table; an offset plus length beyond 805 throws
        // ArrayIndexOutOfBoundsException.
        return new String(chars);
    }
}
