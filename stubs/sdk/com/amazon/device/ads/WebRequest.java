// Stand-in for the Amazon ad SDK's internal WebRequest (not served): a request to Amazon's ad servers, which
// are not reached here. Only named.
package com.amazon.device.ads;

public class WebRequest {
}
