/*
 * Adapts the Object-typed JsonEntryWriter callbacks to overloads that take a WebView and an
 * Activity. Each bridging override casts its arguments and calls a typed overload with the same
 * number of parameters. The typed overloads are empty hooks, so a subclass overrides only the
 * events it cares about.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Forwards the untyped {@link JsonEntryWriter} callbacks to WebView/Activity overloads,
 * which do nothing unless overridden.
 */
public class JsHandlerBase implements JsonEntryWriter {

    /**
     * Empty by default, like every typed hook here; the Object-typed overrides further down are
     * what reach these from a JsonEntryWriter caller.
     */
    public void onShow(JSONObject jsonObject, WebView webView, Activity activity) {}

    public void onShow(JSONObject jsonObject, WebView webView, Object cherryLayout, Activity activity) {}

    public void onHide(JSONObject jsonObject, WebView webView, Activity activity) {}

    public void onUpdate(JSONObject jsonObject, WebView webView, Activity activity) {}

    public void onDismiss(JSONObject jsonObject, WebView webView, Activity activity) {}

    public void onDismiss(JSONObject jsonObject, WebView webView, Object cherryLayout, Activity activity) {}

    public void onRemove(JSONObject jsonObject, WebView webView, Activity activity) {}

    public void onRemove(JSONObject jsonObject, WebView webView, Object cherryLayout, Activity activity) {}

    /**
     * The casts run before any hook: null passes through unchanged, but a webView that is not a
     * WebView or a current that is not an Activity throws ClassCastException here.
     */
    @Override
    public void onShow(JSONObject jsonObject, Object webView, Object current) {
        onShow(jsonObject, (WebView) webView, (Activity) current);
    }

    /**
     * The layout argument is passed on as a plain Object with no cast, so nothing checks its type
     * at this level.
     */
    @Override
    public void onShow(JSONObject jsonObject, Object webView, Object cherryLayout, Object current) {
        onShow(jsonObject, (WebView) webView, cherryLayout, (Activity) current);
    }

    @Override
    public void onHide(JSONObject jsonObject, Object webView, Object current) {
        onRemove(jsonObject, (WebView) webView, (Activity) current);
    }

    @Override
    public void onHide(JSONObject jsonObject, Object webView, Object cherryLayout, Object current) {
        onRemove(jsonObject, (WebView) webView, cherryLayout, (Activity) current);
    }

    @Override
    public void onUpdate(JSONObject jsonObject, Object webView, Object current) {
        onHide(jsonObject, (WebView) webView, (Activity) current);
    }

    @Override
    public void onDismiss(JSONObject jsonObject, Object webView, Object current) {
        onDismiss(jsonObject, (WebView) webView, (Activity) current);
    }

    @Override
    public void onDismiss(JSONObject jsonObject, Object webView, Object cherryLayout, Object current) {
        onDismiss(jsonObject, (WebView) webView, cherryLayout, (Activity) current);
    }

    @Override
    public void onRemove(JSONObject jsonObject, Object webView, Object current) {
        onUpdate(jsonObject, (WebView) webView, (Activity) current);
    }

}
