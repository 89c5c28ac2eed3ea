/*
 * ScanTask posts this to the main thread once it has collected candidate views in the background,
 * and this hooks each permitted view into the tracker. In wrap mode the view itself is attached;
 * otherwise the WebViews inside it are found, and each unregistered one whose class name starts
 * with the configured prefix gets a WebViewFinder. It writes the tracker's viewTrackers and
 * webViewSessions maps, so anything registered here is skipped by later scans.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class DeferredScanTask extends SafeRunnable {

    private ScanTask scanTask;

    /**
     * A copy of the tracker's trackedViews made by ScanTask, so the next scan clearing that list
     * does not change what is iterated here.
     */
    private List list;

    DeferredScanTask(ScanTask scanTask, List list) {
        this.scanTask = scanTask;
        this.list = list;
    }

    @Override
    public final void safeRun() {
        ViewTracker2 tracker = scanTask.tracker;
        for (int i = 0; i < list.size(); ++i) {
            View v = (View) list.get(i);
            ViewTracker2.Config cfg = tracker.settings;
            // A null viewFilter allows every view.
            if (!tracker.isViewAllowed(v)) continue;
            // A view that is already in viewTrackers is attached again only when reportChildren is
            // set.
            if (cfg.wrapsWebView) {
                if (tracker.viewTrackers.get(v) == null) {
                    tracker.viewTrackers.put(v, tracker);
                    tracker.attachView(new JSONObject(), v, null);
                } else if (cfg.reportChildren)
                    tracker.attachView(new JSONObject(), v, null);
            } else {
                List<WebView> webViews = new ArrayList<WebView>();
                ViewFinder.findViews(v, WebView.class, false, cfg.recursive, cfg.viewIds, webViews);
                // findViews collects the matching descendants, so v is added on its own when it is
                // itself a WebView.
                if (v instanceof WebView) webViews.add((WebView) v);
                for (WebView webView : webViews) {
                    if (tracker.viewTrackers.get(webView) != null) continue;
                    String clsName = webView.getClass().getName();
                    // optString gives an empty prefix when the key is absent, and an empty prefix
                    // matches every class name.
                    if (clsName.startsWith(cfg.packagePrefix)) {
                        WebViewFinder wrapper = new WebViewFinder();
                        tracker.webViewSessions.put(webView, wrapper);
                        wrapper.init(cfg.parentId, TextUtils.isEmpty(cfg.excludedClassNames) ? null :
                                        Arrays.asList(cfg.excludedClassNames.split(ViewTracker2.decode(null, 127, null, "").intern())),
                                cfg.trackScroll, cfg.reuseSession, cfg.trackClicks);
                        wrapper.setListener(new WebViewRelay(tracker));
                        wrapper.attach(webView);
                        int hashCode = webView.hashCode();
                        // The tag is the hash in hex, for example a hash of 255 gives "ff".
                        wrapper.setTagName(Integer.toHexString(hashCode));
                        // Registered last, so a later scan hits the check above and does not wrap
                        // this WebView twice.
                        tracker.viewTrackers.put(webView, tracker);
                    }
                }
            }
        }
    }
}
