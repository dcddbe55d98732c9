// Stand-in for the ad-measurement SDK (not served; it would report to its measurement servers): the progress check of a
// video tracker: it samples the player and runs again 200 ms later while the tracker keeps going.
package com.ixdenor.analytics.mobile.vdp;

class j implements Runnable {
    private final i<?> tracker;

    j(i<?> tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.i()) {
            tracker.d.postDelayed(this, 200);
        }
    }
}
