// Stand-in for Play services' GoogleSignInAccount. No account signs in on this device, so none is
// ever made.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }
}
