package com.dralatec.traceback.ads;

/* Checks preconditions and signals config ready unless the store already has the key. */
final class DralatecTracebackImpl$2$2 implements DispatchTask {
    private static int tickCounter = 1;
    private static int stepCounter;
    private static char[] keyTable = {};
    private static long decodeKey = 3729654966528146398L;
    private DralatecTracebackImpl$2 owner;
    private String key;

    DralatecTracebackImpl$2$2(DralatecTracebackImpl$2 o, String str) {
        owner = o;
        key = str;
    }

    @Override
    public final void onAction() {
        int next = stepCounter + 109;
        tickCounter = next % 128;
        boolean unreachable = next % 2 == 0;
        if ((unreachable ? 22 : 29) != 22) {
            DralatecTracebackImpl.checkPreconditions(owner.outer);
            boolean flagged = !Core2.getInstance().has(decodeString(6, 0, '\u30c9').intern(), key);
            if ((flagged ? 1 : 0) != 1) {
                return;
            }
        } else {
            DralatecTracebackImpl.checkPreconditions(owner.outer);
            boolean flagged = Core2.getInstance().has(decodeString(68, 1, '\u30c9').intern(), key);
            if ((!flagged ? 84 : 43) == 43) {
                return;
            }
        }
        DralatecTracebackImpl.onConfigReady(owner.outer);
        int next2 = tickCounter + 117;
        stepCounter = next2 % 128;
        int parity = next2 % 2;
    }

    private static String decodeString(int length, int offset, char mask) {
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            if ((index < length ? 21 : 19) != 21) {
                String s = new String(chars);
                int next = tickCounter + 9;
                stepCounter = next % 128;
                boolean unreachable = next % 2 != 0;
                if ((unreachable ? 75 : 21) != 21) {
                    try {
                        ((DralatecTracebackImpl$2$2) null).superHashCode();
                        return s;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return s;
            }
            int next = tickCounter + 25;
            stepCounter = next % 128;
            int parity = next % 2;
            chars[index] = (char) (int) (keyTable[offset + index] ^ index * decodeKey ^ mask);
            index++;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
