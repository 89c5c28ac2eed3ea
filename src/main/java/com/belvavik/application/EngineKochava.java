/*
 * Builds a Kochava tracker from manifest metadata on construction and keeps it in a static field,
 * which TrackEvent uses to send key/value events.
 */
package com.belvavik.application;

import android.util.Log;

import com.kochava.android.tracker.Feature;

import java.util.HashMap;

public class EngineKochava {

	private EngineJNIActivity mActivity;
	private static final String TAG = "EngineKochava";
	protected static Feature kTracker;
	
	public EngineKochava(EngineJNIActivity act) throws Exception
	{
		mActivity = act;
		Integer logLevel = 2; 
		if(EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(mActivity, "LOG_LEVEL_DEFINE") != null){
			String LOG_LEVEL_DEFINE = EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(mActivity,"LOG_LEVEL_DEFINE");
			Log.d(TAG,"found manifest entry for log level define ");
			Log.d(TAG,LOG_LEVEL_DEFINE);
			// The metadata value must parse as an integer, or parseInt throws and construction
			// fails.
			logLevel = Integer.parseInt(LOG_LEVEL_DEFINE);
		}else{
			Log.w(TAG,"did not find manifest entry for LOG_LEVEL_DEFINE using default of 2 for info");
		}
		
		// A level of 1 or less turns on the library's debug and error logging; the default of 2
		// leaves it off.
		if(logLevel <= 1){
			Feature.enableDebug(true);
			Feature.setErrorDebug(true);
		}
		
        String KochavaID = EngineUtils.getApplicationMetaDataString(mActivity, "KOCHAVA_ID");
        
        HashMap<String, Object> datamap = new HashMap<String, Object>();
        datamap.put("kochava_app_id", KochavaID);
        // kTracker is static, so each new construction replaces the tracker that every instance
        // uses.
        kTracker = new Feature(act, datamap);
	
	}
	
	   public void TrackEvent(String keyTitle, String value)
	    {
	    	kTracker.event(keyTitle, value);
	    }

}
