package com.elmelia.ads.lw;

/**
 * Per-ad display settings a full-screen ad may carry; none are set for VAST ads.
 */
public class LVDOAdConfig {
}
