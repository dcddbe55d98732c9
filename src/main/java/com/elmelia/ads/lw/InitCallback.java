/*
 * Lets the init caller learn whether init succeeded or why it failed.
 */
package com.elmelia.ads.lw;

/**
 * Result of Chocolate.init: onSuccess once the init config is loaded, onError otherwise.
 */
public interface InitCallback {
    void onSuccess();

    void onError(String message);
}
