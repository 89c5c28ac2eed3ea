/* Stand-in for the Facebook SDK's LoginBehavior: which login screen a login asks for. */
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, WEB_ONLY
}
