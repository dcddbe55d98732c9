// Stand-in for the Amazon ad SDK's AdError (not served): why an ad failed. Only named here.
package com.amazon.device.ads;

public class AdError {
}
