/*
 * Passes the WebView events of a JsBridge session on to the owning ViewTracker2, casting the
 * untyped view and activity arguments to WebView and Activity. ScanTask and DeferredScanTask give
 * each WebViewFinder one of these. The three-argument forms go to the plain page-view methods, and
 * the four-argument forms, which add a tab object, go to the WithExtra methods.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * WebView bridge agent.
 */
final class WebViewRelay implements JsBridge.ResultCallback {

    private ViewTracker2 tracker;

    WebViewRelay(ViewTracker2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onOpen(JSONObject config, Object view, Object activity) {
        // A view or activity of another type makes the cast throw ClassCastException.
        tracker.startPageView(config, (WebView) view, (Activity) activity);
    }

    @Override
    public final void onOpen(JSONObject config, Object view, Object tab, Object activity) {
        tracker.startPageViewWithExtra(config, (WebView) view, tab, (Activity) activity);
    }

    @Override
    public final void onClose(JSONObject config, Object view, Object activity) {
        tracker.finishPageView(config, (WebView) view, (Activity) activity);
    }

    @Override
    public final void onClose(JSONObject config, Object view, Object tab, Object activity) {
        tracker.finishPageViewWithExtra(config, (WebView) view, tab, (Activity) activity);
    }

    @Override
    public final void onTap(JSONObject config, Object view, Object activity) {
        // A tap is passed on as errorPageView, which is the mapping the tracker receives.
        tracker.errorPageView(config, (WebView) view, (Activity) activity);
    }

    @Override
    public final void onScroll(JSONObject config, Object view, Object activity) {
        // Scroll events are passed on as resumePageView.
        tracker.resumePageView(config, (WebView) view, (Activity) activity);
    }

    @Override
    public final void onScroll(JSONObject config, Object view, Object tab, Object activity) {
        tracker.resumePageViewWithExtra(config, (WebView) view, tab, (Activity) activity);
    }

    @Override
    public final void onLoad(JSONObject config, Object view, Object activity) {
        // Load events are passed on as pausePageView.
        tracker.pausePageView(config, (WebView) view, (Activity) activity);
    }
}
