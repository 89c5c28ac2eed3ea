/*
 * Runs the SDK's one-time startup on a SafeRunnable, using the options captured by the
 * constructor. safeRun applies the log level and debug mode to the owning Registry. It then builds
 * the page loader, stores, fetchers, dispatchers and batch callback, and saves each through
 * Registry's static setters. Finally it wires listeners onto AppContext, the fetcher and the event
 * bus. Later steps read what earlier ones stored: for example, setupNetwork runs before getNetwork
 * is passed to EventDispatcher. Any Throwable is logged and leaves the owner marked not
 * initialized.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecLogLevel;

final class Registry$3 extends SafeRunnable {
    final Registry owner;
    private String secret;
    private DralatecLogLevel logLevel;
    private String version;
    private Application application;
    private boolean debug;
    private Activity activity;
    private boolean trackingEnabled;
    private boolean cacheEnabled;
    private boolean autoRefresh;
    private boolean loadRemote;
    private boolean offlineMode;

    /**
     * The constructor only stores its arguments. safeRun calls getApplicationContext on
     * application without a check, so application must be non-null by then.
     */
    Registry$3(Registry registry, String secret, DralatecLogLevel logLevel, String version, Application application, boolean debug, Activity activity, boolean trackingEnabled, boolean cacheEnabled, boolean autoRefresh, boolean loadRemote, boolean offlineMode) {
        owner = registry;
        this.secret = secret;
        this.logLevel = logLevel;
        this.version = version;
        this.application = application;
        this.debug = debug;
        this.activity = activity;
        this.trackingEnabled = trackingEnabled;
        this.cacheEnabled = cacheEnabled;
        this.autoRefresh = autoRefresh;
        this.loadRemote = loadRemote;
        this.offlineMode = offlineMode;
    }

    @Override
    public final void safeRun() {
        try {
            String decodedToken;
            final String secret = this.secret;
            // The log level is set before any Logger call below, and setInitializing(true) marks
            // startup as in progress before any component is built.
            Registry.setLogLevel(owner, this.logLevel);
            owner.setInitializing(true);
            Logger.logInfo(decodeString("").intern(), decodeString("").intern() + this.version);
            BroadcastDispatcher.getInstance(this.application.getApplicationContext()).enable();
            Registry.setDebugMode(owner, debug);
            if (debug) {
                Logger.logDebug(decodeString("").intern(), decodeString("").intern());
            }

            try {
                // Class.forName also runs the class's static initializer when the class is found;
                // a failure is ignored and startup continues.
                Class.forName(decodeString("").intern());
            } catch (Throwable e) {
            }

            Activity activity = this.activity;
            // With an activity, the screen size is read from it; otherwise the collector is
            // initialized from the application.
            if (activity != null) {
                DeviceInfoCollector.refreshScreenSize(activity);
            } else {
                DeviceInfoCollector.initialize(application);
            }

            Registry.getConfig(owner).setVersion(this.version);
            Registry.getConfig(owner).setTrackingEnabled(this.trackingEnabled);
            Registry.getConfig(owner).setCacheEnabled(this.cacheEnabled);
            Registry.getConfig(owner).setAutoRefresh(this.autoRefresh);
            final Context appContext = this.application.getApplicationContext();
            Registry.setAppContext(owner, appContext);
            Registry.setPageLoader(owner, new PageLoader(appContext));
            Registry.setLocalStore(owner, new LocalStore(appContext, Registry.getAppInfo(owner).getStoreName(), new String(new char[]{})));

            AppContext.getInstance().configure(appContext, Registry.getKeys(owner), Registry.getAppInfo(owner), Registry.getSettings(owner));

            Registry.setDeferredFetcher(owner, new DeferredFetcher(appContext, Registry.getKeys(owner), Registry.getAppInfo(owner).getSettings()));
            // This version is the package version name from PackageInfoHelper, not the caller's
            // version field, which it shadows here.
            final String version = PackageInfoHelper.getVersionName(appContext);
            AppContext.getInstance().addListener(new Registry$3$3(this, version));
            AppContext.getInstance().setListener(new Registry$3$1(this));
            AppContext.getInstance().attachStore(Registry.getStore(owner));
            Registry.setEventDispatcherStore(owner, appContext);
            // The fourth argument tells the batch callback whether startup was given an activity.
            BatchCallback tempBatch = new BatchCallback(appContext, Registry.getConfig(owner), Registry.getAppInfo(owner), this.activity != null, version);
            Registry.setBatch(owner, tempBatch);


            decodedToken = secret;
            // The caller's secret is the token unless loadRemote is true, in which case the
            // fetcher's token replaces it. loadRemote is written to the config only when it is
            // true.
            if (loadRemote) {
                Registry.getConfig(owner).setLoadRemote(loadRemote);
                decodedToken = Registry.getFetcher(owner).getToken();
            }
            // The fetcher's listener is set only when the owner is enabled or its flag is set,
            // while the Registry$3$5 listener below is added in every case.
            if (owner.isEnabled() || Registry.isFlagSet(owner)) {
                Registry.getFetcher(owner).setListener(new Registry$3$2(this));
            }
            Registry.getFetcher(owner).addListener(new Registry$3$5(this));
            Registry.setAdNode(owner, AdNode.create(appContext, Registry.getFetcher(owner)));
            Registry.setupNetwork(owner, appContext);
            DelayedTask delayedTask = new DelayedTask(new Registry$3$4(this));
            Registry.setEventDispatcher(owner, new EventDispatcher(appContext, Registry.getStore(owner), Registry.getFetcher(owner), version, offlineMode, delayedTask, Registry.getNetwork(owner)));
            Registry.getEventBus(owner).setOnStart(new Registry$3$6(this));
            Registry.getEventBus(owner).setOnStop(new Registry$3$9(this));
            Registry.getEventBus(owner).setOnError(new Registry$3$8(this));
            Logger.logVerbose(decodeString("").intern(), decodeString("").intern() + Registry.getAppInfo(owner).getId());
            // The adapter gets the activity when one was given and the app context otherwise, plus
            // a flag saying which.
            Context startContext = this.activity != null ? this.activity : appContext;
            Registry.initAdapter(owner, startContext, decodedToken, this.activity != null);
            if (this.autoRefresh) {
                Registry.getNetwork(owner).attach(appContext);
            }
            Registry.startTracking(appContext);
            Registry.notifyReady(owner);
            // setInitialized(true) is reached only if every earlier step returned normally.
            Registry.setInitialized(owner, true);
            Registry.scheduleTasks(owner);

        } catch (Throwable thr) {
            // The throwable is logged and not rethrown, so safeRun returns normally and the
            // owner's initialized flag is false.
            TraceLogger.logInternal(decodeString("").intern(), decodeString("").intern(), thr, true, false, true);
            Registry.setInitialized(owner, false);
        }
    }

    /* ---- Utility: CharMixer string decoder ---- */
    private static int decodeState = 1;
    private static int decodeIdx;

    /**
     * Converts mixed to chars, runs them through CharMixer.mix with decodeKey, then XORs each char
     * from index 4 on with out[j % 4] and (j - 4) * decodeKey. For example, at j = 5 the char is
     * XORed with out[1] and one decodeKey. Only the low 16 bits of that long survive the cast to
     * char. The first four chars serve as the XOR seed and are dropped, so mix must return at
     * least four chars.
     */
    private static String decodeString(final String mixed) {
        Object source = mixed;
        int step = decodeIdx + 73;
        decodeState = step % 128;
        if (step % 2 == 0) {
            boolean present;
            try {
                int trap = 19 / 0;
                present = mixed != null;
            } catch (Throwable e) {
                throw e;
            }
            if (present) {
                source = mixed.toCharArray();
            }
        } else if (mixed != null) {
            source = mixed.toCharArray();
        }
        char[] chars = (char[]) source;

        char[] out = CharMixer.mix(decodeKey, chars);
        for (int j = 4; j < out.length; ++j) {
            out[j] = (char)(out[j] ^ out[j % 4] ^ (long)(j - 4) * decodeKey);
            decodeIdx = (decodeState + 39) % 128;
        }
        return new String(out, 4, out.length - 4);
    }

    /**
     * This key is shared by CharMixer.mix and the per-position XOR.
     */
    private static long decodeKey = 1730923774574360134L;
}
