/*
 * One of the two methods is called for each call. Both take Object, so callers cast the reply or
 * call toString on it, as the request needs.
 */
package add.Native.com.admodule;

/**
 * Answer of AddShow.handleCall: onLoaded gets the decrypted reply (a RegisterItem for login and
 * signup, the reply string otherwise), onFailed the reason the call failed.
 */
public interface ErrorListner {
    void onLoaded(Object response);

    void onFailed(Object response);
}
