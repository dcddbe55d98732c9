// Stand-in for Facebook AccountKit's AccountKit: the account signed in through the stand-in AccountKitActivity,
// kept in memory for the process.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {
    private static AccessToken currentAccessToken;
    private static Account currentAccount;

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void getCurrentAccount(final AccountKitCallback<Account> callback) {
        final Account account = currentAccount;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    callback.onSuccess(account);
                } else {
                    callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
                }
            }
        });
    }

    /** Stand-in only: records the sign-in that AccountKitActivity completed. */
    public static void logIn(AccessToken accessToken, Account account) {
        currentAccessToken = accessToken;
        currentAccount = account;
    }
}
