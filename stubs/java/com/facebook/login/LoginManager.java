/* Stand-in for the Facebook SDK's LoginManager. Sign-in is not rebuilt: a login opens the login screen
 * (an ACTION intent started for a result), and the result that screen gives back decides: OK with an
 * "access_token" extra (and "expires", ms since the epoch) signs in, a cancel cancels, anything else fails. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LoginManager {

    public static final String ACTION = "com.facebook.login.LOGIN";
    public static final int REQUEST_CODE = 0xface;

    private static final LoginManager instance = new LoginManager();

    private volatile LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Requests)) {
            throw new FacebookException("Unexpected CallbackManager " + callbackManager);
        }
        ((CallbackManager.Requests) callbackManager).register(REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra("access_token");
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode == Activity.RESULT_OK && token != null) {
                AccessToken accessToken = new AccessToken(token, new Date(data.getLongExtra("expires", 0)));
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult());
            } else {
                callback.onError(new FacebookException("Login failed with result " + resultCode));
            }
        });
    }

    public void setLoginBehavior(LoginBehavior behavior) {
        loginBehavior = behavior;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    /**
     * Any permissions pass through here just as for a read login, while the SDK checks that each
     * one is a publish permission and throws otherwise.
     */
    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    private void logIn(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION)
                .putExtra("login_behavior", loginBehavior.name())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.runOnUiThread(() -> activity.startActivityForResult(intent, REQUEST_CODE));
    }

    public void logOut() {
        // Only the access token is cleared here, while the SDK's logOut also clears the current
        // profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
