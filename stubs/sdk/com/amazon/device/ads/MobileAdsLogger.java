// Stand-in for the Amazon ad SDK's internal MobileAdsLogger (not served): writes debug and warning lines
// under its tag to the Android log through its backend.
package com.amazon.device.ads;

import android.util.Log;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.LoggerBackend;

public class MobileAdsLogger {
    private final LoggerBackend backend;
    private String tag = "AmazonMobileAds";

    public MobileAdsLogger(LoggerBackend backend) {
        this.backend = backend;
    }

    /** Sets the tag and returns this logger. */
    public MobileAdsLogger aG(String tag) {
        this.tag = tag;
        return this;
    }

    public void d(String message) {
        backend.log(Log.DEBUG, tag, message);
    }

    public void d(String format, Object... args) {
        backend.log(Log.DEBUG, tag, String.format(format, args));
    }

    public void w(String message) {
        backend.log(Log.WARN, tag, message);
    }
}
