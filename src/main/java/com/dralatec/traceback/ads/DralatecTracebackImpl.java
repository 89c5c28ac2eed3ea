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

public class DralatecTracebackImpl extends DralatecTraceback {

    private static char[] encodedChars;
    private static long decodeKey;
    private static DralatecTracebackImpl instance = null;

    static {
        loadEncodedChars();
    }

    private boolean initialized;
    private boolean initStarted;
    private boolean shutdown;
    private boolean testMode;
    private boolean configured;
    private boolean trackingEnabled;
    private DralatecLogLevel logLevel;
    private boolean liveEventsLogEnabled;
    private EventReporter crossPromoListener;
    private EventLogger eventLogger;
    private SettingsEntry userData;
    AdConfig bridge;
    AdManager adsManager;
    EventTracker dataStore;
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
    Context context;
    ContentLoader contentLoader;

    public static DralatecTracebackImpl getInstance() {
        synchronized (DralatecTracebackImpl.class) {
            if (instance == null) {
                instance = new DralatecTracebackImpl();
            }
        }
        return instance;
    }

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
        this.tagManager = new StringTable();
    }

    @Override
    public void initialize(Application application, String s) {
        this.initWithConfig(application, null, s, null);
    }

    @Override
    public void initialize(Application application, String s, DralatecConfig dralatecConfig) {
        this.initWithConfig(application, null, s, dralatecConfig);
    }

    @Override
    public void initialize(Activity activity, String s) {
        this.initWithConfig(activity.getApplication(), activity, s, null);
    }

    @Override
    public void initialize(Activity activity, String s, DralatecConfig dralatecConfig) {
        this.initWithConfig(activity.getApplication(), activity, s, dralatecConfig);
    }

    private void initWithConfig(Application application, Activity activity, String userId, DralatecConfig config) {
        if (config == null) {
            config = new DralatecConfig.Builder().build();
        }
        if (this.isInitStarted()) {
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\u7e37', 9, 41).intern());
            return;
        }
        this.initListener = config.getInitListener();
        this.sdkConfigListener = config.getSdkConfigListener();
        this.sdkInitListener = config.getDralatecSdkInitListener();
        String authUserId = config.getUserId();
        boolean authUserProvided = !config.isUserIdSet();
        boolean testMode = config.isTestMode();
        boolean collectAdvertisingId = config.isCollectAdvertisingId();
        boolean validateVersions = config.shouldValidateVersions();
        boolean sendAttributionData = config.shouldSendAttributionData();
        boolean loadConnectorsAfterConfig = config.shouldLoadConnectorsAfterConfig();
        boolean liveEventsEnabled = config.isLiveEventsLogEnabled();
        DralatecLogLevel logLevel = config.getLogLevel();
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

    final synchronized SettingsEntry getUserData() {
        return this.userData;
    }

    @Override
    public void setUserConsent(boolean isConsentGiven) {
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
        if (this.isShutdown()) {
            String errMsg = decode('\u3ad4', 50, 48).intern();
            Logger.logError(decode('\u2246', 0, 9).intern(), errMsg);
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, DralatecSdkInitError.SDK_WAS_SHUTDOWN, errMsg));
            return;
        }
        if (this.isInitialized()) {
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\u67c9', 98, 39).intern());
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            return;
        }
        if (TextUtils.isEmpty(authUserId) && !authUserProvided) {
            final String errMsg = decode('\0', 137, 51).intern();
            Logger.logError(decode('\u2246', 0, 9).intern(), errMsg);
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, DralatecSdkInitError.ILLEGAL_USER_ID, errMsg));
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            final String errMsg = decode('\0', 188, 49).intern();
            Logger.logError(decode('\u2246', 0, 9).intern(), errMsg);
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, DralatecSdkInitError.ILLEGAL_APP_KEY, errMsg));
            HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, false));
            return;
        }
        this.setInitStarted(true);
        LifecycleTracker.getInstance().register(application, activity);
        FrameTicker.getInstance().start();
        TouchOverlay.getInstance().attach();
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

    private synchronized void cleanUp(boolean isInit) {
        try {
            if (this.isShutdown()) {
                Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 237, 37).intern());
                return;
            }
            if (!this.isInitialized()) {
                Logger.logError(decode('\u2246', 0, 9).intern(), decode('\u264e', 274, 60).intern());
                return;
            }

            if (!isInit) {
                this.dataStore.sendEvent(
                        decode('\ue97c', 334, 11).intern(),
                        new JSONObject()
                );
            }
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\0', 345, 38).intern() + isInit);
            this.shutdown = true;

            Core2.getInstance().clear();
            EventReporterHolder.getLifecycle(context).disable();
            this.adsManager.stop();
            this.analyticsManager.start();
            this.dataStore.stop();

            if (localListener != null) {
                LocalEventManager.unregister(context, localListener);
                LifecycleTracker.getInstance().removeCallback(localListener);
                localListener.setCurrent(LifecycleTracker.getInstance().getCurrentActivity());
                localListener = null;
            }
        } catch (Exception e) {
            ErrorLogger.logErrorDetailed(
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
        new Thread(new DralatecTracebackImpl$3(context, callback)).start();
    }

    @Override
    public void changeUserId(String newUserId) {
        try {
            if (!this.checkUserIdPreconditions(newUserId)) {
                return;
            }
            boolean userIdIsNew = !newUserId.equals(this.getUserData().getUserId());
            boolean canSendImmediately = LifecycleTracker.getInstance().isAppForeground();
            if (userIdIsNew && canSendImmediately) {
                this.dataStore.onSessionStart();
            }
            this.setUserId(
                    this.context,
                    newUserId,
                    userIdIsNew,
                    true,
                    canSendImmediately
            );
        } catch (Exception e) {
            ErrorLogger.logErrorDetailed(
                    decode('\u2246', 0, 9).intern(),
                    decode('\0', 402, 21).intern() + newUserId,
                    e,
                    true,
                    false,
                    true
            );
        }
    }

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
            final String keyName = userId + decode('\0', 1442, 16).intern() + extraUserId;
            keyValueCache.getNonEncryptedAsync(keyName, value -> {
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
        String oldUserId = this.getUserData().getUserId();
        this.getUserData().setUserId(newUserId);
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

        Core2.getInstance().applyUserData(context, this.getUserData(), true);
        if (userIdIsNew) {
            this.adsManager.start(context, new DralatecTracebackImpl$1(this, canSendImmediately, oldUserId, appIsActive));
        }
    }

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

    public final synchronized void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public final synchronized AdManager getAdsManager() {
        return this.adsManager;
    }

    @Override
    public void overrideCountryCode(String countryCode) {
        this.getUserData().setCountryCode(countryCode);
    }

    @Override
    public synchronized void addTags(List<String> tags) {
        if (this.isShutdown() || !this.isInitialized()) {
            Logger.logError(decode('\u2246', 0, 9).intern(), decode('\0', 1242, 46).intern());
            return;
        }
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

    private synchronized EventLogger getEventLogger() {
        if (this.eventLogger == null) {
            this.eventLogger = new EventLogger(this.adsManager.getAdEventSender2());
        }
        return this.eventLogger;
    }

    public final void addCustomTag(String tag) {
        this.tagManager.setHead(tag);
    }

    public final void removeCustomTag(String tag) {
        this.tagManager.setTail(tag);
    }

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
            Logger.logDebug(decode('\u2246', 0, 9).intern(), decode('\uc944', 1575, 16).intern() + adType);
            return false;
        }
        return true;
    }

    @Override
    public void setAdListener(AdListener adListener) {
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
        SDKConfig flags = Core2.getInstance().getFlagConfig();
        return this.liveEventsLogEnabled || flags.isEnabled();
    }

    void notifyInitFailed(DralatecSdkInitError error, String message) {
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$7(this, error, message));
    }

    void postInitCallback() {
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$6(this));
    }

    void registerCoreListener() {
        Core2.getInstance().addListener(new DralatecTracebackImpl$4(this));
    }

    // Moves a value kept in the default cache into a separate store and removes it from the cache.
    void migrateStoredValue(Context context) {
        String value = this.keyValueCache.getNonEncrypted(decode('\0', 985, 10).intern());
        if (!TextUtils.isEmpty(value)) {
            new KeyValueCache(context, decode('\0', 995, 25).intern(), decode('\u83ae', 1020, 24).intern())
                    .putNonEncrypted(decode('\0', 985, 10).intern(), value);
            this.keyValueCache.remove(decode('\0', 985, 10).intern());
        }
    }

    void postListenerCallback() {
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$8(this));
    }

    static void registerBroadcastReceiver(Context context) {
        context.registerReceiver(new DralatecTracebackImpl$10(), new IntentFilter(decode('\0', 1152, 37).intern()));
    }

    void notifyInitFinished(boolean success) {
        HandlerUtils.runOnMainThread(new DralatecTracebackImpl$9(this, success));
    }

    // Decodes a string stored in the encoded character table.
    static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    static void loadEncodedChars() {
        try {
            char[] chars = new char[1591];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1591);
            encodedChars = chars;
            decodeKey = -8759306115217874771L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
