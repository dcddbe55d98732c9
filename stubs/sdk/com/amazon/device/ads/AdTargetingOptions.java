// Stand-in for the Amazon Mobile Ads SDK's AdTargetingOptions: the floor price (in micro-dollars) of a request.
package com.amazon.device.ads;

public class AdTargetingOptions {
    private long floorPrice;

    public AdTargetingOptions setFloorPrice(long floorPrice) {
        this.floorPrice = floorPrice;
        return this;
    }
}
