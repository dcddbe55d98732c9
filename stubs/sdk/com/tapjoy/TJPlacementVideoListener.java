// Stand-in for the Tapjoy SDK's TJPlacementVideoListener: the video callbacks of a shown placement.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
