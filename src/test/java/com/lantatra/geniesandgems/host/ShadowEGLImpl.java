package com.lantatra.geniesandgems.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * The host's part: the device's EGL, which Robolectric does not have. One display with two
 * configurations (8888 and 565, both with depth 16 and stencil 8), contexts whose GL answers the
 * GPU queries, and window surfaces whose buffer swap waits for the next 60 Hz frame.
 */
@Implements(className = "com.google.android.gles_jni.EGLImpl", isInAndroidSdk = false)
public class ShadowEGLImpl
{
	public static final String GL_VENDOR = "Host";
	public static final String GL_RENDERER = "Robolectric stand-in GPU";
	public static final String GL_EXTENSIONS = "GL_OES_compressed_ETC1_RGB8_texture GL_OES_rgb8_rgba8 GL_OES_depth24";

	private static final EGLDisplay DISPLAY = new EGLDisplay() {};
	private static final Map<EGLConfig, int[]> CONFIGS = new HashMap<>();
	private static final EGLConfig[] CONFIG_LIST = {new EGLConfig() {}, new EGLConfig() {}};

	static
	{
		CONFIGS.put(CONFIG_LIST[0], new int[] {8, 8, 8, 0, 16, 8});
		CONFIGS.put(CONFIG_LIST[1], new int[] {5, 6, 5, 0, 16, 8});
	}

	private static final int[] ATTRIBUTES = {EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE,
			EGL10.EGL_ALPHA_SIZE, EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE};

	/** A GL whose queries answer as this GPU does; every other call does nothing. */
	public static GL10 gl()
	{
		return (GL10) Proxy.newProxyInstance(ShadowEGLImpl.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("glGetString"))
			{
				switch ((Integer) args[0])
				{
					case GL10.GL_VENDOR: return GL_VENDOR;
					case GL10.GL_RENDERER: return GL_RENDERER;
					case GL10.GL_EXTENSIONS: return GL_EXTENSIONS;
					case GL10.GL_VERSION: return "OpenGL ES 2.0";
					default: return null;
				}
			}
			if (method.getName().equals("toString"))
				return "stand-in GL";
			Class<?> type = method.getReturnType();
			if (type == boolean.class)
				return false;
			if (type == int.class)
				return 0;
			return null;
		});
	}

	@Implementation
	protected static void __staticInitializer__()
	{
	}

	@Implementation
	protected EGLDisplay eglGetDisplay(Object nativeDisplay)
	{
		return DISPLAY;
	}

	@Implementation
	protected boolean eglInitialize(EGLDisplay display, int[] majorMinor)
	{
		if (majorMinor != null)
		{
			majorMinor[0] = 1;
			majorMinor[1] = 4;
		}
		return display == DISPLAY;
	}

	@Implementation
	protected boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig)
	{
		int count = 0;
		for (EGLConfig config : CONFIG_LIST)
		{
			if (!matches(config, attribList))
				continue;
			if (configs != null && count < configSize)
				configs[count] = config;
			count++;
		}
		if (numConfig != null)
			numConfig[0] = configs != null ? Math.min(count, configSize) : count;
		return true;
	}

	private static boolean matches(EGLConfig config, int[] attribList)
	{
		for (int i = 0; attribList != null && i + 1 < attribList.length && attribList[i] != EGL10.EGL_NONE; i += 2)
		{
			for (int a = 0; a < ATTRIBUTES.length; a++)
			{
				if (ATTRIBUTES[a] == attribList[i] && CONFIGS.get(config)[a] < attribList[i + 1])
					return false;
			}
		}
		return true;
	}

	@Implementation
	protected boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value)
	{
		for (int a = 0; a < ATTRIBUTES.length; a++)
		{
			if (ATTRIBUTES[a] == attribute)
			{
				value[0] = CONFIGS.get(config)[a];
				return true;
			}
		}
		return false;
	}

	@Implementation
	protected EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList)
	{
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

	@Implementation
	protected EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList)
	{
		return new EGLSurface() {};
	}

	@Implementation
	protected EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList)
	{
		return new EGLSurface() {};
	}

	@Implementation
	protected boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context)
	{
		return true;
	}

	@Implementation
	protected boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface)
	{
		try
		{
			Thread.sleep(16);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return true;
	}

	@Implementation
	protected boolean eglDestroySurface(EGLDisplay display, EGLSurface surface)
	{
		return true;
	}

	@Implementation
	protected boolean eglDestroyContext(EGLDisplay display, EGLContext context)
	{
		return true;
	}

	@Implementation
	protected boolean eglTerminate(EGLDisplay display)
	{
		return true;
	}

	@Implementation
	protected int eglGetError()
	{
		return EGL10.EGL_SUCCESS;
	}
}
