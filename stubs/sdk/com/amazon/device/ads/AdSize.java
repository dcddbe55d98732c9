// Stand-in for the Amazon ad SDK's AdSize (not served): the size an ad is asked for. Only named here.
package com.amazon.device.ads;

public class AdSize {
}
