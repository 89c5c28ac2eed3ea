/*
 * Bridges native engine code to AppLovin rewarded video ads. Native code calls Init with an opaque
 * handle, then preloads, checks readiness, plays or stops videos. SDK listener callbacks go
 * through private helpers that post a Runnable to the activity's GL thread. There, a static native
 * method of the same name receives the stored handle. Init must run first, because it creates the
 * interstitial that every other method uses.
 */
package com.belvavik.application;

import android.content.Context;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.belvavik.annotation.UsedByNativeCode;

import java.util.Map;

@UsedByNativeCode
public class EngineAppLovin 
{
	private final static String TAG = "EngineAppLovin";
	
	/**
	 * Opaque value from native Init, passed back unchanged on every native callback; it stays 0
	 * until Init runs.
	 */
	private long m_handle;
	private EngineJNIActivity m_activity;
	private AppLovinSdk m_sdk;
	
	private AppLovinIncentivizedInterstitial incentivizedInterstitial;
	 
	public EngineAppLovin(EngineJNIActivity activity) 
	{
		m_activity = activity;
	}
    
    @UsedByNativeCode
	public void Init(long handle)
    {
    	Log.d(TAG, "Initializing SDK!");
    	Context context_app = m_activity.getApplicationContext();
    	m_sdk = AppLovinSdk.getInstance(context_app);
		AppLovinSdk.initializeSdk(context_app);
		
		m_handle = handle;
		
		// Created once per Init; VideoPreload, IsVideoReady, VideoPlay and VideoStop all
		// dereference it, so they require Init first.
		incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(m_activity.getApplicationContext());
    }
    
    
    @UsedByNativeCode
    public void VideoPreload()
    { 
    	incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd appLovinAd) 
			{
				// Success reports code 0; on failure the SDK error code is forwarded as is.
				OnAdLoadCompleted(true,0);
			}
			@Override
			public void failedToReceiveAd(int errorCode)
			{
				OnAdLoadCompleted(false,errorCode);
			}
		});
    	
    }
    
    @UsedByNativeCode
    public boolean IsVideoReady()
    {
    	return incentivizedInterstitial.isAdReadyToDisplay();
    }
    
    @UsedByNativeCode
    public void VideoPlay(String video_zone)
    {
    	// Only a verified reward reports true; over-quota, rejected and failed validation all
    	// report false, and a declined view sends no callback.
    	AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
			@Override
			public void userRewardVerified(AppLovinAd appLovinAd, Map map)
			{
				OnRewardValidated(true);
			}
	
			@Override
			public void userOverQuota(AppLovinAd appLovinAd, Map map)
			{
				OnRewardValidated(false);
			}
	
			@Override
			public void userRewardRejected(AppLovinAd appLovinAd, Map map)
			{
				OnRewardValidated(false);
			}
	
			@Override
			public void validationRequestFailed(AppLovinAd appLovinAd, int responseCode)
			{
				OnRewardValidated(false);
			}
	
			@Override
			public void userDeclinedToViewAd(AppLovinAd appLovinAd)
			{
			}
		};
		
		AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener()
		{
			@Override
			public void videoPlaybackBegan(AppLovinAd appLovinAd)
			{
				OnVideoBegin();
			}
	
			@Override
			public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched)
			{
				// Argument order differs from the SDK: fullyWatched goes first as the status, then
				// the fraction viewed.
				OnVideoEnd(fullyWatched,percentViewed);
			}
		};
		
		AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener()
		{
			@Override
			public void adDisplayed(AppLovinAd appLovinAd)
			{
			}
	
			// Of the display events, only dismissal is forwarded; adDisplayed and clicks are
			// ignored.
			@Override
			public void adHidden(AppLovinAd appLovinAd)
			{
				OnAdClosed();
			}
		};
		
		AppLovinAdClickListener adClickListener = new AppLovinAdClickListener()
		{
			@Override
			public void adClicked(AppLovinAd appLovinAd)
			{
				
			}
		};
		
		// video_zone is passed as the placement for this show call; the listeners above report
		// back asynchronously.
		incentivizedInterstitial.show(m_activity,video_zone,adRewardListener, adVideoPlaybackListener, adDisplayListener, adClickListener);
    }


	@UsedByNativeCode
    public void VideoStop()
    {
    	incentivizedInterstitial.dismiss();
    }
	
    
    private void OnAdLoadCompleted(final boolean status, final int code)
	{
		// Hops to the GL thread so native code is called there rather than on the SDK's callback
		// thread; the final parameters are captured by the Runnable.
		m_activity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				OnAdLoadCompleted(m_handle, status,code);
			}
		});
	}
    
    private void OnRewardValidated(final boolean status)
	{
		m_activity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				OnRewardValidated(m_handle, status);
			}
		});
	}
    
    private void OnVideoBegin()
	{
		m_activity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				OnVideoBegin(m_handle);
			}
		});
	}
    
    private void OnVideoEnd(final boolean status, final double percent)
	{
		m_activity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				OnVideoEnd(m_handle, status, percent);
			}
		});
	}
    
    private void OnAdClosed()
	{
		m_activity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				OnAdClosed(m_handle);
			}
		});
	}
    
	/**
	 * These are static and take the handle first, so overload resolution inside each Runnable
	 * picks these native entry points over the private helpers.
	 */
	private static native void OnAdLoadCompleted(long mHandle, boolean status, int code);
	private static native void OnRewardValidated(long mHandle, boolean status);
	private static native void OnVideoBegin(long mHandle);
	private static native void OnVideoEnd(long mHandle, boolean status, double percent);
	private static native void OnAdClosed(long mHandle);
}
