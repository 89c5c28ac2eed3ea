package com.lantatra.geniesandgems.application;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The engine's render thread. Its constructor, on the UI thread, puts the GL view and the key
 * input view into the activity's main layout. The thread itself sets up EGL, creates and inits the
 * native application, and then runs one engine frame after another while the activity is resumed
 * and the surface exists and has a size. Runnables queued with queueEvent run on this thread between frames, also
 * while paused. setExisting ends the loop, and the engine is then told that it is done.
 */
public class EngineJNIGLThread extends Thread
{
	private static final String TAG = "EngineJNIGLThread";

	/**
	 * The requested GLES version as ConfigurationInfo.reqGlEsVersion gives it: major version in
	 * the upper 16 bits.
	 */
	private static int sGLESVersion = 0x20000;

	public static void setOpenGLESVersion(int version)
	{
		sGLESVersion = version;
	}

	/**
	 * The EGL configuration the engine renders with: opaque 32-bit colour with depth and stencil.
	 */
	public static class GLConfig
	{
		public int getGLESVersion()
		{
			return sGLESVersion >= 0x20000 ? 2 : 1;
		}

		public boolean isUse32Bit()
		{
			return true;
		}

		public boolean isOpaque()
		{
			return true;
		}

		public int getDepthSize()
		{
			return 16;
		}

		public int getStencilSize()
		{
			return 8;
		}
	}

	private final EngineJNIActivity mActivity;
	private final ArrayList<Runnable> mEventQueue = new ArrayList<>();

	private boolean mExiting;
	private boolean mPaused;
	private final ArrayList<Boolean> mPauseChanges = new ArrayList<>();
	private boolean mHasSurface;
	private boolean mHaveEglSurface;
	private boolean mSizeChanged;
	private boolean mContextLost;
	private int mWidth;
	private int mHeight;
	private volatile boolean mHasFocus = true;

	public EngineJNIGLThread(EngineJNIActivity activity)
	{
		super("EngineJNIGLThread");
		mActivity = activity;

		activity.mGLView = new EngineGLJNIView(activity, this);
		activity.mKeyInputView = new EngineKeyInputView(activity);
		activity.mKeyInputView.setFocusable(true);
		activity.mKeyInputView.setFocusableInTouchMode(true);

		FrameLayout layout = activity.getMainLayout();
		layout.addView(activity.mGLView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.addView(activity.mKeyInputView, new FrameLayout.LayoutParams(1, 1));
		activity.mKeyInputView.requestFocus();
	}

	public EngineJNIActivity getActivity()
	{
		return mActivity;
	}

	@Override
	public void run()
	{
		Log.d(TAG, "GL thread started, tid=" + getId());
		EngineGLJNIView view = mActivity.mGLView;

		if (!view.initEGL(new GLConfig()))
		{
			Log.e(TAG, "EGL could not be set up, the engine is not started");
			return;
		}

		if (!mActivity.mJNIRun.init(mActivity, this, mActivity.getApkPath(), "assets/"))
		{
			Log.e(TAG, "Engine init failed");
			view.destroyGLContext();
			return;
		}

		while (true)
		{
			Runnable event = null;
			boolean pauseChanged = false;
			boolean paused = false;
			boolean createSurface = false;
			boolean releaseSurface = false;
			boolean resize = false;
			boolean contextLost = false;
			int width;
			int height;

			synchronized (this)
			{
				while (!mExiting)
				{
					if (!mEventQueue.isEmpty())
					{
						event = mEventQueue.remove(0);
						break;
					}
					if (!mPauseChanges.isEmpty())
					{
						pauseChanged = true;
						paused = mPauseChanges.remove(0);
						break;
					}
					if (!mHasSurface && mHaveEglSurface)
					{
						releaseSurface = true;
						break;
					}
					if (mHasSurface && !mPaused && mWidth > 0 && mHeight > 0)
						break;

					try
					{
						wait();
					}
					catch (InterruptedException e)
					{
						mExiting = true;
					}
				}

				if (mExiting)
					break;

				if (event == null && !pauseChanged && !releaseSurface)
				{
					createSurface = !mHaveEglSurface;
					resize = mSizeChanged;
					mSizeChanged = false;
					contextLost = mContextLost;
					mContextLost = false;
				}
				width = mWidth;
				height = mHeight;
			}

			if (event != null)
			{
				event.run();
				continue;
			}

			if (pauseChanged)
			{
				mActivity.mJNIRun.setPause(paused);
				continue;
			}

			if (releaseSurface)
			{
				view.destroySurface();
				synchronized (this)
				{
					mHaveEglSurface = false;
					notifyAll();
				}
				continue;
			}

			if (contextLost)
			{
				view.destroySurface();
				view.destroyGLContext();
				view.initEGL(new GLConfig());
				mActivity.mJNIRun.invalidateGraphicsDeviceObjects();
				createSurface = true;
			}

			if (createSurface)
			{
				if (view.createEGLSurface(view.getHolder()) == null)
				{
					Log.e(TAG, "No EGL surface for the window");
					synchronized (this)
					{
						mHasSurface = false;
					}
					continue;
				}
				synchronized (this)
				{
					mHaveEglSurface = true;
				}
				resize = true;
			}

			if (resize)
				mActivity.mJNIRun.resize(width, height);

			mActivity.mJNIRun.run();
			view.swapBuffers();
		}

		Log.d(TAG, "GL thread exiting");
		mActivity.mJNIRun.done();
		view.destroySurface();
		view.destroyGLContext();
	}

	/**
	 * Runs the runnable on this thread before the next frame.
	 */
	public synchronized void queueEvent(Runnable r)
	{
		mEventQueue.add(r);
		notifyAll();
	}

	public synchronized void onPause()
	{
		if (!mPaused)
		{
			mPaused = true;
			mPauseChanges.add(true);
			notifyAll();
		}
	}

	public synchronized void onResume()
	{
		if (mPaused)
		{
			mPaused = false;
			mPauseChanges.add(false);
			notifyAll();
		}
	}

	/**
	 * Window focus of the activity. The engine is active only while it has focus.
	 */
	public void setFocus(final boolean hasFocus)
	{
		mHasFocus = hasFocus;
		queueEvent(() -> mActivity.mJNIRun.setActive(hasFocus));
	}

	public boolean hasFocus()
	{
		return mHasFocus;
	}

	public synchronized void setExisting()
	{
		mExiting = true;
		notifyAll();
	}

	public synchronized void surfaceCreated()
	{
		mHasSurface = true;
		notifyAll();
	}

	/**
	 * Waits until the GL thread has let go of the surface, because the window goes away when this
	 * returns.
	 */
	public synchronized void surfaceDestroyed()
	{
		mHasSurface = false;
		notifyAll();
		while (mHaveEglSurface && !mExiting && isAlive())
		{
			try
			{
				wait(100);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	public synchronized void surfaceChanged(int width, int height)
	{
		mWidth = width;
		mHeight = height;
		mSizeChanged = true;
		notifyAll();
	}

	/**
	 * The EGL context was lost: it is made again before the next frame, and the engine rebuilds
	 * its graphics objects.
	 */
	public synchronized void onLostEGLContext()
	{
		mContextLost = true;
		notifyAll();
	}

	public void onSwapError(int error)
	{
		Log.e(TAG, "eglSwapBuffers failed, error 0x" + Integer.toHexString(error));
	}
}
