/*
 * Hosts a native game engine inside an Android activity and gives that engine its Java-side
 * services. onCreate sets up the splash overlay, the auto-rotate observer, the notification
 * channel, optional integration wrappers and the main FrameLayout, then init() loads the native
 * libraries on a background thread and starts the GL thread. Work meant for the engine goes
 * through runOnGLThread, and view or dialog work goes through runOnUiThread. Lifecycle events fan
 * out to the GL thread, the ad and tracking wrappers and every registered ActivityResultDelegate.
 * A static weak reference lets the static notification callbacks reach the live activity, and
 * onDestroy ends the whole process with System.exit.
 */
package com.lantatra.geniesandgems.application;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.instantapps.InstantApps;
import com.lantatra.geniesandgems.R;
import com.lantatra.geniesandgems.gamereportservice.EngineGameReportService;
import com.lantatra.geniesandgems.gamereportservice.EngineIGameReportService;
import com.lantatra.geniesandgems.purchase.FlavoredAppStore.EnginePurchaseService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Main game activity, can create and run JNI java wrapper or native
 *
 */
public class EngineJNIActivity extends FragmentActivity {

    /**
     * Used as the log tag, and also as the tag of both wake locks created in createWakeLock.
     */
    private static final String TAG = "EngineJNIActivity";

    public EngineGLJNIView mGLView;

    /**
     * Built on the UI thread in init(), but started only after the native libraries load on a
     * background thread; null before init() runs and after a user-initiated onDestroy has joined
     * it.
     */
    public EngineJNIGLThread mGLThread;

    // Set once the native libraries are loaded and the GL thread is started.
    public boolean nativeStarted = false;

    /**
     * Created during field initialization, so it is bound to the thread that constructs the
     * activity; mSystemSettingsObserver delivers its callbacks through it.
     */
    protected final Handler mHandler = new Handler();
    /**
     * Constructed with this during field initialization, before onCreate has run.
     */
    private EngineLocalNotifications mLocalNotifications = new EngineLocalNotifications(this);
    /**
     * Starts empty; onCreate replaces it with the launch intent's extra, which becomes null when
     * that extra is absent, so GetSafeDKUserId can return null.
     */
    private String mSafeDKUserId = "";

    /**
     * The channel through which Java events reach the engine; orientation and notification events
     * are routed via runOnGLThread, while input toggling and idle calls run on the caller's
     * thread.
     */
    public EngineJavaCInterface mJNIRun = new EngineJNILibInterface();

    /**
     * Passed to showSoftInput; its callback only defers to the superclass, so the keyboard's show
     * result is not acted on.
     */
    private ResultReceiver mKeyboardResultShowReceiver;

    /**
     * Not assigned here, yet both branches of changeScreenKeyboardStateUiThread dereference it, so
     * it must be set before the keyboard is toggled.
     */
    public EngineKeyInputView mKeyInputView;
    /**
     * Content view of the activity; the notch getters divide by its measured size, so their
     * results are only meaningful after layout has measured it.
     */
    private FrameLayout mMainLayout = null;
    /**
     * Starts true, so onNotificationReceived refuses to deliver anything until the first onResume
     * clears it.
     */
    private boolean mPaused = true;
    /**
     * Tracks the span between onStart and onStop; onForceExit reads it to decide whether delegates
     * still need onActivityStop.
     */
    private boolean mStarted = false;
    /**
     * Null until createIronSourceEngine runs; onPause and onResume null-check it before
     * forwarding.
     */
    private EngineIronSource mEIS = null;
    /**
     * Null until createAdMobEngine runs; lifecycle forwarding is skipped while it is null.
     */
    private EngineAdMob mEngineAdMob = null;
    private EngineHelpshift mHelpshift;
    private EngineAppCenter mAppCenter;
    /**
     * Created in onCreate only when the ADJUST_ID meta-data exists, so it can stay null for the
     * whole activity.
     */
    private EngineAdjust mAdjust;

    private EnginePushNotifications mPushNotifications;
    /**
     * Set only by onApplicationExitedByUsed; onDestroy uses it to choose between the full shutdown
     * path and an immediate exit.
     */
    private boolean mExitedByUser;

    /**
     * Fetched in onCreate, so getAlarmManager returns null if called before then.
     */
    private AlarmManager mAlarmManager;

    public AlarmManager getAlarmManager() { return mAlarmManager; }

    public EngineJNIGLThread getGLThread() {
        return mGLThread;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * Tells the engine about the new configuration on the GL thread before letting the framework
     * apply it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        Log.w(TAG, "activity onConfigurationChanged");
        runOnGLThread(() -> mJNIRun.onOrientationChanged());

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Path of the installed APK file.
     */
    public String getApkPath() {
        return getApplicationInfo().sourceDir;
    }

    /**
     * showModalMessageBox calls this in its finally block, so engine input comes back even when
     * the dialog code throws.
     */
    public void enableEngineInput() {
        mJNIRun.setInputEnabled(true);
    }

    public void disableEngineInput() {
        mJNIRun.setInputEnabled(false);
    }

    // Enable strict mode
    public void enableStrictMode() {
        // detectAll() widens detection from disk reads and writes to every check the platform
        // offers; violations are logged and flash the screen.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectAll()
                .penaltyLog()
                .penaltyFlashScreen()      // Visual feedback.
                .build()
        );

        // VM policy only watches for leaked SQLite and closeable objects and logs them.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build()
        );
    }

    /**
     * Unlike enableStrictMode, this adds network-on-thread detection and a dialog penalty but does
     * not call detectAll().
     */
    public void enableReallyStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .penaltyFlashScreen()      // Visual feedback.
                .penaltyDialog()
                .build()
        );

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build()
        );
    }


    /**
     * permitAll() removes every thread check, and an empty VM builder turns all VM checks off.
     */
    public void disableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    // Creates wake locks to keep the device awake
    private void createWakeLock() {
        // Without a PowerManager both wake-lock fields stay null.
        PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (manager != null) {
            // The first lock adds ON_AFTER_RELEASE so the screen lingers briefly after release;
            // the second is a plain dim-screen lock.
            int levelAndFlags = PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_DIM_WAKE_LOCK;
            int levelAndFlags2 = PowerManager.SCREEN_DIM_WAKE_LOCK;

            mWakeLock = manager.newWakeLock(levelAndFlags, TAG);
            mWakeLockScreenOn = manager.newWakeLock(levelAndFlags2, TAG);

            // Without reference counting a single release() undoes any number of acquire() calls:
            // acquiring twice and releasing once leaves the lock free.
            mWakeLock.setReferenceCounted(false);
            mWakeLockScreenOn.setReferenceCounted(false);
        }
    }

    /**
     * Releases each lock only while held and then drops it; called only on the user-exit path of
     * onDestroy.
     */
    private void destroyWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;

        if (mWakeLockScreenOn != null && mWakeLockScreenOn.isHeld()) {
            mWakeLockScreenOn.release();
        }
        mWakeLockScreenOn = null;
    }

    /**
     * Always ends with a slash; the fallback joins the data directory "/data" with
     * "/data/<package>/files/", e.g. "/data/data/com.lantatra.geniesandgems/files/".
     */
    public String getInternalDataPath() {
        try {
            return getFilesDir().getAbsolutePath() + "/";
        } catch (Throwable e) {
            // fall back to the default data path if getFilesDir() fails
            return Environment.getDataDirectory().getAbsolutePath() + "/data/" + getPackageName() + "/files/";
        }
    }

    public String getApplicationVersionName() {
        return EngineUtils.getApplicationVersionName(this);
    }

    // Deliberately crashes the app through unbounded recursion
    public void nativeCrash() {
        nativeCrash();
    }

    /**
     * Reads the activity's current intent; when the extra is missing the result is
     * EngineLocalNotifications.NOTIFICATION_TYPE_NULL.
     */
    public int getLaunchedFromNotificationType() {
        return getIntent().getIntExtra("notificationType", EngineLocalNotifications.NOTIFICATION_TYPE_NULL);
    }

    /**
     * Returns null when the launch intent carries no user-data extra.
     */
    public String getLaunchedFromNotificationUserData() {
        return getIntent().getStringExtra("notificationUserData");
    }


    /**
     * Sends plain text through a system chooser; title only labels the chooser and is not put into
     * the shared content.
     */
    public void UniversalShare(String title, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, title));
    }

    // Remove splash view from our hierarchy, if present
    public void removeSplashView() {
        // Detaching from the parent, clearing the drawable and nulling the field make later calls
        // no-ops and let waitForSplashDelay return at once; it touches views, so it must run on
        // the UI thread.
        if (mSplashView != null) {
            ViewParent parent = mSplashView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mSplashView);
            }

            mSplashView.setImageDrawable(null);
            mSplashView = null;
        }
    }

    /**
     * Logs the failure and shows a cancelable dialog; pressing OK finishes the activity, while
     * backing out of the dialog keeps it running.
     */
    public void reportException(String msg, Throwable e) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Java Exception");
        alert.setMessage(msg + "\n" + e.toString());
        alert.setCancelable(true);

        Log.e(TAG, "Java Exception : " + msg + " : " + e.getMessage(), e);

        alert.setPositiveButton(
                "OK",  // Yes button
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                }
        );
        alert.create().show();
    }

    /**
     * Only defers to the superclass and does not call setIntent, so getIntent() keeps returning
     * the intent that first launched the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Created only on API 26 and above; remains null on older systems.
     */
    public NotificationChannel notificationChannel;
    /**
     * Channel id used when registering the general notification channel in onCreate.
     */
    public final static String NOTIF_CHANNEL_GENERAL = "gen_id";
    /**
     * Step order matters: the splash and the weak reference exist before any wrapper can call
     * back, the orientation observer is applied once up front, each optional integration is
     * wrapped so one failure only shows a dialog, and init() runs last so the GL thread starts
     * after the main layout exists.
     */
    @Override
    protected void onCreate(Bundle icicle) {

        try {
            mAppCenter = new EngineAppCenter(this);
        } catch (Throwable t) {
            reportException("EngineAppCenter() AppCenter startup failed ", t);
        }

        super.onCreate(icicle);
        mSplashView = EngineUtils.createSplashView(this);

        // A weak reference so the static notification callbacks never keep a destroyed activity
        // alive; onDestroy clears it.
        mCurrentActivity = new WeakReference <>(this);

        EngineUtils.initPublicKeys(this);

        ContentResolver resolver = getContentResolver();
        Uri uriSetting = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        // Watches the auto-rotate system setting, including descendant URIs.
        resolver.registerContentObserver(uriSetting, true, mSystemSettingsObserver);
        // Runs the handler once by hand so the current auto-rotate value is applied at startup,
        // not just on the next change.
        mSystemSettingsObserver.onChange(true);

        EngineUtils.setActivityFullscreenOptions(this);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Vibration pattern {0, 500, 500, 500} means no initial delay, 500 ms on, 500 ms off, then
        // 500 ms on.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(NOTIF_CHANNEL_GENERAL, getString(R.string.notif_channel_gen), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(getString(R.string.notif_channel_gen));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 500, 500, 500});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // The Adjust wrapper is built only when the manifest meta-data names an ID.
        if(null != EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(this, "ADJUST_ID")){
            try {
                Log.i(TAG, "Creating Adjust");
                mAdjust = new EngineAdjust(this);
            } catch (Throwable t) {
                reportException("EngineAdjust() Adjust create failed ", t);
            }
        }

        try {
            mHelpshift = new EngineHelpshift(this);
        } catch (Throwable t) {
            reportException("EngineHelpshift() Helpshift installation failed ", t);
        }

        // An exception leaves the empty default in place, but a missing extra stores null.
        try {
            mSafeDKUserId = getIntent().getStringExtra("SafeDKUserId");
        } catch (Exception e) {
        }

        // The push wrapper keeps this activity; registration is deferred to
        // registerForPushNotifications, which runs it on the UI thread.
        mPushNotifications = new EnginePushNotifications();
        mPushNotifications.setActivity(this);

        mMainLayout = new FrameLayout(this);
        setContentView(mMainLayout);

        // The handler is created on the UI thread, so keyboard results would be delivered there.
        mKeyboardResultShowReceiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
            }
        };

        if (mSplashView != null) {
            // The splash covers the whole main layout until removeSplashView runs.
            addContentView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Time base for waitForSplashDelay, taken when the splash is added.
            mSplashStartTime = SystemClock.elapsedRealtime();
        }

        // An init() failure is shown in a dialog instead of crashing onCreate.
        try {
            init();
        } catch (Throwable t) {
            reportException("Activity Init Error: ", t);
        }
    }


    /**
     * Silently ignored when the Adjust wrapper was never created.
     */
    public void TrackAdjust(String eventName) {
        if(mAdjust != null) {
            mAdjust.TrackEvent(eventName);
        }
    }

    /**
     * No-op when the Helpshift wrapper failed to build in onCreate.
     */
    public void HSShowConversation(HashMap<String, String> config) {
        if (mHelpshift != null) {
            mHelpshift.showConversation(this, config);
        }
    }

    public void HSShowFAQs(HashMap<String, String> config) {
        if (mHelpshift != null) {
            mHelpshift.showFAQs(this, config);
        }
    }

    /**
     * Spins through onIdle(false), each pass sleeping 10 ms and idling the engine, until
     * SPLASH_DELAY_TIME ms have passed since the splash was added: if called 300 ms after that, it
     * loops for at least another 700 ms. Returns at once when no splash exists or it was already
     * removed.
     */
    public void waitForSplashDelay() {
        if (mSplashView == null)
            return;

        Log.d(TAG, "waitForSplashDelay " + SPLASH_DELAY_TIME);
        while (SystemClock.elapsedRealtime() - mSplashStartTime < SPLASH_DELAY_TIME) {
            onIdle(false);
        }

        Log.d(TAG, "waitForSplashDelay end");
    }

    public String GetSafeDKUserId() {
        return mSafeDKUserId;
    }

    /**
     * Runs inline when already on the GL thread, which keeps event order and avoids queuing to
     * itself; otherwise queues. Requires mGLThread to be non-null.
     */
    public void runOnGLThread(Runnable r) {
        if (mGLThread == Thread.currentThread()) {
            r.run();
        } else {
            mGLThread.queueEvent(r);
        }
    }

    /**
     * An interrupt only cuts the 10 ms sleep short; the engine idle call still runs.
     */
    public void onIdle(boolean blocking) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }

        mJNIRun.idle(blocking);
    }

    /**
     * The GL ES version is set before the thread is constructed, and the background thread starts
     * the GL thread only after loadLibraries returns, so the GL thread never runs before the
     * native code is loaded.
     */
    private void init() {
        EngineJNIGLThread.setOpenGLESVersion(getOpenGLESVersion());
        mGLThread = new EngineJNIGLThread(this);

        createWakeLock();

        Thread thread = new Thread(() -> {
            mJNIRun.loadLibraries();
            mGLThread.start();
            nativeStarted = true;
        });
        thread.start();
    }

    /**
     * Posts splash removal to the UI thread because view-hierarchy changes must happen there.
     */
    public void OnApplicationInited() {
        runOnUiThread(() -> removeSplashView());
    }

    /**
     * Builds a browsable VIEW intent for the post-install target and asks InstantApps to show its
     * install prompt with request code 0; on API 22 and above the referrer string is passed,
     * otherwise a fixed label. Any exception is only logged.
     */
    public void TriggerGPIInstall() {
        Intent postInstallIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("com.lantatra.geniesandgems.gp.VIEW"));
        postInstallIntent.addCategory(Intent.CATEGORY_BROWSABLE);

        try {
            InstantApps.showInstallPrompt(
                    this,
                    postInstallIntent,
                    0,
                    (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 ? this.getReferrer().toString() : "INSTANT APP"));
        } catch (Exception ex) {
            Log.e("EngineJNIActivity", ex.getMessage());
            Log.e("EngineJNIActivity", ex.getStackTrace().toString());
            Log.e("EngineJNIActivity", ex.toString());
        }
    }

    /**
     * A package is reported present only when its ApplicationInfo can be fetched;
     * NameNotFoundException means not installed.
     */
    public boolean isAppInstalled(String packageName) {
        boolean exists = false;
        try {
            getPackageManager().getApplicationInfo(packageName, 0);
            exists = true;
        } catch (PackageManager.NameNotFoundException e) {
            exists = false;
        }

        return exists;
    }

    /**
     * Wraps the store service built for purchaseHandle in the JNI-facing wrapper; constructor
     * exceptions propagate to the caller.
     */
    public EngineJNIPurchaseService createPurchaseService(long purchaseHandle, int store_type) throws Exception {
        EnginePurchaseService ps = new EnginePurchaseService(this, purchaseHandle);
        return new EngineJNIPurchaseService(this, ps, store_type);
    }

    /**
     * getIdentifier returns 0 for an unknown name; -1 comes back only when a NumberFormatException
     * is thrown, so callers must treat both as not found.
     */
    public int getResourceId(String pVariableName, String pDefType, String pPackageName)
    {
        try {
            return getResources().getIdentifier(pVariableName, pDefType, pPackageName);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Looks up a string resource by name in this package; an unknown name yields id 0 and getText
     * then throws Resources.NotFoundException.
     */
    public String getManifestXMLString(String codename) {
        int resId = getResourceId(codename, "string", getPackageName());
        return (String) getResources().getText(resId);
    }

    /**
     * The string resource must hold a decimal integer, e.g. "42" gives 42; any other text throws
     * NumberFormatException to the caller.
     */
    public int getManifestXMLInt(String codename) {
        int resId = getResourceId(codename, "string", getPackageName());
        String stringVal = (String) getResources().getText(resId);
        return Integer.parseInt(stringVal);
    }

    public EngineIGameReportService createGameReportService(long gamePortingHandler) {
        return new EngineGameReportService(this, gamePortingHandler);
    }

    public int getSdkInt(){
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Returns null when the package lookup fails.
     */
    public String getVersionName(){
        try {
            return getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the int versionCode field and returns -1 when the package lookup fails.
     */
    public int getVersionCode(){
        try {
            return getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * First install time in milliseconds since the epoch, or 0 when the lookup fails.
     */
    public long GetInstallationTime() {
        try {
            return getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Always answers with the application context's package name, which the resource lookups above
     * rely on.
     */
    @Override
    public String getPackageName(){
        return getApplicationContext().getPackageName();
    }

    /**
     * Reads the per-device Settings.Secure.ANDROID_ID string.
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId(){
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the left cutout inset as a fraction of the main layout's width, e.g. 80 px on a 2400
     * px wide layout gives about 0.033. Returns 0 below API 28, with no window, before insets
     * exist or when there is no cutout.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public float getNotchLeft() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                getWindow() == null ||
                getWindow().getDecorView().getRootWindowInsets() == null) {
            return 0f;
        }

        DisplayCutout displayCutout =
                getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
        if (displayCutout != null && mMainLayout != null) {
            return displayCutout.getSafeInsetLeft() / ((float) mMainLayout.getMeasuredWidth());
        }

        return 0;
    }

    /**
     * Same as getNotchLeft but for the right inset, again as a fraction of the layout width.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public float getNotchRight() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                getWindow() == null ||
                getWindow().getDecorView().getRootWindowInsets() == null) {
            return 0f;
        }

        DisplayCutout displayCutout =
                getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
        if (displayCutout != null && mMainLayout != null) {
            return displayCutout.getSafeInsetRight() / ((float) mMainLayout.getMeasuredWidth());
        }

        return 0;
    }

    /**
     * Scales by densityDpi / 160 using the system's display metrics: 24 dp at 480 dpi becomes 24 ×
     * 3 = 72 px.
     */
    public static int convertDpToPixel(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * On API 28 and above this is the cutout's top inset over the layout height. On API 26–27 a
     * status bar taller than 24 dp counts as a notch: at 480 dpi the threshold is 72 px, so a 96
     * px bar returns 96 / height and a 72 px bar returns 0. Older versions always return 0.
     */
    public float getNotchTop() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getWindow() == null || getWindow().getDecorView().getRootWindowInsets() == null) {
                return 0f;
            }

            DisplayCutout displayCutout = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null && mMainLayout != null) {
                return displayCutout.getSafeInsetTop() / ((float) mMainLayout.getMeasuredHeight());
            }
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            float statusBarHeight = 0;

            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            float convertDpToStatusBarHeight = convertDpToPixel(24);

            if (statusBarHeight > convertDpToStatusBarHeight) {
                if (mMainLayout != null) {
                    return statusBarHeight / ((float) mMainLayout.getMeasuredHeight());
                }
            }
        }

        return 0;
    }

    /**
     * Bottom cutout inset as a fraction of the main layout's height, with the same zero cases as
     * the other edges.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public float getNotchBottom() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
                getWindow() == null ||
                getWindow().getDecorView().getRootWindowInsets() == null) {
            return 0f;
        }

        DisplayCutout displayCutout =
                getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
        if (displayCutout != null && mMainLayout != null) {
            return displayCutout.getSafeInsetBottom() / ((float) mMainLayout.getMeasuredHeight());
        }

        return 0;
    }

    /**
     * reqGlEsVersion packs the major version in the high 16 bits and the minor in the low 16, e.g.
     * 0x00030002 for ES 3.2.
     */
    private int getOpenGLESVersion() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion;
    }

    /**
     * Reused across calls so memory queries do not allocate a new array or MemoryInfo each time.
     */
    private int[] mPids = new int[1];
    private ActivityManager.MemoryInfo mMemoryInfo = new ActivityManager.MemoryInfo();

    /**
     * Total PSS comes back in kilobytes and the long multiply turns it into bytes: 150000 kB gives
     * 153,600,000. Returns 0 when no ActivityManager is available.
     */
    public long getProcessMemoryUsage() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        mPids[0] = pid;

        if (activityManager != null) {
            Debug.MemoryInfo[] memInfo = activityManager.getProcessMemoryInfo(mPids);

            return memInfo[0].getTotalPss() * 1024L;
        }

        return 0;
    }

    /**
     * Available system memory in bytes, refreshed into the shared MemoryInfo on each call.
     */
    public long getFreeMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mMemoryInfo);
        return mMemoryInfo.availMem;
    }

    /**
     * Above API 15 the platform reports totalMem directly; older systems read the first line of
     * /proc/meminfo.
     */
    public long getTotalMemory() {
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mMemoryInfo);
            return mMemoryInfo.totalMem;
        } else {
            long total = 0;

            BufferedReader reader = null;
            try {
                final String file = "/proc/meminfo";
                reader = new BufferedReader(new FileReader(file), 8192);

                {
                    String line = reader.readLine();
                    // For a line like "MemTotal:  1000000 kB" the split gives ["MemTotal:",
                    // "1000000", "kB"], so index 1 is the size in kilobytes and total becomes
                    // 1,024,000,000 bytes.
                    String[] kbs = line.split("\\s+");
                    int kb = Integer.valueOf(kbs[1]);
                    total = kb * 1024;
                }

                reader.close();
            } catch (IOException e) {
                // -1 signals that /proc/meminfo could not be read.
                total = -1;
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ee) {
                        ee.printStackTrace();
                    }
                }
            }

            return total;
        }
    }

    public boolean isInternetConnection() {
        return EngineUtils.isInternetConnection(getApplicationContext());
    }

    /**
     * Ignores null or empty links; when no app can open the URI, a warning is logged instead of
     * throwing.
     */
    public void openUrl(final String link) {
        runOnUiThread(() -> {
            if (link == null || link.length() <= 0)
                return;

            Uri uri = Uri.parse(link);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "No activity found when attempting to open link: " + link);
            }
        });
    }

    public DisplayMetrics getDisplayMetrics() {
        return EngineUtils.getDesktopVideoMode(this);
    }

    public FrameLayout getMainLayout() {
        return mMainLayout;
    }

    /**
     * Registration runs on the UI thread.
     */
    public void registerForPushNotifications() {
        runOnUiThread(() -> mPushNotifications.register());
    }

    /**
     * Each call replaces the stored instance, so only the latest one receives onPause and
     * onResume.
     */
    public EngineIronSource createIronSourceEngine() {
        mEIS = new EngineIronSource(this);
        return mEIS;
    }

    /**
     * Like createIronSourceEngine, the most recent instance is the one lifecycle events reach.
     */
    public EngineAdMob createAdMobEngine() {
        mEngineAdMob = new EngineAdMob(this);
        return mEngineAdMob;
    }

    public EngineAppCenter getAppCenterEngine() {
        return mAppCenter;
    }

    /**
     * The key comes from the string resource named "dralatec_key"; the wrapper is not kept by the
     * activity.
     */
    public void initDRALATEC(String userId) {
        new EngineDralatecWrapper(this, getManifestXMLString("dralatec_key"), userId);
    }

    public EngineJNIFBConnect createFBConnect() {
        return new EngineJNIFBConnect(this);
    }

    public EngineJNIHTTP createHTTP(long HttpRequestHandle) {
        return new EngineJNIHTTP(this, HttpRequestHandle);
    }

    // Lifecycle handlers

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Order is super, flag, delegates, GL thread, then the ad and tracking wrappers, each only if
     * it exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "activity onPause");
        mPaused = true;

        for (ActivityResultDelegate delegate : mActivityResultDelegates) {
            delegate.onPause();
        }

        if (mGLThread != null) {
            mGLThread.onPause();
        }
        if (mEIS != null) {
            mEIS.onPause();
        }
        if (mEngineAdMob != null) {
            mEngineAdMob.onPause();
        }
        if(mAdjust != null) {
            mAdjust.onPause();
        }
    }

    /**
     * Clears mStarted before telling delegates, matching onStart's order.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mStarted = false;

        for (ActivityResultDelegate delegate : mActivityResultDelegates) {
            delegate.onActivityStop();
        }
    }

    /**
     * The GL thread's focus flag is what showModalMessageBox waits on; fullscreen UI flags are
     * reapplied each time focus returns, such as after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "hasFocus = " + hasFocus);
        super.onWindowFocusChanged(hasFocus);

        if (mGLThread != null) {
            mGLThread.setFocus(hasFocus);
        }

        if (hasFocus) {
            EngineUtils.setFullscreenUiVisibility(getWindow().getDecorView());
        }
    }

    /**
     * Sets mStarted after super so delegates see the activity as started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;

        for (ActivityResultDelegate delegate : mActivityResultDelegates) {
            delegate.onActivityStart();
        }
    }

    /**
     * mPaused is cleared before super, so a notification arriving during resume is already
     * delivered to the engine.
     */
    @Override
    protected void onResume() {
        Log.w(TAG, "activity onResume");
        mPaused = false;
        super.onResume();

        for (ActivityResultDelegate delegate : mActivityResultDelegates) {
            delegate.onResume();
        }

        if (mGLThread != null) {
            mGLThread.onResume();
        }

        if(mEIS != null) {
            mEIS.onResume();
        }

        if (mEngineAdMob != null) {
            mEngineAdMob.onResume();
        }

        if(mAdjust != null) {
            mAdjust.onResume();
        }
    }

    /**
     * Marks the exit as user-initiated so onDestroy takes the full shutdown path.
     */
    public void onApplicationExitedByUsed() {
        mExitedByUser = true;
        finish();
    }

    /**
     * Clearing the weak reference first makes the static notification callbacks return early.
     * Without a user exit the process ends right after super.onDestroy; with one, the GL thread is
     * joined, wake locks released and finalizers run before System.exit.
     */
    @Override
    protected void onDestroy() {
        mCurrentActivity = null;

        mJNIRun.setCloseMessage();

        if (!mExitedByUser) {
            Log.w(TAG, "done onDestroy(), exitedByUser = false");
            super.onDestroy();

            System.exit(0);
            return;
        }

        Log.w(TAG, "onDestroy()");

        if (mGLThread != null) {
            mGLThread.setExisting();
            try {
                Log.w(TAG, "before join()");
                // Blocks the UI thread until the GL thread returns; an exception is only logged
                // and teardown continues.
                mGLThread.join();
                Log.w(TAG, "after join()");
            } catch (Exception e) {
                Log.w(TAG, "Problem stopping thread: " + e);
            }
            mGLThread = null;

            Log.w(TAG, "Finished waiting for GL thread");
        }

        destroyWakeLock();
        super.onDestroy();
        System.runFinalization();
        Log.w(TAG, "done onDestroy()");
        System.exit(0);
    }

    // Screen keyboard show & hide

    private void changeScreenKeyboardStateUiThread(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (show) {
                imm.showSoftInput(mKeyInputView, 0, mKeyboardResultShowReceiver);
            } else {
                imm.hideSoftInputFromWindow(mKeyInputView.getWindowToken(), 0);
            }
        }
    }

    /**
     * The local Runnable carries the flag to the UI thread; runOnUiThread runs it inline when
     * already there.
     */
    public void changeScreenKeyboardState(final boolean show) {
        class Callback implements Runnable {
            public boolean mShow;

            @Override
            public void run() {
                changeScreenKeyboardStateUiThread(mShow);
            }
        }

        Callback clb = new Callback();
        clb.mShow = show;
        runOnUiThread(clb);
    }

    /**
     * Acquire has no timeout, so the lock holds until setWakeLock(false); as it is not
     * reference-counted, one release ends any number of acquires. Needs createWakeLock to have
     * found a PowerManager.
     */
    public void setWakeLock(boolean on) {
        if (on) {
            mWakeLock.acquire();
        } else {
            mWakeLock.release();
        }
    }

    /**
     * Holds the dim-screen lock for 2 × 60 × 1000 = 120000 ms, after which it releases itself.
     */
    public void setKeepScreenOnWakeLock() {
        mWakeLockScreenOn.acquire(2 * 60 * 1000);
    }

    /**
     * Builds LANGUAGE-SCRIPT-COUNTRY in upper case: en_US with no script gives "EN--US",
     * sr-Latn-RS gives "SR-LATN-RS". Below API 21 the script part is always empty.
     */
    public String getSystemLocaleId() {
        String locale = "";
        locale += Locale.getDefault().getLanguage().toUpperCase(Locale.ROOT);
        String iso = "";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            iso = Locale.getDefault().getScript();
        }
        locale += "-" + iso.toUpperCase(Locale.ROOT);
        locale += "-" + Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
        return locale;

    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Blocks the caller until the dialog closes and returns 0, 1 or 2 for btn1, btn2 or btn3, or
     * -1 when cancelled. Engine input is off while waiting and restored in finally.
     */
    public int showModalMessageBox(final String title, final String msg, final String btn1, final String btn2,
                                   final String btn3) throws Exception {

        class MsgBoxCallback implements EngineUtils.SyncRunnable {
            public static final int STATE_CANCELLED = -1;
            public static final int STATE_WAITING_FOR_BUTTON = -2;

            /**
             * Volatile because the UI thread writes it while the waiting thread polls it.
             */
            volatile public int mResultButtonIndex = STATE_WAITING_FOR_BUTTON;


            @Override
            public void run() throws Exception {
                final AlertDialog alert = new AlertDialog.Builder(EngineJNIActivity.this).create();
                alert.setTitle(title);
                alert.setMessage(msg);
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(false);

                android.content.DialogInterface.OnClickListener clickListener =
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {

                                // Maps positive, negative and neutral to indices 0, 1 and 2,
                                // matching the order btn1, btn2, btn3 are assigned below.
                                switch (which) {
                                    case android.content.DialogInterface.BUTTON_POSITIVE:
                                        mResultButtonIndex = 0;
                                        break;

                                    case android.content.DialogInterface.BUTTON_NEGATIVE:
                                        mResultButtonIndex = 1;
                                        break;

                                    case android.content.DialogInterface.BUTTON_NEUTRAL:
                                        mResultButtonIndex = 2;
                                        break;
                                }
                            }
                        };

                // A button click sets the index before the dialog dismisses, so only a dismissal
                // with no click, such as the back key, turns the waiting state into
                // STATE_CANCELLED.
                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (mResultButtonIndex == STATE_WAITING_FOR_BUTTON) {
                            mResultButtonIndex = STATE_CANCELLED;
                        }
                    }
                });
                // btn1 is always shown; btn2 and btn3 appear only when non-empty, giving one to
                // three buttons.
                alert.setButton(AlertDialog.BUTTON_POSITIVE, btn1, clickListener);

                if (btn2 != null && btn2.length() != 0) {
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, btn2, clickListener);
                }
                if (btn3 != null && btn3.length() != 0) {
                    alert.setButton(AlertDialog.BUTTON_NEUTRAL, btn3, clickListener);
                }

                alert.show();
            }

            public boolean isWaitingForButton() {
                return mResultButtonIndex == STATE_WAITING_FOR_BUTTON;
            }
        }


        // Disable engine input to allow this event get focus
        // Launch message box on UI thread
        MsgBoxCallback clb = new MsgBoxCallback();
        try {
            disableEngineInput();

            EngineUtils.syncRunOnUiThread(this, clb, true);

            // Keeps idling until a result exists and the GL thread has focus back; tapping btn2
            // sets index 1, but the loop still runs until onWindowFocusChanged(true) restores
            // focus.
            while (clb.isWaitingForButton() || !mGLThread.hasFocus()) {

                onIdle(true);
            }
        } finally {
            enableEngineInput();
        }

        return clb.mResultButtonIndex;
    }

    /**
     * State shared by the async box and its stop call; a zero mHandler means no result should
     * reach native code, and both fields are volatile because the UI and GL threads read them.
     */
    public static class NativeMessageBox {
        public volatile long mHandler;
        public volatile AlertDialog mAlert;
    }

    /**
     * Returns at once with a NativeMessageBox; the chosen index reaches native code later on the
     * GL thread after dismissal, staying -1 when the box is cancelled. btn must hold at least one
     * label.
     */
    public Object showModalMessageBoxAsync(final long handler, final String title, final String msg, final ArrayList<String> btn) throws Exception {

        class MsgBoxCallback implements Runnable {
            public NativeMessageBox mNativeMessageBox = new NativeMessageBox();
            public int mResultButtonIndex = -1;

            @Override
            public void run() {
                final AlertDialog alert = new AlertDialog.Builder(EngineJNIActivity.this).create();
                alert.setTitle(title);
                alert.setMessage(msg);
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(false);

                android.content.DialogInterface.OnClickListener clickListener =
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                switch (which) {
                                    case android.content.DialogInterface.BUTTON_POSITIVE:
                                        mResultButtonIndex = 0;
                                        break;

                                    case android.content.DialogInterface.BUTTON_NEGATIVE:
                                        mResultButtonIndex = 1;
                                        break;

                                    case android.content.DialogInterface.BUTTON_NEUTRAL:
                                        mResultButtonIndex = 2;
                                        break;
                                }
                            }
                        };

                alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The handler is checked on the UI thread and again on the GL thread,
                        // because a stop call can zero it between the two.
                        mNativeMessageBox.mAlert = null;
                        if (mNativeMessageBox.mHandler != 0) {
                            runOnGLThread(() -> {
                                if (mNativeMessageBox.mHandler != 0) {
                                    onMessageBoxButtonClicked(mNativeMessageBox.mHandler, mResultButtonIndex);
                                }
                            });
                        }
                    }
                });

                alert.setButton(AlertDialog.BUTTON_POSITIVE, btn.get(0), clickListener);

                if (btn.size() > 1) {
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, btn.get(1), clickListener);
                }
                if (btn.size() > 2) {
                    alert.setButton(AlertDialog.BUTTON_NEUTRAL, btn.get(2), clickListener);
                }

                alert.show();
                // mAlert is only published after show(), so a stop finds something to dismiss only
                // once the box is actually visible.
                mNativeMessageBox.mAlert = alert;
            }
        }

        MsgBoxCallback clb = new MsgBoxCallback();
        clb.mNativeMessageBox.mHandler = handler;
        runOnUiThread(clb);
        return clb.mNativeMessageBox;
    }

    /**
     * The handler is zeroed before the dismissal is posted, so the dismiss listener sees 0 and
     * sends no button callback to native code.
     */
    public void showModalMessageBoxAsyncStop(final Object native_msg_box) {
        final NativeMessageBox box = (NativeMessageBox) native_msg_box;

        box.mHandler = 0;

        runOnUiThread(() -> {
            if (box.mAlert != null) {
                box.mAlert.dismiss();
                box.mAlert = null;
            }
        });
    }


    //////////////////////////////////////////////////////////////////
    // Activity result delegate events

    public static interface ActivityResultDelegate {
        /**
         * Returns true when the delegate consumed the result; every delegate is still asked.
         */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Called from onStart after mStarted is set, and from onForceExit is never called.
         */
        void onActivityStart();

        /**
         * Called from onStop and, while started, from onForceExit.
         */
        void onActivityStop();

        /**
         * Called from onPause and, while resumed, from onForceExit.
         */
        void onPause();

        /**
         * Called from onResume before the GL thread and wrappers resume.
         */
        void onResume();
    }

    /**
     * Iterated during lifecycle callbacks; changing it from inside a delegate callback would throw
     * ConcurrentModificationException.
     */
    private List<ActivityResultDelegate> mActivityResultDelegates = new ArrayList<>();

    /**
     * Duplicates are kept, so a delegate registered twice is called twice; unregister removes one
     * occurrence.
     */
    public void registerActivityResultDelegate(ActivityResultDelegate delegate) {
        mActivityResultDelegates.add(delegate);
    }

    public void unregisterActivityResultDelegate(ActivityResultDelegate delegate) {
        mActivityResultDelegates.remove(delegate);
    }

    /**
     * The superclass sees the result only when no delegate claims it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        boolean handled = false;
        for (ActivityResultDelegate delegate : mActivityResultDelegates) {
            if (delegate.onActivityResult(requestCode, resultCode, data)) {
                handled = true;
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the identifier produced by the local-notification helper; startInSeconds is the
     * delay before it fires.
     */
    public long createLocalNotification(String title, String msg, int startInSeconds, String snd, String userData, String imgURL) {
        return mLocalNotifications.createNotification(title, msg, startInSeconds, snd, userData, imgURL);
    }

    public void cancelAllLocalNotifications() {
        mLocalNotifications.cancelAllNotifications();
    }

    public void cancelLocalNotification(int notificationId) {
        mLocalNotifications.cancelNotification(notificationId);
    }

    /**
     * Null until createWakeLock and again after destroyWakeLock.
     */
    private WakeLock mWakeLock;
    private WakeLock mWakeLockScreenOn;

    /**
     * Reacts to the auto-rotate setting; deliverSelfNotifications is true so self-triggered
     * changes also arrive.
     */
    private final ContentObserver mSystemSettingsObserver = new ContentObserver(mHandler) {
        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Routes the one-argument form into the URI form so both paths share the same logic.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // With auto-rotate on, fixed landscape or portrait becomes the sensor variant that
            // also allows the upside-down orientation; with it off, the sensor variants fall back
            // to the fixed ones. Any other requested orientation is left unchanged.
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 0) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            } else {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }

        }
    };

    private ImageView mSplashView;

    /**
     * Minimum splash display time in milliseconds, used by waitForSplashDelay.
     */
    public static final int SPLASH_DELAY_TIME = 1000;

    /**
     * SystemClock.elapsedRealtime() value taken when the splash was added.
     */
    private long mSplashStartTime;
    private static WeakReference<EngineJNIActivity> mCurrentActivity;

    /**
     * Returns true when nothing was delivered, either because no activity exists or because it is
     * paused, and false once the event is queued for the engine.
     */
    public static boolean onNotificationReceived(final int type, final String userData) {
        Log.d(TAG, "onNotificationReceived(" + type + ", \"" + userData + "\")");
        if (mCurrentActivity == null || mCurrentActivity.get() == null) {
            Log.d(TAG, "No activity");
            return true;
        }
        // Only deliver to the engine while the activity is not paused.
        boolean paused = mCurrentActivity.get().mPaused;
        if (!paused) {
            final EngineJNIActivity activity = mCurrentActivity.get();
            activity.runOnGLThread(() -> {
                Log.d(TAG, "On GL thread: run() override");
                activity.mJNIRun.onNotificationReceived(type, userData);
            });
        } else {
            Log.d(TAG, "Paused - not delivering notification");
        }

        return paused;
    }

    /**
     * Unlike onNotificationReceived, a click is passed on even while paused, through the same
     * engine entry point.
     */
    public static void onNotificationClicked(final int type, final String userData) {
        Log.d(TAG, "onNotificationClicked(" + type + ", \"" + userData + "\")");
        if (mCurrentActivity == null || mCurrentActivity.get() == null) {
            Log.d(TAG, "No activity");
            return;
        }

        final EngineJNIActivity activity = mCurrentActivity.get();
        activity.runOnGLThread(() -> {
            Log.d(TAG, "On GL thread: run() override");
            activity.mJNIRun.onNotificationReceived(type, userData);
        });
    }

    /**
     * Implemented in the native library; called on the GL thread from the async message box's
     * dismiss listener.
     */
    native static void onMessageBoxButtonClicked(final long handler, final int button_index);

    /**
     * Replays onPause and onActivityStop to delegates only for states that are still active,
     * without changing mPaused or mStarted.
     */
    public void onForceExit() {
        if (!mPaused) {
            for (ActivityResultDelegate delegate : mActivityResultDelegates) {
                delegate.onPause();
            }
        }
        if (mStarted) {
            for (ActivityResultDelegate delegate : mActivityResultDelegates) {
                delegate.onActivityStop();
            }
        }
    }

    /**
     * Renders text white on a transparent width × height ARGB_8888 bitmap and returns its pixels.
     * Bit 0 of flags centres lines and bit 1 right-aligns them; bit 4 pins the block to the bottom
     * and bit 5 centres it vertically, with bottom winning when both are set.
     */
    public ByteBuffer createTextLabel(String text, String font, float fontSize, boolean bold, boolean italic,
                                      int width, int height, int flags) {

        int style = Typeface.NORMAL;
        if (bold) {
            if (italic) {
                style = Typeface.BOLD_ITALIC;
            } else {
                style = Typeface.BOLD;
            }
        } else if (italic) {
            style = Typeface.ITALIC;
        }

        Typeface typeface = Typeface.create(font, style);
        TextPaint mPaint = new TextPaint();
        mPaint.setTextSize(fontSize);
        mPaint.setAntiAlias(true);
        mPaint.setTypeface(typeface);

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setARGB(255, 255, 255, 255);

        Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
        if ((flags & (1 << 0)) != 0) {
            align = Layout.Alignment.ALIGN_CENTER;
        } else if ((flags & (1 << 1)) != 0) {
            align = Layout.Alignment.ALIGN_OPPOSITE;
        }

        // Wraps text at width pixels with normal line spacing.
        StaticLayout textLayout = new StaticLayout(text, mPaint, width, align, 1.0f, 0.0f, false);

        boolean flag_align_bottom = (flags & (1 << 4)) != 0;
        boolean flag_align_center = (flags & (1 << 5)) != 0;

        int y = 0;
        if (flag_align_bottom || flag_align_center) {
            // Vertical offset from the laid-out text height: with height 64 and text 40 px tall,
            // bottom gives y = 24 and centre gives y = 12; text taller than the bitmap gives a
            // negative y.
            final int line_top = textLayout.getLineTop(textLayout.getLineCount());
            y = flag_align_bottom ? (height - line_top) : ((height - line_top) / 2);
        }

        canvas.translate(0, y);
        textLayout.draw(canvas);

        // Four bytes per pixel, so a 256 × 64 label needs 65536 bytes; after the copy the buffer's
        // position sits past the copied pixels.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
        buffer.order(ByteOrder.nativeOrder());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer;
    }

}
