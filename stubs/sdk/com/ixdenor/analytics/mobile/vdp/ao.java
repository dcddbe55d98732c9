// Stand-in for the ad-measurement SDK (not served; it would report to its measurement servers): the ad environment a
// video tracker is made with. Only named here.
package com.ixdenor.analytics.mobile.vdp;

public class ao {
}
