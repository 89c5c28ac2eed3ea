package com.dralatec.traceback.ads;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.RewardVideoListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public abstract class AdClassResolver extends AdNetworkAdapter {
    public static class EventReporter extends AdClassResolver {
        static int flowState;
        static int flowSeed = 1;
        private static long decodeKey;
        private static char[] encodedChars;

        class RewardListenerProxy implements RewardVideoListener, AdEventSink {
            // Rolling counters that drive the opaque branching.
            private static int flowState;
            private static char[] encodedChars;
            private static long decodeKey;
            private static int flowSeed = 1;
            private RewardVideoListener delegate;
            private CallContext adInfo;

            @Override
            public final Object getDelegate() {
                int step = flowSeed + 57;
                flowState = step % 128;
                int parity = step % 2;
                RewardVideoListener rewardVideoListener = this.delegate;
                int nextStep = flowSeed + 85;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return rewardVideoListener;
            }

            // Decodes length chars starting at offset from the packed table.
            private static String decryptString(int offset, char key, int length) {
                int state = flowState;
                int step = state + 93;
                flowSeed = step % 128;
                int parity = step % 2;
                char[] chars = new char[length];
                int index = 0;
                int loopStep = state + 37;
                while (true) {
                    flowSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    if ((index < length ? 71 : 82) == 82) {
                        return new String(chars);
                    }
                    chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                    index++;
                    loopStep = flowState + 125;
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }


        class InterstitialListenerProxy2 implements InterstitialVideoListener, AdEventSink {
            // Rolling counters that drive the opaque branching.
            private static int flowState;
            private static int flowSeed = 1;
            private static char[] encodedChars;
            private static long decodeKey;
            private InterstitialVideoListener delegate;
            private CallContext context;
            private EventReporter reporter = EventReporter.this;

            static {
                char[] chars = new char[1268 - 600];
                ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1268 - 600);
                encodedChars = chars;
                decodeKey = -6527601589724010558L;
            }

            InterstitialListenerProxy2(InterstitialVideoListener interstitialVideoListener, CallContext callContext) {
                this.delegate = interstitialVideoListener;
                this.context = callContext;
            }

            @Override
            public void onLoadSuccess(String str) {
                int step = flowSeed + 77;
                flowState = step % 128;
                int parity = step % 2;
                EventReporter eventReporter = this.reporter;
                CallContext callContext = this.context;
                Object[] args = new Object[1];
                args[0] = str;
                eventReporter.invokeCallback(this, callContext, decryptString(0, '\u4cd6', 39).intern(), args);
                InterstitialVideoListener interstitialVideoListener = this.delegate;
                if (!(interstitialVideoListener != null)) {
                    return;
                }
                int nextStep = flowState + 35;
                flowSeed = nextStep % 128;
                if (nextStep % 2 == 0) {
                    this.delegate.onLoadSuccess(str);
                    int length = ((Object[]) null).length;
                    return;
                }
                interstitialVideoListener.onLoadSuccess(str);
            }

            @Override
            public void onLoadSuccess(String str, String extra) {
                boolean noDelegate;
                int step = flowState + 107;
                flowSeed = step % 128;
                int parity = step % 2;
                EventReporter eventReporter = this.reporter;
                CallContext callContext = this.context;
                Object[] args = new Object[2];
                args[0] = str;
                args[1] = extra;
                eventReporter.invokeCallback(this, callContext, decryptString(39, (char) 0, 52).intern(), args);
                if (this.delegate != null) {
                    noDelegate = false;
                } else {
                    noDelegate = true;
                }
                if (!noDelegate) {
                    int nextStep = flowSeed + 71;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    this.delegate.onLoadSuccess(str, extra);
                    int lastStep = flowState + 111;
                    flowSeed = lastStep % 128;
                    int lastParity = lastStep % 2;
                }
            }

            @Override
            public void onVideoLoadSuccess(String str) {
                int step = flowSeed + 55;
                flowState = step % 128;
                int parity = step % 2;
                EventReporter eventReporter = this.reporter;
                CallContext callContext = this.context;
                Object[] args = new Object[1];
                args[0] = str;
                eventReporter.invokeCallback(this, callContext, decryptString(91, (char) 0, 44).intern(), args);
                if ((this.delegate != null) & true) {
                    this.delegate.onVideoLoadSuccess(str);
                }
                int nextStep = flowSeed + 111;
                flowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((InterstitialListenerProxy2) null).superHashCode();
                }
            }

            @Override
            public void onVideoLoadSuccess(String str, String extra) {
                boolean hasDelegate;
                boolean noDelegate;
                int step = flowSeed + 19;
                flowState = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    EventReporter eventReporter = this.reporter;
                    CallContext callContext = this.context;
                    Object[] args = new Object[2];
                    args[0] = str;
                    args[1] = extra;
                    eventReporter.invokeCallback(this, callContext, decryptString(30337, (char) 0, 79).intern(), args);
                    if (this.delegate == null) {
                        noDelegate = true;
                    } else {
                        noDelegate = false;
                    }
                    if (noDelegate) {
                        return;
                    }
                } else {
                    EventReporter eventReporter2 = this.reporter;
                    CallContext callContext2 = this.context;
                    Object[] args2 = new Object[2];
                    args2[0] = str;
                    args2[1] = extra;
                    eventReporter2.invokeCallback(this, callContext2, decryptString(135, '\u0000', 57).intern(), args2);
                    if (this.delegate == null) {
                        hasDelegate = false;
                    } else {
                        hasDelegate = true;
                    }
                    if (!hasDelegate) {
                        return;
                    }
                }
                this.delegate.onVideoLoadSuccess(str, extra);
                int nextStep = flowSeed + 25;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void onVideoLoadFail(String str) {
                int step = flowSeed + 107;
                flowState = step % 128;
                if (step % 2 != 0) {
                    EventReporter eventReporter = this.reporter;
                    CallContext callContext = this.context;
                    Object[] args = new Object[1];
                    args[0] = str;
                    eventReporter.invokeCallback(this, callContext, decryptString(9025, '\ua26d', 54).intern(), args);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    EventReporter eventReporter2 = this.reporter;
                    CallContext callContext2 = this.context;
                    Object[] args2 = new Object[1];
                    args2[0] = str;
                    eventReporter2.invokeCallback(this, callContext2, decryptString(192, '\ua26d', 41).intern(), args2);
                    if (this.delegate == null) {
                        return;
                    }
                }
                int nextStep = flowSeed + 35;
                flowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    this.delegate.onVideoLoadFail(str);
                    int length = ((Object[]) null).length;
                    return;
                }
                this.delegate.onVideoLoadFail(str);
            }

            @Override
            public void onAdShow() {
                int step = flowState + 67;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    EventReporter eventReporter = this.reporter;
                    CallContext callContext = this.context;
                    Object[] args = new Object[1];
                    eventReporter.invokeCallback(this, callContext, decryptString(25889, (char) 0, 83).intern(), args);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    this.reporter.invokeCallback(this, this.context, decryptString(233, (char) 0, 34).intern());
                    if (this.delegate == null) {
                        return;
                    }
                }
                this.delegate.onAdShow();
                int nextStep = flowSeed + 43;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void onAdClose(boolean completed) {
                int step = flowSeed + 71;
                flowState = step % 128;
                int parity = step % 2;
                EventReporter eventReporter = this.reporter;
                CallContext callContext = this.context;
                Object[] args = new Object[1];
                args[0] = Boolean.valueOf(completed);
                eventReporter.invokeCallback(this, callContext, decryptString(267, '\ub4af', 35).intern(), args);
                if ((this.delegate != null) & true) {
                    this.delegate.onAdClose(completed);
                }
                int nextStep = flowSeed + 97;
                flowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((InterstitialListenerProxy2) null).superHashCode();
                }
            }

            @Override
            public void onShowFail(String str) {
                int step = flowState + 105;
                flowSeed = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    EventReporter eventReporter = this.reporter;
                    CallContext callContext = this.context;
                    Object[] args = new Object[1];
                    args[0] = str;
                    eventReporter.invokeCallback(this, callContext, decryptString(778, (char) 30042, 82).intern(), args);
                    if (this.delegate != null) {
                        this.delegate.onShowFail(str);
                    }
                } else {
                    this.reporter.invokeCallback(this, this.context, decryptString(302, (char) 30042, 36).intern(), str);
                    if (this.delegate != null) {
                        this.delegate.onShowFail(str);
                    }
                }
                int nextStep = flowState + 37;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
    }
}
