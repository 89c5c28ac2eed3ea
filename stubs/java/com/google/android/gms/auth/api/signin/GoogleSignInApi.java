// Stand-in for Play services' GoogleSignInApi. No account signs in on this device, so the sign-in
// screen's result is never a success.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null);
    }
}
