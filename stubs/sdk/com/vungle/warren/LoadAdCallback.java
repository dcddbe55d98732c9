// Stand-in for the Vungle SDK's LoadAdCallback: the result of Vungle.loadAd().
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
