package com.microsoft.appcenter.utils.async;

/**
 * Stand-in for App Center's AppCenterFuture: a value that is already known.
 */
public class AppCenterFuture<T>
{
	private final T mValue;

	public AppCenterFuture(T value)
	{
		mValue = value;
	}

	public T get()
	{
		return mValue;
	}
}
