package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecLogLevel;
import com.dralatec.traceback.DralatecSdkInitError;

final class DralatecTracebackImpl$2 extends SafeRunnable {
    private static long decryptKey = 409565548714236246L;
    private static int guardState = 1;
    private static int guardIndex;
    final DralatecTracebackImpl owner;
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
        this.owner = owner;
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
            DralatecTracebackImpl.access$6400(this.owner, logLevel);
            this.owner.setTrackingEnabled(true);
            Logger.logInfo2(decryptString("").intern(), decryptString("").intern() + this.userId);

            LocalBroadcaster.getInstance(this.application.getApplicationContext()).enable();

            DralatecTracebackImpl.access$5400(this.owner, this.debug);
            if (this.debug) {
                Logger.logError2(decryptString("").intern(), decryptString("").intern());
            }

            try {
                Class.forName(decryptString("").intern());
            } catch (Throwable e) {
                // the class is optional; a failed lookup is ignored
            }
            Activity initialActivity = this.activity;
            if (initialActivity != null) {
                DeviceInfo.updateDisplayMetrics(initialActivity);
            } else {
                DeviceInfo.initDisplayMetrics(this.application);
            }

            DralatecTracebackImpl.access$6500(this.owner).setUserId(this.userId);
            DralatecTracebackImpl.access$6500(this.owner).setTrackingEnabled(this.trackingEnabled);
            DralatecTracebackImpl.access$6500(this.owner).setTestMode(this.liveEvents);
            DralatecTracebackImpl.access$6500(this.owner).setLogEnabled(this.autoStart);

            Context applicationContext = this.application.getApplicationContext();

            DralatecTracebackImpl.access$5500(this.owner, applicationContext);
            DralatecTracebackImpl.access$6600(this.owner, new TracebackReporter(applicationContext));

            DralatecTracebackImpl.access$6100(this.owner, new jsbridge(applicationContext, DralatecTracebackImpl.access$5900(this.owner).getAppKey(), new String(new char[]{})));

            Config.getInstance().init(applicationContext, DralatecTracebackImpl.access$6800(this.owner), DralatecTracebackImpl.access$5900(this.owner), new DralatecTracebackImpl$2$3(this), DralatecTracebackImpl.access$5700(this.owner));
            DralatecTracebackImpl.access$6700(this.owner, new ContentLoader(applicationContext, DralatecTracebackImpl.access$6800(this.owner), DralatecTracebackImpl.access$5900(this.owner).getSecret()));

            String version = PermissionUtils.getVersionName(applicationContext);
            Config.getInstance().setCallback(new DralatecTracebackImpl$2$2(this, version));
            Config.getInstance().addCallback(new DralatecTracebackImpl$2$4(this));
            Config.getInstance().setListener(DralatecTracebackImpl.access$5100(this.owner));

            DralatecTracebackImpl.access$7200(this.owner, applicationContext);

            DralatecTracebackImpl.access$6200(this.owner, new EventSink(applicationContext, DralatecTracebackImpl.access$6500(this.owner), DralatecTracebackImpl.access$5900(this.owner), this.activity != null, version));

            if (this.useCache) {
                DralatecTracebackImpl.access$6500(this.owner).setCacheEnabled(this.useCache);
                appKey = DralatecTracebackImpl.access$5300(this.owner).getKey();
            }

            if (this.owner.isConfigured() || DralatecTracebackImpl.access$5000(this.owner)) {
                DralatecTracebackImpl.access$5300(this.owner).setListener(new DralatecTracebackImpl$2$1(this));
            }

            DralatecTracebackImpl.access$5300(this.owner).addListener(new DralatecTracebackImpl$2$8(this));

            DralatecTracebackImpl.access$5600(this.owner, ConfigLayer.createSession(applicationContext, DralatecTracebackImpl.access$5300(this.owner)));

            // init StatusTracker
            StatusTracker statusTracker = new StatusTracker(new DralatecTracebackImpl$2$9(this));
            DralatecTracebackImpl.access$6000(this.owner, new AdManager(applicationContext, DralatecTracebackImpl.access$5100(this.owner), DralatecTracebackImpl.access$5300(this.owner), version, this.adsEnabled, statusTracker, DralatecTracebackImpl.access$4800(this.owner), new DralatecTracebackImpl$2$7(this)));

            DralatecTracebackImpl.access$4700(this.owner).addAdListener(new DralatecTracebackImpl$2$10(this));
            DralatecTracebackImpl.access$4700(this.owner).addConnectorStatusListener(new DralatecTracebackImpl$2$6(this));
            DralatecTracebackImpl.access$4700(this.owner).addCrossPromoListener(new DralatecTracebackImpl$2$5(this));

            Logger.logDebug2(decryptString("").intern(), decryptString("").intern() + DralatecTracebackImpl.access$5900(this.owner).getName());

            DralatecTracebackImpl.access$6300(this.owner, (this.activity != null ? this.activity : applicationContext), appKey, this.activity != null ? true : false);

            if (this.autoStart) {
                DralatecTracebackImpl.access$4800(this.owner).start(applicationContext);
            }
            DralatecTracebackImpl.access$7400(applicationContext);
            DralatecTracebackImpl.access$4300(this.owner);
            DralatecTracebackImpl.access$7500(this.owner, true);
            DralatecTracebackImpl.access$4200(this.owner);
        } catch (Throwable e) {
            String errorMessage = decryptString("").intern();
            TracebackLogger.logErrorDetailed(decryptString("").intern(), errorMessage, e, true, false, true);
            DralatecTracebackImpl.access$6900(this.owner, DralatecSdkInitError.EXCEPTION_ON_INIT, errorMessage);
            DralatecTracebackImpl.access$7500(this.owner, false);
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
        char seed = encodedChars[0];
        char[] arrayOfChar = new char[encodedChars.length - 1];
        for (int i = 1; (i < encodedChars.length ? 24 : 6) != 6; i++) {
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
