/*
 * Hosts a native engine inside an Android activity: onCreate builds the layout, an optional splash
 * and optional service components, then init() starts the native context, loads the native
 * libraries and starts the GL thread. Methods marked for native use are the engine's bridge to
 * platform features such as dialogs, purchases, notifications, memory figures and text rendering,
 * and they hand their work to the UI thread or back to the GL thread as needed. Lifecycle
 * callbacks keep the mPaused and mStarted flags and forward each event to registered delegates,
 * components and videos. A static weak reference to the live activity lets the static notification
 * callbacks reach the engine, and onDestroy ends the process with System.exit.
 */
package com.belvavik.application;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.belvavik.annotation.UsedByNativeCode;
import com.belvavik.eventreportservice.EngineFlurry;
import com.belvavik.eventreportservice.EngineIEventReportService;
import com.belvavik.gamereportservice.EngineGooglePlayGames;
import com.belvavik.gamereportservice.EngineIGameReportService;
import com.belvavik.gamereportservice.EngineVoidGameService;
import com.belvavik.purchase.AmazonAppStore.EnginePurchaseServiceAmazonAppStore;
import com.belvavik.purchase.BFGSdk.EnginePurchaseServiceBFGSdk;
import com.belvavik.purchase.GooglePlayV3.EnginePurchaseServiceGooglePlayV3;
import com.belvavik.purchase.NookApps.EnginePurchaseServiceNookApps;
import com.belvavik.purchase.SamsungApps.EnginePurchaseServiceSamsungApps;
import com.belvavik.purchase.VodafoneAppSelect.EnginePurchaseServiceVodafoneAppSelect;
import com.dralatec.traceback.DralatecTraceback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;
import net.hockeyapp.android.metrics.MetricsManager;

public class EngineJNIActivity extends FragmentActivity
{
	private static final String TAG = "EngineJNIActivity";
	
	/**
	 * Request codes passed to requestPermissions; PermIntToString maps only PERM_EXTERNAL to a
	 * permission name.
	 */
	final private static int PERM_ACCOUNTS = 58001;
	final private static int PERM_EXTERNAL = 58004;
	
	/**
	 * Minimum splash display time in milliseconds, compared against SystemClock.elapsedRealtime()
	 * differences in waitForSplashDelay.
	 */
	public static final int SPLASH_DELAY_TIME = 1000;
	
	private static String HOCKEY_APP_ID = "YOUR_HOCKEY_APP_ID";
	private static String ADJUST_ID = "YOUR_ADJUST_APP_TOKEN";
	/**
	 * Passed as the application key by initDRALATEC.
	 */
	private static String DRALATEC_APP_KEY = "YOUR_DRALATEC_APP_KEY";
	public static boolean APPLICATION_FIRST_RUN = false;

	/**
	 * Handler, which is used for synchronization between
	 * Activity thread and SystemSettings observer's thread
	 */
	protected final Handler mHandler = new Handler();
	
	/**
	 * Set when the splash view is added in onCreate; waitForSplashDelay measures the minimum
	 * display time from this moment.
	 */
	private long mSplashStartTime;	
	private ImageView mSplashView;

	private AlarmManager               mAlarmManager;
	/**
	 * Built in a field initializer, so it exists before onCreate runs; it backs the create and
	 * cancel local notification methods.
	 */
	private EngineLocalNotifications   mLocalNotifications = new EngineLocalNotifications(this);
	private EnginePushNotifications    mPushNotifications;	
	private EngineKDNativeContext      mKDNativeContext;
	private EngineBFGSdk               mBFGSdk;
	
	/**
	 * Created in init(), so it is null before that, when the OBB check finishes the activity
	 * early, and after onDestroy; lifecycle callbacks check it for null.
	 */
	public EngineJNIGLThread   mGLThread;
	public EngineGLJNIView     mGLView;
	public EngineKeyInputView  mKeyInputView;
	/**
	 * Entry point into native code; loadLibraries() must run before the GL thread starts.
	 */
	public EngineJavaCInterface mJNIRun = new EngineJNILibInterface();

	/**
	 * Copy-on-write, so lifecycle and focus loops iterate over a snapshot while createVideo and
	 * deleteVideo add or remove entries from other threads without a
	 * ConcurrentModificationException.
	 */
	List<EngineJNIVideo> mVideos = new CopyOnWriteArrayList<EngineJNIVideo>();
	private FrameLayout mMainLayout = null;
	
	/**
	 * Starts true, so onNotificationReceived reports the activity as paused until the first
	 * onResume; onResume clears it and onPause sets it again.
	 */
	private boolean mPaused = true;
	/**
	 * True between onStart and onStop; onForceExit uses it to decide whether delegates still need
	 * onActivityStop.
	 */
	private boolean mStarted = false;
	
	/**
	 * Set by checkForHTCKeyboardWorkaroundNeeded on focus gain and cleared by the keyboard result
	 * receiver after it has hidden and reshown the keyboard once.
	 */
	private boolean mHTCKeyboardWorkaround;
	
	private ResultReceiver mKeyboardResultShowReceiver;
	private PowerManager.WakeLock mWakeLock;
	private PowerManager.WakeLock mWakeLockScreenOn;
	/**
	 * Chooses the onDestroy path: only when true does onDestroy join the GL thread and release
	 * resources before exiting.
	 */
	private boolean mExitedByUser;

	private EnginePushwoosh mPushwoosh;
	private EngineAdjust mAdjust;
	/**
	 * Set only by createIronSourceEngine; while null, onPause and onResume skip it.
	 */
	private EngineIronSource mEIS = null;
	
	public AlarmManager getAlarmManager()
	{
		return mAlarmManager;
	}
	
	/**
	 * Enables the keyboard workaround for the boards "mecha", "marvel" and "marvelc" on any SDK,
	 * and for "inc" only on SDK 10 or later; it never resets the flag to false.
	 */
	private void checkForHTCKeyboardWorkaroundNeeded()
	{
        if (Build.BOARD.equals("mecha") || Build.BOARD.equals("marvel") || Build.BOARD.equals("marvelc")) {
			mHTCKeyboardWorkaround = true;
		} else if (android.os.Build.VERSION.SDK_INT >= 10 && android.os.Build.BOARD.equals("inc")) {
			mHTCKeyboardWorkaround = true;
		}
	}

	public EngineJNIGLThread getGLThread()
	{
		return mGLThread;
	}

	public boolean isPaused()
	{
		return mPaused;
	}

	public boolean isStarted() 
	{
		return mStarted;
	}
	
	/**
	 * Queues the orientation notice for native code on the GL thread before the framework handles
	 * the new configuration.
	 */
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		Log.w(TAG, "activity onConfigurationChanged");
		runOnGLThread(new Runnable() { public void run()
			{
				mJNIRun.onOrientationChanged();
			}});
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Delegates to the framework only below API 11; on newer devices the cursor is not managed, so
	 * its owner must close it.
	 */
	@Override public void startManagingCursor(Cursor c)
	{
		if (android.os.Build.VERSION.SDK_INT < 11)
		{
			super.startManagingCursor(c);
		}
	}

	@Override public void stopManagingCursor(Cursor c)
	{
		if (android.os.Build.VERSION.SDK_INT < 11)
		{
			super.stopManagingCursor(c);
		}
	}

	public EngineBFGSdk getBFGSdk()
	{
		return mBFGSdk;
	}

	/**
	 * Comes from the launch intent extra "KD_OBB_PATH" and is null when absent; onCreate finishes
	 * the activity when a path is given but cannot be read.
	 */
	public String getObbPath()
	{
		return getIntent().getStringExtra("KD_OBB_PATH");
	}

	public String getApkPath()
	{
		return getApplicationInfo().sourceDir;
	}

	/**
	 * Used by showModalMessageBox to stop engine input while the dialog is up and to restore it
	 * afterwards.
	 */
	public void enableEngineInput()
	{
		mJNIRun.setInputEnabled(true);
	}

	public void disableEngineInput()
	{
		mJNIRun.setInputEnabled(false);
	}

	/**
	 * Both locks are not reference counted, so a single release undoes any number of acquires;
	 * mWakeLock also carries ON_AFTER_RELEASE. init() calls this before starting the GL thread, so
	 * setWakeLock must not run before init().
	 */
	private void createWakeLock()
	{
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "EngineJNIActivity");
		mWakeLockScreenOn = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "EngineJNIActivity");
		mWakeLock.setReferenceCounted(false);
		mWakeLockScreenOn.setReferenceCounted(false);
	}

	/**
	 * Releases each lock only if it is held, then drops the reference.
	 */
	private void destroyWakeLock()
	{
		if (mWakeLock != null && mWakeLock.isHeld()) mWakeLock.release();
		mWakeLock = null;
		
		if (mWakeLockScreenOn != null && mWakeLockScreenOn.isHeld()) mWakeLockScreenOn.release();
		mWakeLockScreenOn = null;
	}

	/**
	 * The result always ends with "/"; if getFilesDir throws, the path is assembled from the
	 * system data directory, giving data/<package>/files/ under it.
	 */
	@UsedByNativeCode
	public String getInternalDataPath()
	{
		String path;
		try
		{
			path = getFilesDir().getAbsolutePath() + "/";
		}
		catch (Throwable t)
		{
			path = Environment.getDataDirectory().getAbsolutePath() + "/data/" + getPackageName() + "/files/";
		}
		return path;
	}

	@UsedByNativeCode
	public String getApplicationManifestString(String key)
	{
		return EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(this, key);
	}

	@UsedByNativeCode
	public String getApplicationVersionName()
	{
		return EngineUtils.getApplicationVersionName(this);
	}

	/**
	 * From API 23 on, requests the permission when it is not granted, and the answer arrives in
	 * onRequestPermissionsResult; when it is already granted, HandlePermissionCallbacks runs at
	 * once. Below API 23 nothing happens, because permissions are granted at install time there.
	 */
	@UsedByNativeCode
	public void PermCheck(int PERM_CODE){
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			if (getApplicationContext().checkSelfPermission(PermIntToString(PERM_CODE)) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{PermIntToString(PERM_CODE)}, PERM_CODE);
			} else {
				HandlePermissionCallbacks(PERM_CODE);
			}
		}
	}

	/**
	 * Looks only at the first result and only logs a denial; a grant is not forwarded to
	 * HandlePermissionCallbacks here.
	 */
	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (permissions.length != 0 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)
			Log.w(TAG, "User denied permission " + requestCode + ", can't continue with task.");
	}

	public String PermIntToString(int requestCode){
		String perm = "";
		switch (requestCode){
			case PERM_EXTERNAL:{
				perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
				break;
			}
		}
		return perm;
	}

	public void HandlePermissionCallbacks(int requestCode)
	{
		Log.w(TAG, "Unused permission result: " + requestCode);
	}

	@UsedByNativeCode
	public void nativeCrash(){
		// Deliberately recurses until the stack overflows
		nativeCrash();
	}

	/**
	 * Reads the intent that launched the activity; onNewIntent does not call setIntent, so later
	 * intents do not change this value. NOTIFICATION_TYPE_NULL is returned when the extra is
	 * absent.
	 */
	@UsedByNativeCode
	public int getLaunchedFromNotificationType()
	{
		return getIntent().getIntExtra("notificationType", EngineLocalNotifications.NOTIFICATION_TYPE_NULL);
	}

	@UsedByNativeCode
	public String getLaunchedFromNotificationUserData()
	{
		return getIntent().getStringExtra("notificationUserData");
	}

	/**
	 * Sends plain text through the system chooser, with windowTitle as the chooser title.
	 */
	@UsedByNativeCode
	public void UniversalShare(String windowTitle, String message){
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, windowTitle));
	}

	@UsedByNativeCode
	public void sendEmailUsingSystemUI(String windowTitle, String to, String message,
							boolean html, ArrayList<String> filesToAttach) throws IOException {
		Intent email = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		email.setType("message/rfc822");

        String[] recipients = {to};
		
		// This second setType call decides the final MIME type: text/html when html is true,
		// otherwise plain/text.
		email.setType(html ? "text/html" : "plain/text");

		email.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, windowTitle);
		email.putExtra(android.content.Intent.EXTRA_TEXT, message);
		
		if (!filesToAttach.isEmpty())
		{
			ArrayList<Uri> uris = new ArrayList<Uri>();
			for (String filename : filesToAttach)
			{
				File destFilename = new File(getExternalCacheDir(), new File(filename).getName());
				InputStream in = new FileInputStream(filename);
				OutputStream out = null;
				try
				{
					out = new FileOutputStream(destFilename);
					
					byte[] buf = new byte[8192];
					int len = 0;
					// Copies in 8192-byte chunks until read returns -1 at end of stream.
					while((len = in.read(buf)) > 0)
		        	{
		        		out.write(buf, 0, len);
		        	}
				}
				finally
				{
					// The nested finally closes the output stream even when closing the input
					// stream throws.
					try
					{
						in.close();
					}
					finally
					{
						if (out != null)
							out.close();
					}
				}
	        	
	        	if (!destFilename.exists() || !destFilename.canRead()) 
	        	{
	        		Toast.makeText(this, "Problem creating attachment", Toast.LENGTH_SHORT).show();
	        		return;
	        	}
				uris.add(Uri.parse("file://" + destFilename));
			}
			email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		}
	    // When no app can take ACTION_SEND_MULTIPLE, the chooser fails and a toast is shown
	    // instead.
	    try {
	        startActivity(Intent.createChooser(email, "Choose an email client from..."));
	    }
	    catch (android.content.ActivityNotFoundException e) {
	        Toast.makeText(this, "No email client installed.", Toast.LENGTH_LONG).show();
	    }
	}

	/**
	 * Detaches the splash from its parent and drops its drawable; the field is nulled, so later
	 * calls do nothing and waitForSplashDelay stops waiting.
	 */
	public void removeSplashView()
	{
		if (mSplashView != null)
        {
			final ViewParent parent = mSplashView.getParent();
			if (parent != null)
			{
				((ViewGroup)parent).removeView(mSplashView);
			}
			mSplashView.setImageDrawable(null);
			mSplashView = null;
        }
	}
	
	/**
	 * Logs the error and shows a dialog whose OK button finishes the activity, which leads to
	 * onDestroy and process exit; cancelling the dialog leaves the activity running.
	 */
	public void reportException(String description, Throwable e)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
	
		alert.setTitle("Java Exception");
		alert.setMessage(description + "\n" + e.toString());
		alert.setCancelable(true);
		Log.e(TAG, "Java Exception : " + description + " : " + e.getMessage(), e);
	
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				finish();
			} });
	
		alert.create().show();
	}

    /**
     * Forwards the intent only to mPushwoosh; getIntent() still returns the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        
        if (mPushwoosh != null)
        	mPushwoosh.onNewIntent(intent);
    }
    
	@SuppressLint("NewApi")
	@Override protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		// Set first so the static notification callbacks can reach this instance; being weak, it
		// does not keep a destroyed activity alive.
		mCurrentActivity = new WeakReference<EngineJNIActivity>(this);

		EngineUtils.initPublicKeys(this);

		//  Monitor orientation lock state
		getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true,
				mSystemSettingsObserver);
		// Applies the current auto-rotate setting to the requested orientation once at startup
		// instead of waiting for the first settings change.
		mSystemSettingsObserver.onChange(true); //  align default weird state	
		

		EngineUtils.setActivityFullscreenOptions(this);
		
		mAlarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);

		// mPushwoosh is created only when both meta-data keys exist; a failure is shown with
		// reportException and onCreate continues with the field left null.
		if (EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(this, "PW_APPID") != null &&
			EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(this, "PW_PROJECT_ID") != null) {
			// create components if needed only
			try
			{
				Log.i(TAG, "Creating Pushwoosh");
		        mPushwoosh = new EnginePushwoosh(this);
			}
			catch(Throwable t)
			{
				reportException("EnginePushwoosh() Pushwoosh create failed ", t);
			}
		}

		if (EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(this, "ADJUST_ID") != null) {
			// create components if needed only
			try
			{
				Log.i(TAG, "Creating Adjust");
				mAdjust = new EngineAdjust(this);

			}
			catch(Throwable t)
			{
				reportException("EngineAdjust() Adjust create failed ", t);
			}
		}

		mPushNotifications = new EnginePushNotifications(this);
		// When the manifest declares the SDK's activities, mBFGSdk is created with the saved
		// state; a failed init() is turned into an exception only so reportException can show it,
		// and mBFGSdk stays set.
		boolean BFGActivityExist = EngineUtils.isBFGSdkActivityExist(this);
		if (BFGActivityExist) {
			Log.i(TAG, "EngineBFGSdk onCreate");
			mBFGSdk = new EngineBFGSdk(this, icicle);
			if (mBFGSdk.init()) {
				Log.i(TAG, "EngineBFGSdk create success");
			} else {
				try {
					throw new Exception("BFGSdk init was did with exception");
				} catch (Throwable t) {
					reportException("::onCreate() exception, Please check Bfgsdk libs in your assets: ", t);
				}
			}
		}

		// Root layout for engine views; the splash is later added over it with addContentView.
		mMainLayout = new FrameLayout(this);
		setContentView(mMainLayout);

		//  Receiver for keyboard show results, used for the HTC keyboard workaround
		mKeyboardResultShowReceiver = new ResultReceiver(new Handler())
		{
			@Override protected void onReceiveResult(int resultCode, Bundle resultData)
			{
				super.onReceiveResult(resultCode, resultData);
				// On the first RESULT_SHOWN after the workaround is armed, the keyboard is hidden
				// and shown again once; clearing the flag first keeps the second show from
				// repeating this.
				if (resultCode == InputMethodManager.RESULT_SHOWN && mHTCKeyboardWorkaround)
				{
					Log.d(TAG, "HTC keyboard workaround");
					mHTCKeyboardWorkaround = false;
					changeScreenKeyboardStateUiThread(false);
					changeScreenKeyboardStateUiThread(true);
					Log.d(TAG, "HTC keyboard workaround end");
				}
			}
		};


		// With an unreadable OBB the activity finishes without calling init(), so mGLThread stays
		// null.
		String obbPath = getObbPath();		
		if (obbPath != null && !new File(obbPath).canRead())
		{
			finish();
		}
		else
		{
			
			// The splash is shown only when mBFGSdk is null.
			if (mBFGSdk == null) { // show splash if BFG SDK is not used
				mSplashView = EngineUtils.createSplashView(this);
			}
			
			if (mSplashView != null)
			{				
				addContentView(mSplashView , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				mSplashStartTime = SystemClock.elapsedRealtime();
			}
			
			// An init failure drops mBFGSdk, so later lifecycle callbacks skip it, and shows the
			// error dialog.
			try
			{
				init();
			}
			catch (Throwable t)
			{
				if (mBFGSdk != null) {
					mBFGSdk = null;
				}
				reportException("Activity init: ", t);
			}
			UpdateManager.register(this);
		}
	}

	@UsedByNativeCode
	public void TrackAdjust(String title)
	{
		if (mAdjust != null) {
			mAdjust.TrackEvent(title);
		}
	}

	/**
	 * Spins on onIdle(false), which sleeps 10 ms and lets native code idle, until the splash has
	 * been visible for SPLASH_DELAY_TIME. Example: splash added at 5000 ms and called at 5300 ms,
	 * it loops about 70 times until 6000 ms. It blocks the calling thread and returns at once when
	 * there is no splash.
	 */
	public void waitForSplashDelay()
	{
		if (mSplashView == null)
			// no splash view, no delay
			return;
		
		Log.d(TAG, "waitForSplashDelay "+SPLASH_DELAY_TIME);
		while (SystemClock.elapsedRealtime() - mSplashStartTime < SPLASH_DELAY_TIME)
		{
			onIdle(false);
		}
		Log.d(TAG, "waitForSplashDelay end");
	}

	/**
	 * setContentView replaces everything under the content root, so views added with
	 * addContentView, such as the splash, are removed.
	 */
	public void updateContentView()
	{
		setContentView(mMainLayout);
	}
	
	@Override public void onBackPressed()
	{
		// Back key is ignored
	}
	
	// Runs the task directly when called on the GL thread, otherwise queues it there
	public void runOnGLThread(final Runnable r)
	{
		// Running directly when already on the GL thread avoids queueing work the thread would
		// have to wait for; mGLThread must be set, so this works only after init().
		if (mGLThread == Thread.currentThread())
		{
			r.run();
		}
		else
		{
			mGLThread.queueEvent(r);
		}
	}	
	
	/**
	 * The 10 ms sleep caps the idle rate; an interrupt is swallowed and the interrupted status is
	 * cleared before native idle runs.
	 */
	public void onIdle(boolean blockingMode)
	{
		try
		{
			Thread.sleep(10);
		}
		catch (InterruptedException ex)
		{
		}
		
		
		mJNIRun.idle(blockingMode);
	}
	
	/**
	 * The order matters: native libraries load before the GL thread that calls into them, the GLES
	 * version is set before the thread is constructed, and wake locks exist before the thread
	 * starts so native calls to setWakeLock find them.
	 */
	private void init()
	{
		mKDNativeContext = new EngineKDNativeContext(this);
		mKDNativeContext.start();

		// load native libraries first
		mJNIRun.loadLibraries();
		EngineJNIGLThread.setOpenGLESVersion(getOpenGLESVersion());
		
		mGLThread = new EngineJNIGLThread(this);
		
		createWakeLock();

		mGLThread.start();
	}

	/**
	 * A NameNotFoundException means the package is not installed, so the result stays false.
	 */
	@UsedByNativeCode
	public boolean isAppInstalled(String packageName)
	{
		boolean result = false;
		try
		{
			getPackageManager().getApplicationInfo(packageName, 0);
			result = true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}

		return result;
	}	

	/**
	 * Maps the native store type to an implementation: 5 to Google Play v3, which takes no params,
	 * then 6 to 10 for the other stores in case order. For example, storeType 6 builds the Amazon
	 * implementation with params. Any other value throws, and the chosen implementation is wrapped
	 * together with its storeType.
	 */
	@UsedByNativeCode
	public EngineJNIPurchaseService createPurchaseService(long delegateHandle, int storeType,
			HashMap<String, String> params) throws Exception
	{
		EngineIPurchaseService serviceImpl;
		switch (storeType)
		{
			case 5: // Google Play v3
				serviceImpl = new EnginePurchaseServiceGooglePlayV3(this, delegateHandle);
				break;

			case 6: // Amazon Appstore
				serviceImpl = new EnginePurchaseServiceAmazonAppStore(this, delegateHandle, params);
				break;
			
			case 7: // Samsung Apps
				serviceImpl = new EnginePurchaseServiceSamsungApps(this, delegateHandle, params);
				break;

			case 8: // Vodafone AppSelect
				serviceImpl = new EnginePurchaseServiceVodafoneAppSelect(this, delegateHandle, params);
				break;

			case 9: // Nook Apps
				serviceImpl = new EnginePurchaseServiceNookApps(this, delegateHandle, params);
				break;

			case 10: // BFG SDK
				serviceImpl = new EnginePurchaseServiceBFGSdk(this, delegateHandle, params);
				break;				

			default:
				throw new Exception("Can't create Android store by type = " + storeType);
		}

		return new EngineJNIPurchaseService(this, serviceImpl, storeType);
	}

	/**
	 * An exact, case-sensitive match of the manufacturer "Amazon" gives the no-op service; every
	 * other device gets the Google Play Games one.
	 */
	@UsedByNativeCode
	public EngineIGameReportService createGameReportService(long handle) throws Exception
	{
		if (android.os.Build.MANUFACTURER.equals("Amazon"))
			return new EngineVoidGameService(this, handle);
		
		return new EngineGooglePlayGames(this, handle);
	}
	/**
	 * Only the key is passed on; the handle is not used by this method.
	 */
	@UsedByNativeCode
	public EngineIEventReportService createEventReportService(long handle, String key) throws Exception
	{
		return new EngineFlurry(this, key);
	}
    
    /**
     * The tags are read later on the UI thread, so the caller must not change the map after this
     * call; the null check is repeated there, and the copy into an Object-valued map matches
     * sendTags.
     */
    @UsedByNativeCode
    public void sendPushwooshTags(final HashMap<String, String> tags) 
    {
    	if (mPushwoosh == null)
    		return;
    	
    	runOnUiThread(new Runnable() {
			public void run()
			{
				if (mPushwoosh != null) {
					HashMap<String, Object> t = new HashMap<String, Object>();
					for (String k : tags.keySet()) {
						t.put(k, tags.get(k));
					}
					
					mPushwoosh.sendTags(t);
				}
			}});
		
    }
	
	@UsedByNativeCode
	public int getSdkInt()
	{
		return android.os.Build.VERSION.SDK_INT;
	}
	
	/*
	 * Get the current version name
	 */
	@UsedByNativeCode
	public String getVersionName()
	{
		String versionName = null;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
		    versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionName;
	}
	
	/**
	 * Returns -1 when the package lookup fails.
	 */
	@UsedByNativeCode
	public int getVersionCode()
	{
		int versionCode = -1;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
		    versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionCode;
	}
	
	/**
	 * Always answers with the application context's package name, which is also used in the
	 * internal data path fallback.
	 */
	@UsedByNativeCode
	@Override public String getPackageName()
	{	
		return getApplicationContext().getPackageName();
	}
	
	
	@UsedByNativeCode
	public String getAndroidId()
	{
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Returns the OpenGL ES version supported by the device
	 */
	private int getOpenGLESVersion()
	{
		final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		final ConfigurationInfo info = am.getDeviceConfigurationInfo();
		return info.reqGlEsVersion;
	}
	
	/**
	 * One-element array reused on every call to hold this process's pid for getProcessMemoryInfo.
	 */
	private int[] mPids = new int[1];
	@UsedByNativeCode
	public long getProcessMemoryUsage() {
		
	    final ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
	    mPids[0] = android.os.Process.myPid();
		final Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(mPids);
		// Total PSS is reported in kilobytes and converted to bytes, e.g. 51200 KB gives 52428800.
		return 1024L * infos[0].getTotalPss();
	}	

	/**
	 * Reused by getFreeMemory and getTotalMemory so no new MemoryInfo is allocated per call.
	 */
	private ActivityManager.MemoryInfo mMemoryInfo = new ActivityManager.MemoryInfo();
	
	@UsedByNativeCode
	public long getFreeMemory() {
		final ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mMemoryInfo);
		return mMemoryInfo.availMem;
	}	

	/**
	 * From API 16 on, uses totalMem. Older devices parse the first line of /proc/meminfo, e.g.
	 * "MemTotal:  1024000 kB", which splits on whitespace into lines[1] = "1024000" and becomes
	 * 1048576000 bytes. An IOException leaves -1.
	 */
	@TargetApi(16)
	@UsedByNativeCode
	public long getTotalMemory() {
		
		long totalMem = -1;
		
		if (android.os.Build.VERSION.SDK_INT >= 16)
		{
			ActivityManager actManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
	        actManager.getMemoryInfo(mMemoryInfo);
	        totalMem = mMemoryInfo.totalMem;
	        
		}
		else
		{
		
			String path = "/proc/meminfo";
			BufferedReader reader = null;
			String line;
	        String[] lines;
		    try{
		        FileReader fileReader = new FileReader(path);
		        reader = new BufferedReader(fileReader, 8192);
		        line = reader.readLine();
		        lines = line.split("\\s+");
		        long initial_memory = Integer.valueOf(lines[1]) * 1024L;
		        reader.close();
				totalMem = initial_memory;
		    }catch (IOException e){
		        if (reader != null) {
		            try {
		                reader.close();
		            }
		            catch (IOException ie) {
		                ie.printStackTrace();
		            }
		        }
		    }
		}
	    return totalMem;
	}	
	
	
    @UsedByNativeCode
    public boolean isInternetConnection()
    {
    	return EngineUtils.isInternetConnection(getApplicationContext());
    }	    
   
    @UsedByNativeCode
    public void openUrl(final String url) 
    {     
    	runOnUiThread(new Runnable() { public void run()
    	{
			Intent intent = null;
			if (url != null && url.length() != 0) {
				
				final Uri data = Uri.parse(url);
				
				if ("nookapps".equals(data.getScheme())) {
					
					final String ean = data.getQueryParameter("ean");
					if (ean != null) {
						intent = new Intent();
						intent.setAction("com.bn.sdk.shop." + data.getHost());
						intent.setData(null);
						intent.putExtra("product_details_ean", ean);
					}
				}
				
				if (intent == null) {
					intent = new Intent(Intent.ACTION_VIEW, data);
				}
				
				try 
				{
					startActivity(intent);
				} 
				catch (android.content.ActivityNotFoundException e) 
				{
					Log.w(TAG, "No activity found when attempting to open link: " + url);
				}
			}			
    	}});
    }
   
    @UsedByNativeCode
    public DisplayMetrics getDisplayMetrics() {
    	return EngineUtils.getDesktopVideoMode(this);
    }    

	public FrameLayout getMainLayout() 
	{
		return mMainLayout;
	}    
	
    /**
     * Fails with an exception when the native context reports itself invalid.
     */
    @UsedByNativeCode 
    public void checkXPromo() 
    	throws Exception 
	{
    	// check xpromo_android.jar needed by publisher
    	if (!mKDNativeContext.isValid()) {
    		throw new Exception("XPromo can't be initialized because xpromo_android.jar is missed");
    	}
	}
    
    
    /**
     * Registration runs on the UI thread.
     */
    @UsedByNativeCode 
    public void registerForPushNotifications()
    {
    	runOnUiThread(new Runnable() { public void run()
    	{
			mPushNotifications.register(); 
    	}});
    }
    
    /**
     * Each call replaces mEIS, so only the most recently created instance receives onPause and
     * onResume.
     */
    @UsedByNativeCode
    public EngineIronSource createIronSourceEngine()
    {
    	mEIS = new EngineIronSource(this);
    	return mEIS;
    }
    
    /**
     * Initializes the integration with DRALATEC platform.
     * @param userID user id passed to DRALATEC
     */
    @UsedByNativeCode
    public void initDRALATEC(String userID)
    {    	
    	DralatecTraceback.getInstance().initialize(this, DRALATEC_APP_KEY, userID);
    }
    
    @UsedByNativeCode
    public EngineJNIFBConnect createFBConnect()
    {
    	return new EngineJNIFBConnect(this);
    }
    
    @UsedByNativeCode
    public EngineJNIHTTP createHTTP(long handle)
    {
    	return new EngineJNIHTTP(this, handle);
    }
    
    /**
     * Throws unless the manifest declares the SDK's activities, the same check onCreate uses.
     */
    @UsedByNativeCode 
    public EngineJNIBFGSdk createBFGSdk()
            throws Exception 
	{
		if (!EngineUtils.isBFGSdkActivityExist(this))
		{
			throw new Exception("BFG activities not found in AndroidManifest.xml");
		}
		return new EngineJNIBFGSdk(this);
	}    
    
    /**
     * Registered in mVideos so lifecycle and focus events reach it until deleteVideo removes it.
     */
    @UsedByNativeCode 
    public EngineJNIVideo createVideo()
    {
    	EngineJNIVideo video = new EngineJNIVideo(this);
    	mVideos.add(video);
    	return video;
    }
    
    public void deleteVideo(EngineJNIVideo vid)
    {
    	mVideos.remove(vid);
    }
    
	/**
	 * Marks the activity paused, then forwards the pause to delegates, optional components, the GL
	 * thread and every video; onResume forwards in the same order.
	 */
	@Override protected void onPause() 
	{
		super.onPause();
        UpdateManager.unregister();
		Log.w(TAG, "activity onPause");
		mPaused = true;		
		for (final ActivityResultDelegate delegate : mActivityResultDelegates)
		{
			delegate.onPause();
		}
		
		if (mPushwoosh != null) {
			mPushwoosh.onPause();
		}
		
		if (mBFGSdk != null) {
			mBFGSdk.onPause();
		}
		
		if (mGLThread != null) {
			mGLThread.onPause();
		}
			
		if (mEIS != null) {
			mEIS.onPause();
		}
			
		if (mAdjust != null) {
			mAdjust.onPause();
		}

		for (final EngineJNIVideo vid : mVideos)
		{
			vid.onPause();
		}
	}
	
	/**
	 * Clears mStarted and forwards the stop to every delegate and to mBFGSdk.
	 */
	@Override protected void onStop()
	{
		super.onStop();

		mStarted = false;

		for (final ActivityResultDelegate delegate : mActivityResultDelegates)
		{
			delegate.onActivityStop();
		}

		if (mBFGSdk != null) {
			mBFGSdk.onStop();
		}
	}
	
	/**
	 * The GL thread's focus state is also what showModalMessageBox waits on before returning.
	 */
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		Log.d(TAG, "hasFocus = " + hasFocus);
		if (hasFocus)
		{
			checkForHTCKeyboardWorkaroundNeeded();
		}
		super.onWindowFocusChanged(hasFocus);
		if (mGLThread != null)
		{
			mGLThread.setFocus(hasFocus);
		}
		
		for (final EngineJNIVideo vid : mVideos)
		{
			vid.onWindowFocusChanged(hasFocus);
		}

		if (hasFocus)
		{
			//  re-apply fullscreen ui visibility options as on some devices they are lost every time child dialogs
			//  are shown / hidden
			View windowView = getWindow().getDecorView();
			EngineUtils.setFullscreenUiVisibility(windowView);
		}
	}

	@Override protected void onStart()
	{
		super.onStart();
		mStarted = true;
		for (final ActivityResultDelegate delegate : mActivityResultDelegates)
		{
			delegate.onActivityStart();
		}
		
		if (mBFGSdk != null) {
			mBFGSdk.mJActivityStarted = true;
			mBFGSdk.onStart();
		}
	}

	/**
	 * mPaused is cleared before super.onResume, so notifications arriving during the rest of the
	 * resume are delivered. Crash and metrics reporting are registered again on each resume.
	 */
	@Override protected void onResume() 
	{
		Log.w(TAG, "activity onResume");
		mPaused = false;
		super.onResume();
		for (final ActivityResultDelegate delegate : mActivityResultDelegates)
		{
			delegate.onResume();
		}
		
		if (mPushwoosh != null) {
			mPushwoosh.onResume();
		}	
		
		if (mBFGSdk != null) {
			mBFGSdk.onResume();
		}
		
		if (mGLThread != null) {
			mGLThread.onResume();
		}
		
		if (mEIS != null) {
			mEIS.onResume();
		}
		
		if (mAdjust != null) {
			mAdjust.onResume();
		}
		
		for (final EngineJNIVideo vid : mVideos)
		{
			vid.onResume();
		}

		CrashManager.register(this);
		MetricsManager.register(getApplication());
	}	

	/**
	 * Setting the flag before finish() makes onDestroy take the orderly shutdown path.
	 */
	public void onApplicationExitedByUsed()
	{
		mExitedByUser = true;
		finish();
	}
	
	/**
	 * The static reference is cleared first so notification callbacks stop reaching this instance.
	 * Without mExitedByUser the process exits right after super.onDestroy and none of the later
	 * steps run. Otherwise the GL thread is told to exit and joined, which blocks the UI thread
	 * until it ends, then the wake locks and native context are released before exit.
	 */
	@Override protected void onDestroy() {
		mCurrentActivity = null;
		mJNIRun.setCloseMessage();
		
		if (mBFGSdk != null) {
			mBFGSdk.onDestroy();
		}
		
		if (!mExitedByUser) {
			Log.w(TAG, "done onDestroy(), exitedByUser = false");
			super.onDestroy();
			System.exit(0);
		}

		Log.w(TAG, "onDestroy()");
		
		if (mGLThread != null)
		{
			mGLThread.setExisting();
			try {
	          Log.w(TAG,"before join()");
	          mGLThread.join();
	          Log.w(TAG,"after join()");
	        }
	        catch(Exception e)
	        {
	           Log.w(TAG,"Problem stopping thread: " + e);
	        }

	        mGLThread = null;
			
			Log.w(TAG, "Finished waiting for GL thread");
		}
		destroyWakeLock();	
		
		if (mKDNativeContext != null)
		{
			mKDNativeContext.stop();
		}
		
		super.onDestroy();
	    UpdateManager.unregister();

	    
	    System.runFinalizersOnExit(true);
		Log.w(TAG, "done onDestroy()");
		System.exit(0);
	}	

	/**
	 * Must run on the UI thread; showing passes mKeyboardResultShowReceiver so the keyboard
	 * workaround can react to RESULT_SHOWN, and both branches use mKeyInputView as the target.
	 */
	private void changeScreenKeyboardStateUiThread(boolean show)
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	if (imm != null)
    	{
	    	if (show) {
	    		imm.showSoftInput(mKeyInputView, 0,
	    				mKeyboardResultShowReceiver);
	    	} else {
	    		imm.hideSoftInputFromWindow(mKeyInputView.getWindowToken(), 0);
	    	}
    	}
	}

	@UsedByNativeCode
	public void changeScreenKeyboardState(boolean show)
	{
		// The local Runnable carries the show flag to the UI thread; runOnUiThread runs it at once
		// when the caller is already on the UI thread.
		class Callback implements Runnable
		{
			public boolean mShow;
			public void run()
			{
				changeScreenKeyboardStateUiThread(mShow);
			}
		}
		
		Callback cb = new Callback();
		cb.mShow = show;
		runOnUiThread(cb);
	}
	
	/**
	 * The lock is not reference counted, so one false call ends any number of earlier true calls.
	 */
	@UsedByNativeCode
	public void setWakeLock(boolean on)
	{
		if (on)
			mWakeLock.acquire();
		else
			mWakeLock.release();				
	}
	
	public void setKeepScreenOnWakeLock()
	{
		// Always acquire wake lock again, prevents screen from turning off
		mWakeLockScreenOn.acquire(2 * 60 * 1000); // screen on for two minutes max
	}
	
	
	/**
	 * colors holds width*height ARGB pixels row by row; an IOException from the wallpaper service
	 * gives false.
	 */
	@UsedByNativeCode
	public boolean installWallpaper(int[] colors,
									int width,
									int height)
	{		
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		
		Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
		boolean success = false;
		
		try 
		{
			wallpaperManager.setBitmap(bitmap);
			success = true;
		} 
		catch (IOException e) 
		{
		}
		
		return success;
	}

	/**
	 * Builds "LANG-SCRIPT-COUNTRY" in upper case; the script is empty below API 21 or when the
	 * locale has none, so en_US gives "EN--US" and zh-Hant-TW gives "ZH-HANT-TW".
	 */
	@UsedByNativeCode
	public String getSystemLocaleId()
	{
		String lang = Locale.getDefault().getLanguage();
		String script = "";
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			script = Locale.getDefault().getScript();
		}
		String country = Locale.getDefault().getCountry();

		lang = lang.toUpperCase();
		script = script.toUpperCase();
		country = country.toUpperCase();

		return lang + "-" + script + "-" + country;
	}

	@UsedByNativeCode
	public String getDeviceModel()
	{
    	return android.os.Build.MODEL;
	}

	/**
	 * Blocks the calling thread: the dialog is built on the UI thread through syncRunOnUiThread,
	 * then this loops on onIdle(true) until a button or cancel sets a result and the GL thread has
	 * focus again. Engine input stays off for the whole wait and is re-enabled in finally, even on
	 * an exception. It returns 0, 1 or 2 for button1, button2 or button3, and -1 when cancelled.
	 */
	@UsedByNativeCode
	public int showModalMessageBox(
			final String title,
			final String message,
			final String button1,
			final String button2,
			final String button3)
			throws Exception
	{
		final class MsgBoxCallback implements EngineUtils.SyncRunnable
		{
			public static final int STATE_CANCELLED = -1;
			public static final int STATE_WAITING_FOR_BUTTON = -2;

			// -2 while waiting, -1 when cancelled, otherwise 0..2 for the pressed button
			public volatile int mResultButtonIndex = STATE_WAITING_FOR_BUTTON;
			public void run() throws Exception
			{
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(EngineJNIActivity.this);
				AlertDialog alert = alertBuilder.create();

				alert.setTitle(title);
				alert.setMessage(message);
				alert.setCancelable(true);
				alert.setCanceledOnTouchOutside(false);

				DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener()
				{
					@Override public void onClick(DialogInterface dialog, int which)
					{
						// The dialog's positive, negative and neutral slots map to indices 0, 1
						// and 2, the same order as button1, button2 and button3.
						switch (which)
						{
							case DialogInterface.BUTTON_POSITIVE:
								mResultButtonIndex = 0;
								break;
							case DialogInterface.BUTTON_NEUTRAL:
								mResultButtonIndex = 2;
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								mResultButtonIndex = 1;
								break;
						}
					}
				};

				// A button click sets the index before the dialog dismisses itself, so only a
				// cancel, such as the back key, still finds -2 here and turns it into -1.
				alert.setOnDismissListener(new android.content.DialogInterface.OnDismissListener()
				{
					@Override public void onDismiss(DialogInterface dialog)
					{
						if (mResultButtonIndex == STATE_WAITING_FOR_BUTTON)
						{
							mResultButtonIndex = STATE_CANCELLED;
						}
					}
				});

				alert.setButton(AlertDialog.BUTTON_POSITIVE, button1, buttonListener);

				// button2 and button3 are optional; null or empty labels leave their slots out.
				if (button2 != null && button2.length() != 0)
				{
					alert.setButton(AlertDialog.BUTTON_NEGATIVE, button2, buttonListener);
				}

				if (button3 != null && button3.length() != 0)
				{
					alert.setButton(AlertDialog.BUTTON_NEUTRAL, button3, buttonListener);
				}

				alert.show();
			}

			public boolean isWaitingForButton()
			{
				return mResultButtonIndex == STATE_WAITING_FOR_BUTTON;
			}
		}
		MsgBoxCallback cb = new MsgBoxCallback();
		try
		{
			disableEngineInput();
			EngineUtils.syncRunOnUiThread(this, cb, true);
			// Waiting for focus as well as the result keeps the engine from continuing until its
			// window has focus again after the dialog closes.
			while (cb.isWaitingForButton() || !mGLThread.hasFocus())
			{
				onIdle(true);
			}
		}
		finally
		{
			enableEngineInput();
		}
		return cb.mResultButtonIndex;
	}

	/**
	 * Returns the NativeMessageBox handle at once, while the dialog is built later on the UI
	 * thread. When the dialog closes, the result is posted to the GL thread with index 0 to 2, or
	 * -1 when cancelled, unless showModalMessageBoxAsyncStop has zeroed the handler first. buttons
	 * must hold at least one label, and labels after the third are ignored.
	 */
	@UsedByNativeCode
	public Object showModalMessageBoxAsync(
			final long handler,
			final String title,
			final String message,
			final ArrayList<String> buttons
	)
	throws Exception
	{
		class MsgBoxCallback implements Runnable
		{
			public NativeMessageBox mNativeMessageBox = new NativeMessageBox();
			public int              mResultButtonIndex = -1;

			public void run()
			{
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(EngineJNIActivity.this);
				AlertDialog alert = alertBuilder.create();

				alert.setTitle(title);
				alert.setMessage(message);
				alert.setCancelable(true);
				alert.setCanceledOnTouchOutside(false);

				DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener()
				{
					@Override public void onClick(DialogInterface dialog, int which)
					{
						switch (which)
						{
							case DialogInterface.BUTTON_POSITIVE:
								mResultButtonIndex = 0;
								break;
							case DialogInterface.BUTTON_NEUTRAL:
								mResultButtonIndex = 2;
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								mResultButtonIndex = 1;
								break;
						}
					}
				};

				alert.setOnDismissListener(new android.content.DialogInterface.OnDismissListener()
				{
					@Override public void onDismiss(DialogInterface dialog)
					{
						mNativeMessageBox.mAlert = null;
						if (mNativeMessageBox.mHandler != 0)
						{

							runOnGLThread(new Runnable()
							{
								@Override public void run()
								{
									// The handler is checked again on the GL thread because a stop
									// request can arrive between posting and running this task.
									if (mNativeMessageBox.mHandler != 0)
									{
										onMessageBoxButtonClicked(mNativeMessageBox.mHandler, mResultButtonIndex);
									}
								}
							});
						}
					}
				});

				alert.setButton(AlertDialog.BUTTON_POSITIVE, buttons.get(0), buttonListener);

				if (buttons.size() > 1)
				{
					alert.setButton(AlertDialog.BUTTON_NEGATIVE, buttons.get(1), buttonListener);
				}

				if (buttons.size() > 2)
				{
					alert.setButton(AlertDialog.BUTTON_NEUTRAL, buttons.get(2), buttonListener);
				}

				alert.show();

				// Stored so showModalMessageBoxAsyncStop can dismiss the dialog later.
				mNativeMessageBox.mAlert = alert;
			}

		}

		MsgBoxCallback cb = new MsgBoxCallback();
		cb.mNativeMessageBox.mHandler = handler;

		runOnUiThread(cb);

		return cb.mNativeMessageBox;
	}

	/**
	 * Zeroes the handler first so the dismiss that follows sends no callback to native code, then
	 * dismisses the dialog on the UI thread if it is showing.
	 */
	@UsedByNativeCode
	public void showModalMessageBoxAsyncStop(Object nativeMessageBox) throws Exception
	{
		final NativeMessageBox msgBox = (NativeMessageBox)nativeMessageBox;
		msgBox.mHandler = 0;
		runOnUiThread(new Runnable()
		{
			@Override public void run()
		{
			if (msgBox.mAlert != null)
			{
				msgBox.mAlert.dismiss();
				msgBox.mAlert = null;
			}
		}
	
	});

}

/**
 * Native receiver for the async message box result, always called on the GL thread.
 */
static native void onMessageBoxButtonClicked(long handler, int buttonIndex);

/**
 * Shared by the UI, GL and native threads, hence volatile fields; mHandler 0 means no result
 * callback is wanted.
 */
public static class NativeMessageBox
{
public volatile AlertDialog mAlert;
public volatile long        mHandler;
}

/**
 * Afterwards every lifecycle callback and onForceExit skip the SDK.
 */
public void clearBFGSDK()
{
	mBFGSdk = null;
}

/**
 * Receives the activity's lifecycle events; onActivityResult returns true when the delegate has
 * consumed the result.
 */
public interface ActivityResultDelegate
{
	public void onPause();
	public void onResume();
	public void onActivityStop();
	public void onActivityStart();
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

public void registerActivityResultDelegate(ActivityResultDelegate delegate)
{
	mActivityResultDelegates.add(delegate);
}

public void unregisterActivityResultDelegate(ActivityResultDelegate delegate)
{
	mActivityResultDelegates.remove(delegate);
}

/**
 * Every delegate sees every result, even after another has handled it; the default handler runs
 * only when none returns true.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data)
{
	Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	//  Deliver activity result to all registered delegates; if none of them handles it,
	//  the result is passed to the default implementation
	boolean handled = false;
	for (final ActivityResultDelegate delegate : mActivityResultDelegates)
	{
		if (delegate.onActivityResult(requestCode, resultCode, data))
			handled = true;
	}
	if (!handled)
		super.onActivityResult(requestCode, resultCode, data);
}

@UsedByNativeCode
public long createLocalNotification(String title, String msg, int triggerInSeconds, String soundResId, String userData)
{
	return mLocalNotifications.createNotification(title, msg, triggerInSeconds, soundResId, userData);
}

@UsedByNativeCode
public void cancelAllLocalNotifications()
{
	mLocalNotifications.cancelAllNotifications();
}

@UsedByNativeCode
public void cancelLocalNotification(int notificationId)
{
	mLocalNotifications.cancelNotification(notificationId);
}

/**
 * Notification received from system delegate. Method can be called
 * from another thread.
 * @return true if notification should be shown to user, false if notification should not be shown
 */
public static boolean onNotificationReceived(final int type, final String userData)
{
	Log.d(TAG, "onNotificationReceived(" + type + ", \"" + userData + "\")");
	boolean paused;
	if (null != mCurrentActivity && null != mCurrentActivity.get())
	{
		paused = mCurrentActivity.get().mPaused;
		if (!paused)
		{
			//  Run on engine thread
			final EngineJNIActivity activity = mCurrentActivity.get();
			activity.runOnGLThread(new Runnable()
				{
					@Override public void run()
					{
						Log.d(TAG, "On GL thread: run() override");
						activity.mJNIRun.onNotificationReceived(type, userData);
					}
				});
		}
		else
		{
			Log.d(TAG, "Paused - not delivering notification");
		}
	}
	else
	{
		Log.d(TAG, "No activity");
		paused = true;
	}
	return paused;
}

/**
 * Notification clicked by user. Method can be called
 * from another thread.
 */
public static void onNotificationClicked(final int type, final String userData)
{
	Log.d(TAG, "onNotificationClicked(" + type + ", \"" + userData + "\")");
	if (null != mCurrentActivity && null != mCurrentActivity.get())
	{
		//  Run on engine thread
		final EngineJNIActivity activity = mCurrentActivity.get();
		activity.runOnGLThread(new Runnable()
		{
			@Override public void run()
			{
				Log.d(TAG, "On GL thread: run() override");
				activity.mJNIRun.onNotificationReceived(type, userData);
			}
		});
	}
	else
	{
		Log.d(TAG, "No activity");
	}
}

/**
 * Gives delegates the onPause and onActivityStop they have not yet received, based on mPaused and
 * mStarted, so a forced exit leaves them in the same state as a normal stop; the SDK is paused and
 * then told it is exiting.
 */
public void onForceExit()
{
	if (getBFGSdk() != null)
	{
		getBFGSdk().onPause();
		getBFGSdk().done(getBFGSdk(), true /*exiting*/);
	}
	
	if (!mPaused)
	{
		for (ActivityResultDelegate ard : mActivityResultDelegates)
		{
			ard.onPause();
		}
	}
	
	if (mStarted) {
		for (ActivityResultDelegate ard : mActivityResultDelegates)
		{
			ard.onActivityStop();
		}
	}		

}

/**
 * Runs on mHandler, which belongs to the UI thread, so setRequestedOrientation is called from
 * there. With auto-rotate on, fixed landscape or portrait becomes the sensor variant, allowing
 * 180-degree flips; with it off, the sensor variants go back to fixed. Any other requested
 * orientation is left as is.
 */
private final ContentObserver mSystemSettingsObserver = new ContentObserver(mHandler)
{
	@Override public boolean deliverSelfNotifications()
	{
		return true;
	}

	@Override public void onChange(boolean selfChange, Uri uri)
	{

		if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 0)
		{
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
			else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}
		}
		else
		{
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	// The older single-argument callback forwards to the two-argument form with no URI.
	@Override public void onChange(boolean selfChange)
	{
		onChange(selfChange, null);
	}
};

/**
 * Set in onCreate and cleared in onDestroy; read by the static notification callbacks from any
 * thread.
 */
private static WeakReference<EngineJNIActivity> mCurrentActivity;

/**
 * Plain list, iterated by each lifecycle callback, onForceExit and onActivityResult.
 */
private List<ActivityResultDelegate> mActivityResultDelegates = new ArrayList<ActivityResultDelegate>();

/**
 * Draws white, anti-aliased text on a transparent ARGB_8888 bitmap, wrapping lines at bitmapWidth,
 * and returns a direct buffer of width*height*4 bytes in native order. Flag bit 0 centers
 * horizontally and wins over bit 1, right; bit 4, bottom, wins over bit 5, vertical center; no
 * flags gives top-left.
 */
@UsedByNativeCode
public ByteBuffer createTextLabel(String text,
		String fontName,
		float fontSize,
		boolean fontBold,
		boolean fontItalic,
		int bitmapWidth,
		int bitmapHeight,
		int hvAlignFlags)
{
	int androidTypefaceFlag = Typeface.NORMAL;
	if (fontBold)
	{
		if (fontItalic) 
		{
			androidTypefaceFlag = Typeface.BOLD_ITALIC;						
		
		} 
		else 
		{
			androidTypefaceFlag = Typeface.BOLD;						
		}
	}
	else if (fontItalic) 
	{
		androidTypefaceFlag = Typeface.ITALIC;					
	}
	
	TextPaint paint = new TextPaint();
	paint.setTextSize(fontSize);
	paint.setAntiAlias(true);
	paint.setTypeface(Typeface.create(fontName, androidTypefaceFlag));
		
	Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(bitmap);
	
	// Draw text with white color on transparent background
	paint.setStyle(Paint.Style.FILL);
	paint.setARGB(255, 255, 255, 255);
	
	// Draw text
	Layout.Alignment hAlignment = Layout.Alignment.ALIGN_NORMAL; // H_ALIGN_LEFT
	if ((hvAlignFlags & (1 << 0)) != 0) // H_ALIGN_CENTER
	{
		hAlignment = Layout.Alignment.ALIGN_CENTER;
	}
	else if ((hvAlignFlags & (1 << 1)) != 0) // H_ALIGN_RIGHT
	{
		hAlignment = Layout.Alignment.ALIGN_OPPOSITE;
	}
	
	// Line spacing multiplier 1 and extra 0 with includePad false, so the height is only the
	// lines' own metrics.
	StaticLayout staticLayout = new StaticLayout(text, 
		paint,
		bitmapWidth,
		hAlignment,
		1.f,		
		0.f,
		false);
	
	int translateX = 0;
	int translateY = 0;
	
	if ((hvAlignFlags & (1 << 4)) != 0 || // V_ALIGN_BOTTOM
            (hvAlignFlags & (1 << 5)) != 0)  // V_ALIGN_CENTER
	{
		// The top of the line after the last gives the total text height. Example: bitmapHeight 64
		// and textHeight 20 give translateY 44 for bottom and 22 for center; text taller than the
		// bitmap gives a negative offset.
		int textHeight = staticLayout.getLineTop(staticLayout.getLineCount());
		
		if ((hvAlignFlags & (1 << 4)) != 0)  // V_ALIGN_BOTTOM   
		{
			translateY = bitmapHeight - textHeight; 
		}
		else
		{
			translateY = (bitmapHeight - textHeight) / 2;			
		}		
	}		
		
	canvas.translate(translateX, translateY);
	staticLayout.draw(canvas);
	
	// Copy bitmap pixels into a direct buffer in native byte order
	ByteBuffer buf = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
	buf.order(ByteOrder.nativeOrder());
	// The copy advances the buffer's position to its end, so the buffer must be rewound before it
	// is read from the start in Java.
	bitmap.copyPixelsToBuffer(buf);
	
	return buf;
}

}
