/*
 * Gives the ad layer AdMob's SDK name, the MobileAds class, an AdConfig key pair and an
 * AdMobAdapter tied to an agent. Each string comes from decryptString and is interned.
 * decryptString runs a four-char key through KeyStream.advance once per output char. createAdapter
 * and getAdapterId pass the same arguments, so the adapter's id equals getAdapterId.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;

/**
 * Network adapter for the AdMob SDK.
 */
public final class AdMobProvider implements NetworkAdapter {

    private static long keyMask = 4899331453035486033L;
    private static char charMask;
    private static int intMask;

    @Override
    public final String getSdkName() {
        return decryptString('\0', "", 0, "", "").intern();
    }

    @Override
    public final Class getAdClass() {
        return MobileAds.class;
    }

    @Override
    public final AdConfig.AdKeyPair getConfig() {
        AdConfig.AdKeyPair adKeyPair = new AdConfig.AdKeyPair(decryptString('\uac5a', "", 0, "", "").intern(), decryptString('\u0ef5', "", 723978265, "", "").intern());
        return adKeyPair;
    }

    @Override
    public final JsBridge createAdapter(IAgent agent) {
        AdMobAdapter adMobAdapter = new AdMobAdapter(decryptString('\ub3e0', "", 667610749, "", "").intern(), agent);
        return adMobAdapter;
    }

    @Override
    public final String getAdapterId() {
        return decryptString('\ub3e0', "", 667610749, "", "").intern();
    }

    // Decodes an obfuscated literal using a four-char key advanced per character.
    private static String decryptString(char seed, String keyText, int offset, String stateText, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        // Key and state are cloned so KeyStream.advance can change them without touching the
        // caller's arrays. A null keyText or stateText throws NullPointerException here or on the
        // next line.
        char[] key = (keyText != null ? keyText.toCharArray() : null).clone();
        char[] state = stateChars.clone();
        key[0] = (char) (seed ^ key[0]);
        state[2] += (char) offset;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            KeyStream.advance(key, state, i);
            // The key char used rotates with i: i = 0 takes key[3], i = 1 takes key[0], i = 3
            // takes key[2], and i = 4 takes key[3] again.
            result[i] = (char) (dataChars[i] ^ key[(i + 3) % 4] ^ keyMask ^ intMask ^ charMask);
        }
        return new String(result);
    }
}
