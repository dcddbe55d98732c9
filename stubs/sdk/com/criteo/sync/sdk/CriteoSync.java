// Stand-in for the Criteo SDK's CriteoSync: a(false) turns user sync off (the user is subject to GDPR); no
// sync happens here either way.
package com.criteo.sync.sdk;

public class CriteoSync {
    public static void a(boolean enabled) {
    }
}
