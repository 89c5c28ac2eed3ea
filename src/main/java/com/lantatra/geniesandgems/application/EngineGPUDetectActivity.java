/*
 * A launch step that collects GPU information before the main game activity starts. If the
 * information already exists, onCreate forwards straight away. Otherwise it shows a GLSurfaceView
 * whose renderer, on the first surface size change, passes the live GL to EngineGPUInfo and then
 * launches. launchApp carries over the incoming intent's extras and closes this activity without a
 * transition.
 */
package com.lantatra.geniesandgems.application;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EngineGPUDetectActivity extends Activity
{
	private GLSurfaceView mGLView;
	private DisplayMetrics mDisplayMetrics;

	private static String TAG = "EngineGPUDetectActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");

		//Force fullscreen options
		//
		EngineUtils.setActivityFullscreenOptions(this);

		//Launch app if GPUInfo was already extracted
		//
		if(EngineGPUInfo.hasGPUInfo() == true)
		{
			// Returning here means no GL view is created when the GPU data is already known.
			launchApp();

			return;
		}

		//Read the real display metrics where available
		//
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			mDisplayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
		}

		//Set up the renderer
		mGLView = new GLSurfaceView(this);
		mGLView.setRenderer(new GraphicChooserRenderer());
		setContentView(mGLView);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.d(TAG, "on Genies & Gems Destroy");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		Log.d(TAG, "hasFocus = " + hasFocus);
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus)
		{
			EngineUtils.setFullscreenUiVisibility(getWindow().getDecorView());
		}
	}

	public void launchApp()
	{
		Intent intent = new Intent(this, EngineJNIActivity.class);
		// copies the extras of this activity's intent to the intent sent to EngineJNIActivity
		EngineLocalNotifications.copyExtras(getIntent(), intent);
		startActivity(intent);

		finish();
		// Called right after finish so that the switch to the game activity shows no animation.
		overridePendingTransition(0, 0);
	}

	class GraphicChooserRenderer implements GLSurfaceView.Renderer
	{
		/**
		 * onSurfaceChanged can run more than once, so this flag makes detection and launch happen
		 * only on the first call.
		 */
		private boolean mAppLaunched = false;

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config)
		{
			Log.d(TAG, "onSurfaceCreated");
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height)
		{
			gl.glViewport(0, 0, width, height);

			determineGraphicSupport(gl);
		}

		@Override
		public void onDrawFrame(GL10 gl)
		{
			// Clears each frame to opaque black until the game activity takes over.
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		}

		public void determineGraphicSupport(GL10 gl)
		{
			if (mAppLaunched)
			{
				return;
			}
			mAppLaunched = true;

			//Detect GPU info
			EngineGPUInfo.onGLContextAvailable(gl);

			//Launch the app
			launchApp();
		}
	}
}
