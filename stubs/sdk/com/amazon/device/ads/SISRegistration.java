// Stand-in for the Amazon ad SDK's internal SISRegistration (not served): registers the device with
// Amazon's ad servers. Those are not reached here, so oM() registers nothing.
package com.amazon.device.ads;

public class SISRegistration {
    public void oM() {
    }
}
