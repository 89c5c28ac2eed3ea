/*
 * Numbers the ad types, advertiser id kinds and creative kinds that events carry. Each constant
 * holds a fixed int that getValue returns.
 */
package com.dralatec.traceback;

/** The kinds of ad that events name, as numbers in the events' JSON. */
public final class Advertising {

    private Advertising() {
    }

    public enum AdType {
        UNKNOWN(0), BANNER(1), INTERSTITIAL(2), REWARDED_VIDEO(3), NATIVE(4), NATIVE_HTML(5), EXTERNAL(6);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants. A number with no constant, such as 9 or -1, maps to
         * UNKNOWN rather than failing.
         */
        public static AdType fromInt(int value) {
            for (AdType adType : values()) {
                if (adType.value == value) {
                    return adType;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Unlike AdType, this enum and CreativeType have no reverse lookup from the int.
     */
    public enum AdvertiserIdType {
        PACKAGE_NAME(0), DOMAIN(1), AMAZON_ID(2);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CreativeType {
        UNKNOWN(0), DISPLAY(1), VIDEO(2);

        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
