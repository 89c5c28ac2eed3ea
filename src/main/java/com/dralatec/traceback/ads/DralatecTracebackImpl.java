/*
 * Implements the SDK's public entry point as one instance per process. Each initialize overload
 * checks its arguments on the caller's thread, marks init as started and posts a background task
 * ($2) that builds the cache, config, event sink, session and ad manager, then marks the instance
 * initialized. Later calls for user ids, tags, purchases and ad events check the shutdown and
 * initialized flags, then forward to the event sink or to reporters built on first use. Init
 * results reach the registered listeners through runnables passed to HandlerUtils.runOnMainThread,
 * and the success/failure and config listeners are cleared after their first delivery. The inner
 * classes adapt callbacks from the cache, config, event sink and ad manager back onto this
 * instance's fields.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.LocalEventManager;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecInitListener;
import com.dralatec.traceback.DralatecLogLevel;
import com.dralatec.traceback.DralatecSdkConfigListener;
import com.dralatec.traceback.DralatecSdkInitError;
import com.dralatec.traceback.DralatecSdkInitListener;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.UidReadyCallback;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.dralatec.traceback.SafeRunnable;

public class DralatecTracebackImpl extends DralatecTraceback {

    /**
     * Character table that decode reads by offset and length; the static initializer fills it,
     * together with decodeKey, before any method can log.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * The single instance, created lazily by getInstance under the class lock.
     */
    private static DralatecTracebackImpl instance = null;

    static {
        // Runs when the class loads, so every decode call made by instance methods finds the table
        // already filled.
        loadEncodedChars();
    }

    /**
     * initialized becomes true only at the end of a successful background init, while initStarted
     * is set on the caller's thread before that task is posted; a second initialize is therefore
     * rejected even while the first is still running.
     */
    private boolean initialized;
    private boolean initStarted;
    /**
     * Set to true by cleanUp; nothing in this class sets it back, so because the instance is a
     * singleton a shut-down SDK stays rejected for the rest of the process.
     */
    private boolean shutdown;
    private boolean testMode;
    private boolean configured;
    private boolean trackingEnabled;
    private DralatecLogLevel logLevel;
    /**
     * Read by canSendLiveEvents; startSdk assigns it before any of its argument checks, so even a
     * rejected initialize call leaves the config's value here.
     */
    private boolean liveEventsLogEnabled;
    /**
     * Both reporters are built on first use from the ad manager's event sender and then reused.
     */
    private EventReporter crossPromoListener;
    private EventLogger eventLogger;
    /**
     * Shared user state (id, consent, country code and flags) that init fills in and that is
     * passed on to Core2, the event sink and the app-info event.
     */
    private SettingsEntry userData;
    AdConfig bridge;
    ConfigLayer session;
    AdManager adsManager;
    EventSink dataStore;
    TracebackReporter analyticsManager;
    KeyValueCache keyValueCache;
    StringTable tagManager;
    AdListener adListener;
    ActivityLifecycleEvent localListener;
    ConnectorStatusListener connectorStatusListener;
    DralatecInitListener initListener;
    DralatecSdkConfigListener sdkConfigListener;
    DralatecSdkInitListener sdkInitListener;
    DralatecAdsCustomData adsCustomData;
    /**
     * Application context assigned by the background init task; it is null before that, which is
     * what getCrossPromoListener checks.
     */
    Context context;
    ContentLoader contentLoader;

    /**
     * The null check and the assignment share the class lock, so two threads calling here at the
     * same time get the same object.
     */
    public static DralatecTracebackImpl getInstance() {
        synchronized (DralatecTracebackImpl.class) {
            if (instance == null) {
                instance = new DralatecTracebackImpl();
            }
        }
        return instance;
    }

    /**
     * Starts with tracking enabled, log level INFO and fresh user, config and tag holders; the
     * managers stay null until the background init task builds them.
     */
    private DralatecTracebackImpl() {
        this.initialized = false;
        this.initStarted = false;
        this.shutdown = false;
        this.testMode = false;
        this.configured = false;
        this.trackingEnabled = true;
        this.logLevel = DralatecLogLevel.INFO;
        this.crossPromoListener = null;
        this.eventLogger = null;
        this.userData = new SettingsEntry();
        this.bridge = new AdConfig();
        this.tagManager = new StringTable();
    }

    @Override
    public void initialize(Application application, String s) {
        // Without an activity, display metrics later come from the application and the event sink
        // is told no activity was given.
        this.initWithConfig(application, null, s, null);
    }

    @Override
    public void initialize(Application application, String s, DralatecConfig dralatecConfig) {
        this.initWithConfig(application, null, s, dralatecConfig);
    }

    @Override
    public void initialize(Activity activity, String s) {
        // Takes the application from the activity, so a non-null activity is required here.
        this.initWithConfig(activity.getApplication(), activity, s, null);
    }

    @Override
    public void initialize(Activity activity, String s, DralatecConfig dralatecConfig) {
        this.initWithConfig(activity.getApplication(), activity, s, dralatecConfig);
    }

    private void initWithConfig(Application application, Activity activity, String userId, DralatecConfig config) {
        // A null config becomes a default-built one, so the getters below never run on null.
        if (config == null) {
            config = new DralatecConfig.Builder().build();
        }
        // Only the first call proceeds; later calls log at debug level and return without calling
        // any listener.
        if (this.isInitStarted()) {
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\u7e37', 9, 41).intern());
            return;
        }
        this.initListener = config.getInitListener();
        this.sdkConfigListener = config.getSdkConfigListener();
        this.sdkInitListener = config.getDralatecSdkInitListener();
        String authUserId = config.getUserId();
        // The flag is the negation of config.isUserIdSet(); startSdk rejects an empty config user
        // id only when this flag is false.
        boolean authUserProvided = !config.isUserIdSet();
        boolean testMode = config.isTestMode();
        boolean collectAdvertisingId = config.isCollectAdvertisingId();
        boolean validateVersions = config.shouldValidateVersions();
        boolean sendAttributionData = config.shouldSendAttributionData();
        boolean loadConnectorsAfterConfig = config.shouldLoadConnectorsAfterConfig();
        boolean liveEventsEnabled = config.isLiveEventsLogEnabled();
        DralatecLogLevel logLevel = config.getLogLevel();
        // The string given to initialize arrives in startSdk as userId and the config's user id as
        // authUserId; the rest keep their config order.
        this.startSdk(
                application,
                activity,
                userId,
                authUserId,
                authUserProvided,
                testMode,
                collectAdvertisingId,
                validateVersions,
                sendAttributionData,
                loadConnectorsAfterConfig,
                liveEventsEnabled,
                logLevel
        );
    }

    @Override
    public synchronized void shutdown() {
        this.cleanUp(false);
    }

    /**
     * Synchronized on this instance like the other accessors, so reads and the reference stay
     * consistent across the caller and init threads.
     */
    final synchronized SettingsEntry getUserData() {
        return this.userData;
    }

    @Override
    public void setUserConsent(boolean isConsentGiven) {
        // There is no shutdown or init check, so consent can be set before initialize and is then
        // part of the user data that init uses.
        this.getUserData().setConsent(isConsentGiven);
    }

    private void startSdk(
            Application application,
            Activity activity,
            String userId,
            String authUserId,
            boolean authUserProvided,
            boolean testMode,
            boolean collectAdvertisingId,
            boolean validateVersions,
            boolean sendAttributionData,
            boolean loadConnectorsAfterConfig,
            boolean liveEventsEnabled,
            DralatecLogLevel logLevel
    ) {
        this.liveEventsLogEnabled = liveEventsEnabled;
        // A shut-down instance reports init finished with false and then a SDK_WAS_SHUTDOWN
        // failure; both runnables go through HandlerUtils.runOnMainThread.
        if (this.isShutdown()) {
            String errMsg = decode('\u3ad4', 50, 48).intern();
            Logger.logError(decode('\u2246', 0, 9).intern(), errMsg);
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, DralatecSdkInitError.SDK_WAS_SHUTDOWN, errMsg));
            return;
        }
        // A repeat after success only reports init finished with false and sends no failure.
        if (this.isInitialized()) {
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\u67c9', 98, 39).intern());
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            return;
        }
        // Example: with isUserIdSet() true the flag is false, so an empty config user id ends here
        // with ILLEGAL_USER_ID; with isUserIdSet() false this check never fails.
        if (TextUtils.isEmpty(authUserId) && !authUserProvided) {
            final String errMsg = decode('\0', 137, 51).intern();
            Logger.logError(decode('\u2246', 0, 9).intern(), errMsg);
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, DralatecSdkInitError.ILLEGAL_USER_ID, errMsg));
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            return;
        }
        // The string passed to initialize must be non-empty, otherwise init fails with
        // ILLEGAL_APP_KEY.
        if (TextUtils.isEmpty(userId)) {
            final String errMsg = decode('\0', 188, 49).intern();
            Logger.logError(decode('\u2246', 0, 9).intern(), errMsg);
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, DralatecSdkInitError.ILLEGAL_APP_KEY, errMsg));
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            return;
        }
        // Set before the background task is posted, so a concurrent initialize sees it and returns
        // early in initWithConfig.
        this.setInitStarted(true);
        // Lifecycle tracking, the frame ticker and the touch overlay start on the caller's thread,
        // before the rest of init runs in the background.
        LifecycleTracker.getInstance().register(application, activity);
        FrameTicker.getInstance().start();
        TouchOverlay.getInstance().attach();
        // Arguments map by position to $2's fields: authUserId to key, userId to userId, testMode
        // to debug, collectAdvertisingId to trackingEnabled, validateVersions to liveEvents,
        // sendAttributionData to autoStart, authUserProvided to useCache and
        // loadConnectorsAfterConfig to adsEnabled.
        HandlerUtils.postToBackground(new DralatecTracebackImpl$2(
                this,
                authUserId,
                logLevel,
                userId,
                application,
                testMode,
                activity,
                collectAdvertisingId,
                validateVersions,
                sendAttributionData,
                authUserProvided,
                loadConnectorsAfterConfig
        ));
    }

    /**
     * Synchronized on this instance; any exception is only logged, so shutdown never throws to its
     * caller.
     */
    private synchronized void cleanUp(boolean isInit) {
        try {
            // A second shutdown only logs an error.
            if (this.isShutdown()) {
                Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 237, 37).intern());
                return;
            }
            // Before init has finished there are no managers to stop, so the call logs an error
            // and leaves shutdown false.
            if (!this.isInitialized()) {
                Logger.logError(decode('\u2246', 0, 9).intern(), decode('\u264e', 274, 60).intern());
                return;
            }

            // With isInit false an event with an empty JSON body is sent while the event sink is
            // still running, since it stops further down.
            if (!isInit) {
                this.dataStore.sendEvent(
                        decode('\ue97c', 334, 11).intern(),
                        new JSONObject()
                );
            }
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\0', 345, 38).intern() + isInit);
            // Set before the components stop, so calls that check isShutdown are rejected while
            // teardown is in progress.
            this.shutdown = true;

            Core2.getInstance().clear();
            LocalBroadcaster.getInstance(context).disable();
            this.adsManager.stop();
            this.analyticsManager.start();
            this.dataStore.stop();

            // The live-event listener exists only if the Core2 ready callback registered it; it is
            // removed from both registries and paused on the current activity, undoing what $4 set
            // up.
            if (localListener != null) {
                LocalEventManager.unregister(context, localListener);
                LifecycleTracker.getInstance().removeCallback(localListener);
                localListener.handlePause(LifecycleTracker.getInstance().getCurrentActivity());
                localListener = null;
            }
        } catch (Exception e) {
            // The exception goes to the detailed logger instead of propagating to the caller.
            TracebackLogger.logErrorDetailed(
                    decode('\u2246', 0, 9).intern(),
                    decode('\u0722', 383, 19).intern(),
                    e,
                    true,
                    false,
                    true
            );
        }
    }

    public final synchronized boolean isShutdown() {
        return this.shutdown;
    }

    @Override
    public void getGAIDWithFallbackAsync(Context context, final UidReadyCallback callback) {
        // Starts a new plain thread on each call; $3 reads the device id there and then posts the
        // callback to the main looper.
        new Thread(new DralatecTracebackImpl$3(context, callback)).start();
    }

    @Override
    public void changeUserId(String newUserId) {
        try {
            // Rejects calls after shutdown, before init has finished, or with a null or empty id,
            // logging a reason each time.
            if (!this.checkUserIdPreconditions(newUserId)) {
                return;
            }
            // Compares against the stored id, so passing the current id again does not start a new
            // session or restart the ad manager.
            boolean userIdIsNew = !newUserId.equals(this.getUserData().getUserId());
            boolean canSendImmediately = LifecycleTracker.getInstance().isAppForeground();
            // A new session starts only when the id changed and the app is in the foreground;
            // otherwise the id is stored without a session start.
            if (userIdIsNew && canSendImmediately) {
                this.dataStore.onSessionStart();
            }
            // The fourth argument is always true, so $1 always includes the previous user id in
            // its event; the foreground flag decides whether it resumes the session.
            this.setUserId(
                    this.context,
                    newUserId,
                    userIdIsNew,
                    true,
                    canSendImmediately
            );
        } catch (Exception e) {
            TracebackLogger.logErrorDetailed(
                    decode('\u2246', 0, 9).intern(),
                    decode('\0', 402, 21).intern() + newUserId,
                    e,
                    true,
                    false,
                    true
            );
        }
    }

    /**
     * Shared gate for changeUserId and addExtraUserId; the checks run in order, so a shut-down
     * instance always reports the shutdown reason even when the id is also empty.
     */
    private boolean checkUserIdPreconditions(String newUserId) {
        if (this.isShutdown()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\uc59a', 423, 52).intern());
            return false;
        }
        if (!this.isInitialized()) {
            Logger.logError(
                    decode('\u2246', 0, 9).intern(),
                    decode('\0', 475, 65).intern()
            );
            return false;
        }
        if (TextUtils.isEmpty(newUserId)) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 540, 34).intern());
            return false;
        }
        return true;
    }

    @Override
    public void addExtraUserId(String extraUserId) {
        if (this.checkUserIdPreconditions(extraUserId)) {
            final String userId = this.getUserData().getUserId();
            // The cache key joins the current user id, a fixed separator and the extra id, so the
            // same extra id is tracked separately for each user.
            final String keyName = userId + decode('\0', 1442, 16).intern() + extraUserId;
            keyValueCache.getNonEncryptedAsync(keyName, value -> {
                // The report and the cache write happen only when no value is stored for this key,
                // so a pair already in the cache is not reported again.
                if (value == null) {
                    UserIdReporter.sendReport(extraUserId, dataStore);
                    keyValueCache.putNonEncryptedAsync(keyName, extraUserId);
                }
            });
        }
    }

    final void setUserId(
            Context context,
            String newUserId,
            boolean userIdIsNew,
            boolean canSendImmediately,
            boolean appIsActive
    ) {
        // The old id is read before the overwrite so that $1 can still include it in its event.
        String oldUserId = this.getUserData().getUserId();
        // The new id is stored before any validation; the checks that follow only choose which
        // message is logged.
        this.getUserData().setUserId(newUserId);
        // Null, one reserved value and values that fail the pattern each log an error, while a
        // valid id logs at info level; all four paths still continue below.
        if (newUserId == null) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 574, 93).intern());
        } else if (newUserId.equals(decode('\0', 667, 17).intern())) {
            Logger.logError(
                    decode('\u2246', 0, 9).intern(),
                    decode('\u9aa7', 684, 40).intern() + newUserId +
                    decode('\u195c', 724, 77).intern()
            );
        } else if (!newUserId.matches(decode('\u6471', 801, 17).intern())) {
            Logger.logError(
                    decode('\u2246', 0, 9).intern(),
                    decode('\0', 818, 15).intern() + newUserId +
                    decode('\u6045', 833, 128).intern()
            );
        } else {
            Logger.logInfo(decode('\u2246', 0, 9).intern(), decode('\0', 961, 24).intern() + newUserId);
        }

        // Core2 receives the updated user data on every call, even when the id has not changed.
        Core2.getInstance().applyUserData(context, this.getUserData(), true);
        if (userIdIsNew) {
            // The ad manager is restarted only for a new id, with $1 carrying whether to include
            // the old id, the old id and whether to resume the session.
            this.adsManager.start(context, new DralatecTracebackImpl$1(this, canSendImmediately, oldUserId, appIsActive));
        }
    }

    /**
     * Effective only before init has finished; once initialized, a change logs an error, because
     * init has already read this flag when deciding whether to attach $2$1.
     */
    public final synchronized void setConfigured(boolean configured) {
        if (this.isShutdown()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 1044, 60).intern());
            return;
        }
        if (this.isInitialized()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 1104, 48).intern());
            return;
        }
        this.configured = configured;
    }

    public final synchronized boolean isConfigured() {
        return this.configured;
    }

    /**
     * Private, set only from the background init task's debug flag.
     */
    private synchronized void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public final synchronized DralatecLogLevel getLogLevel() {
        return this.logLevel;
    }

    private synchronized void setLogLevel(DralatecLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    final synchronized boolean isTestMode() {
        return this.testMode;
    }

    public final synchronized boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    /**
     * The background init task always sets this to true, whatever the config said.
     */
    public final synchronized void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public final synchronized AdManager getAdsManager() {
        return this.adsManager;
    }

    @Override
    public void overrideCountryCode(String countryCode) {
        // No init or shutdown check; the code goes straight to the shared user data.
        this.getUserData().setCountryCode(countryCode);
    }

    @Override
    public synchronized void addTags(List<String> tags) {
        // Both tag methods reject calls after shutdown and before init has finished, because
        // dataStore is null before init.
        if (this.isShutdown() || !this.isInitialized()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 1242, 46).intern());
            return;
        }
        // A null list is rejected with its own message; empty lists are passed on.
        if (tags == null) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\u6184', 1288, 19).intern());
            return;
        }
        TagReporter.addTags(tags, this.dataStore);
    }

    @Override
    public synchronized void removeTags(List<String> tags) {
        if (this.isShutdown() || !this.isInitialized()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\u8f5e', 1307, 49).intern());
            return;
        }
        if (tags == null) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\u2001', 1356, 22).intern());
            return;
        }
        TagReporter.removeTags(tags, this.dataStore);
    }

    private synchronized EventReporter getCrossPromoListener() {
        if (this.crossPromoListener == null) {
            // Until the background init task sets context this returns null, and the
            // cross-promotion callbacks then drop the event without logging.
            if (this.context != null) {
                this.crossPromoListener = new EventReporter(this.adsManager.getAdEventSender2());
            }
        }
        return this.crossPromoListener;
    }

    private synchronized boolean isInitialized() {
        return this.initialized;
    }

    final synchronized void markInitialized() {
        this.initialized = true;
    }

    private synchronized boolean isInitStarted() {
        return this.initStarted;
    }

    final synchronized void setInitStarted(boolean initStarted) {
        this.initStarted = initStarted;
    }

    /**
     * Only reached after isValidAdEvent passed, which needs initialized true, and init assigns
     * adsManager before marking the instance initialized.
     */
    private synchronized EventLogger getEventLogger() {
        if (this.eventLogger == null) {
            this.eventLogger = new EventLogger(this.adsManager.getAdEventSender2());
        }
        return this.eventLogger;
    }

    public final void addCustomTag(String tag) {
        // The tag is handed to the StringTable; that table is also given to Config and to the
        // app-info event.
        this.tagManager.setHead(tag);
    }

    public final void removeCustomTag(String tag) {
        this.tagManager.setTail(tag);
    }

    /**
     * Checks in order: shutdown (error log), not initialized, empty placement id and a null or
     * UNKNOWN ad type (debug logs); any failure drops the event.
     */
    private boolean isValidAdEvent(String placeId, Advertising.AdType adType) {
        if (this.isShutdown()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 1458, 48).intern());
            return false;
        }
        if (!this.isInitialized()) {
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\0', 1506, 35).intern());
            return false;
        }
        if (TextUtils.isEmpty(placeId)) {
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\u2c63', 1541, 34).intern());
            return false;
        }
        if (adType == null || adType == Advertising.AdType.UNKNOWN) {
            // Appending a null adType gives the text "null" through string concatenation.
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\uc944', 1575, 16).intern() + adType);
            return false;
        }
        return true;
    }

    @Override
    public void setAdListener(AdListener adListener) {
        // Only blocked after shutdown; the listener can be set before init, and $2$10 reads this
        // field at each callback.
        if (this.isShutdown()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 1189, 53).intern());
            return;
        }
        this.adListener = adListener;
    }

    @Override
    public void onInAppPurchaseCompleted(
            String s,
            double revenue,
            String productSku
    ) {
        // Rejected after shutdown or before init; otherwise the arguments are passed unchanged to
        // JsonEventReporter with the event sink.
        if (this.isShutdown() || !this.isInitialized()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\u2dce', 1378, 64).intern());
            return;
        }
        JsonEventReporter.reportEvent(
                s,
                revenue,
                productSku,
                this.dataStore
        );
    }

    @Override
    public void onCrossPromotionAdDisplayed(
            Object object,
            Advertising.AdType adType,
            String msg
    ) {
        // The three cross-promotion callbacks share one reporter and each calls a different method
        // on it; they are silently dropped while it is null.
        EventReporter listener = this.getCrossPromoListener();
        if ((listener != null)) {
            listener.reportEvent(object, adType, msg);
        }
    }

    @Override
    public void onCrossPromotionAdClicked(
            Object object,
            Advertising.AdType adType,
            String msg
    ) {
        EventReporter listener = this.getCrossPromoListener();
        if ((listener != null)) {
            listener.reportFailure(object, adType, msg);
        }
    }

    @Override
    public void onCrossPromotionAdClosed(
            Object object,
            Advertising.AdType adType,
            String msg
    ) {
        EventReporter listener = this.getCrossPromoListener();
        if ((listener != null)) {
            listener.reportCustom(object, adType, msg);
        }
    }

    @Override
    public void setConnectorStatusListener(ConnectorStatusListener connectorStatusListener) {
        this.connectorStatusListener = connectorStatusListener;
    }

    @Override
    public void setAdsCustomData(DralatecAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    @Override
    public void onAdDisplayed(String placeId, Advertising.AdType adType, JSONObject clientCallback) {
        if (!isValidAdEvent(placeId, adType)) return;
        // Displayed, clicked, video-completed and closed events go to sendPrimary, sendSecondary,
        // sendTertiary and sendQuaternary of the same EventLogger.
        this.getEventLogger().sendPrimary(placeId, adType, clientCallback);
    }

    @Override
    public void onAdClicked(String placeId, Advertising.AdType adType, JSONObject clientCallback) {
        if (!isValidAdEvent(placeId, adType)) return;
        this.getEventLogger().sendSecondary(placeId, adType, clientCallback);
    }

    @Override
    public void onVideoCompleted(String placeId, Advertising.AdType adType, JSONObject clientCallback) {
        if (!isValidAdEvent(placeId, adType)) return;
        this.getEventLogger().sendTertiary(placeId, adType, clientCallback);
    }

    @Override
    public void onAdClosed(String placeId, Advertising.AdType adType, JSONObject clientCallback) {
        if (!isValidAdEvent(placeId, adType)) return;
        this.getEventLogger().sendQuaternary(placeId, adType, clientCallback);
    }

    final boolean canSendLiveEvents() {
        JsonFlagConfig flags = Core2.getInstance().getFlagConfig();
        // Either the config's live-events flag or the Core2 flag config enables live events;
        // example: config false and flag enabled gives true.
        return this.liveEventsLogEnabled || flags.isEnabled();
    }

    void notifyInitFailed(DralatecSdkInitError error, String message) {
        // The failure runnable is one-shot, so only the first failure or success reaches
        // sdkInitListener.
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, error, message));
    }

    void postInitCallback() {
        // Several init callbacks can post this, but $6 clears sdkConfigListener after the first
        // call, so onSdkConfigured runs at most once per listener.
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$6(this));
    }

    void registerCoreListener() {
        // Called after init succeeds; $4 runs when Core2 reports ready and may register the
        // live-event listener.
        Core2.getInstance().addListener(new DralatecTracebackImpl$4(this));
    }

    // Moves a value kept in the default cache into a separate store and removes it from the cache.
    void migrateStoredValue(Context context) {
        // Nothing happens when the value is null or empty.
        String value = this.keyValueCache.getNonEncrypted(decode('\0', 985, 10).intern());
        if (!TextUtils.isEmpty(value)) {
            // The value is written to the new store before it is removed from the old one, so an
            // exception between the two steps leaves a copy in place.
            new KeyValueCache(context, decode('\0', 995, 25).intern(), decode('\u83ae', 1020, 24).intern())
                    .putNonEncrypted(decode('\0', 985, 10).intern(), value);
            this.keyValueCache.removeNonEncrypted(decode('\0', 985, 10).intern());
        }
    }

    void postListenerCallback() {
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$8(this));
    }

    static void registerBroadcastReceiver(Context context) {
        // A new receiver is registered on each call; it only forwards intents to
        // DeviceInfo.updateBatteryInfo.
        context.registerReceiver(new DralatecTracebackImpl$10(), new IntentFilter(decode('\0', 1152, 37).intern()));
    }

    void notifyInitFinished(boolean success) {
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, success));
    }

    // Decodes a string stored in the encoded character table.
    static String decode(char key, int offset, int length) {
        // offset plus length must stay within the 1591-char table, otherwise the array read
        // throws.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is XORed with its index times decodeKey and with the key argument; the
            // cast keeps only the low 16 bits of the long result.
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /**
     * The bytes of the literal are read as big-endian chars, two bytes per char, so 1591 chars
     * need 3182 bytes; fewer raise a BufferUnderflowException.
     */
    static void loadEncodedChars() {
        try {
            char[] chars = new char[1591];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1591);
            encodedChars = chars;
            decodeKey = -8759306115217874771L;
        } catch (Throwable thrown) {
            // The error is rethrown unchecked, so a failure here makes class initialization itself
            // fail.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through without being
        // declared.
        throw (T) thrown;
    }

    /* Receives the looked-up bridge value and sends the event built from it. */
    final class DralatecTracebackImpl$1$1 implements KeyValueCache.StringCallback {
        private static int tickCounter;
        private static int stepCounter = 1;
        private static int[] keyTable = {};
        private DralatecTracebackImpl$1 owner;

        DralatecTracebackImpl$1$1(DralatecTracebackImpl$1 o) {
            owner = o;
        }

        @Override
        public final void onValue(String value) {
            // The empty flag is also passed to buildAppInfo, so the event records whether the
            // lookup found a value.
            boolean empty = TextUtils.isEmpty(value);
            // The comparison holds exactly when the value is null or empty.
            if ((empty ? 66 : 83) != 83) {
                int next = tickCounter + 93;
                stepCounter = next % 128;
                int parity = next % 2;
                // No value came back: store an entry in the bridge.
                owner.outer.keyValueCache
                        .putNonEncryptedAsync(decodeString(new int[]{}, 14).intern(), decodeString(new int[]{}, 5).intern());
            }

            EventSink sink = owner.outer.dataStore;
            String eventName = decodeString(new int[]{}, 7).intern();
            String userId = null;
            // When useUserId is set, the event carries the previous user id, or a fixed fallback
            // when that id was null; otherwise userId stays null.
            if (owner.useUserId) {
                int next = stepCounter + 67;
                tickCounter = next % 128;
                int parity = next % 2;
                userId = (owner.userId != null ? 55 : 92) != 92 ? owner.userId
                        : decodeString(new int[]{}, 4).intern();
            }

            // The event is built from the user id chosen above plus the shared config, user data,
            // installed-package scanner, context and tag table.
            sink.sendEvent(eventName, AppInfoBuilder.buildAppInfo(userId, owner.outer.bridge, owner.outer.getUserData(), new PackageScanner(owner.outer.context), owner.outer.context, empty, owner.outer.tagManager));

            // The session resumes only after the event has been handed to the sink.
            if (owner.resumeSession) {
                int next = stepCounter + 85;
                tickCounter = next % 128;
                int parity = next % 2;
                owner.outer.dataStore.onSessionResume();
            }
        }

        private static String decodeString(int[] codes, int length) {
            int next = stepCounter + 19;
            tickCounter = next % 128;
            int parity = next % 2;
            // Every two ints become four chars (high and low 16 bits of each), which go through
            // BlockCipher2 in place with a copy of the key table, so codes must have an even
            // length.
            char[] chunk = new char[4];
            char[] out = new char[codes.length << 1];
            int[] keys = keyTable.clone();
            int index = 0;
            while ((index < codes.length ? 40 : 63) == 40) {
                int step = stepCounter + 29;
                tickCounter = step % 128;
                int parity2 = step % 2;
                chunk[0] = (char) (codes[index] >> 16);
                chunk[1] = (char) codes[index];
                int nextIndex = index + 1;
                chunk[2] = (char) (codes[nextIndex] >> 16);
                chunk[3] = (char) codes[nextIndex];
                BlockCipher2.cipherBlock(chunk, keys, false);
                int base = index << 1;
                out[base] = chunk[0];
                out[base + 1] = chunk[1];
                out[base + 2] = chunk[2];
                out[base + 3] = chunk[3];
                index += 2;
                int step2 = stepCounter + 53;
                tickCounter = step2 % 128;
                int parity3 = step2 % 2;
            }
            // Only the first length chars are kept, so length may not exceed twice the number of
            // ints.
            return new String(out, 0, length);
        }
    }

    /* Looks up a bridge value and hands the result to DralatecTracebackImpl$1$1. */
    final class DralatecTracebackImpl$1 extends SafeRunnable {
        private static int tickCounter = 1;
        private static int stepCounter;
        private static long decodeKey = -813285330815525019L;
        final DralatecTracebackImpl outer;
        final boolean useUserId;
        final String userId;
        final boolean resumeSession;

        DralatecTracebackImpl$1(DralatecTracebackImpl impl, boolean useUserId, String userId, boolean resumeSession) {
            super();
            outer = impl;
            this.useUserId = useUserId;
            this.userId = userId;
            this.resumeSession = resumeSession;
        }

        @Override
        public final void safeRun() {
            // The lookup is asynchronous; the event is sent from $1$1 when the value arrives, not
            // before safeRun returns.
            outer.keyValueCache.getNonEncryptedAsync(decodeString("").intern(), new DralatecTracebackImpl$1$1(this));

            int next = tickCounter + 25;
            stepCounter = next % 128;
            boolean unreachable = next % 2 != 0;
            if ((unreachable ? 70 : 62) != 62) {
                try {
                    int loud = 85 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        private static String decodeString(String s) {
            Object o = s;
            if (s != null) {
                int next = tickCounter + 95;
                stepCounter = next % 128;
                int parity = next % 2;
                o = s.toCharArray();
                int next2 = stepCounter + 31;
                tickCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
            char[] chars = (char[]) o;
            // After XorCipher the first four chars act as a key: each later char is XORed with one
            // of them in turn and with its offset times decodeKey.
            char[] decoded = XorCipher.xor(decodeKey, chars);
            for (int i = 4; (i < decoded.length ? 55 : 15) != 15; i++) {
                decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * decodeKey);
            }
            // The four key chars are dropped, so the result is four chars shorter than the input.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /* Posts each received event through LocalEventManager. */
    class DralatecTracebackImpl$2$1 implements EventListener {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$1(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public void onEventReceived(JSONObject remoteData) {
            // Remote data from the event sink is posted locally under EventKeys.receivedEvent;
            // this listener is attached only when init saw configured or live events.
            LocalEventManager.post(owner.outer.context, EventKeys.receivedEvent, remoteData);
        }
    }

    /* Checks preconditions and signals config ready unless the store already has the key. */
    final class DralatecTracebackImpl$2$2 implements DispatchTask {
        private static int tickCounter = 1;
        private static int stepCounter;
        private static char[] keyTable = {};
        private static long decodeKey = 3729654966528146398L;
        private DralatecTracebackImpl$2 owner;
        private String key;

        DralatecTracebackImpl$2$2(DralatecTracebackImpl$2 o, String str) {
            owner = o;
            key = str;
        }

        @Override
        public final void onReady() {
            int next = stepCounter + 109;
            tickCounter = next % 128;
            boolean unreachable = next % 2 == 0;
            if ((unreachable ? 22 : 29) != 22) {
                owner.outer.isShutdown();
                // Both branches return when Core2 already has this app version under the decoded
                // name, so the config callback is posted only when it is absent.
                boolean flagged = !Core2.getInstance().has(decodeString(6, 0, '\u30c9').intern(), key);
                if ((flagged ? 1 : 0) != 1) {
                    return;
                }
            } else {
                owner.outer.isShutdown();
                boolean flagged = Core2.getInstance().has(decodeString(68, 1, '\u30c9').intern(), key);
                if ((!flagged ? 84 : 43) == 43) {
                    return;
                }
            }
            // Goes through postInitCallback, whose listener is cleared after its first call.
            owner.outer.postInitCallback();
            int next2 = tickCounter + 117;
            stepCounter = next2 % 128;
            int parity = next2 % 2;
        }

        private static String decodeString(int length, int offset, char mask) {
            char[] chars = new char[length];
            int index = 0;
            while (true) {
                if ((index < length ? 21 : 19) != 21) {
                    String s = new String(chars);
                    int next = tickCounter + 9;
                    stepCounter = next % 128;
                    boolean unreachable = next % 2 != 0;
                    if ((unreachable ? 75 : 21) != 21) {
                        try {
                            ((DralatecTracebackImpl$2$2) null).superHashCode();
                            return s;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return s;
                }
                int next = tickCounter + 25;
                stepCounter = next % 128;
                int parity = next % 2;
                // Each char is a table char XORed with its index times decodeKey and with the
                // mask.
                chars[index] = (char) (int) (keyTable[offset + index] ^ index * decodeKey ^ mask);
                index++;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /* Reports the config-load timeout and no-network cases as init failures. */
    final class DralatecTracebackImpl$2$3 implements Core2.InitCallback {
        private static long decodeKey = 9149337301274777681L;
        private static int tickCounter;
        private static int stepCounter = 1;
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$3(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void onTimeout() {
            int next = stepCounter + 35;
            tickCounter = next % 128;
            boolean unreachable = next % 2 != 0;
            if ((unreachable ? 1 : 0) != 1) {
                // Both paths report CONFIG_LOAD_TIMEOUT through notifyInitFailed, so the listener
                // sees a failure even though init itself may already have finished.
                owner.outer.notifyInitFailed(DralatecSdkInitError.CONFIG_LOAD_TIMEOUT, decodeText("").intern());
            } else {
                owner.outer.notifyInitFailed(DralatecSdkInitError.CONFIG_LOAD_TIMEOUT, decodeText("").intern());
                try {
                    int loud = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final void onNoNetwork() {
            int next = tickCounter + 117;
            stepCounter = next % 128;
            boolean unreachable = next % 2 == 0;
            if ((unreachable ? 1 : 0) != 0) {
                // A missing network is reported as NO_NETWORK_CONNECTION by the same one-shot
                // failure path.
                owner.outer.notifyInitFailed(DralatecSdkInitError.NO_NETWORK_CONNECTION, decodeText("").intern());
                try {
                    int loud = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                owner.outer.notifyInitFailed(DralatecSdkInitError.NO_NETWORK_CONNECTION, decodeText("").intern());
            }
        }

        private static String decodeText(String s) {
            Object source = s;
            int next = stepCounter + 103;
            int next2 = tickCounter = next % 128;
            int parity = next % 2;
            if ((s != null ? 1 : 0) == 1) {
                int next3 = next2 + 89;
                stepCounter = next3 % 128;
                boolean unreachable = next3 % 2 == 0;
                if ((unreachable ? 89 : 90) != 89) {
                    source = s.toCharArray();
                } else {
                    source = s.toCharArray();
                    try {
                        ((DralatecTracebackImpl$2$3) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] chars = (char[]) source;
            // The first char is a seed and is not part of the output, so the result is one char
            // shorter than the input.
            char seed = chars[0];
            char[] out = new char[chars.length - 1];
            int index = 1;
            while ((index < chars.length ? (char) 0 : 20) != 20) {
                int next4 = stepCounter + 75;
                tickCounter = next4 % 128;
                boolean unreachable = next4 % 2 != 0;
                if ((unreachable ? 0 : 1) != 0) {
                    // Each later char is XORed with its position times the seed and with
                    // decodeKey.
                    out[index - 1] = (char) (int) (chars[index] ^ (index * seed) ^ decodeKey);
                    index++;
                } else {
                    out[index + 1] = (char) (int) ((chars[index] & (index << seed)) | decodeKey);
                    index += 39;
                }
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /* Notifies the implementation that it is ready. */
    final class DralatecTracebackImpl$2$4 implements DispatchTask {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$4(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void onReady() {
            // Config readiness reports the SDK as configured; postInitCallback makes sure only the
            // first report reaches the listener.
            owner.outer.postInitCallback();
        }
    }

    /* Returns the registered provider's impression custom data, or an empty object when none is set. */
    final class DralatecTracebackImpl$2$5 implements DralatecAdsCustomData {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$5(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final JSONObject getImpressionCustomData(String param, Advertising.AdType adType, JSONObject obj) {
            // The provider field is read at each call, so data set with setAdsCustomData after
            // init is still used.
            if (owner.outer.adsCustomData != null) {
                return owner.outer.adsCustomData.getImpressionCustomData(param, adType, obj);
            }
            return new JSONObject();
        }
    }

    /* Relays connector status callbacks to the registered listener, if any. */
    final class DralatecTracebackImpl$2$6 implements ConnectorStatusListener {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$6(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void onStatusReceived(String status, String detail, String payload) {
            // The listener field is read at each call, so it can be set or replaced after init.
            if (owner.outer.connectorStatusListener != null) {
                owner.outer.connectorStatusListener.onStatusReceived(status, detail, payload);
            }
        }
    }

    /* Forwards init success or failure to the implementation. */
    final class DralatecTracebackImpl$2$7 implements DralatecSdkInitListener {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$7(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void onSuccess() {
            // Success from the ad manager is reported through $8, which clears sdkInitListener
            // once it has called it.
            owner.outer.postListenerCallback();
        }

        @Override
        public final void onFailed(DralatecSdkInitError error, String message) {
            // Failures share the one-shot path with the shutdown and argument errors from
            // startSdk.
            owner.outer.notifyInitFailed(error, message);
        }
    }

    /* Signals config ready once the operation completes. */
    final class DralatecTracebackImpl$2$8 implements KeyValueCache.Task2 {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$8(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void onComplete() {
            // Completion in the event sink is another way the config callback is signalled.
            owner.outer.postInitCallback();
        }
    }

    /* Sends each reported JSON object as an event through the event sink. */
    final class DralatecTracebackImpl$2$9 implements StatusTracker.ReportSink {
        private static int tickCounter = 1;
        private static int stepCounter;
        private static int keyIndex = 153;
        private static boolean useBytes = true;
        private static boolean useChars = true;
        private static char[] charTable = {};
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$9(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void onReport(JSONObject report) {
            int next = tickCounter + 33;
            stepCounter = next % 128;
            int parity = next % 2;
            // Every status report is sent as one event under the same decoded name.
            owner.outer.dataStore.sendEvent(decodeBytes(null, 127, null, "").intern(), report);
            int next2 = tickCounter + 79;
            stepCounter = next2 % 128;
            int parity2 = next2 % 2;
        }

        private static String decodeBytes(int[] codes, int shift, String bytesText, String text) {
            try {
                Object textSource = text;
                Object charSource = bytesText;
                int next = tickCounter;
                int next2 = next + 43;
                stepCounter = next2 % 128;
                int parity = next2 % 2;
                int index = 0;
                l1:
                {
                    if (parity != 0) {
                        try {
                            int unused = 16 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (text == null) {
                            break l1;
                        }
                    } else if ((text != null ? 68 : 22) != 68) {
                        break l1;
                    }
                    next += 9;
                    stepCounter = next % 128;
                    int parity3 = next % 2;
                    textSource = text.getBytes("ISO-8859-1");
                    int next3 = stepCounter + 117;
                    tickCounter = next3 % 128;
                    int parity4 = next3 % 2;
                }
                byte[] bytes = (byte[]) textSource;
                // With a null second argument chars stays null, which is only safe on the byte
                // path below.
                char[] chars = (char[]) ((bytesText != null ? 73 : 15) == 73 ? bytesText.toCharArray() : charSource);
                char[] table = charTable;
                int keyIdx = keyIndex;
                // With useBytes and useChars as initialized (both true), this test fails and the
                // byte path below is used.
                if ((useBytes ? (char) 0 : 1) != 0) {
                    if (useChars) {
                        int next4 = tickCounter + 95;
                        stepCounter = next4 % 128;
                        int parity5 = next4 % 2;
                        int length = chars.length;
                        char[] out = new char[length];
                        for (; index < length; index++) {
                            out[index] = (char) (table[chars[(length - 1) - index] - shift] - keyIdx);
                        }
                        String result = new String(out);
                        int next5 = tickCounter + 71;
                        stepCounter = next5 % 128;
                        int parity6 = next5 % 2;
                        return result;
                    }
                    int length = codes.length;
                    char[] out = new char[length];
                    while (index < length) {
                        out[index] = (char) (table[codes[(length - 1) - index] - shift] - keyIdx);
                        index++;
                        int next4 = stepCounter + 81;
                        tickCounter = next4 % 128;
                        int parity5 = next4 % 2;
                    }
                    return new String(out);
                }
                int length = bytes.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    // The output reverses the input: each char is a table entry picked by the byte
                    // at the mirrored position plus shift, minus keyIndex.
                    out[index] = (char) (table[bytes[(length - 1) - index] + shift] - keyIdx);
                }
                return new String(out);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    /* Relays ad lifecycle callbacks to the registered ad listener, if any. */
    final class DralatecTracebackImpl$2$10 implements AdListener {
        private DralatecTracebackImpl$2 owner;

        DralatecTracebackImpl$2$10(DralatecTracebackImpl$2 o) {
            owner = o;
        }

        @Override
        public final void adDisplayed(String param, Advertising.AdType adType) {
            // The listener is read at each call, so setAdListener can change it at any time before
            // shutdown.
            if (owner.outer.adListener != null) {
                owner.outer.adListener.adDisplayed(param, adType);
            }
        }

        @Override
        public final void adClosed(String param, Advertising.AdType adType) {
            if (owner.outer.adListener != null) {
                owner.outer.adListener.adClosed(param, adType);
            }
        }
    }

    /**
     * Background init task posted by startSdk; its field names do not match the config values they
     * receive, as shown by the argument mapping in startSdk.
     */
    final class DralatecTracebackImpl$2 extends SafeRunnable {
        private static long decryptKey = 409565548714236246L;
        private static int guardState = 1;
        private static int guardIndex;
        final DralatecTracebackImpl outer;
        private String key;
        private DralatecLogLevel logLevel;
        private String userId;
        private Application application;
        private boolean debug;
        private Activity activity;
        private boolean trackingEnabled;
        private boolean liveEvents;
        private boolean autoStart;
        private boolean useCache;
        private boolean adsEnabled;

        DralatecTracebackImpl$2(DralatecTracebackImpl owner, String key, DralatecLogLevel logLevel, String userId, Application application, boolean debug, Activity activity, boolean trackingEnabled, boolean liveEvents, boolean autoStart, boolean useCache, boolean adsEnabled) {
            this.outer = owner;
            this.key = key;
            this.logLevel = logLevel;
            this.userId = userId;
            this.application = application;
            this.debug = debug;
            this.activity = activity;
            this.trackingEnabled = trackingEnabled;
            this.liveEvents = liveEvents;
            this.autoStart = autoStart;
            this.useCache = useCache;
            this.adsEnabled = adsEnabled;
        }

        @Override
        public final void safeRun() {
            try {
                String appKey = key;
                this.outer.setLogLevel(logLevel);
                // Tracking is enabled on the instance unconditionally; the config's collect flag
                // goes to the user data a few lines below.
                this.outer.setTrackingEnabled(true);
                Logger.logInfo2(decryptString("").intern(), decryptString("").intern() + this.userId);

                // The broadcaster is enabled here and disabled again by cleanUp.
                LocalBroadcaster.getInstance(this.application.getApplicationContext()).enable();

                this.outer.setTestMode(this.debug);
                if (this.debug) {
                    Logger.logError2(decryptString("").intern(), decryptString("").intern());
                }

                try {
                    // The lookup only checks whether a class is present on the classpath; failure
                    // is swallowed, so init goes on without it.
                    Class.forName(decryptString("").intern());
                } catch (Throwable e) {
                    // the class is optional; a failed lookup is ignored
                }
                Activity initialActivity = this.activity;
                // Display metrics come from the activity when one was given, otherwise from the
                // application.
                if (initialActivity != null) {
                    DeviceInfo.updateDisplayMetrics(initialActivity);
                } else {
                    DeviceInfo.initDisplayMetrics(this.application);
                }

                // This stores the initialize string as the user id; setUserId later overwrites it,
                // and $1 then sends it as the previous id.
                this.outer.getUserData().setUserId(this.userId);
                this.outer.getUserData().setTrackingEnabled(this.trackingEnabled);
                this.outer.getUserData().setTestMode(this.liveEvents);
                this.outer.getUserData().setLogEnabled(this.autoStart);

                Context applicationContext = this.application.getApplicationContext();

                // Assigning context here is what lets getCrossPromoListener build its reporter
                // from now on.
                this.outer.context = applicationContext;
                this.outer.analyticsManager = new TracebackReporter(applicationContext);

                this.outer.keyValueCache = new KeyValueCache(applicationContext, this.outer.bridge.getAppKey(), new String(new char[]{}));

                // Config receives $2$3, so a config timeout or missing network is reported as an
                // init failure.
                Config.getInstance().init(applicationContext, this.outer.analyticsManager, this.outer.bridge, new DralatecTracebackImpl$2$3(this), this.outer.tagManager);
                this.outer.contentLoader = new ContentLoader(applicationContext, this.outer.analyticsManager, this.outer.bridge.getSecret());

                String version = PermissionUtils.getVersionName(applicationContext);
                // The app version is the key $2$2 checks in Core2, and the same version string
                // goes to the event sink and the ad manager.
                Config.getInstance().setCallback(new DralatecTracebackImpl$2$2(this, version));
                Config.getInstance().addCallback(new DralatecTracebackImpl$2$4(this));
                Config.getInstance().setListener(this.outer.contentLoader);

                // Must run after keyValueCache is assigned above, since it reads from that cache.
                this.outer.migrateStoredValue(applicationContext);

                this.outer.dataStore = new EventSink(applicationContext, this.outer.getUserData(), this.outer.bridge, this.activity != null, version);

                // useCache holds the negation of the config's isUserIdSet; when true, the id later
                // passed to setUserId comes from the event sink instead of the config.
                if (this.useCache) {
                    this.outer.getUserData().setCacheEnabled(this.useCache);
                    appKey = this.outer.dataStore.getKey();
                }

                // setConfigured is rejected once initialized, so only values set before this point
                // decide whether remote events are forwarded.
                if (this.outer.isConfigured() || this.outer.canSendLiveEvents()) {
                    this.outer.dataStore.setListener(new DralatecTracebackImpl$2$1(this));
                }

                this.outer.dataStore.addListener(new DralatecTracebackImpl$2$8(this));

                this.outer.session = ConfigLayer.createSession(applicationContext, this.outer.dataStore);

                // init StatusTracker
                StatusTracker statusTracker = new StatusTracker(new DralatecTracebackImpl$2$9(this));
                // The ad manager takes the content loader, event sink, version, connector flag,
                // status tracker, session and $2$7 as its init listener.
                this.outer.adsManager = new AdManager(applicationContext, this.outer.contentLoader, this.outer.dataStore, version, this.adsEnabled, statusTracker, this.outer.session, new DralatecTracebackImpl$2$7(this));

                this.outer.adsManager.addAdListener(new DralatecTracebackImpl$2$10(this));
                this.outer.adsManager.addConnectorStatusListener(new DralatecTracebackImpl$2$6(this));
                this.outer.adsManager.addCrossPromoListener(new DralatecTracebackImpl$2$5(this));

                Logger.logDebug2(decryptString("").intern(), decryptString("").intern() + this.outer.bridge.getName());

                // The activity is used as context when present; the event includes the previous
                // id, and the session resumes only when an activity was given.
                this.outer.setUserId((this.activity != null ? this.activity : applicationContext), appKey, true, true, this.activity != null ? true : false);

                if (this.autoStart) {
                    this.outer.session.start(applicationContext);
                }
                DralatecTracebackImpl.registerBroadcastReceiver(applicationContext);
                // Marked initialized before the finish notification is posted, so API calls made
                // from onInitFinished pass the isInitialized checks.
                this.outer.markInitialized();
                this.outer.notifyInitFinished(true);
                // Registered last, so $4 can only run once every manager it uses exists.
                this.outer.registerCoreListener();
            } catch (Throwable e) {
                String errorMessage = decryptString("").intern();
                // Any throwable during init is logged and reported as EXCEPTION_ON_INIT plus a
                // false finish; this catch does not reset initStarted, so a later initialize still
                // returns early.
                TracebackLogger.logErrorDetailed(decryptString("").intern(), errorMessage, e, true, false, true);
                this.outer.notifyInitFailed(DralatecSdkInitError.EXCEPTION_ON_INIT, errorMessage);
                this.outer.notifyInitFinished(false);
            }
        }

        // Decodes an obfuscated string: the first char is the seed, the rest is XOR-encoded.
        // The branches on odd guard values are never taken at runtime.
        private static String decryptString(String encoded) {
            Object source = encoded;
            int entryState = guardState + 15;
            guardIndex = entryState % 128;
            convert: {
                if (entryState % 2 != 0) {
                    int marker;
                    try {
                        ((DralatecTracebackImpl$2) null).superHashCode();
                        marker = encoded != null ? 75 : 80;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker != 75) {
                        break convert;
                    }
                } else if (encoded == null) {
                    break convert;
                }
                int convertState = guardIndex + 35;
                guardState = convertState % 128;
                if ((convertState % 2 == 0 ? 96 : 77) != 77) {
                    source = encoded.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            }
            char[] encodedChars = (char[]) source;
            // encoded must hold at least one char, since the first one is read as the seed.
            char seed = encodedChars[0];
            char[] arrayOfChar = new char[encodedChars.length - 1];
            for (int i = 1; (i < encodedChars.length ? 24 : 6) != 6; i++) {
                // Each output char is the input char at position i XORed with i times the seed and
                // with decryptKey.
                arrayOfChar[i - 1] = (char) (int) (encodedChars[i] ^ i * seed ^ decryptKey);
            }
            String decoded = new String(arrayOfChar);
            int exitState = guardState + 13;
            guardIndex = exitState % 128;
            if (exitState % 2 != 0) {
                try {
                    ((DralatecTracebackImpl$2) null).superHashCode();
                    return decoded;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    final class DralatecTracebackImpl$3 extends SafeRunnable {
        final private Context context;
        final UidReadyCallback callback;

        DralatecTracebackImpl$3(Context context, UidReadyCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public final void safeRun() {
            // The device id is read on the thread started by getGAIDWithFallbackAsync, keeping
            // that work off the caller's thread.
            String deviceId = DeviceInfo.getDeviceId(this.context);
            // deliver the id on the main thread
            new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    DralatecTracebackImpl$3.this.callback.onUidReady(deviceId);
                }
            });
        }
    }

    /**
     * Core2 ready callback that sets up the live-event lifecycle listener when canSendLiveEvents
     * allows it.
     */
    final class DralatecTracebackImpl$4 implements DispatchTask {
        private static int guardState = 1;
        private static int guardIndex;
        private static char cipherChar;
        private static int cipherSalt = -146535231;
        private static long cipherLong;
        private DralatecTracebackImpl owner;


        DralatecTracebackImpl$4(DralatecTracebackImpl owner) {
            this.owner = owner;
        }

        @Override
        public final void onReady() {
            int entryState = guardState + 57;
            guardIndex = entryState % 128;
            // the first branch is never taken at runtime
            if ((entryState % 2 != 0 ? 0 : 1) != 1) {
                boolean adsEnabled = owner.canSendLiveEvents();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!adsEnabled) {
                    return;
                }
            } else if (!owner.canSendLiveEvents()) {
                return;
            }
            JsonFlagConfig flagConfig = Config.getInstance().getFlagConfig();
            // The listener is built from the current flag config JSON and stored on the instance
            // so that cleanUp can remove it.
            owner.localListener = new ActivityLifecycleEvent(flagConfig.getJsonObject());
            LifecycleTracker.getInstance().addCallback(this.owner.localListener);
            // The current activity is passed at once so the listener does not wait for the next
            // resume event.
            this.owner.localListener.handleResume(LifecycleTracker.getInstance().getCurrentActivity());
            LocalEventManager.register(owner.context, decryptString('\u7157', "", "", -1762480976, "\0\0\0\0").intern(), this.owner.localListener);
            int exitState = guardState + 67;
            guardIndex = exitState % 128;
            int exitParity = exitState % 2;
        }

        // Decodes an obfuscated string with a rolling four-char key.
        private static String decryptString(char seed, String keyText, String cipherText, int offset, String stateText) {
            Object stateSource = stateText;
            Object dataSource = cipherText;
            Object keySource = keyText;
            if ((stateText != null ? 74 : 40) == 74) {
                int entryState = guardState + 59;
                guardIndex = entryState % 128;
                int entryParity = entryState % 2;
                stateSource = stateText.toCharArray();
            }
            char[] stateChars = (char[]) stateSource;
            char[] data = (char[]) ((cipherText != null ? 6 : 64) != 64 ? cipherText.toCharArray() : dataSource);
            char[] keyChars = (char[]) ((char[]) ((keyText != null ? 24 : 19) != 19 ? keyText.toCharArray() : keySource)).clone();
            char[] rollingState = (char[]) stateChars.clone();
            int index = 0;
            // The seed changes only the first key char and the offset is added to the third state
            // char; both are copies, so the caller's strings stay unchanged.
            keyChars[0] = (char) (seed ^ keyChars[0]);
            rollingState[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int loopState = guardIndex + 29;
                guardState = loopState % 128;
                int loopParity = loopState % 2;
                StringUtil.mixKeys(keyChars, rollingState, index);
                // StringUtil.mixKeys updates the key for each index before the char is XORed with
                // key position (index + 3) % 4 and the static cipher values.
                result[index] = (char) (int) (data[index] ^ keyChars[(index + 3) % 4] ^ cipherLong ^ cipherSalt ^ cipherChar);
            }
            return new String(result);
        }
    }

    final class DralatecTracebackImpl$6 extends SafeRunnable {
        final private DralatecTracebackImpl owner;


        DralatecTracebackImpl$6(DralatecTracebackImpl owner) {
            this.owner = owner;
        }

        @Override
        public final void safeRun() throws Exception {
            // The config listener is cleared after its first call, so repeated ready signals from
            // $2$2, $2$4 and $2$8 reach it only once.
            if (owner.sdkConfigListener != null) {
                owner.sdkConfigListener.onSdkConfigured();
                owner.sdkConfigListener = null;
            }
        }
    }

    final class DralatecTracebackImpl$7 extends SafeRunnable {
        final private DralatecTracebackImpl owner;
        private DralatecSdkInitError initError;
        private String message;

        DralatecTracebackImpl$7(DralatecTracebackImpl owner, DralatecSdkInitError error, String message) {
            this.owner = owner;
            this.initError = error;
            this.message = message;
        }

        @Override
        public final void safeRun() {
            // Calls onFailed once and then clears the listener, so a later success or failure for
            // the same listener is dropped.
            if (this.owner.sdkInitListener != null) {
                this.owner.sdkInitListener.onFailed(this.initError, this.message);
                this.owner.sdkInitListener = null;
            }
        }
    }

    final class DralatecTracebackImpl$8 extends SafeRunnable {
        final private DralatecTracebackImpl owner;


        DralatecTracebackImpl$8(DralatecTracebackImpl owner) {
            this.owner = owner;
        }

        @Override
        public final void safeRun() {
            // Shares the listener field with $7, so only the first of success or failure is ever
            // delivered.
            if (this.owner.sdkInitListener != null) {
                this.owner.sdkInitListener.onSuccess();
                this.owner.sdkInitListener = null;
            }
        }
    }

    final class DralatecTracebackImpl$9 extends SafeRunnable {
        final private DralatecTracebackImpl owner;
        private boolean finished;

        DralatecTracebackImpl$9(DralatecTracebackImpl owner, boolean finished) {
            this.owner = owner;
            this.finished = finished;
        }

        @Override
        public final void safeRun() throws Exception {
            // initListener is not cleared, so each runnable posted by startSdk or init reaches it,
            // including the false results of rejected repeat calls.
            if (this.owner.initListener != null) {
                this.owner.initListener.onInitFinished(this.finished);
            }
        }
    }

    /* Passes each received broadcast intent on to DeviceInfo. */
    static final class DralatecTracebackImpl$10 extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            DeviceInfo.updateBatteryInfo(intent);
        }
    }
}
