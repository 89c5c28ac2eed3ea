/*
 * Answers EGL10 calls from fixed static data. eglChooseConfig filters two Config records by the
 * minimum sizes asked for, and eglGetConfigAttrib reads a size back by its position in ATTRIBUTES.
 * Each context from eglCreateContext gets its own proxy GL from gl(), and eglSwapBuffers sleeps a
 * fixed 16 ms. Most other calls report success without doing anything, and the current-context and
 * current-surface queries report none.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * The host's part: stands in, on the test class path, for the device's EGL, which Robolectric does
 * not have (EGLContext.getEGL() makes one of these). One display with two configurations (8888
 * without alpha and 565, both with depth 16 and stencil 8), contexts whose GL answers the GPU
 * queries, and window surfaces whose buffer swap waits for the next 60 Hz frame.
 */
public class EGLImpl implements EGL10
{
	/**
	 * glGetString returns these three strings, and eglQueryString returns GL_VENDOR for
	 * EGL_VENDOR; they are public so that tests can compare against them.
	 */
	public static final String GL_VENDOR = "Host";
	public static final String GL_RENDERER = "Robolectric stand-in GPU";
	public static final String GL_EXTENSIONS = "GL_OES_compressed_ETC1_RGB8_texture GL_OES_rgb8_rgba8 GL_OES_depth24";

	/**
	 * Index a here names the attribute held at index a of every Config's values.
	 */
	private static final int[] ATTRIBUTES = {EGL_RED_SIZE, EGL_GREEN_SIZE, EGL_BLUE_SIZE, EGL_ALPHA_SIZE, EGL_DEPTH_SIZE, EGL_STENCIL_SIZE};

	private static final class Config extends EGLConfig
	{
		final int[] values;

		Config(int... values)
		{
			this.values = values;
		}
	}

	/**
	 * The 8888 configuration comes first and the 565 one second; eglChooseConfig returns matches
	 * in this order.
	 */
	private static final Config[] CONFIGS = {new Config(8, 8, 8, 0, 16, 8), new Config(5, 6, 5, 0, 16, 8)};
	/**
	 * eglGetDisplay and eglGetCurrentDisplay always return this same object.
	 */
	private static final EGLDisplay DISPLAY = new EGLDisplay() {};

	/** A GL whose queries answer as this GPU does; every other call does nothing. */
	public static GL10 gl()
	{
		// The proxy answers by method name alone, so a call to any GL method it does not name
		// falls through to the default case.
		return (GL10) Proxy.newProxyInstance(EGLImpl.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			switch (method.getName())
			{
				case "glGetString":
					switch ((Integer) args[0])
					{
						case GL10.GL_VENDOR: return GL_VENDOR;
						case GL10.GL_RENDERER: return GL_RENDERER;
						case GL10.GL_EXTENSIONS: return GL_EXTENSIONS;
						case GL10.GL_VERSION: return "OpenGL ES 2.0";
						default: return null;
					}
				// The Object methods are answered here, so the proxy can be printed, hashed and
				// compared by identity without reaching the default case.
				case "toString":
					return "stand-in GL";
				case "hashCode":
					return System.identityHashCode(proxy);
				case "equals":
					return proxy == args[0];
				default:
					Class<?> type = method.getReturnType();
					// Methods returning boolean get false and methods returning int get 0; for
					// void methods the null is ignored.
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
			}
		});
	}

	private static boolean matches(Config config, int[] attribList)
	{
		// Reads attribList as key/value pairs until EGL_NONE or the end of the array, and a null
		// list matches every config. Each value is a minimum: {EGL_RED_SIZE, 8, EGL_NONE} keeps
		// only the 8888 config, since 5 < 8. {EGL_ALPHA_SIZE, 1, EGL_NONE} rejects both configs,
		// since alpha is 0. Keys not in ATTRIBUTES are ignored.
		for (int i = 0; attribList != null && i + 1 < attribList.length && attribList[i] != EGL_NONE; i += 2)
		{
			for (int a = 0; a < ATTRIBUTES.length; a++)
			{
				if (ATTRIBUTES[a] == attribList[i] && config.values[a] < attribList[i + 1])
					return false;
			}
		}
		return true;
	}

	@Override
	public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig)
	{
		int count = 0;
		for (Config config : CONFIGS)
		{
			if (!matches(config, attribList))
				continue;
			// Every match is counted, but at most configSize of them are written. For red 5 with
			// configSize 1, both configs match and count reaches 2, yet only 8888 is stored and
			// numConfig is 1. With configs null, numConfig reports the full count.
			if (configs != null && count < configSize)
				configs[count] = config;
			count++;
		}
		numConfig[0] = configs != null ? Math.min(count, configSize) : count;
		return true;
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value)
	{
		// An attribute not found in ATTRIBUTES returns false and leaves value untouched.
		for (int a = 0; a < ATTRIBUTES.length; a++)
		{
			if (ATTRIBUTES[a] == attribute)
			{
				value[0] = ((Config) config).values[a];
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig)
	{
		// A null attribute list matches both configs, so this reports all of them.
		return eglChooseConfig(display, null, configs, configSize, numConfig);
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList)
	{
		// The GL is made once per context, so every getGL call on that context returns the same
		// proxy.
		final GL gl = gl();
		return new EGLContext()
		{
			@Override
			public GL getGL()
			{
				return gl;
			}
		};
	}

	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList)
	{
		return new EGLSurface() {};
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList)
	{
		return new EGLSurface() {};
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList)
	{
		return new EGLSurface() {};
	}

	@Override
	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface)
	{
		try
		{
			// A fixed 16 ms sleep, close to one 60 Hz frame of about 16.7 ms; it is not aligned to
			// any clock.
			Thread.sleep(16);
		}
		catch (InterruptedException e)
		{
			// Sets the interrupt flag again, so the calling thread can still see the interruption;
			// the swap is still reported as a success.
			Thread.currentThread().interrupt();
		}
		return true;
	}

	@Override
	public EGLDisplay eglGetDisplay(Object nativeDisplay)
	{
		return DISPLAY;
	}

	@Override
	public boolean eglInitialize(EGLDisplay display, int[] majorMinor)
	{
		// Reports EGL 1.4 when the caller passes an array for the version.
		if (majorMinor != null)
		{
			majorMinor[0] = 1;
			majorMinor[1] = 4;
		}
		return true;
	}

	@Override
	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context)
	{
		return true;
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay display, EGLContext context)
	{
		return true;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface)
	{
		return true;
	}

	@Override
	public boolean eglTerminate(EGLDisplay display)
	{
		return true;
	}

	@Override
	public int eglGetError()
	{
		return EGL_SUCCESS;
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap)
	{
		return true;
	}

	@Override
	public EGLContext eglGetCurrentContext()
	{
		// Nothing is tracked by eglMakeCurrent, so this always reports no context, and
		// eglGetCurrentSurface likewise always reports no surface.
		return EGL_NO_CONTEXT;
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay()
	{
		return DISPLAY;
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readdraw)
	{
		return EGL_NO_SURFACE;
	}

	@Override
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value)
	{
		// Reports failure and leaves value unset for every attribute; eglQuerySurface does the
		// same.
		return false;
	}

	@Override
	public String eglQueryString(EGLDisplay display, int name)
	{
		// Every other name, EGL_VERSION and EGL_EXTENSIONS included, gets "1.4".
		return name == EGL_VENDOR ? GL_VENDOR : "1.4";
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value)
	{
		return false;
	}

	@Override
	public boolean eglReleaseThread()
	{
		return true;
	}

	@Override
	public boolean eglWaitGL()
	{
		return true;
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget)
	{
		return true;
	}
}
