/*
 * Reports achievements to Amazon GameCircle. The constructor registers a lifecycle delegate and
 * posts the first initialize to the UI thread; onServiceReady then stores the client. Each
 * achievement call is posted to the UI thread and does nothing beyond logging while that client is
 * still null. The mInit flag lets onResume initialize again after onPause has released the
 * service. login and logout do nothing, and isLoggedIn returns false.
 */
package com.belvavik.gamereportservice;

import android.content.Intent;
import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.RequestResponse;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.achievements.UpdateProgressResponse;
import com.belvavik.application.EngineJNIActivity;

import java.util.EnumSet;

public class EngineAmazonGameCircle extends EngineIGameReportService {
	private final String TAG = "EngineGameCircle";
	private AmazonGamesClient agsClient;
	private AmazonGamesCallback agsCallback;
	/**
	 * Becomes true inside the UI-thread runnable posted by the constructor, so a resume that
	 * arrives before that runnable runs does not initialize.
	 */
	private boolean mInit;
	EnumSet<AmazonGamesFeature> myGameFeatures = EnumSet
			.of(AmazonGamesFeature.Achievements);

	private EngineJNIActivity.ActivityResultDelegate mActivityResultDelegate = new EngineJNIActivity.ActivityResultDelegate() {

		@Override
		public void onResume() {
			if (mInit) {
				Log.i(TAG, "initializing...");
				AmazonGamesClient.initialize(mActivity, agsCallback,
						myGameFeatures);
			}
		}

		@Override
		public void onPause() {
			// Release happens only once the service has become ready at least once; nothing here
			// resets agsClient afterwards, so every later pause releases as well.
			if (agsClient != null) {
				AmazonGamesClient.release();
			}
		}

		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
			return false;
		}

		@Override
		public void onActivityStart() {
		}

		@Override
		public void onActivityStop() {
		}

	};

	@Override
	public void done() {
		super.done();
		// Unregistering stops lifecycle events from reaching this object after the native handle
		// has been cleared.
		mActivity.unregisterActivityResultDelegate(mActivityResultDelegate);
	}

	public EngineAmazonGameCircle(EngineJNIActivity activity, long handle) {
		super(activity, handle);
		activity.registerActivityResultDelegate(mActivityResultDelegate);
		agsCallback = new AmazonGamesCallback() {
			@Override
			public void onServiceNotReady(AmazonGamesStatus status) {
				Log.i(TAG, "onServiceNotReady");
			}

			@Override
			public void onServiceReady(AmazonGamesClient amazonGamesClient) {
				// This is the only place agsClient is assigned; every achievement call before this
				// point is dropped.
				agsClient = amazonGamesClient;
				Log.i(TAG, "onServiceReady");
			}

		};
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInit = true;
				// If the activity is paused at this moment, initialization is left to onResume,
				// which will run it because mInit is already true.
				if (!mActivity.isPaused()) {
					Log.i(TAG, "initializing...");
					AmazonGamesClient.initialize(mActivity, agsCallback,
							myGameFeatures);
				}
			}
		});
	}

	@Override
	public void login() {
	}

	@Override
	public void logout() {
	}

	@Override
	public void displayAchievements() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Without a ready client, the request to show the UI is dropped silently.
				if (agsClient != null) {
					AGResponseHandle<RequestResponse> hadle = agsClient
							.showGameCircle();
					hadle.setCallback(new AGResponseCallback<RequestResponse>() {
						@Override
						public void onComplete(RequestResponse response) {
							if (response.isError()) {
								Log.e(TAG, "GameCircle showUi failed");
							} else {
								Log.e(TAG, "GameCircle showUi succeed");
							}

						}
					});
				}
			}
		});
	}

	@Override
	public boolean isLoggedIn() {
		return false;
	}

	@Override
	public void unlockAchievement(final String achievementId) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The achievement is logged and lost, not queued for when the service becomes
				// ready.
				if (agsClient == null) {
					Log.e(TAG, "agsClient isn't initialized, but achivment "
							+ achievementId + " was tried to post already!");
				} else {
					Log.i(TAG, "Posting achivement " + achievementId);
					AchievementsClient acClient = agsClient
							.getAchievementsClient();
					AGResponseHandle<UpdateProgressResponse> handle = acClient
							.updateProgress(achievementId, 100.0f);
					handle.setCallback(new AGResponseCallback<UpdateProgressResponse>() {
						@Override
						public void onComplete(UpdateProgressResponse response) {
							if (response.isError()) {
								Log.e(TAG,
										"Some error when we received callback from GameCircle::updateProgress("
												+ achievementId + ")");
							} else {
								Log.i(TAG, "Achivement " + achievementId
										+ " posted successfully!");
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void incrementAchievement(final String achievementId, final int inc) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (agsClient == null) {
					Log.e(TAG, "agsClient isn't initialized, but achivment "
							+ achievementId + " was tried to post already!");
				} else {
					Log.i(TAG, "Posting achivement " + achievementId);
					AchievementsClient acClient = agsClient
							.getAchievementsClient();
					AGResponseHandle<UpdateProgressResponse> handle = acClient
							.updateProgress(achievementId, inc);
					handle.setCallback(new AGResponseCallback<UpdateProgressResponse>() {
						@Override
						public void onComplete(UpdateProgressResponse response) {
							if (response.isError()) {
								Log.e(TAG,
										"Some error when we received callback from GameCircle::updateProgress("
												+ achievementId + ")");
							} else {
								Log.i(TAG, "Achivement " + achievementId
										+ " posted successfully!");
							}
						}
					});
				}
			}
		});
	}
}
