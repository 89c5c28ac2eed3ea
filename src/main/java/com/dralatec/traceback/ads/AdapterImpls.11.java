package com.dralatec.traceback.ads;

import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;

public abstract class AdapterImpls extends AgentHandle {
    private static int counter;
    private static int counter2 = 1;
    private static int[] keyTable = {};

    public static class RewardedAdapter extends AdapterImpls {
        static int divisor = 0;
        static int flagB = 1;
        private static long seed;

        // Reports each interstitial event, then forwards it to the wrapped listener.
        class ClickCallback implements InterstitialListener, VideoEventSink {
            private static int stepCounter = 1;
            private static int stepCounterAlt = 0;
            private static long listenerSeed = 1187260283682225456L;
            private RewardedAdapter owner;
            private InterstitialListener listener;
            private Scope session;

            ClickCallback(InterstitialListener listener, Scope scope) {
                this.owner = RewardedAdapter.this;
                this.listener = listener;
                this.session = scope;
            }

            @Override
            public void onInterstitialLoadSuccess() {
                owner.invokeScript(this, session, decodeString("").intern());
                InterstitialListener target = listener;
                if ((target != null ? '8' : 14) != '\u000e') {
                    stepCounter = (stepCounterAlt + 23) % 128;
                    int mod2 = stepCounter % 2;
                    target.onInterstitialLoadSuccess();
                    stepCounter = (stepCounterAlt + 69) % 128;
                    int mod22 = stepCounter % 2;
                }
            }

            @Override
            public void onInterstitialLoadFail(String str) {
                stepCounter = (stepCounterAlt + 93) % 128;
                if ((stepCounter % 2 == 0 ? 'G' : 'D') != 'G') {
                    owner.invokeScript(this, session, decodeString("").intern(), str);
                    if (listener == null) {
                        return;
                    }
                } else {
                    String name = decodeString("").intern();
                    Object[] args = new Object[0];
                    args[1] = str;
                    owner.invokeScript(this, session, name, args);
                    if (listener == null) {
                        return;
                    }
                }
                listener.onInterstitialLoadFail(str);
                stepCounter = (stepCounterAlt + 17) % 128;
                int mod2 = stepCounter % 2;
            }

            @Override
            public void onInterstitialShowSuccess() {
                stepCounterAlt = (stepCounter + 63) % 128;
                int mod2 = stepCounterAlt % 2;
                owner.invokeScript(this, session, decodeString("").intern());
                InterstitialListener target = listener;
                if ((target != null ? 'P' : 2) == 'P') {
                    target.onInterstitialShowSuccess();
                }
                stepCounter = (stepCounterAlt + 1) % 128;
                if ((stepCounter % 2 != 0 ? '1' : 0) != '1') {
                    ((ClickCallback) null).superHashCode();
                }
            }

            @Override
            public void onInterstitialShowFail(String str) {
                owner.invokeScript(this, session, decodeString("").intern(), str);
                InterstitialListener target = listener;
                if ((target == null ? 1 : 0) != 1) {
                    stepCounterAlt = (stepCounter + 25) % 128;
                    int mod2 = stepCounterAlt % 2;
                    target.onInterstitialShowFail(str);
                    stepCounterAlt = (stepCounter + 33) % 128;
                    int mod22 = stepCounterAlt % 2;
                }
            }

            @Override
            public void onInterstitialClosed() {
                stepCounterAlt = (stepCounter + 31) % 128;
                int mod2 = stepCounterAlt % 2;
                owner.invokeScript(this, session, decodeString("").intern());
                InterstitialListener target = listener;
                if ((target != null ? 'O' : '\'') == 'O') {
                    stepCounterAlt = (stepCounter + 35) % 128;
                    int i = stepCounterAlt % 2 != 0 ? 3 : 52;
                    target.onInterstitialClosed();
                    if (i == 3) {
                        int i2 = 17 / 0;
                    }
                }
                stepCounter = (stepCounterAlt + 89) % 128;
                int mod23 = stepCounter % 2;
            }

            @Override
            public void onInterstitialAdClick() {
                owner.invokeScript(this, session, decodeString("").intern());
                InterstitialListener target = listener;
                if ((target == null ? 1 : 0) == 0) {
                    stepCounterAlt = (stepCounter + 19) % 128;
                    int mod2 = stepCounterAlt % 2;
                    target.onInterstitialAdClick();
                    stepCounter = (stepCounterAlt + 33) % 128;
                    int mod22 = stepCounter % 2;
                }
            }

            @Override
            public final Object getListener() {
                stepCounterAlt = (stepCounter + 1) % 128;
                int mod2 = stepCounterAlt % 2;
                int i = mod2 == 0 ? 0 : 1;
                InterstitialListener target = listener;
                if (i != 0) {
                    ((ClickCallback) null).superHashCode();
                }
                return target;
            }

            private static String decodeString(String s) {
                Object obj = s;
                int base = stepCounter;
                int next = base + 3;
                stepCounterAlt = next % 128;
                decode: {
                    if ((next % 2 != 0 ? '"' : '#') == '"') {
                        int i = 95 / 0;
                        if (s == null) {
                            break decode;
                        }
                    } else if (s == null) {
                        break decode;
                    }
                    base += 5;
                    stepCounterAlt = base % 128;
                    int mod2 = base % 2;
                    obj = s.toCharArray();
                }
                char[] charArray = (char[]) obj;
                char c = charArray[0];
                char[] cArr = new char[(charArray.length - 1)];
                int i2 = 1;
                while (i2 < charArray.length) {
                    stepCounter = (stepCounterAlt + 51) % 128;
                    if ((stepCounter % 2 != 0 ? ':' : 8) != ':') {
                        cArr[(i2 - 0)] = (char) ((charArray[i2] & (c * i2)) * listenerSeed);
                        i2 += 8;
                    } else {
                        cArr[i2 - 1] = (char) (((c * i2) ^ charArray[i2]) ^ listenerSeed);
                        i2++;
                    }
                }
                return new String(cArr);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        // Reports each video event, then forwards it to the wrapped listener.
        class InterVideoOutAdapter implements InterVideoOutListener, VideoEventSink {
            private static int stateIndex = 0;
            private static int flagIndex = 1;
            private static char[] charKeys = {};
            private static long eventSeed = 3968091060745222649L;
            private RewardedAdapter owner;
            private InterVideoOutListener listener;
            private Scope adInfo;

            InterVideoOutAdapter(InterVideoOutListener interVideoOutListener, Scope scope) {
                this.owner = RewardedAdapter.this;
                this.listener = interVideoOutListener;
                this.adInfo = scope;
            }

            @Override
            public void onLoadSuccess(String str, String str2) {
                flagIndex = (stateIndex + 97) % 128;
                if ((flagIndex % 2 != 0 ? '<' : 'F') != 'F') {
                    owner.invokeScript(this, adInfo, decodeSegment((char) 0, 0, 48).intern(), str, str2);
                    if ((listener != null ? 0 : 1) == 0) {
                        stateIndex = (flagIndex + 71) % 128;
                        int mod2 = stateIndex % 2;
                        listener.onLoadSuccess(str, str2);
                        flagIndex = (stateIndex + 101) % 128;
                        int mod22 = flagIndex % 2;
                        return;
                    }
                    return;
                }
                owner.invokeScript(this, adInfo, decodeSegment((char) 0, 1, 49).intern(), new Object[]{str2, str});
                if ((listener != null ? 25 : 'E') != 'E') {
                    stateIndex = (flagIndex + 71) % 128;
                    int mod23 = stateIndex % 2;
                    listener.onLoadSuccess(str, str2);
                    flagIndex = (stateIndex + 101) % 128;
                    int mod24 = flagIndex % 2;
                }
            }

            @Override
            public void onVideoLoadSuccess(String str, String str2) {
                stateIndex = (flagIndex + 111) % 128;
                if ((stateIndex % 2 != 0 ? 'S' : 'Z') != 'S') {
                    owner.invokeScript(this, adInfo, decodeSegment('\uedb0', 48, 53).intern(), str, str2);
                    if (listener == null) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, adInfo, decodeSegment('\uedb0', 29, 95).intern(), new Object[]{str2, str});
                    if ((listener != null ? '9' : 'Z') == 'Z') {
                        return;
                    }
                }
                flagIndex = (stateIndex + 23) % 128;
                if ((flagIndex % 2 == 0 ? ' ' : '-') == ' ') {
                    listener.onVideoLoadSuccess(str, str2);
                    int i = 6 / 0;
                    return;
                }
                listener.onVideoLoadSuccess(str, str2);
            }

            @Override
            public void onVideoLoadFail(String str) {
                owner.invokeScript(this, adInfo, decodeSegment((char) 364, 'e', '%').intern(), new Object[]{str});
                InterVideoOutListener target = listener;
                if ((target != null ? (char) 1 : 0) != 0) {
                    flagIndex = (stateIndex + 57) % 128;
                    int i = flagIndex % 2;
                    boolean z = i == 0;
                    target.onVideoLoadFail(str);
                    if (z) {
                        int length = ((Object[]) null).length;
                    }
                }
                stateIndex = (flagIndex + 89) % 128;
                int mod2 = stateIndex % 2;
            }

            @Override
            public void onAdShow() {
                owner.invokeScript(this, adInfo, decodeSegment((char) 57412, 138, 30).intern());
                InterVideoOutListener target = listener;
                if (target != null) {
                    stateIndex = (flagIndex + 125) % 128;
                    int i = stateIndex % 2;
                    boolean z = i == 0;
                    target.onAdShow();
                    if (!z) {
                        int length = ((Object[]) null).length;
                    }
                    stateIndex = (flagIndex + 51) % 128;
                    int mod2 = stateIndex % 2;
                }
            }
        }
    }
}
