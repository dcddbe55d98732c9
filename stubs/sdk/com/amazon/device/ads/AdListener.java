// Stand-in for the Amazon ad SDK's AdListener (not served): the app's listener for ad events. The long
// package's Amazon files only name it.
package com.amazon.device.ads;

public interface AdListener {
}
