// Stand-in for Facebook AccountKit's AccountKitCallback: the outcome of an AccountKit call.
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {
    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
