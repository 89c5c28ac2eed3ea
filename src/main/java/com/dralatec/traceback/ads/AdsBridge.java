/*
 * Bridges an ad SDK integration to the tracking agent. A subclass built on a DralatecConnector
 * registers page, window-view and view handlers with a WebSessionManager and stores LocalEvent
 * callbacks in the events map. It reports ad activity through sendEvent, which adds SDK fields and
 * routes the payload to one AdEventDispatcher method per event name. The constructor subscribes
 * the instance to LifecycleTracker, so activity and foreground changes are looked up in events by
 * name and handed to the callback registered there. Work is split between the notifying thread,
 * the main thread and the connector thread: each wrapper runs one handler at once and passes the
 * other to runOnConnectorThread.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdsBridge implements Lifecycle, AppForegroundListener
{
    /**
     * Source of the context, agent, remote config, SDK identifiers and ad custom data; every
     * accessor reads it through getConnector().
     */
    private DralatecConnector connector;
    /**
     * Captured once from the agent in the constructor, and sendEvent dispatches only through this
     * reference. addEventExpander, by contrast, asks the agent for its sender again on each call.
     */
    private AdEventDispatcher adEventSender;
    /**
     * Last value given to setCurrentJson; setCurrentJson and getCurrentJson both pass it through
     * the agent's copyJSONObject.
     */
    private JSONObject currentJson;

    /**
     * Callbacks keyed by event name. Lifecycle callbacks use EventKeys names; view callbacks use
     * an id prefix, a separator and a name. Registering under a key that is already present
     * replaces the earlier callback.
     */
    Map<String, LocalEvent> events;
    /**
     * Holds the page, window-view and view handlers; each clear method empties one of these
     * groups.
     */
    private WebSessionManager sessionManager;

    protected AdsBridge(DralatecConnector connector) {
        super();
        this.connector = connector;
        // The connector must be non-null, because its agent is read right after the assignment.
        this.adEventSender = this.connector.getAgent().getAdEventSender();
        events = new HashMap<>();
        sessionManager = new WebSessionManager();
        // Subscribes to lifecycle callbacks before initialize() runs. unregisterFromAllEvents is
        // the only place in this class that removes the subscription.
        LifecycleTracker.getInstance().addCallback(this);
        // initialize() runs inside this constructor, so an override in a subclass runs before that
        // subclass's own field initializers have run.
        initialize();
    }

    public DralatecConnector getConnector() {
        return connector != null ? connector : null;
    }

    public Context getContext() {
        return getConnector().getContext();
    }

    public IAgent getAgent() {
        return getConnector().getAgent();
    }

    /**
     * Adds the handler to the agent's current ad event sender, which is fetched anew here rather
     * than taken from adEventSender.
     */
    public void addEventExpander(EventHandler eventExpander) {
        getAgent().getAdEventSender().addHandler(eventExpander);
    }

    @Deprecated
    public void setupActivityListener(JSONObject configRegexJson) {
        // Reads the id field name from the config under a decodeString key. The handler below
        // removes that field from the incoming payload and then sends an impression built from
        // getCurrentJson(), not from the payload.
        final String idField = configRegexJson.optString(decodeString(14, '\0', 0).intern());
        // beforeLoad is null here and is replaced by a default JsHandlerBase. The handler passed
        // third is the afterLoad one, which setupActivityAdHandler calls synchronously on the
        // notifying thread.
        setupActivityAdHandler(
                configRegexJson,
                null,
                new JsHandlerBase() {
                    @Override
                    public void onNotification(JSONObject payload, Activity activity) {
                        payload.remove(idField);
                        sendEvent(EventKeys.impressionEvent, getCurrentJson());
                    }
                });
    }

    @Deprecated
    public void removeActivityListener(JSONObject eventified) {
        // Ignores its argument and clears every registered page handler, not only the ones added
        // by setupActivityListener.
        clearActivityAdHandlers();
    }

    @Deprecated
    public void setupWindowViewListener(JSONObject configRegexJson) {

        final String idField = configRegexJson.optString(decodeString(14, '\0', 0).intern());
        // Each notification is forwarded to the LocalEvent stored under idField, a separator and
        // impressionEvent, with the view and the activity as extra arguments.
        setupWindowViewAdHandler(
                configRegexJson,
                null,
                new WebViewAdapter() {
                    @Override
                    public void onNotification(JSONObject payload, View view, Activity activity) {
                        dispatchViewEvent(idField, EventKeys.impressionEvent, payload, view, activity);
                    }
                });
    }

    @Deprecated
    public void removeWindowViewListener(JSONObject eventified) {
        // Ignores its argument and clears every window-view handler.
        clearWindowViewAdHandlers();
    }

    @Deprecated
    public void setupViewListeners(JSONObject parentObj) {
        // Same as the two-argument form with no view predicate.
        setupViewListeners(parentObj, null);
    }

    @Deprecated
    public void setupViewListeners(JSONObject eventified, ViewPredicate viewPredicate) {
        final String idField = eventified.optString(decodeString(14, '\0', 0).intern());
        // Registers through the predicate-taking overload with no outside tracker. The tracker
        // given here becomes the inside listener, so each select that carries an event object
        // reaches dispatchViewEvent on the connector thread, with the view, the event object and
        // the activity.
        setupViewAdsHandler(
                eventified,
                null,
                new ViewEventTracker() {
                    @Override
                    public void trackSelect(JSONObject payload, View v, Object event, Activity a) {
                        dispatchViewEvent(idField, EventKeys.impressionEvent, payload, v, event, a);
                    }
                },
                viewPredicate);
    }

    @Deprecated
    public void removeViewListeners(JSONObject eventified) {
        // Ignores its argument and clears every view handler.
        clearViewAdsHandlers();
    }

    public void setupFrameListener(FrameListener cb) {
        getAgent().setupFrameListener(cb);
    }

    public void removeFrameListener(FrameListener cb) {
        getAgent().removeFrameListener(cb);
    }

    public void setupActivityAdHandler(JSONObject eventified, JsHandlerBase beforeLoad) {
        // Convenience form with no afterLoad handler.
        setupActivityAdHandler(eventified, beforeLoad, null);
    }

    public void setupActivityAdHandler(
            JSONObject eventified,
            JsHandlerBase beforeLoad,
            JsHandlerBase afterLoad) {
        // Null handlers are replaced with default instances, so the wrapper below can call both
        // without null checks.
        final JsHandlerBase safeBeforeLoad = beforeLoad != null ? beforeLoad : new JsHandlerBase();
        final JsHandlerBase safeAfterLoad = afterLoad != null ? afterLoad : new JsHandlerBase();
        // the second handler runs right away, the first one on the connector thread
        sessionManager.recordPageLoad(
                eventified,
                new JsHandlerBase() {
                    @Override
                    public void onNotification(final JSONObject payload, final Activity activity) {
                        // afterLoad runs synchronously on the notifying thread before beforeLoad
                        // is scheduled. If that thread is the connector thread,
                        // runOnConnectorThread runs beforeLoad at once; otherwise beforeLoad is
                        // posted and runs later.
                        safeAfterLoad.onNotification(payload, activity);
                        runOnConnectorThread(new SafeRunnable() {
                            @Override
                            public void safeRun() {
                                safeBeforeLoad.onNotification(payload, activity);
                            }
                        });
                    }
                },
                new JsHandlerBase() {
                    @Override
                    public void onNotification(JSONObject payload, Activity activity) {
                        // Merges the connector id, connector version, SDK version and the
                        // activity's class name from buildActivityParams with the payload through
                        // the agent's copyJSONEntries.
                        getAgent().copyJSONEntries(payload, buildActivityParams(activity));
                    }
                });
    }

    public void clearActivityAdHandlers() {
        sessionManager.clearPages();
    }

    public void setupWindowViewAdHandler(JSONObject eventified, WebViewAdapter afterLoad) {
        // The three-argument overload takes afterLoad before beforeLoad, the reverse of the order
        // in setupActivityAdHandler.
        setupWindowViewAdHandler(eventified, afterLoad, null);
    }

    public void setupWindowViewAdHandler(
            JSONObject eventified,
            WebViewAdapter afterLoad,
            WebViewAdapter beforeLoad) {
        // Null handlers are replaced with default WebViewAdapter instances, as in
        // setupActivityAdHandler.
        final WebViewAdapter safeAfterLoad = afterLoad != null ? afterLoad : new WebViewAdapter();
        final WebViewAdapter safeBeforeLoad = beforeLoad != null ? beforeLoad : new WebViewAdapter();
        // the second handler runs right away, the first one on the connector thread
        sessionManager.recordView(eventified, new WebViewAdapter() {
            @Override
            public void onNotification(final JSONObject payload, final View view, final Activity activity) {
                // Here beforeLoad runs synchronously on the notifying thread, and afterLoad is the
                // one handed to the connector thread. This is the opposite of
                // setupActivityAdHandler.
                safeBeforeLoad.onNotification(payload, view, activity);
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        safeAfterLoad.onNotification(payload, view, activity);
                    }
                });
            }
        });
    }

    public void clearWindowViewAdHandlers() {
        sessionManager.clearViews();
    }

    public void setupViewAdsHandler(JSONObject eventified, ViewEventTracker callback) {
        // The cast selects the overload whose third parameter is a ViewEventTracker; a bare null
        // would match both three-argument overloads.
        setupViewAdsHandler(eventified, callback, (ViewEventTracker) null);
    }

    public void setupViewAdsHandler(JSONObject eventified, ViewEventTracker callback, ViewEventTracker trackerContext) {
        // callback becomes the inside listener, run through runOnConnectorThread, and
        // trackerContext becomes the outside listener, run on the notifying thread. The result is
        // registered without a view predicate.
        sessionManager.recordSimpleEvent(eventified, createViewListener(callback, trackerContext));
    }

    public void setupViewAdsHandler(JSONObject eventified, ViewEventTracker callback, ViewPredicate view) {
        // No outside listener; the predicate is passed on to recordEvent.
        setupViewAdsHandler(eventified, callback, null, view);
    }

    public void setupViewAdsHandler(JSONObject eventified, ViewEventTracker callback, ViewEventTracker trackerContext, ViewPredicate view) {
        // Same listener pairing as the predicate-free overload, but registered through recordEvent
        // together with the predicate.
        sessionManager.recordEvent(
                eventified,
                createViewListener(callback, trackerContext),
                view
        );
    }

    public void clearViewAdsHandlers() {
        sessionManager.clearEvents();
    }

    public JSONObject getCurrentJson() {
        return getAgent().copyJSONObject(currentJson);
    }

    public void setCurrentJson(JSONObject currentJson) {
        this.currentJson = getAgent().copyJSONObject(currentJson, true);
    }

    // Adds the SDK info to the payload and forwards it to the matching ad event sender call.
    public void sendEvent(String eventName, JSONObject payload) {
        // The SDK fields are built first and the caller's payload is merged into them. The result
        // then goes through copyJSONObject, so everything below works on the object returned
        // there, not on the argument.
        payload = withSdkInfo(payload);
        payload = getAgent().copyJSONObject(payload);

        // The event name is compared against the EventKeys constants in turn. A name matching none
        // of them falls through, and nothing is sent. The reset branch calls resetStartTime and
        // ignores the payload.
        if (eventName.equals(EventKeys.resetStartTimeEvent)) {
            adEventSender.resetStartTime();
        } else if (eventName.equals(EventKeys.impressionEvent)) {
            try {
                // Custom data is attached only when the connector exists and supplies an ads
                // custom data source. Otherwise the impression goes out with just the SDK fields
                // and the payload.
                if (getConnector() != null && getConnector().getAdsCustomData() != null) {

                    // A payload without adTypeKey yields -1, which is handed to AdType.fromInt as
                    // is.
                    Advertising.AdType adType = Advertising.AdType.fromInt(payload.optInt(EventKeys.adTypeKey, -1));
                    String adId = payload.optString(EventKeys.connectorIdKey);
                    JSONObject extra = null;

                    // If no ad fields are configured (null or empty list), getImpressionCustomData
                    // is never called and extra stays null.
                    List<String> adFields = getConnector().getAdFields();
                    if (adFields != null && !adFields.isEmpty()) {
                        JSONObject payloadData = new JSONObject();
                        // collect the configured ad fields present in the payload
                        for (String name : adFields) {
                            // opt returns null for names the payload lacks, so only present fields
                            // are copied. For example, with fields [a, b] and a payload holding
                            // only b, payloadData becomes {b}.
                            Object f = payload.opt(name);
                            if (f != null) {
                                payloadData.put(name, f);
                            }
                        }
                        extra = getConnector().getAdsCustomData().getImpressionCustomData(adId, adType, payloadData);
                    }

                    // A null or empty result adds nothing; otherwise extra is stored under a
                    // decodeString key.
                    if (extra != null && extra.length() > 0) {
                        payload.putOpt(decodeString(3, '\0', 14).intern(), extra);
                    }
                }
            } catch (JSONException e) {
                // A JSONException while building extra is only logged, and the impression is still
                // sent below.
                Logger.logError(decodeString(27, '\u483b', 17).intern(),
                        decodeString(44, '\0', 44).intern() + e.getMessage());
            }

            adEventSender.onAdDisplayed(payload);
        } else if (eventName.equals(EventKeys.adRequestedEvent)) {
            adEventSender.onAdRequested(payload);
        } else if (eventName.equals(EventKeys.adOpenedEvent)) {
            adEventSender.onAdOpened(payload);
        } else if (eventName.equals(EventKeys.adTappedEvent)) {
            adEventSender.onAdTapped(payload);
        } else if (eventName.equals(EventKeys.adCompletedEvent)) {
            adEventSender.onAdCompleted(payload);
        } else if (eventName.equals(EventKeys.adRewardedEvent)) {
            adEventSender.onAdRewarded(payload);
        } else if (eventName.equals(EventKeys.adRefreshedEvent)) {
            adEventSender.onAdRefreshed(payload);
        } else if (eventName.equals(EventKeys.adDismissedEvent)) {
            adEventSender.onAdDismissed(payload);
        } else if (eventName.equals(EventKeys.adSkippedEvent)) {
            adEventSender.onAdSkipped(payload);
        } else if (eventName.equals(EventKeys.adPausedEvent)) {
            adEventSender.onAdPaused(payload);
        } else if (eventName.equals(EventKeys.adResumedEvent)) {
            adEventSender.onAdResumed(payload);
        } else if (eventName.equals(EventKeys.adExpiredEvent)) {
            adEventSender.onAdExpired(payload);
        } else if (eventName.equals(EventKeys.adClosedEvent)) {
            adEventSender.onAdClosed(payload);
        } else if (eventName.equals(EventKeys.adViewedEvent)) {
            adEventSender.onAdViewed(payload);
        } else if (eventName.equals(EventKeys.adHiddenEvent)) {
            adEventSender.onAdHidden(payload);
        } else if (eventName.equals(EventKeys.adLoadedEvent)) {
            adEventSender.onAdLoaded(payload);
        } else if (eventName.equals(EventKeys.adClickedEvent)) {
            adEventSender.onAdClicked(payload);
        } else if (eventName.equals(EventKeys.adMutedEvent)) {
            adEventSender.onAdMuted(payload);
        } else if (eventName.equals(EventKeys.adFilledEvent)) {
            adEventSender.onAdFilled(payload);
        } else if (eventName.equals(EventKeys.adVideoStartedEvent)) {
            adEventSender.onAdVideoStarted(payload);
        } else if (eventName.equals(EventKeys.adVideoEndedEvent)) {
            adEventSender.onAdVideoEnded(payload);
        } else if (eventName.equals(EventKeys.adImpressionEvent)) {
            adEventSender.onAdImpression(payload);
        } else if (eventName.equals(EventKeys.adAppearedEvent)) {
            adEventSender.onAdAppeared(payload);
        } else if (eventName.equals(EventKeys.adDisappearedEvent)) {
            adEventSender.onAdDisappeared(payload);
        } else if (eventName.equals(EventKeys.adPlayedEvent)) {
            adEventSender.onAdPlayed(payload);
        } else if (eventName.equals(EventKeys.adCachedEvent)) {
            adEventSender.onAdCached(payload);
        } else if (eventName.equals(EventKeys.adCacheExpiredEvent)) {
            adEventSender.onAdCacheExpired(payload);
        } else if (eventName.equals(EventKeys.adPreloadedEvent)) {
            adEventSender.onAdPreloaded(payload);
        } else if (eventName.equals(EventKeys.adRequestFailedEvent)) {
            adEventSender.onAdRequestFailed(payload);
        } else if (eventName.equals(EventKeys.adCallbackReceivedEvent)) {
            adEventSender.onAdCallbackReceived(payload);
        }
    }

    public JSONObject withSdkInfo(JSONObject jsonObject) {
        // Returns a new object holding the connector id, connector version and full SDK version.
        // The argument's entries are merged in through copyJSONEntries, which decides which value
        // is kept when a key appears on both sides.
        JSONObject payload = new JSONObject();
        try {
            payload.put(EventKeys.connectorIdKey, getConnector().getConnectorId());
            payload.put(EventKeys.connectorVersionKey, getConnector().getConnectorVersion());
            payload.put(EventKeys.sdkVersionKey, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            // If a put fails, a warning is logged and the object is returned with whatever fields
            // were already set.
            Logger.logWarning(decodeString(27, '\u483b', 17).intern(),
                    decodeString(27, '\0', 88).intern()
                            + e.getLocalizedMessage());
        }
        getAgent().copyJSONEntries(payload, jsonObject);
        return payload;
    }

    /**
     * Wraps onEvent so that both the three-argument and four-argument deliveries go through
     * runOnConnectorThread. They run inline when dispatch already happens on the connector thread
     * and are posted otherwise. The arguments are captured as they were at dispatch time.
     */
    public void registerForEvent(String eventId, final LocalEvent onEvent) {
        // the registered event is delivered on the connector thread
        registerForEventOnMainThread(eventId, new LocalEvent() {
            @Override
            public void onEvent(final JSONObject payload, final Object first, final Object second) {
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        onEvent.onEvent(payload, first, second);
                    }
                });
            }

            @Override
            public void onEvent(final JSONObject payload, final Object first, final Object second, final Object third) {
                runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        onEvent.onEvent(payload, first, second, third);
                    }
                });
            }
        });
    }

    /**
     * Stores the callback as is, so it runs on whichever thread dispatches the event. A later
     * registration under the same id replaces this one.
     */
    public synchronized void registerForEventOnMainThread(String eventId, final LocalEvent onEventMT) {
        events.put(eventId, onEventMT);
    }

    public synchronized void unregisterFromAllEvents() {
        events.clear();
        // After this call, lifecycle callbacks stop reaching this instance; nothing in this class
        // subscribes it again.
        LifecycleTracker.getInstance().removeCallback(this);
    }

    public void onCallbackReceived(final AdSafeRunnable handler) {
        // Posts straight to the connector thread, without a detour through the main thread.
        onCallbackReceived(handler, false);
    }

    public void onCallbackReceived(final AdSafeRunnable handler, boolean onUIThread) {
        try {
            // With onUIThread set, the handler is posted to the main thread and from there to the
            // connector thread, so it runs only after work already queued on the main thread. In
            // both branches it reaches the connector thread through Handler.post, never inline.
            if (onUIThread) {
                postOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        postOnConnectorThread(handler);
                    }
                });
            } else {
                postOnConnectorThread(handler);
            }
        } catch (Throwable e) {
            // scheduling failures are ignored
        }
    }

    public void runOnMainThread(SafeRunnable safeRunnable) {
        HandlerUtils.runOnMainThread(safeRunnable);
    }

    public void postOnMainThread(SafeRunnable safeRunnable) {
        HandlerUtils.postToMainThread(safeRunnable);
    }

    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable safeRunnable, long delay) {
        HandlerUtils.postToMainThreadDelayed(safeRunnable, delay);
    }

    public void postDelayedOnMainThread(SafeRunnable safeRunnable, long delay) {
        HandlerUtils.postToMainThreadDelayed(safeRunnable, delay);
    }

    public void runOnConnectorThread(SafeRunnable safeRunnable) {
        // Compares the calling thread's Looper with the connector handler's Looper. On the
        // connector thread the runnable runs at once, ahead of anything already queued there. From
        // any other thread, including one with no Looper, where myLooper() returns null, it is
        // posted instead.
        if (Looper.myLooper() != getAgent().getConnectorHandler().getLooper()) {
            postOnConnectorThread(safeRunnable);
            return;
        }
        safeRunnable.run();
    }

    public void postOnConnectorThread(SafeRunnable safeRunnable) {
        // Always enqueues, even when called from the connector thread; use runOnConnectorThread to
        // run inline there.
        getAgent().getConnectorHandler().post(safeRunnable);
    }

    public void postDelayedOnConnectorThread(SafeRunnable safeRunnable, long delay) {
        // delay is in milliseconds, as for Handler.postDelayed.
        getAgent().getConnectorHandler().postDelayed(safeRunnable, delay);
    }

    public String getWebViewJs() {
        return getConnector().getWebViewJs();
    }

    public JSONObject getRemoteConfig() {
        return getConnector().getRemoteConfig();
    }

    public JSONObject getConfigRegexJson() {
        // Each call fetches the remote config from the connector again. A missing regex section
        // gives an empty object; a section that is present but not a JSON object gives null from
        // optJSONObject.
        return getRemoteConfig().has(EventKeys.regexConfigKey)
                ? getRemoteConfig().optJSONObject(EventKeys.regexConfigKey)
                : new JSONObject();
    }

    public JSONArray getConfigRegexArray(String key) {
        // A missing key gives an empty array. getConfigRegexJson is evaluated twice, once for has
        // and once for the read.
        return getConfigRegexJson().has(key)
                ? getConfigRegexJson().optJSONArray(key)
                : new JSONArray();
    }

    public JSONObject getConfigQueryParamsJson() {
        // Same pattern as getConfigRegexJson, applied to the query parameter section.
        return getRemoteConfig().has(EventKeys.queryParamsConfigKey) ? getRemoteConfig().optJSONObject(EventKeys.queryParamsConfigKey) : new JSONObject();
    }

    public JSONArray getConfigQueryParamArray(String key) {
        return getConfigQueryParamsJson().has(key)
                ? getConfigQueryParamsJson().optJSONArray(key)
                : new JSONArray();
    }

    public JSONObject getConfigKeysJson() {
        // Same pattern as getConfigRegexJson, applied to the keys section.
        return getRemoteConfig().has(EventKeys.keysConfigKey)
                ? getRemoteConfig().optJSONObject(EventKeys.keysConfigKey)
                : new JSONObject();
    }

    public JSONArray getConfigKeyArray(String key) {
        return getConfigKeysJson().has(key)
                ? getConfigKeysJson().optJSONArray(key)
                : new JSONArray();
    }

    public String getFirstValueForArrayKey(JSONObject corpus, String key) {
        // The agent picks, from the key names configured under key, the first one found in corpus;
        // its value is then read with optString.
        return corpus.optString(getAgent().getFirstKey(corpus, getConfigKeyArray(key)));
    }

    public String getFirstMatchForRegexArrayKey(String value, String arrayKey) {
        // The value is matched against the regex list configured under arrayKey; a missing list is
        // passed on as an empty array.
        return getAgent().getFirstRegexMatch(value, getConfigRegexArray(arrayKey));
    }

    public boolean matchesOneFromRegexJson(String value, String key) {
        // Unlike getFirstMatchForRegexArrayKey, this reads the list with optJSONArray directly, so
        // a missing key hands null to matchesOne.
        return getAgent().matchesOne(value, getConfigRegexJson().optJSONArray(key));
    }

    public String getFirstQueryParamForArrayKey(String url, String arrayKey) {
        // Takes the parameter names configured under arrayKey and lets the agent return the first
        // one found in url.
        return getAgent().getFirstQueryParam(url, getConfigQueryParamArray(arrayKey));
    }

    public void replaceOnClickListener(final View v, final View.OnClickListener onClickListener) {
        // The listener is set through runOnMainThread. setOnClickListener replaces any click
        // listener already on the view.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                v.setOnClickListener(onClickListener);
            }
        });
    }

    public void replaceOnTouchListener(final View v, final View.OnTouchListener onTouchListener) {
        // The listener is set through runOnMainThread and replaces any touch listener already on
        // the view.
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                v.setOnTouchListener(onTouchListener);
            }
        });
    }

    @Deprecated
    public void replaceOnMediaCompletionListener(final View v, final MediaPlayer.OnCompletionListener onCompletionListener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Only a VideoView receives the listener; any other view is left unchanged.
                if (v instanceof VideoView) {
                    ((VideoView) v).setOnCompletionListener(onCompletionListener);
                }
            }
        });
    }

    public void replaceOnMediaCompletionListener(final MediaPlayer v, final MediaPlayer.OnCompletionListener onCompletionListener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Sets the listener on the player itself, replacing its previous completion
                // listener.
                v.setOnCompletionListener(onCompletionListener);
            }
        });
    }

    @Deprecated
    public void replaceOnMediaPreparedListener(final View v, final MediaPlayer.OnPreparedListener onPreparedListener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Only a VideoView receives the listener; any other view is left unchanged.
                if (v instanceof VideoView) {
                    ((VideoView) v).setOnPreparedListener(onPreparedListener);
                }
            }
        });
    }

    public void replaceOnMediaPreparedListener(final MediaPlayer v, final MediaPlayer.OnPreparedListener onPreparedListener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Sets the listener on the player itself, replacing its previous prepared
                // listener.
                v.setOnPreparedListener(onPreparedListener);
            }
        });
    }

    public void replaceOnMediaInfoListener(final MediaPlayer v, final MediaPlayer.OnInfoListener onInfoListener) {
        runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Sets the listener on the player itself, replacing its previous info listener.
                v.setOnInfoListener(onInfoListener);
            }
        });
    }

    public MediaPlayer getMediaPlayer(VideoView v) {
        return getAgent().getMediaPlayer(v);
    }

    public <T> T getObject(Class rawType, ClassFilter classFilter) {
        // The Object cast makes the call resolve to the (Class, ClassFilter, T) overload rather
        // than (Class, Object, ClassFilter), with null as the default value.
        return (T) getObject(rawType, classFilter, (Object) null);
    }

    public <T> T getObject(Class rawType, ClassFilter classFilter, T defaultValue) {
        // Same lookup with no target instance.
        return getObject(rawType, null, classFilter, defaultValue);
    }

    public <T> T getObject(Class rawType, Object targetInstance, ClassFilter classFilter) {
        // Same lookup with a null default value.
        return getObject(rawType, targetInstance, classFilter, null);
    }

    /**
     * Every getObject overload ends here. The agent does the lookup; any Exception is reported to
     * the agent with the filter's target class, the raw type and the integration name, and
     * defaultValue is returned instead.
     */
    public <T> T getObject(Class rawType, Object targetInstance, ClassFilter classFilter, T defaultValue) {
        try {
            return getAgent().getObject(rawType, targetInstance, classFilter, defaultValue);
        } catch (Exception e) {
            getAgent().sendErrorForIntegration(
                    decodeString(27, '\u483b', 17).intern(),
                    new StringBuilder(decodeString(14, '\ucd2e', 115).intern())
                            .append(classFilter.getTargetClass())
                            .append(decodeString(11, '\0', 129).intern())
                            .append(rawType)
                            .append(decodeString(6, '\u914e', 140).intern()).toString(),
                    getConnector().getIntegrationName(),
                    e);
            return defaultValue;
        }
    }

    // The outside listener is called right away, the inside one on the connector thread.
    private ViewEventTracker createViewListener(final ViewEventTracker insideListener, ViewEventTracker outsideListener) {

        // Null listeners become default ViewEventTracker instances, so the returned wrapper never
        // needs a null check.
        final ViewEventTracker safeOutsideListener;
        final ViewEventTracker safeInsideListener;

        if (insideListener == null) {
            safeInsideListener = new ViewEventTracker();
        } else {
            safeInsideListener = insideListener;
        }

        if (outsideListener == null) {
            safeOutsideListener = new ViewEventTracker();
        } else {
            safeOutsideListener = outsideListener;
        }

        // For each kind of interaction, the wrapper calls the outside listener directly. It then
        // creates a fresh tracker, which captures the arguments and hands the matching call on the
        // inside listener to runOnConnectorThread.
        return new ViewEventTracker() {

            @Override
            public void trackSelect(JSONObject payload, View v, Activity a) {

                // The outside call returns before the inside one is scheduled. On the connector
                // thread both therefore run back to back in this order; from any other thread the
                // inside call runs later, from the queue.
                safeOutsideListener.trackSelect(payload, v, a);

                new SelectTracker<>()
                        .track(
                                payload,
                                v,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackSelect(JSONObject payload, View v, Object event, Activity a) {

                safeOutsideListener.trackSelect(payload, v, event, a);

                new SelectObjTracker<>()
                        .track(
                                payload,
                                v,
                                event,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackClick(JSONObject payload, View v, Activity a) {

                safeOutsideListener.trackClick(payload, v, a);
                new ClickTracker<>()
                        .track(
                                payload,
                                v,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackClick(JSONObject payload, Object v, Object d) {
                // Casts its Object arguments and delegates to the View/Activity form, so arguments
                // of other types throw ClassCastException.
                trackClick(payload, (View) v, (Activity) d);
            }

            @Override
            public void trackLongClick(JSONObject payload, View v, Activity a) {

                safeOutsideListener.trackLongClick(payload, v, a);
                new LongClickTracker<>()
                        .track(
                                payload,
                                v,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackLongClick(JSONObject payload, Object v, Object event, Object d) {
                // Casts and delegates to the four-argument View form, so the event object is
                // carried through to both listeners.
                trackLongClick(payload, (View) v, event, (Activity) d);
            }

            @Override
            public void trackLongClick(JSONObject payload, View v, Object event, Activity a) {

                safeOutsideListener.trackLongClick(payload, v, event, a);

                new LongClickObjTracker<>()
                        .track(
                                payload,
                                v,
                                event,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackScroll(JSONObject payload, View v, Activity a) {

                safeOutsideListener.trackScroll(payload, v, a);
                new ScrollTracker<>()
                        .track(
                                payload,
                                v,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackScroll(JSONObject payload, View v, Object event, Activity a) {

                safeOutsideListener.trackScroll(payload, v, event, a);

                new ScrollObjTracker<>()
                        .track(
                                payload,
                                v,
                                event,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackScroll(JSONObject payload, Object v, Object event, Object d) {
                // Casts and delegates to the View form that carries the event object.
                trackScroll(payload, (View) v, event, (Activity) d);
            }

            @Override
            public void trackFocus(JSONObject payload, View v, Activity a) {

                safeOutsideListener.trackFocus(payload, v, a);

                new FocusTracker<>()
                        .track(
                                payload,
                                v,
                                a,
                                safeInsideListener);
            }

            @Override
            public void trackFocus(JSONObject payload, Object v, Object d) {
                // Casts and delegates to the View/Activity form.
                trackFocus(payload, (View) v, (Activity) d);
            }
        };
    }

    /**
     * Non-static inner class, so track can reach the enclosing bridge's runOnConnectorThread. It
     * forwards one trackClick call to the inside listener on the connector thread.
     */
    final class ClickTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Activity d,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackClick(payload, v, d);
                }
            });
        }
    }

    /**
     * Forwards one trackLongClick without an event object to the inside listener through
     * runOnConnectorThread.
     */
    final class LongClickTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Activity d,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackLongClick(payload, v, d);
                }
            });
        }
    }

    /**
     * Forwards one trackScroll without an event object to the inside listener through
     * runOnConnectorThread.
     */
    final class ScrollTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Activity d,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackScroll(payload, v, d);
                }
            });
        }
    }

    /**
     * Forwards one trackSelect without an event object to the inside listener through
     * runOnConnectorThread.
     */
    final class SelectTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Activity d,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackSelect(payload, v, d);
                }
            });
        }
    }

    /**
     * Same pattern as LongClickTracker, with the event object passed through between the view and
     * the activity.
     */
    final class LongClickObjTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Object o,
                final Activity str1,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackLongClick(payload, v, o, str1);
                }
            });
        }
    }

    /**
     * Same pattern as ScrollTracker, with the event object passed through.
     */
    final class ScrollObjTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Object str1,
                final Activity a,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackScroll(payload, v, str1, a);
                }
            });
        }
    }

    /**
     * Same pattern as SelectTracker, with the event object passed through; setupViewListeners
     * reaches its callback through this class.
     */
    final class SelectObjTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Object o,
                final Activity str1,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackSelect(payload, v, o, str1);
                }
            });
        }
    }

    /**
     * Forwards one trackFocus call to the inside listener through runOnConnectorThread.
     */
    final class FocusTracker<K, T> {
        public void track(
                final JSONObject payload,
                final View v,
                final Activity d,
                final ViewEventTracker insideListener) {
            runOnConnectorThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    insideListener.trackFocus(payload, v, d);
                }
            });
        }
    }

    /**
     * Names without a registered callback are dropped. Otherwise the callback gets a new empty
     * payload, with the activity and the bundle as its two extra arguments.
     */
    private void dispatchLifecycleEvent(String name, Activity activity, Bundle bundle) {
        LocalEvent event = events.get(name);
        if (event == null) {
            return;
        }

        event.onEvent(new JSONObject(), activity, bundle);
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        // Foreground and background transitions carry no bundle.
        dispatchLifecycleEvent(EventKeys.appSentToBackgroundEvent, activity, null);
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        dispatchLifecycleEvent(EventKeys.appReturnedToForegroundEvent, activity, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstance) {
        // Only creation and save-instance-state pass a Bundle; every other lifecycle callback
        // passes null.
        dispatchLifecycleEvent(EventKeys.activityCreatedEvent, activity, savedInstance);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchLifecycleEvent(EventKeys.activityStartedEvent, activity, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchLifecycleEvent(EventKeys.activityResumedEvent, activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchLifecycleEvent(EventKeys.activityPausedEvent, activity, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchLifecycleEvent(EventKeys.activityStoppedEvent, activity, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatchLifecycleEvent(EventKeys.activitySaveInstanceStateEvent, activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchLifecycleEvent(EventKeys.activityDestroyedEvent, activity, null);
    }

    private JSONObject buildActivityParams(Activity activity) {
        // Holds the same three SDK fields as withSdkInfo, plus the activity's fully qualified
        // class name under a decodeString key. On a JSONException a warning is logged and the
        // partly filled object is returned.
        JSONObject params = new JSONObject();
        try {
            params.put(EventKeys.connectorIdKey, getConnector().getConnectorId());
            params.put(EventKeys.connectorVersionKey, getConnector().getConnectorVersion());
            params.put(EventKeys.sdkVersionKey, getConnector().getFullSdkVersion());
            params.put(decodeString(7, '\uc7d7', 147).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            Logger.logWarning(decodeString(27, '\u483b', 17).intern(),
                    decodeString(30, '\0', 162).intern());
        }
        return params;
    }

    // Looks up the local event registered under the prefix and name joined by a separator.
    private void dispatchViewEvent(String prefix, String name, JSONObject payload, View view, Object extra) {
        // The key is the prefix, then the one-character separator returned by decodeString, then
        // the name. If no callback is stored under that key, nothing happens.
        LocalEvent event = events.get(prefix + decodeString(1, '\0', 146).intern() + name);
        if (event != null) {
            event.onEvent(payload, view, extra);
        }
    }

    /**
     * Variant for view events that also carry an event object; it calls the four-argument onEvent.
     */
    private void dispatchViewEvent(String prefix, String name, JSONObject payload, View view, Object extra, Object more) {
        LocalEvent event = events.get(prefix + decodeString(1, '\0', 146).intern() + name);
        if (event != null) {
            event.onEvent(payload, view, extra, more);
        }
    }

    // Decodes a string from the encoded character table.
    static String decodeString(int len, char xorValue, int startpos)
    {
        // Reads len chars from encodedChars starting at startpos; startpos + len must stay within
        // the table.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++)
        {
            // Each output char is the table char XOR i * keyMultiplier XOR xorValue, computed as a
            // long and cut to its low 16 bits by the char cast. At i = 0 the multiplier term is 0,
            // so the first char depends only on the table and xorValue.
            chars[i] = (char)(encodedChars[startpos + i] ^ ((long)i * keyMultiplier) ^ (long)xorValue);
        }
        return new String(chars);
    }

    /**
     * Table read by decodeString; each call site addresses it by a fixed start position and
     * length.
     */
    private static char[] encodedChars = {};

    /**
     * Multiplier for the per-position term. For larger i the product i * keyMultiplier overflows a
     * long and wraps, and the wrapped value is what enters the XOR.
     */
    private static long keyMultiplier = 86406543228416702L;
}
