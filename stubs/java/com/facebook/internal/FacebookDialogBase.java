/* Stand-in for the Facebook SDK's FacebookDialogBase: a dialog opens its screen (an intent started for a
 * result) and hands that screen's result to the registered callback: OK succeeds with what the result
 * data holds, a cancel cancels, anything else fails. */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public abstract class FacebookDialogBase<CONTENT, RESULT> {

    private final Activity activity;
    private final int requestCode;

    protected FacebookDialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<RESULT> callback) {
        ((CallbackManager.Requests) callbackManager).register(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(createResult(data == null ? new Intent() : data));
            } else {
                callback.onError(new FacebookException("Dialog failed with result " + resultCode));
            }
        });
    }

    public void show(CONTENT content) {
        Intent intent = createIntent(content);
        activity.runOnUiThread(() -> activity.startActivityForResult(intent, requestCode));
    }

    protected abstract Intent createIntent(CONTENT content);

    protected abstract RESULT createResult(Intent data);
}
