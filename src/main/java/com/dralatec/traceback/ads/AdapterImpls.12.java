package com.dralatec.traceback.ads;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;

public abstract class AdapterImpls extends AgentBridge {
    public static class RewardedAdapter extends AdapterImpls {
        /**
         * Wraps an InterVideoOutListener: each callback first reports the event to the owning
         * adapter's invokeScript, then forwards it to the wrapped listener if one is set. If no
         * listener is set, the script call still happens and forwarding is skipped.
         */
        class InterVideoOutAdapter implements InterVideoOutListener, ListenerHolder {
            /**
             * Shared by every instance because it is static. Each update takes the value modulo
             * 128, so it stays in 0..127.
             */
            private static int flowState;
            private static int flowStep = 1;
            private static long decodeKey = 3968091060745222649L;
            private RewardedAdapter owner;
            private Scope adInfo;
            private InterVideoOutListener listener;

            InterVideoOutAdapter() {
                // Keeps the enclosing adapter so callbacks can reach invokeScript.
                this.owner = RewardedAdapter.this;
            }

            @Override
            public final Object getListener() {
                int step = flowStep;
                int next = step + 63;
                flowState = next % 128;
                int parity = next % 2;
                InterVideoOutListener interVideoOutListener = this.listener;
                int next2 = step + 73;
                flowState = next2 % 128;
                int parity2 = next2 % 2;
                return interVideoOutListener;
            }

            @Override
            public void onVideoAdClicked(boolean z, String str, String str2) {
                // The script is notified before the wrapped listener, so it sees the event even if
                // the listener throws.
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 58520, 231, 51).intern(), Boolean.valueOf(z), str, str2);
                InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? 'N' : 'M') != 'M') {
                    int next = flowState + 37;
                    flowStep = next % 128;
                    int parity = next % 2;
                    interVideoOutListener.onVideoAdClicked(z, str, str2);
                }
                int next2 = flowStep + 55;
                flowState = next2 % 128;
                int parity2 = next2 % 2;
            }

            @Override
            public void onAdCloseWithIVReward(boolean z, int i) {
                int next = flowStep + 93;
                flowState = next % 128;
                int parity = next % 2;
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 58556, 332, 43).intern(), Boolean.valueOf(z), Integer.valueOf(i));
                InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? '(' : '^') == '(') {
                    int next2 = flowStep + 83;
                    flowState = next2 % 128;
                    int marker = next2 % 2 != 0 ? 47 : 46;
                    interVideoOutListener.onAdCloseWithIVReward(z, i);
                    if (marker == 47) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    int next3 = flowState + 1;
                    flowStep = next3 % 128;
                    int parity3 = next3 % 2;
                }
            }

            @Override
            public void onVideoComplete(String str, String str2) {
                // The parity of flowStep + 59 picks which table run names the event. For example,
                // flowStep 1 gives 60, which is even, so the second branch runs with offset 282
                // and length 50.
                int next = flowStep + 59;
                flowState = next % 128;
                int marker = next % 2 != 0 ? 82 : 29;
                int i = 1;
                if (marker != 29) {
                    this.owner.invokeScript(this, this.adInfo, decodeText((char) 64367, 19652, 48).intern(), str, str2);
                    // Both branches return early when there is no listener, so the closing counter
                    // update only runs after a forwarded call.
                    if ((this.listener != null ? 0 : i) != 0) {
                        return;
                    }
                } else {
                    this.owner.invokeScript(this, this.adInfo, decodeText((char) 64367, 282, 50).intern(), str, str2);
                    if (this.listener == null) {
                        return;
                    }
                }
                this.listener.onVideoComplete(str, str2);
                int next2 = flowStep + 81;
                flowState = next2 % 128;
                int parity = next2 % 2;
            }

            @Override
            public void onShowFail(String str) {
                int next = flowState + 95;
                flowStep = next % 128;
                int parity = next % 2;
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 57375, 199, 32).intern(), str);
                InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? 20 : 23) == 20) {
                    int next2 = flowStep + 7;
                    flowState = next2 % 128;
                    int parity2 = next2 % 2;
                    interVideoOutListener.onShowFail(str);
                    int next3 = flowStep + 113;
                    flowState = next3 % 128;
                    int parity3 = next3 % 2;
                }
            }

            @Override
            public void onAdClose(boolean z, String str, float f) {
                int next = flowStep + 113;
                flowState = next % 128;
                int parity = next % 2;
                // The float argument is boxed so it can pass through invokeScript's argument list
                // with the other values.
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 0, 168, 31).intern(), Boolean.valueOf(z), str, Float.valueOf(f));
                InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? '=' : (char) 29) == '=') {
                    int next2 = flowStep + 99;
                    flowState = next2 % 128;
                    int marker = next2 % 2 != 0 ? 87 : 16;
                    interVideoOutListener.onAdClose(z, str, f);
                    if (marker != 16) {
                        try {
                            int quotient = 76 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }

            @Override
            public void onEndcardShow(String str, String str2) {
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 0, 375, 48).intern(), str, str2);
                InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? 1 : 0) == 1) {
                    int next = flowStep + 75;
                    flowState = next % 128;
                    int parity = next % 2;
                    interVideoOutListener.onEndcardShow(str, str2);
                    int next2 = flowState + 33;
                    flowStep = next2 % 128;
                    int parity2 = next2 % 2;
                }
            }

            // Decodes a run of the shared cipher table into a string.
            private static String decodeText(char c, int i, int i2) {
                char[] cArr = new char[i2];
                int next = flowState + 25;
                flowStep = next % 128;
                int parity = next % 2;
                for (int i3 = 0; (i3 < i2 ? 0 : 1) == 0; i3++) {
                    int next2 = flowStep + 89;
                    flowState = next2 % 128;
                    int parity2 = next2 % 2;
                    // Each table char is XORed with its position times decodeKey and with c. The
                    // cast keeps only the low 16 bits of the long result.
                    cArr[i3] = (char) (int) (cipherChars[i + i3] ^ i3 * decodeKey ^ c);
                }
                return new String(cArr);
            }
        }

        private static long seed;
        static int flagB = 1;
        static int divisor;
        private static char[] keyChars;

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    public static class BannerAdapter extends AdapterImpls {
        static int divisor;
        static int flagB = 1;
        private static char[] keyChars;
        private static long seed;
    }

    private static int counter;
    private static int counterStep = 1;
    private static int keyTable[] = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698, 434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159, -742568227, 52434749};
}
