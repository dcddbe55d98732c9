package com.ixdenor.analytics.mobile.vdp;

import org.json.JSONObject;

/**
 * Tracks playback by sampling playhead, duration, playing state and volume, and turns the changes
 * into ad events. MIN_VALUE and NaN in the fields mean no value has been seen yet.
 */
abstract class i<PlayerOrIMAAd> extends f<PlayerOrIMAAd> {
    // The maximum playhead we have observed
    protected int m = Integer.MIN_VALUE;
    // The duration
    protected int n = Integer.MIN_VALUE;
    // The last playhead
    protected int lastPlayhead = Integer.MIN_VALUE;
    // The last volume
    protected double l = Double.NaN;
    // Error count
    private int o = 0;

    // The current state of the player
    protected k j = k.UNINITIALIZED;

    public i(final String partnerCode, final a_2 info, final ao adEnv) {
        super(partnerCode, info, adEnv);

    }

    @Override
    protected JSONObject a(MoatAdEvent event) {
        // Add current playhead to event
        Integer playhead;
        // equals compares the boxed values; == on two Integer objects would compare references.
        if (!event.adPlayhead.equals(MoatAdEvent.TIME_UNAVAILABLE)) {
            playhead = event.adPlayhead;
        } else {
            try {
                playhead = f();
            } catch (Exception e) {
                // fall back to the last playhead
                playhead = lastPlayhead;
            }
            event.adPlayhead = playhead;
        }

        // Ensure that the playhead for the event is valid
        if (event.adPlayhead < 0) {
            // If no sample was ever taken, lastPlayhead is still MIN_VALUE, so the completion check
            // below fails and the event is reported as stopped.
            event.adPlayhead = playhead = lastPlayhead;
        }

        if (event.eventType == MoatAdEventType.AD_EVT_COMPLETE) {
            // Only mark this as a complete if we're near the end of the video, otherwise mark it a stopped
            if (playhead != Integer.MIN_VALUE && n != Integer.MIN_VALUE && a(playhead, n)) {
                j = k.COMPLETED;
            } else {
                j = k.STOPPED;
                // The event is changed in place before super.a, so everything downstream sees it
                // as stopped.
                event.eventType = MoatAdEventType.AD_EVT_STOPPED;
            }
        }

        // Now continue processing the event
        return super.a(event);
    }

    @Override
    protected void b() {
        super.b();

        // Start progress check task
        final j pct = new j(this);
        d.postDelayed(pct, 200);
    }

    abstract protected Integer f();

    abstract protected boolean g();

    abstract protected Integer h();

    /**
     * Checks the player state and dispatches any new events.
     */
    protected boolean i() {
        if (f.get() == null) {
            return false;
        }

        if (e()) {
            return false;
        }

        try {
            final int playhead = f();
            // After a valid playhead has been recorded, a negative reading returns false and
            // leaves lastPlayhead unchanged.
            if (lastPlayhead >= 0 && playhead < 0) {
                return false;
            }

            // Assume we're still playing and update the last playhead
            lastPlayhead = playhead;

            // Returns before reading duration, so n, m and the state stay untouched until the
            // playhead moves past zero.
            if (playhead == 0) {
                // video hasn't started yet, ignore
                return true;
            }

            final int duration = h();
            final boolean isPlaying = g();
            final double quartileSize = ((double) duration) / 4d;
            final double volume = d();
            MoatAdEventType eventType = null;

            if (playhead > m) {
                m = playhead;
            }

            // Set the duration
            if (n == Integer.MIN_VALUE) {
                // The duration is captured only once, at the first non-zero playhead. Later
                // changes are ignored.
                n = duration;
            }

            if(isPlaying) {
                // If the first sample shows the player not playing, the else branch below emits
                // PAUSED before any START.
                if (j == k.UNINITIALIZED) {
                    eventType = MoatAdEventType.AD_EVT_START;
                    j = k.PLAYING;
                } else if (j == k.PAUSED) {
                    eventType = MoatAdEventType.AD_EVT_PLAYING;
                    j = k.PLAYING;
                } else {
                    // Check for quartile events
                    final int quartileIndex = (int) Math.floor(((double) playhead) / quartileSize) - 1;
                    // For example, duration 20000 gives quartiles of 5000, and playhead 12000
                    // gives floor(2.4)-1 = 1. A playhead below 5000 gives -1 and one at or past
                    // 20000 gives 3, so neither fires.
                    if (quartileIndex > -1 && quartileIndex < 3) {
                        eventType = b[quartileIndex];
                        if (!c.containsKey(eventType)) {
                            c.put(eventType, 1);
                        } else {
                            // already fired, ignore
                            eventType = null;
                        }
                    }
                }
            } else if (j != k.PAUSED) {
                // not playing
                eventType = MoatAdEventType.AD_EVT_PAUSED;
                j = k.PAUSED;
            }


            // Check if the volume changed
            boolean volumeChanged = eventType != null;
            // A volume change is sent only on ticks with no other event. The first sample never
            // counts as a change, because l is NaN until then.
            if (!volumeChanged && !Double.isNaN(l)) {
                if (Math.abs(l - volume) > 0.05) {
                    eventType = MoatAdEventType.AD_EVT_VOLUME_CHANGE;
                    volumeChanged = true;
                }
            }

            // Send event if something changed
            if (volumeChanged) {
                dispatchEvent(new MoatAdEvent(eventType, playhead, volume));
            }

            // Record the last volume
            l = volume;

            // Reset error count
            o = 0;

            // Any success resets the streak. Five failures in a row still return true, and the
            // sixth returns false.
            return true;
        } catch (Exception e) {
            // Keep trying until too many errors occurred in a row
            return o++ < 5;
        }
    }
}
