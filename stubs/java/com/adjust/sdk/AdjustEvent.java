package com.adjust.sdk;

/**
 * Stand-in for Adjust's AdjustEvent: an event token to track.
 */
public class AdjustEvent
{
	private final String mEventToken;

	public AdjustEvent(String eventToken)
	{
		mEventToken = eventToken;
	}

	public String getEventToken()
	{
		return mEventToken;
	}
}
