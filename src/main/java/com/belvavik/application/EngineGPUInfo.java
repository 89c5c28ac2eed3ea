/*
 * Detects which compressed texture formats the GPU supports and keeps the result in one lazily
 * created static instance. The GL_EXTENSIONS, GL_VENDOR and GL_RENDERER strings come either from a
 * live GL10 passed to onGLContextAvailable or, when getTextureFormats is called first, from a
 * temporary offscreen EGL context built in readOpenGLExtensions. detectFormats turns the extension
 * string into a bit mask of TEXTURE_FORMAT_* flags, and the string helpers map each flag to and
 * from a short name. Whichever entry point runs first fixes the data, and later calls never
 * rebuild it.
 */
package com.belvavik.application;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class EngineGPUInfo
{
	private static final String TAG = "EngineGPUInfo"; 
	
	/**
	 * Each flag is a distinct bit so several formats can be ORed into one mask, and NONE is the
	 * empty mask.
	 */
	public static final int TEXTURE_FORMAT_NONE		= (0);
	public static final int TEXTURE_FORMAT_PVRTC	= (1 << 0);
	public static final int TEXTURE_FORMAT_ETC1		= (1 << 1);
	public static final int TEXTURE_FORMAT_ATC		= (1 << 2);
	public static final int TEXTURE_FORMAT_S3TC		= (1 << 3);

	/**
	 * Shared instance that stays null until getTextureFormats or onGLContextAvailable creates it,
	 * which is what hasGPUInfo reports.
	 */
	private static EngineGPUInfo mGPUInfo;

	private String mExtensions;
	private int mTextureFormats;
	private String mVendor;
	private String mRenderer;

	public static int getTextureFormats()
	{
		if (mGPUInfo == null) {
			mGPUInfo = new EngineGPUInfo(null);
		}

		return mGPUInfo.mTextureFormats;
	}

	public static boolean hasGPUInfo()
	{
		return mGPUInfo != null;
	}

	private EngineGPUInfo(GL10 gl) 
	{
		// Without a context the strings are read through offscreen EGL. Any exception there is
		// printed and leaves the strings null, so detectFormats yields TEXTURE_FORMAT_NONE.
		if (gl == null) {
			try {
				readOpenGLExtensions();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			readGLStrings(gl);
		}

		detectFormats();
		logInfo();	
	}
	
	private void logInfo()
	{
		try {
			Log.i(TAG, "GL_VENDOR = " + mVendor);
			Log.i(TAG, "GL_RENDERER = " + mRenderer);
			Log.i(TAG, "GL_EXTENSIONS = " + mExtensions);
			Log.i(TAG, "Supported texture formats = " + textureFormatsToString(mTextureFormats));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean checkForTextureFormatSupport(int format)
	{
		return (mTextureFormats & format) != 0;
	}

	public static String textureFormatsToString(int formats) throws Exception
	{
		// Zero has no set bit, so it is handled on its own to give "none" rather than an empty
		// string.
		if (formats == TEXTURE_FORMAT_NONE) {
			return textureFormatToString(formats);
		}

		String result = "";

		// Bits are visited from lowest to highest, so 10 (ETC1 | S3TC) gives "etc1, dds".
		for (int i = 0; i < 32; ++i) {
			int format = 1 << i;
			if ((formats & format) != 0) {
				if (result.length() != 0) {
					result += ", ";
				}
				result += textureFormatToString(format);
			}
		}

		return result;
	}
	
	private boolean isExtensionSupported(String extension) 
	{
		// Uses a plain substring search in the extension string. A null string, as after a failed
		// EGL read, means nothing is supported.
		return mExtensions != null && mExtensions.indexOf(extension) >= 0;
	}

	private void detectFormats()
	{
		mTextureFormats = TEXTURE_FORMAT_NONE;
		
		if (isExtensionSupported("GL_OES_compressed_ETC1_RGB8_texture")) 
			mTextureFormats |= TEXTURE_FORMAT_ETC1;
		if (isExtensionSupported("GL_IMG_texture_compression_pvrtc"))  
			mTextureFormats |= TEXTURE_FORMAT_PVRTC;
		// S3TC and ATC each count as present under either of two extension names.
		if (isExtensionSupported("GL_EXT_texture_compression_s3tc") ||
			isExtensionSupported("GL_OES_texture_compression_S3TC")) 
			mTextureFormats |= TEXTURE_FORMAT_S3TC;
		if (isExtensionSupported("GL_AMD_compressed_ATC_texture") || 
			isExtensionSupported("GL_ATI_texture_compression_atitc")) 
			mTextureFormats |= TEXTURE_FORMAT_ATC;
	}

	public static String textureFormatToString(int format)
	{
		String result;

		switch (format) {
			case TEXTURE_FORMAT_NONE:
				result = "none";
				break;
			case TEXTURE_FORMAT_PVRTC:
				result = "pvr";
				break;
			case TEXTURE_FORMAT_ETC1:
				result = "etc1";
				break;
			case TEXTURE_FORMAT_ATC:
				result = "atc";
				break;
			case TEXTURE_FORMAT_S3TC:
				result = "dds";
				break;
			default:
				Log.e(TAG, "Unknown texture format '" + format + "'");
				result = null;
				break;
		}

		return result;		
	}

	/**
	 * Reverses textureFormatToString for single names, but an unknown name throws here instead of
	 * returning null.
	 */
	public static int textureFormatFromString(String format) throws Exception
	{
		int result;

		if ("pvr".equals(format)) {
			result = TEXTURE_FORMAT_PVRTC;
		} else if ("dds".equals(format)) {
			result = TEXTURE_FORMAT_S3TC;
		} else if ("etc1".equals(format)) {
			result = TEXTURE_FORMAT_ETC1;
		} else if ("atc".equals(format)) {
			result = TEXTURE_FORMAT_ATC;
		} else if ("none".equals(format)) {
			result = TEXTURE_FORMAT_NONE;
		} else {
			throw new Exception("Can't parse texture format '" + format + "'");
		}

		return result;		
	}
	
	public static void onGLContextAvailable(GL10 gl)
	{
		// A later context does not refresh data gathered earlier, whichever path gathered it.
		if (mGPUInfo == null) {
			mGPUInfo = new EngineGPUInfo(gl);
		}
	}

	private void readGLStrings(GL10 gl)
	{
		mExtensions = gl.glGetString(GL10.GL_EXTENSIONS);
		mVendor = gl.glGetString(GL10.GL_VENDOR);
		mRenderer = gl.glGetString(GL10.GL_RENDERER);		
	}	

	private void readOpenGLExtensions() 
	{
		EGL10 egl = (EGL10) EGLContext.getEGL();
		EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		int[] version = new int[2];
		egl.eglInitialize(eglDisplay, version);

		int[] configsCount = new int[1];
		// An attribute list holding only the terminator puts no limits on the chosen config, and
		// the same list is reused for the pbuffer.
		int configSpec[] = new int[] { 
				EGL10.EGL_NONE
		};

		EGLConfig[] eglConfig = new EGLConfig[1];
		// Each failure path releases what was created before it, in reverse order, and terminates
		// the display.
		if (!egl.eglChooseConfig(eglDisplay, configSpec, eglConfig, 1, configsCount)) {
			Log.e(TAG, "eglChooseConfig failed");
			egl.eglTerminate(eglDisplay);
			return;
		}

		EGLConfig config = eglConfig[0];

		EGLContext context = egl.eglCreateContext(eglDisplay, config, EGL10.EGL_NO_CONTEXT, null);
		if (context == EGL10.EGL_NO_CONTEXT) {
			Log.e(TAG, "eglCreateContext failed");
			egl.eglTerminate(eglDisplay);
			return;
		}

		EGLSurface surface = egl.eglCreatePbufferSurface(eglDisplay, config, configSpec);
		if (surface == null ||  surface == EGL10.EGL_NO_SURFACE) {
			Log.e(TAG, "eglCreatePbufferSurface failed");
			egl.eglDestroyContext(eglDisplay, context);
			egl.eglTerminate(eglDisplay);
			return;
		}

		if (!egl.eglMakeCurrent(eglDisplay, surface, surface, context)) {
			Log.e(TAG, "eglMakeCurrent failed");
		} else {
			GL10 gl = (GL10) context.getGL(); 
			readGLStrings(gl);

			// Unbinds the context before the surface and context are destroyed below.
			egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);	
		}

		egl.eglDestroySurface(eglDisplay, surface);
		egl.eglDestroyContext(eglDisplay, context);
		egl.eglTerminate(eglDisplay);
	}
}
