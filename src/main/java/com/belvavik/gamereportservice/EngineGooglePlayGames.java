/*
 * Reports achievements through Google Play Games using a GoogleApiClient. login checks that Play
 * services are present and connects. onConnected marks the user logged in, notifies native code
 * and loads achievements. A failed connection starts a resolution activity whose result returns
 * through the delegate's onActivityResult, which reconnects on RESULT_OK. The delegate also
 * disconnects on activity stop and reconnects on start if the user was logged in.
 * mIntentInProgress blocks a second resolution while one is showing, and mAvailable gates the
 * achievement calls. All API calls are posted to the UI thread.
 */
package com.belvavik.gamereportservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.belvavik.application.EngineJNIActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;

import java.util.ArrayList;

public class EngineGooglePlayGames extends EngineIGameReportService implements
		GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

	private final String TAG = "EngineGooglePlayGames";

	/**
	 * These four request codes tell apart the activities whose results arrive in onActivityResult;
	 * any code not listed there is left unprocessed for other delegates.
	 */
	private static final int LOGIN_FAILURE_RESOLUTION_REQUEST = 1952;
	private static final int CONNECTION_FAILED_RESOLUTION_REQUEST = 1953;
	private static final int REQUEST_SIGN_IN = 9001;
	private static final int REQUEST_ACHIEVEMENTS = 9002;

	private GoogleApiClient mGoogleApiClient;
	/**
	 * True while a resolution activity or error dialog is showing; it is cleared by its result, or
	 * when starting the resolution throws.
	 */
	private boolean mIntentInProgress = false;
	/**
	 * Written on the UI and callback threads and read by isLoggedIn on whatever thread native code
	 * calls it from.
	 */
	private volatile boolean mLoggedIn = false;
	/**
	 * Set only by login and onActivityStart, from the Play services availability check.
	 */
	private boolean mAvailable;

	private EngineJNIActivity.ActivityResultDelegate mActivityResultDelegate = new EngineJNIActivity.ActivityResultDelegate() {

		@Override
		public boolean onActivityResult(int requestCode, int resultCode,
				Intent data) {
			boolean processed = false;

			if (requestCode == LOGIN_FAILURE_RESOLUTION_REQUEST) {
				processed = true;
				// Cancelling the install or update dialog opened by login ends here with a toast
				// and no native callback.
				if (resultCode == Activity.RESULT_CANCELED) {
					Toast.makeText(mActivity,
							"Google Play Services must be installed.",
							Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == REQUEST_ACHIEVEMENTS) {
				// The achievements screen reports that the connection is no longer valid, so the
				// client is dropped and native code is told the user logged out.
				if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
					processed = true;
					mGoogleApiClient.disconnect();
					mLoggedIn = false;
					loggedOut();
				}
			} else if (requestCode == CONNECTION_FAILED_RESOLUTION_REQUEST) {
				processed = true;
				mIntentInProgress = false;
			} else if (requestCode == REQUEST_SIGN_IN) {
				processed = true;
				mIntentInProgress = false;
				switch (resultCode) {
				case Activity.RESULT_OK: {
					// The guard avoids a second connect while the earlier one is still in
					// progress.
					if (!mGoogleApiClient.isConnecting()) {
						mGoogleApiClient.connect();
					}
					break;
				}
				case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
				case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
				case GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED:
				case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED: {
					loginFailed();
					break;
				}
				case Activity.RESULT_CANCELED: {
					loginCanceled();
					break;
				}
				}

			}

			return processed;
		}

		@Override
		public void onResume() {
		}

		@Override
		public void onPause() {
		}

		@Override
		public void onActivityStart() {
			// While a resolution is pending, returning to the activity does not trigger a
			// reconnect; the REQUEST_SIGN_IN result handles that instead.
			if (!mIntentInProgress) {
				final int code = GooglePlayServicesUtil
						.isGooglePlayServicesAvailable(mActivity
								.getApplicationContext());
				switch (code) {
				case ConnectionResult.SUCCESS: {
					mAvailable = true;
					// onActivityStop disconnects without clearing mLoggedIn, so a session that was
					// signed in reconnects when the activity starts again.
					if (mLoggedIn) {
						connect();
					}
					break;
				}
				case ConnectionResult.SERVICE_MISSING:
				case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				case ConnectionResult.SERVICE_DISABLED:
				case ConnectionResult.SERVICE_INVALID: {
					mAvailable = false;
					break;
				}
				default:
					break;
				}

			}

		}

		@Override
		public void onActivityStop() {
			if (mGoogleApiClient.isConnected()) {
				mGoogleApiClient.disconnect();
			}
		}

	};

	@Override
	public void done() {
		super.done();
		mActivity.unregisterActivityResultDelegate(mActivityResultDelegate);
	}

	public EngineGooglePlayGames(EngineJNIActivity activity, long handle) {
		super(activity, handle);

		mActivity.registerActivityResultDelegate(mActivityResultDelegate);

		// Popups are anchored to the activity's content view.
		mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.setViewForPopups(mActivity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
	}

	@Override
	public void unlockAchievement(final String achievementID) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When logged in but disconnected, this only starts a reconnect; the unlock itself
				// is dropped, not replayed after connecting.
				if (mAvailable) {
					if (mGoogleApiClient.isConnected()) {
						Games.Achievements.unlock(mGoogleApiClient,
								achievementID);
					} else if (mLoggedIn) {
						connect();
					}
				}
			}
		});
	}

	@Override
	public void incrementAchievement(final String achievementID, final int inc) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mAvailable) {
					if (mGoogleApiClient.isConnected()) {
						Games.Achievements.increment(mGoogleApiClient,
								achievementID, inc);
					} else if (mLoggedIn) {
						connect();
					}
				}
			}
		});
	}

	@Override
	public void displayAchievements() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The achievements screen opens only while signed in and connected; its result
				// comes back with REQUEST_ACHIEVEMENTS.
				if (mLoggedIn) {
					if (mGoogleApiClient.isConnected()) {
						mActivity.startActivityForResult(Games.Achievements
								.getAchievementsIntent(mGoogleApiClient),
								REQUEST_ACHIEVEMENTS);
					}
				}
			}
		});
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Clearing mLoggedIn first means native code gets a single loginFailed per lost session,
		// not one per failed retry.
		if (mLoggedIn) {
			mLoggedIn = false;
			loginFailed();
		}
		if (mIntentInProgress) {
			Log.i(TAG, "onConnectionFailed - Already resolving error");
		} else {
			// The resolution activity reports back with REQUEST_SIGN_IN; if it cannot be started,
			// the flag is reset and a plain connect is tried again.
			if (result.hasResolution()) {
				try {
					mIntentInProgress = true;
					result.startResolutionForResult(mActivity, REQUEST_SIGN_IN);
				} catch (IntentSender.SendIntentException e) {
					mIntentInProgress = false;
					connect();
				}
			} else {
				// The dialog reports back with CONNECTION_FAILED_RESOLUTION_REQUEST; if no dialog
				// is returned, the flag stays false and nothing is shown.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(),
						mActivity, CONNECTION_FAILED_RESOLUTION_REQUEST);
				if (dialog != null) {
					mIntentInProgress = true;
					dialog.show();
				}
			}
		}
	}

	@Override
	public void onConnected(Bundle arg0) {
		mLoggedIn = true;
		loggedIn();
		// Achievements are fetched on each successful connection, so native code receives fresh
		// state after every login or reconnect.
		loadAchievements();
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		mLoggedIn = false;
		loggedOut();
	}

	@Override
	public boolean isLoggedIn() {
		return mLoggedIn;
	}

	@Override
	public void login() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int gmsAvailable = GooglePlayServicesUtil
						.isGooglePlayServicesAvailable(mActivity
								.getApplicationContext());
				if (gmsAvailable == ConnectionResult.SUCCESS) {
					mAvailable = true;
					connect();

				} else if (GooglePlayServicesUtil
						.isUserRecoverableError(gmsAvailable)) {
					GooglePlayServicesUtil.getErrorDialog(gmsAvailable,
							mActivity, LOGIN_FAILURE_RESOLUTION_REQUEST)
							.show();
				} else {
					Toast.makeText(mActivity, "This device is not supported.",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Skips the call when the client is already connecting or connected, so repeated triggers from
	 * the lifecycle and achievement paths are harmless.
	 */
	private void connect() {
		if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}
	}

	@Override
	public void logout() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Sign-out needs a live session; loggedOut is reported afterwards even if the user
				// was not logged in.
				if (mLoggedIn) {
					Games.signOut(mGoogleApiClient);
				}
				if (mGoogleApiClient.isConnected()) {
					mGoogleApiClient.disconnect();
				}
				mLoggedIn = false;
				loggedOut();
			}
		});
	}

	private void loadAchievements() {
		// An achievement state or type not matched below keeps the default 0, which equals
		// STATE_UNLOCKED and TYPE_STANDARD; steps stay 0 except for incremental achievements.
		final ResultCallback<Achievements.LoadAchievementsResult> resultCallback = new ResultCallback<Achievements.LoadAchievementsResult>() {
			@Override
			public void onResult(Achievements.LoadAchievementsResult result) {
				final ArrayList<EngineJNIAchievement> achievements = new ArrayList<EngineJNIAchievement>();
				for (Achievement achievement : result.getAchievements()) {
					final EngineJNIAchievement jniAchievement = new EngineJNIAchievement();
					jniAchievement.id = achievement.getAchievementId();

					switch (achievement.getState()) {
					case Achievement.STATE_UNLOCKED: {
						jniAchievement.state = EngineJNIAchievement.STATE_UNLOCKED;
						break;
					}
					case Achievement.STATE_REVEALED: {
						jniAchievement.state = EngineJNIAchievement.STATE_REVEALED;
						break;
					}
					case Achievement.STATE_HIDDEN: {
						jniAchievement.state = EngineJNIAchievement.STATE_HIDDEN;
						break;
					}
					}

					switch (achievement.getType()) {

					case Achievement.TYPE_STANDARD: {
						jniAchievement.type = EngineJNIAchievement.TYPE_STANDARD;
						break;
					}
					case Achievement.TYPE_INCREMENTAL: {
						jniAchievement.type = EngineJNIAchievement.TYPE_INCREMENTAL;
						jniAchievement.currentSteps = achievement
								.getCurrentSteps();
						jniAchievement.totalSteps = achievement.getTotalSteps();
						break;
					}
					}

					achievements.add(jniAchievement);
				}

				onAchievementsLoaded(achievements);
			}
		};

		// Passing false lets the client return cached achievement data instead of forcing a
		// reload.
		Games.Achievements.load(mGoogleApiClient, false).setResultCallback(
				resultCallback);
	}
}
