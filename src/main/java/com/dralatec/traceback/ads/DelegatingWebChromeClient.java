/*
 * Fans out each WebView chrome callback to two WebChromeClient instances in a fixed order. Every
 * override first calls the second delegate inside a try/catch that passes any Throwable to
 * TracebackLogger.logQuietly and discards whatever that call returns. It then calls the first
 * delegate, or the WebChromeClient base implementation when the first is null, and only that last
 * call's result goes back to WebView. Both delegates are assigned in the constructor and can be
 * read back by name through execute. Log arguments are built at call time by decodeString from a
 * static character table that is filled during class initialization.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to the second client first (its failures are only logged),
 * then to the first client, or to the default implementation when there is none.
 */
public final class DelegatingWebChromeClient extends WebChromeClient implements ActionExecutor,
                                       jsbridge.ResultCallback {

    /**
     * Character table that decodeString slices by offset and length. The highest slice used is
     * offset 1031 with length 20, which ends at exactly 1051, the table size.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by each character's position inside decodeString, so every position in a slice is
     * mixed with a different value. It is assigned once, in the static initializer.
     */
    private static long stringKey;

    /**
     * May be null. In that case each callback uses the base WebChromeClient behaviour, and that
     * result is what WebView receives.
     */
    private WebChromeClient firstDelegate;
    /**
     * Called before the first delegate and never null-checked. If it is null, each call throws
     * NullPointerException, the catch logs it, and the callback still goes on to the first
     * delegate.
     */
    private WebChromeClient secondDelegate;

    static {
        // Any Throwable raised while filling the table is rethrown unchecked through sneakyThrow,
        // so class initialization fails right away instead of leaving encodedChars null for later
        // decode calls.
        try {
            // The length must cover the largest offset plus length passed to decodeString anywhere
            // in the class (1031 + 20 = 1051), or a decode call would index past the end.
            char[] chars = new char[1051];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            encodedChars = chars;
            stringKey = 5676811325170976362L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores both references as given, with no copying and no checks. The argument order matters
     * because only the first delegate's answers reach WebView.
     */
    public DelegatingWebChromeClient(WebChromeClient firstDelegate, WebChromeClient secondDelegate) {
        this.firstDelegate = firstDelegate;
        this.secondDelegate = secondDelegate;
    }

    /**
     * Shows the pattern every override in this class repeats: the second delegate goes first with
     * its failures swallowed, then the first delegate or super.
     */
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        try {
            this.secondDelegate.onProgressChanged(webView, i);
        } catch (Throwable t) {
            // The 0..24 slice is the same first argument in every catch block, while the second
            // slice differs per callback. Passing the Throwable lets the logger record the failure
            // without rethrowing, so WebView never sees the second delegate's exception.
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u6af1', 24, 38).intern(),
                    t);
        }
        // Only the first delegate is null-checked here. The second has already run, or failed and
        // been logged, before this point.
        if (null != this.firstDelegate) {
            this.firstDelegate.onProgressChanged(webView, i);
        }
        else {
            super.onProgressChanged(webView, i);
        }
    }

    /**
     * Title updates reach both clients. A failure in the second client cannot stop the first one
     * from seeing the title.
     */
    @Override
    public final void onReceivedTitle(WebView webView, String s) {
        try {
            this.secondDelegate.onReceivedTitle(webView, s);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 62, 36).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onReceivedTitle(webView, s);
        }
        else {
            super.onReceivedTitle(webView, s);
        }
    }

    /**
     * The same Bitmap instance is handed to both clients, one after the other.
     */
    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        try {
            this.secondDelegate.onReceivedIcon(webView, bitmap);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 98, 35).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onReceivedIcon(webView, bitmap);
        }
        else {
            super.onReceivedIcon(webView, bitmap);
        }
    }

    /**
     * The URL and precomposed flag are forwarded unchanged to both clients.
     */
    @Override
    public final void onReceivedTouchIconUrl(WebView webView, String s, boolean b) {
        try {
            this.secondDelegate.onReceivedTouchIconUrl(webView, s, b);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u6116', 133, 43).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onReceivedTouchIconUrl(webView, s, b);
        }
        else {
            super.onReceivedTouchIconUrl(webView, s, b);
        }
    }

    /**
     * Both clients receive the same CustomViewCallback. Either one may invoke it, and this class
     * does not coordinate between them.
     */
    @Override
    public final void onShowCustomView(View view,
                                 WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.secondDelegate.onShowCustomView(view, customViewCallback);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u6122', 176, 37).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onShowCustomView(view, customViewCallback);
        }
        else {
            super.onShowCustomView(view, customViewCallback);
        }
    }

    /**
     * Uses the same message slice (176, 37) as the two-argument overload, so log entries from the
     * two overloads have the same second argument.
     */
    @Deprecated
    @Override
    public final void onShowCustomView(View view,
                                 int i,
                                 WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.secondDelegate.onShowCustomView(view, i, customViewCallback);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u6122', 176, 37).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onShowCustomView(view, i, customViewCallback);
        }
        else {
            super.onShowCustomView(view, i, customViewCallback);
        }
    }

    /**
     * Runs even if the earlier onShowCustomView call failed in the second client, since each
     * callback is guarded on its own.
     */
    @Override
    public final void onHideCustomView() {
        try {
            this.secondDelegate.onHideCustomView();
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u7d42', 213, 37).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onHideCustomView();
        }
        else {
            super.onHideCustomView();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean b, boolean b2, Message message) {
        try {
            // The second client's boolean is dropped. Only the first delegate's or super's answer
            // tells WebView whether the new-window request was handled.
            this.secondDelegate.onCreateWindow(webView, b, b2, message);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 250, 35).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
             return this.firstDelegate.onCreateWindow(webView, b, b2, message);
        }
        else {
            return super.onCreateWindow(webView, b, b2, message);
        }
    }

    /**
     * Focus requests follow the same order: the second client, then the first client or the
     * default.
     */
    @Override
    public final void onRequestFocus(WebView webView) {
        try {
            this.secondDelegate.onRequestFocus(webView);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u58f9', 285, 35).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onRequestFocus(webView);
        }
        else {
            super.onRequestFocus(webView);
        }
    }

    /**
     * The window-close notice reaches both clients, and a throw from the second is logged, not
     * propagated.
     */
    @Override
    public final void onCloseWindow(WebView webView) {
        try {
            this.secondDelegate.onCloseWindow(webView);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u2363', 320, 34).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onCloseWindow(webView);
        }
        else {
            super.onCloseWindow(webView);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String s, String s2, JsResult jsResult) {
        try {
            // Both clients get the same JsResult. The boolean returned to WebView comes only from
            // the first client or the default.
            this.secondDelegate.onJsAlert(webView, s, s2, jsResult);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u78f7', 354, 30).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.onJsAlert(webView, s, s2, jsResult);
        }
        else {
            return super.onJsAlert(webView, s, s2, jsResult);
        }
    }

    /**
     * As with onJsAlert, the second client's return value has no effect on whether the confirm
     * dialog counts as handled.
     */
    @Override
    public final boolean onJsConfirm(WebView webView, String s, String s2, JsResult jsResult) {
        try {
            this.secondDelegate.onJsConfirm(webView, s, s2, jsResult);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 384, 32).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.onJsConfirm(webView, s, s2, jsResult);
        }
        else {
            return super.onJsConfirm(webView, s, s2, jsResult);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView webView,
                              String s,
                              String s2,
                              String s3,
                              JsPromptResult jsPromptResult) {
        try {
            // The prompt's default value s3 and the JsPromptResult reach both clients. The second
            // client's answer is discarded after the call.
            this.secondDelegate.onJsPrompt(webView, s, s2, s3, jsPromptResult);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u3ccb', 416, 31).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.onJsPrompt(webView, s, s2, s3, jsPromptResult);
        }
        else {
            return super.onJsPrompt(webView, s, s2, s3, jsPromptResult);
        }
    }

    /**
     * The returned boolean comes from the first client or the default, never from the second
     * client.
     */
    @Override
    public final boolean onJsBeforeUnload(WebView webView, String s, String s2, JsResult jsResult) {
        try {
            this.secondDelegate.onJsBeforeUnload(webView, s, s2, jsResult);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 447, 37).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.onJsBeforeUnload(webView, s, s2, jsResult);
        }
        else {
            return super.onJsBeforeUnload(webView, s, s2, jsResult);
        }
    }

    /**
     * A deprecated callback, still forwarded in the same order with all three long quota values
     * passed through unchanged.
     */
    @Deprecated
    @Override
    public final void onExceededDatabaseQuota(String s,
                                        String s2,
                                        long l,
                                        long l2,
                                        long l3,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.secondDelegate.onExceededDatabaseQuota(s, s2, l, l2, l3, quotaUpdater);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 484, 44).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onExceededDatabaseQuota(s, s2, l, l2, l3, quotaUpdater);
        }
        else {
            super.onExceededDatabaseQuota(s, s2, l, l2, l3, quotaUpdater);
        }
    }

    /**
     * Both clients receive the same QuotaUpdater, and this class does not coordinate which of them
     * uses it.
     */
    @Deprecated
    @Override
    public final void onReachedMaxAppCacheSize(long l, long l2, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.secondDelegate.onReachedMaxAppCacheSize(l, l2, quotaUpdater);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u6234', 528, 45).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onReachedMaxAppCacheSize(l, l2, quotaUpdater);
        }
        else {
            super.onReachedMaxAppCacheSize(l, l2, quotaUpdater);
        }
    }

    /**
     * The origin and the GeolocationPermissions.Callback go to both clients. Neither call's
     * outcome is checked here.
     */
    @Override
    public final void onGeolocationPermissionsShowPrompt(String s,
                                                   GeolocationPermissions.Callback callback) {
        try {
            this.secondDelegate.onGeolocationPermissionsShowPrompt(s, callback);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 573, 55).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onGeolocationPermissionsShowPrompt(s, callback);
        }
        else {
            super.onGeolocationPermissionsShowPrompt(s, callback);
        }
    }

    /**
     * Takes no arguments, so the only failure that can be logged here comes from the second client
     * itself, or from a null second delegate.
     */
    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            this.secondDelegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\u8f45', 628, 55).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onGeolocationPermissionsHidePrompt();
        }
        else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * The same PermissionRequest object reaches both clients, second first.
     */
    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        try {
            this.secondDelegate.onPermissionRequest(permissionRequest);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\uf745', 683, 40).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onPermissionRequest(permissionRequest);
        }
        else {
            super.onPermissionRequest(permissionRequest);
        }
    }

    /**
     * The cancellation reaches both clients even if the second client threw during
     * onPermissionRequest.
     */
    @Override
    public final void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        try {
            this.secondDelegate.onPermissionRequestCanceled(permissionRequest);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 723, 48).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onPermissionRequestCanceled(permissionRequest);
        }
        else {
            super.onPermissionRequestCanceled(permissionRequest);
        }
    }

    @Deprecated
    @Override
    public final boolean onJsTimeout() {
        try {
            // A deprecated callback whose boolean from the second client is discarded. The result
            // comes from the first client or super.
            this.secondDelegate.onJsTimeout();
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 771, 32).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.onJsTimeout();
        }
        else {
            return super.onJsTimeout();
        }
    }

    /**
     * Shares the message slice (803, 37) with the ConsoleMessage overload, so both overloads log
     * under the same second argument.
     */
    @Deprecated
    @Override
    public final void onConsoleMessage(String s, int i, String s2) {
        try {
            this.secondDelegate.onConsoleMessage(s, i, s2);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\uea75', 803, 37).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.onConsoleMessage(s, i, s2);
        }
        else {
            super.onConsoleMessage(s, i, s2);
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            // The second client's boolean is ignored. The first client or the default decides what
            // onConsoleMessage returns.
            this.secondDelegate.onConsoleMessage(consoleMessage);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\uea75', 803, 37).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.onConsoleMessage(consoleMessage);
        }
        else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            // This call only matters for its side effects, because the returned Bitmap is thrown
            // away and only the first client's or super's poster is returned.
            this.secondDelegate.getDefaultVideoPoster();
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 840, 42).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.getDefaultVideoPoster();
        }
        else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public final View getVideoLoadingProgressView() {
        try {
            // The View returned here is discarded. WebView receives the view produced by the first
            // client or the default.
            this.secondDelegate.getVideoLoadingProgressView();
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 882, 48).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            return this.firstDelegate.getVideoLoadingProgressView();
        }
        else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        try {
            // Both clients receive the same ValueCallback for the history list, second client
            // first.
            this.secondDelegate.getVisitedHistory(valueCallback);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\0', 930, 38).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
            this.firstDelegate.getVisitedHistory(valueCallback);
        }
        else {
            super.getVisitedHistory(valueCallback);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            // The same ValueCallback and FileChooserParams go to both clients. The boolean
            // returned to WebView comes only from the first client or super.
            this.secondDelegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
        } catch (Throwable t) {
            TracebackLogger.logQuietly(
                    decodeString('\ub099', 0, 24).intern(),
                    decodeString('\ud45e', 968, 38).intern(),
                    t);
        }
        if (null != this.firstDelegate) {
             return this.firstDelegate.onShowFileChooser(
                     webView, valueCallback, fileChooserParams);
        }
        else {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
    }

    /**
     * Looks up one of the two stored delegates by methodName. The list and the two Scope arguments
     * do not affect the result.
     */
    @Override
    public final Object execute(String methodName, List<Object> parameters,
                          Scope scope, Scope scopeObject) {
        int index = -1;
        // The hash is compared against two constants first, then equals confirms the match. A
        // different name that happens to share one of those hashes keeps index at -1 and falls
        // through to null.
        int hashCode = methodName.hashCode();
        if (hashCode != 1395849045) {
            if (hashCode == 1442029578 && methodName.equals(decodeString('\0', 1006, 25).intern())) {
                index = 0;
            }
        } else if (methodName.equals(decodeString('\u6402', 1031, 20).intern())) {
            index = 1;
        }

        // An index of 0 returns firstDelegate, which may itself be null, so a null result does not
        // by itself mean the name was unknown.
        if (index == 0) {
            return this.firstDelegate;
        }
        if (index == 1) {
            return this.secondDelegate;
        }
        // Any name that matches neither constant ends up here and returns null.
        return null;
    }

    // Decodes an obfuscated string from the static character table.
    private static String decodeString(char key, int offset, int length) {
        // Each output character is the table character XOR (i * stringKey) XOR key. The long
        // result is narrowed to its low 16 bits by the casts. At i = 0 the position term is 0, so
        // the first character is just the table character XOR key, and with key '\0' only the
        // position term changes anything. Reading past offset + length > 1051 throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through unwrapped. The
        // method never returns normally. Its RuntimeException return type only lets callers write
        // throw sneakyThrow(t) so the compiler treats that block as ending there.
        throw (T) thrown;
    }
}
