package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseNetwork implements NetworkAdapter {
    private static long decodeKey = 7641047646838206833L;

    @Override
    public final String getName() {
        return decodeString("").intern();
    }

    /**
     * @return the class of the sdk.
     */
    @Override
    public final Class getSdkClass() {
        return FuseSDK.class;
    }

    @Override
    public final RequestUrl.AdKeyPair getSettings() {
        return null;
    }

    /**
     * @return always null, this network has no adapter.
     */
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        return null;
    }

    @Override
    public final String getClassName() {
        return null;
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
