// Stand-in for the Amazon ad SDK's AdProperties (not served): the properties of a loaded ad. Only named here.
package com.amazon.device.ads;

public class AdProperties {
}
