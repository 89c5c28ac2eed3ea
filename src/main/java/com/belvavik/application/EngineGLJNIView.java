/*
 * Owns the EGL display, config, context and window surface for a SurfaceView, and passes surface
 * lifecycle events and touch input on. Lifecycle events go to an EngineJNIGLThread, and touches go
 * to the activity's JNI runner. The expected order is initEGL once, then createEGLSurface while a
 * surface exists, swapBuffers each frame, and finally destroySurface and destroyGLContext. Swap
 * failures and lost contexts are reported back to the GL thread rather than handled here. Every
 * EGL method reads the shared fields that initEGL sets, so the call order matters.
 */
package com.belvavik.application;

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

public class EngineGLJNIView extends SurfaceView implements SurfaceHolder.Callback
{
    private final static String TAG = "EngineGLJNIView";

    /**
     * GLES major version from the config, reused as the context client version when
     * createEGLContext runs.
     */
    private int mGLMajor;
    private EngineJNIGLThread mGlThread;
    private EngineJNIActivity mActivity;
    private EGL10 mEGL;
    private EGLDisplay mEGLDisplay;
    private EGLSurface mEGLSurface;
    private EGLConfig mEGLConfig;
    private EGLContext mEGLContext;

    public EngineGLJNIView(Context context, EngineJNIGLThread glThread)
    {
        super(context);
        mGlThread = glThread;
        mActivity = mGlThread.getActivity();
        getHolder().addCallback(this);
        setId(123);
    }

    /**
     * Detaches the surface callbacks so the GL thread stops receiving created/changed/destroyed
     * notifications from this view.
     */
    public void done()
    {
        getHolder().removeCallback(this);
    }

    public GL10 getGl()
    {
        // Valid only after createEGLContext has succeeded; mEGLContext is null before initEGL and
        // after destroyGLContext.
        return (GL10) mEGLContext.getGL();
    }

    private int findConfigAttrib(
            EGL10 egl,
            EGLDisplay display,
            EGLConfig config,
            int attribute,
            int defaultValue)
    {
        // Queries one attribute of a config and falls back to defaultValue when EGL reports
        // failure; every caller here passes 0.
        int value[] = new int[1] ;
        if (egl.eglGetConfigAttrib(display, config, attribute, value))
            return value[0];
        return defaultValue;
    }

    private void printConfig(EGL10 egl, EGLDisplay display, EGLConfig config)
    {
        Log.d(TAG, "    RED_SIZE = " + findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0));
        Log.d(TAG, "    GREEN_SIZE = " +  findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0));
        Log.d(TAG, "    BLUE_SIZE = " + findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0));
        Log.d(TAG, "    ALPHA_SIZE = " + findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0));
        Log.d(TAG, "    DEPTH_SIZE = " + findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0));
        Log.d(TAG, "    STENCIL_SIZE = " + findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0));
    }

    /**
     * Returns the first config whose depth and stencil are at least the requested sizes and whose
     * colour channels match exactly. For example, a 5/6/5/0 request rejects an 8/8/8/8 config even
     * though eglChooseConfig lists it, since eglChooseConfig treats colour sizes as minimums.
     */
    private EGLConfig chooseConfig(
            EGL10 egl,
            EGLDisplay display,
            EGLConfig[] configs,
            int redSize,
            int greenSize,
            int blueSize,
            int alphaSize,
            int depthSize,
            int stencilSize)
    {
        for (EGLConfig config : configs)
        {
            int d = findConfigAttrib(egl, display, config,
                    EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config,
                    EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= depthSize) && (s >= stencilSize))
            {
                int r = findConfigAttrib(egl, display, config,
                        EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config,
                        EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config,
                        EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config,
                        EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) &&
                        (g == greenSize) &&
                        (b == blueSize) &&
                        (a == alphaSize))
                {
                    return config;
                }
            }
        }
        // Null when nothing matches exactly; initEGL then falls back to the first listed config.
        return null;
    }
    
    @Override
    public InputConnection onCreateInputConnection (EditorInfo outAttrs)
    {
    	// TYPE_NULL with a Done action makes the soft keyboard send raw key events instead of
    	// composed text.
    	InputConnectionAccomodatingLatinIMETypeNullIssues baseInputConnection = new InputConnectionAccomodatingLatinIMETypeNullIssues(this,false);
    	
    	outAttrs.actionLabel = null;
        outAttrs.inputType = InputType.TYPE_NULL;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
    	
        return baseInputConnection;
    }
    
    /**
     * Picks a config, stores the EGL state and creates the context. The window surface is made
     * later by createEGLSurface. Returns false when no config satisfies the spec or the context
     * cannot be created.
     */
    public boolean initEGL(EngineJNIGLThread.GLConfig glConfig)
    {
        Log.d(TAG, "initEGL");
        Log.d(TAG, "Starting up OpenGL ES " + glConfig.getGLESVersion());

        try
        {
            EGL10 egl = (EGL10) EGLContext.getEGL();

            EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

            int[] version = new int[2];
            egl.eglInitialize(dpy, version);

            // Bit values for EGL_RENDERABLE_TYPE; the ES2 bit is chosen only when the config asks
            // for version 2, otherwise ES1.
            int EGL_OPENGL_ES_BIT = 1;
            int EGL_OPENGL_ES2_BIT = 4;
            int renderableType = EGL_OPENGL_ES_BIT;
            if (glConfig.getGLESVersion() == 2)
            {
                renderableType = EGL_OPENGL_ES2_BIT;
            }

            // The default is RGB565 with no alpha. 32-bit gives 8/8/8, plus 8 alpha unless opaque,
            // and 16-bit non-opaque gives 4/4/4/4.
            int redSize = 5;
            int greenSize = 6;
            int blueSize = 5;
            int alphaSize = 0;

            if (glConfig.isUse32Bit())
            {
                if (glConfig.isOpaque())
                {
                    redSize = blueSize = greenSize = 8;
                    alphaSize = 0;
                }
                else
                {
                    redSize = blueSize = greenSize = 8;
                    alphaSize = 8;
                }
            }
            else if (!glConfig.isOpaque())
            {
                redSize = blueSize = greenSize = 4;
                alphaSize = 4;
            }

            int[] configSpec = new int[]
            {
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, glConfig.getDepthSize(),
                EGL10.EGL_STENCIL_SIZE, glConfig.getStencilSize(),
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE
            };

            // The first call passes a null array only to count matching configs, so the array can
            // be sized exactly; the second call fills it.
            int[] num_config = new int[1];
            if (!egl.eglChooseConfig(dpy, configSpec, null, 0, num_config) || num_config[0] == 0)
            {
                Log.e(TAG, "No EGL config available");
                return false;
            }

            EGLConfig[] configs = new EGLConfig[num_config[0]];
            if (!egl.eglChooseConfig(dpy, configSpec, configs, configs.length,num_config))
            {
                Log.e(TAG, "No EGL config available");
                return false;
            }

            Log.d(TAG, "Available OpenGL configs begin:");
            for (int i = 0; i < configs.length; ++i)
            {
                Log.d(TAG, "  config = " + i);
                printConfig(egl, dpy, configs[i]);
            }
            Log.d(TAG, "Available OpenGL configs end");

            // Re-filters for exact colour sizes, because eglChooseConfig may list deeper formats
            // first.
            EGLConfig config = chooseConfig(egl, dpy, configs,redSize, greenSize, blueSize, alphaSize,glConfig.getDepthSize(), glConfig.getStencilSize());

            if (config == null)
            {
                Log.e(TAG, "No EGL config chosen, setting to the first one");
                config = configs[0];
            }

            Log.d(TAG, "EGL chosen config:");
            printConfig(egl, dpy, config);

            // Stored before createEGLContext, which reads these fields instead of taking
            // parameters.
            mEGL = egl;
            mEGLDisplay = dpy;
            mEGLConfig = config;
            mGLMajor = glConfig.getGLESVersion();

            if (!createEGLContext())
            {
                return false;
            }
            // Cleared so the first createEGLSurface call finds no old surface to unbind and
            // destroy.
            mEGLSurface = null;
        }
        catch(Exception e)
        {
            Log.w(TAG, e + "");
            StackTraceElement[] se = e.getStackTrace();
            for (StackTraceElement s : se)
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
        // EGL 1.3 attribute that EGL10 does not define; its value mGLMajor selects a GLES 1 or 2
        // context.
        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int contextAttrs[] = new int[]
        {
            EGL_CONTEXT_CLIENT_VERSION, mGLMajor,EGL10.EGL_NONE
        };

        // No shared context is passed. Display and config must already be set by initEGL.
        mEGLContext = mEGL.eglCreateContext(mEGLDisplay,mEGLConfig, EGL10.EGL_NO_CONTEXT, contextAttrs);

        if (mEGLContext == EGL10.EGL_NO_CONTEXT)
        {
            Log.e(TAG, "Couldn't create context");
            return false;
        }
        else
            return true;
    }

    public GL createEGLSurface(SurfaceHolder holder)
    {
        GL gl = null;

        Log.w("EglHelper", "createSurface()  tid=" + Thread.currentThread().getId());

        // These three fields are set only by initEGL, so calling this first throws.
        if (mEGL == null)
        {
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

        // Unbinds and destroys any existing surface first, so repeated calls replace the previous
        // surface instead of leaving it allocated.
        if ((mEGLSurface != null) && (mEGLSurface != EGL10.EGL_NO_SURFACE))
        {
            mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_CONTEXT);
            mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
        }

        mEGLSurface = null;
        try
        {
            // An IllegalArgumentException is logged and then handled like a failed creation, so
            // the method returns null.
            mEGLSurface = mEGL.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, holder, null);
        }
        catch (IllegalArgumentException e)
        {
            Log.e(TAG, "eglCreateWindowSurface", e);
        }

        if ((mEGLSurface != null) && (mEGLSurface != EGL10.EGL_NO_SURFACE))
        {
            // Binding the context to the new surface must succeed; failure throws rather than
            // returning null.
            if (!mEGL.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface,mEGLContext))
            {
                throw new RuntimeException("eglMakeCurrent");
            }

            gl = mEGLContext.getGL();
        }
        else
        {
            // Only EGL_BAD_NATIVE_WINDOW gets its own log line; any failure yields a null result
            // the caller has to check.
            int error = mEGL.eglGetError();
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW)
            {
                Log.e("EglHelper","createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
            }
        }

        return gl;
    }

    public void swapBuffers()
    {
        int swapError = flipEGL();

        // EGL_CONTEXT_LOST means the context must be rebuilt, so it is reported separately; any
        // other failure goes to onSwapError with the raw EGL code.
        switch (swapError)
        {
        	case EGL10.EGL_SUCCESS:
        		break;
        	case EGL11.EGL_CONTEXT_LOST:
        		Log.d(TAG, "egl surface lost tid=" + mGlThread.getId());
        		mGlThread.onLostEGLContext();
        		break;
        	default:
        		mGlThread.onSwapError(swapError);
        		break;
        }
    }

    private int flipEGL()
    {
        // eglGetError is read only on failure, so the returned code belongs to this swap.
        boolean b = mEGL.eglSwapBuffers(mEGLDisplay, mEGLSurface);

        if (!b)
        {
            return mEGL.eglGetError();
        }
        return EGL10.EGL_SUCCESS;
    }

    public void purgeEGLBuffers()
    {
        // Unbinds everything, then rebinds the same surface and context on the calling thread, in
        // that order.
        mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_CONTEXT);
        mEGL.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface,mEGLContext);
    }

    public boolean verifyContext()
    {
        // The context counts as bad if none is current on this thread or EGL reports
        // EGL_CONTEXT_LOST; reading eglGetError also clears the pending error.
        EGLContext context = mEGL.eglGetCurrentContext();
        boolean isBad = (context == EGL10.EGL_NO_CONTEXT);
        if (!isBad && mEGL.eglGetError() == EGL11.EGL_CONTEXT_LOST) isBad = true;
        return !isBad;
    }

    public void destroySurface()
    {
        Log.d(TAG, "destroySurface()");
        // Guarded so repeat calls do nothing; unbinding first keeps the surface from being current
        // while it is destroyed.
        if ((mEGLSurface != null) && (mEGLSurface != EGL10.EGL_NO_SURFACE))
        {
            mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_CONTEXT);
            mEGL.eglDestroySurface(mEGLDisplay, mEGLSurface);
            mEGLSurface = null;
        }
    }

    public void destroyGLContext()
    {
        Log.d(TAG, "destroying GL context");
        // Destroys the context before terminating the display and clears all three fields, so
        // initEGL must run again before any other EGL call.
        if (mEGLContext != null)
        {
            mEGL.eglDestroyContext(mEGLDisplay, mEGLContext);
            mEGLContext = null;
        }
        if (mEGLDisplay != null)
        {
            mEGL.eglTerminate(mEGLDisplay);
            mEGLDisplay = null;
        }
        mEGL = null;
    }
    
    public void surfaceCreated(SurfaceHolder holder)
    {
        Log.d(TAG, "surfaceCreated(SurfaceHolder holder)");
        // The surface callbacks do no EGL work here; they only notify the GL thread.
        mGlThread.surfaceCreated();
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Surface will be destroyed when we return
        Log.d(TAG, "surfaceDestroyed(SurfaceHolder holder) isSurfaceValid = " + holder.getSurface().isValid());
        mGlThread.surfaceDestroyed();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Log.d(TAG, "surfaceChanged called format = " + format + " width = " + width + " height = " + height);
        mGlThread.surfaceChanged(width,height);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
    	// Any touch refreshes the keep-screen-on wake lock.
    	mActivity.setKeepScreenOnWakeLock();
    	
        // The pointer index is taken from the action's pointer bits and is 0 for plain down, up
        // and single-pointer moves; the masked action drops those bits.
        int pointer_count = event.getPointerCount();
        // get pointer index from the event object
        int pointer_index = (event.getAction() >> MotionEvent.ACTION_POINTER_ID_SHIFT) & 0xff;

        // get masked (not specific to a pointer) action
        int action = (event.getAction() & MotionEvent.ACTION_MASK);
        
        // A multi-touch move reports every pointer, since MOVE names no single changed pointer;
        // all other actions report only the indexed pointer.
        if(action == MotionEvent.ACTION_MOVE && pointer_count > 1)
        {
	        for(int i = 0; i < pointer_count; ++i)
	        {
	        	int pointer_id = event.getPointerId(i);
	        	// Pointer ids are shifted by one, so the first finger (id 0) is sent as 1.
	        	mActivity.mJNIRun.queueMotionEvent(action, event.getX(i), event.getY(i), event.getPressure(i),pointer_id + 1);
	        }
        }
        else
        {
	        int pointer_id = event.getPointerId(pointer_index);
	        mActivity.mJNIRun.queueMotionEvent(action, event.getX(pointer_index), event.getY(pointer_index), event.getPressure(pointer_index),pointer_id + 1);
        }

        // Every touch event is consumed.
        return true;
    }
}
