package com.helpshift;

import android.app.Application;
import android.util.Log;

import com.helpshift.support.Support;

/**
 * Stand-in for Helpshift's Core (a support service, not rebuilt): it keeps the installed keys.
 */
public final class Core
{
	private static Support sProvider;

	private Core()
	{
	}

	public static void init(Support provider)
	{
		sProvider = provider;
	}

	public static void install(Application application, String apiKey, String domain, String appId, InstallConfig config)
	{
		if (sProvider == null)
			throw new IllegalStateException("Core.init was not called");
		Log.i("Helpshift", "install " + appId + " on " + domain);
	}
}
