// Stand-in for the ad-measurement SDK (not served; it would report to its measurement servers): the states of a tracked
// video player.
package com.ixdenor.analytics.mobile.vdp;

enum k {
    UNINITIALIZED, PLAYING, PAUSED, COMPLETED, STOPPED
}
