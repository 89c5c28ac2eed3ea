package com.dralatec.traceback.ads;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;

public abstract class AdapterImpls extends AgentHandle {
    private static int counter2;
    private static int counterState2 = 1;
    private static int[] keyTable = {};

    public static class RewardedAdapter extends AdapterImpls {
        static int counter;
        static int counterState = 1;
        private static char[] cipherChars;
        private static long cipherKey;

        class InterstitialVideoAdapter implements InterstitialVideoListener, VideoEventSink {

            // Opaque control-flow counters; they only steer the branch parity checks.
            private static int callState;
            private static int callCounter = 1;
            private static char[] encoded = {};
            private static long xorKey = 7617426287860139569L;

            private InterstitialVideoListener listener;
            private Scope s;
            private RewardedAdapter outer = RewardedAdapter.this;

            InterstitialVideoAdapter(InterstitialVideoListener listener, Scope scop) {
                this.listener = listener;
                this.s = scop;
            }

            @Override
            public void onLoadSuccess(String unitId, String msg) {
                int next = callCounter + 33;
                callState = next % 128;
                int parity = next % 2;
                this.outer.invokeScript(this, this.s, decodeString('\0', 0, 52).intern(), unitId, msg);
                InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener != null ? 23 : 46) != 46) {
                    interstitialVideoListener.onLoadSuccess(unitId, msg);
                }
                int next2 = callState + 79;
                callCounter = next2 % 128;
                if ((next2 % 2 == 0 ? 67 : 27) != 67) {
                    return;
                }
                try {
                    int trap = 73 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                int next = callCounter + 33;
                callState = next % 128;
                int parity = next % 2;
                int one = 1;
                done: {
                    if ((parity != 0 ? 1 : 0) != 1) {
                        this.outer.invokeScript(this, this.s, decodeString('\u4cda', 52, 57).intern(), placementId, unitId);
                        if (this.listener == null) {
                            break done;
                        }
                    } else {
                        RewardedAdapter adapter = this.outer;
                        Scope scope = this.s;
                        String eventName = decodeString('\u4cda', 47, 124).intern();
                        Object[] args = new Object[2];
                        args[1] = placementId;
                        args[1] = unitId;
                        adapter.invokeScript(this, scope, eventName, args);
                        if (this.listener == null) {
                            break done;
                        }
                    }
                    int next2 = callState + 43;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                    this.listener.onVideoLoadSuccess(placementId, unitId);
                }
                int next3 = callCounter + 11;
                callState = next3 % 128;
                if ((next3 % 2 == 0 ? 0 : one) != 0) {
                    try {
                        int trap = 23 / 0;
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            @Override
            public void onVideoLoadFail(String adSourceId) {
                int next = callState + 33;
                callCounter = next % 128;
                int parity = next % 2;
                int one = 1;
                if (parity == 0) {
                    RewardedAdapter adapter = this.outer;
                    Scope scope = this.s;
                    String eventName = decodeString('\0', 0, 48).intern();
                    Object[] args = new Object[1];
                    args[1] = adSourceId;
                    adapter.invokeScript(this, scope, eventName, args);
                    if ((this.listener != null ? 0 : one) != 0) {
                        return;
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 109, 41).intern(), adSourceId);
                    if ((this.listener != null ? 69 : 59) == 59) {
                        return;
                    }
                }
                int next2 = callCounter + 105;
                callState = next2 % 128;
                int parity2 = next2 % 2;
                this.listener.onVideoLoadFail(adSourceId);
            }

            @Override
            public void onAdShow() {
                int next = callState + 53;
                callCounter = next % 128;
                int branch = next % 2 == 0 ? 77 : 17;
                int one = 1;
                if (branch != 77) {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 150, 34).intern());
                    if ((this.listener != null ? 0 : one) == 0) {
                        this.listener.onAdShow();
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 21549, 95).intern(), new Object[1]);
                    if ((this.listener == null ? 0 : one) != 0) {
                        this.listener.onAdShow();
                    }
                }
                int next2 = callCounter + 105;
                callState = next2 % 128;
                int parity = next2 % 2;
            }

            @Override
            public void onAdClose(boolean isCompleteView) {
                int next = callCounter + 69;
                callState = next % 128;
                if (next % 2 != 0) {
                    RewardedAdapter adapter = this.outer;
                    Scope scope = this.s;
                    String eventName = decodeString('\0', 15644, 10).intern();
                    Object[] args = new Object[1];
                    args[1] = isCompleteView;
                    adapter.invokeScript(this, scope, eventName, args);
                    if (this.listener == null) {
                        return;
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 184, 35).intern(), Boolean.valueOf(isCompleteView));
                    if ((this.listener != null ? 83 : 5) == 5) {
                        return;
                    }
                }
                int next2 = callState + 33;
                callCounter = next2 % 128;
                int parity = next2 % 2;
                this.listener.onAdClose(isCompleteView);
                int next3 = callCounter + 49;
                callState = next3 % 128;
                int parity2 = next3 % 2;
            }

            @Override
            public void onShowFail(String adSourceId) {
                int next = callCounter + 49;
                callState = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    RewardedAdapter adapter = this.outer;
                    Scope scope = this.s;
                    String eventName = decodeString('\0', 20904, 17).intern();
                    Object[] args = new Object[0];
                    args[0] = adSourceId;
                    adapter.invokeScript(this, scope, eventName, args);
                    if (this.listener == null) {
                        int next2 = callCounter + 59;
                        callState = next2 % 128;
                        int parity = next2 % 2;
                        return;
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 219, 36).intern(), adSourceId);
                    if (this.listener == null) {
                        int next2 = callCounter + 59;
                        callState = next2 % 128;
                        int parity = next2 % 2;
                        return;
                    }
                }
                int next2 = callState + 39;
                callCounter = next2 % 128;
                if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                    this.listener.onShowFail(adSourceId);
                } else {
                    this.listener.onShowFail(adSourceId);
                    try {
                        int trap = 95 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int next3 = callCounter + 59;
                callState = next3 % 128;
                int parity = next3 % 2;
            }

            @Override
            public void onVideoAdClicked(String unitId, String msg) {
                int next = callState + 19;
                callCounter = next % 128;
                int parity = next % 2;
                this.outer.invokeScript(this, this.s, decodeString('\0', 255, 55).intern(), unitId, msg);
                InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener != null ? 29 : 23) == 29) {
                    interstitialVideoListener.onVideoAdClicked(unitId, msg);
                    int next2 = callState + 101;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                }
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                RewardedAdapter adapter = this.outer;
                Scope scope = this.s;
                int zero = 0;
                adapter.invokeScript(this, scope, decodeString('\0', 310, 54).intern(), placementId, unitId);
                InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener != null ? 86 : 18) == 86) {
                    int next = callCounter + 125;
                    callState = next % 128;
                    int parity = next % 2;
                    interstitialVideoListener.onVideoComplete(placementId, unitId);
                }
                int next = callState + 93;
                callCounter = next % 128;
                if ((next % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            @Override
            public void onEndcardShow(String unitId, String msg) {
                this.outer.invokeScript(this, this.s, decodeString('\u208a', 364, 52).intern(), unitId, msg);
                InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener == null ? 1 : 0) == 0) {
                    int next = callState + 91;
                    callCounter = next % 128;
                    int branch = next % 2 == 0 ? 42 : 29;
                    interstitialVideoListener.onEndcardShow(unitId, msg);
                    if (branch == 42) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    int next2 = callCounter + 105;
                    callState = next2 % 128;
                    int parity = next2 % 2;
                }
            }

            @Override
            public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
                this.outer.invokeScript(this, this.s, decodeString('\0', 416, 47).intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardAlertStatus));
                InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener == null ? 1 : 0) == 0) {
                    int next = callCounter + 83;
                    callState = next % 128;
                    int parity = next % 2;
                    interstitialVideoListener.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                }
                int next = callCounter + 107;
                callState = next % 128;
                int parity = next % 2;
            }

            @Override
            public final Object getListener() {
                int next = callState + 69;
                callCounter = next % 128;
                InterstitialVideoListener result;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    result = this.listener;
                    try {
                        int trap = 2 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    result = this.listener;
                }
                return result;
            }

            // XOR-decodes a slice of the encoded table into a string.
            private static String decodeString(char seed, int offset, int length) {
                int next = callCounter + 37;
                callState = next % 128;
                int parity = next % 2;
                int index = 0;
                char[] chars = new char[length];
                while (index < length) {
                    chars[index] = (char) (int) (encoded[offset + index] ^ index * xorKey ^ seed);
                    index++;
                    int next2 = callState + 87;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                }
                return new String(chars);
            }
        }
    }
}
