package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public abstract class AdapterImpls extends AgentBridge {
    private static int flowSeed;
    private static int flowState = 1;
    private static int[] keyTable = {};

    public static class BannerAdapter extends AdapterImpls {
        static int callSeed;
        static int callState = 1;
        private static char[] charTable;
        private static long mask;

        static {
            try {
                char[] cArrArrayFrom = new char[3215];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cArrArrayFrom, 0, 3215);
                charTable = cArrArrayFrom;
                mask = 5263811716504464640L;
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }

        public BannerAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        public final String getConfigString() {
            int i1 = callSeed + 1;
            callState = i1 % 128;
            int i2 = i1 % 2;
            String string = getAgent().getFirstString(MTGConfiguration.class, decryptString('\u9d4c', 0, 18).intern());
            int i3 = callSeed + 81;
            callState = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int i4 = 18 / 0;
                    return string;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return string;
        }
    }
}
