// Stand-in for the Vungle SDK's InitCallback: the result of Vungle.init().
package com.vungle.warren;

/**
 * Vungle's onAutoCacheAdAvailable callback is absent here.
 */
public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
