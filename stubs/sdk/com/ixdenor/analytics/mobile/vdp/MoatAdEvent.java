// Stand-in for the ad-measurement SDK (not served; it would report to its measurement servers): one video ad event,
// with the playhead (ms) and volume it happened at. TIME_UNAVAILABLE marks a playhead not known yet.
package com.ixdenor.analytics.mobile.vdp;

public class MoatAdEvent {
    public static final Integer TIME_UNAVAILABLE = Integer.MIN_VALUE;

    public MoatAdEventType eventType;
    public Integer adPlayhead;
    public Double adVolume;

    public MoatAdEvent(MoatAdEventType eventType, Integer adPlayhead, Double adVolume) {
        this.eventType = eventType;
        this.adPlayhead = adPlayhead;
        this.adVolume = adVolume;
    }
}
