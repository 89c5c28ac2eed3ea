/*
 * Serves as the SDK's single entry point. startSession checks its arguments and calls initialize,
 * which builds the encrypted preference stores, the SQLite event store, the EventManager flush
 * layer, the session and loyalty managers and two single-thread executors, then starts a session
 * either at once or after the advertising id is resolved. Most public tracking methods return at
 * once while sContext is null; otherwise they post work to sPubQueue, where a MessageBuilder
 * message passes through transmitMessage, is saved with a header, and dumpEvents schedules a
 * flush. Much state sits in static fields shared with other classes, so initialize must run before
 * tracking, and a later start replaces the executors, stores and managers. Interstitial ads and
 * reward redemptions use the same queue, and redemption timeouts are scheduled on it and resolved
 * under the instance lock.
 */
package com.syrira.syriraSDK;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.syrira.syriraSDK.analytics.AnalyticsTracker;
import com.syrira.syriraSDK.analytics.LoadSessionsTask;
import com.syrira.syriraSDK.api.AdType;
import com.syrira.syriraSDK.api.ApiCallback;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.api.IAdListener;
import com.syrira.syriraSDK.api.IAppOptions;
import com.syrira.syriraSDK.api.LoyaltyListener;
import com.syrira.syriraSDK.api.NotificationBalanceListener;
import com.syrira.syriraSDK.api.NotificationListener;
import com.syrira.syriraSDK.api.PurchaseApi;
import com.syrira.syriraSDK.api.RedeemListener;
import com.syrira.syriraSDK.api.RedemptionCompletionCallback;
import com.syrira.syriraSDK.api.ResponseListener;
import com.syrira.syriraSDK.api.RewardUnlockListener;
import com.syrira.syriraSDK.api.StartListener;
import com.syrira.syriraSDK.api.StoreItem;
import com.syrira.syriraSDK.receiver.InterstitialReceiver;
import com.syrira.syriraSDK.events.EventFlusher;
import com.syrira.syriraSDK.events.EventListenerMap;
import com.syrira.syriraSDK.events.EventManager;
import com.syrira.syriraSDK.interstitial.InterstitialPayload;
import com.syrira.syriraSDK.interstitial.ui.InterstitialActivity;
import com.syrira.syriraSDK.json.JsonConverter;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.iad.IAdAsset;
import com.syrira.syriraSDK.loyalty.model.iad.IAdChild;
import com.syrira.syriraSDK.loyalty.model.iad.IAdContent;
import com.syrira.syriraSDK.loyalty.model.iad.IAdModel;
import com.syrira.syriraSDK.loyalty.model.iad.IAdResponse;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.loyalty.ui.Orientation;
import com.syrira.syriraSDK.loyalty.ui.mainmenu.MainMenuActivity;
import com.syrira.syriraSDK.marker.EmptyMarker;
import com.syrira.syriraSDK.message.MessageBuilder;
import com.syrira.syriraSDK.network.ApiClient;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.image.ImageDownloader;
import com.syrira.syriraSDK.network.image.ImageLoader;
import com.syrira.syriraSDK.network.image.ImageRequest;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.preferences.EncryptedPreferences;
import com.syrira.syriraSDK.preferences.EncryptedPreferencesAlt;
import com.syrira.syriraSDK.token.PurchaseTokenService;
import com.syrira.syriraSDK.pricing.model.PricingItem;
import com.syrira.syriraSDK.pricing.model.PricingParser;
import com.syrira.syriraSDK.session2.SessionManager;
import com.syrira.syriraSDK.storage.EventStorage;
import com.syrira.syriraSDK.storage.SqliteEventStorage;
import com.syrira.syriraSDK.utils.AdvertisingIdTask;
import com.syrira.syriraSDK.utils.AesHelper;
import com.syrira.syriraSDK.utils.CountryResolver;
import com.syrira.syriraSDK.utils.DeviceIdentifier;
import com.syrira.syriraSDK.utils.DisplayInfo;
import com.syrira.syriraSDK.utils.SyriraUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the SDK: session setup, event tracking and loyalty / ad features.
 */
public class Syrira {

    /**
     * Created in initialize with the event store as its apiClient and the SKU map store as its
     * tokenStore. getSkus delegates to it, and falls back to a map of null prices while it is
     * null; trackPurchase reads its tokenStore directly.
     */
    public static PurchaseTokenService sPricingCenter;
    /**
     * Encrypted preference store for session state such as syrira_id, username, device_id, the
     * sequence counter and the first-run and last-open markers. It is assigned in initialize, so
     * every method that reads it requires initialize to have run first.
     */
    public static PreferenceStore sSessionHandler;
    /**
     * Second encrypted store, kept in its own preference file. trackPurchase walks all of its
     * entries and parses each one into a PricingItem to find the active entry for a product.
     */
    public static PreferenceStore sSkuMapHandler;
    /**
     * SQLite-backed event store. transmitMessage saves each accepted event into it before any
     * flush, and the same instance is handed to SessionManager, EventManager and the pricing
     * service.
     */
    public static EventStorage mDatabaseLayer;
    /**
     * EventManager that holds the flush state: scheduler, listener map, send semaphore and the app
     * listeners. dumpEvents hands an EventFlusher to its scheduler, which initialize sets to
     * sPubQueue.
     */
    public static EventManager mFlushLayer;
    public static String sCampaign;
    public static String sTimezone;
    public static String sCarrier;
    public static String sAppVersion;
    public static String sSdkVersion;
    public static String sUserAgent;
    public static String sPackageName;
    public static String sUserName;
    public static Locale sLocale;
    public static String sSessionId; // generate one sessionId to track each unique application start
    public static Context sContext;
    public static Location sLocation;
    /**
     * Foreground milliseconds summed across backgroundings. onBackground adds to it and resets it
     * once more than 15000 ms have been tracked, and startSession resets it as well.
     */
    public static long sTime = 0L;
    /**
     * SystemClock.elapsedRealtime value from the last foreground, resume or start. onBackground
     * subtracts it from the current value to get the length of the visit that just ended.
     */
    static public long sOnResumeTime = 0L;
    public static long sSpecialSkuPrice = -1;
    /**
     * When true, transmitMessage drops every event before any other check, so no event is stored
     * or flushed.
     */
    public static boolean lockSDK;
    // The servers; the manifest meta-data syrira_server and syrira_cdn replace them.
    public static String sServerUrl = "https://apps-sdk.example/";
    public static String sCdnUrl = "https://cdn-sdk.example";
    /**
     * Copied from the "referrer" preference during initialize.
     */
    public static String sReferrer;
    /**
     * Country of the locale resolved by CountryResolver, or "ZZ" when it resolves none.
     */
    public static String sCountryCode;
    public static String sLanguage;
    public static String sAndroidId;
    /**
     * dumpEvents schedules no flush while this is false.
     */
    public static boolean sInitialized = false;
    /**
     * Set on the first showLoyaltyView call that opens the screen; while it is true, later calls
     * do not start the activity again.
     */
    public static boolean sLoyaltyShown = false;
    public static LoyaltyManager sloyalty;
    /**
     * Threads of sPubQueue join API_THREAD_GROUP and threads of pool join OUTGOING_THREAD_GROUP,
     * each through a ThreadFactory created in initialize.
     */
    protected static final ThreadGroup API_THREAD_GROUP = new ThreadGroup("wp_api");
    protected static final ThreadGroup OUTGOING_THREAD_GROUP = new ThreadGroup("wp_outgoing");

    /**
     * Parsed from the "RTL" start option with Boolean.parseBoolean, so a missing value or anything
     * other than "true" (ignoring case) gives false.
     */
    private static boolean isRTL;
    /**
     * Lazily created singleton returned by getInstance; startSession calls initialize on it.
     */
    private static Syrira instance;
    private static DisplayInfo screenSize;
    /**
     * Built at the end of initialize from the message builder and the screen info. getAd and
     * showAd return without doing anything while it is null.
     */
    private static InterstitialPayload interstitial;
    /**
     * Seconds a redemption may stay pending before scheduleRedemptionTimeout completes it as
     * unsuccessful.
     */
    private static int sRedemptionTimeoutSeconds = 7;

    /**
     * Transaction most recently passed to setRewardInProgress. redemptionIsCompleted hands this
     * field to the listener, so when redemptions overlap the listener receives the latest
     * transaction whatever the id.
     */
    private LoyTransaction mTransaction;
    /**
     * App callback for rewards. While it is null, setRewardInProgress only logs an error and
     * neither records nor schedules the redemption.
     */
    private RedeemListener callback;
    private RedemptionCompletionCallback redemptionListener;
    private String mStoreName;
    /**
     * Store session UUID. It is renewed on each impression, and purchase-intent and store-exit
     * events reuse it, creating one first when it is empty.
     */
    private String mStoreSessionId;
    /**
     * elapsedRealtime at the last store impression; trackStoreExit turns the time since then into
     * whole seconds.
     */
    private long mStoreImpressionTimeStamp;
    private NotificationListener mNotificationListener;
    private LoyaltyListener mLoyaltyListener;
    private StartListener mStartListener;
    private ImageLoader mImageLoader;
    private AesHelper mAesHelper;

    private DeviceIdentifier googleAdvertisingHelper;
    /**
     * Given to DeviceIdentifier so that once the advertising id has been resolved, the session is
     * started through setUsernameRequestStart.
     */
    private DeviceIdentifier.DeviceIdCallback googleAdvCallback = this::setUsernameRequestStart;

    private EmptyMarker specialSkuManager;

    /**
     * Set by cancelAdRequest. downloadAdImages checks it and clears it before loading images, and
     * a failed ad fetch in showAd clears it too.
     */
    private boolean isAdCanceled;
    /**
     * Event types, or actions of INAPP_ACTION and DP_EVENT messages, that isExcludedEvent rejects.
     * The entry "*" rejects every message.
     */
    private ArrayList<String> excludeEvents;
    private SessionManager mStartConfigCallback;
    private InterstitialReceiver broadcastReceiver;
    /**
     * Maps each pending redemption id to its scheduled timeout. initialize replaces the map, so
     * timers from an earlier start are no longer reachable through it.
     */
    private Map<String, ScheduledFuture<?>> redemptionTimeoutTimers;
    /**
     * Ids of redemptions still awaiting completion. It is changed only under the instance lock,
     * and the timeout task checks it before completing a redemption.
     */
    private List<String> pendingRedemptions;
    /**
     * Set by setUserName when a real username replaces a different one; setUsernameRequestStart
     * consumes it once.
     */
    private boolean isUserNameChanged;

    /**
     * Single-thread queue on which all tracking work, ad requests, flushes and redemption timeouts
     * run one after another in submission order.
     */
    protected ScheduledThreadPoolExecutor sPubQueue;
    private ActivityMonitor syriraActivityMonitor;
    /**
     * When set, most queued tasks count it down once after they finish, so a caller holding it can
     * wait for a known number of them.
     */
    public CountDownLatch latch;
    private ApiClient mNetworkManager;
    /**
     * Second single-thread executor. dumpEvents skips flushing when it exists and has been shut
     * down, and initialize shuts down any earlier one before making a new one.
     */
    protected ScheduledThreadPoolExecutor pool;
    private MessageBuilder xnEventBuilder;

    private Syrira() {
    }

    /**
     * Gathers the image URLs an interstitial needs for the given language (the content background,
     * the "mainImg" image and the "closeBtn" and "actionBtn" buttons) and loads them all through
     * the shared ImageLoader. When the load succeeds it opens InterstitialActivity; when it fails
     * it reports to the listener and tracks a FAILED ad event.
     */
    private void downloadAdImages(final IAdResponse adResponse, final IAdListener listener, final String language) {
        ArrayList<String> imagesUrlList = new ArrayList<>();

        // Only a WPImage background contributes URLs; any other asset type adds nothing to the
        // list.
        WPAsset asset = adResponse.getContent().getAssets().getBackground();
        if (asset instanceof WPImage) {
            imagesUrlList.addAll(((WPImage) asset).getUrl(language));
        }

        // Children of other types, and IMAGE or BUTTON children with other tags, add no URLs.
        for (IAdChild member : adResponse.getContent().getChildren()) {
            switch (member.getType()) {
                case "IMAGE":
                    if (member.getTag().equals("mainImg")) {
                        if (member.getAssets().getBackground() instanceof WPImage) {
                            imagesUrlList.addAll(((WPImage) member.getAssets().getBackground()).getUrl(language));
                        }
                    }
                    break;
                case "BUTTON":
                    if (member.getTag().equals("closeBtn")) {
                        if (member.getAssets().getBackground() instanceof WPImage) {
                            imagesUrlList.addAll(((WPImage) member.getAssets().getBackground()).getUrl(language));
                        }
                    } else if (member.getTag().equals("actionBtn")) {
                        if (member.getAssets().getBackground() instanceof WPImage) {
                            imagesUrlList.addAll(((WPImage) member.getAssets().getBackground()).getUrl(language));
                        }
                    }
                    break;
                default:
            }
        }
        // The cancel flag is read only here, after the URLs are gathered and before loading
        // starts. A cancel that arrives after this point does not stop the ad from being shown,
        // and a cancel is consumed by the first ad that reaches this check.
        if (isAdCanceled) {
            Logger.debug("WPAd is canceled");
            isAdCanceled = false;
            return;
        }

        getInstance().getImageLoader().load(imagesUrlList, new ImageDownloader.Callback<Bitmap>() {
            @Override
            public void onSuccess(ImageRequest<Bitmap> request, List<Bitmap> resources) {
                // The activity is always created with "PORTRAIT" as its orientation argument, and
                // it receives the whole ad response along with the language.
                sContext.startActivity(InterstitialActivity.createIntent(sContext, language, "PORTRAIT", adResponse));
            }

            @Override
            public void onFailure(ImageRequest<Bitmap> request) {
                listener.onFailed("Error downloading Ad Image");
                // The failure event carries the ad id and a null third argument, the same shape
                // showAd uses when validation fails.
                mNetworkManager.trackAd(interstitial.buildEventMessage("FAILED", adResponse.getId(), null));
            }
        });
    }

    /**
     * Reads the first-launch flag with true as its default, so a fresh store counts as a first run
     * until trackFirstRun stores false.
     */
    private static boolean firstRunChecker() {
        return sSessionHandler.getBooleanOrDefault("is xanadu app first launched", true);
    }

    /*
     * method that returns instance if the class is already created or creates if not
     */
    public static synchronized Syrira getInstance() {
        // The method is synchronized on the class, so concurrent first calls still create only one
        // instance.
        if (instance == null) {
            instance = new Syrira();
        }
        return instance;
    }

    /**
     * Returns false when the key is missing, when the manifest has no meta-data, when the value is
     * not a boolean (Bundle.getBoolean returns false for a wrong type), or when the package lookup
     * fails.
     */
    private boolean getMetaDataBoolean(Context context, String key) {
        boolean debug = false;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // metaData is null when the manifest declares no meta-data
            debug = bundle != null && bundle.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return debug;
    }

    /**
     * Returns the default when the key is missing or not a string (Bundle.getString gives null for
     * a wrong type), or when the package lookup fails. For example, with no syrira_server entry,
     * sServerUrl keeps its current value.
     */
    private String getMetaDataString(Context context, String key, String defaultValue) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (bundle != null && bundle.getString(key) != null) {
                return bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return defaultValue;
    }

    public static NetworkRequest getNetworkRequest() {
        // sServerUrl is read when the request is built, so requests made after initialize use any
        // manifest override.
        String baseUrl = sServerUrl;
        NetworkRequest networkRequest = new NetworkRequest();
        networkRequest.baseUrl = baseUrl;
        return networkRequest;
    }

    /**
     * Returns the stored counter and stores it plus one: on a fresh store the first call returns 0
     * and leaves 1, and the next returns 1. The value persists across app runs.
     */
    public static long getSequence() {
        long sequence = sSessionHandler.getLongOrDefault("sequence", 0L);
        sSessionHandler.putLong("sequence", sequence + 1);
        return sequence;
    }

    /**
     * Uses the active network only; it returns false when there is none or when it is not
     * connected.
     */
    public static synchronized boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isRtl() {
        return isRTL;
    }


    /**
     * Registers at most once per Syrira instance. The receiver is built with the ApiClient and
     * payload current at that time, so later initialize calls keep the first receiver and its
     * references.
     */
    private void registerBroadcastReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new InterstitialReceiver(mNetworkManager, interstitial);

            // Listens for connectivity changes and for the three interstitial actions.
            // RECEIVER_NOT_EXPORTED means broadcasts from other apps do not reach it.
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction("BTN_CLICKED");
            intentFilter.addAction("BTN_CLOSE");
            intentFilter.addAction("INT_OPENED");

            ContextCompat.registerReceiver(sContext, broadcastReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Schedules a check on sPubQueue after sRedemptionTimeoutSeconds. If the id is still pending
     * then, it completes as unsuccessful. The check takes the instance lock, the same lock
     * redemptionIsCompleted holds, so a timeout and an app completion cannot interleave.
     */
    private synchronized void scheduleRedemptionTimeout(final String id) {
        redemptionTimeoutTimers.put(id, sPubQueue.schedule(() -> {
            synchronized (this) {
                if (pendingRedemptions.contains(id)) {
                    redemptionIsCompleted(false, id);
                }
            }
        }, sRedemptionTimeoutSeconds, TimeUnit.SECONDS));
    }

    /**
     * Stores the username and marks it as changed when it differs from a previously stored,
     * non-anonymous username.
     *
     * @param username     application username
     * @param usernamePrev previously stored username
     */
    @Deprecated
    private Syrira setUserName(String username, final String usernamePrev) {
        // Marks a change only when the new name differs and the old one is not "wp_anonymous". For
        // example, "u1" followed by "u2" sets the flag, while "wp_anonymous" followed by "u2" does
        // not. The new name is stored in either case.
        if (!username.equals(usernamePrev) && !usernamePrev.equals("wp_anonymous")) {
            isUserNameChanged = true;
        }
        sSessionHandler.putString("username", username);
        sUserName = username;
        return this;
    }

    /**
     * Sets sessionInvalidated on the SessionManager before starting when the username changed,
     * then clears the flag so only this start sees the change.
     */
    private void setUsernameRequestStart() {
        if (isUserNameChanged) {
            mStartConfigCallback.sessionInvalidated = true;
            isUserNameChanged = false;
        }
        mStartConfigCallback.startSession();
    }

    /**
     * An event is dropped silently when the SDK is locked, when it is excluded, or when no
     * syrira_id is stored yet. Otherwise it is saved to the database with the header before any
     * flush, so it survives being offline.
     */
    private void transmitMessage(final JSONObject message, final EventListener listener) {
        // The lock check comes first, so a locked SDK stores nothing even for events that would
        // not be excluded.
        if (lockSDK) {
            Logger.info("Syrira SDK is Locked for this User(no TrackEvents, no SendEvents)");
            return;
        }

        // Excluded events are dropped without a log entry and without registering their listener.
        if (isExcludedEvent(message)) {
            return;
        }

        try {
            // Events are stored only once syrira_id exists; before that they are logged and
            // discarded, not queued for later.
            String syriraId = sSessionHandler.getString("syrira_id");
            String clientId;
            if (syriraId != null) {
                JSONObject header = getMessageHeader();
                // The header is built fresh for each event and merged into the message before
                // saving, so the stored row already carries user, session and device fields.
                JSONObject msg = MessageBuilder.appendHeaderToMessage(header, message);

                mDatabaseLayer.save(msg);
                if (listener != null) {
                    // The listener is registered under the clientId of the header just attached,
                    // so it is keyed to this particular stored event.
                    clientId = header.getString("clientId");
                    registerListener(clientId, listener);
                }
                // Saving comes before dumpEvents, so when the flush is skipped (offline, not
                // initialized, no id) the event stays in the database for a later flush.
                dumpEvents();
            } else {
                Logger.info("SyriraID is empty. Unable to save this event into the Database : " + message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a tag to the current user.
     */
    public synchronized void addTag(final String tagName) {
        if (sContext == null) {
            return;
        }
        // The caller returns at once; the tag event is built and stored later on the queue thread,
        // in order with other tracking calls.
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking ADD TAG EVENT *******");
                transmitMessage(xnEventBuilder.buildAddTagMessage(tagName), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    public void cancelAdRequest() {
        // Only affects an ad whose images have not yet started loading in downloadAdImages.
        isAdCanceled = true;
    }

    /**
     * Flushing requires a network connection, an executor that has not been shut down (a null pool
     * passes), sInitialized and a stored syrira_id. Otherwise events stay in the database for a
     * later flush.
     */
    public void dumpEvents() {
        if (!isOnline(sContext)) {
            return;
        }
        if (pool != null && pool.isShutdown()) {
            return;
        }
        if (!sInitialized) {
            return;
        }
        if (TextUtils.isEmpty(sSessionHandler.getString("syrira_id"))) {
            Logger.debug("** Syrira Id has not been set yet, will not flush events. **");
            return;
        }
        // The flusher runs on the EventManager scheduler, which is sPubQueue, so it starts only
        // after the tracking tasks already queued ahead of it.
        mFlushLayer.scheduler.execute(new EventFlusher(mFlushLayer));
    }

    /**
     * Tracks an OPEN event unconditionally and stores the time of this open.
     */
    public synchronized void forceTrackOpen() {
        // Unlike trackOpen, it skips the same-day check. Because it still updates last_open_date,
        // a trackOpen later that day sends nothing.
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking OPEN *******");
                sSessionHandler.putCurrentTime("last_open_date");
                transmitMessage(xnEventBuilder.buildOpenMessage(), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Requests an interstitial ad and reports it as loaded.
     *
     * @param options  Interstitial Customization Class
     * @param ad       mother app's callback to track the status of the ad request
     * @param listener listener for the ad response.
     */
    public void getAd(final IAppOptions options, final IAdListener ad, final EventListener listener) {
        // Returns silently before initialize or when any argument is missing, without calling back
        // to the ad listener.
        if (mNetworkManager == null ||
                options == null ||
                ad == null ||
                interstitial == null) {
            return;
        }
        sPubQueue.execute(() -> {
            if (broadcastReceiver != null) {
                // The receiver forwards interstitial broadcasts to the most recent ad listener, so
                // a newer request replaces the listener of an earlier one.
                broadcastReceiver.listener = ad;
            }
            interstitial.appOptions = options;
            mNetworkManager.fetchAd(interstitial.buildMessage(), listener);
            // onLoaded is called right after fetchAd returns on the queue thread; the response
            // itself goes only to the EventListener passed in.
            ad.onLoaded();
        });
    }

    public ArrayList<String> getExcludeEvents() {
        return excludeEvents;
    }

    public ImageLoader getImageLoader() {
        // Lazily creates the loader from sContext when initialize has not yet made one; initialize
        // keeps an existing loader across starts.
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(sContext);
        }
        return mImageLoader;
    }

    /**
     * getInvetoryRequest method queries the inventory for all the items filtered by type and status
     *
     * @param itemTypes
     * @param itemStatuses
     */
    public synchronized void getInventoryRequest(List<Integer> itemTypes, List<Integer> itemStatuses, final EventListener<?> listener) {
        // Converts the lists to int arrays and forwards them to the array overload. Empty or null
        // lists end the call with no event. For example, types [1, 2] and statuses [0] become {1,
        // 2} and {0}.
        if (sContext == null || xnEventBuilder == null) {
            return;
        }

        if (itemTypes == null || itemTypes.isEmpty() || itemStatuses == null || itemStatuses.isEmpty()) {
            return;
        }

        for (int i = 0; i < itemTypes.size(); i++) {
            Logger.error("invTypes :" + "i :" + i + " " + String.valueOf(itemTypes.get(i)));
        }
        for (int i = 0; i < itemStatuses.size(); i++) {
            Logger.error("itemStatuses :" + "i :" + i + " " + String.valueOf(itemStatuses.get(i)));
        }
        int[] itemTypeIntegerArray = new int[itemTypes.size()];
        int[] itemStatusIntegerArray = new int[itemStatuses.size()];
        for (int i = 0; i < itemTypes.size(); i++) {
            // Note that this is assuming valid input
            itemTypeIntegerArray[i] = itemTypes.get(i);
        }
        for (int i = 0; i < itemStatuses.size(); i++) {
            itemStatusIntegerArray[i] = itemStatuses.get(i);
        }

        getInventoryRequest(itemTypeIntegerArray, itemStatusIntegerArray, listener);
    }

    public synchronized void getInventoryRequest(final int[] itemTypes, final int[] itemStatuses, final EventListener<?> listener) {
        if (sContext == null || xnEventBuilder == null) {
            return;
        }

        // The listener is stored as the single inventoryListener on the EventManager rather than
        // keyed by clientId, so a newer inventory request replaces the listener of an earlier one.
        sPubQueue.execute(() -> {
            if (mFlushLayer != null) {
                mFlushLayer.inventoryListener = listener;
            }

            transmitMessage(xnEventBuilder.buildInventoryQueryMessage(itemTypes, itemStatuses), null);

            if (latch != null) {
                latch.countDown();
            }
        });

    }

    public String getLanguage() {
        // Delegates to the loyalty manager, not to sLanguage or sLocale.
        return LoyaltyManager.getInstance().getClientLanguage();
    }

    public CountDownLatch getLatch() {
        return latch;
    }

    /**
     * Sends the asset level as the only request parameter and delivers the reply to the listener.
     * It does nothing before initialize.
     */
    public synchronized void getLoyalty(final String assetLevel, final EventListener listener) {
        if (sContext == null) {
            return;
        }
        if (mNetworkManager == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("assetLevel", assetLevel);
                mNetworkManager.fetchLoyalty(params, listener);
            }
        });
    }

    /**
     * Combines stored identifiers with static session fields. SyriraUtils.getUUID is called on
     * each build, so two headers never share that value, and transmitMessage takes the listener's
     * clientId from it.
     */
    public JSONObject getMessageHeader() {
        return MessageBuilder.buildMessageHeader(
                sUserName,
                sSessionHandler.getString("syrira_id"),
                sSessionHandler.getString("app token"),
                sPackageName,
                getSdkVersion(),
                sTimezone,
                sAppVersion,
                SyriraUtils.getUUID(),
                sSessionHandler.getString("device_id"),
                sSessionId);
    }

    public NotificationListener getNotificationListener() {
        return mNotificationListener;
    }

    public void getPurchaseStatus(String sku, final ApiCallback callback) {
        PurchaseApi.purchase(sku, callback);
    }

    /**
     * Same value as sSdkVersion; both appear in the user agent and the debug log.
     */
    public String getSdkVersion() {
        return "3.9.3";
    }

    /**
     * getSkus method resolves the price-tag or discount rate for the given SKU ids.
     * Every SKU maps to null when the SDK is not initialized.
     *
     * @param skulist list of sku(Stock Keeping Units) param
     */
    public synchronized HashMap<String, String> getSkus(List<String> skulist) {
        // Without pricing data, every requested SKU maps to null; duplicate SKUs collapse into one
        // key. For example, ["a", "a", "b"] gives {a=null, b=null}.
        if (sContext != null && sPricingCenter != null) {
            return sPricingCenter.checkSkus((skulist));
        }

        HashMap<String, String> finalResult = new HashMap<>();
        for (String item : skulist) {
            finalResult.put(item, null);
        }

        return finalResult;
    }

    public SessionManager getStartConfigCallback() {
        return mStartConfigCallback;
    }

    public StartListener getStartListener() {
        return mStartListener;
    }

    /**
     * Looks the name up unchanged in the app assets. It returns null and logs when the lookup
     * throws, for example when no such font asset exists.
     */
    public Typeface getTypeface(String name) {
        try {
            return Typeface.createFromAsset(sContext.getAssets(),
                    String.format("%s", name));
        } catch (RuntimeException e) {
            Logger.error("Error : " + e.getMessage());
        }

        return null;
    }

    /**
     * Builds or replaces all runtime state for a start. The order matters: the context and
     * manifest overrides come first, then the executors, the preference stores, the storage and
     * flush layer, the pricing and loyalty managers, the identity fields, and finally the session
     * start and the interstitial receiver.
     */
    protected void initialize(Context context, String appToken, String attachedCampaignId, HashMap<String, String> feuState) {
        sPackageName = context.getPackageName();

        // Created and registered once per process, so repeated starts share one activity monitor.
        if (ActivityMonitor.instance == null) {
            ActivityMonitor.instance = new ActivityMonitor();
            ActivityMonitor.instance.register(context);
        }

        syriraActivityMonitor = ActivityMonitor.instance;

        // Kept across starts, so a new start leaves no idle download threads of an earlier loader.
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(context);
        }

        // One helper built from the package name serves both preference stores and the SQLite
        // event store.
        mAesHelper = new AesHelper(sPackageName);

        // sContext is still null only on the first initialize, so the foreground and background
        // listener is added once and repeated starts do not stack copies.
        if (sContext == null) {
            syriraActivityMonitor.addListener(new ActivityMonitor.ActivityListenerAdapter() {
                @Override
                public void onForeground() {
                    // Marks the start of a foreground visit; onBackground measures from this
                    // value.
                    sOnResumeTime = SystemClock.elapsedRealtime();
                }

                @Override
                public void onBackground() {
                    // Example: foreground at 10000 ms and background at 22000 ms adds 12000, which
                    // is not over 15000, so it is kept; a later 5000 ms visit brings the total to
                    // 17000, which is tracked and reset to 0.
                    sTime += SystemClock.elapsedRealtime() - sOnResumeTime;
                    final long trackedTime = sTime;

                    if (trackedTime > 15000) {
                        trackTime(trackedTime);
                        sTime = 0;
                    } else {
                        Logger.info("Tracked time: " + String.valueOf(trackedTime));
                        Logger.info("Tracked time is less than 15 seconds so isn't written to database");
                    }

                    // Each move to the background tries a flush, whether or not time was tracked.
                    dumpEvents();
                }
            });
        }

        // The application context is kept so static fields outlive any activity passed in.
        sContext = context.getApplicationContext();

        // Read after sContext is assigned, because getMetaDataBoolean and getMetaDataString query
        // the package through it.
        Logger.enabled = getMetaDataBoolean(sContext, "syrira_debug");
        sServerUrl = getMetaDataString(sContext, "syrira_server", sServerUrl);
        sCdnUrl = getMetaDataString(sContext, "syrira_cdn", sCdnUrl);

        redemptionTimeoutTimers = new HashMap<>();
        pendingRedemptions = new ArrayList<>();
        // shutdown lets tasks already queued on the old executors finish but rejects new ones; the
        // EventManager scheduler is pointed at the new sPubQueue below.
        if (sPubQueue != null) {
            sPubQueue.shutdown();
        }
        if (pool != null) {
            pool.shutdown();
        }
        sPubQueue = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(API_THREAD_GROUP, r);
            }
        });
        // With this policy, cancelled redemption timeouts leave the queue at once instead of
        // waiting until their delay expires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sPubQueue.setRemoveOnCancelPolicy(true);
        }

        pool = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(OUTGOING_THREAD_GROUP, r);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pool.setRemoveOnCancelPolicy(true);
        }

        mNetworkManager = new ApiClient();

        // Each store uses its own preference file named from the package, encrypted with the
        // shared helper.
        EncryptedPreferences obscuredPrefs = new EncryptedPreferences(sContext, sPackageName + ".xnd_sdk_prefs", mAesHelper);
        sSessionHandler = new PreferenceStore(obscuredPrefs);

        EncryptedPreferencesAlt obscuredPrefsMap = new EncryptedPreferencesAlt(sContext, sPackageName + ".xnd_sdk_map_prefs", mAesHelper);
        sSkuMapHandler = new PreferenceStore(obscuredPrefsMap);

        CountryResolver cr = new CountryResolver(context);

        sCountryCode = cr.getLocale() != null ? cr.getLocale().getCountry() : "ZZ";

        // The location falls back to latitude and longitude 0.0 when the resolver has no last
        // location.
        Location location = new Location("");
        double lon = (cr.lastLocation == null) ? 0.0d : cr.lastLocation.getLongitude();
        double lat = (cr.lastLocation == null) ? 0.0d : cr.lastLocation.getLatitude();
        location.setLongitude(lon);
        location.setLatitude(lat);
        sLocation = location;

        Syrira.mDatabaseLayer = new SqliteEventStorage(context, mAesHelper);
        Syrira.mFlushLayer = new EventManager();
        // The SessionManager reads sLocale, which startSession sets before calling initialize.
        mStartConfigCallback = new SessionManager(Syrira.mDatabaseLayer, sSessionHandler, sLocale, Syrira.mFlushLayer);

        Syrira.mFlushLayer.sessionManager = mStartConfigCallback;
        Syrira.mFlushLayer.eventStore = Syrira.mDatabaseLayer;
        Syrira.mFlushLayer.scheduler = sPubQueue;
        // The start listener is copied here at initialize; one set with setStartListener after the
        // start does not reach the EventManager.
        Syrira.mFlushLayer.startListener = mStartListener;
        Syrira.mFlushLayer.listenerMap = new EventListenerMap();
        // One fair permit, so at most one holder of sendSemaphore proceeds at a time, in arrival
        // order.
        Syrira.mFlushLayer.sendSemaphore = new Semaphore(1, true);
        // adTagTypes is reset to an empty list on each start, so setAdsTagListener must be called
        // after startSession for its types to remain.
        Syrira.mFlushLayer.adTagTypes = new ArrayList<>();

        sPricingCenter = new PurchaseTokenService();
        sPricingCenter.apiClient = mDatabaseLayer;
        sPricingCenter.tokenStore = sSkuMapHandler;
        sPricingCenter.requestBuilder = new MessageBuilder();

        xnEventBuilder = new MessageBuilder();

        sloyalty = LoyaltyManager.getInstance();
        sloyalty.preferences = sSessionHandler;
        sloyalty.analyticsTracker.preferenceStore = sSessionHandler;
        AnalyticsTracker analyticsTracker = sloyalty.analyticsTracker;
        // Saved analytics sessions are loaded on the tracker's own executor, and only when
        // tracking is enabled.
        if (LoyaltyManager.getInstance().trackingEnabled) {
            analyticsTracker.executor.execute(new LoadSessionsTask(analyticsTracker));
        }

        try {
            // If nothing is stored or the stored text is not valid JSON, the exception is
            // swallowed and localizations keeps its previous value.
            sloyalty.localizations = new JSONObject(sSessionHandler.getStringOrDefault("local_strings_map", ""));
        } catch (JSONException e) {
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Screen size and density are taken from the context's display metrics at start time only.
        sloyalty.screenWidth = displayMetrics.widthPixels;
        sloyalty.screenHeight = displayMetrics.heightPixels;
        sloyalty.densityDpi = displayMetrics.densityDpi;
        sloyalty.density = displayMetrics.density;

        if (mStartListener != null) {
            mStartConfigCallback.startListener = mStartListener;
        }

        if (feuState != null) {
            // The whole option map goes to the SessionManager as custom parameters; only "RTL" is
            // read here.
            mStartConfigCallback.customParams = feuState;
            isRTL = Boolean.parseBoolean(feuState.get("RTL"));
        }

        // resolves the advertising id; setUsernameRequestStart runs once it is available
        googleAdvertisingHelper = new DeviceIdentifier(context, googleAdvCallback, sSessionHandler);

        // Requires sSessionHandler, so it must follow the store creation above.
        setInstallationTime();

        // The app token is stored trimmed, so " abc " is saved as "abc" and later headers carry
        // the trimmed value.
        sSessionHandler.putString("app token", appToken.trim());

        sReferrer = sSessionHandler.getString("referrer");
        sTimezone = TimeZone.getDefault().getID();

        if (TextUtils.isEmpty(attachedCampaignId)) {
            // With no campaign id, the stored username is kept, or "wp_anonymous" when none was
            // stored.
            sUserName = sSessionHandler.getStringOrDefault("username", "wp_anonymous");
        } else {
            setUserName(attachedCampaignId, sSessionHandler.getStringOrDefault("username", "wp_anonymous"));
        }

        sCarrier = SyriraUtils.getCarrier(context);
        // Language and country joined with a dash, for example "en-US"; an empty country gives a
        // value such as "en-".
        sLanguage = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        sAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sAppVersion = SyriraUtils.getAppVersion(context);
        sSdkVersion = "3.9.3";

        // The SDK version and the Android release, for example "SyriraSDK-3.9.3/Android/13".
        sUserAgent = String.format("SyriraSDK-%s/Android/%s",
                getSdkVersion(), Build.VERSION.RELEASE);


        // A stored device_id means the session can start now; otherwise AdvertisingIdTask resolves
        // it on a new thread and the callback starts the session later.
        if (sSessionHandler.getString("device_id") != null) {
            setUsernameRequestStart();
        } else {
            new Thread(new AdvertisingIdTask(googleAdvertisingHelper)).start();
        }

        screenSize = new DisplayInfo();

        // Recreated on every start, whereas the receiver registered below keeps the payload it was
        // given the first time.
        interstitial = new InterstitialPayload(xnEventBuilder, screenSize);

        // Register InterstitialReceiver for reporting interstitial events and tracking network connectivity status
        registerBroadcastReceiver();
    }

    /**
     * For INAPP_ACTION and DP_EVENT messages the payload action is checked against the list first;
     * then the type is compared with each entry, where "*" matches all. A message with no "type"
     * or no payload action makes the JSON lookup throw, so it returns false and is not excluded.
     */
    public boolean isExcludedEvent(JSONObject msg) {
        try {
            String type = msg.getString("type");
            if (type.equals("INAPP_ACTION") || type.equals("DP_EVENT")) {
                String action = msg.getJSONObject("payload").getString("action");
                if (SyriraUtils.checkEqualsExcluded(action, excludeEvents)) {
                    return true;
                }
            }
            if (excludeEvents != null && !excludeEvents.isEmpty()) {
                for (String e : excludeEvents) {
                    if (type.equals(e) || e.equals("*")) {  // wildcard marker
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isUserInControlGroup() {
        // Returns false before initialize, and false when the flag was never stored.
        if (instance == null || sContext == null) {
            return false;
        }
        return sSessionHandler.getBooleanOrDefault("control_group", false);
    }

    public boolean isUserInPricingControlGroup() {
        // Like isUserInControlGroup, but reads the pricing_control_group flag.
        if (instance == null || sContext == null) {
            return false;
        }
        return sSessionHandler.getBooleanOrDefault("pricing_control_group", false);
    }

    public void removeStartListener() {
        // Only clears this field; copies already given to the EventManager and SessionManager at
        // initialize stay in place.
        mStartListener = null;
    }

    /**
     * Removes a tag from the current user.
     */
    public synchronized void removeTag(final String tagName) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                transmitMessage(xnEventBuilder.buildRemoveTagMessage(tagName), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    @Deprecated
    public void onPause() {
        // Only triggers a flush; the dumpEvents checks still apply.
        if (sContext == null) {
            return;
        }

        dumpEvents();
    }

    public void onRestart() {
        // Goes through the daily check, so a restart on the same calendar day as the last open
        // tracks nothing.
        trackOpen();
    }

    public void onResume() {
        // Starts a new foreground interval; onBackground measures from here.
        sOnResumeTime = SystemClock.elapsedRealtime();
    }

    /**
     * Queries the points for the given action; the result is delivered to the listener.
     */
    public synchronized void queryPointsForEvent(final String action, final Object payload, final EventListener listener) {
        if (sContext == null) {
            return;
        }
        // An empty or null action is rejected before anything is queued, so the listener never
        // hears back.
        if (TextUtils.isEmpty(action)) {
            Logger.info("Action is empty");
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking QUERY EVENT *******");

                // The query goes through transmitMessage with its listener, so the reply is routed
                // through the listener registered under the event's clientId.
                transmitMessage(xnEventBuilder.buildRewardForEventQueryMessage(action, payload), listener);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Called either by the app or by the timeout task. It removes the id, cancels any timer
     * without interrupting it and notifies the listener. A second call for the same id finds no
     * timer but still notifies again.
     */
    public synchronized void redemptionIsCompleted(boolean isComplete, String id) {
        Logger.debug("Redemption is Completed :" + String.valueOf(isComplete));

        pendingRedemptions.remove(id);
        if (redemptionTimeoutTimers.containsKey(id)) {
            redemptionTimeoutTimers.get(id).cancel(false);
            redemptionTimeoutTimers.remove(id);
        }

        if (redemptionListener != null) {
            redemptionListener.completeRedemption(isComplete, id, mTransaction);
        } else {
            Logger.error("redemptionIsCompleted is not Registered");
        }
    }

    public void refreshLoyalty() {
        if (sContext == null) {
            return;
        }
        // Runs a fresh session start with the current SessionManager; does nothing before
        // initialize.
        mStartConfigCallback.startSession();
    }

    public void registerListener(EventListener listener) {
        // A null clientId registers the listener without tying it to a particular event.
        mFlushLayer.addListener(null, listener);
    }

    public void registerListener(String clientId, EventListener listener) {
        mFlushLayer.addListener(clientId, listener);
    }

    /**
     * Call this method to establish the "redeemCallback"
     *
     * @param redeemListener redeemListener
     */
    public void registerRedeemCallback(RedeemListener redeemListener) {
        // Must be set before setRewardInProgress, which only logs an error when no callback is
        // present.
        this.callback = redeemListener;
    }

    /**
     * Assigns the mother app's "redemptionListener" to the private property in Syrira.java class
     *
     * @param listener redemptionListener interface.
     */
    public void registerRedemptionCallback(RedemptionCompletionCallback listener) {
        this.redemptionListener = listener;
    }

    /**
     * Tracks an in-app interaction made by the user.
     *
     * @param tagName tagName
     */
    @Deprecated
    public synchronized void trackAction(final String tagName) {
        // Same as trackAction with a null payload.
        trackAction(tagName, null);
    }

    /**
     * Tracks an in-app interaction made by the user.
     *
     * @param tagName The name of the event
     * @param payload the payload of the event
     */
    public synchronized void trackAction(final String tagName, final Object payload) {
        if (sContext == null) {
            return;
        }
        // An empty or null tag is rejected on the caller thread and nothing is queued.
        if (TextUtils.isEmpty(tagName)) {
            Logger.info("Action is empty");
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking INAPP_ACTION *******");

                transmitMessage(xnEventBuilder.buildInAppActionMessage(tagName, payload), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Tracks a balance change of the given currency.
     *
     * @param currencyKey key of the currency
     * @param beforeValue the balance before change
     * @param afterValue  the balance after change
     * @param action      what as happened that makes the balance change
     */
    public void trackBalance(final String currencyKey, final long beforeValue, final long afterValue, final String action) {
        // Not synchronized, unlike most tracking methods, but it still funnels through the single
        // queue in submission order.
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking BALANCE *******");

                final JSONObject msg = xnEventBuilder.buildBalanceChangedMessage(currencyKey, beforeValue, afterValue, action);
                transmitMessage(msg, null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Tracks the FIRST_RUN event once, together with the download timestamp.
     */
    public synchronized void trackFirstRun() {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs on the queue thread, so two quick calls are serialized and the
                // second sees the flag already cleared.
                if (firstRunChecker()) {
                    Logger.info("******* Tracking FIRST_RUN *******");

                    // A stored download timestamp is reused; otherwise the current time becomes
                    // both the download time and, moments later, the first-run time.
                    String downloadTimestamp = sSessionHandler.getString("downloaded timestamp");
                    if (downloadTimestamp == null) {
                        downloadTimestamp = String.valueOf(System.currentTimeMillis());
                        sSessionHandler.putString("downloaded timestamp", downloadTimestamp);
                    }

                    final String firstRunTimestamp = String.valueOf(System.currentTimeMillis());
                    Logger.info("Download TimeStamp: " + String.valueOf(downloadTimestamp));
                    Logger.info("First run Timestamp: " + String.valueOf(firstRunTimestamp));

                    final JSONObject msg = xnEventBuilder.buildFirstRunMessage(downloadTimestamp, firstRunTimestamp);
                    // The first-run flag is cleared before transmitMessage. If the event is
                    // dropped (lock, exclusion or no syrira_id), FIRST_RUN is not attempted
                    // again.
                    sSessionHandler.putBoolean("is xanadu app first launched", false);
                    transmitMessage(msg, null);

                    if (latch != null) {
                        latch.countDown();
                    }
                } else {
                    Logger.info("FIRST_RUN already tracked. No FIRST_RUN is stored.");
                }
            }
        });
    }

    /**
     * Tracks a single key value pair; see trackKVP(HashMap<String, String> payloadMap)
     *
     * @param key   of String type
     * @param value of String type
     */
    public synchronized void trackKVP(String key, String value) {
        if (sContext == null) {
            return;
        }
        // Both key and value must be non-empty; otherwise nothing is tracked.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        HashMap<String, String> payloadMap = new HashMap<>();
        payloadMap.put(key, value);

        trackKVP(payloadMap);
    }

    /**
     * Track a key value event
     *
     * @param payloadMap Event hashMap
     */
    public synchronized void trackKVP(final HashMap<String, String> payloadMap) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking KVP Event *******");

                // The map is converted to JSON and wrapped in a payload message with the
                // WP_TRACK_KVP_COMMAND tag.
                transmitMessage(xnEventBuilder.buildPayloadMessage(JsonConverter.toJson(payloadMap),
                        "WP_TRACK_KVP_COMMAND"), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    public void trackLoyIconDisplay(final String id) {
        if (sContext == null) {
            return;
        }
        // Icon impressions are counted only once loyalty reports ready; they go to the loyalty
        // analytics tracker, not to the event store.
        if (!LoyaltyManager.getInstance().ready) {
            Logger.debug("Loyalty for this device is not Enabled");
            return;
        }
        LoyaltyManager.getInstance().analyticsTracker.onIconImpression("EXTERNAL", id);
    }

    /**
     * Tracks an OPEN event at most once per calendar day.
     */
    public synchronized void trackOpen() {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                // A missing date reads as 0, which is the epoch, so the first open always counts
                // as a new day.
                final Date lastOpenDate = new Date(sSessionHandler.prefs.getLong("last_open_date", 0));
                final Date currentDate = new Date(System.currentTimeMillis());
                Calendar lastOpenCalendar = Calendar.getInstance();
                lastOpenCalendar.setTime(lastOpenDate);
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(currentDate);
                if (lastOpenCalendar == null || currentCalendar == null) {
                    throw new IllegalArgumentException("The date must not be null");
                }
                // Compares era, year and day of year in the default time zone. For example, opens
                // at 23:59 and 00:01 on the next day differ, so the second one is tracked.
                final boolean result = lastOpenCalendar.get(Calendar.ERA) == currentCalendar.get(Calendar.ERA)
                        && lastOpenCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                        && lastOpenCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR);

                if (!result) {
                    Logger.info("******* Tracking OPEN *******");
                    sSessionHandler.putCurrentTime("last_open_date");
                    transmitMessage(xnEventBuilder.buildOpenMessage(), null);

                    // The latch is counted down only when an OPEN was tracked.
                    if (latch != null) {
                        latch.countDown();
                    }
                }
            }
        });
    }

    /**
     * Tracks an in-app purchase with its revenue, currency and store receipt data.
     *
     * @param revenue       the gross revenue (e.g. 12.50)
     * @param currencyCode  ISO 4217 currency code identifying the currency in which
     *                      the purchase was made, e.g. USD, CNY, SEK, etc.
     * @param googleOderId  the receipt transaction id
     * @param productId     Product ID
     * @param purchaseToken purchaseToken, The purchase token encoded as a unique ID.
     * @param signature     signature(optional)
     */
    public synchronized void trackPurchase(final double revenue, final String currencyCode,
                                           final String googleOderId, final String productId,
                                           final String purchaseToken, final String signature) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking PURCHASE *******");
                // Revenue must be nonzero and every string except the signature non-empty; the
                // currency code must also pass isCurrencyCode before any message is built.
                if (revenue != 0 &&
                        !TextUtils.isEmpty(currencyCode) &&
                        !TextUtils.isEmpty(googleOderId) &&
                        !TextUtils.isEmpty(productId) &&
                        !TextUtils.isEmpty(purchaseToken)) {
                    if (SyriraUtils.isCurrencyCode(currencyCode)) {

                        // look up the active pricing entry of this product
                        PurchaseTokenService pricingCenter = sPricingCenter;
                        Logger.debug(pricingCenter.tag, "fetch DPT id: " + productId);
                        // Takes the first stored pricing entry whose sku equals the product and
                        // whose status is "active"; when none matches, an empty PricingItem goes
                        // into the message.
                        Iterator iterator = pricingCenter.tokenStore.getAll().entrySet().iterator();
                        PricingItem pricingItem;
                        while (true) {
                            if (!iterator.hasNext()) {
                                pricingItem = new PricingItem();
                                break;
                            }
                            Map.Entry entry = (Map.Entry) iterator.next();
                            String value = entry.getValue().toString();
                            pricingItem = PricingParser.parseItem((String) entry.getKey(), value);
                            // Parsed entries are compared with equals on sku and status; an entry
                            // for the right product with any other status is skipped.
                            if (pricingItem.sku.equals(productId) && pricingItem.status.equals("active")) {
                                Logger.debug(pricingCenter.tag + "fetch DPT id found: " + pricingItem.pricingTestId);
                                break;
                            }
                        }
                        final JSONObject msg = xnEventBuilder.buildPurchaseMessage(
                                revenue, currencyCode, googleOderId, productId, purchaseToken, signature, pricingItem);
                        transmitMessage(msg, null);
                    } else {
                        Logger.info("Currency code is not valid.");
                    }
                } else {
                    if (revenue <= 0) {
                        Logger.info("Revenue should be a positive int value.");
                    }
                    if (TextUtils.isEmpty(currencyCode)) {
                        Logger.info("Currency code is empty.");
                    }
                    if (TextUtils.isEmpty(googleOderId)) {
                        Logger.info("Google order id is empty.");
                    }
                    if (TextUtils.isEmpty(productId)) {
                        Logger.info("ProductId(SKU id) is empty.");
                    }
                    if (TextUtils.isEmpty(purchaseToken)) {
                        Logger.info("PurchaseToken is empty.");
                    }
                }

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * trackPurchaseIntent tracks a purchase intent for an item of the current store session.
     *
     * @param item store item that has the purchase intent.
     */
    public synchronized void trackPurchaseIntent(final StoreItem item) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking PURCHASE INTENT Event *******");
                // A purchase intent without a prior impression gets a fresh store session id,
                // which a later exit then reuses.
                if (TextUtils.isEmpty(mStoreSessionId)) {
                    mStoreSessionId = SyriraUtils.getUUID();
                }

                transmitMessage(xnEventBuilder.buildPurchaseIntentMessage(item, mStoreSessionId), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * trackStoreExit tracks the exit store event.
     * trackStoreImpression should had been called before this event.
     *
     * @param storeName name of the store
     */
    public synchronized void trackStoreExit(final String storeName) {
        if (sContext == null) {
            return;
        }
        // Cleared on the caller thread, so an impression that follows does not send another exit
        // for this store.
        mStoreName = null;
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking STORE_EXIT Event *******");
                if (TextUtils.isEmpty(mStoreSessionId)) {
                    mStoreSessionId = SyriraUtils.getUUID();
                }
                // Whole seconds, truncated: 12500 ms gives 12. With no impression recorded the
                // timestamp is 0, so the value is the time since boot.
                long storeTimer = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - mStoreImpressionTimeStamp);
                transmitMessage(xnEventBuilder.buildStoreExitMessage(storeName, mStoreSessionId, storeTimer), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * trackStoreImpression Tracks the impression of a specific store.
     * An impression of a previous store that was not exited is closed first.
     *
     * @param storeName name of the store
     * @param storeItem list of items that will be tracked.
     */
    public synchronized void trackStoreImpression(final String storeName, final List<StoreItem> storeItem) {
        if (sContext == null) {
            return;
        }
        // The exit for the previous store is queued before this impression on the same
        // single-thread queue, so it is sent first and uses the old session id.
        if (!TextUtils.isEmpty(mStoreName)) {
            trackStoreExit(mStoreName);
        }
        mStoreName = storeName;
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking STORE_IMPRESSION Event *******");
                // A new store session id and start time are set on the queue thread, and the
                // following exit or purchase intent reads them.
                mStoreSessionId = SyriraUtils.getUUID();
                mStoreImpressionTimeStamp = SystemClock.elapsedRealtime();
                transmitMessage(xnEventBuilder.buildStoreImpressionMessage(storeName, storeItem, mStoreSessionId), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Tracks the app usage time of the user.
     *
     * @param time the tracked time
     */
    public synchronized void trackTime(final long time) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking TIME_SPENT *******");
                Logger.info("Tracked time: " + String.valueOf(time));

                // The time is sent as a decimal string of milliseconds.
                transmitMessage(xnEventBuilder.buildTimeSpentMessage(String.valueOf(time)), null);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Tracks user profile key value pairs.
     *
     * @param payloadMap of String type
     */
    public synchronized void trackUserProfile(final HashMap<String, String> payloadMap) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                Logger.info("******* Tracking USER PROFILE *******");
                // Checked again on the queue thread; an empty or null map logs and sends nothing,
                // but the latch is still counted down.
                if (sContext == null) {
                    return;
                }

                if (payloadMap == null || payloadMap.isEmpty()) {
                    Logger.debug("trackUserProfile payloadMap is empty");
                } else {
                    transmitMessage(xnEventBuilder.buildPayloadMessage(JsonConverter.toJson(payloadMap),
                            "WP_USER_PROFILE_EVENT"), null);
                }

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    public void unregisterListener(String clientId) {
        // Removes by clientId from the EventManager map; an unknown id leaves the map unchanged.
        if (mFlushLayer.listenerMap != null) {
            mFlushLayer.listenerMap.remove(clientId);
        }
    }

    public void unregisterRedeemCallBack() {
        if (callback != null) {
            callback = null;
        }
    }

    public void unregisterRedemptionCallback() {
        if (redemptionListener != null) {
            redemptionListener = null;
        }
    }

    /**
     * viewDetailsRequest method queries the inventory for particular items to report their attributes
     *
     * @param itemId
     * @param serviceName
     */
    public synchronized void viewDetailsRequest(final String itemId, final String serviceName, final EventListener listener) {
        // Sends a detail query for one item of a service; the reply goes to the listener
        // registered under the event's clientId.
        if (sContext == null || xnEventBuilder == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                transmitMessage(xnEventBuilder.buildDetailViewQueryMessage(itemId, serviceName), listener);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * viewQuestDetailsRequest method queries the details of a quest group
     *
     * @param questId
     * @param groupNumber
     */
    public synchronized void viewQuestDetailsRequest(final String questId, final int groupNumber, final EventListener listener) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                // The quest id and group number go into one query message; the reply goes to the
                // listener through the event's clientId.
                transmitMessage(xnEventBuilder.buildQuestGroupsQueryMessage(questId, groupNumber), listener);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * viewScratchRequest
     *
     * @param tacticId
     */
    public synchronized void viewScratchRequest(final String tacticId, final EventListener<?> listener) {
        if (sContext == null || xnEventBuilder == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                // Sends a reward query for the tactic id; the reply reaches the listener through
                // the event's clientId.
                transmitMessage(xnEventBuilder.buildRewardForLotteryQueryMessage(tacticId), listener);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    public synchronized void statusUpdateScratchRequest(final String uid, final String status, final EventListener listener) {
        if (sContext == null) {
            return;
        }
        sPubQueue.execute(new Runnable() {
            @Override
            public void run() {
                // Sends the new status for the given uid; any reply reaches the listener through
                // the event's clientId.
                transmitMessage(xnEventBuilder.buildTacticStatusUpdateMessage(uid, status), listener);

                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    public void setAdsTagListener(EventListener<?> listener, List<AdType> typeList) {
        // Each AdType is reduced to its name. When the EventManager does not exist yet, both the
        // listener and the types are discarded.
        List<String> typeListStringValue = new ArrayList<>();
        for (AdType adType : typeList) {
            typeListStringValue.addAll(Collections.singleton(adType.getName()));
        }

        if (mFlushLayer != null) {
            mFlushLayer.tagListener = listener;
            mFlushLayer.adTagTypes = typeListStringValue;
        }
    }

    public void setBalanceIncreasedListener(NotificationBalanceListener listener) {
        // A null listener is ignored, and so is any listener before initialize.
        if (listener == null) {
            return;
        }
        if (mFlushLayer != null) {
            mFlushLayer.balanceListener = listener;
        }
    }

    public void setExcludeEvents(ArrayList<String> events) {
        this.excludeEvents = events;
    }

    /**
     * Writes the installation timestamp only if the key is empty.
     */
    public void setInstallationTime() {
        // Writes the current time only when the stored value is 0, so the first recorded install
        // time is never overwritten.
        Long installationTime = sSessionHandler.getLong("install_ts");
        if (installationTime == 0) {
            Date dateNow = new Date();
            sSessionHandler.putLong("install_ts", dateNow.getTime());
        }
    }

    public Syrira setLOYOrientation(Orientation orientation) {
        int orientationType = orientation.getOrientationType();
        // The orientation type is written as an int through the store's underlying preferences.
        SharedPreferences.Editor editor = sSessionHandler.prefs.edit();
        editor.putInt("orientation", orientationType);
        editor.apply();
        return this;
    }

    /**
     * Updates the locale used by the SDK; defaults to the device locale when null.
     *
     * @param locale language to set
     * @return The current Syrira instance, useful for chained calls.
     */
    public Syrira setLanguage(Locale locale) {
        // Only updates the static locale; the SessionManager received sLocale at initialize.
        sLocale = (locale == null) ? Locale.getDefault() : locale;
        return this;
    }

    public void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }


    public void setLoyaltyListener(LoyaltyListener listener) {
        // Wires the listener into SessionManager and EventManager when they exist, then reports
        // the current status at once: false before initialize, otherwise whether loyalty is ready.
        if (listener == null) {
            return;
        }
        mLoyaltyListener = listener;
        if (null != mStartConfigCallback) {
            mStartConfigCallback.loyaltyListener = mLoyaltyListener;
        }
        if (null != mFlushLayer) {
            mFlushLayer.loyaltyListener = mLoyaltyListener;
        }

        if (sloyalty == null) {
            listener.onLoyaltyStatusChanged(false);
        } else {
            listener.onLoyaltyStatusChanged(sloyalty.ready);
        }
    }

    /**
     * Use this method to set your listener
     *
     * @param listener the listener instance.
     */
    public void setNotificationListener(NotificationListener listener) {
        if (listener == null) {
            return;
        }
        // The listener is told the current notification total at once, or 0 when loyalty or its
        // notifications are not loaded.
        mNotificationListener = listener;

        if (mStartConfigCallback != null) {
            mStartConfigCallback.notificationListener = mNotificationListener;
        }

        if (mFlushLayer != null) {
            mFlushLayer.notificationListener = mNotificationListener;
        }
        mNotificationListener.onNotificationsChanged(
                (sloyalty == null || sloyalty.notifications == null) ? 0 : sloyalty.notifications.getTotal());
    }

    /**
     * Populate the global "transaction" object to be used throughout
     * the entire sequence
     *
     * @param transaction data class
     */
    public void setRewardInProgress(LoyTransaction transaction) {
        // The id is recorded as pending and its timeout scheduled before the app callback runs, so
        // a completion made from within the callback finds both and cancels the timer.
        if (callback != null) {
            mTransaction = transaction;
            Logger.debug("Calling mother app callback with SKU :" + mTransaction.getRedeem().getReward().getRedeemable().getSku());
            synchronized (this) {
                pendingRedemptions.add(mTransaction.getRedeem().getRedemption().getId());
            }
            scheduleRedemptionTimeout(mTransaction.getRedeem().getRedemption().getId());
            callback.redeemCallback(mTransaction.getRedeem().getReward().getRedeemable(), mTransaction.getRedeem().getRedemption().getId(),
                    mTransaction.getAmount());
        } else {
            Logger.error("redeemCallback is not Registered");
        }
    }

    public void setRewardUnlockedListener(RewardUnlockListener listener) {
        if (listener == null) {
            return;
        }
        // Ignored before initialize, because there is no EventManager yet to hold the listener.
        if (mFlushLayer != null) {
            mFlushLayer.rewardUnlockListener = listener;
        }
    }

    /**
     * Use this method to set your listener
     *
     * @param listener the listener instance.
     */
    public void setStartListener(StartListener listener) {
        // Only stores the listener; initialize copies it into SessionManager and EventManager, so
        // it must be set before startSession to take effect there.
        if (listener == null) {
            return;
        }
        mStartListener = listener;
    }

    /**
     * Fetches an interstitial, validates it, reports loaded or failed and then downloads its
     * images. Before initialize or with missing arguments it returns without calling the listener.
     */
    public void showAd(final IAppOptions options, final IAdListener listener) {
        if (mNetworkManager == null || sContext == null || sloyalty == null) {
            return;
        }

        if (options == null ||
                listener == null ||
                interstitial == null) {
            return;
        }

        sPubQueue.execute(() -> {
            if (broadcastReceiver != null) {
                broadcastReceiver.listener = listener;
            }
            interstitial.appOptions = options;
            mNetworkManager.fetchAd(interstitial.buildMessage(), new ResponseListener() {
                @Override
                public void onSuccess(Object response, NetworkResponse rawResponse) {
                    IAdModel adModel = ((IAdModel) response);
                    InterstitialPayload interstitialPayload = interstitial;
                    IAdResponse adResponse = adModel.getPayload();
                    IAdContent content = adResponse.getContent();

                    // validate the ad content before showing it
                    Pair<Boolean, String> validation;
                    // The checks run in order and the first failure supplies the message. For
                    // example, content with a close button but no action button fails with
                    // "Interstitial Button is missing".
                    if (content == null) {
                        validation = Pair.create(Boolean.FALSE, "Interstitial Content is null");
                    } else {
                        IAdAsset assets = content.getAssets();
                        if (assets == null || assets.getBackground() == null) {
                            validation = Pair.create(Boolean.FALSE, "Interstitial Background image is null");
                        } else {
                            List<IAdChild> children = content.getChildren();
                            if (children == null || children.isEmpty()) {
                                validation = Pair.create(Boolean.FALSE, "Interstitial Children List is null or empty");
                            } else {
                                boolean hasCloseButton = false;
                                boolean hasActionButton = false;
                                boolean invalidButton = false;
                                for (IAdChild child : children) {
                                    // Every BUTTON child needs style, action and assets; the loop
                                    // stops at the first button lacking one. Close and action
                                    // buttons are counted only up to that point.
                                    if (child.getType().equals("BUTTON")) {
                                        if (child.getTag().equals("closeBtn")) {
                                            hasCloseButton = true;
                                        } else if (child.getTag().equals("actionBtn")) {
                                            hasActionButton = true;
                                        }
                                        if (child.getStyle() == null || child.getAction() == null
                                                || child.getAssets() == null) {
                                            invalidButton = true;
                                            break;
                                        }
                                    }
                                }
                                if (invalidButton) {
                                    validation = Pair.create(Boolean.FALSE, "Interstitial Button property style is null");
                                } else if (!hasCloseButton || !hasActionButton) {
                                    validation = Pair.create(Boolean.FALSE, "Interstitial Button is missing");
                                } else if (interstitialPayload.appOptions == null) {
                                    validation = Pair.create(Boolean.FALSE, "Interstitial iAppOptions is null");
                                } else if (interstitialPayload.appOptions.isImage()
                                        && (adResponse.getImage() == null || adResponse.getImage().equals(""))) {
                                    validation = Pair.create(Boolean.FALSE, "Interstitial Center image is null or empty");
                                } else if (interstitialPayload.appOptions.isHtml()
                                        && (adResponse.getHtml() == null || adResponse.getHtml().equals(""))) {
                                    validation = Pair.create(Boolean.FALSE, "Interstitial Html is null");
                                } else {
                                    validation = Pair.create(Boolean.TRUE, "");
                                }
                            }
                        }
                    }

                    // On failure the listener gets the message, and a FAILED event is tracked when
                    // the payload exists.
                    if (validation.first != null && !validation.first) {
                        listener.onFailed(validation.second);
                        if (adModel.getPayload() != null) {
                            mNetworkManager.trackAd(interstitial.buildEventMessage("FAILED", adModel.getPayload().getId(), null));
                        }
                        return;
                    }

                    // onLoaded is reported before the images load; downloadAdImages can still fail
                    // afterwards or be cancelled.
                    listener.onLoaded();
                    downloadAdImages(adModel.getPayload(), listener, sLanguage);
                }

                @Override
                public void onFailure(NetworkResponse rawResponse) {
                    listener.onFailed(rawResponse.getError());
                    // A failed fetch also clears any pending cancel, so it cannot suppress the
                    // next ad.
                    isAdCanceled = false;
                }
            });
        });
    }

    /**
     * Shows the loyalty screen once, if loyalty is enabled for this device.
     */
    public void showLoyaltyView(String event) {
        if (sContext == null) {
            return;
        }
        if (!LoyaltyManager.getInstance().ready) {
            Logger.debug("Loyalty for this device is not Enabled");
            return;
        }
        // The screen opens once, and the loyalty analytics session starts with the given event
        // name.
        if (!sLoyaltyShown) {
            sLoyaltyShown = true;
            LoyaltyManager.getInstance().analyticsTracker.onSessionStart(event);

            Intent intent = new Intent(sContext, MainMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP); // prevent multiple instances
            sContext.startActivity(intent);
        }
    }

    /**
     * Starts the Syrira client.
     *
     * @param context            The current context
     * @param appToken           The API key of your app
     * @param locale             Current device locale
     * @param attachedCampaignId username assigned for this application instance
     */
    public synchronized Syrira startSession(Context context, String appToken, Locale locale, String attachedCampaignId) {
        // Same as the five-argument form with no options.
        return this.startSession(context, appToken, locale, attachedCampaignId, null);
    }

    /**
     * Starts the Syrira client.
     *
     * @param context            The current context
     * @param appToken           The API key of your app
     * @param locale             Current device locale
     * @param attachedCampaignId username assigned for this application instance
     * @param options            a set of extra parameters for startSession
     */
    public synchronized Syrira startSession(Context context, String appToken, Locale locale, String attachedCampaignId, HashMap<String, String> options) {
        // Validate context
        if (context == null) {
            // Both checks throw before any state changes, so a rejected call leaves the previous
            // session intact.
            throw new IllegalArgumentException("valid context is required");
        }

        // Validate app token
        if (appToken == null || appToken.length() == 0) {
            throw new IllegalArgumentException("valid appToken is required");
        }

        // A null locale, or one whose string form is empty, falls back to the device default.
        sLocale = (locale == null || TextUtils.isEmpty(locale.toString())) ? Locale.getDefault() : locale;
        // A new session id for every start, set before initialize so headers built during the
        // start carry it.
        sSessionId = SyriraUtils.getUUID();


        // Calls initialize on the static singleton, which runs the steps described there.
        instance.initialize(context, appToken, attachedCampaignId, options);


        // The foreground timer restarts here, so time from before this start is not counted.
        sOnResumeTime = SystemClock.elapsedRealtime();
        sTime = 0;

        Logger.debug("Environment: " + sServerUrl + " -- Version: " + getSdkVersion() + " -- Code :34");
        Logger.debug("Starting session...");
        Logger.info("Initialization timestamp: " + String.valueOf(System.currentTimeMillis()));

        return this;
    }
}
