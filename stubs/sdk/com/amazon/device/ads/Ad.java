// Stand-in for the Amazon ad SDK's Ad (not served; it would reach Amazon's ad servers): the ad a listener
// callback is about. Only named here.
package com.amazon.device.ads;

public interface Ad {
}
