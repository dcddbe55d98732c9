// Stand-in for the Amazon ad SDK's internal AdEvent (not served): an event fired on an ad. Only named here.
package com.amazon.device.ads;

public class AdEvent {
}
