/*
 * Chains two WebChromeClient instances behind one WebView client. Each overridden callback first
 * calls the primary client inside a try block, so anything it throws is passed to
 * TraceLogger.logThrowable and goes no further. It then calls the secondary client, or the
 * WebChromeClient base implementation when the secondary is null. For callbacks that return a
 * value, the primary's result is discarded and the caller gets only the secondary's or base
 * class's answer. Log tags and messages are built at run time by decode from a static character
 * table. All callbacks share one tag, and most have their own message.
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
import java.nio.charset.StandardCharsets;
import java.util.List;

// forwards every web chrome client callback first to the primary client,
// logging anything it throws, and then to the secondary client, or to the
// default implementation when there is no secondary client.
public final class ChromeClientDelegate extends WebChromeClient implements ClientWrapper, LocalStore.BridgeListener {

    // encoded character table for the strings of this class
    private static char[] encodedChars;
    /**
     * Mixed into every decoded character after being multiplied by that character's position, so
     * it has no effect on the first character of any string.
     */
    private static long decodeKey;

    static {
        // The length 1051 equals the end of the last string decode reads (offset 1031 plus length
        // 20), so every offset and length used in this class stays inside the table.
        char[] chars = new char[1051];
        ByteBuffer.wrap(""
                .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1051);
        encodedChars = chars;
        decodeKey = -6534665901775750049L;
    }

	// a web chrome client that is called AFTER the primary client.
    private WebChromeClient secondaryClient;

    // another web chrome client that is called BEFORE the secondary client.
    private WebChromeClient primaryClient;

    /**
     * The arguments come in the reverse of call order: secondary first, then primary. A null
     * secondary selects the base-class behaviour in every callback. The primary is not
     * null-checked, so with a null primary each callback throws inside its try block and logs that
     * before going on to the secondary or base call.
     */
    public ChromeClientDelegate(WebChromeClient secondary, WebChromeClient primary) {
        this.secondaryClient = secondary;
        this.primaryClient = primary;
    }

	/**
	 * Every callback below follows this pattern. The primary runs first, and if it fails the
	 * secondary or base call still runs, so the notification is not lost when the primary client
	 * breaks.
	 */
	@Override
	public final void onProgressChanged(final WebView view, final int newProgress) {

		// Catching Throwable also absorbs Errors from the primary, so nothing it throws reaches
		// the caller of this callback.
		try {
			primaryClient.onProgressChanged(view, newProgress);
		} catch (Throwable trouble) {
			// failures of the primary client are only logged
			TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(24, '\u095d', 38).intern(), trouble);
		}

        // A null secondary falls back to WebChromeClient's own implementation instead of skipping
        // the call.
        if (secondaryClient == null) {
            super.onProgressChanged(view, newProgress);
        }
        else {
            secondaryClient.onProgressChanged(view, newProgress);
        }
	}

	/**
	 * The log message here starts at offset 62, directly after the previous one (24 plus 38), and
	 * the strings continue back to back through the whole table.
	 */
	@Override
	public final void onReceivedTitle(WebView view, String title) {

        try {
            primaryClient.onReceivedTitle(view, title);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(62, '\ub8b9', 36).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onReceivedTitle(view, title);
        }
        else {
            secondaryClient.onReceivedTitle(view, title);
        }
	}

	/**
	 * The same Bitmap reference is passed to both clients in turn.
	 */
	@Override
	public final void onReceivedIcon(WebView view, Bitmap icon)
	{

        try {
            primaryClient.onReceivedIcon(view, icon);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(98, '\0', 35).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onReceivedIcon(view, icon);
        }
        else {
            secondaryClient.onReceivedIcon(view, icon);
        }
	}

	/**
	 * The url and precomposed flag go unchanged to both clients. Only the message offset, 133,
	 * differs from the neighbouring callbacks.
	 */
	@Override
	public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {

        try {
            primaryClient.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(133, '\0', 43).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
        else {
            secondaryClient.onReceivedTouchIconUrl(view, url, precomposed);
        }
	}

	/**
	 * Shares its log message (offset 176, length 37) with the orientation overload below, so a
	 * logged failure does not show which of the two was called.
	 */
	@Override
	public final void onShowCustomView(View view,
			CustomViewCallback callback) {

        try {
            primaryClient.onShowCustomView(view, callback);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(176, '\0', 37).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onShowCustomView(view, callback);
        }
        else {
            secondaryClient.onShowCustomView(view, callback);
        }
	}

	/**
	 * The deprecated overload with a requested orientation is forwarded in the same
	 * primary-then-secondary order, with the same CustomViewCallback given to both clients.
	 */
	@Override
	@Deprecated
	public final void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {

        try {
            primaryClient.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(176, '\0', 37).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
        else {
            secondaryClient.onShowCustomView(view, requestedOrientation, callback);
        }
	}

	/**
	 * Takes no arguments, so both clients are only told that the custom view should go away.
	 */
	@Override
	public final void onHideCustomView() {

        try {
            primaryClient.onHideCustomView();
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(213, '\u8fa9', 37).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onHideCustomView();
        }
        else {
            secondaryClient.onHideCustomView();
        }
	}

	/**
	 * The primary's boolean is ignored. Only the secondary's or base result tells the WebView
	 * whether the application will supply a new window through resultMsg, and both clients receive
	 * that same Message.
	 */
	@Override
	public final boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {

        try {
            primaryClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(250, '\u1058', 35).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        else {
            return secondaryClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
	}

	/**
	 * The focus request goes to both clients, with the message at offset 285.
	 */
	@Override
	public final void onRequestFocus(WebView view) {

        try {
            primaryClient.onRequestFocus(view);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(285, '\u1d6b', 35).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onRequestFocus(view);
        }
        else {
            secondaryClient.onRequestFocus(view);
        }
	}

	/**
	 * The window being closed is handed to both clients in order.
	 */
	@Override
	public final void onCloseWindow(WebView window) {

        try {
            primaryClient.onCloseWindow(window);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(320, '\u1224', 34).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onCloseWindow(window);
        }
        else {
            secondaryClient.onCloseWindow(window);
        }
	}

	/**
	 * Both clients get the same JsResult. The returned flag comes only from the secondary or base,
	 * and the WebView uses it to decide whether the application has taken over the alert dialog.
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

        try {
            primaryClient.onJsAlert(view, url, message, result);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(354, '\0', 30).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onJsAlert(view, url, message, result);
        }
        else {
            return secondaryClient.onJsAlert(view, url, message, result);
        }
	}

	/**
	 * Like onJsAlert: the JsResult is shared, and only the secondary's or base's return value is
	 * reported.
	 */
	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {

        try {
            primaryClient.onJsConfirm(view, url, message, result);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(384, '\u8a81', 32).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        else {
            return secondaryClient.onJsConfirm(view, url, message, result);
        }
	}

	/**
	 * The prompt's JsPromptResult and defaultValue reach both clients. Whatever the primary
	 * returns is dropped.
	 */
	@Override
	public final boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {

        try {
            primaryClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(416, '\ud7d7', 31).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        else {
            return secondaryClient.onJsPrompt(view, url, message, defaultValue, result);
        }
	}

	/**
	 * Same pattern for the before-unload dialog: one shared JsResult, and the decision comes from
	 * the secondary or base.
	 */
	@Override
	public final boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result) {

        try {
            primaryClient.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(447, '\0', 37).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        else {
            return secondaryClient.onJsBeforeUnload(view, url, message, result);
        }
	}

	/**
	 * This deprecated quota callback passes the same QuotaUpdater and all three sizes to both
	 * clients.
	 */
	@Override
	@Deprecated
	public final void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long currentQuota, long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {

        try {
            primaryClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(484, '\0', 44).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
        else {
            secondaryClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
	}

	/**
	 * This deprecated cache-size callback forwards the same QuotaUpdater, so either client may use
	 * it.
	 */
	@Override
	@Deprecated
	public final void onReachedMaxAppCacheSize(long requiredStorage,
			long currentSize, WebStorage.QuotaUpdater quotaUpdater) {

        try {
            primaryClient.onReachedMaxAppCacheSize(requiredStorage, currentSize, quotaUpdater);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(528, '\u74ea', 45).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, currentSize, quotaUpdater);
        }
        else {
            secondaryClient.onReachedMaxAppCacheSize(requiredStorage, currentSize, quotaUpdater);
        }
	}

	/**
	 * The same GeolocationPermissions.Callback is offered to the primary and then to the secondary
	 * or base.
	 */
	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {

        try {
            primaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(573, '\u17e1', 55).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
        else {
            secondaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
	}

	/**
	 * Pairs with the prompt callback above; it has its own message at offset 628.
	 */
	@Override
	public final void onGeolocationPermissionsHidePrompt() {

        try {
            primaryClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(628, '\u3c8e', 55).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onGeolocationPermissionsHidePrompt();
        }
        else {
            secondaryClient.onGeolocationPermissionsHidePrompt();
        }
	}

	/**
	 * The same PermissionRequest is offered to both clients, primary first.
	 */
	@Override
	public final void onPermissionRequest(PermissionRequest request) {
        try {
            primaryClient.onPermissionRequest(request);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(683, '\uc1ad', 40).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onPermissionRequest(request);
        }
        else {
            secondaryClient.onPermissionRequest(request);
        }
	}

	/**
	 * The cancelled request object is the same one that was passed to onPermissionRequest
	 * handling.
	 */
	@Override
	public final void onPermissionRequestCanceled(PermissionRequest request) {

        try {
            primaryClient.onPermissionRequestCanceled(request);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(723, '\u0b31', 48).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onPermissionRequestCanceled(request);
        }
        else {
            secondaryClient.onPermissionRequestCanceled(request);
        }
	}

	/**
	 * The primary's answer is dropped. Only the secondary or base decides whether the timed-out
	 * script is interrupted.
	 */
	@Override
	@Deprecated
	public final boolean onJsTimeout() {

        try {
            primaryClient.onJsTimeout();
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(771, '\ub530', 32).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onJsTimeout();
        }

        else {
            return secondaryClient.onJsTimeout();
        }
	}

	/**
	 * This deprecated console overload reuses the log message at offset 803, as does the
	 * ConsoleMessage overload below, so their logged failures look alike.
	 */
	@Override
	@Deprecated
	public final void onConsoleMessage(String message, int lineNumber,
			String sourceID) {

        try {
            primaryClient.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(803, '\u6e7c', 37).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }

        else {
            secondaryClient.onConsoleMessage(message, lineNumber, sourceID);
        }
	}

	/**
	 * Only the secondary's or base's boolean is returned for the console message, whatever the
	 * primary returns.
	 */
	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {


        try {
            primaryClient.onConsoleMessage(consoleMessage);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(803, '\u6e7c', 37).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onConsoleMessage(consoleMessage);
        }

        else {
            return secondaryClient.onConsoleMessage(consoleMessage);
        }
	}

	/**
	 * The primary's Bitmap is fetched and thrown away, so a poster comes only from the secondary
	 * or the base class.
	 */
	@Override
	public final Bitmap getDefaultVideoPoster() {


        try {
            primaryClient.getDefaultVideoPoster();
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(840, '\u348e', 42).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.getDefaultVideoPoster();
        }

        else {
            return secondaryClient.getDefaultVideoPoster();
        }
	}

	/**
	 * As with the poster, any View the primary builds is discarded, and the returned view comes
	 * from the secondary or base.
	 */
	@Override
	public final View getVideoLoadingProgressView() {


        try {
            primaryClient.getVideoLoadingProgressView();
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(882, '\0', 48).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.getVideoLoadingProgressView();
        }

        else {
            return secondaryClient.getVideoLoadingProgressView();
        }
	}

	/**
	 * Both clients receive the same ValueCallback for the history array.
	 */
	@Override
	public final void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            primaryClient.getVisitedHistory(callback);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(930, '\0', 38).intern(), trouble);
        }

        if (secondaryClient == null) {
            super.getVisitedHistory(callback);
        }
        else {
            secondaryClient.getVisitedHistory(callback);
        }
	}

	/**
	 * Both clients get the same filePathCallback. The boolean from the secondary or base is what
	 * the WebView uses to decide whether the application will deliver the chosen files through it.
	 */
	@Override
	public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        try {
            primaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable trouble) {
            // failures of the primary client are only logged
            TraceLogger.logThrowable(decode(0, '\0', 24).intern(), decode(968, '\0', 38).intern(), trouble);
        }

        if (secondaryClient == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        else {
            return secondaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
	}

	/**
	 * Only the method name is read here; parameters, context and global are not used. The result
	 * is the secondary client, the primary client, or null for any other name.
	 */
	@Override
	public final Object invoke(String method, List<Object> parameters, CallContext context, Scope global) {
		// The hash is compared first as a quick filter, and equals then confirms the name, since
		// different strings can share a hash code. The method name must be non-null because
		// hashCode is called on it.
		int hashCode = method.hashCode();
		// The name is decoded from offset 1006, length 25, which ends where the string read by the
		// next check begins.
		if (hashCode == 1442029578 && method.equals(decode(1006, '\0', 25).intern())) {
			return secondaryClient;
		}
		// The second name occupies offset 1031 with length 20, the last 20 entries of the table.
		if (hashCode == 1395849045 && method.equals(decode(1031, '\0', 20).intern())) {
			return primaryClient;
		}

		// Any name that does not match, including one whose hash matches but whose text differs,
		// yields null.
		return null;
	}

	// decodes a string of the given length from the encoded character table
	private static String decode(int offset, char key, int length) {
		// offset plus length must not go past 1051, or the loop throws
		// ArrayIndexOutOfBoundsException. A length of 0 returns an empty string.
		char[] chars = new char[length];
		for (int index = 0; index < length; index++) {
			// Operator precedence makes this the table entry XOR (index times decodeKey) XOR key,
			// computed as a long and then narrowed to its low 16 bits. At index 0 the product is
			// 0, so the first character is the table entry XOR key. With key '\0', as for the
			// shared tag, that first character is the table entry itself.
			chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
		}
		// Each call builds a fresh String. Callers intern it, so repeated calls for the same
		// message resolve to one shared instance.
		return new String(chars);
	}
}
