package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecSdkInitError;

final class AdManager$6$2 extends SafeRunnable {
    private static int index = 1;
    private static int offset = 0;
    private static int[] keyTable = {};
    private AdManager$6 parent;

    AdManager$6$2(AdManager$6 parent) {
        this.parent = parent;
    }

    @Override
    public final void safeRun() {
        char c;
        int step = offset + 47;
        index = step % 128;
        int parity = step % 2;
        if (!AdManager.access$4400(this.parent.adManager).isIdle()) {
            this.parent.adManager.getInitListener().onFailed(DralatecSdkInitError.CONNECTOR_LOAD_TIMEOUT, decodeString(new int[]{}, 53).intern());
            return;
        }
        this.parent.adManager.getInitListener().onSuccess();
        int nextStep = index + 9;
        offset = nextStep % 128;
        if (nextStep % 2 == 0) {
            c = 'M';
        } else {
            c = 'D';
        }
        if (c == 'M') {
            return;
        }
        try {
            ((AdManager$6$2) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    private static String decodeString(int[] encoded, int length) {
        int step = offset + 39;
        index = step % 128;
        int parity = step % 2;
        char[] tmp = new char[4];
        char[] dst = new char[(encoded.length << 1)];
        int[] keys = (int[]) keyTable.clone();
        int pos = 0;
        while ((pos < encoded.length ? (char) 3 : '\\') != '\\') {
            int loopStep = index + 99;
            offset = loopStep % 128;
            int loopParity = loopStep % 2;
            tmp[0] = (char) (encoded[pos] >> 16);
            tmp[1] = (char) encoded[pos];
            tmp[2] = (char) (encoded[pos + 1] >> 16);
            tmp[3] = (char) encoded[pos + 1];
            StringCodec.cipherBlock(tmp, keys, false);
            dst[pos << 1] = tmp[0];
            dst[(pos << 1) + 1] = tmp[1];
            dst[(pos << 1) + 2] = tmp[2];
            dst[(pos << 1) + 3] = tmp[3];
            pos += 2;
        }
        return new String(dst, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
