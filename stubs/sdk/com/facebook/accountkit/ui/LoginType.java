// Stand-in for Facebook AccountKit's LoginType: how the user signs in (by phone only here).
package com.facebook.accountkit.ui;

/**
 * No EMAIL here, which AccountKit's LoginType also has.
 */
public enum LoginType {
    PHONE
}
