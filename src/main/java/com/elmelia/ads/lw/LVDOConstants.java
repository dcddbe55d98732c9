/*
 * Static fields and enums shared by the ad classes. Each enum with a string form exposes it
 * through its own accessor: PARTNER through toString, AuctionState through getCode, and
 * AdEventType through getValue.
 */
package com.elmelia.ads.lw;

/**
 * SDK-wide values: the advertising ID and limit-ad-tracking flag found at run time, error codes,
 * partner names and the auction measure codes sent with tracking.
 */
public class LVDOConstants {
    /** Advertising ID, empty until the background lookup finds one. */
    public static String advertisingId = "";
    /** Limit-ad-tracking flag of the device. */
    public static boolean limitAdTracking;

    /**
     * Error codes passed to the app's and the mediators' failure callbacks; for example, the media
     * player's error listener reports VIDEO_PLAYBACK_ERROR.
     */
    public enum LVDOErrorCode {
        AD_EXPIRED, INTERNAL_ERROR, NETWORK_ERROR, NO_FILL, SECURITY_ERROR, TOO_MANY_MEDIATION_REQUESTS, VIDEO_PLAYBACK_ERROR
    }

    /** toString() is the partner name used by the ad server. */
    public enum PARTNER {
        ALL, CHOCOLATE;

        @Override
        public String toString() {
            // Lower-cases the constant name, so ALL gives "all"; valueOf still needs the
            // upper-case name.
            return name().toLowerCase();
        }
    }

    /** Auction states of a mediator; getCode() is the measure code sent to the tracker endpoint. */
    public enum AuctionState {
        AD_AVAILABLE("si"), AD_AVAILABLE_AFTER_AUCTION("si_to"), AD_EXPIRE_EVENT("ae"), AD_NOT_AVAILABLE_AFTER_AUCTION("ui_to"),
        BLKED_AD_CONTROL("bac"), BLKED_CAP("bcap"), BLKED_PACING("bpace"), CLICK_IMPRESSION("ci"), CONCURRENT_REJECT("cr"),
        TIMEOUT("to"), VIEW_IMPRESSION("vi"), WON("w");

        private final String code;

        AuctionState(String code) {
            this.code = code;
        }

        /**
         * Returns the short code fixed in the constructor; the enum name itself is not what is
         * sent.
         */
        public String getCode() {
            return code;
        }
    }

    public enum AdEventType {
        /**
         * The only event type; getValue returns its lower-case string.
         */
        RECYCLED("recycled");

        private final String value;

        AdEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
