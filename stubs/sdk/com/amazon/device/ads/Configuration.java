// Stand-in for the Amazon ad SDK's internal Configuration (not served): its a_2 is the listener told whether
// fetching the SDK's configuration worked (mG) or failed (mH). Nothing fetches one here.
package com.amazon.device.ads;

public class Configuration {
    public interface a_2 {
        void mG();

        void mH();
    }
}
