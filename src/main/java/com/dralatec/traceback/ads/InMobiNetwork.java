package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

public final class InMobiNetwork implements NetworkAdapter {
    private static long decodeKey = -322235052692656861L;

    @Override
    public final String getName() {
        return decodeString("").intern();
    }

    /**
     * @return the class of the sdk.
     */
    @Override
    public final Class getSdkClass() {
        return InMobiSdk.class;
    }

    @Override
    public final RequestUrl.AdKeyPair getSettings() {
        return new RequestUrl.AdKeyPair(decodeString("").intern(),
                decodeString("").intern());
    }

    /**
     * @return the instance of adapter class for the given agent.
     */
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        if (isSdkAvailable()) {
            return new AdListenerBridge.InMobiAdapterVariant(decodeString("").intern(), agent);
        } else {
            return new AdListenerBridge(decodeString("").intern(), agent);
        }
    }

    @Override
    public final String getClassName() {
        return decodeString("").intern();
    }

    // Any failure to load the referenced classes means the variant is not usable.
    private static boolean isSdkAvailable() {
        try {
            if (ShrinkCheck.isEnabled()) {
                Class listenerClass = InMobiInterstitial.InterstitialAdListener2.class;
                return true;
            }
            Class.forName(decodeString("").intern());
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    // Decodes an obfuscated string; the first four decoded chars act as the key.
    private static String decodeString(String text) {
        char[] decoded = text != null ? text.toCharArray() : (char[]) null;
        decoded = CharCipher.decrypt(decodeKey, decoded);

        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i % 4] ^ (i - 4) * decodeKey
                    ^ decoded[i]);
        }

        return new String(decoded, 4, decoded.length - 4);
    }
}
