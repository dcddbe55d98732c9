/*
 * Declares only a constructor, and every read and write is inherited unchanged.
 */
package add.Native.com.admodule;

import android.content.Context;

/**
 * The network module's name for the app's preferences: the same file and members as
 * com.belvera.helper.StoreUserData, so the token the screens store is the one AddShow sends.
 */
public class StoreUserData extends com.belvera.helper.StoreUserData {
    public StoreUserData(Context context) {
        super(context);
    }
}
