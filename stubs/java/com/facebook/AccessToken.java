/* Stand-in for the Facebook SDK's AccessToken: the token of the signed-in user, set by a login and cleared by a logout. */
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private static volatile AccessToken current;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }
}
