// Stand-in for Facebook Audience Network's Ad (the real SDK reaches Facebook's servers, which no run here may):
// what every ad format is.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
