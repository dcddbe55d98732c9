// Stand-in for the Amazon ad SDK's internal JavascriptInteractor (not served): the object an ad's JavaScript
// bridge talks through. Only built here.
package com.amazon.device.ads;

public class JavascriptInteractor {
}
