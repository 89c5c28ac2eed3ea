package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/* Looks up a bridge value and hands the result to DralatecTracebackImpl$1$1. */
final class DralatecTracebackImpl$1 extends SafeRunnable {
    private static int tickCounter = 1;
    private static int stepCounter;
    private static long decodeKey = -813285330815525019L;
    final DralatecTracebackImpl outer;
    final boolean useUserId;
    final String userId;
    final boolean resumeSession;

    DralatecTracebackImpl$1(DralatecTracebackImpl impl, boolean useUserId, String userId, boolean resumeSession) {
        super();
        outer = impl;
        this.useUserId = useUserId;
        this.userId = userId;
        this.resumeSession = resumeSession;
    }

    @Override
    public final void safeRun() {
        DralatecTracebackImpl.getBridge(outer).fetch(decodeString("").intern(), new DralatecTracebackImpl$1$1(this));

        int next = tickCounter + 25;
        stepCounter = next % 128;
        boolean unreachable = next % 2 != 0;
        if ((unreachable ? 70 : 62) != 62) {
            try {
                int loud = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static String decodeString(String s) {
        Object o = s;
        if (s != null) {
            int next = tickCounter + 95;
            stepCounter = next % 128;
            int parity = next % 2;
            o = s.toCharArray();
            int next2 = stepCounter + 31;
            tickCounter = next2 % 128;
            int parity2 = next2 % 2;
        }
        char[] chars = (char[]) o;
        char[] decoded = XorCipher.xor(decodeKey, chars);
        for (int i = 4; (i < decoded.length ? 55 : 15) != 15; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
