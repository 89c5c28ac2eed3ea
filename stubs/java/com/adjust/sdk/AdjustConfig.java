package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for Adjust's AdjustConfig: the app token, environment and app secret of a session.
 */
public class AdjustConfig
{
	public static final String ENVIRONMENT_SANDBOX = "sandbox";
	public static final String ENVIRONMENT_PRODUCTION = "production";

	private final String mAppToken;
	private final String mEnvironment;
	private long[] mAppSecret;

	/**
	 * Ignores the context, which Adjust's config keeps for its SDK.
	 */
	public AdjustConfig(Context context, String appToken, String environment)
	{
		mAppToken = appToken;
		mEnvironment = environment;
	}

	public void setAppSecret(long secretId, long info1, long info2, long info3, long info4)
	{
		mAppSecret = new long[] {secretId, info1, info2, info3, info4};
	}

	public String getAppToken()
	{
		return mAppToken;
	}

	public String getEnvironment()
	{
		return mEnvironment;
	}
}
