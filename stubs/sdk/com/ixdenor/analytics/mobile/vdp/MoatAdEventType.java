// Stand-in for the ad-measurement SDK (not served; it would report to its measurement servers): the kinds of video ad
// events.
package com.ixdenor.analytics.mobile.vdp;

public enum MoatAdEventType {
    AD_EVT_START, AD_EVT_FIRST_QUARTILE, AD_EVT_MID_POINT, AD_EVT_THIRD_QUARTILE, AD_EVT_COMPLETE,
    AD_EVT_STOPPED, AD_EVT_PLAYING, AD_EVT_PAUSED, AD_EVT_VOLUME_CHANGE
}
