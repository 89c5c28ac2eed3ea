/*
 * Loads and runs the ad-network connectors. start posts work to the connector thread. For each
 * registry key that Config enables, that work creates the adapters of the key's checks, gets each
 * network's script through ContentLoader (cached text at once, fresh text by callback) and builds
 * a connector from it. If this SDK and the network's SDK version both qualify, the connector is
 * added to trackers and flushed. Outcomes go to StatusTracker on the main thread and into states
 * or failures. The init listener hears failures as they happen, and success or timeout 30 s after
 * loading begins.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.DralatecSdkInitListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import com.dralatec.traceback.DralatecSdkInitError;
import java.io.UnsupportedEncodingException;

/**
 * Loads the connectors of the ad networks that the app holds: for each key of the registry whose SDK is present,
 * its descriptor makes the adapter, the network's script comes from the content loader, and the connector built
 * from it starts on the connector thread. The status tracker hears how far each network came.
 */
public final class AdManager {
    /**
     * The delay after loadNetworks before the init listener hears success or
     * CONNECTOR_LOAD_TIMEOUT: 30000 ms is 30 seconds.
     */
    static final long LOAD_TIMEOUT_MILLIS = 30000L;

    private final Context context;
    /**
     * Gives each check's script in two ways: cached text returned by load, and fresh text
     * delivered later through the StringCallback.
     */
    private final ContentLoader loader;
    private final EventSink sink;
    private final String version;
    private final boolean loadAfterConfig;
    private final StatusTracker statusTracker;
    private final ConfigLayer session;
    private final DralatecSdkInitListener initListener;
    private final AdEventDispatcher adEventSender;
    private final IAgent agent;
    /**
     * A single dispatcher for every connector built here, passed to each AdConnector as its
     * built-in functions.
     */
    private final JsBridgeDispatcher builtIns = new JsBridgeDispatcher();
    /**
     * The parentless scope that every ConfigEntry built here receives, so all scripts share one
     * root.
     */
    private final Scope projectScope = new Scope(null);
    /**
     * Holds checks whose connector got past the started check in AdManager$2. A check in this set
     * returns early when its script arrives again, for example the fresh script after a cached
     * one.
     */
    private final Set<ProbeCheck> loaded = new HashSet<>();
    /**
     * Per-network JSON state, keyed by network key or connector token. A disabled network gets its
     * key set to false; a connector that AdManager$15 handles gets a small status object.
     */
    private final Map<String, JSONObject> states = new HashMap<>();
    /**
     * Maps a network key or ad id to the reason it failed: the root cause of an error in
     * createAgents, or the status entry value when the script needs a newer SDK. AdManager$2 reads
     * it so that the newer-SDK failure is reported only once per id.
     */
    private final Map<String, String> failures = new HashMap<>();
    /**
     * Connectors accepted by AdManager$15 and queued for flushing. Access goes through this
     * object's lock, which stop, dispatchEvent, isStarted, onConfigChanged and AdManager$15 all
     * take.
     */
    private final List<Tracker2> trackers = new ArrayList<>();
    /**
     * Set by addCrossPromoListener and given to each connector in AdManager$2. A value set later
     * reaches only connectors registered after it.
     */
    private DralatecAdsCustomData customData;
    /**
     * Refreshed from Config when start runs and again when each config task runs.
     */
    private String appKey;

    AdManager(Context context, ContentLoader loader, EventSink sink, String version, boolean loadAfterConfig,
              StatusTracker statusTracker, ConfigLayer session, DralatecSdkInitListener initListener) {
        this.context = context;
        this.loader = loader;
        this.sink = sink;
        this.version = version;
        this.loadAfterConfig = loadAfterConfig;
        this.statusTracker = statusTracker;
        this.session = session;
        this.initListener = initListener;
        // The dispatcher gets a handler bound to the main looper, together with the event sink.
        this.adEventSender = new AdEventDispatcher(context, new Handler(Looper.getMainLooper()), sink);
        // The agent that every adapter and connector created here receives. Its connector handler
        // is the thread that all loading steps post to.
        this.agent = new TracebackAgent(loader, adEventSender);
    }

    public DralatecSdkInitListener getInitListener() {
        return initListener;
    }

    public AdEventDispatcher getAdEventSender2() {
        return adEventSender;
    }

    public void addAdListener(AdListener listener) {
        adEventSender.setAdListener(listener);
    }

    public void addConnectorStatusListener(ConnectorStatusListener listener) {
        statusTracker.setStatusListener(listener);
    }

    /**
     * Only stores the value; connectors pick it up when AdManager$2 registers them.
     */
    public synchronized void addCrossPromoListener(DralatecAdsCustomData customData) {
        this.customData = customData;
    }

    /** Loads the networks' connectors; the runnable runs on the main thread once all were tried. */
    public void start(Context context, Runnable done) {
        // Nothing runs on the caller's thread: AdManager$7 reads the app key and starts loading on
        // the connector thread.
        agent.getConnectorHandler().post(new AdManager$7(this, context, done));
    }

    /** Shuts the started connectors down. */
    public synchronized void stop() {
        // Each shutdown is posted to the connector thread, but the list is cleared now. A
        // dispatchEvent after stop therefore reaches no connector, even before the shutdowns run.
        for (Tracker2 tracker : trackers) {
            agent.getConnectorHandler().post(new AdManager$4(tracker));
        }
        trackers.clear();
    }

    /** Tells the started connectors' listeners of an event of the SDK. */
    public synchronized void dispatchEvent(String eventName, List<Object> args) {
        for (Tracker2 tracker : trackers) {
            // On a DralatecConnector, sendBatch forwards to broadcastEvent, which tells the
            // connector's listeners.
            tracker.sendBatch(eventName, args);
        }
    }

    private synchronized void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** Tries each key's networks, then, once all that work is done, runs the runnable on the main thread. */
    private void loadNetworks(Context context, List<String> keys, Runnable done) {
        // Posts one AdManager$10 per key, passing the key both as key and as name. Each one checks
        // Config before loading.
        for (String key : keys) {
            agent.getConnectorHandler().post(new AdManager$10(this, key, context, key, FeatureRegistry.getChecks(key)));
        }
        // Posted after every AdManager$10, so it runs after them on the connector thread. It then
        // passes through several threads before posting done.
        agent.getConnectorHandler().post(new AdManager$12(this, done));
        // The timeout counts from here. With loadAfterConfig, it therefore starts only once Config
        // is ready and loadNetworks runs.
        HandlerUtils.postToMainThreadDelayed(new AdManager$6(this), LOAD_TIMEOUT_MILLIS);
    }

    /** A new config: the started connectors of networks that it turns off shut down. */
    private synchronized void onConfigChanged() {
        // Iterates over a copy because calling trackers.remove inside the loop would otherwise
        // break the iteration over the live list.
        for (Tracker2 tracker : new ArrayList<>(trackers)) {
            // Each connector is checked by its token, which for a DralatecConnector is its SDK
            // name. A disabled one is shut down on the connector thread and removed from trackers
            // at once.
            if (!Config.getInstance().isEnabled(tracker.getToken(), getDisabled())) {
                agent.getConnectorHandler().post(new AdManager$4(tracker));
                trackers.remove(tracker);
            }
        }
    }

    /** The networks that the config turns off. */
    private JSONObject getDisabled() {
        // Config's whole JSON is passed as the second argument of isEnabled.
        return Config.getInstance().getJson();
    }

    private void markDisabled(String key, JSONObject state) {
        try {
            // Records the network as off. A JSONException is logged without being thrown, and the
            // state is left without the entry.
            state.put(key, false);
        } catch (JSONException e) {
            Logger.logErrorSilently(AdManager.class.getSimpleName(), key, e);
        }
    }

    private void loadNetwork(Context context, String name, String key, List checks) {
        // The status entry is added here, on the connector thread, before AdManager$14 is posted
        // for the same key.
        statusTracker.addEntry(key);
        agent.getConnectorHandler().post(new AdManager$14(this, name, context, key, checks));
    }

    /** Makes each present SDK's adapter and asks for its script: a cached one is used at once, a fresh one when it comes. */
    private void createAgents(Context context, String key, String name, List checks) {
        for (Object check : checks) {
            ProbeCheck probe = (ProbeCheck) check;
            // Each check gets its own adapter, built around the shared agent.
            AgentHandle handle = probe.createAgent(agent);
            // The callback is registered before the cached text is checked. A network with both
            // can therefore reach AdManager$2 twice: once from the cache with forceRefresh false,
            // and once fresh with forceRefresh true.
            String cached = loader.load(probe.getProviderInfo(), new AdManager$5(this, context, handle, key, probe.getAgentName(), probe));
            // TextUtils.isEmpty is true for both null and "", so without a cached script only the
            // callback path registers a connector.
            if (!TextUtils.isEmpty(cached)) {
                agent.getConnectorHandler().post(new AdManager$3(this, context, cached, handle, key, probe.getAgentName(), probe));
            }
        }
    }

    /** The connector that the script describes, run through the adapter. */
    private DralatecConnector buildConnector(Context context, String script, AgentHandle handle) {
        try {
            return new AdConnector(context, new ConfigEntry(script, projectScope), agent, builtIns, handle);
        } catch (Throwable e) {
            // Any Throwable from the AdConnector constructor is logged with the script text and
            // becomes null. AdManager$2 then does nothing for that registration.
            TracebackLogger.logQuietly(AdManager.class.getSimpleName(), String.valueOf(script), e);
            return null;
        }
    }

    private void registerConnector(String key, String name, ProbeCheck probe, DralatecConnector connector, boolean fromCache, AgentHandle handle) {
        // fromCache is negated into AdManager$2's forceRefresh: false for cached scripts, true for
        // fresh ones.
        agent.getConnectorHandler().post(new AdManager$2(this, connector, probe, key, !fromCache, name, handle));
    }

    private void startConnector(DralatecConnector connector, String name) {
        // The connector's ad id becomes AdManager$15's key for status updates and for the started
        // check.
        agent.getConnectorHandler().post(new AdManager$15(this, connector, connector.getAdId(), name));
    }

    /** Whether a connector of the network already runs. */
    private synchronized boolean isStarted(String key) {
        for (Tracker2 tracker : trackers) {
            // TextUtils.equals counts two nulls as equal and a null against text as unequal, so a
            // connector with a null token matches a null key.
            if (TextUtils.equals(tracker.getToken(), key)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject newState(Tracker2 tracker) {
        // The tracker argument is not read; every state starts as an empty JSON object.
        return new JSONObject();
    }

    /** Whether this SDK runs the connector's script: the script names the least SDK version it needs. */
    private static boolean isSupported(DralatecConnector connector) {
        String minVersion = connector.getMinVersion();
        // An empty or null minVersion always passes. Otherwise
        // BatteryState.compareVersions(minVersion, AdConfig's name) must return 0 or less for the
        // connector to count as supported.
        return TextUtils.isEmpty(minVersion) || BatteryState.compareVersions(minVersion, new AdConfig().getName()) <= 0;
    }

    /** Whether the network's SDK version is one the script knows. */
    private static boolean isVersionSupported(Tracker2 tracker, String sdkVersion) {
        // Only checks that the network SDK version is non-empty, and the tracker is not read. Null
        // or "" fails, and any other text passes.
        return !TextUtils.isEmpty(sdkVersion);
    }

    /**
     * Registers one built connector on the connector thread. It skips null connectors and checks
     * already in loaded, and logs the load on the main thread. Then it either sets up and starts
     * the connector or, when the script needs a newer SDK, reports that failure on the main
     * thread.
     */
    final class AdManager$2 extends SafeRunnable {
        private static int index = 1;
        private static int offset = 0;
        private static char[] decodeTable = {};
        private static long decodeKey = -1257333115429051264L;
        final AdManager manager;
        final DralatecConnector connector;
        private ProbeCheck listener;
        private String adId;
        private boolean forceRefresh;
        private String adType;
        private AgentHandle request;

        AdManager$2(AdManager adManager, DralatecConnector webView, ProbeCheck ac, String id, boolean refresh, String adType, AgentHandle handle) {
            this.manager = adManager;
            this.connector = webView;
            this.listener = ac;
            this.adId = id;
            this.forceRefresh = refresh;
            this.adType = adType;
            this.request = handle;
        }

        @Override
        public final void safeRun() {
            int entryStep = offset + 87;
            index = entryStep % 128;
            int entryParity = entryStep % 2;
            // A null connector means buildConnector failed. Nothing beyond that method's log is
            // reported for it.
            if ((this.connector != null ? (char) 29 : 'J') == 29) {
                int checkStep = index + 29;
                offset = checkStep % 128;
                if (checkStep % 2 != 0) {
                    boolean contains = this.manager.loaded.contains(this.listener);
                    try {
                        int trap = 63 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (contains) {
                        return;
                    }
                } else if (this.manager.loaded.contains(this.listener)) {
                    return;
                }
                // Built for every non-null connector whose check is not yet loaded, before the
                // version check, and run on the main thread with the refresh flag.
                AdEventLogger adPerformanceLogger = new AdEventLogger(this.manager.statusTracker, this.adId, this.connector, this.forceRefresh);
                HandlerUtils.runOnMainThread(adPerformanceLogger);
                if (AdManager.isSupported(this.connector)) {
                    TraceLog.logInfo(decodeString(16, '\u1fa3', 0).intern(), new StringBuilder().append(decodeString(13, '\0', 16).intern()).append(this.adType).append(decodeString(18, '\0', 29).intern()).append(this.forceRefresh ? decodeString(8, (char) 64267, 47).intern() : decodeString(9, (char) 61038, 55).intern()).toString());
                    // Handlers and custom data are set before startConnector posts the start, so
                    // the connector has both by the time AdManager$15 flushes it.
                    this.request.registerHandlers();
                    this.connector.setAdsCustomData(this.manager.customData);
                    // After shutdown, the connector is set up but neither started nor added to
                    // loaded, so a later script for the same check goes through this path again.
                    if ((!DralatecTracebackImpl.getInstance().isShutdown() ? (char) 29 : 'Q') == 29) {
                        // startConnector only posts AdManager$15, which runs after this task ends.
                        // The isStarted check that follows therefore sees connectors started by
                        // earlier tasks, not this one.
                        int shutdownStep = offset + 65;
                        index = shutdownStep % 128;
                        if (shutdownStep % 2 != 0) {
                            this.manager.startConnector(this.connector, this.adType);
                            if (this.manager.isStarted(this.connector.getAdId())) {
                                return;
                            }
                        } else {
                            this.manager.startConnector(this.connector, this.adType);
                            boolean registered = this.manager.isStarted(this.connector.getAdId());
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable th2) {
                                throw th2;
                            }
                            if (registered) {
                                return;
                            }
                        }
                        // The check reaches this point, and is marked loaded, only when no
                        // connector with the same ad id had been started before.
                        int addStep = offset + 51;
                        index = addStep % 128;
                        if (addStep % 2 == 0) {
                            this.manager.loaded.add(this.listener);
                            try {
                                ((AdManager$2) null).superHashCode();
                            } catch (Throwable th3) {
                                throw th3;
                            }
                        } else {
                            this.manager.loaded.add(this.listener);
                        }
                        return;
                    }
                } else {
                    // The newer-SDK failure path runs on the main thread, where failures is read
                    // and written for this id.
                    HandlerUtils.runOnMainThread(new SafeRunnable() {
                        private static int index = 1;
                        private static int offset = 0;
                        private static int[] keyTable = {};

                        @Override
                        public final void safeRun() {
                            int step = offset + 51;
                            index = step % 128;
                            if (step % 2 == 0) {
                                boolean known = AdManager$2.this.manager.failures.containsKey(AdManager$2.this.connector.getAdId());
                                try {
                                    int trap = 58 / 0;
                                } catch (Throwable th) {
                                    throw th;
                                }
                                if (known) {
                                    int exitStep = offset + 89;
                                    index = exitStep % 128;
                                    int exitParity = exitStep % 2;
                                    return;
                                }
                            } else if (AdManager$2.this.manager.failures.containsKey(AdManager$2.this.connector.getAdId())) {
                                int exitStep = offset + 89;
                                index = exitStep % 128;
                                int exitParity = exitStep % 2;
                                return;
                            }
                            // Reached only when the id is not yet in failures, so each id's
                            // newer-SDK failure is reported once. Its status is first set to
                            // REQUESTED on the main thread.
                            HandlerUtils.runOnMainThread(new StatusTypeTask(AdManager$2.this.manager.statusTracker, AdManager$2.this.connector.getAdId(), AdEvents.AdStatusType.REQUESTED));
                            JSONObject status = AdManager.newState(AdManager$2.this.connector);
                            try {
                                status.put(decodeString(new int[]{}, 3).intern(), false);
                            } catch (JSONException e) {
                            }
                            // states holds, for this ad id, a JSON object with one entry set to
                            // false.
                            AdManager$2.this.manager.states.put(AdManager$2.this.connector.getAdId(), status);
                            // The status entry's current value is stored as the failure reason and
                            // is also passed to the detailed error log.
                            String agentName = AdManager$2.this.manager.statusTracker.getEntryValue(AdManager$2.this.connector.getAdId());
                            AdManager$2.this.manager.failures.put(AdManager$2.this.connector.getAdId(), agentName);
                            // The init listener's onFailed gets
                            // AD_NETWORK_SDK_REQUIRES_NEWER_DRALATEC_SDK and a message built from
                            // the SDK name, the network SDK version and the script's minimum
                            // version.
                            AdManager$2.this.manager.getInitListener().onFailed(DralatecSdkInitError.AD_NETWORK_SDK_REQUIRES_NEWER_DRALATEC_SDK, new StringBuilder().append(AdManager$2.this.connector.getSdkName()).append(decodeString(new int[]{}, 13).intern()).append(AdManager$2.this.connector.getSdkVersion()).append(decodeString(new int[]{}, 29).intern()).append(AdManager$2.this.connector.getMinVersion()).append(decodeString(new int[]{}, 9).intern()).toString());
                            TracebackLogger.logErrorDetailed(decodeString(new int[]{}, 16).intern(), agentName, null, true, true, true);
                            int endStep = offset + 89;
                            index = endStep % 128;
                            int endParity = endStep % 2;
                        }

                        private static String decodeString(int[] encoded, int length) {
                            char[] tmp = new char[4];
                            // Each pass turns two ints into four chars through cipherBlock, giving
                            // two chars per int. The length argument then decides how many of them
                            // form the string.
                            char[] dst = new char[(encoded.length << 1)];
                            int[] keys = (int[]) keyTable.clone();
                            int pos = 0;
                            while (true) {
                                if ((pos < encoded.length ? (char) 15 : 31) != 31) {
                                    tmp[0] = (char) (encoded[pos] >> 16);
                                    tmp[1] = (char) encoded[pos];
                                    tmp[2] = (char) (encoded[pos + 1] >> 16);
                                    tmp[3] = (char) encoded[pos + 1];
                                    StringCodec.cipherBlock(tmp, keys, false);
                                    dst[pos << 1] = tmp[0];
                                    dst[(pos << 1) + 1] = tmp[1];
                                    dst[(pos << 1) + 2] = tmp[2];
                                    dst[(pos << 1) + 3] = tmp[3];
                                    pos += 2;
                                    int loopStep = index + 101;
                                    offset = loopStep % 128;
                                    int loopParity = loopStep % 2;
                                } else {
                                    String str = new String(dst, 0, length);
                                    int endStep = offset + 51;
                                    index = endStep % 128;
                                    int endParity = endStep % 2;
                                    return str;
                                }
                            }
                        }
                    });
                }
            }
        }

        /**
         * Each output char is decodeTable[start + pos] xored with pos times decodeKey and with
         * key, then cast back to char.
         */
        private static String decodeString(int length, char key, int start) {
            int step = index + 107;
            offset = step % 128;
            int parity = step % 2;
            char[] dst = new char[length];
            int pos = 0;
            while (pos < length) {
                dst[pos] = (char) (int) (decodeTable[start + pos] ^ pos * decodeKey ^ key);
                pos++;
                int loopStep = offset + 89;
                index = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            return new String(dst);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Registers a connector from cached script text. The connector is built here on the connector
     * thread, then handed on with fromCache true.
     */
    final class AdManager$3 extends SafeRunnable {
        private AdManager manager;
        private Context context;
        private String adUnitId;
        private AgentHandle request;
        private String adName;
        private String adType;
        private ProbeCheck listener;

        AdManager$3(AdManager adManager, Context context, String adUnitId, AgentHandle adPerformanceLoggerRequest, String sdkIdentifier, String adsFormat, ProbeCheck onTraceListener) {
            this.manager = adManager;
            this.context = context;
            this.adUnitId = adUnitId;
            this.request = adPerformanceLoggerRequest;
            this.adName = sdkIdentifier;
            this.adType = adsFormat;
            this.listener = onTraceListener;
        }

        @Override
        public final void safeRun() {
            // adName holds the network key and adType the check's agent name, matching the
            // key-then-name order of registerConnector.
            this.manager.registerConnector(this.adName, this.adType, this.listener, this.manager.buildConnector(this.context, this.adUnitId, this.request), true, this.request);
        }
    }

    /**
     * Shuts one started connector down. stop and onConfigChanged post it to the connector thread.
     */
    final class AdManager$4 extends SafeRunnable {
        private Tracker2 tracker;

        AdManager$4(Tracker2 tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void safeRun() {
            tracker.shutdown();
        }
    }

    /**
     * The loader's callback for fresh script text. It builds the connector on whatever thread the
     * loader calls back on, then registers it with fromCache false.
     */
    final class AdManager$5 implements StringCallback {
        private AdManager manager;
        private Context context;
        private AgentHandle request;
        private String adType;
        private ProbeCheck listener;
        private String adName;

        AdManager$5(AdManager adManager, Context context, AgentHandle adPerformanceLoggerRequest, String adsFormat, String sdkIdentifier, ProbeCheck onTraceListener) {
            this.manager = adManager;
            this.context = context;
            this.request = adPerformanceLoggerRequest;
            this.adType = adsFormat;
            this.adName = sdkIdentifier;
            this.listener = onTraceListener;
        }

        @Override
        public final void onResult(String result) {
            // Here adType holds the network key and adName the agent name, the reverse of
            // AdManager$3's field use.
            this.manager.registerConnector(this.adType, this.adName, this.listener, this.manager.buildConnector(this.context, result, this.request), false, this.request);
        }
    }

    /**
     * Gives the init result on the main thread once the load delay has passed. onFailed with
     * CONNECTOR_LOAD_TIMEOUT is called if StatusTracker is not idle, and onSuccess otherwise.
     */
    final class AdManager$6$2 extends SafeRunnable {
        private static int index = 1;
        private static int offset = 0;
        private static int[] keyTable = {};
        private AdManager$6 parent;

        AdManager$6$2(AdManager$6 parent) {
            this.parent = parent;
        }

        @Override
        public final void safeRun() {
            char c;
            int step = offset + 47;
            index = step % 128;
            int parity = step % 2;
            // Exactly one of the two listener calls is made for each loadNetworks run, whatever
            // the networks' outcomes.
            if (!this.parent.adManager.statusTracker.isIdle()) {
                this.parent.adManager.getInitListener().onFailed(DralatecSdkInitError.CONNECTOR_LOAD_TIMEOUT, decodeString(new int[]{}, 53).intern());
                return;
            }
            this.parent.adManager.getInitListener().onSuccess();
            int nextStep = index + 9;
            offset = nextStep % 128;
            if (nextStep % 2 == 0) {
                c = 'M';
            } else {
                c = 'D';
            }
            if (c == 'M') {
                return;
            }
            try {
                ((AdManager$6$2) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }

        private static String decodeString(int[] encoded, int length) {
            int step = offset + 39;
            index = step % 128;
            int parity = step % 2;
            char[] tmp = new char[4];
            char[] dst = new char[(encoded.length << 1)];
            int[] keys = (int[]) keyTable.clone();
            int pos = 0;
            while ((pos < encoded.length ? (char) 3 : '\\') != '\\') {
                int loopStep = index + 99;
                offset = loopStep % 128;
                int loopParity = loopStep % 2;
                tmp[0] = (char) (encoded[pos] >> 16);
                tmp[1] = (char) encoded[pos];
                tmp[2] = (char) (encoded[pos + 1] >> 16);
                tmp[3] = (char) encoded[pos + 1];
                StringCodec.cipherBlock(tmp, keys, false);
                dst[pos << 1] = tmp[0];
                dst[(pos << 1) + 1] = tmp[1];
                dst[(pos << 1) + 2] = tmp[2];
                dst[(pos << 1) + 3] = tmp[3];
                pos += 2;
            }
            return new String(dst, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Posted to the main thread with the load delay; it runs AdManager$6$2 there.
     */
    final class AdManager$6 extends SafeRunnable {
        final AdManager adManager;

        AdManager$6(AdManager trackAdManager) {
            this.adManager = trackAdManager;
        }

        @Override
        public final void safeRun() {
            HandlerUtils.runOnMainThread(new AdManager$6$2(this));
        }
    }

    /**
     * Starts loading on the connector thread and registers a config task that reacts to later
     * config updates.
     */
    final class AdManager$7 extends SafeRunnable {
        final AdManager adManager;
        final Context context;
        final Runnable runnable;

        AdManager$7(AdManager adManager, Context context, Runnable internalInitialize) {
            this.adManager = adManager;
            this.context = context;
            this.runnable = internalInitialize;
        }

        @Override
        public final void safeRun() {
            // The app key is read from Config now and read again whenever the config task runs.
            this.adManager.setAppKey(Config.getInstance().getAppKey());
            // With loadAfterConfig, loading waits for Config.whenReady; otherwise it starts within
            // this task.
            if (this.adManager.loadAfterConfig) {
                Config.getInstance().whenReady(new DispatchTask() {
                    @Override
                    public final void onReady() {
                        AdManager$7.this.adManager.loadNetworks(AdManager$7.this.context, FeatureRegistry.keys(), AdManager$7.this.runnable);
                    }
                });
            } else {
                this.adManager.loadNetworks(this.context, FeatureRegistry.keys(), this.runnable);
            }
            final AdManager$7 self = this;
            // Registered in both cases. When it runs, it refreshes the app key and calls
            // onConfigChanged, which shuts down connectors whose network the config now disables.
            Config.getInstance().addTask(new DispatchTask() {
                private static int index = 1;
                private static int offset = 0;
                private static char[] decodeTable = {};

                @Override
                public final void onReady() throws UnsupportedEncodingException {
                    int step = index + 7;
                    offset = step % 128;
                    int parity = step % 2;
                    // The key is set before onConfigChanged, so the check of each connector runs
                    // with the new key already stored.
                    self.adManager.setAppKey(Config.getInstance().getAppKey());
                    Logger.logDebug2(decodeString(false, "", new int[]{}).intern(), decodeString(true, "", new int[]{}).intern());
                    self.adManager.onConfigChanged();
                    int endStep = offset + 45;
                    index = endStep % 128;
                    int endParity = endStep % 2;
                }

                private static String decodeString(boolean reverse, String str, int[] params) throws UnsupportedEncodingException {
                    byte[] bytes = null;
                    if (str != null) {
                        bytes = str.getBytes("");
                        int bytesStep = index + 79;
                        offset = bytesStep % 128;
                        int bytesParity = bytesStep % 2;
                    }
                    int pos = 0;
                    int start = params[0];
                    int count = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = decodeTable;
                    char[] result = new char[count];
                    System.arraycopy(table, start, result, 0, count);
                    if ((bytes != null ? '\'' : '(') != '(') {
                        char[] mixed = new char[count];
                        int mixStep = index + 109;
                        offset = mixStep % 128;
                        int mixParity = mixStep % 2;
                        char carry = 0;
                        for (int j = 0; j < count; j++) {
                            if (bytes[j] == 1) {
                                mixed[j] = (char) (((result[j] << 1) + 1) - carry);
                            } else {
                                mixed[j] = (char) ((result[j] << 1) - carry);
                            }
                            carry = mixed[j];
                        }
                        result = mixed;
                    }
                    if (rotation > 0) {
                        int rotateStep = index + 59;
                        offset = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        char[] copy = new char[count];
                        System.arraycopy(result, 0, copy, 0, count);
                        // Rotates left by rotation: for example, count 5 and rotation 2 turn abcde
                        // into cdeab.
                        System.arraycopy(copy, 0, result, count - rotation, rotation);
                        System.arraycopy(copy, rotation, result, 0, count - rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        for (int j = 0; j < count; j++) {
                            // Reverses the order: for example, cdeab becomes baedc.
                            reversed[j] = result[(count - j) - 1];
                        }
                        result = reversed;
                    }
                    if ((shift > 0 ? 'E' : '!') != '!') {
                        while (pos < count) {
                            int shiftStep = offset + 119;
                            index = shiftStep % 128;
                            if (shiftStep % 2 == 0) {
                                result[pos] >>>= params[5];
                                pos += 66;
                                continue;
                            }
                            result[pos] -= params[2];
                            pos++;
                        }
                    }
                    return new String(result);
                }
            });
        }
    }

    /**
     * Wraps a plain Runnable in a SafeRunnable, so a failure of the runnable is handled the way
     * SafeRunnable handles its own.
     */
    final class AdManager$8 extends SafeRunnable {
        private Runnable runnable;

        AdManager$8(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void safeRun() {
            runnable.run();
        }
    }

    /**
     * Handles one registry key on the connector thread. Enabled keys go on to loadNetwork with the
     * key's checks; disabled ones get a state with the key set to false and are not loaded.
     */
    final class AdManager$10 extends SafeRunnable {
        private String key;
        private Context mContext;
        private List mTrackerList;
        private AdManager manager;
        private String mapName;

        AdManager$10(AdManager manager, String key, Context context, String mapName, List trackerList) {
            this.manager = manager;
            this.key = key;
            this.mContext = context;
            this.mapName = mapName;
            this.mTrackerList = trackerList;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() throws Exception {
            if (Config.getInstance().isEnabled(this.key, this.manager.getDisabled())) {
                this.manager.loadNetwork(this.mContext, this.mapName, this.key, this.mTrackerList);
                return;
            }
            // A fresh JSON object per disabled key. For a key k, states ends up holding an object
            // with k set to false.
            JSONObject state = new JSONObject();
            this.manager.markDisabled(this.key, state);
            this.manager.states.put(this.key, state);
        }
    }

    final class AdManager$12$2$2$5 extends SafeRunnable {
        private final AdManager$12$2$2 parent;

        AdManager$12$2$2$5(AdManager$12$2$2 parent) {
            this.parent = parent;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() {
            // The last hop hands the caller's runnable to the main thread.
            HandlerUtils.postToMainThread(this.parent.parent.parent.callback);
        }
    }

    final class AdManager$12$2$2 extends SafeRunnable {
        final AdManager$12$2 parent;

        AdManager$12$2$2(AdManager$12$2 parent) {
            this.parent = parent;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() {
            // Back on the connector thread, this hop queues behind connector work posted during
            // the earlier hops.
            this.parent.parent.manager.agent.getConnectorHandler().post(new AdManager$12$2$2$5(this));
        }
    }

    final class AdManager$12$2 extends SafeRunnable {
        final AdManager$12 parent;

        AdManager$12$2(AdManager$12 parent) {
            this.parent = parent;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() {
            HandlerUtils.postToMainThread(new AdManager$12$2$2(this));
        }
    }

    /**
     * Posts done only after a round trip: connector thread, then background, main, connector and
     * main again. Each hop queues behind whatever that thread already holds, so done runs after
     * work queued there earlier, such as the AdManager$14 tasks that each AdManager$10 posted.
     */
    final class AdManager$12 extends SafeRunnable {
        final AdManager manager;
        final Runnable callback;

        AdManager$12(AdManager adManager, Runnable runnable) {
            this.manager = adManager;
            this.callback = runnable;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() {
            // The first hop moves off the connector thread to a background thread.
            HandlerUtils.postToBackground(new AdManager$12$2(this));
        }
    }

    /**
     * Runs createAgents for one enabled network. Any Throwable becomes INIT_FAILED for the name, a
     * failures entry holding the root cause, and a detailed error log.
     */
    final class AdManager$14 extends SafeRunnable {
        private String key;
        private Context mContext;
        private String mapName;
        private AdManager manager;
        private List trackers;

        AdManager$14(AdManager manager, String mapName, Context context, String key, List trackers) {
            this.manager = manager;
            this.mapName = mapName;
            this.mContext = context;
            this.key = key;
            this.trackers = trackers;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() {
            Logger.logDebug2(decodeString("").intern(), decodeString("").intern() + this.mapName);
            try {
                this.manager.createAgents(this.mContext, this.key, this.mapName, this.trackers);
            } catch (Throwable throwable) {
                // The status task is keyed by mapName while failures is keyed by key; loadNetworks
                // passes the same string for both.
                HandlerUtils.runOnMainThread(new StatusTypeTask(this.manager.statusTracker, this.mapName, AdEvents.AdStatusType.INIT_FAILED));
                // Only the root cause's string form is kept, not the whole chain.
                this.manager.failures.put(this.key, TracebackLogger.getRootCause(throwable).toString());
                TracebackLogger.logErrorDetailed(decodeString("").intern(), decodeString("").intern() + this.mapName, throwable, true, true, true);
            }
        }

        // Decodes an obfuscated string: the first four chars are the key for the rest.
        private static String decodeString(String str) {
            char[] charArray = str == null ? null : str.toCharArray();
            char[] decoded = StringDecoder.decode(190997707799896595L, charArray);
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) ((int)(((long)(decoded[i] ^ decoded[i % 4])) ^ ((long)(i - 4)) * 190997707799896595L));
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Flushes a connector that AdManager$15 accepted, then marks it STARTED. If this hook sees a
     * Throwable, it marks the connector's state false and its status START_FAILED.
     */
    final class AdManager$15$4 extends SafeRunnable {
        private static boolean useChars = true;
        private static int shift = 248;
        private static boolean useBytes = true;
        private static char[] table = {};
        private final AdManager$15 parent;

        AdManager$15$4(AdManager$15 parent) {
            this.parent = parent;
        }

        // Decodes an obfuscated string by reverse lookup in the char table.
        private static String decodeString(int[] codes, int offset, String chars, String bytes) {
            try {
                byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
                char[] charCodes = chars != null ? chars.toCharArray() : null;
                char[] lookup = table;
                int base = shift;
                if (useBytes) {
                    int length = byteCodes.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        // Reads byteCodes from the end, so the output runs in reverse order; each
                        // char is a table entry minus the base.
                        result[i] = (char) (lookup[byteCodes[length - 1 - i] + offset] - base);
                    }
                    return new String(result);
                }
                if (!useChars) {
                    int length = codes.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = (char) (lookup[codes[length - 1 - i] - offset] - base);
                    }
                    return new String(result);
                }
                int length = charCodes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (lookup[charCodes[length - 1 - i] - offset] - base);
                }
                return new String(result);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() {
            // On a DralatecConnector, flush calls setupAds, which starts its listeners. STARTED is
            // set only after that returns.
            this.parent.tracker.flush();
            HandlerUtils.runOnMainThread(new EventTypeTask(this.parent.manager.statusTracker, this.parent.key, AdEvents.AdEventType.STARTED));
            Logger.logDebug2(decodeString(null, 127, null, "").intern(), this.parent.tracker.getName() + decodeString(null, 127, null, "").intern());
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void onThrowableCaught(Throwable throwable) {
            try {
                // The state under the connector's token was put there by AdManager$15 before it
                // posted this task.
                JSONObject state = (JSONObject) this.parent.manager.states.get(this.parent.tracker.getToken());
                state.put(decodeString(null, 127, null, "").intern(), false);
            } catch (JSONException e) {
                Logger.logException(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e);
            }
            // START_FAILED goes to the main thread like the other status tasks, after the state
            // entry has been changed.
            HandlerUtils.runOnMainThread(new StatusTypeTask(this.parent.manager.statusTracker, this.parent.key, AdEvents.AdStatusType.START_FAILED));
            TracebackLogger.logErrorDetailed(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern() + this.parent.tracker.getName() + decodeString(null, 127, null, "").intern(), throwable, true, true, true);
            Logger.logError2(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern() + this.parent.tracker.getName() + decodeString(null, 127, null, "").intern());
        }
    }

    /**
     * Decides on the connector thread whether a connector starts. One endpoint value skips it, a
     * key already started skips it, and an empty SDK version fails it. Any other connector is
     * queued for flushing and added to trackers.
     */
    final class AdManager$15 extends SafeRunnable {
        private static char[] encodedChars = {};
        final AdManager manager;
        private String mapName;
        final String key;
        final Tracker2 tracker;

        AdManager$15(AdManager adManager, Tracker2 tracker, String key, String mapName) {
            this.manager = adManager;
            this.tracker = tracker;
            this.key = key;
            this.mapName = mapName;
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void safeRun() throws Exception {
            JSONObject status = AdManager.newState(this.tracker);
            // This entry marks the setup as under way. It is removed once a branch finishes, so it
            // stays in states only if a branch throws.
            status.put(decodeString(2, '\u12a9', 0).intern(), true);
            this.manager.states.put(this.tracker.getToken(), status);
            String endpoint = this.tracker.getEndpoint();
            // The endpoint is the connector's network SDK version: getEndpoint calls
            // getSdkVersion, which calls getConnectorName.
            if (decodeString(8, '\0', 2).intern().equals(endpoint)) {
                Logger.logDebug2(decodeString(16, '\u9c91', 10).intern(), this.tracker.getName() + decodeString(22, '\u9081', 26).intern());
                HandlerUtils.runOnMainThread(new EventTypeTask(this.manager.statusTracker, this.key, AdEvents.AdEventType.SKIPPED));
            } else if (this.manager.isStarted(this.key)) {
                // A connector is already started under this key, so the new one is skipped and
                // never flushed.
                Logger.logDebug2(decodeString(16, '\u9c91', 10).intern(), this.tracker.getName() + decodeString(39, '\u6280', 48).intern());
                HandlerUtils.runOnMainThread(new EventTypeTask(this.manager.statusTracker, this.key, AdEvents.AdEventType.SKIPPED));
                status.put(decodeString(3, '\u5b81', 87).intern(), true);
            } else if (AdManager.isVersionSupported(this.tracker, endpoint)) {
                // The flush is posted, but the tracker is added now under the manager's lock. A
                // later AdManager$15 for the same key therefore sees it and skips.
                this.manager.agent.getConnectorHandler().post(new AdManager$15$4(this));
                synchronized (this.manager) {
                    this.manager.trackers.add(this.tracker);
                }
            } else {
                // Reached only for a null or empty SDK version. The listener's onFailed gets
                // AD_NETWORK_VERSION_NOT_SUPPORTED_YET, with the name and endpoint in the message.
                status.put(decodeString(3, '\ucbda', 90).intern(), false);
                HandlerUtils.runOnMainThread(new StatusTypeTask(this.manager.statusTracker, this.key, AdEvents.AdStatusType.VERSION_NOT_SUPPORTED));
                TracebackLogger.logErrorDetailed(decodeString(16, '\u9c91', 10).intern(), this.mapName + decodeString(19, '\0', 93).intern(), null, true, true, true);
                this.manager.getInitListener().onFailed(DralatecSdkInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, this.tracker.getName() + decodeString(13, '\u582a', 112).intern() + this.tracker.getEndpoint() + decodeString(38, '\0', 125).intern());
            }
            status.remove(decodeString(2, '\u12a9', 0).intern());
        }

        @Override // com.dralatec.traceback.SafeRunnable
        public final void onThrowableCaught(Throwable throwable) {
            // Any Throwable that reaches this hook marks the key SETUP_FAILED and is logged with
            // the key.
            HandlerUtils.runOnMainThread(new StatusTypeTask(this.manager.statusTracker, this.key, AdEvents.AdStatusType.SETUP_FAILED));
            TracebackLogger.logErrorDetailed(decodeString(16, '\u9c91', 10).intern(), decodeString(29, '\u4a63', 163).intern() + this.key, throwable, true, true, true);
        }

        // Decodes a slice of the encoded chars, xor-ing each with its position times a key and the given char.
        private static String decodeString(int length, char key, int offset) {
            // Each char is encodedChars[offset + i] xored with i times a fixed long and with key,
            // then cast back to char.
            char[] result = new char[length];
            int i = 0;
            while (i < length) {
                result[i] = (char) (int) (encodedChars[offset + i] ^ i * 6590396257912803780L ^ key);
                i++;
            }
            return new String(result);
        }
    }
}
