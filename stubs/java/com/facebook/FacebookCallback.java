/* Stand-in for the Facebook SDK's FacebookCallback: how a login or a dialog hands back its result. */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
