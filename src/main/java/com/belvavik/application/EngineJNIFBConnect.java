/*
 * Bridges native engine code to the Facebook SDK for login, logout, token queries, app-event
 * tracking, Graph API calls and game-request and share dialogs. Native code calls the public
 * methods, which queue SDK work on the UI thread through the parent activity. SDK results come
 * back through callbacks registered on mCallbackManager, fed by the activity-result delegate, and
 * are sent on to the native onLogin, onGraph and onDialog methods on the GL thread together with
 * the caller's callback id. init must run before the other calls, since it creates the callback
 * manager and logger; done clears the handle and parent.
 */
package com.belvavik.application;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.belvavik.annotation.UsedByNativeCode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@UsedByNativeCode
public class EngineJNIFBConnect {
	private final static String TAG = "EngineJNIFBConnect";
	/**
	 * Holds the publish permissions that isPublishPermission cannot recognise by prefix.
	 */
	private static final Set<String> OTHER_PUBLISH_PERMISSIONS = getOtherPublishPermissions();

    private static final String PUBLISH_PERMISSION_PREFIX = "publish";
    private static final String MANAGE_PERMISSION_PREFIX = "manage";
    
    private AppEventsLogger logger = null;
    /**
     * Result codes passed to native onLogin: 0 success, 1 cancelled, 2 error.
     */
    private static int LOGIN_SUCCESS = 0;
    private static int LOGIN_CANCELLED = 1;
    private static int LOGIN_ERROR = 2;
    	
	//FB callback manager (used for onActivityResult)
	private CallbackManager mCallbackManager;

	/** \brief Returns the publish permissions that carry no publish/manage prefix.
     */
    private static Set<String> getOtherPublishPermissions() {
        Set<String> set = new HashSet<String>() {
            {
                add("ads_management");
                add("create_event");
                add("rsvp_event");
            }
        };
        return Collections.unmodifiableSet(set);
    }

    /**
     * A permission counts as publish if it starts with "publish" or "manage" or is in
     * OTHER_PUBLISH_PERMISSIONS, so "publish_actions", "manage_pages" and "rsvp_event" are
     * publish, "email" is read, and null is read.
     */
    static boolean isPublishPermission(String permission) {
        return permission != null
                && (permission.startsWith(PUBLISH_PERMISSION_PREFIX)
                        || permission.startsWith(MANAGE_PERMISSION_PREFIX)
                        || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    }

	/**
	 * Registered by init and removed by done; it forwards activity results to the callback manager
	 * so login and dialog callbacks fire, and ties app-event activation to the activity's resume
	 * and pause.
	 */
	private EngineJNIActivity.ActivityResultDelegate mActivityResultDelegate = new EngineJNIActivity.ActivityResultDelegate()
	{
		@Override
		public boolean onActivityResult(int a_RequestCode, int a_ResultCode, Intent intent)
		{
			if(mCallbackManager != null)
				mCallbackManager.onActivityResult(a_RequestCode, a_ResultCode, intent);
			return false;
		}
	
		@Override
		public void onResume()
		{
			AppEventsLogger.activateApp(mParent);
		}

		@Override
		public void onPause()
		{
            AppEventsLogger.deactivateApp(mParent);
		}

		@Override
		public void onActivityStart() {}

		@Override
		public void onActivityStop() {}
	};
	
	public EngineJNIFBConnect(EngineJNIActivity a_Parent)
	{
		mParent = a_Parent;
	}

	private EngineJNIActivity mParent;

	private long mHandle;

	/**
	 * Volatile because it is set on the UI thread and read by isLoggedIn and getAccessToken on the
	 * caller's thread; it becomes true only after the SDK has been set up.
	 */
	private volatile boolean mInit;

	private String mAppId;

	@UsedByNativeCode
	public void init(final long a_Handle, String app_id)
	{
		mHandle = a_Handle;
        Log.i(TAG, "FBConnect init");
        mAppId = app_id;
		mParent.registerActivityResultDelegate(mActivityResultDelegate);

		//run on GUI thread
		mParent.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The application id is set before sdkInitialize, and the callback manager and
				// logger are created here, so login, dialog and tracking calls depend on this task
				// having run.
				FacebookSdk.setApplicationId(app_id);
				mCallbackManager = CallbackManager.Factory.create();
				FacebookSdk.sdkInitialize(mParent.getApplicationContext());
				logger = AppEventsLogger.newLogger(mParent);	
                
				// When the activity is paused, activation is left to the delegate's onResume.
				if(mParent.isPaused() == false)
            	{
                	AppEventsLogger.activateApp(mParent);            	
            	}       			
				// Set last so a true value means every step above has finished.
				mInit = true;
			}
		});
	}

	@UsedByNativeCode
	public void done()
	{
		// Cleared first so token queries report logged out from here on.
		mInit = false;
        Log.i(TAG, "FBConnect done");
		mParent.unregisterActivityResultDelegate(mActivityResultDelegate);
		mParent = null;
		mHandle = 0;
	}

	/**
	 * Moves a login result to the GL thread; mHandle is read when the task runs, not when it is
	 * queued.
	 */
	private void onLogin(final int a_Result, final int a_CallbackId)
	{
		//send to opengl thread
		mParent.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onLogin(mHandle, a_Result, a_CallbackId);
			}
		});
	}

	@UsedByNativeCode
	public void login(final ArrayList<String> a_Permissions, final int a_CallbackId) throws Exception
	{
		// Reject mixed publish/read permissions
        boolean seenPublishPermissions = false;
        boolean seenReadPermissions = false;
        // Rejects a mix in either order: for ["email", "publish_actions"], email marks read, then
        // publish_actions finds read already seen and throws. An empty list ends with both flags
        // false and leads to a read-permission login.
        for (String permission : a_Permissions) {
            if (isPublishPermission(permission)) {
                seenPublishPermissions = true;
                if (seenReadPermissions) {
                	throw new FacebookException("Facebook : You cannot mix publish and read permissions for login");
                }
            } else {
                seenReadPermissions = true;
                if (seenPublishPermissions) {
                	throw new FacebookException("Facebook : You cannot mix publish and read permissions for login");
                }
            }
        }
        
        final boolean publish_permissions = seenPublishPermissions;
        
		//run on GUI thread
		mParent.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Registers a callback on each login call, so the callback id of the current
				// request reaches onLogin.
				LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
							@Override
							public void onSuccess(LoginResult loginResult) {
								onLogin(LOGIN_SUCCESS, a_CallbackId);				
							}
							
							@Override
							public void onCancel() {
								onLogin(LOGIN_CANCELLED, a_CallbackId);			
							}
							
							@Override
							public void onError(FacebookException exception) {
								onLogin(LOGIN_ERROR, a_CallbackId);
							}
						});
				
                // Use web-only login on devices with 512 MB of memory or less
                long totalMemoryMb = mParent.getTotalMemory();
                
                // Divides the value by 1048576, treating it as bytes, and forces web-only login at
                // 512 MB or less: 536870912 gives 512 and is forced. A value of -1 skips the
                // check.
                if ((totalMemoryMb != -1) && ((totalMemoryMb / 1048576L) <= 512))
                {
                    LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
                }
			
                if (publish_permissions) {
                	LoginManager.getInstance().logInWithPublishPermissions(
                            mParent,
                            a_Permissions);
                }else{
		   LoginManager.getInstance().logInWithReadPermissions(
		                mParent,
		                a_Permissions);
		}					
			}
		});
	}

	@UsedByNativeCode
	public void logout() throws Exception
	{
		mParent.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoginManager.getInstance().logOut();
			}
		});
	}

	@UsedByNativeCode
	public boolean isLoggedIn()
	{
		boolean loggedIn = false;
		
		// Reports false before init has finished, even if the SDK holds a token.
		if(mInit) {
			AccessToken accessToken = AccessToken.getCurrentAccessToken();

			if(accessToken != null && accessToken.getToken() != null)
				loggedIn = true;
		}
		return loggedIn;
	}

	@UsedByNativeCode
	public String getAccessToken()
	{
		String accessToken = null;
		
		// Returns null before init has finished or when no current token exists.
		if(mInit) {
			AccessToken accToken = AccessToken.getCurrentAccessToken();
			
			if(accToken != null)
				accessToken = accToken.getToken();
		}
		return accessToken;
	}
	
	@UsedByNativeCode
	public void TrackPurchase(double amount, String currency)
	{
		Currency currencyCode = null;
		
		// An unknown or null code leaves currencyCode null, and that null is passed to
		// logPurchase.
		try {
			currencyCode = Currency.getInstance(currency);
		}	
		catch (Exception e) {}	
		
		// logger is assigned only by init's UI-thread task.
		logger.logPurchase(BigDecimal.valueOf(amount), currencyCode);
	}

	@UsedByNativeCode
	public void TrackLevelComplete(int level)
	{		
		Bundle params = new Bundle();
		// Sent as the SDK's standard level-achieved event, with the level number as a string.
		params.putString("fb_level", Integer.toString(level));
		logger.logEvent("fb_mobile_level_achieved", params);
	}

	
	/**
	 * Like onDialog, hops to the GL thread and reads mHandle at run time.
	 */
	private void onGraph(final boolean a_Success, final String a_Data, final int a_CallbackId)
	{
		//send to opengl thread
		mParent.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onGraph(mHandle, a_Success, a_Data, a_CallbackId);
			}
		});
	}

	private void onDialog(final boolean a_Success, final String a_Data, final int a_CallbackId)
	{
		//send to opengl thread
		mParent.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onDialog(mHandle, a_Success, a_Data, a_CallbackId);
			}
		});
	}

	private String getStringOrNull(HashMap<String, String> a_Params, String a_Name)
	{
		// Yields null for a missing key, so that builder field is given null.
		return !a_Params.containsKey(a_Name) ? null : a_Params.get(a_Name);
	}
		
	@UsedByNativeCode
	public void dialog(final int a_CallbackId, String a_Type, final HashMap<String, String> params) throws Exception
	{
		// Only "apprequests" and "feed" are handled; any other type throws before anything is
		// queued.
		if(a_Type.equals("apprequests"))
		{
			// Built on the caller's thread from the params map; only its four named keys are read.
			final GameRequestContent newGameRequestContent = new GameRequestContent.Builder()
		            .setMessage(getStringOrNull(params, "message"))
		            .setTo(getStringOrNull(params, "to"))
		            .setTitle(getStringOrNull(params, "title"))
		            .setData(getStringOrNull(params, "data"))
		            .build();

			//run on GUI thread
			mParent.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				    GameRequestDialog gameRequestDialog = new GameRequestDialog(mParent);
				    gameRequestDialog.registerCallback(mCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
		                    @Override
		                    public void onCancel() {
		                        onDialog(true, "fbconnect://cancel", a_CallbackId);
		                    }

		                    @Override
		                    public void onError(FacebookException error) {
		                        Log.d(TAG, String.format("Error: %s", error.toString()));
		                        onDialog(false, null, a_CallbackId);
		                    }

		                    @Override
		                    public void onSuccess(GameRequestDialog.Result result) {
		                        // A success with no request id is reported to native code as a
		                        // cancel.
		                        if (result.getRequestId() == null) {
		                            onDialog(true, "fbconnect://cancel", a_CallbackId);
		                        }
		                        else
		                        {
		                        	String url = "fbconnect://success?request=" + result.getRequestId();
		                        	for(int i = 0; i < result.getRequestRecipients().size(); i++)
		                        	{
		                        		url += "&to[" + i + "]=" + result.getRequestRecipients().get(i);
		                        	}
		                        	onDialog(true, url, a_CallbackId);
		                        }
		                    }
		                });			
					gameRequestDialog.show(newGameRequestContent);
				}
			});
		
		}else if(a_Type.equals("feed")) {
			//run on GUI thread
			mParent.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final ShareDialog shareDialog;
					shareDialog = new ShareDialog(mParent);
					
					// These callbacks run only when this dialog is shown, which happens only in
					// the levelvictory branch without permissions.
					shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
		                    @Override
		                    public void onCancel() {
		                        onDialog(true, "fbconnect://cancel", a_CallbackId);
		                    }

		                    @Override
		                    public void onError(FacebookException error) {
		                        Log.d(TAG, String.format("Error: %s", error.toString()));
		                        onDialog(false, null, a_CallbackId);
		                    }

		                    @Override
		                    public void onSuccess(Sharer.Result result) {
		                        if (result.getPostId() == null) 
		                        {
		                            onDialog(true, "fbconnect://cancel", a_CallbackId);
		                        }
		                        else
		                        {
		                        	String url = "fbconnect://success?post_id=" + result.getPostId();
		                        	onDialog(true, url, a_CallbackId);
		                        }
		                    }
		                });
				
					// All values are read on the UI thread from the map passed in, so the caller's
					// map must hold EndPoint and BaseURL at that point.
					String object_name = params.get("Object");
					String end_point = params.get("EndPoint");				
					String explicitly_shared = params.get("Explicitly");
					String has_permissions = params.get("HasPermissions");
					String url = params.get("BaseURL");
					
					// Builds e.g. BaseURL + "friend?fbid=42&level=3&name=Ann%20Lee", with %20
					// encoding the space between first and last name.
					if(end_point.equals("friend"))
					{
						url += end_point;
						url += "?fbid=";
						url += params.get("FriendID");
						url += "&level=";
						url += params.get("Level");
						url += "&name=";
						url += params.get("FriendFirstName");
						url += "%20";
						url += params.get("FriendLastName");
					
						ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
						    .setActionType(params.get("Action"))
						    .putString(object_name, url)
						    .putString("fb:explicitly_shared", explicitly_shared)
						    .build();

						ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
						    .setPreviewPropertyName(object_name)
						    .setAction(action)
						    .build();						
						
						// Shared directly with a null callback, so no onDialog result comes from
						// this branch.
						ShareApi.share(content, null);
					}	
					else if(end_point.equals("levelvictory"))	
					{
						url += end_point;
						url += "?level_num=";
						url += params.get("Level");

						ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
						    .setActionType(params.get("Action"))
						    .putString(object_name, url)
						    .putString("fb:explicitly_shared", explicitly_shared)						    
						    .build();

						ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
						    .setPreviewPropertyName(object_name)
						    .setAction(action)
						    .build();
						
						// Shares directly only when HasPermissions is exactly "true"; otherwise
						// the share dialog is shown and its callback reports the result.
						if ("true".equals(has_permissions))
						{							
							ShareApi.share(content, null);
						}else{
							shareDialog.show(content);
						}
					}
					else if(end_point.equals("game_special_piece"))	
					{
						// Builds e.g. BaseURL + "game_special_piece?piece1=A&piece2=B"; unlike the
						// other branches, no explicitly_shared flag is set.
						url += end_point;
						url += "?piece1=";
						url += params.get("Piece1");
						url += "&piece2=";
						url += params.get("Piece2");

						ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
						    .setActionType(params.get("Action"))
						    .putString(object_name, url)
						    .build();

						ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
						    .setPreviewPropertyName(object_name)
						    .setAction(action)
						    .build();						
						
						ShareApi.share(content, null);
					}
				}
			});
			
			
		}else
			throw new Exception("Unknown dialog type : '" + a_Type +"'");
	}

	@UsedByNativeCode
	public void graph(final int a_CallbackId, String a_Method, HashMap<String, String> a_Params, String a_Http) throws Exception
	{
		
		// Copied on the caller's thread, so changes to a_Params after this call don't reach the
		// request.
		final Bundle paramsBundle = new Bundle();
		for(String key : a_Params.keySet())
			paramsBundle.putString(key, a_Params.get(key));

		//run on GUI thread
		mParent.runOnUiThread(new Runnable() {
			@Override
			public void run() {
					// The token current when the UI task runs is the one the request uses.
					AccessToken accToken = AccessToken.getCurrentAccessToken();
				
				GraphRequest.Callback callback = new GraphRequest.Callback() {
					@Override
					public void onCompleted(final GraphResponse response) {
						// Success means the response carries no error; the raw response text is
						// passed on in both cases.
						onGraph(response.getError() == null, response.getRawResponse(), a_CallbackId);
					}
				};

				// Any value other than "POST" or "DELETE" sends a GET.
				HttpMethod httpMethod = HttpMethod.GET;
				if (a_Http.equals("POST"))
					httpMethod = HttpMethod.POST;
				else if (a_Http.equals("DELETE"))
				    httpMethod = HttpMethod.DELETE;

				GraphRequest request = new GraphRequest(accToken, a_Method, paramsBundle, httpMethod, callback);

				request.executeAsync();
			}
		});
	}

	
	/**
	 * Implemented natively; each takes the handle stored by init so native code can find its owner
	 * object.
	 */
	private static native void onLogin(long a_Handle, int a_Result, int a_CallbackId);

	private static native void onGraph(long a_Handle, boolean a_Success, String a_Data, int a_CallbackId);

	private static native void onDialog(long a_Handle, boolean a_Success, String a_Data, int a_CallbackId);
}
