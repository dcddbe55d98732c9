// Stand-in for Facebook AccountKit's AccountKitLoginResult: what AccountKitActivity hands back, under RESULT_KEY.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountKitLoginResult implements Parcelable {
    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final AccessToken accessToken;
    private final boolean cancelled;

    public AccountKitLoginResult(AccessToken accessToken, boolean cancelled) {
        this.accessToken = accessToken;
        this.cancelled = cancelled;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    /** Only the TOKEN response type exists here, so no authorization code is ever issued. */
    public String getAuthorizationCode() {
        return null;
    }

    /** The stand-in's sign-in cannot fail; it is either done or cancelled. */
    public AccountKitError getError() {
        return null;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken == null ? null : accessToken.token);
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel source) {
            String token = source.readString();
            return new AccountKitLoginResult(token == null ? null : new AccessToken(token), source.readInt() == 1);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
