/*
 * Connects the game to Google Play Games sign-in and achievements, and reports results to native
 * code through the base class callbacks. The constructor registers an ActivityResultDelegate that
 * tracks whether Play services are usable and handles results from the sign-in and achievements
 * screens. If the Games app is installed and the last account already holds the games scopes, the
 * constructor also signs in at once. CreateAPIClient tries the last account, then a silent
 * sign-in, then the interactive sign-in screen, whose result comes back through the delegate.
 * mAvailable, mLoggedIn and mAchievementsClient are shared between UI-thread tasks and Play
 * services callbacks, and achievement calls do nothing until mAvailable is true and a client
 * exists.
 */
package com.lantatra.geniesandgems.gamereportservice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.lantatra.geniesandgems.application.EngineJNIActivity;
import com.lantatra.geniesandgems.application.EngineJNIActivity.ActivityResultDelegate;

import java.util.ArrayList;

public class EngineGameReportService extends EngineIGameReportService
{
	private final String TAG = "EngineGooglePlayGames";
	/**
	 * Request codes that onActivityResult in the delegate uses to tell results apart.
	 */
	private static final int LOGIN_FAILURE_RESOLUTION_REQUEST = 1952;
	private static final int CONNECTION_FAILED_RESOLUTION_REQUEST = 1953;
	private static final int REQUEST_SIGN_IN = 9001;
	private static final int REQUEST_ACHIEVEMENTS = 9002;
	
	/**
	 * Cleared when a connection resolution or sign-in result arrives. While it is true,
	 * onActivityStart skips the availability check.
	 */
	private boolean mIntentInProgress = false;
	/**
	 * Volatile so that isLoggedIn sees writes made on the UI thread and in Play services
	 * callbacks.
	 */
	private volatile boolean mLoggedIn = false;
	/**
	 * Changed only by onActivityStart, login and a cancelled login resolution. Until one of them
	 * sets it true, unlock and increment do nothing.
	 */
	private boolean mAvailable;

	private ActivityResultDelegate mActivityResultDelegate;
	
	/**
	 * Set once an account is signed in and cleared on logout or on reconnect-required.
	 * CreateAPIClient checks it to decide whether sign-in is still needed.
	 */
	private AchievementsClient mAchievementsClient;

	//Check that Google Play Games (GPG) is installed
	private boolean HasGPGInstalled()
	{
		// Asks for the Games app's launch intent; any exception counts as not installed.
		PackageManager pm = mActivity.getPackageManager();
		Intent i = null;
		try
		{
			i = pm.getLaunchIntentForPackage("com.google.android.play.games");
		}
		catch (Exception e)
		{
		}
		return (i != null);
	}

	public EngineGameReportService( EngineJNIActivity pActivity, long pHandle )
	{
		super( pActivity, pHandle );
		
		mActivityResultDelegate = new ActivityResultDelegate()
		{

			@Override
			public void onActivityStart()
			{
				if( mIntentInProgress )
				{
					return;
				}
				
				// Result codes not listed below leave mAvailable unchanged.
				int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable( mActivity.getApplicationContext() );
				switch( errorCode )
				{
					case ConnectionResult.SUCCESS:
						mAvailable = true;
						break;
					case ConnectionResult.SERVICE_INVALID:
					case ConnectionResult.SERVICE_MISSING:
					case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
					case ConnectionResult.SERVICE_DISABLED:
						mAvailable = false;
						break;
				}
			}

			public void onActivityStop()
			{

			}

			public void onPause()
			{

			}

			public void onResume()
			{

			}

			public boolean onActivityResult( int pRequestCode, final int pResultCode, final Intent pIntent )
			{
				// Routes results by request code. Codes this service does not handle return false.
				switch( pRequestCode )
				{
					case LOGIN_FAILURE_RESOLUTION_REQUEST:
						// On a cancel, Play services are treated as unavailable and the result is
						// passed on.
						if( pResultCode == Activity.RESULT_CANCELED )
						{
							mAvailable = false;
							return false;
						}
						return true;
					case CONNECTION_FAILED_RESOLUTION_REQUEST:
						// Only clears the in-progress flag; nothing else is done with the result.
						mIntentInProgress = false;
						return true;
					case REQUEST_ACHIEVEMENTS:
						if ( pResultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) 
						{
							//this means pop-up dialog is showing and user has taken away login.
							mLoggedIn = false;
							loggedOut();
							mAchievementsClient = null;
							return true;
						}
						return false;
					case REQUEST_SIGN_IN:
						// Success is judged from the sign-in result in the intent, separately from
						// pResultCode, which the switch below maps to the failure or cancel
						// callbacks.
						GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(pIntent);
						if( result.isSuccess() )
						{
							GoogleSignInAccount signedInAccount = result.getSignInAccount();
							if ( signedInAccount != null )
							{
								// Runs on the UI thread in the same order as in CreateAPIClient:
								// the client first so loadAchievements finds it, then the login
								// state and callback, then popups anchored to the content view.
								mActivity.runOnUiThread( () ->
								{
									mAchievementsClient = Games.getAchievementsClient( mActivity.getApplicationContext(), signedInAccount );

									mLoggedIn = true;
									loggedIn();

									loadAchievements();

									Games.getGamesClient( mActivity, signedInAccount ).setViewForPopups( mActivity.findViewById( android.R.id.content ) );
								} );
							}
						}
						//Whatever the result from the Player sign-in, we still need to reset the mIntentInProgress to false.
						mIntentInProgress = false;
						
						switch (pResultCode) 
						{
						case GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED:
						case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED:
						case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
						case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
							loginFailed();
							break;
						case Activity.RESULT_CANCELED:
							loginCanceled();
							break;
						default:
							break;
						}
						return true;
					default:
						return false; 
						
				}
			}

		};
		
		// Registered before any sign-in starts, so a REQUEST_SIGN_IN result launched from
		// CreateAPIClient reaches this delegate.
		mActivity.registerActivityResultDelegate( mActivityResultDelegate );
		//If GPG is installed, attempt to log-in on launch.
		if (HasGPGInstalled())
		{
			GoogleSignInOptions mGoogleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
			GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount( mActivity.getApplicationContext() );;
			// Automatic sign-in happens only when the last account already granted the games
			// scopes. CreateAPIClient repeats this check and takes its direct branch, so launch
			// never shows a sign-in screen.
			if( GoogleSignIn.hasPermissions(signedInAccount, mGoogleSignInOptions.getScopeArray() ) )
			{
				Log.i(TAG,"Google Play Services installed and signed in - launching");
				CreateAPIClient();
			}
			else
			{
				Log.i(TAG,"Google Play Services Signin not auto-enabled");
			}
		}
		else
		{
			Log.i(TAG,"Google Play Services not found");
		}
	}
	
	/**
	 * Does nothing once a client exists. Otherwise it reuses an account that already has the
	 * scopes, then tries a silent sign-in, then starts the interactive screen with
	 * REQUEST_SIGN_IN.
	 */
	private void CreateAPIClient()
	{
		if( mAchievementsClient == null )
		{
			GoogleSignInOptions mGoogleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
			GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount( mActivity.getApplicationContext() );;
			if( GoogleSignIn.hasPermissions(signedInAccount, mGoogleSignInOptions.getScopeArray() ) )
			{
				Log.i(TAG,"Signed in already");
				// Signed in? Initialise GameServices
				// Ensure run on UI Thread
				final GoogleSignInAccount account = signedInAccount;
				
				// The client and callbacks are set up on the UI thread, as in the other sign-in
				// paths.
				mActivity.runOnUiThread( () ->
				{
					Log.i(TAG,"Running on thread immediately?");
					mAchievementsClient = Games.getAchievementsClient( mActivity.getApplicationContext(), account );

					mLoggedIn = true;
					loggedIn();

					loadAchievements();

					Games.getGamesClient( mActivity, account ).setViewForPopups( mActivity.findViewById( android.R.id.content ) );
				} );
			}
			else
			{
				GoogleSignInClient signInClient = GoogleSignIn.getClient( mActivity.getApplicationContext(), mGoogleSignInOptions );

				Log.i(TAG,"Signing in");
				// Begin login process
				signInClient.silentSignIn().addOnCompleteListener(
					new OnCompleteListener<GoogleSignInAccount>()
					{
						@Override
						public void onComplete( @NonNull Task<GoogleSignInAccount> pTask )
						{
							GoogleSignInAccount signedInAccount = null;
							
							Log.i(TAG,"Signin task completed");
							if( pTask.isSuccessful() )
							{
								// Go to loggedIn, so it can report GooglePlayServices is present
								Log.i(TAG,"Silent sign-in successful");

								signedInAccount = pTask.getResult();
								if ( signedInAccount != null )
								{
									mAchievementsClient = Games.getAchievementsClient( mActivity.getApplicationContext(), signedInAccount );

									mLoggedIn = true;
									loggedIn();

									loadAchievements();

									Games.getGamesClient( mActivity, signedInAccount ).setViewForPopups( mActivity.findViewById( android.R.id.content ) );
								}
							}

							// Silent sign-in failed, so the user has to sign in manually.
							if( mAchievementsClient == null )
							{
								Log.i(TAG,"Goggle silent signin failed");
								GoogleSignInOptions mGoogleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
								GoogleSignInClient signInClient = GoogleSignIn.getClient( mActivity.getApplicationContext(), mGoogleSignInOptions );
								
								Intent intent = signInClient.getSignInIntent();
								mActivity.startActivityForResult( intent, REQUEST_SIGN_IN );
							}
						}
					} );
			}
		}
	}

	/**
	 * Clears the native handle first, then stops receiving activity results.
	 */
	public void done()
	{
		super.done();
		mActivity.unregisterActivityResultDelegate( mActivityResultDelegate );
	}

	/**
	 * The check and the call run on the UI thread, where the client is set. If Play services are
	 * unavailable or no one is signed in, the unlock is dropped, not queued.
	 */
	public void unlockAchievement( final String pID )
	{
		mActivity.runOnUiThread( () ->
		{
			if( !mAvailable )
			{
				return;
			}

			if( mAchievementsClient != null )
			{
				mAchievementsClient.unlock( pID );
			}
		} );
	}

	/**
	 * Follows the same rules as unlockAchievement, and pStep is passed straight to increment.
	 */
	public void incrementAchievement( final String pID, final int pStep )
	{
		mActivity.runOnUiThread( () ->
		{
			if( !mAvailable )
			{
				return;
			}
			
			if( mAchievementsClient != null )
			{
				mAchievementsClient.increment( pID, pStep );
			}
			else
			{
				Log.i(TAG, "No Achievements Client found");
			}
		} );
	}

	public boolean isLoggedIn()
	{
		return mLoggedIn;
	}

	/**
	 * Shows nothing unless signed in with a client. The intent is fetched asynchronously and a
	 * failed fetch is ignored. The screen is started with REQUEST_ACHIEVEMENTS, so a
	 * RESULT_RECONNECT_REQUIRED on return logs the player out.
	 */
	public void displayAchievements()
	{
		if ( mLoggedIn )
		{
			if( mAchievementsClient != null )
			{
				Task<Intent> intentTask = mAchievementsClient.getAchievementsIntent();
				intentTask.addOnCompleteListener(new OnCompleteListener<Intent>()
				{
					@Override
					public void onComplete(@NonNull Task<Intent> task)
					{
						if ( task.isSuccessful() )
						{
							Log.i(TAG, "Got Achievement Intent");
							mActivity.runOnUiThread( () ->
							{
								mActivity.startActivityForResult(task.getResult(), REQUEST_ACHIEVEMENTS);
							} );
						}
					}
				});
			}
		}
	}

	public void onResume()
	{

	}

	/**
	 * Refreshes mAvailable when the Games app is installed; without the app, mAvailable keeps its
	 * previous value. Only a manual call goes on to sign in, so a call with pManuallyCalled false
	 * never shows a sign-in screen.
	 */
	public void login( final boolean pManuallyCalled )
	{
		mActivity.runOnUiThread( () ->
		{
			if (HasGPGInstalled()) {
				Log.i(TAG,"Login called");
				int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity.getApplicationContext());
				mAvailable = errorCode == ConnectionResult.SUCCESS;
			}

			if ( pManuallyCalled ) {
				Log.i(TAG,"Creating API to login");
				CreateAPIClient(); // Currently only login when user wants.
			}
		} );
	}

	/**
	 * Does nothing unless services are available and the player is logged in. State is cleared and
	 * loggedOut is reported only when signOut succeeds; on failure the player stays logged in
	 * here.
	 */
	public void logout()
	{
		if( mAvailable && mLoggedIn )
		{
			GoogleSignInOptions mGoogleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
			GoogleSignInClient signInClient = GoogleSignIn.getClient( mActivity.getApplicationContext(), mGoogleSignInOptions );
			signInClient.signOut().addOnSuccessListener( new OnSuccessListener<Void>()
			{
				@Override
				public void onSuccess(Void pVoid)
				{
					mLoggedIn = false;
					loggedOut();

					mAchievementsClient = null;
				}
			} );
		}
	}
	
	/**
	 * Loads the player's achievements and hands them to native code as EngineJNIAchievement
	 * objects.
	 */
	private void loadAchievements()
	{
		OnSuccessListener<AnnotatedData<AchievementBuffer>> achievementsLoaderSuccessListener = new OnSuccessListener<AnnotatedData<AchievementBuffer>>() 
		{
			@Override
			public void onSuccess( AnnotatedData<AchievementBuffer> result ) 
			{
				Log.i(TAG,"Loading achievements");
				AchievementBuffer achievementBuffer = result.get();
				final ArrayList<EngineIGameReportService.EngineJNIAchievement> jniAchievements = new ArrayList<EngineJNIAchievement>();
				for (Achievement ach : achievementBuffer)
				{
					EngineJNIAchievement jniAchievement = new EngineJNIAchievement();

					jniAchievement.id = ach.getAchievementId();

					// An unknown state or type leaves the field at 0, which is the value of
					// STATE_UNLOCKED and TYPE_STANDARD.
					switch (ach.getState())
					{
						case Achievement.STATE_UNLOCKED:
							jniAchievement.state = EngineJNIAchievement.STATE_UNLOCKED;
							break;
						case Achievement.STATE_REVEALED:
							jniAchievement.state = EngineJNIAchievement.STATE_REVEALED;
							break;
						case Achievement.STATE_HIDDEN:
							jniAchievement.state = EngineJNIAchievement.STATE_HIDDEN;
							break;
						default:
							break;
					}

					switch (ach.getType())
					{
						case Achievement.TYPE_STANDARD:
							jniAchievement.type = EngineJNIAchievement.TYPE_STANDARD;
							break;
						case Achievement.TYPE_INCREMENTAL:
							jniAchievement.type = EngineJNIAchievement.TYPE_INCREMENTAL;

							// Step counts are copied only for incremental achievements; standard
							// ones keep 0 and 0.
							jniAchievement.currentSteps = ach.getCurrentSteps();
							jniAchievement.totalSteps = ach.getTotalSteps();
							break;
						default:
							break;
					}

					jniAchievements.add(jniAchievement);
				}
				// The buffer is released once every entry has been copied into plain objects,
				// which is why the list, not the buffer, is passed on.
				achievementBuffer.release();
				onAchievementsLoaded( jniAchievements );
			}
		};


		if ( mAchievementsClient != null) 
		{
			// Passing false allows cached data instead of forcing a reload from the server. The
			// task has no failure listener, so a failed load reaches native code as nothing at
			// all.
			Task<AnnotatedData<AchievementBuffer>> achievementsLoaderTask = mAchievementsClient.load(false);
			achievementsLoaderTask.addOnSuccessListener(achievementsLoaderSuccessListener);
		}
	}
}
