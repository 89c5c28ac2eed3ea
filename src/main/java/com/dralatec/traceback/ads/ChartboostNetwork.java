package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostNetwork implements NetworkAdapter {
    private static char[] decodeTable = {};
    private static long decodeKey = -4043178238255866624L;

    @Override
    public final String getName() {
        return decodeString(0, '\uF74C', 29).intern();
    }

    /**
     * @return the class of the sdk.
     */
    @Override
    public final Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public final RequestUrl.AdKeyPair getSettings() {
        return new RequestUrl.AdKeyPair(decodeString(29, '\u0000', 21).intern(), decodeString(50, '\u0000', 3).intern());
    }

    /**
     * @return the instance of adapter class for the given agent.
     */
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        return new ChartboostAdapter(decodeString(53, '\u0000', 10).intern(), agent);
    }

    @Override
    public final String getClassName() {
        return decodeString(53, '\u0000', 10).intern();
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
