/*
 * A SurfaceView that manages its own EGL display, config, context and window surface, and passes
 * surface lifecycle callbacks and touch input to the GL thread and activity. initEGL picks a
 * config and creates the context. createEGLSurface then binds a window surface and makes the
 * context current, after which swapBuffers presents frames and reports failures back to the GL
 * thread. destroySurface and destroyGLContext tear these down in the reverse order. The EGL fields
 * are shared by all of these calls, so surface creation depends on a prior successful initEGL.
 * Touches become motion events queued on the activity's JNI runner.
 */
package com.lantatra.geniesandgems.application;

import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * View used by Genies & Gems, which implements an OpenGL surface.
 */
public class EngineGLJNIView
extends SurfaceView
implements SurfaceHolder.Callback
{
	private final static String TAG = "EngineGLJNIView";
	/**
	 * Taken from the GL thread in the constructor; receives wake-lock requests and queued touch
	 * events.
	 */
	private EngineJNIActivity mActivity;
	private EngineJNIGLThread mGlThread;

	/**
	 * Creates the view and registers it as callback of its surface holder.
	 * @param context
	 */
	public EngineGLJNIView(Context context, EngineJNIGLThread glThread)
	{
		super(context);
		mGlThread = glThread;
		mActivity = glThread.getActivity();
		getHolder().addCallback(this);

		// Fixed view id
		setId(123);
	}

	/**
	 * Detaches the view from its surface holder, so surface create, change and destroy no longer
	 * reach the GL thread.
	 */
	public void done()
	{
		getHolder().removeCallback(this);
	}

	/**
	 * Get the current OpenGL ES context.
	 * @return The current OpenGL ES context.
	 */
	public GL10 getGl()
	{
		// Throws NullPointerException before createEGLContext has succeeded or after
		// destroyGLContext has cleared the context.
		return (GL10) mEGLContext.getGL();
	}

	/**
	 * EGL returns the attribute through a one-element out array; defaultValue is used when the
	 * query fails.
	 */
	private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue)
	{
		int[] value = new int[1];
		if (egl.eglGetConfigAttrib(display, config, attribute, value))
		{
			return value[0];
		}
		return defaultValue;
	}

	/**
	 * Logs the colour, depth and stencil sizes of one config; any attribute that cannot be read
	 * shows as 0.
	 */
	private void printConfig(EGL10 egl, EGLDisplay display, EGLConfig config)
	{
		int attributes[] = {
				EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE,
				EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE };
		String names[] = {
				"RED_SIZE", "GREEN_SIZE", "BLUE_SIZE", "ALPHA_SIZE",
				"DEPTH_SIZE", "STENCIL_SIZE" };
		for (int i = 0; i < attributes.length; i++)
		{
			int value = findConfigAttrib(egl, display, config, attributes[i], 0);
			Log.d(TAG, "    " + names[i] + " = " + value);
		}
	}

	/**
	 * Returns the first config, in array order, whose depth and stencil are at least the requested
	 * sizes and whose RGBA sizes match exactly. For example, a request of 5/6/5/0 with depth 16
	 * skips an 8/8/8/8 depth-24 config on colour. Returns null when nothing matches.
	 */
	private EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs, int red, int green, int blue, int alpha, int depthSize, int stencilSize)
	{
	    for (EGLConfig config : configs)
	    {
	        int d = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
	        int s = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
	        if ((d >= depthSize) && (s >= stencilSize))
	        {
	            int r = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
	            int g = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
	            int b = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
	            int a = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
	            if ((r == red) && (g == green) && (b == blue) && (a == alpha))
	            {
	                return config;
	            }
	        }
	    }
	    return null;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		// The connection reports TYPE_NULL with a Done action and no action label, so the keyboard
		// does not offer text editing for this view.
		InputConnectionAccomodatingLatinIMETypeNullIssues inputConnection = new InputConnectionAccomodatingLatinIMETypeNullIssues(this, false);
		outAttrs.actionLabel = null;
		outAttrs.inputType = InputType.TYPE_NULL;
		outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
		return inputConnection;
	}

	/**
	 * Returns false when no config matches or the context cannot be created. Any exception is
	 * logged and the method still returns true, so mEGLContext may be unset after a true result.
	 */
	public boolean initEGL(EngineJNIGLThread.GLConfig config)
	{
		EGL10 _egl;
		EGLDisplay _eglDisplay;
		EGLConfig  _eglConfig;
		Log.d(TAG, "initEGL");
		Log.d(TAG, "Starting up OpenGL ES " + config.getGLESVersion());
		try
		{
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

			int[] version = new int[2];
			egl.eglInitialize(display, version);

			// These renderable-type bits are not declared by EGL10. Any GLES version other than 2
			// requests the ES 1.x bit.
			int EGL_OPENGL_ES_BIT = 1;
			int EGL_OPENGL_ES2_BIT = 4;
			int renderableType = EGL_OPENGL_ES_BIT;
			if (config.getGLESVersion() == 2)
			{
				renderableType = EGL_OPENGL_ES2_BIT;
			}
			int red,green,blue,alpha;
			// There are four colour layouts: 8/8/8/8 for 32-bit translucent, 8/8/8/0 for 32-bit
			// opaque, 4/4/4/4 for 16-bit translucent and 5/6/5/0 for 16-bit opaque.
			if (config.isUse32Bit())
			{
				if (!config.isOpaque())
				{
					red=8; green=8; blue=8; alpha=8;
				}
				else
				{
					red=8; green=8; blue=8; alpha=0;
				}
			}
			else
			{
				if (!config.isOpaque())
				{
					red=4; green=4; blue=4; alpha=4;
				}
				else
				{
					red=5; green=6; blue=5; alpha=0;
				}
			}
			// Key/value pairs ended by EGL_NONE. eglChooseConfig treats these sizes as minimums,
			// which is why chooseConfig filters afterwards for an exact colour match.
			int[] configAttribs =
				{
						EGL10.EGL_RED_SIZE, red,
						EGL10.EGL_GREEN_SIZE, green,
						EGL10.EGL_BLUE_SIZE, blue,
						EGL10.EGL_ALPHA_SIZE, alpha,
						EGL10.EGL_DEPTH_SIZE, config.getDepthSize(),
						EGL10.EGL_STENCIL_SIZE, config.getStencilSize(),
						EGL10.EGL_RENDERABLE_TYPE, renderableType,
						EGL10.EGL_NONE
				};

			int[] num_config = new int[1];
			// The first call passes a null array only to count the matches. The second call fills
			// an array of exactly that size.
			if (!egl.eglChooseConfig(display, configAttribs, null, 0, num_config) || num_config[0] == 0)
			{
				Log.e(TAG, "No EGL config available");
				return false;
			}
			int numConfigs = num_config[0];

			EGLConfig[] configs = new EGLConfig[numConfigs];
			if (!egl.eglChooseConfig(display, configAttribs, configs, numConfigs, num_config))
			{
				Log.e(TAG, "No EGL config available");
				return false;
			}
			Log.d(TAG, "Available OpenGL configs begin:");
			for (int i = 0; i < numConfigs; i++)
			{
				Log.d(TAG, "  config = " + i);
				printConfig(egl, display, configs[i]);
			}
			Log.d(TAG, "Available OpenGL configs end");

			EGLConfig eglConfig = chooseConfig(egl, display, configs, red, green, blue, alpha, config.getDepthSize(), config.getStencilSize());
			// The fallback configs[0] still meets the minimums, because eglChooseConfig returned
			// it for the same attributes.
			if (eglConfig == null)
			{
				Log.e(TAG, "No EGL config chosen, setting to the first one");
				eglConfig = configs[0];
			}
			Log.d(TAG, "EGL chosen config:");
			printConfig(egl, display, eglConfig);

			_egl = egl;
			_eglDisplay = display;
			_eglConfig = eglConfig;

			// createEGLContext and createEGLSurface read these fields, so they must be set before
			// the context is created.
			mEGL = _egl;
			mEGLDisplay = _eglDisplay;
			mEGLConfig = _eglConfig;
			mGLMajor = config.getGLESVersion();

			if (!createEGLContext())
			{
				return false;
			}
			// After a new context the view holds no window surface, so createEGLSurface will not
			// try to destroy one.
			mEGLSurface = null;
		}
		catch(Exception e)
		{
			Log.w(TAG, e+"");
			for(StackTraceElement s:e.getStackTrace())
				Log.w(TAG, s.toString());
		}

		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		Log.d(TAG, "hasFocus = " + hasFocus);
		super.onWindowFocusChanged(hasFocus);
	}

	public boolean createEGLContext()
	{
		Log.d(TAG, "createEGLContext()");
		int ID_EGLContextClientVersion = 0x3098;
		int[] contextAttrs = new int[3];
		int cnt = 0;
		contextAttrs[cnt++] = ID_EGLContextClientVersion;
		// mGLMajor becomes the requested client version; for example, 2 asks for an ES 2 context.
		contextAttrs[cnt++] = mGLMajor;
		contextAttrs[cnt++] = EGL10.EGL_NONE;

		// Uses the display and config stored by initEGL and shares objects with no other context.
		mEGLContext = mEGL.eglCreateContext(mEGLDisplay, mEGLConfig, EGL10.EGL_NO_CONTEXT, contextAttrs);

		if (mEGLContext == EGL10.EGL_NO_CONTEXT) {
			Log.e(TAG, "Couldn't create context");
			return false;
		}
		return true;
	}

	/**
	 * EGL state shared by every method here. mEGLSurface counts as absent when it is either null
	 * or EGL_NO_SURFACE.
	 */
	private EGL10 mEGL;
	private EGLDisplay mEGLDisplay;
	private EGLConfig  mEGLConfig;
	private int mGLMajor;
	private EGLContext mEGLContext;
	private EGLSurface mEGLSurface;

	/**
	 * Create an egl surface for the current SurfaceHolder surface. If a surface
	 * already exists, destroy it before creating the new surface.
	 *
	 * @return a gl interface that can be used to invoke GL APIs
	 *
	 */
	public GL createEGLSurface(SurfaceHolder holder) {
		Log.w("EglHelper", "createSurface()"
				+ "  tid=" + Thread.currentThread().getId());
		if (mEGL == null) {
			throw new RuntimeException("egl not initialized");
		}
		if (mEGLDisplay == null)
		{
			throw new RuntimeException("eglDisplay not initialized");
		}
		if (mEGLConfig == null)
		{
			throw new RuntimeException("mEglConfig not initialized");
		}
		// The context is unbound before the old surface is destroyed, so a surface that is still
		// current is never deleted.
		if (mEGLSurface != null && mEGLSurface != EGL10.EGL_NO_SURFACE) {

			/*
             * Unbind and destroy the old EGL surface, if
             * there is one.
             */
			mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_CONTEXT);
			mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
		}

		/*
         * Create an EGL surface we can render into.
         */
		mEGLSurface = null;
		try
		{
			mEGLSurface = mEGL.eglCreateWindowSurface(
					mEGLDisplay, mEGLConfig, holder, null);
		}
		catch (IllegalArgumentException e)
		{
			Log.e("EngineGLJNIView", "eglCreateWindowSurface", e);
		}

		// Returns null on failure, leaving mEGLSurface null or EGL_NO_SURFACE. Only a bad native
		// window gets its own log line.
		if (mEGLSurface == null || mEGLSurface == EGL10.EGL_NO_SURFACE) {
			int error = mEGL.eglGetError();
			if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
				Log.e("EglHelper", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
			}
			return null;
		}

		/*
         * Before we can issue GL commands, we need to make sure
         * the context is current and bound to a surface.
         */
		if (!mEGL.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface,
                mEGLContext)) {
			throw new RuntimeException("eglMakeCurrent");
		}
		return mEGLContext.getGL();
	}

	/**
	 * Display the current render surface and report lost contexts or
	 * other swap errors to the GL thread.
	 */
	public void swapBuffers()
	{
		// Errors are routed by type: EGL_CONTEXT_LOST goes to onLostEGLContext, and any other
		// non-success code goes to onSwapError.
		int sErr = flipEGL();
		switch (sErr)
		{
		case EGL10.EGL_SUCCESS:
			break;
		case EGL11.EGL_CONTEXT_LOST:
			Log.d("EngineGLJNIView", "egl surface lost tid=" + mGlThread.getId());
			mGlThread.onLostEGLContext();
			break;
		default:
			// Any other error is passed on to the GL thread.
			this.mGlThread.onSwapError(sErr);
			break;
		}
	}

	private int flipEGL()
	{
		// Returns the EGL error code when the swap fails, and EGL_SUCCESS otherwise.
		if (! mEGL.eglSwapBuffers(mEGLDisplay, mEGLSurface))
		{
			return mEGL.eglGetError();
		}
		else
		{
			return EGL10.EGL_SUCCESS;
		}
	}

	/**
	 * Destroy the egl surface.
	 */
	public void destroySurface()
	{
		Log.d(TAG, "destroySurface()");
		// Unbinds the context before destroying the surface. Clearing the field makes a second
		// call do nothing.
		if (mEGLSurface != null && mEGLSurface != EGL10.EGL_NO_SURFACE)
		{
			mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_CONTEXT);
			mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
			mEGLSurface = null;
		}
	}

	/**
	 * Destroy the GL context and display.
	 */
	public void destroyGLContext()
	{
		Log.d(TAG, "destroying GL context");
		// The context is destroyed before the display is terminated. Clearing mEGL afterwards
		// makes createEGLSurface throw until initEGL runs again.
		if(mEGLContext!=null)
		{
			mEGL.eglDestroyContext(mEGLDisplay, mEGLContext);
			mEGLContext = null;
		}
		if(mEGLDisplay!=null)
		{
			mEGL.eglTerminate(mEGLDisplay);
			mEGLDisplay = null;
		}
		mEGL = null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.d(TAG, "surfaceCreated(SurfaceHolder holder)");
		// Each surface callback only logs and forwards to the GL thread, which decides when EGL
		// surfaces are created or destroyed.
		mGlThread.surfaceCreated();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		Log.d(TAG, "surfaceDestroyed(SurfaceHolder holder) isSurfaceValid = " + holder.getSurface().isValid());
		mGlThread.surfaceDestroyed();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		Log.d(TAG, "surfaceChanged called format = " + format + " width = " + width + " height = " + height);
		mGlThread.surfaceChanged(width, height);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch refreshes the keep-screen-on wake lock.
		mActivity.setKeepScreenOnWakeLock();

		int pointerCount = event.getPointerCount();

		// Splits the packed action into pointer index and action type. For example, a second
		// finger going down gives index 1 and ACTION_POINTER_DOWN.
		int pointerIndex = (event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) & 0xff;
		int motionEventType = event.getAction() & MotionEvent.ACTION_MASK;
		// A multi-finger move sends every pointer, since a single MOVE event carries all their
		// positions. Any other action sends only the pointer at the decoded index.
		if ((motionEventType == MotionEvent.ACTION_MOVE) && (pointerCount > 1))
		{
			for (int i = 0;i < pointerCount; i++)
			{
				int id = event.getPointerId(i);
				float x = event.getX(i);
				float y = event.getY(i);
				float pressure = event.getPressure(i);

				//make sure that pointer ids begin with 1
				mActivity.mJNIRun.queueMotionEvent(motionEventType, x, y, pressure, id + 1);
			}
		}
		else
		{
			float x = event.getX(pointerIndex);
			float y = event.getY(pointerIndex);
			float pressure = event.getPressure(pointerIndex);

			int id = event.getPointerId(pointerIndex);
			//make sure that pointer ids begin with 1
			mActivity.mJNIRun.queueMotionEvent(motionEventType, x, y, pressure, id + 1);
		}
		// Always consumes the event, so touches are never passed on to other views.
		return true;
	}
}
