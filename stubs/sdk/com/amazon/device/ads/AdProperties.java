// Stand-in for the Amazon Mobile Ads SDK's AdProperties: what a loaded ad is; the callers only pass it on.
package com.amazon.device.ads;

public class AdProperties {
}
