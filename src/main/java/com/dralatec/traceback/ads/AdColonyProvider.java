/*
 * Gives the ad layer AdColony's SDK name, class, AdConfig key pair and an AdColonyBridge tied to
 * an agent. Each string is decoded from a slice of keyTable and interned. createAdapter and
 * getAdapterId read the same slice, so the bridge's id equals getAdapterId.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

/**
 * Network adapter for the AdColony SDK.
 */
public final class AdColonyProvider implements NetworkAdapter {

    private static char[] keyTable = {};

    private static long seed = -8712080765647359568L;

    @Override
    public final String getSdkName() {
        return decryptString(0, '\0', 25).intern();
    }

    @Override
    public final Class getAdClass() {
        return AdColony.class;
    }

    @Override
    public final AdConfig.AdKeyPair getConfig() {
        AdConfig.AdKeyPair adKeyPair = new AdConfig.AdKeyPair(decryptString(25, '\0', 19).intern(), decryptString(44, '\ufe14', 3).intern());
        return adKeyPair;
    }

    @Override
    public final JsBridge createAdapter(IAgent iAgent) {
        AdColonyBridge adColonyBridge = new AdColonyBridge(decryptString(47, '\u3219', 8).intern(), iAgent);
        return adColonyBridge;
    }

    @Override
    public final String getAdapterId() {
        return decryptString(47, '\u3219', 8).intern();
    }

    // Decodes a slice of the shared char table.
    private static String decryptString(int offset, char mask, int length) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // The long term i * seed is cut to its low 16 bits by the cast. At i = 0 that term is
            // zero, so the first char is just the table entry XOR mask.
            result[i] = (char) (keyTable[offset + i] ^ i * seed ^ mask);
        }
        return new String(result);
    }
}
