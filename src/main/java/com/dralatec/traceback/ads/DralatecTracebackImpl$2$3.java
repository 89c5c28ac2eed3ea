package com.dralatec.traceback.ads;

import com.dralatec.traceback.DralatecSdkInitError;

/* Reports the config-load timeout and no-network cases as init failures. */
final class DralatecTracebackImpl$2$3 implements Core2.InitCallback {
    private static long decodeKey = 9149337301274777681L;
    private static int tickCounter;
    private static int stepCounter = 1;
    private DralatecTracebackImpl$2 owner;

    DralatecTracebackImpl$2$3(DralatecTracebackImpl$2 o) {
        owner = o;
    }

    @Override
    public final void onTimeout() {
        int next = stepCounter + 35;
        tickCounter = next % 128;
        boolean unreachable = next % 2 != 0;
        if ((unreachable ? 1 : 0) != 1) {
            DralatecTracebackImpl.notifyInitFailed(owner.outer, DralatecSdkInitError.CONFIG_LOAD_TIMEOUT, decodeText("").intern());
        } else {
            DralatecTracebackImpl.notifyInitFailed(owner.outer, DralatecSdkInitError.CONFIG_LOAD_TIMEOUT, decodeText("").intern());
            try {
                int loud = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onNoNetwork() {
        int next = tickCounter + 117;
        stepCounter = next % 128;
        boolean unreachable = next % 2 == 0;
        if ((unreachable ? 1 : 0) != 0) {
            DralatecTracebackImpl.notifyInitFailed(owner.outer, DralatecSdkInitError.NO_NETWORK_CONNECTION, decodeText("").intern());
            try {
                int loud = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            DralatecTracebackImpl.notifyInitFailed(owner.outer, DralatecSdkInitError.NO_NETWORK_CONNECTION, decodeText("").intern());
        }
    }

    private static String decodeText(String s) {
        Object source = s;
        int next = stepCounter + 103;
        int next2 = tickCounter = next % 128;
        int parity = next % 2;
        if ((s != null ? 1 : 0) == 1) {
            int next3 = next2 + 89;
            stepCounter = next3 % 128;
            boolean unreachable = next3 % 2 == 0;
            if ((unreachable ? 89 : 90) != 89) {
                source = s.toCharArray();
            } else {
                source = s.toCharArray();
                try {
                    ((DralatecTracebackImpl$2$3) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        char[] chars = (char[]) source;
        char seed = chars[0];
        char[] out = new char[chars.length - 1];
        int index = 1;
        while ((index < chars.length ? (char) 0 : 20) != 20) {
            int next4 = stepCounter + 75;
            tickCounter = next4 % 128;
            boolean unreachable = next4 % 2 != 0;
            if ((unreachable ? 0 : 1) != 0) {
                out[index - 1] = (char) (int) (chars[index] ^ (index * seed) ^ decodeKey);
                index++;
            } else {
                out[index + 1] = (char) (int) ((chars[index] & (index << seed)) | decodeKey);
                index += 39;
            }
        }
        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
