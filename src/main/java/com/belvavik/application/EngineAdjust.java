/*
 * Wraps the Adjust attribution SDK. The constructor reads the ADJUST_ID and SGNAppID application
 * metadata, attaches the app id and the activity's Android id as session callback parameters, then
 * starts the SDK. After that, events and pause/resume calls are forwarded one-to-one.
 */
package com.belvavik.application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

public class EngineAdjust
{
	private final static String TAG = "EngineAdjust";

    public EngineAdjust(EngineJNIActivity activity) throws Exception
    {
        String AdjustID = EngineUtils.getApplicationMetaDataString(activity, "ADJUST_ID");
        String AppID = EngineUtils.getApplicationMetaDataString(activity, "SGNAppID");
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        // One specific app id switches the config to the sandbox environment; every other id
        // reports to production.
        if(AppID.equals("1459"))
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        AdjustConfig config = new AdjustConfig(activity, AdjustID, environment);
        Adjust.addSessionCallbackParameter("application_cd", AppID);
        Adjust.addSessionCallbackParameter("jc_android_id", activity.getAndroidId());
        Adjust.onCreate(config);
    }
    
    public void TrackEvent(String title) 
    {
        AdjustEvent event = new AdjustEvent(title);
        Adjust.trackEvent(event);
    }
    
    public void onPause()
    {
    	Adjust.onPause();
    }
    
    public void onResume()
    {
    	Adjust.onResume();
    }
}
