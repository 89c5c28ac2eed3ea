package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAd;
import com.dralatec.traceback.IAgent;

public final class FiveAdNetwork implements NetworkAdapter {
    private static long decodeKey = -4887563973705595069L;

    @Override
    public final String getName() {
        return decodeString("").intern();
    }

    /**
     * @return the class of the sdk.
     */
    @Override
    public final Class getSdkClass() {
        return FiveAd.class;
    }

    @Override
    public final RequestUrl.AdKeyPair getSettings() {
        return new RequestUrl.AdKeyPair(decodeString("")
                .intern(), decodeString("").intern());
    }

    /**
     * @return the instance of adapter class for the given agent.
     */
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        return new FiveAdAdapter(decodeString("").intern(), agent);
    }

    @Override
    public final String getClassName() {
        return decodeString("").intern();
    }

    // Decodes an obfuscated string; its first char is the key for the rest.
    private static String decodeString(String text) {
        char[] chars = text != null ? text.toCharArray() : (char[]) null;
        char block = chars[0];
        char[] decoded = new char[chars.length - 1];

        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ i * block ^ decodeKey);
        }

        return new String(decoded);
    }
}
