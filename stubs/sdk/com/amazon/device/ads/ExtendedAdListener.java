// Stand-in for the Amazon ad SDK's ExtendedAdListener (not served): an AdListener that also hears of an ad's
// resize and expiry.
package com.amazon.device.ads;

import android.graphics.Rect;

public interface ExtendedAdListener extends AdListener {
    void onAdResized(Ad ad, Rect positionOnScreen);

    void onAdExpired(Ad ad);
}
