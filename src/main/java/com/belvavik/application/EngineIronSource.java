/*
 * Connects native code to the ironSource mediation SDK for rewarded video, while offerwall and
 * interstitial events are only logged. Native code calls Init with a handle. The advertiser id is
 * then fetched off the main thread, and in onPostExecute initIronSource registers this object as
 * listener and starts the SDK. Rewarded-video callbacks go back to native code on the GL thread
 * through EngineJNIActivity.runOnGLThread, each carrying the stored handle. The owning activity
 * must forward its onResume and onPause to the methods of the same name.
 */
package com.belvavik.application;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.belvavik.annotation.UsedByNativeCode;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.sdk.SSAFactory;

@UsedByNativeCode
public class EngineIronSource implements RewardedVideoListener, OfferwallListener, InterstitialListener
{
	private static final String TAG = "EngineIronSource";
	private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
	private final String FALLBACK_USER_ID = "userId";
	
	/**
	 * Opaque value from native code that is handed back unchanged in every native callback.
	 */
	private long m_handle;
	private EngineJNIActivity m_activity;

	public EngineIronSource(EngineJNIActivity activity)
	{
		m_activity = activity;
	}
	
	@UsedByNativeCode
	public void Init(long handle)
	{
		Log.d(TAG, "Initializing SDK!");

		AsyncTask<Void, Void, String> taskIdTask = new AsyncTask<Void, Void, String>()
		{
			@Override
			protected String doInBackground(Void... params)
			{
				// AsyncTask runs this on a worker thread, and its result reaches onPostExecute on
				// the main thread.
				return IronSource.getAdvertiserId(m_activity);
			}

			@Override
			protected void onPostExecute(String advertisingId)
			{
				// A null or empty id falls back to FALLBACK_USER_ID, so the SDK always gets a user
				// id.
				String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;

				initIronSource(APP_KEY, userId);
			}
		};
		taskIdTask.execute();

		// Stored after the task starts, while the callbacks that read it are registered only when
		// onPostExecute runs initIronSource.
		m_handle = handle;
	}
	
	private void initIronSource(String appKey, String userId)
	{
		// Listeners, client-side offerwall callbacks and the user id are all set before
		// IronSource.init, so events raised from init already find this object.
		SSAFactory.getAdvertiserInstance().reportAppStarted(m_activity);
		IronSource.setRewardedVideoListener(this);
		IronSource.setOfferwallListener(this);
		SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

		IronSource.setInterstitialListener(this);

		IronSource.setUserId(userId);

		IronSource.init(m_activity, appKey);
	}
	
	@UsedByNativeCode
	public void VideoPreload()
	{
	}

	@UsedByNativeCode
	public boolean IsVideoReady()
	{
		// Asks the SDK directly each time, with nothing cached here.
		return IronSource.isRewardedVideoAvailable();
	}
	
	@UsedByNativeCode
	public void VideoPlay(String placement)
	{
		IronSource.showRewardedVideo(placement);
	}
	
	@UsedByNativeCode
	public void VideoStop()
	{
	}

	public void onResume()
	{
		IronSource.onResume(m_activity);
	}

	public void onPause()
	{
		IronSource.onPause(m_activity);
	}

	//+ ironSource
	@Override
	public void onRewardedVideoAvailabilityChanged(final boolean available)
	{
		// Native callbacks are queued to the GL thread and not called from the SDK's callback
		// thread. The ad type argument is fixed at 1.
		m_activity.runOnGLThread (
			new Runnable() 
			{
				@Override
				public void run() 
				{
					OnAdLoadCompleted(m_handle, available, 1);
				}
			}
		);
	}

	@Override
	public void onRewardedVideoAdRewarded(Placement placement)
	{
		m_activity.runOnGLThread (
				new Runnable() 
				{
					@Override
					public void run() 
					{
						// The reward is reported as valid whenever this callback arrives, and the
						// placement is not checked.
						OnRewardValidated(m_handle, true);
					}
				}
			);
	}

	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError)
	{
		// Show failures are only logged, and native code gets no callback for them.
		Log.d(TAG, "onRewardedVideoAdShowFailed " + ironSourceError);
	}

	@Override
	public void onRewardedVideoAdOpened()
	{
		m_activity.runOnGLThread (
			new Runnable() 
			{
				@Override
				public void run() 
				{
					OnVideoBegin(m_handle);
				}
			}
		);
	}

	@Override
	public void onRewardedVideoAdClosed()
	{
		m_activity.runOnGLThread (
				new Runnable() 
				{
					@Override
					public void run() 
					{
						OnAdClosed(m_handle);
					}
				}
			);
	}

	@Override
	public void onRewardedVideoAdStarted()
	{
		Log.d(TAG, "onRewardedVideoAdStarted");
	}

	@Override
	public void onRewardedVideoAdEnded()
	{
		m_activity.runOnGLThread (
				new Runnable() 
				{
					@Override
					public void run() 
					{
						// The end of a video is always reported as valid and fully watched, with
						// 1.0 as the time seen.
						OnVideoEnd(m_handle, true, 1.0);
					}
				}
			);
	}

	@Override
	public void onRewardedVideoAdClicked(Placement placement)
	{
		Log.d(TAG, "onRewardedVideoAdClicked");
	}
	
	@Override
	public void onOfferwallAvailable(boolean available)
	{

	}

	@Override
	public void onOfferwallOpened()
	{
		Log.d(TAG, "onOfferwallOpened");
	}

	@Override
	public void onOfferwallShowFailed(IronSourceError ironSourceError)
	{
		Log.d(TAG, "onOfferwallShowFailed " + ironSourceError);
	}

	// Called each time the user completes an Offerwall offer
	@Override
	public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag)
	{
		// Credits are only logged, and false is returned to the SDK.
		Log.d(TAG, "onOfferwallAdCredited credits:" + credits + " totalCredits:" + totalCredits + " totalCreditsFlag:" + totalCreditsFlag);
		return false;
	}

	@Override
	public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError)
	{
		Log.d(TAG, "onGetOfferwallCreditsFailed " + ironSourceError);
	}

	@Override
	public void onOfferwallClosed()
	{
		Log.d(TAG, "onOfferwallClosed");
	}
//- ironSource
	
//+ interstitial
	@Override
	public void onInterstitialAdClicked()
	{
		Log.d(TAG, "onInterstitialAdClicked");
	}

	@Override
	public void onInterstitialAdReady()
	{
		Log.d(TAG, "onInterstitialAdReady");
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError ironSourceError)
	{
		Log.d(TAG, "onInterstitialAdLoadFailed " + ironSourceError);
	}

	@Override
	public void onInterstitialAdOpened()
	{
		Log.d(TAG, "onInterstitialAdOpened");
	}

	@Override
	public void onInterstitialAdClosed()
	{
		Log.d(TAG, "onInterstitialAdClosed");
	}

	@Override
	public void onInterstitialAdShowSucceeded()
	{
		Log.d(TAG, "onInterstitialAdShowSucceeded");
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError ironSourceError)
	{
		Log.d(TAG, "onInterstitialAdShowFailed " + ironSourceError);
	}
//- interstitial

	private static native void OnAdLoadCompleted(long handle, boolean available, int adType);
	private static native void OnRewardValidated(long handle, boolean valid);
	private static native void OnAdClosed(long handle);
	private static native void OnVideoBegin(long handle);
	private static native void OnVideoEnd(long handle, boolean valid, double timeSeen);
}
