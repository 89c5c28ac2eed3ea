/*
 * Maps an ad-type name, given as the first call argument, to the matching AdProperties.AdType
 * constant, and returns null when no name matches.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdProperties;

import java.util.List;

/**
 * Registered by AmazonAdsAgent.createHandlers under one of its handler names; it keeps no state of
 * its own beyond the agent's shared static counters.
 */
final class AdTypeLookupCall implements AgentBridge.Handler2 {
    @Override
    public final Object handle(List<Object> args, EventDispatcher3 c) {
        // A first argument that is not a String fails here with ClassCastException, and an empty
        // list fails with IndexOutOfBoundsException.
        String adType = (String) args.get(0);
        // The hash code only narrows the candidates; each case still confirms with equals, so a
        // different name that shares a hash falls through to the null return.
        switch (adType.hashCode()) {
            case -1386349364:
                if (adType.equals(AmazonAdsAgent.decodeString('\0', 291, 30).intern())) {
                    return AdProperties.AdType.IMAGE_BANNER;
                }
                break;
            case 787808174:
                if (adType.equals(AmazonAdsAgent.decodeString('\0', 346, 25).intern())) {
                    return AdProperties.AdType.MRAID_2;
                }
                break;
            case 787808173:
                if (adType.equals(AmazonAdsAgent.decodeString('\ua3a1', 321, 25).intern())) {
                    int t1 = AmazonAdsAgent.stateSeed + 73;
                    AmazonAdsAgent.stateIndex = t1 % 128;
                    int t2 = t1 % 2;
                    return AdProperties.AdType.MRAID_1;
                }
                break;
            case -751287757:
                if (adType.equals(AmazonAdsAgent.decodeString('\0', 401, 39).intern())) {
                    return AdProperties.AdType.MODELESS_INTERSTITIAL;
                }
                break;
            case 637293896:
                if (adType.equals(AmazonAdsAgent.decodeString('\0', 371, 30).intern())) {
                    int t1 = AmazonAdsAgent.stateIndex + 9;
                    AmazonAdsAgent.stateSeed = t1 % 128;
                    if (t1 % 2 != 0) {
                        return AdProperties.AdType.INTERSTITIAL;
                    }
                    return AdProperties.AdType.INTERSTITIAL;
                }
                break;
        }
        return null;
    }
}
