// Stand-in for the Amazon ad SDK's internal SDKEvent (not served): an event the SDK sends to its ad
// controller, such as CLOSED.
package com.amazon.device.ads;

public class SDKEvent {
    public enum SDKEventType {
        CLOSED
    }

    private final SDKEventType eventType;

    public SDKEvent(SDKEventType eventType) {
        this.eventType = eventType;
    }
}
