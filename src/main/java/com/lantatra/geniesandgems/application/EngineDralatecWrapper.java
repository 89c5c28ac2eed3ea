package com.lantatra.geniesandgems.application;

import android.util.Log;

import com.dralatec.traceback.DralatecTraceback;

/**
 * Starts the ad-tracing SDK for the engine with the app's key and the player's id.
 */
public class EngineDralatecWrapper
{
	private static final String TAG = "EngineDralatecWrapper";

	public EngineDralatecWrapper(EngineJNIActivity activity, String appKey, String userId)
	{
		Log.d(TAG, "initDRALATEC userId=" + userId);
		DralatecTraceback.getInstance().initialize(activity, appKey, userId);
	}
}
