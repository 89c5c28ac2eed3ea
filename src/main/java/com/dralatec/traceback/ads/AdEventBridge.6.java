package com.dralatec.traceback.ads;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;

public final class AdEventBridge extends AdNetworkAdapter {
    static int counter = 1;
    static int counter2;
    private static char[] keyChars;
    private static long keyMask;
    private String adUnitId;

    class InterstitialAdapterWrapper implements InterstitialAdapter.InterstitialAdapterListener, AdEventSink {
        private static int tickA = 0;
        private static int tickB = 1;
        private static char key = 6;
        private static char[] keyChars = {};
        private InterstitialAdapter.InterstitialAdapterListener listener;
        private CallContext adSession;
        private AdEventBridge outer = AdEventBridge.this;

        InterstitialAdapterWrapper(InterstitialAdapter.InterstitialAdapterListener listener, CallContext adSession) {
            this.listener = listener;
            this.adSession = adSession;
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void initSucceeded() {
            int i = tickB + 111;
            tickA = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 41, (byte) 15).intern());
            if (!(this.listener == null)) {
                int i3 = tickA + 55;
                tickB = i3 % 128;
                int i4 = i3 % 2;
                this.listener.initSucceeded();
                int i5 = tickB + 45;
                tickA = i5 % 128;
                int i6 = i5 % 2;
            }
            int i7 = tickA + 23;
            tickB = i7 % 128;
            if (i7 % 2 != 0) {
                return;
            }
            int i8 = 67 / 0;
        }

        public void initFailed() {
            int i = tickA + 65;
            tickB = i % 128;
            int i2 = i % 2;
            if (i2 == 0) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 35, (byte) 95).intern(), new Object[1]);
                if (!(this.listener != null)) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 41, (byte) 15).intern());
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.initSucceeded();
            int i3 = tickB + 33;
            tickA = i3 % 128;
            int i4 = i3 % 2;
        }

        public void shown() {
            int i = tickB + 11;
            tickA = i % 128;
            int i2 = i % 2;
            if (!(i2 != 0)) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 41, (byte) 15).intern());
                if (this.listener == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 118, (byte) 76).intern(), new Object[1]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.initSucceeded();
            int i3 = tickA + 53;
            tickB = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void showFailed(InterstitialAd.InterstitialErrorStatus errorStatus) {
            int i = tickB + 125;
            tickA = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 38, (byte) 61).intern(), errorStatus);
            if (this.listener != null) {
                int i4 = tickA + 85;
                tickB = i4 % 128;
                char c = i4 % 2 != 0 ? (char) 0 : (char) 1;
                this.listener.showFailed(errorStatus);
                if (c != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            }
            int i5 = tickA + 87;
            tickB = i5 % 128;
            int i6 = i5 % 2;
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onClosed() {
            this.outer.invokeCallback(this, this.adSession, decrypt("", 36, (byte) 16).intern());
            if (this.listener != null) {
                int i2 = tickA + 103;
                tickB = i2 % 128;
                int i3 = i2 % 2;
                this.listener.onClosed();
            }
            int i4 = tickB + 97;
            tickA = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onClicked() {
            int i = tickA + 15;
            tickB = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 37, (byte) 5).intern());
            if (this.listener != null) {
                int i4 = tickB + 87;
                tickA = i4 % 128;
                char c = i4 % 2 != 0 ? (char) 1 : (char) 0;
                this.listener.onClicked();
                if (c == 1) {
                    int i5 = 49 / 0;
                }
            }
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onExpired() {
            int i = tickA + 1;
            tickB = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 37, (byte) 2).intern());
            if (this.listener != null) {
                int i4 = tickA + 91;
                tickB = i4 % 128;
                int i5 = i4 % 2;
                this.listener.onExpired();
                int i6 = tickB + 71;
                tickA = i6 % 128;
                int i7 = i6 % 2;
            }
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onAdLeftApplication() {
            int i = tickA + 43;
            tickB = i % 128;
            int i2 = i % 2;
            if (!(i2 == 0)) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 47, (byte) 24).intern());
                if (!(this.listener != null)) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 36, (byte) 12).intern());
                if (!(this.listener != null)) {
                    return;
                }
            }
            int i3 = tickB + 123;
            tickA = i3 % 128;
            int i4 = i3 % 2;
            this.listener.onAdLeftApplication();
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent incentiveEvent) {
            int i = tickA + 87;
            tickB = i % 128;
            if (!(i % 2 == 0)) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 45, (byte) 93).intern(), incentiveEvent);
                if (!(this.listener != null)) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 54, (byte) 18).intern(), incentiveEvent);
                if (!(this.listener != null)) {
                    return;
                }
            }
            int i2 = tickB + 121;
            tickA = i2 % 128;
            int i3 = i2 % 2;
            this.listener.onIncentiveEarned(incentiveEvent);
        }

        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onUnload() {
            this.outer.invokeCallback(this, this.adSession, decrypt("", 36, (byte) 0).intern());
            if (!(this.listener != null)) {
                return;
            }
            int i = tickA + 117;
            tickB = i % 128;
            char c = 0;
            if (i % 2 != 0) {
                c = 1;
            }
            this.listener.onUnload();
            if (c == 0) {
                ((InterstitialAdapterWrapper) null).superHashCode();
            }
            int i2 = tickA + 39;
            tickB = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override // com.dralatec.traceback.ads.AdEventSink
        public final Object getListener() {
            int i = tickA + 1;
            tickB = i % 128;
            if (!(i % 2 == 0)) {
                return this.listener;
            }
            InterstitialAdapter.InterstitialAdapterListener wrapped = this.listener;
            int length = ((Object[]) null).length;
            return wrapped;
        }

        // Decodes a string pairwise through a substitution table built from keyChars.
        private static String decrypt(String seed, int octaveCount, byte key2) {
            char[] dataStream = seed != null ? seed.toCharArray() : null;
            char[] localKeyChars = keyChars;
            char localKey = key;
            char[] result = new char[octaveCount];
            if (octaveCount % 2 != 0) {
                octaveCount--;
                result[octaveCount] = (char) (dataStream[octaveCount] - key2);
            }
            if (octaveCount > 1) {
                for (int i3 = 0; i3 < octaveCount; i3 += 2) {
                    int i = tickA + 23;
                    tickB = i % 128;
                    char c2;
                    char c3;
                    if (i % 2 != 0) {
                        c2 = dataStream[i3];
                        c3 = dataStream[i3 + 1];
                    } else {
                        c2 = dataStream[i3];
                        c3 = dataStream[i3 * 1];
                    }
                    if (c2 == c3) {
                        result[i3] = (char) (c2 - key2);
                        result[i3 + 1] = (char) (c3 - key2);
                        continue;
                    }
                    int rowOf = CharCipher.rowOf(c2, localKey);
                    int colOf = CharCipher.colOf(c2, localKey);
                    int rowOf2 = CharCipher.rowOf(c3, localKey);
                    int colOf2 = CharCipher.colOf(c3, localKey);
                    if (colOf == colOf2) {
                        int i5 = tickA + 113;
                        tickB = i5 % 128;
                        int i6 = i5 % 2;
                        int shiftedRow = CharCipher.shiftIndex(rowOf, localKey);
                        int shiftedRow2 = CharCipher.shiftIndex(rowOf2, localKey);
                        int index = CharCipher.combineIndex(shiftedRow, colOf, localKey);
                        int index2 = CharCipher.combineIndex(shiftedRow2, colOf2, localKey);
                        result[i3] = localKeyChars[index];
                        result[i3 + 1] = localKeyChars[index2];
                    } else if (rowOf == rowOf2) {
                        int shiftedCol = CharCipher.shiftIndex(colOf, localKey);
                        int shiftedCol2 = CharCipher.shiftIndex(colOf2, localKey);
                        int index = CharCipher.combineIndex(rowOf, shiftedCol, localKey);
                        int index2 = CharCipher.combineIndex(rowOf2, shiftedCol2, localKey);
                        result[i3] = localKeyChars[index];
                        result[i3 + 1] = localKeyChars[index2];
                    } else {
                        int index = CharCipher.combineIndex(rowOf, colOf2, localKey);
                        int index2 = CharCipher.combineIndex(rowOf2, colOf, localKey);
                        result[i3] = localKeyChars[index];
                        result[i3 + 1] = localKeyChars[index2];
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
