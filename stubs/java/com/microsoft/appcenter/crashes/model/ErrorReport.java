package com.microsoft.appcenter.crashes.model;

import java.util.Date;

/**
 * Stand-in for App Center's ErrorReport: one crash.
 */
public class ErrorReport
{
	private String mId;
	private String mThreadName;
	private Date mAppErrorTime;
	private String mStackTrace;

	/**
	 * Unlike App Center's report, this stub keeps no app start time or device.
	 */
	public ErrorReport(String id, String threadName, Date appErrorTime, String stackTrace)
	{
		mId = id;
		mThreadName = threadName;
		mAppErrorTime = appErrorTime;
		mStackTrace = stackTrace;
	}

	public String getId()
	{
		return mId;
	}

	public String getThreadName()
	{
		return mThreadName;
	}

	public Date getAppErrorTime()
	{
		return mAppErrorTime;
	}

	public String getStackTrace()
	{
		return mStackTrace;
	}
}
