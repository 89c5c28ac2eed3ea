/* Stand-in for the Facebook SDK's LoginResult: what a successful login hands to its callback; the token
 * itself becomes AccessToken's current one. */
package com.facebook.login;

public class LoginResult {
}
