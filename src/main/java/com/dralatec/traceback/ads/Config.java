/*
 * Holds one process-wide config that init asks for once through the reporter and load fills from
 * the reply. Load swaps in the JSON, builds the flag view from it and pairs the server timestamp
 * with the device's elapsed clock. Work that waits for the config is kept in three places: the
 * single callback, the tasks list and the readyTasks list. Each load runs all three, but only
 * readyTasks is emptied afterwards. Every accessor locks the instance, while the waiting work runs
 * outside the lock.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's remote config: fetched once at the start through the reporter, then handed to the parts that wait
 * for it. Until it comes, its settings have their defaults.
 */
public class Config {
    /**
     * Delay after init before the timeout check runs: 60000 ms is one minute.
     */
    static final long LOAD_TIMEOUT_MILLIS = 60000L;

    private static Config instance;
    /**
     * One Settings object is shared by all callers, and nothing in Config writes to it, so its
     * getters return the values it was built with.
     */
    private static final Settings settings = new Settings();

    /**
     * onNoNetwork is called from init on the caller's thread, and onTimeout on the main thread
     * once the load timeout has passed with no config loaded.
     */
    public interface InitCallback {
        void onTimeout();

        void onNoNetwork();
    }

    /** The settings that other parts read, with their defaults. */
    public static final class Settings {
        private final long reportDelay = 5000L;
        /**
         * The getters hand out these same array objects, so a change made by one caller is seen by
         * every later reader.
         */
        private final JSONArray packagePatterns = new JSONArray();
        private final JSONArray amazonPatterns = new JSONArray();

        public long getReportDelay() {
            return reportDelay;
        }

        public JSONArray getPackagePatterns() {
            return packagePatterns;
        }

        public JSONArray getAmazonPatterns() {
            return amazonPatterns;
        }
    }

    private Context context;
    private AdConfig app;
    private StringTable tags;
    private SettingsEntry userData;
    private ContentLoader loader;
    /**
     * Starts as an empty object so that has and getFlagConfig work before any config arrives.
     */
    private JSONObject json = new JSONObject();
    private RemoteConfig remote;
    private JsonFlagConfig flagConfig;
    private boolean initialized;
    private boolean online = true;
    /**
     * Stays 0 until the first load, and currentSnapshot reads 0 as no server time known.
     */
    private long syncTime;
    private long serverTime;
    private DispatchTask callback;
    /**
     * Tasks in this list run again on every load, while readyTasks run once and are then dropped.
     */
    private final List<DispatchTask> tasks = new ArrayList<>();
    private final List<DispatchTask> readyTasks = new ArrayList<>();

    Config() {
    }

    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    public static Settings getSettings() {
        return settings;
    }

    /** Asks for the config; the callback hears of a missing network or a config that does not come in time. */
    public final void init(Context context, TracebackReporter reporter, AdConfig app, final InitCallback initCallback, StringTable tags) {
        // These fields are set under the lock because synchronized readers such as getAppKey may
        // run on other threads.
        synchronized (this) {
            this.context = context;
            this.app = app;
            this.tags = tags;
        }
        // Being offline does not stop init: the request is still sent and the timeout is still
        // scheduled.
        if (!reporter.getConnection().isConnected()) {
            online = false;
            initCallback.onNoNetwork();
        }
        // The check runs once, and a config that arrives after it still runs the waiting tasks.
        HandlerUtils.postToMainThreadDelayed(new com.dralatec.traceback.SafeRunnable() {
            @Override
            public void safeRun() {
                if (!isInitialized()) {
                    initCallback.onTimeout();
                }
            }
        }, LOAD_TIMEOUT_MILLIS);
        JSONObject request = new JSONObject();
        reporter.submit(app.getConfigUrl(), request, new EventCallback2() {
            @Override
            public void onResult(HttpResponse event, String requestId) {
                // A null response is dropped, so the config stays unloaded.
                if (event != null) {
                    onFinished(event);
                }
            }

            @Override
            public void onFinished(HttpResponse event) {
                try {
                    // If getJson throws, the error is logged and the previous config stays in
                    // place.
                    load(event.getJson(), event.getTimestamp());
                } catch (JSONException e) {
                    Logger.logError(Config.class.getSimpleName(), e.getMessage(), e);
                }
            }
        });
    }

    /** Takes a config in and runs what waited for it. */
    final void load(JSONObject config, long serverTime) {
        // The tasks are collected under the lock and run after it is released, so a slow task does
        // not block other threads that read Config.
        List<DispatchTask> run = new ArrayList<>();
        synchronized (this) {
            this.json = config;
            this.remote = new RemoteConfig(config);
            this.flagConfig = new JsonFlagConfig(remote);
            this.flagConfig.loadFromJson(config);
            this.serverTime = serverTime;
            // The server time and the local elapsed time are taken together so that
            // currentSnapshot can extrapolate from them.
            this.syncTime = SystemClock.elapsedRealtime();
            this.initialized = true;
            this.online = true;
            // The run order is the callback first, then tasks in the order they were added, then
            // readyTasks.
            if (callback != null) {
                run.add(callback);
            }
            run.addAll(tasks);
            run.addAll(readyTasks);
            readyTasks.clear();
        }
        for (DispatchTask task : run) {
            runTask(task);
        }
    }

    /**
     * Any Throwable is logged so that one failing task does not stop the rest of the loop in load.
     */
    private static void runTask(DispatchTask task) {
        try {
            task.onReady();
        } catch (Throwable e) {
            Logger.logError(Config.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
    }

    public final synchronized void setCallback(DispatchTask task) {
        this.callback = task;
    }

    /** Runs on every config that comes in. */
    public final synchronized void addCallback(DispatchTask task) {
        // addCallback, addListener, addTask and schedule all append to the same list, so a task
        // added twice runs twice on each load.
        tasks.add(task);
    }

    public final synchronized void addListener(DispatchTask task) {
        tasks.add(task);
    }

    public final synchronized void addTask(DispatchTask task) {
        tasks.add(task);
    }

    public final synchronized void schedule(DispatchTask task) {
        tasks.add(task);
    }

    /** Runs once the config is in: now, if it is. */
    public final void whenReady(DispatchTask task) {
        // The check and the add share one lock, so a load on another thread cannot slip in between
        // them and miss the task.
        synchronized (this) {
            if (!initialized) {
                readyTasks.add(task);
                return;
            }
        }
        runTask(task);
    }

    public final synchronized void setListener(ContentLoader loader) {
        this.loader = loader;
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public final synchronized boolean isOnline() {
        return online;
    }

    public final synchronized String getAppKey() {
        return app != null ? app.getAppKey() : null;
    }

    public final synchronized JSONObject getJson() {
        return json;
    }

    public final synchronized JsonFlagConfig getFlagConfig() {
        // Before the first load, the flag view is built from the empty JSON and cached; load later
        // replaces it.
        if (flagConfig == null) {
            flagConfig = new JsonFlagConfig(new RemoteConfig(json));
        }
        return flagConfig;
    }

    /** Whether the list that the config holds under the key names the value. */
    public final synchronized boolean has(String key, String value) {
        // For the config {"k":["a","b"]}, has("k","b") is true, while has("k","c") and has of a
        // missing or non-array key are false.
        JSONArray values = json.optJSONArray(key);
        if (values == null) {
            return false;
        }
        for (int i = 0; i < values.length(); i++) {
            if (TextUtils.equals(values.optString(i), value)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the config leaves the SDK on. */
    public final synchronized boolean isEnabled() {
        return getFlagConfig().isEnabled();
    }

    /** Whether the config leaves the network of this key on; a key it does not name is on. */
    public final synchronized boolean isEnabled(String key, JSONObject disabled) {
        // With disabled {"x":true}, key "x" is off and key "y" is on, and a null map leaves every
        // key on.
        return disabled == null || !disabled.optBoolean(key, false);
    }

    public final synchronized boolean isAllowDuplicates() {
        return false;
    }

    public final synchronized boolean isFullSampling() {
        return true;
    }

    public final synchronized double getSampleRate() {
        return 100.0;
    }

    public final synchronized long getCheckInterval() {
        return 500L;
    }

    public final synchronized long getCacheDuration() {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
        return 24L * 60L * 60L * 1000L;
    }

    public final synchronized TimeSnapshot currentSnapshot() {
        // With serverTime 1,000,000 synced at elapsed time 5,000, a call at elapsed time 8,000
        // estimates 1,003,000.
        return new TimeSnapshot(syncTime == 0L ? 0L : serverTime + SystemClock.elapsedRealtime() - syncTime, serverTime, System.currentTimeMillis());
    }

    /** The user's settings go with the next requests. */
    public final synchronized void applyUserData(Context context, SettingsEntry userData, boolean save) {
        this.context = context;
        this.userData = userData;
    }

    /** Forgets the config and all that waits for it, at shut down. */
    public final synchronized void clear() {
        // Only the config and its waiting tasks are reset: online, app, syncTime and serverTime
        // keep their values.
        json = new JSONObject();
        remote = null;
        flagConfig = null;
        initialized = false;
        callback = null;
        tasks.clear();
        readyTasks.clear();
    }
}
