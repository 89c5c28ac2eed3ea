// Stand-in for Play services' Auth: the entry to the sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
