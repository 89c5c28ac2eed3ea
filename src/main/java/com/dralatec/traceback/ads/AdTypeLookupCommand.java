/*
 * Turns a string argument into one of the Amazon SDK's AdProperties.AdType constants, serving as a
 * JsBridge.Function handler that AmazonAdsBridge registers in its handler map. The string's hash
 * code selects a candidate case, an equals check confirms the exact name, and the resulting
 * selector picks the constant to return. Input that matches no name yields null.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdProperties;

import java.util.List;

final class AdTypeLookupCommand implements JsBridge.Function {
    AdTypeLookupCommand() {
    }

    @Override // com.dralatec.traceback.ads.JsBridge.Function
    public final Object apply(List<Object> list, CallContext callContext) {
        // The first list element must be a String. A null value fails at hashCode, and an empty
        // list fails here.
        String str = (String) list.get(0);
        // No case uses 65535, so it remains the selector for any unmatched input and leads to the
        // null return.
        char c = 65535;
        // Equal hash codes do not prove equal strings, which is why each case also checks equals.
        switch (str.hashCode()) {
            case -1386349364:
                if (str.equals(AmazonAdsBridge.decodeString2(291, '\0', 30).intern())) {
                    c = 0;
                }
                break;
            case -751287757:
                if (str.equals(AmazonAdsBridge.decodeString2(401, '\0', 39).intern())) {
                    c = 4;
                }
                break;
            case 637293896:
                if (str.equals(AmazonAdsBridge.decodeString2(371, '\u137a', 30).intern())) {
                    int i = AmazonAdsBridge.stateIndex2 + 121;
                    AmazonAdsBridge.stateCounter = i % 128;
                    int i2 = i % 2;
                    c = 3;
                }
                break;
            case 787808173:
                if (str.equals(AmazonAdsBridge.decodeString2(321, '\0', 25).intern())) {
                    int i = AmazonAdsBridge.stateCounter + 83;
                    AmazonAdsBridge.stateIndex2 = i % 128;
                    int i2 = i % 2;
                    c = 1;
                }
                break;
            case 787808174:
                if (str.equals(AmazonAdsBridge.decodeString2(346, '\0', 25).intern())) {
                    c = 2;
                }
                break;
            default:
                break;
        }
        if (c == 0) {
            return AdProperties.AdType.IMAGE_BANNER;
        }
        if (c == 1) {
            return AdProperties.AdType.MRAID_1;
        }
        if (c == 2) {
            return AdProperties.AdType.MRAID_2;
        }
        if (c == 3) {
            return AdProperties.AdType.INTERSTITIAL;
        }
        return c != 4 ? null : AdProperties.AdType.MODELESS_INTERSTITIAL;
    }
}
