/*
 * Acts as a one-time launch step that records GPU capabilities before moving on to
 * EngineDownloaderActivity. If EngineGPUInfo already holds data, onCreate forwards at once.
 * Otherwise it shows a GLSurfaceView whose renderer, on its first onSurfaceChanged, hands the live
 * GL context to EngineGPUInfo.onGLContextAvailable and then calls launchApp. On API 19 and later
 * the real display size is captured first, so the renderer can derive an immersive-mode bar height
 * from how the surface differs from the display.
 */
package com.belvavik.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EngineGPUDetectActivity extends Activity
{
	private static String TAG = "EngineGPUDetectActivity";
	
	private GLSurfaceView mGLView;
	private DisplayMetrics mDisplayMetrics;
	
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Log.d(TAG, "onCreate");
		
		EngineUtils.setActivityFullscreenOptions(this);
		
		// Info can already exist if EngineGPUInfo was built earlier in this process, and then no
		// GL surface is needed.
		if (EngineGPUInfo.hasGPUInfo()) {
			launchApp();
		} else {
			if (Build.VERSION.SDK_INT >= 19) {
				// mDisplayMetrics stays null below API 19, which later turns off the bar-height
				// calculation.
				mDisplayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
			}

			mGLView = new GLSurfaceView(this);
			mGLView.setRenderer(new GraphicChooserRenderer());
			setContentView(mGLView);
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.d(TAG, "on Genies & Gems Destroy");
	}
	
	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{
		Log.d(TAG, "hasFocus = " + hasFocus);
		
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus) {
			final View decorView = getWindow().getDecorView();
			// Focus can return more than once, and the fullscreen flags are applied again each
			// time it does.
			EngineUtils.setFullscreenUiVisibility(decorView);
		}
	}
	
	public void launchApp()
	{
		Log.d(TAG, "launch Genies & Gems App");
		Intent intent = new Intent(this, EngineDownloaderActivity.class);
		
		// Extras of the intent that started this activity are passed on to the next one.
		EngineLocalNotifications.copyExtras(getIntent(), intent);
		
		startActivity(intent);
		// Finishing takes this activity off the back stack, and the zero transition hides the
		// switch.
		finish();
		overridePendingTransition(0, 0);
	}
	
	class GraphicChooserRenderer implements GLSurfaceView.Renderer
	{
		/**
		 * onSurfaceChanged may run again on a resize or rotation, and this flag limits detection
		 * and the launch to the first call.
		 */
		private boolean mDetectionDone = false;

		public void determineGraphicSupport(GL10 gl)
		{
			EngineGPUInfo.onGLContextAvailable(gl);
			launchApp();
		}
	
		//+ GLSurfaceView.Renderer implementation
		@Override
		public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) 
		{ 
			Log.d(TAG, "onSurfaceCreated"); 
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int w, int h) 
		{
			gl.glViewport(0, 0, w, h);
			String renderer = gl.glGetString(GL10.GL_RENDERER);
			if (mDisplayMetrics != null && "Bluestacks".equals(renderer)) {
				Log.d(TAG, "surfaceWidth = " + w + ", surfaceHeight = " + h);
				Log.d(TAG, "DisplayMetrics.widthPixels = " + mDisplayMetrics.widthPixels + ", DisplayMetrics.heightPixels = " + mDisplayMetrics.heightPixels);
				
				int surfMaxSide = Math.max(w, h);
				int surfMinSide = Math.min(w, h);
				
				int displMaxSide = Math.max(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
				int displMinSide = Math.min(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
				
				int barHeight = 0;
				// When one side matches the display, the shortfall of the other side is the bar. A
				// 1920x1080 display with a 1920x1008 surface gives 72, and a 1794x1080 surface
				// gives 126. If neither side matches, the bar stays 0.
				if (surfMaxSide == displMaxSide && surfMinSide <= displMinSide) {
					barHeight = displMinSide - surfMinSide;
				} else if (surfMinSide == displMinSide && surfMaxSide <= displMaxSide) {
					barHeight = displMaxSide - surfMaxSide;
				}
				
				Log.d(TAG, "barHeight = " + barHeight);
				
				EngineUtils.setImmersiveModeBarHeight(barHeight);
			}
			
			if (!mDetectionDone) {
				mDetectionDone = true;
				determineGraphicSupport(gl);
			}
		}

		@Override
		public void onDrawFrame(GL10 gl) 
		{
			// Clears each frame to opaque black while the launch is pending.
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		}
	}
}
