// Stand-in for Facebook AccountKit's PhoneNumber: the number the user signed in with, as typed.
package com.facebook.accountkit;

public final class PhoneNumber {
    private final String phoneNumber;

    public PhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return phoneNumber;
    }
}
