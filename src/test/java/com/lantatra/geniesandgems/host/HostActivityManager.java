package com.lantatra.geniesandgems.host;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The host's part: the memory that the system reports for a process, which Robolectric keeps no
 * record of. This process's heap in use stands for it.
 */
@Implements(ActivityManager.class)
public class HostActivityManager extends ShadowActivityManager
{
	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids)
	{
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		for (int i = 0; i < pids.length; i++)
		{
			infos[i] = new Debug.MemoryInfo();
			infos[i].dalvikPss = (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024);
		}
		return infos;
	}
}
