/*
 * Describes an ad size as width and height in pixels-free integers and renders it as text for
 * requests. The two full-screen constants share one size.
 */
package com.elmelia.ads.lw;

/**
 * Ad sizes; toString() gives "WxH" as the ad server expects.
 */
public class LVDOAdSize {
    public static final LVDOAdSize INTERSTITIAL = new LVDOAdSize(320, 480);
    /**
     * The same dimensions as INTERSTITIAL, but a distinct object. No equals is defined, so the two
     * compare as different, even though both print "320x480".
     */
    public static final LVDOAdSize REWARDED = new LVDOAdSize(320, 480);

    private final int width;
    private final int height;

    public LVDOAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
