/*
 * trackView posts this to a background thread to collect the views to track for one layout change.
 * It rebuilds the tracker's shared trackedViews list, either from the whole current activity or
 * from the children of the changed view plus that view if it matches. It then takes a copy and
 * hooks each permitted entry into the tracker. With asyncScan, which defaults to true, that work
 * is passed to DeferredScanTask on the main thread; otherwise it runs inline here, using the same
 * wrap-or-find-WebViews logic as DeferredScanTask.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class ScanTask extends SafeRunnable {

    /**
     * Package-visible so DeferredScanTask can reach the same tracker and its maps.
     */
    final ViewTracker2 tracker;

    /**
     * The view whose layout changed; when null, the whole activity is scanned.
     */
    private View view;

    private Activity activity;

    ScanTask(ViewTracker2 tracker, Activity activity, View view) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void safeRun() {
        // trackedViews is reused across scans, so it is emptied before being refilled.
        tracker.trackedViews.clear();
        if (view == null)
            ViewFinder.findViewsInActivity(activity, tracker.hostClass, -1, null, false,
                    tracker.settings.recursive, tracker.settings.viewIds, tracker.trackedViews);
        else
            ViewFinder.collectChildViews(view, tracker.hostClass, null, false, tracker.settings.recursive,
                    tracker.settings.viewIds, tracker.trackedViews);

        // The child search adds only descendants, so the changed view itself is checked here
        // against the host class and the configured view ids.
        if (ViewFinder.matchesView(view, tracker.hostClass, null, tracker.settings.viewIds)) {
            tracker.trackedViews.add(view);
        }

        // The copy is what gets iterated or handed off, so a later scan clearing trackedViews
        // cannot alter this pass.
        final ArrayList<View> copy = new ArrayList<View>(tracker.trackedViews);
        if (tracker.settings.asyncScan) {
            HandlerUtils.postToMainThread(new DeferredScanTask(this, copy));
            // Returning here means no view is processed on this thread when asyncScan is on.
            return;
        }

        for (int i = 0; i < copy.size(); ++i) {
            View v = copy.get(i);
            ViewTracker2.Config cfg = tracker.settings;
            if (!tracker.isViewAllowed(v)) continue;
            if (cfg.wrapsWebView) {
                // Wrap mode attaches the view directly; viewTrackers makes that happen once per
                // view unless reportChildren asks for it on every scan.
                if (tracker.viewTrackers.get(v) == null) {
                    tracker.viewTrackers.put(v, tracker);
                    tracker.attachView(new JSONObject(), v, null);
                } else if (cfg.reportChildren)
                    tracker.attachView(new JSONObject(), v, null);
            } else {
                List<WebView> webViews = new ArrayList<WebView>();
                ViewFinder.findViews(v, WebView.class, false, cfg.recursive, cfg.viewIds, webViews);
                // A WebView passed in directly is handled as well as any WebViews found below it.
                if (v instanceof WebView) webViews.add((WebView) v);
                for (WebView webView : webViews) {
                    // Skips WebViews already wrapped by an earlier scan.
                    if (tracker.viewTrackers.get(webView) != null) continue;
                    String clsName = webView.getClass().getName();
                    if (clsName.startsWith(cfg.packagePrefix)) {
                        WebViewFinder wrapper = new WebViewFinder();
                        tracker.webViewSessions.put(webView, wrapper);
                        wrapper.init(cfg.parentId, TextUtils.isEmpty(cfg.excludedClassNames) ? null :
                                        Arrays.asList(cfg.excludedClassNames.split(ViewTracker2.decode(null, 127, null, "").intern())),
                                cfg.trackScroll, cfg.reuseSession, cfg.trackClicks);
                        wrapper.setListener(new WebViewRelay(tracker));
                        wrapper.attach(webView);
                        int hashCode = webView.hashCode();
                        // A hash of 4096, for example, gives the tag "1000".
                        wrapper.setTagName(Integer.toHexString(hashCode));
                        // Marked only after it is attached, and only when the prefix matched, so
                        // WebViews with other class names are looked at again on each scan.
                        tracker.viewTrackers.put(webView, tracker);
                    }
                }
            }
        }
    }
}
