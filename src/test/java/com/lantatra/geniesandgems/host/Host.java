package com.lantatra.geniesandgems.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lantatra.geniesandgems.application.EngineJNIActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The device's part in a run of the app, which Robolectric leaves out: it launches the manifest's
 * launcher activity, gives surface views their window surface (which makes the GPU probe's
 * renderer run), starts the activities that the app asks for, and waits for the engine. The app's
 * own code does the rest.
 */
public final class Host
{
	private static final long TIMEOUT_MS = 20000;

	private Host()
	{
	}

	/**
	 * Launches the app from its launcher intent and returns the engine activity once the engine
	 * has drawn its first frame.
	 */
	public static ActivityController<EngineJNIActivity> launch()
	{
		return launch(null);
	}

	/**
	 * Launches the app with extras on its launch intent, as a notification tap does.
	 */
	@SuppressWarnings("unchecked")
	public static ActivityController<EngineJNIActivity> launch(Intent extras)
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (extras != null)
			launch.putExtras(extras);

		ActivityController<? extends Activity> probe = start(launch);
		Intent next = await(probe.get());
		probe.pause().stop().destroy();

		ActivityController<EngineJNIActivity> engine = (ActivityController<EngineJNIActivity>) start(next);
		giveSurfaces(engine.get());
		waitFor(() -> !ShadowLog.getLogsForTag("Engine").stream().noneMatch(l -> l.msg.contains("first frame")));
		return engine;
	}

	/**
	 * Builds, creates, starts and resumes the activity of the intent and gives its window the
	 * focus, as the system does.
	 */
	public static ActivityController<? extends Activity> start(Intent intent)
	{
		try
		{
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives each surface view of the activity its surface, in the display's size, and returns the
	 * intent of the activity that it then starts.
	 */
	private static Intent await(Activity activity)
	{
		giveSurfaces(activity);
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	public static void giveSurfaces(Activity activity)
	{
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		for (SurfaceView view : surfaceViews(activity.getWindow().getDecorView(), new ArrayList<>()))
		{
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks()))
				callback.surfaceCreated(holder);
			holder.emitSurfaceChanged(PixelFormat.RGBA_8888, metrics.widthPixels, metrics.heightPixels);
		}
	}

	private static ArrayList<SurfaceView> surfaceViews(View view, ArrayList<SurfaceView> found)
	{
		if (view instanceof SurfaceView)
			found.add((SurfaceView) view);
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				surfaceViews(group.getChildAt(i), found);
		}
		return found;
	}

	/**
	 * Runs the main looper until the condition holds; fails after the timeout.
	 */
	public static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for the app");
			shadowOf(Looper.getMainLooper()).idle();
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Ends the engine's GL thread, as the end of the process would, so that it does not outlive
	 * the test.
	 */
	public static void kill(EngineJNIActivity activity)
	{
		if (activity.mGLThread == null)
			return;
		activity.mGLThread.setExisting();
		try
		{
			activity.mGLThread.join(TIMEOUT_MS);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
