/*
 * Receives ad lifecycle callbacks as JSON objects, adds derived fields such as duration,
 * advertiser id, target package and repeat counts, and hands each one to dispatchEvent under a
 * fixed event name. Per-placement maps keyed by the AD_ID string carry state between calls:
 * onAdDisplayed resets the refresh and click counters that onAdRefreshed, onAdHidden, onAdViewed
 * and onAdResumed later read, and onAdClosed clears the display record. dispatchEvent strips
 * housekeeping keys, may write a debug log, then posts the event to the main handler for the
 * inherited dispatch. Event and log strings come from decodeString, which needs initDecodeTable to
 * have run first, so the static block calls it before building its list.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventDispatcher extends EventDispatcher2 {

    /**
     * The host app's own package, read once in the constructor; a URL match equal to it is never
     * reported as a target package or advertiser id.
     */
    private String packageName;
    /**
     * Handler that dispatchEvent posts every event to, so the inherited dispatch runs later on
     * that handler's thread rather than inside the callback.
     */
    private Handler mainHandler;

    private AdListener adListener;

    /**
     * Reference point for durations: each derived duration is the event TIMESTAMP (or now) minus
     * this value, e.g. startTime 1000 and TIMESTAMP 4500 give 3500. onAdDisplayed moves it for
     * cacheable types and resetStartTime moves it to now.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * TIMESTAMP of the latest close, starting at 0; onAdClosed needs more than 2000 ms since it
     * before it synthesizes a display.
     */
    private long lastClosedTime = 0;
    /**
     * Placement to the BatteryState.getElapsedRealtime value of its last display. A key is present
     * from display until onAdClosed removes it, and that presence is what marks a placement as
     * currently shown.
     */
    private Map<String, Long> displayTimes = new HashMap<>();

    /**
     * Placement to its refresh count, set to 0 by every display that passes the repeat checks and
     * incremented by onAdRefreshed.
     */
    private Map<String, Integer> displayCounts = new HashMap<>();

    /**
     * Despite the name, holds the last touch timestamp onAdRefreshed saw for the placement, so two
     * refreshes caused by the same touch count once; a display resets it to 0.
     */
    private Map<String, Long> lastDisplayTimes = new HashMap<>();

    /**
     * Placement to a counter raised by onAdHidden and onAdViewed; only displays of cacheable types
     * reset it, so for other types it keeps growing across displays.
     */
    private Map<String, Integer> clickCounts = new HashMap<>();
    /**
     * Set by onAdHidden; while true, onAdViewed stops raising the counter. Cleared only by a
     * display of a cacheable type.
     */
    private Map<String, Boolean> closedFlags = new HashMap<>();

    /**
     * Event names that isEventAllowed accepts. They are built with the same arguments as the names
     * dispatched by onAdDisplayed, by the counted branch of onAdRefreshed and by onAdClosed.
     */
    private static final List<String> nonCacheableEvents;
    static {
        // Must run before the decodeString calls below, because they read decodeTable.
        initDecodeTable();
        nonCacheableEvents = Arrays.asList(
                decodeString(12, '\u229a', 4).intern(),
                decodeString(10, '\0', 200).intern(),
                decodeString(9, '\u0b61', 481).intern()
        );
    }

    /**
     * eventTracker goes to the superclass, which owns the dispatch that the posted runnables call.
     */
    public AdEventDispatcher(Context context, Handler handler, EventSink eventTracker) {
        super(eventTracker);
        this.packageName = context.getPackageName();
        this.mainHandler = handler;
    }

    public final void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Fires the display event at most once per shown ad. A repeat display of a placement already
     * in displayTimes is swallowed unless FORCE_DISPLAY is set: cacheable types are always
     * swallowed, other types only within 250 ms of the last one. An accepted display resets the
     * placement's counters, and for cacheable types it also resets startTime and click state.
     */
    public final void onAdDisplayed(final JSONObject advertising) {
        String placement = advertising.optString(EventKeys.AD_ID, "");
        boolean forceDisplay = advertising.optBoolean(EventKeys.FORCE_DISPLAY);
        // FORCE_DISPLAY and DURATION are removed so neither reaches the dispatched event; any
        // duration is recomputed against the new startTime by later events.
        advertising.remove(EventKeys.FORCE_DISPLAY);
        advertising.remove(EventKeys.DURATION);
        int placementType = advertising.optInt(EventKeys.AD_TYPE);
        // External ads get a suffix on their id, written back into AD_ID, so every map below keys
        // them apart from a non-external ad with the same id.
        if (Advertising.AdType.fromInt(placementType) == Advertising.AdType.EXTERNAL) {
            placement = placement + decodeString(4, '\0', 0).intern();
            try {
                advertising.put(EventKeys.AD_ID, placement);
            } catch (JSONException ignored) {
            }
        }

        Number timestamp = BatteryState.getElapsedRealtime();
        // Example for a non-cacheable type: last display at 10000 and now 10200 gives 200, which
        // is at most 250, so only the stored time moves; at 10300 the gap is 300 and the display
        // counts again.
        if (!forceDisplay && displayTimes.containsKey(placement)) {
            if (isCacheableType(Advertising.AdType.fromInt(placementType))) {
                displayTimes.put(placement, timestamp.longValue());
                return;
            }

            if (isDebounced(placement, timestamp.longValue())) {
                displayTimes.put(placement, timestamp.longValue());
                return;
            }
        }
        displayCounts.put(placement, 0);
        lastDisplayTimes.put(placement, 0L);
        if (isCacheableType(Advertising.AdType.fromInt(placementType))) {
            // The new duration baseline is the event's own TIMESTAMP when present, so durations of
            // later events are measured from this display.
            startTime = advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
            clickCounts.put(placement, 0);
            closedFlags.put(placement, false);
        }

        // A SILENT display updates all the state but tells neither the listener nor the
        // dispatcher.
        if(!advertising.has(EventKeys.SILENT)) {
            if (adListener != null) {
                adListener.adDisplayed(
                        advertising.optString(EventKeys.AD_SOURCE),
                        Advertising.AdType.fromInt(placementType)
                );
            }

            addAdvertiserId(advertising);
            dispatchEvent(
                decodeString(12, '\u229a', 4).intern(),
                advertising
            );
        }
        // Recorded for silent displays too, so a later non-silent display of the same placement is
        // treated as a repeat.
        displayTimes.put(placement, timestamp.longValue());
    }

    public final void onAdRequested(JSONObject eventContext) {
        dispatchEvent(decodeString(19, '\u0a56', 16).intern(), eventContext);
    }

    /**
     * Duration and advertiser id are added before dispatch, so the dispatched object carries them.
     */
    public final void onAdOpened(JSONObject advertising) {
        addDuration(advertising);
        addAdvertiserId(advertising);
        dispatchEvent(decodeString(12, '\0', 35).intern(), advertising);
    }

    public final void onAdTapped(JSONObject advertising) {
        addDuration(advertising);
        addAdvertiserId(advertising);
        // The tap TIMESTAMP is moved 5 ms later, which keeps it after events stamped at the same
        // moment; the dispatch itself is also delayed by 5 ms.
        if (advertising.has(EventKeys.TIMESTAMP)) {
            try {
                advertising.put(
                        EventKeys.TIMESTAMP,
                        advertising.optLong(EventKeys.TIMESTAMP) + 5);
            } catch (JSONException e) {
                Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                        decodeString(23, '\0', 687).intern(),
                    e);
            }
        }

        // A no-argument Handler binds to the calling thread's Looper, so this method must be
        // called on a thread that has one. The delayed runnable dispatches the same object, not a
        // snapshot, so changes made to it within the 5 ms show up in the event.
        final Handler handler = new Handler();
        final JSONObject eventContext = advertising;
        handler.postDelayed(new SafeRunnable() {
            @Override
            public final void safeRun() throws UnsupportedEncodingException {
                dispatchEvent(decodeRotatedString(true, null, new int[]{}).intern(), eventContext);
            }
        }, 5);
    }

    public final void onAdCompleted(JSONObject advertising) {
        dispatchEvent(decodeString(11, '\ufdc0', 47).intern(), advertising);
    }

    public final void onAdRewarded(JSONObject advertising) {
        addDuration(advertising);
        dispatchEvent(decodeString(11, '\0', 58).intern(), advertising);
    }

    /**
     * Adds the target package first, then a duration for cacheable types only. If AD_TYPE is
     * missing or not an int, getInt throws, the error is logged and the event is still dispatched
     * without a duration.
     */
    public final void onAdExpired(JSONObject advertising) {
        addPackageName(advertising);

        try {
            boolean cacheable = isCacheableType(Advertising.AdType.fromInt(advertising.getInt(EventKeys.AD_TYPE)));
            if (!advertising.has(EventKeys.DURATION) && cacheable) {
                advertising.put(
                        EventKeys.DURATION,
                        advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - startTime);
            }
        } catch (JSONException e) {
            Logger.logError(
                decodeString(13, '\0', 69).intern(),
                    decodeString(50, '\0', 82).intern());
        }
        dispatchEvent(decodeString(11, '\0', 132).intern(), advertising);
    }

    /**
     * Counts refreshes per placement and dispatches the refresh event only for new ones. A refresh
     * that was already counted is re-sent under the expired-event name, and only when it has a
     * TARGET_URL.
     */
    public final void onAdRefreshed(final JSONObject advertising) {
        // Taken before advertiser id, package and duration are added below; this object is the one
        // passed to onAdDisplayed for an auto display.
        JSONObject eventContext = JsonMerger.copyJson(advertising);

        String placement = advertising.optString(EventKeys.AD_ID, "");

        // Set when the refresh was already counted, either by the caller or by the same touch.
        boolean alreadyCounted = advertising.optBoolean(EventKeys.REPEATED);
        if (!alreadyCounted) {
            Long lastDisplayTime = lastDisplayTimes.get(placement);
            // When the last touch timestamp equals the one stored for this placement, the same
            // touch caused this refresh again. Example: stored 5000 and current 5000 mark it
            // counted, while current 7000 counts it and stores 7000. SKIP_TOUCH_CHECK still stores
            // the value but never matches.
            long currentTime = TouchOverlay.getInstance().getLastTouch().getTimestamp();
            if (!advertising.optBoolean(EventKeys.SKIP_TOUCH_CHECK)) {
                if (lastDisplayTime != null && currentTime == lastDisplayTime.longValue()) {
                    alreadyCounted = true;
                }
            }
            lastDisplayTimes.put(placement, currentTime);
        }

        if (!alreadyCounted) {
            Integer displayCount = displayCounts.get(placement);

            // A missing count is treated as 0, so after a display (count 0) the first refresh
            // gives 1 and the next counted one gives 2.
            displayCounts.put(placement, (displayCount == null ? 0 : displayCount) + 1);
        }

        addAdvertiserId(advertising);
        addPackageName(advertising);

        boolean cacheable = false;
        try {
            cacheable = isCacheableType(Advertising.AdType.fromInt(advertising.getInt(EventKeys.AD_TYPE)));
            if (!advertising.has(EventKeys.DURATION) && cacheable) {
                advertising.put(
                        EventKeys.DURATION,
                        advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - startTime);
            }
            // Safe to unbox because the put above always runs when alreadyCounted is false. Only
            // the second and later counted refreshes get the count field, e.g. 2, 3 and so on.
            if (!alreadyCounted && displayCounts.get(placement) > 1) {
                advertising.put(decodeString(8, '\0', 143).intern(), displayCounts.get(placement));
            }
        } catch (JSONException e) {
            Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                    decodeString(49, '\0', 151).intern());
        }

        // An auto-display refresh of a cacheable ad that is not marked as shown produces its
        // display event first, so that event is dispatched before the refresh event below.
        if (advertising.optBoolean(EventKeys.AUTO_DISPLAY) &&
                cacheable &&
                !displayTimes.containsKey(placement)) {
            onAdDisplayed(eventContext);
        }

        if (!alreadyCounted) {
            dispatchEvent(decodeString(10, '\0', 200).intern(), advertising);
            return;
        }
        if (advertising.has(EventKeys.TARGET_URL)) {
            dispatchEvent(decodeString(11, '\0', 132).intern(), advertising);
        }
    }

    public final void onAdFailed(JSONObject advertising) {
        // This key is dropped before the failure event is dispatched.
        advertising.remove(decodeString(9, '\ud487', 210).intern());
        dispatchEvent(decodeString(13, '\ub688', 219).intern(), advertising);
    }

    /**
     * Same duration rule as addDuration, written inline, followed by a fixed event name.
     */
    public final void onAdDismissed(JSONObject advertising) {
        try {
            boolean cacheable = isCacheableType(Advertising.AdType.fromInt(advertising.getInt(EventKeys.AD_TYPE)));
            if (!advertising.has(EventKeys.DURATION) && cacheable) {
                advertising.put(
                        EventKeys.DURATION,
                        advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - startTime);
            }
        } catch (JSONException e) {
            Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                    decodeString(51, '\0', 232).intern());
        }
        dispatchEvent(decodeString(12, '\uf739', 283).intern(), advertising);
    }

    /**
     * Duration is added for cacheable types when absent; a missing or non-int AD_TYPE is logged
     * and the event still goes out.
     */
    public final void onAdDestroyed(JSONObject advertising) {
        try {
            boolean cacheable = isCacheableType(Advertising.AdType.fromInt(advertising.getInt(EventKeys.AD_TYPE)));
            if (!advertising.has(EventKeys.DURATION) && cacheable) {
                advertising.put(
                        EventKeys.DURATION,
                        advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - startTime);
            }
        } catch (JSONException e) {
            Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                    decodeString(50, '\u2e54', 295).intern());
        }
        dispatchEvent(decodeString(11, '\0', 345).intern(), advertising);
    }

    /**
     * Adds a duration like the other end-of-life callbacks, then dispatches under its own event
     * name.
     */
    public final void onAdRemoved(JSONObject advertising) {
        try {
            boolean cacheable = isCacheableType(Advertising.AdType.fromInt(advertising.getInt(EventKeys.AD_TYPE)));
            if (!advertising.has(EventKeys.DURATION) && cacheable) {
                advertising.put(
                        EventKeys.DURATION,
                        advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - startTime);
            }
        } catch (JSONException e) {
            Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                    decodeString(48, '\0', 356).intern());
        }
        dispatchEvent(decodeString(9, '\uc2c1', 404).intern(), advertising);
    }

    /**
     * Applies only when the event has a TARGET_URL and no TARGET_PACKAGE yet; the first configured
     * package pattern that matches the URL supplies the package, and the app's own package is
     * never written.
     */
    private void addPackageName(JSONObject advertising) {
        if (advertising.has(EventKeys.TARGET_URL) && !advertising.has(EventKeys.TARGET_PACKAGE)) {
            String targetPackage = BatteryState.findFirstValue(
                    advertising.optString(EventKeys.TARGET_URL),
                    Core2.getInstance().getSettings().getPackagePatterns());
            if (!packageName.equals(targetPackage)) {
                try {
                    advertising.put(EventKeys.TARGET_PACKAGE, targetPackage);
                } catch (JSONException e) {
                    Logger.logError(
                            decodeString(13, '\0', 69).intern(),
                            decodeString(35, '\u9671', 413).intern() + e.getLocalizedMessage());
                }
            }
        }
    }

    // Derives the advertiser id from the ad's url: another app's package, an Amazon id or the domain.
    private void addAdvertiserId(JSONObject advertising) {
        // An advertiser id already present is kept and is never overwritten.
        if (advertising.has(EventKeys.ADVERTISER_ID)) {
            return;
        }

        try {
            // The click URL takes precedence; the landing URL is used only when the click URL is
            // empty.
            String url = advertising.optString(EventKeys.CLICK_URL);
            if (TextUtils.isEmpty(url)) {
                url = advertising.optString(EventKeys.LANDING_URL);
            }

            String advertiserPackage = BatteryState.findFirstValue(url, Core2.getInstance().getSettings().getPackagePatterns());
            // A package match equal to the host app's own package falls through to the second
            // pattern set and then to the URL's host.
            if (!TextUtils.isEmpty(advertiserPackage) && !packageName.equals(advertiserPackage)) {
                advertising.put(EventKeys.ADVERTISER_ID, advertiserPackage);
                advertising.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                return;
            }

            String amazonId = BatteryState.findFirstValue(url, Core2.getInstance().getSettings().getAmazonPatterns());
            // With no match from either pattern set, the URL's host becomes the id; when there is
            // no host, both fields are left unset.
            if (TextUtils.isEmpty(amazonId)) {
                String domain = BatteryState.extractHost(url);
                if (!TextUtils.isEmpty(domain)) {
                    advertising.put(EventKeys.ADVERTISER_ID, domain);
                    advertising.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.DOMAIN.getValue());
                }
                return;
            }

            advertising.put(EventKeys.ADVERTISER_ID, amazonId);
            advertising.put(EventKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.AMAZON_ID.getValue());
        } catch (JSONException e) {
            Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                    decodeString(33, '\uda7a', 448).intern(),
                    e);
        }
    }

    /**
     * Dispatches the close and then clears the display record, so the next onAdDisplayed for this
     * placement counts as a fresh display.
     */
    public final void onAdClosed(JSONObject advertising) {
        String placement = advertising.optString(EventKeys.AD_ID, "");

        // AUTO_DISPLAY must be read here because dispatchEvent strips it. Example: last close at
        // 10000 and this close at 11500 give 1500, which is not above 2000, so no display is
        // synthesized; at 12500 one would be.
        if (advertising.optBoolean(EventKeys.AUTO_DISPLAY) && !displayTimes.containsKey(placement) &&
                advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - lastClosedTime > 2000) {
            onAdDisplayed(JsonMerger.copyJson(advertising));
        }

        addDuration(advertising);
        addAdvertiserId(advertising);
        if (adListener != null){
            adListener.adClosed(
                advertising.optString(EventKeys.AD_SOURCE),
                Advertising.AdType.fromInt(advertising.optInt(EventKeys.AD_TYPE))
            );
        }

        dispatchEvent(
            decodeString(9, '\u0b61', 481).intern(),
            advertising);

        // Removed only after dispatch, and lastClosedTime uses the same TIMESTAMP rule as the
        // check above.
        displayTimes.remove(placement);
        lastClosedTime = advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Marks the placement closed and raises its counter. The count field is added from the second
     * increment on, e.g. after one view (1) a hide makes it 2 and writes 2.
     */
    public final void onAdHidden(JSONObject advertising) {
        String placement = advertising.optString(EventKeys.AD_ID, "");
        closedFlags.put(placement, true);
        Number clickCount = clickCounts.get(placement);
        clickCounts.put(placement, (clickCount == null ? 0 : clickCount.intValue()) + 1);
        clickCount = clickCounts.get(placement);
        if ((clickCount == null ? 0 : clickCount.intValue()) > 1) {
            putClickCount(advertising);
        }
        addDuration(advertising);
        dispatchEvent(decodeString(13, '\0', 490).intern(), advertising);
    }

    /**
     * Reads the counter without changing it and adds the count field when it is above 1.
     */
    public final void onAdResumed(JSONObject advertising) {
        String placement = advertising.optString(EventKeys.AD_ID, "");
        Number clickCount = clickCounts.get(placement);
        if ((clickCount == null ? 0 : clickCount.intValue()) > 1) {
            putClickCount(advertising);
        }
        addDuration(advertising);
        dispatchEvent(decodeString(13, '\ufaca', 503).intern(), advertising);
    }

    public final void onAdViewed(JSONObject advertising) {
        String placement = advertising.optString(EventKeys.AD_ID, "");

        // After onAdHidden the counter is frozen for views. Example: view gives 1, view gives 2
        // (field 2), hide gives 3, and later views keep writing 3.
        if (closedFlags.get(placement) == null || !closedFlags.get(placement)) {
            Number clickCount = clickCounts.get(placement);
            clickCounts.put(placement, (clickCount == null ? 0 : clickCount.intValue()) + 1);
        }

        Number clickCount = clickCounts.get(placement);
        if ((clickCount == null ? 0 : clickCount.intValue()) > 1) putClickCount(advertising);
        addDuration(advertising);
        addAdvertiserId(advertising);
        dispatchEvent(decodeString(15, '\u23c6', 516).intern(), advertising);
    }

    /**
     * Gets a duration for cacheable types; no advertiser id is added.
     */
    public final void onAdSkipped(JSONObject advertising) {
        addDuration(advertising);
        dispatchEvent(decodeString(11, '\0', 531).intern(), advertising);
    }

    public final void onAdMuted(JSONObject eventContext) {
        dispatchEvent(decodeString(12, '\0', 542).intern(), eventContext);
    }

    public final void onAdLoaded(JSONObject advertising) {
        dispatchEvent(decodeString(9, '\u9995', 554).intern(),  advertising);
    }

    public final void onAdClicked(JSONObject advertising) {
        dispatchEvent(decodeString(13, '\u102c', 563).intern(), advertising);
    }

    /**
     * Adds the target package only, no duration or advertiser id.
     */
    public final void onAdVideoEnded(JSONObject advertising) {
        addPackageName(advertising);
        dispatchEvent(decodeString(11, '\0', 576).intern(), advertising);
    }

    public final void onAdImpression(JSONObject advertising) {
        dispatchEvent(decodeString(10, '\uc30b', 587).intern(), advertising);
    }

    public final void onAdAppeared(JSONObject advertising) {
        dispatchEvent(decodeString(11, '\0', 597).intern(), advertising);
    }

    public final void onAdDisappeared(JSONObject advertising) {
        dispatchEvent(decodeString(11, '\0', 608).intern(), advertising);
    }

    public final void onAdPlayed(JSONObject eventContext) {
        dispatchEvent(decodeString(11, '\0', 619).intern(), eventContext);
    }

    public final void onAdCached(JSONObject eventContext) {
        dispatchEvent(decodeString(10, '\0', 630).intern(), eventContext);
    }

    public final void onAdCacheExpired(JSONObject eventContext) {
        dispatchEvent(decodeString(11, '\u2bc8', 640).intern(), eventContext);
    }

    public final void onAdPreloaded(JSONObject eventContext) {
        dispatchEvent(decodeString(15, '\0', 651).intern(), eventContext);
    }

    public final void onAdRequestFailed(JSONObject eventContext) {
        dispatchEvent(decodeString(13, '\0', 666).intern(), eventContext);
    }

    public final void onAdCallbackReceived(JSONObject eventContext) {
        dispatchEvent(decodeString(8, '\u202f', 679).intern(), eventContext);
    }

    /**
     * Writes the placement's current counter, or 0 when none is stored, under a fixed key; a JSON
     * error is logged and the event keeps going without the field.
     */
    private void putClickCount(JSONObject advertising) {
        String placement = advertising.optString(EventKeys.AD_ID, "");
        String param = decodeString(7, '\u0777', 710).intern();
        Number clickCount = clickCounts.get(placement);

        try {
            advertising.put(param, clickCount == null ? 0 : clickCount.intValue());
        } catch (JSONException e) {
            Logger.logError(decodeString(13, '\0', 69).intern(), decodeString(30, '\u4f6d', 717).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Every dispatched event passes through here, so AUTO_DISPLAY never reaches the inherited
     * dispatch.
     */
    private static boolean extractAndRemoveFlag(JSONObject advertising) {
        boolean autoDisplay = advertising.optBoolean(EventKeys.AUTO_DISPLAY, false);
        advertising.remove(EventKeys.AUTO_DISPLAY);

        return autoDisplay;
    }

    // True for every ad type except banner, native, native HTML and external ads.
    private static boolean isCacheableType(Advertising.AdType adType) {
        // The same split decides which displays reset startTime and click state, which repeat
        // displays are swallowed outright and which events get a duration.
        return adType != Advertising.AdType.BANNER
                && adType != Advertising.AdType.NATIVE
                && adType != Advertising.AdType.NATIVE_HTML
                && adType != Advertising.AdType.EXTERNAL;
    }

    /**
     * Adds TIMESTAMP (or now) minus startTime only when no duration exists and the type is
     * cacheable. A missing or non-int AD_TYPE throws inside getInt and is logged.
     */
    private void addDuration(JSONObject advertising) {
        if (advertising.has(EventKeys.DURATION)) {
            return;
        }

        try {
            if (!isCacheableType(Advertising.AdType.fromInt(advertising.getInt(EventKeys.AD_TYPE)))) {
                return;
            }

            advertising.put(
                    EventKeys.DURATION,
                    advertising.optLong(EventKeys.TIMESTAMP, System.currentTimeMillis()) - startTime);
        } catch (JSONException e) {
            Logger.logError(
                    decodeString(13, '\0', 69).intern(),
                    decodeString(13, '\u1911', 747).intern() + EventKeys.DURATION + decodeString(10, '\u75d9', 760).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * An empty AD_ID is removed rather than sent, AUTO_DISPLAY is stripped, and the debug log runs
     * only for allowed names. The dispatch is always posted to mainHandler, whatever
     * isEventAllowed returns, and it runs after this method returns.
     */
    public final void dispatchEvent(final String eventName, final JSONObject advertising) {
        if (advertising.optString(EventKeys.AD_ID, "").equals("")) {
            advertising.remove(EventKeys.AD_ID);
        }

        extractAndRemoveFlag(advertising);

        if (isEventAllowed(eventName)) {
            applyHandlers(eventName, advertising);
        }

        final AdEventDispatcher self = this;

        mainHandler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                self.dispatch(eventName, advertising);
            }
        });
    }

    /**
     * Both conditions must hold: the core instance is enabled and the name is one of the three in
     * nonCacheableEvents.
     */
    private static boolean isEventAllowed(String eventName) {
        if (!Core2.getInstance().isEnabled()) {
            return false;
        }

        if (!nonCacheableEvents.contains(eventName)) {
            return false;
        }

        return true;
    }

    /**
     * Only writes a debug log: a formatted line from the ad source, the lower-cased type name and
     * the event name, with one character replaced, logged when isEmptyAdUrl is true. The event
     * itself is not changed here.
     */
    private static void applyHandlers(String eventName, JSONObject advertising) {
        String publisherAdsUrl = advertising.optString(EventKeys.AD_SOURCE);
        int type = advertising.optInt(EventKeys.AD_TYPE, -1);
        Advertising.AdType adType = Advertising.AdType.fromInt(type);
        if (isEmptyAdUrl(advertising)) {

            String debugText = String.format(decodeString(8, '\u64f4', 770).intern(), publisherAdsUrl, adType.name().toLowerCase(), eventName);
            debugText = debugText.replace(decodeString(1, '\u08a1', 787).intern(), decodeString(1, '\uc77d', 788).intern());
            Logger.logDebug(decodeString(9, '\u0885', 778).intern(), debugText);
        }
    }

    // False only when the value is present and matches the one excluded value.
    private static boolean isEmptyAdUrl(JSONObject advertising) {
        String adUrl = advertising.optString(decodeString(3, '\0', 789).intern());

        // A missing key gives an empty string from optString, which counts as true.
        return TextUtils.isEmpty(adUrl) || !adUrl.equalsIgnoreCase(decodeString(1, '\0', 792).intern());
    }

    /**
     * Precondition: the placement must be in displayTimes, otherwise unboxing the null throws; the
     * only caller checks containsKey first.
     */
    private boolean isDebounced(String placement, long timestamp) {
        return timestamp - displayTimes.get(placement) <= 250;
    }

    private static long decodeKey;
    private static char[] decodeTable;
    private static char[] rotatedDecodeTable = {};

    // XOR-decodes a string of the given length from the decode table.
    private static String decodeString(int length, final char mask, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    // Decodes a string from rotatedDecodeTable; params hold offset, length, shift and rotation.
    private static String decodeRotatedString(boolean reverse, String bitMask, int[] params) throws UnsupportedEncodingException {
        byte[] bits = bitMask != null ? bitMask.getBytes("ISO-8859-1") : null;
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(rotatedDecodeTable, offset, chars, 0, length);
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; reversing
            // afterwards gives "baedc", so the order of these steps matters.
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= shift;
            }
        }
        return new String(chars);
    }

    /**
     * Must run before any decodeString call. Any failure, checked or not, is rethrown through
     * sneakyThrow and makes class initialization fail.
     */
    static void initDecodeTable() {
        try {
            decodeKey = 3818295385824719281L;
            char[] table = new char[793];
            // asCharBuffer reads each pair of bytes as one big-endian char, which fills the 793
            // table entries.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 793);
            decodeTable = table;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast is erased at runtime, so the original Throwable is thrown unchanged.
     * Because the declared return type is RuntimeException, callers can write throw sneakyThrow(e)
     * without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
