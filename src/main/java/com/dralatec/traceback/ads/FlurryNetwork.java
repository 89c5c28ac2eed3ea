package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

public final class FlurryNetwork implements NetworkAdapter {
    private static char[] decodeTable = {};
    private static long decodeKey = -3877284302780957360L;

    @Override
    public final String getName() {
        return decodeString(0, '\u0000', 30).intern();
    }

    /**
     * @return the class of the sdk.
     */
    @Override
    public final Class getSdkClass() {
        return FlurryAgent.class;
    }

    @Override
    public final RequestUrl.AdKeyPair getSettings() {
        return new RequestUrl.AdKeyPair(decodeString(30, '\uEFBC', 17).intern(), decodeString(47, '\u0000', 3).intern());
    }

    /**
     * @return the instance of adapter class for the given agent.
     */
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        return new FlurryAdapter(decodeString(50, '\u0000', 6).intern(), agent);
    }

    @Override
    public final String getClassName() {
        return decodeString(50, '\u0000', 6).intern();
    }

    // Decodes an obfuscated string stored in decodeTable.
    private static String decodeString(int offset, char xorChar, int length) {
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            decoded[i] = (char) ((decodeTable[offset + i]) ^ (i * decodeKey) ^ xorChar);
        }

        return new String(decoded);
    }
}
