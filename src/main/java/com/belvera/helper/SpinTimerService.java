/*
 * Reuses the whole BroadcastService countdown and changes only the broadcast action and the
 * extra's name. Its COUNTDOWN_BR hides the parent's constant, so receivers must register for this
 * class's value to hear it.
 */
package com.belvera.helper;

/**
 * Counts down the wait before the next spin, like {@link BroadcastService}, broadcasting
 * COUNTDOWN_BR with the milliseconds left in the long extra "spinCountdown".
 */
public class SpinTimerService extends BroadcastService {
    public static final String COUNTDOWN_BR = "com.pubgnew.helper.countdown_br";

    public SpinTimerService() {
        super(COUNTDOWN_BR, "spinCountdown");
    }
}
