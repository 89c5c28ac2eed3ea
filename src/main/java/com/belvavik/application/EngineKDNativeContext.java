/*
 * Loads an optional external class by reflection and drives its start and stop methods, so the app
 * runs whether or not that class is packaged. The constructor looks up the class and resolves a
 * constructor that takes a Context, plus no-argument start and stop methods. It then instantiates
 * the class with the activity. If any step fails, mKDNativeContext stays null; isValid then
 * reports false, and start and stop do nothing.
 */
package com.belvavik.application;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class EngineKDNativeContext
{
	private Object mKDNativeContext;
	private Class<?> mKDNativeContextClass;
	private Method mStartMethod;
	private Method mStopMethod;

	public EngineKDNativeContext(EngineJNIActivity activity)
	{
		try
		{
			mKDNativeContextClass = Class.forName("com.g5e.KDNativeContext");
		}
		catch (ClassNotFoundException e)
		{
			Log.i("engine", "KDNativeContext class not found");
			return;
		}

		Log.i("engine", "KDNativeContext class found");

		try
		{
			// only support Context as parameters
			Constructor<?> c = mKDNativeContextClass.getConstructor(Context.class);
			mStartMethod = mKDNativeContextClass.getMethod("start");
			mStopMethod = mKDNativeContextClass.getMethod("stop");

			mKDNativeContext = c.newInstance(activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean isValid()
	{
		return mKDNativeContext != null;
	}

	public void start()
	{
		if (mKDNativeContext != null)
		{
			try
			{
				// The native library is loaded before start is invoked, on every call. Any failure
				// in loading or invoking is only printed.
				System.loadLibrary("xpromo");
				mStartMethod.invoke(mKDNativeContext);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void stop()
	{
		if (mKDNativeContext != null)
		{
			try
			{
				mStopMethod.invoke(mKDNativeContext);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
