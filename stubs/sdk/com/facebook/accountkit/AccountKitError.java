// Stand-in for Facebook AccountKit's AccountKitError: why an AccountKit call failed.
package com.facebook.accountkit;

/**
 * Holds one error Type; toString joins the type's name and its message.
 */
public final class AccountKitError {
    public enum Type {
        LOGIN_INVALIDATED("No account is signed in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return errorType + ": " + errorType.getMessage();
    }
}
