package com.microsoft.appcenter.analytics;

/**
 * Stand-in for App Center's Analytics service, which the app only names when it starts App Center.
 */
public final class Analytics
{
	private Analytics()
	{
	}
}
