package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class AdapterImpls extends AdapterBase {
    private static int counter;
    private static int counter2 = 1;
    private static int[] intTable = {};

    public static class RewardVideoAdapter extends AdapterImpls {
        static int sequence;
        static int sequence2 = 1;
        private static char[] charTable;
        private static long mask;

        // Wraps a Mintegral reward video listener and exposes it as the delegate.
        class RewardVideoListenerForwarder implements com.mintegral.msdk.out.RewardVideoListener, VideoEventSink {
            private static int listenerCounter = 1;
            private static int listenerCounter2;
            private static char[] encodedChars;
            private static long xorMask;
            private com.mintegral.msdk.out.RewardVideoListener delegate;

            @Override
            public final Object getDelegate() {
                int seqA = listenerCounter + 3;
                int low = listenerCounter2 = seqA % 128;
                int parityA = seqA % 2;
                com.mintegral.msdk.out.RewardVideoListener delegate = this.delegate;
                int seqB = low + 107;
                listenerCounter = seqB % 128;
                if ((seqB % 2 == 0 ? 55 : 64) != 64) {
                    try {
                        ((RewardVideoListenerForwarder) null).superHashCode();
                        return delegate;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return delegate;
            }

            // Decodes a string from the encoded char table with a position-dependent XOR.
            private static String decryptString(char mask, int offset, int length) {
                char[] chars = new char[length];
                int seqA = listenerCounter2 + 5;
                listenerCounter = seqA % 128;
                int parityA = seqA % 2;
                int i = 0;
                while ((i < length ? 0 : 1) != 1) {
                    chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorMask ^ mask);
                    i++;
                    int seqB = listenerCounter2 + 87;
                    listenerCounter = seqB % 128;
                    int parityB = seqB % 2;
                }
                return new String(chars);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        // Reports each interstitial video callback to the adapter, then passes it on to the wrapped listener.
        class InterstitialVideoListenerForwarder implements com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener, VideoEventSink {
            private static int callCounter = 1;
            private static int callCounter2;
            private static char[] stringChars;
            private static long stringMask;
            private RewardVideoAdapter owner = RewardVideoAdapter.this;
            private com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener;
            private Scope scope;

            static {
                char[] chars = new char[668];
                ByteBuffer.wrap(""
                        .getBytes(Charset.forName("ISO-8859-1"))).asCharBuffer().get(chars, 0, 668);
                stringChars = chars;
                stringMask = -4652749191459844951L;
            }

            InterstitialVideoListenerForwarder(com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener, Scope scope) {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public void onLoadSuccess(String placementId) {
                int seqA = callCounter + 1;
                callCounter2 = seqA % 128;
                int parityA = seqA % 2;
                owner.dispatchVideoEvent(
                        this,
                        scope,
                        decryptString('\uab4b', 0, 39).intern(),
                        placementId
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 63 : 12) != 12) {
                    int seqB = callCounter + 111;
                    callCounter2 = seqB % 128;
                    int parityB = seqB % 2;
                    listener.onLoadSuccess(placementId);
                    int seqC = callCounter2 + 5;
                    callCounter = seqC % 128;
                    int parityC = seqC % 2;
                }
            }

            @Override
            public void onLoadSuccess(String placementId, String sessionId) {
                int seqA = callCounter2 + 101;
                callCounter = seqA % 128;
                int parityA = seqA % 2;
                int nullFlag = 1;
                if (parityA == 0) {
                    RewardVideoAdapter adapter = this.owner;
                    Scope eventScope = scope;
                    String eventName = decryptString('\u4836', 13, 109).intern();
                    Object[] args = new Object[3];
                    args[0] = placementId;
                    args[1] = sessionId;
                    adapter.dispatchVideoEvent(this, eventScope, eventName, args);
                    if ((listener != null ? 0 : 1) != 1) {
                        listener.onLoadSuccess(placementId, sessionId);
                    }
                } else {
                    owner.dispatchVideoEvent(
                            this,
                            scope,
                            decryptString('\u4836', 39, 52).intern(),
                            placementId,
                            sessionId
                    );
                    if ((listener != null ? 0 : nullFlag) == 0) {
                        listener.onLoadSuccess(placementId, sessionId);
                    }
                }
                int seqB = callCounter + 7;
                callCounter2 = seqB % 128;
                if (seqB % 2 != 0) {
                    try {
                        int quotient = 4 / 0;
                        return;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onVideoLoadSuccess(String placementId) {
                int seqA = callCounter2 + 113;
                callCounter = seqA % 128;
                int parityA = seqA % 2;
                int zero = 0;
                if (parityA == 0) {
                    RewardVideoAdapter adapter = this.owner;
                    Scope eventScope = scope;
                    String eventName = decryptString('\uf53b', 108, 39).intern();
                    Object[] args = new Object[0];
                    args[0] = placementId;
                    adapter.dispatchVideoEvent(this, eventScope, eventName, args);
                    if ((listener == null ? 1 : zero) == 1) {
                        return;
                    }
                } else {
                    owner.dispatchVideoEvent(
                            this,
                            scope,
                            decryptString('\uf53b', 91, 44).intern(),
                            placementId
                    );
                    if ((listener != null ? 1 : zero) != 1) {
                        return;
                    }
                }
                int seqB = callCounter2 + 13;
                callCounter = seqB % 128;
                if ((seqB % 2 == 0 ? 24 : 67) != 24) {
                    listener.onVideoLoadSuccess(placementId);
                } else {
                    listener.onVideoLoadSuccess(placementId);
                    try {
                        ((InterstitialVideoListenerForwarder) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String sessionId) {
                int seqA = callCounter + 61;
                callCounter2 = seqA % 128;
                int parityA = seqA % 2;
                RewardVideoAdapter adapter = this.owner;
                Scope eventScope = scope;
                String eventName = decryptString('\ua664', 135, 57).intern();
                Object[] args = new Object[2];
                int zero = 0;
                args[0] = placementId;
                args[1] = sessionId;
                adapter.dispatchVideoEvent(this, eventScope, eventName, args);
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 0 : 1) != 1) {
                    int seqB = callCounter2 + 107;
                    callCounter = seqB % 128;
                    int trap = seqB % 2 == 0 ? 1 : zero;
                    listener.onVideoLoadSuccess(placementId, sessionId);
                    if (trap != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
            }

            @Override
            public void onVideoLoadFail(String reason) {
                int seqA = callCounter2 + 63;
                callCounter = seqA % 128;
                if ((seqA % 2 == 0 ? 14 : 66) != 66) {
                    owner.dispatchVideoEvent(
                            this,
                            scope,
                            decryptString('\u4138', 9375, 93).intern(),
                            reason
                    );
                    if ((listener != null ? 74 : 7) == 7) {
                        return;
                    }
                } else {
                    owner.dispatchVideoEvent(
                            this,
                            scope,
                            decryptString('\u4138', 192, 41).intern(),
                            reason
                    );
                    if (listener == null) {
                        return;
                    }
                }
                int seqB = callCounter2 + 101;
                callCounter = seqB % 128;
                int parityB = seqB % 2;
                listener.onVideoLoadFail(reason);
            }

            @Override
            public void onAdShow() {
                int seqA = callCounter + 75;
                callCounter2 = seqA % 128;
                if ((seqA % 2 != 0 ? 0 : 1) != 1) {
                    owner.dispatchVideoEvent(
                            this,
                            scope,
                            decryptString('\u326a', 5443, 75).intern(),
                            new Object[1]
                    );
                    if ((listener != null ? 4 : 82) != 4) {
                        return;
                    }
                } else {
                    owner.dispatchVideoEvent(
                            this,
                            scope,
                            decryptString('\u326a', 233, 34).intern(),
                            new Object[0]
                    );
                    if (listener == null) {
                        return;
                    }
                }
                listener.onAdShow();
                int seqB = callCounter + 47;
                callCounter2 = seqB % 128;
                int parityB = seqB % 2;
            }

            @Override
            public void onAdClose(boolean fromClick) {
                int seqA = callCounter + 35;
                callCounter2 = seqA % 128;
                int parityA = seqA % 2;
                owner.dispatchVideoEvent(
                        this,
                        scope,
                        decryptString('\0', 267, 35).intern(),
                        Boolean.valueOf(fromClick)
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 68 : 81) != 81) {
                    int seqB = callCounter + 31;
                    callCounter2 = seqB % 128;
                    int trap = seqB % 2 != 0 ? 88 : 1;
                    listener.onAdClose(fromClick);
                    if (trap != 1) {
                        try {
                            int quotient = 23 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int seqC = callCounter + 73;
                    callCounter2 = seqC % 128;
                    int parityC = seqC % 2;
                }
            }

            @Override
            public void onShowFail(String message) {
                owner.dispatchVideoEvent(
                        this,
                        scope,
                        decryptString('\udb06', 302, 36).intern(),
                        message
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 54 : 81) == 54) {
                    int seqA = callCounter + 1;
                    callCounter2 = seqA % 128;
                    int trap = seqA % 2 != 0 ? 0 : 1;
                    listener.onShowFail(message);
                    if (trap != 1) {
                        try {
                            int quotient = 74 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
                int seqB = callCounter + 85;
                callCounter2 = seqB % 128;
                if (seqB % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                owner.dispatchVideoEvent(
                        this,
                        scope,
                        decryptString('\u9a49', 338, 42).intern(),
                        placementId
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 48 : 84) != 84) {
                    int seqA = callCounter2 + 73;
                    callCounter = seqA % 128;
                    int parityA = seqA % 2;
                    listener.onVideoAdClicked(placementId);
                    int seqB = callCounter + 123;
                    callCounter2 = seqB % 128;
                    int parityB = seqB % 2;
                }
            }

            @Override
            public void onVideoAdClicked(String placementId, String sessionId) {
                owner.dispatchVideoEvent(
                        this,
                        scope,
                        decryptString('\u99dd', 380, 55).intern(),
                        placementId,
                        sessionId
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 15 : 49) == 15) {
                    int seqA = callCounter + 71;
                    callCounter2 = seqA % 128;
                    int trap = seqA % 2 != 0 ? 85 : 84;
                    listener.onVideoAdClicked(placementId, sessionId);
                    if (trap != 84) {
                        try {
                            int quotient = 36 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int seqB = callCounter + 21;
                    callCounter2 = seqB % 128;
                    int parityB = seqB % 2;
                }
            }
        }
    }
}
