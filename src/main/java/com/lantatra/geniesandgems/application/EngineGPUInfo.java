/*
 * A process-wide singleton that records the GL vendor, renderer and extension strings, and derives
 * a bitmask of supported compressed texture formats from them. onGLContextAvailable builds it
 * once, either from the GL passed in or, when that is null, from a temporary EGL context on a
 * pbuffer. hasGPUInfo reports whether this has happened. Format flags combine with bitwise OR.
 */
package com.lantatra.geniesandgems.application;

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
	 * Each format is a distinct power of two so that flags can be combined; for example, ETC1
	 * together with ATC gives 6.
	 */
	private static final int TEXTURE_FORMAT_NONE = 0;
	private static final int TEXTURE_FORMAT_PVRTC = 1;
	private static final int TEXTURE_FORMAT_ETC1 = 2;
	private static final int TEXTURE_FORMAT_ATC = 4;
	private static final int TEXTURE_FORMAT_S3TC = 8;

	private static EngineGPUInfo mGPUInfo = null;

	private String mExtensions;
	private String mVendor;
	private String mRenderer;
	private int mTextureFormats;

	private EngineGPUInfo(GL10 gl)
	{
		if(gl == null)
		{
			try
			{
				readOpenGLExtensions();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			readGLStrings(gl);
		}

		detectFormats();

		logInfo();
	}

	public static boolean hasGPUInfo()
	{
		return (mGPUInfo != null);
	}

	private void logInfo()
	{
		try
		{
			Log.i(TAG, "GL_VENDOR = " + mVendor);
			Log.i(TAG, "GL_RENDERER = " + mRenderer);
			Log.i(TAG, "GL_EXTENSIONS = " + mExtensions);
			Log.i(TAG, "Supported texture formats = " + textureFormatsToString(mTextureFormats));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Walks all 32 bits from low to high and joins the name of each set bit. For example, 6 gives
	 * "etc1, atc", and 0 gives "none".
	 */
	public static String textureFormatsToString(int formats) throws Exception
	{
		if(formats == TEXTURE_FORMAT_NONE)
		{
			//Fall back to None
			return textureFormatToString(formats);
		}

		String ret = "";

		//Check bitfields
		for(int i = 0; i < 32; i++)
		{
			int bit = (1 << i);

			if((formats & bit) != TEXTURE_FORMAT_NONE)
			{
				//Separator
				if(ret.length() != 0) ret += ", ";

				//Append string format
				ret += textureFormatToString(bit);
			}
		}

		return ret;
	}

	/**
	 * A plain substring search over the extension string. It returns false when the strings were
	 * never read.
	 */
	private boolean isExtensionSupported(String token)
	{
		if(mExtensions == null)
		{
			return false;
		}
		
		int index = mExtensions.indexOf(token);
		
		return (index >= 0);
	}

	private void detectFormats()
	{
		// Starts at NONE, so detection that could not read any extensions leaves the mask at 0.
		mTextureFormats = TEXTURE_FORMAT_NONE;

		if(isExtensionSupported("GL_OES_compressed_ETC1_RGB8_texture"))
		{
			mTextureFormats |= TEXTURE_FORMAT_ETC1;
		}

		if(isExtensionSupported("GL_IMG_texture_compression_pvrtc"))
		{
			mTextureFormats |= TEXTURE_FORMAT_PVRTC;
		}

		// S3TC and ATC are each accepted under either of two extension names.
		if(isExtensionSupported("GL_EXT_texture_compression_s3tc") ||
		   isExtensionSupported("GL_OES_texture_compression_S3TC"))
		{
			mTextureFormats |= TEXTURE_FORMAT_S3TC;
		}

		if(isExtensionSupported("GL_AMD_compressed_ATC_texture") ||
		   isExtensionSupported("GL_ATI_texture_compression_atitc"))
		{
			mTextureFormats |= TEXTURE_FORMAT_ATC;
		}
	}

	public static String textureFormatToString(int format)
	{
		String ret = null;
		
		switch (format)
		{
		case TEXTURE_FORMAT_ETC1:
			ret = "etc1";
			break;
		case TEXTURE_FORMAT_PVRTC:
			ret = "pvr";
			break;
		case TEXTURE_FORMAT_S3TC:
			ret = "dds";
			break;
		case TEXTURE_FORMAT_ATC:
			ret = "atc";
			break;
		case TEXTURE_FORMAT_NONE:
			ret = "none";
			break;

		default:
			Log.e(TAG, "Unknown texture format '" + format + "'");
		}

		return ret;
	}

	public static void onGLContextAvailable(GL10 gl)
	{
		// Only the first call builds the info; later calls are ignored even when they pass a
		// different GL.
		if(mGPUInfo == null)
		{
			mGPUInfo = new EngineGPUInfo(gl);
		}
	}

	private void readGLStrings(GL10 gl)
	{
		mExtensions = gl.glGetString(GL10.GL_EXTENSIONS);
		mVendor = gl.glGetString(GL10.GL_VENDOR);
		mRenderer = gl.glGetString(GL10.GL_RENDERER);
	}

	/**
	 * Creates a context solely to read the GL strings, then releases everything in reverse order:
	 * unbind, destroy surface, destroy context, terminate. On any failure the strings stay null.
	 */
	private void readOpenGLExtensions()
	{
		//Init EGL
		//
		EGL10 _egl;

		_egl = (EGL10) EGLContext.getEGL();
		EGLDisplay eglDisplay = _egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		int[] version = new int[2];
		_egl.eglInitialize(eglDisplay, version);

		//Choose config
		//
		int[] num_config = new int[1];
		// The empty attribute list accepts any config, and only the first result is kept. The same
		// list is reused for the pbuffer, giving it default attributes.
		int configAttributes[] = {
				EGL10.EGL_NONE};
		EGLConfig configs[] = new EGLConfig[1];
		if(_egl.eglChooseConfig(eglDisplay, configAttributes, configs, 1, num_config) == false)
		{
			Log.e(TAG, "eglChooseConfig failed");

			_egl.eglTerminate(eglDisplay);

			return;
		}
		
		EGLConfig eglConfig = configs[0];

		//Create EGL context
		//
		EGLContext eglContext;
		eglContext = _egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null);
		if(eglContext == EGL10.EGL_NO_CONTEXT)
		{
			Log.e(TAG, "eglCreateContext failed");
		}
		else
		{
			//Create a temporal surface for the context
			//
			EGLSurface surface = _egl.eglCreatePbufferSurface(eglDisplay, eglConfig, configAttributes);
			if(surface == null || surface == EGL10.EGL_NO_SURFACE)
			{
				Log.e(TAG, "eglCreatePbufferSurface failed");
			}
			else
			{
				//Make the context current
				//
				if (_egl.eglMakeCurrent(eglDisplay, surface, surface, eglContext) == false)
				{
					Log.e(TAG, "eglMakeCurrent failed");
				}
				else
				{
					//Read GL info
					GL10 gl = (GL10) eglContext.getGL(); 
					readGLStrings(gl);
					
					//Make the context uncurrent
					_egl.eglMakeCurrent(eglDisplay,
							EGL10.EGL_NO_SURFACE,
							EGL10.EGL_NO_SURFACE,
							EGL10.EGL_NO_CONTEXT);
				}

				//Release the temporal surface
				_egl.eglDestroySurface(eglDisplay, surface);
			}

			//Release EGL context
			_egl.eglDestroyContext(eglDisplay, eglContext);
		}

		_egl.eglTerminate(eglDisplay);
	}
}
