package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;

final class AdManager$7 extends SafeRunnable {
    final AdManager adManager;
    final Context context;
    final Runnable runnable;

    AdManager$7(AdManager adManager, Context context, Runnable internalInitialize) {
        this.adManager = adManager;
        this.context = context;
        this.runnable = internalInitialize;
    }

    @Override
    public final void safeRun() {
        AdManager.access$4500(this.adManager, Config.getInstance().getAppKey());
        if (AdManager.access$4100(this.adManager)) {
            Config.getInstance().whenReady(new DispatchTask() {
                @Override
                public final void onReady() {
                    AdManager.access$5200(AdManager$7.this.adManager, AdManager$7.this.context, FeatureRegistry.keys(), AdManager$7.this.runnable);
                }
            });
        } else {
            AdManager.access$5200(this.adManager, this.context, FeatureRegistry.keys(), this.runnable);
        }
        final AdManager$7 self = this;
        Config.getInstance().addTask(new DispatchTask() {
            private static int index = 1;
            private static int offset = 0;
            private static char[] decodeTable = {};

            @Override
            public final void onReady() throws UnsupportedEncodingException {
                int step = index + 7;
                offset = step % 128;
                int parity = step % 2;
                AdManager.access$4500(self.adManager, Config.getInstance().getAppKey());
                Logger.logDebug2(decodeString(false, "", new int[]{}).intern(), decodeString(true, "", new int[]{}).intern());
                AdManager.access$5300(self.adManager);
                int endStep = offset + 45;
                index = endStep % 128;
                int endParity = endStep % 2;
            }

            private static String decodeString(boolean reverse, String str, int[] params) throws UnsupportedEncodingException {
                byte[] bytes = null;
                if (str != null) {
                    bytes = str.getBytes("");
                    int bytesStep = index + 79;
                    offset = bytesStep % 128;
                    int bytesParity = bytesStep % 2;
                }
                int pos = 0;
                int start = params[0];
                int count = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] result = new char[count];
                System.arraycopy(table, start, result, 0, count);
                if ((bytes != null ? '\'' : '(') != '(') {
                    char[] mixed = new char[count];
                    int mixStep = index + 109;
                    offset = mixStep % 128;
                    int mixParity = mixStep % 2;
                    char carry = 0;
                    for (int j = 0; j < count; j++) {
                        if (bytes[j] == 1) {
                            mixed[j] = (char) (((result[j] << 1) + 1) - carry);
                        } else {
                            mixed[j] = (char) ((result[j] << 1) - carry);
                        }
                        carry = mixed[j];
                    }
                    result = mixed;
                }
                if (rotation > 0) {
                    int rotateStep = index + 59;
                    offset = rotateStep % 128;
                    int rotateParity = rotateStep % 2;
                    char[] copy = new char[count];
                    System.arraycopy(result, 0, copy, 0, count);
                    System.arraycopy(copy, 0, result, count - rotation, rotation);
                    System.arraycopy(copy, rotation, result, 0, count - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    for (int j = 0; j < count; j++) {
                        reversed[j] = result[(count - j) - 1];
                    }
                    result = reversed;
                }
                if ((shift > 0 ? 'E' : '!') != '!') {
                    while (pos < count) {
                        int shiftStep = offset + 119;
                        index = shiftStep % 128;
                        if (shiftStep % 2 == 0) {
                            result[pos] >>>= params[5];
                            pos += 66;
                            continue;
                        }
                        result[pos] -= params[2];
                        pos++;
                    }
                }
                return new String(result);
            }
        });
    }
}
