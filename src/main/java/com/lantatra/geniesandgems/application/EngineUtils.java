package com.lantatra.geniesandgems.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lantatra.geniesandgems.R;

import java.util.concurrent.CountDownLatch;

/**
 * Static helpers of the shell: manifest meta-data, fullscreen window options, the splash view,
 * running code on the UI thread, and the store keys that purchases are checked against.
 */
public class EngineUtils
{
	/**
	 * Code that runs on the UI thread and may throw; syncRunOnUiThread waits for it.
	 */
	public interface SyncRunnable
	{
		void run() throws Exception;
	}

	public interface RunnableWithThrows
	{
		void run() throws Exception;
	}

	private static String sGooglePlayPublicKey;
	private static String sPurchasePayloadSeed = "";

	public static String getApplicationVersionName(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}

	/**
	 * The splash image covers the screen from onCreate until the engine reports that it is ready.
	 */
	public static ImageView createSplashView(Activity activity)
	{
		ImageView splash = new ImageView(activity);
		splash.setBackgroundColor(Color.BLACK);
		splash.setScaleType(ImageView.ScaleType.FIT_CENTER);
		splash.setImageResource(R.drawable.splash);
		return splash;
	}

	/**
	 * The Google Play licence key is the app's string resource google_play_public_key. Without it
	 * every purchase fails its signature check. The developer payload of a purchase is tied to this
	 * device.
	 */
	public static void initPublicKeys(Context context)
	{
		int id = context.getResources().getIdentifier("google_play_public_key", "string", context.getPackageName());
		sGooglePlayPublicKey = id != 0 ? context.getString(id) : null;

		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		sPurchasePayloadSeed = androidId != null ? androidId : "";
	}

	public static String getGooglePlayPublicKey()
	{
		return sGooglePlayPublicKey;
	}

	public static String getPurchasePayload(String sku)
	{
		return sPurchasePayloadSeed + ":" + sku;
	}

	public static void setActivityFullscreenOptions(Activity activity)
	{
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
					WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
		setFullscreenUiVisibility(activity.getWindow().getDecorView());
	}

	public static void setFullscreenUiVisibility(View decorView)
	{
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Throws when the manifest has no such meta-data.
	 */
	public static String getApplicationMetaDataString(Context context, String name) throws Exception
	{
		String value = getApplicationMetaDataStringOrNullIfNotFound(context, name);
		if (value == null)
			throw new Exception("No meta-data " + name + " in AndroidManifest.xml");
		return value;
	}

	/**
	 * A numeric value is stored by aapt as a number and is returned in its text form.
	 */
	public static String getApplicationMetaDataStringOrNullIfNotFound(Context context, String name)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			Object value = metaData != null ? metaData.get(name) : null;
			return value != null ? value.toString() : null;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}

	public static boolean isInternetConnection(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null)
			return false;

		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The full size of the display, including the parts that system bars may cover.
	 */
	public static DisplayMetrics getDesktopVideoMode(Activity activity)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		return metrics;
	}

	/**
	 * Runs the code on the UI thread and waits until it has run. With rethrow, an exception that it
	 * throws is thrown again here.
	 */
	public static void syncRunOnUiThread(Activity activity, final SyncRunnable runnable, boolean rethrow) throws Exception
	{
		final Exception[] failure = new Exception[1];
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			try
			{
				runnable.run();
			}
			catch (Exception e)
			{
				failure[0] = e;
			}
		}
		else
		{
			final CountDownLatch done = new CountDownLatch(1);
			activity.runOnUiThread(() -> {
				try
				{
					runnable.run();
				}
				catch (Exception e)
				{
					failure[0] = e;
				}
				finally
				{
					done.countDown();
				}
			});
			done.await();
		}

		if (failure[0] != null && rethrow)
			throw failure[0];
	}

	/**
	 * Runs the code on the UI thread without waiting. An exception that it throws is thrown again
	 * there, with the message, so that it is not lost.
	 */
	public static void runOnUiThreadAndRethrow(Activity activity, final String message, final RunnableWithThrows runnable)
	{
		activity.runOnUiThread(() -> {
			try
			{
				runnable.run();
			}
			catch (Exception e)
			{
				throw new RuntimeException(message, e);
			}
		});
	}
}
