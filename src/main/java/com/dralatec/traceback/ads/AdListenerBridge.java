package com.dralatec.traceback.ads;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public class AdListenerBridge extends AdNetworkAdapter {
    static int baseCounter = 1;
    static int cursor;
    private static char[] keyTable;
    private static long keySeed;

    // Unpacks the character table from its byte form and sets the seed used with it.
    static {
        try {
            char[] cs = new char[851];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 851);
            keyTable = cs;
            keySeed = -1478755850281503974L;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    static String fetchString() {
        int next = cursor + 11;
        baseCounter = next % 128;
        String s;
        if ((next % 2 == 0 ? 37 : 15) != 15) {
            s = composeString();
            try {
                ((AdListenerBridge) null).superHashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            s = composeString();
        }
        return s;
    }

    public AdListenerBridge(String clientId, IAgent agent) {
        super(clientId, agent);
    }
}
