/*
 * Connects a native game engine to the Facebook Android SDK for login, token queries, purchase and
 * level analytics, game-request and Open Graph share dialogs, and Graph API calls. init stores the
 * native handle and registers an activity-result delegate, then sets up the SDK, callback manager
 * and event logger on a background thread that sets mInit last. done unregisters the delegate and
 * clears the handle. Results go back through three private native statics, each wrapped by an
 * instance method that posts the call to the parent's GL thread with the stored handle and the
 * caller's callbackId. Login and dialog callbacks only fire because the delegate forwards activity
 * results to mCallbackManager.
 */
package com.lantatra.geniesandgems.application;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EngineJNIFBConnect
{
	private static final String TAG    = "EngineJNIFBConnect";
	/**
	 * Dialog results are reported as these URIs: cancel as a bare URI, success with the request or
	 * post id appended as a query string.
	 */
	private static final String DIALOG_SUCCESS_URI = "fbconnect://success";
	private static final String DIALOG_CANCEL_URI = "fbconnect://cancel";
	private static final String PUBLISH_PERMISSION_PREFIX = "publish";
    	private static final String MANAGE_PERMISSION_PREFIX = "manage";
    	private static final Set<String> OTHER_PUBLISH_PERMISSIONS = getOtherPublishPermissions();

    	/**
    	 * Integer codes passed as the result argument of the native onLogin callback.
    	 */
    	private static int LOGIN_SUCCESS = 0;
    	private static int LOGIN_CANCELLED = 1;
    	private static int LOGIN_ERROR = 2;

    	/**
    	 * Native-side handle passed back in every native callback; done resets it to 0.
    	 */
    	private long mHandle;
    	private EngineJNIActivity mParent;
		/**
		 * Volatile because the init thread writes it while other threads read it. Its write comes
		 * after the SDK setup, so a reader that sees true also sees that setup.
		 */
		private volatile boolean mInit;

    	/**
    	 * Created on init's background thread and null until then, which is why the
    	 * activity-result delegate checks it.
    	 */
    	private CallbackManager mCallbackManager;
	private String mAppId;

    	private static Set<String> getOtherPublishPermissions() {
        	return Collections.unmodifiableSet(new HashSet<String>() {
            		{
                		add("ads_management");
                		add("create_event");
                		add("rsvp_event");
            		}
        	});
	}

    	static boolean isPublishPermission(String permission) {
        	    // For example "publish_actions" and "manage_pages" count as publish, "email"
        	    // counts as read, and null counts as read because it returns false.
        	    return permission != null
                    && (permission.startsWith(PUBLISH_PERMISSION_PREFIX)
                    || permission.startsWith(MANAGE_PERMISSION_PREFIX)
                    || OTHER_PUBLISH_PERMISSIONS.contains(permission));
    	}

    	public EngineJNIFBConnect(EngineJNIActivity parent){
		mParent = parent;
    	}

    	public void init(final long handle, final String appId){
		mHandle = handle;
		Log.i(TAG, "FBConnect init");

		mAppId = appId;

		// Registered before the SDK thread starts, so results that arrive earlier are dropped by
		// the delegate's null check rather than lost to a missing delegate.
		mParent.registerActivityResultDelegate(mActivityResultDelegate);

		(new Thread(() -> {
			FacebookSdk.setApplicationId(appId);

			FacebookSdk.fullyInitialize();
			Log.i(TAG, "FB SDK fully initialized");

			mCallbackManager = CallbackManager.Factory.create();

			logger = AppEventsLogger.newLogger(mParent);

			// Devices with 512 MB of memory or less use the web login dialog
			long totalMemory = mParent.getTotalMemory();
			if(totalMemory != -1){
				// Example: 536870912 bytes / 1048576 = 512 MB, which meets the threshold and
				// forces web login. A total of -1 skips the check.
				int totalMemoryMB = (int)(totalMemory / (1024 * 1024));
				if(totalMemoryMB <= 512){
					forceWebDialog = true;
				}
			}

			mInit = true;
		})).start();

		// Both dialogs are built on the calling thread, not the SDK thread, and are reused by
		// every dialog call.
		gameRequestDialog = new GameRequestDialog(mParent);
		shareDialog = new ShareDialog(mParent);
    	}

    	public void done(){
		mInit = false;
		Log.i(TAG, "FBConnect done");

		mParent.unregisterActivityResultDelegate(mActivityResultDelegate);

		mParent = null;
		mHandle = 0;
    	}

    	private native static void onLogin(long handle, int result, int callbackId);

    	private void onLogin(final int result, final int callbackId){
		mParent.runOnGLThread(() -> onLogin(mHandle, result, callbackId));
    	}

	/**
	 * All permissions must be of one kind. For example, ["email", "publish_actions"] throws on the
	 * second entry because read is already set. An empty list falls through to a read login. The
	 * throw happens on the caller's thread before any callback is registered.
	 */
	public void login(ArrayList<String> permissions, int callbackId){
		boolean publish = false;
        	boolean read = false;
        	for (String permission : permissions) {
            		if (isPublishPermission(permission)) {
                		publish = true;
                		if (read) {
                    			throw new FacebookException("Facebook : You cannot mix publish and read permissions for login");
                		}
            		} 
			else {
                        	read = true;
                        	if (publish) {
                            		throw new FacebookException("Facebook : You cannot mix publish and read permissions for login");
                        	}
            		}
        	}

        	// Registered on every login call, using the callback manager created by init. Each
        	// result hops to the UI thread to log, and onLogin then hops to the GL thread.
        	LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            		@Override
            		public void onSuccess(LoginResult loginResult) {
                		mParent.runOnUiThread(() -> {
					Log.i(TAG, "FBConnect login success");
                    			onLogin(LOGIN_SUCCESS, callbackId);
                		});
            		}

            		@Override
            		public void onCancel() {
                		mParent.runOnUiThread(() -> {
					Log.i(TAG, "FBConnect login cancelled");
                    			onLogin(LOGIN_CANCELLED, callbackId);
                		});
            		}

            		@Override
            		public void onError(FacebookException exception) {
				mParent.runOnUiThread(() -> {
					Log.i(TAG, "FBConnect login error");
                    			onLogin(LOGIN_ERROR, callbackId);
                		});
            		}
        	});

		// Once set, WEB_ONLY behavior is never reset by this class.
		if(forceWebDialog){
			LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
		}

        	// Copied into a final local so the lambda can capture it.
        	final boolean foundPublish = publish;
		(new Thread(() -> {
			Log.i(TAG, "FBConnect started login");
            		if (foundPublish) {
                		LoginManager.getInstance().logInWithPublishPermissions(mParent, permissions);
            		} 
			else {
                		LoginManager.getInstance().logInWithReadPermissions(mParent, permissions);
            		}
        	})).start();
	}

	public void logout(){
		(new Thread(() -> LoginManager.getInstance().logOut())).start();
	}

	/**
	 * Returns false until the init thread finishes, even if the SDK already holds a cached token.
	 */
	public boolean isLoggedIn(){
		if(!mInit){
			return false;
		}
        	AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return (accessToken != null && accessToken.getToken() != null);
	}

	public String getAccessToken(){
		if(!mInit){
			return null;
		}

		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if(accessToken != null){
			return accessToken.getToken();
		}
		return null;
	}

	/**
	 * Milliseconds since the epoch from Date.getTime, or 0 when uninitialised or logged out.
	 */
	public long getExpirationDate(){
		if(!mInit){
			return 0;
		}
        	
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if(accessToken != null){
			return accessToken.getExpires().getTime();
		}
		return 0;
	}

	private AppEventsLogger logger = null;
	/**
	 * Currency.getInstance throws for a null or unrecognised code. That case is caught and logs
	 * the purchase with a null currency. The logger only exists after init's thread has run.
	 */
	public void TrackPurchase(double amount, String currency){
		Currency currencyObj = null;
		try {
			currencyObj = Currency.getInstance(currency);
		}
		catch (Exception e){
			currencyObj = null;
		}
		logger.logPurchase(
			BigDecimal.valueOf(amount),
			currencyObj
		);
    	}

    	public void TrackLevelComplete(int level){
		Bundle params = new Bundle();
		// The level number is sent as a decimal string under the fb_level parameter.
		params.putString("fb_level", Integer.toString(level));
		logger.logEvent(
			"fb_mobile_level_achieved",
			params
		);
	}

	private native static void onGraph(long handle, boolean success, String response, int callbackId);

	private void onGraph(final boolean sucess, final String response, final int callbackId){
		mParent.runOnGLThread(() -> onGraph(mHandle, sucess, response, callbackId));
	}

	private native static void onDialog(long handle, boolean success, String url, int callbackId);

	private void onDialog(final boolean success, final String url, final int callbackId){
		mParent.runOnGLThread(() -> onDialog(mHandle, success, url, callbackId));
	}

	private GameRequestDialog gameRequestDialog;
	private ShareDialog shareDialog;

	private String getStringOrNull(final HashMap<String, String> params, String key){
		if(!params.containsKey(key)){
			return null;
		}
		return params.get(key);
	}

	/**
	 * Only "apprequests" and "feed" are handled; any other command does nothing and never calls
	 * onDialog. Each call registers a fresh callback on the shared dialog before showing it.
	 */
	public void dialog(final int callbackId, final String command, final HashMap<String, String> params) throws Exception{
		if(command.equals("apprequests")){
			GameRequestContent content = new GameRequestContent.Builder()
				.setMessage(getStringOrNull(params, "message"))
				.setTo(getStringOrNull(params, "to"))
				.setTitle(getStringOrNull(params, "title"))
				.setData(getStringOrNull(params, "data"))
				.build();
			(new Thread(() -> {
				gameRequestDialog.registerCallback(mCallbackManager, new FacebookCallback<GameRequestDialog.Result>(){
					@Override
					public void onCancel() {
						onDialog(true, DIALOG_CANCEL_URI, callbackId);
					}

					@Override
					public void onError(FacebookException error) {
						Log.d(TAG, String.format("Error: %s", error.toString()));
						onDialog(false, null, callbackId);
					}

					@Override
					public void onSuccess(GameRequestDialog.Result result) {
						// A success result without a request id is reported as a cancel.
						if(result.getRequestId() == null){
							onDialog(true, DIALOG_CANCEL_URI, callbackId);
						}
						else{
							String url = DIALOG_SUCCESS_URI + "?request=" + result.getRequestId();
							for(int i = 0; i < result.getRequestRecipients().size(); ++i){
								url = url + "&to[" + i + "]=" + result.getRequestRecipients().get(i);
							}
							onDialog(true, url, callbackId);
						}
					}
				});
				gameRequestDialog.show(content);
			})).start();
		}
		else if(command.equals("feed")){
			(new Thread(() -> {
				shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>(){
					@Override
					public void onCancel(){
						onDialog(true, DIALOG_CANCEL_URI, callbackId);
					}

					@Override
					public void onError(FacebookException error){
						Log.d(TAG, String.format("Error: %s", error.toString()));
						onDialog(false, null, callbackId);
					}

					@Override
					public void onSuccess(Sharer.Result result) {
						if(result.getPostId() == null){
							onDialog(true, DIALOG_CANCEL_URI, callbackId);
						}
						else{
							String url = DIALOG_SUCCESS_URI + "?post_id=" + result.getPostId();
							onDialog(true, url, callbackId);
						}
					}
				});

				// Keys are case-sensitive. Object names both the action property and the preview
				// property, and BaseURL is joined directly to EndPoint with no separator.
				String objectT = params.get("Object");
				String endPoint = params.get("EndPoint");
				String isExplicit = params.get("Explicitly");
				String baseUrl = params.get("BaseURL");
			
				// Any other EndPoint value registers the callback but shows no dialog, so onDialog
				// is never called.
				if(endPoint.equals("friend"))
				{
					String friendUrl = baseUrl + endPoint;

					// Builds baseUrl +
					// "friend?fbid=<FriendID>&level=<Level>&name=<First>%20<Last>", where %20 is
					// the encoded space between the two names.
					friendUrl += "?fbid=";
					friendUrl += params.get("FriendID");
					friendUrl += "&level=";
					friendUrl += params.get("Level");
					friendUrl += "&name=";
					friendUrl += params.get("FriendFirstName");
					friendUrl += "%20";
					friendUrl += params.get("FriendLastName");

					ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
						.setActionType(params.get("Action"))
						.putString(objectT, friendUrl)
						.putString("fb:explicitly_shared", isExplicit)
						.build();

					ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
						.setPreviewPropertyName(objectT)
						.setAction(action)
						.build();
					shareDialog.show(content);
				}
				else if(endPoint.equals("levelvictory"))
				{
					String levelUrl = baseUrl + endPoint;

					// Builds baseUrl + "levelvictory?level_num=<Level>".
					levelUrl += "?level_num=";
					levelUrl += params.get("Level");

					ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
						.setActionType(params.get("Action"))
						.putString(objectT, levelUrl)
						.putString("fb:explicitly_shared", isExplicit)
						.build();

					ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
						.setPreviewPropertyName(objectT)
						.setAction(action)
						.build();
					shareDialog.show(content);
				}
				else if(endPoint.equals("game_special_piece"))
				{
					String objectUrl = baseUrl + endPoint;
					objectUrl += "?piece1=";
					objectUrl += params.get("Piece1");
					objectUrl += "&piece2=";
					objectUrl += params.get("Piece2");

					// Unlike the other two endpoints, this action sets no fb:explicitly_shared
					// property.
					ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
						.setActionType(params.get("Action"))
						.putString(objectT, objectUrl)
						.build();

					ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
						.setPreviewPropertyName(objectT)
						.setAction(action)
						.build();
					shareDialog.show(content);
				}
			})).start();
		}
	}

	/**
	 * Params are copied into a Bundle on the caller's thread, and the request is built and started
	 * on the UI thread. Any method other than exactly "POST" or "DELETE" becomes GET, so "post" or
	 * "PUT" are sent as GET. The callback reports success only when the response has no error, and
	 * it passes the raw body in either case.
	 */
	public void graph(final int callbackId, final String path, final HashMap<String, String> params, final String method){
		Bundle requestParams = new Bundle();
		for(String key : params.keySet()){
			requestParams.putString(key, params.get(key));
		}

		mParent.runOnUiThread(() -> {
			AccessToken token = AccessToken.getCurrentAccessToken();
			GraphRequest.Callback callback = response -> onGraph(response.getError() == null, response.getRawResponse(), callbackId);
			HttpMethod httpMethod = HttpMethod.GET;
			if(method.equals("POST")){
				httpMethod = HttpMethod.POST;
			}
			else if(method.equals("DELETE")){
				httpMethod = HttpMethod.DELETE;
			}

			GraphRequest request = new GraphRequest(token, path, requestParams, httpMethod, callback);
			request.executeAsync();
		});
	}

	/**
	 * Forwards every activity result to the callback manager, which is how login and dialog
	 * callbacks get triggered, and always returns false. The lifecycle hooks do nothing.
	 */
	private EngineJNIActivity.ActivityResultDelegate mActivityResultDelegate = new EngineJNIActivity.ActivityResultDelegate(){
        	@Override
        	public boolean onActivityResult(int requestCode, int resultCode, Intent data){
			if(mCallbackManager != null){
				mCallbackManager.onActivityResult(requestCode, resultCode, data);
			}
			return false;
		}
        	@Override
		public void onActivityStart(){}
        	@Override
		public void onActivityStop(){}
        	@Override
		public void onPause(){}
        	@Override
		public void onResume(){}
    	};

	/**
	 * Set on init's thread for low-memory devices and read by login to choose WEB_ONLY behavior.
	 */
	private boolean forceWebDialog = false;
}
