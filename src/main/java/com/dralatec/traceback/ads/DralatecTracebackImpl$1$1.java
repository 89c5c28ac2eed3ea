package com.dralatec.traceback.ads;

import android.text.TextUtils;

/* Receives the looked-up bridge value and sends the event built from it. */
final class DralatecTracebackImpl$1$1 implements Bridge.StringCallback {
    private static int tickCounter;
    private static int stepCounter = 1;
    private static int[] keyTable = {};
    private DralatecTracebackImpl$1 owner;

    DralatecTracebackImpl$1$1(DralatecTracebackImpl$1 o) {
        owner = o;
    }

    @Override
    public final void onValue(String value) {
        boolean empty = TextUtils.isEmpty(value);
        if ((empty ? 66 : 83) != 83) {
            int next = tickCounter + 93;
            stepCounter = next % 128;
            int parity = next % 2;
            // No value came back: store an entry in the bridge.
            DralatecTracebackImpl.getBridge(owner.outer)
                    .put(decodeString(new int[]{}, 14).intern(), decodeString(new int[]{}, 5).intern());
        }

        EventSink sink = DralatecTracebackImpl.getEventSink(owner.outer);
        String eventName = decodeString(new int[]{}, 7).intern();
        String userId = null;
        if (owner.useUserId) {
            int next = stepCounter + 67;
            tickCounter = next % 128;
            int parity = next % 2;
            userId = (owner.userId != null ? 55 : 92) != 92 ? owner.userId
                    : decodeString(new int[]{}, 4).intern();
        }

        sink.sendEvent(eventName, AppInfoBuilder.buildAppInfo(userId, DralatecTracebackImpl.getAppConfig(owner.outer), DralatecTracebackImpl.getPackageConfig(owner.outer), new ProbeCheckFy(DralatecTracebackImpl.getContext(owner.outer)), DralatecTracebackImpl.getContext(owner.outer), empty, DralatecTracebackImpl.getDeviceConfig(owner.outer)));

        if (owner.resumeSession) {
            int next = stepCounter + 85;
            tickCounter = next % 128;
            int parity = next % 2;
            DralatecTracebackImpl.getEventSink(owner.outer).onSessionResume();
        }
    }

    private static String decodeString(int[] codes, int length) {
        int next = stepCounter + 19;
        tickCounter = next % 128;
        int parity = next % 2;
        char[] chunk = new char[4];
        char[] out = new char[codes.length << 1];
        int[] keys = keyTable.clone();
        int index = 0;
        while ((index < codes.length ? 40 : 63) == 40) {
            int step = stepCounter + 29;
            tickCounter = step % 128;
            int parity2 = step % 2;
            chunk[0] = (char) (codes[index] >> 16);
            chunk[1] = (char) codes[index];
            int nextIndex = index + 1;
            chunk[2] = (char) (codes[nextIndex] >> 16);
            chunk[3] = (char) codes[nextIndex];
            BlockCipher2.cipherBlock(chunk, keys, false);
            int base = index << 1;
            out[base] = chunk[0];
            out[base + 1] = chunk[1];
            out[base + 2] = chunk[2];
            out[base + 3] = chunk[3];
            index += 2;
            int step2 = stepCounter + 53;
            tickCounter = step2 % 128;
            int parity3 = step2 % 2;
        }
        return new String(out, 0, length);
    }
}
