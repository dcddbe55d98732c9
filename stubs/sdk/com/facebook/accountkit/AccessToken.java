// Stand-in for Facebook AccountKit's AccessToken (AccountKit is shut down and its sign-in reached Facebook's
// servers): the token of the signed-in account.
package com.facebook.accountkit;

public final class AccessToken {
    final String token;

    public AccessToken(String token) {
        this.token = token;
    }
}
