package com.dralatec.traceback.ads;

import com.mbridge.msdk.out.MBConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public abstract class AdapterImpls extends AgentBridge {
    private static int counter;
    private static int counter2 = 1;
    private static int[] keyTable = {};

    public static class MBridgeAdapter extends AdapterImpls {
        static int divisor;
        static int flagB = 1;
        private static char[] keyChars;
        private static long seed;

        static {
            try {
                char[] chars = new char[2533];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2533);
                keyChars = chars;
                seed = 1493891162716919431L;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public MBridgeAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        public final String getConfigValue() {
            // Obfuscation counters; the parity checks never change the result
            int step = divisor + 105;
            flagB = step % 128;
            int parity = step % 2;
            String firstString = getFieldReader().getFirstString(MBConfiguration.class, decodeString('\u3ee9', 0, 18).intern());
            int next = flagB + 5;
            divisor = next % 128;
            if ((next % 2 != 0 ? 13 : 37) != 13) {
                return firstString;
            }
            try {
                int trap = 74 / 0;
                return firstString;
            } catch (Throwable caught) {
                throw caught;
            }
        }
    }
}
