// Stand-in for the Vungle SDK's PlayAdCallback: the callbacks of Vungle.playAd().
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean successfulView, boolean ctaClicked);

    void onError(String placementId, Throwable throwable);
}
