// Stand-in for the Amazon Mobile Ads SDK's AdSize: the size of an AdLayout, in dp.
package com.amazon.device.ads;

public class AdSize {
    public static final AdSize SIZE_300x250 = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
