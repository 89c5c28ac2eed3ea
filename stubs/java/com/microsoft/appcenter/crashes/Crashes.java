package com.microsoft.appcenter.crashes;

import com.microsoft.appcenter.crashes.model.ErrorReport;
import com.microsoft.appcenter.utils.async.AppCenterFuture;

/**
 * Stand-in for App Center's Crashes service (crash reporting, not rebuilt). Nothing is stored
 * between runs, so no earlier session has crashed; a test crash is thrown as the real one is.
 */
public final class Crashes
{
	private static CrashesListener sListener;

	private Crashes()
	{
	}

	public static void setListener(CrashesListener listener)
	{
		sListener = listener;
	}

	public static AppCenterFuture<Boolean> hasCrashedInLastSession()
	{
		return new AppCenterFuture<>(false);
	}

	public static AppCenterFuture<ErrorReport> getLastSessionCrashReport()
	{
		return new AppCenterFuture<>(null);
	}

	public static AppCenterFuture<Boolean> hasReceivedMemoryWarningInLastSession()
	{
		return new AppCenterFuture<>(false);
	}

	public static void generateTestCrash()
	{
		throw new RuntimeException("App Center test crash");
	}
}
