package com.lantatra.geniesandgems.application;

import com.lantatra.geniesandgems.host.Host;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The log lines of one tag, as the engine stand-in and the SDK stand-ins write them, and a wait for
 * one of them.
 */
public final class AdsLogs
{
	private AdsLogs()
	{
	}

	public static List<String> of(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	public static void waitFor(String tag, String line)
	{
		try
		{
			Host.waitFor(() -> of(tag).contains(line));
		}
		catch (AssertionError e)
		{
			throw new AssertionError("no \"" + line + "\" in " + of(tag), e);
		}
	}
}
