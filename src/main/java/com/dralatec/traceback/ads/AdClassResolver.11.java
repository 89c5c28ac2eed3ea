/*
 * Wraps Mintegral ad listeners so that each ad event is first reported through the enclosing
 * EventReporter's invokeCallback and then passed on to the app's own listener, when one is
 * wrapped. Each proxy is an inner class, so it captures the EventReporter that created it. It also
 * holds the wrapped listener and a CallContext that goes with every report. Each report names its
 * event with a string that swallow builds from a static char table, a long key and a per-call
 * char. Two static counters per proxy class are advanced modulo 128 as callbacks run, and where
 * their parity is tested it picks which of two report forms a callback uses.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

/**
 * Abstract base that the nested EventReporter extends; an EventReporter instance is also the
 * object every listener proxy reports through.
 */
public abstract class AdClassResolver extends AdNetworkAdapter {

    /**
     * Owns the proxies below: because they are inner classes, creating one needs an EventReporter
     * instance (reporter.new InterstitialListenerProxy(...)), and that instance receives the
     * proxy's reports.
     */
    public static class EventReporter extends AdClassResolver {

        static int dispatchCursor;
        static int dispatchPivot = 1;
        private static char[] digestEntropy;
        private static long tokenTwo;

        /**
         * Forwarding listener for Mintegral's interstitial interface: reports each callback,
         * then passes it on to the wrapped listener when there is one.
         */
        class InterstitialListenerProxy implements InterstitialListener, SignalFanout {

            // Control-flow counters
            private static int flowCounter;
            /**
             * Both counters are static, so all InterstitialListenerProxy instances share them and
             * their values depend on the call history across instances; each step adds a constant
             * and takes the result mod 128, keeping them in 0..127.
             */
            private static int flowState = 1;
            private static char[] shimStubSlots = {};
            /**
             * Key for swallow: it is multiplied by the character index, so each position of a
             * decoded string is XORed with a different value.
             */
            private static long chaseLayer = 4685695327357527466L;
            /**
             * Captured when the proxy is constructed; reports always go to the EventReporter that
             * created this proxy.
             */
            private EventReporter reporter = EventReporter.this;
            /**
             * May be null; every callback checks it before forwarding, so a proxy can report
             * events without wrapping anything.
             */
            private InterstitialListener mintegralListener;
            /**
             * Passed unchanged as the second argument of every invokeCallback made by this proxy.
             */
            private CallContext callContext;

            /**
             * Stores the listener (null allowed) and the context; the reporter field is set by its
             * initializer from the enclosing instance.
             */
            InterstitialListenerProxy(
                InterstitialListener mintegralListener,
                CallContext callContext
            ) {
                this.mintegralListener = mintegralListener;
                this.callContext = callContext;
            }

            /**
             * Worked case with fresh class state: flowState is 1, so hookState is 106 and
             * flowCounter is 106, which is even. The else branch then reports with no trailing
             * arguments. An odd value would pass new Object[1], which as a varargs array is one
             * null argument.
             */
            @Override
            public void onInterstitialLoadSuccess() {
                int hookState = flowState + 105;
                flowCounter = hookState % 128;
                if (hookState % 2 != 0) {
                    reporter.invokeCallback(this, callContext, swallow(1, '\ue84f', 68).intern(),
                        new Object[1]);
                    // Reporting has already happened, so a missing listener only skips forwarding
                    // and the trailing counter update.
                    if (mintegralListener == null) {
                        return;
                    }
                } else {
                    reporter.invokeCallback(this, callContext, swallow(0, '\ue84f', 46).intern());
                    if (mintegralListener == null) {
                        return;
                    }
                }
                mintegralListener.onInterstitialLoadSuccess();
                int hookState2 = flowCounter + 77;
                flowState = hookState2 % 128;
            }

            /**
             * No parity choice here. msg is always reported first, so the report goes out even if
             * the wrapped listener's onInterstitialLoadFail throws.
             */
            @Override
            public void onInterstitialLoadFail(String msg) {
                reporter.invokeCallback(this, callContext, swallow(46, '\0', 43).intern(), msg);
                // Reads the field once into a local, so the null check and the call see the same
                // reference.
                InterstitialListener listener = mintegralListener;
                if (listener != null) {
                    listener.onInterstitialLoadFail(msg);
                    int hookState = flowCounter + 67;
                    flowState = hookState % 128;
                }
                // Runs whether or not a listener was wrapped; when one was, this overwrites the
                // flowState value set just above.
                int hookState = flowCounter + 29;
                flowState = hookState % 128;
                if (hookState % 2 != 0) {
                    return;
                }
                ((InterstitialListenerProxy) null).superHashCode();
            }

            @Override
            public void onInterstitialShowSuccess() {
                int hookState = flowState + 69;
                flowCounter = hookState % 128;
                if (hookState % 2 != 0) {
                    reporter.invokeCallback(this, callContext, swallow(74, '\u910e', 25).intern(),
                        new Object[1]);
                    if (mintegralListener != null) {
                        mintegralListener.onInterstitialShowSuccess();
                    }
                } else {
                    reporter.invokeCallback(this, callContext, swallow(89, '\u910e', 46).intern());
                    if (mintegralListener != null) {
                        mintegralListener.onInterstitialShowSuccess();
                    }
                }
                int hookState2 = flowCounter + 47;
                flowState = hookState2 % 128;
                if (hookState2 % 2 != 0) {
                    return;
                }
                int length = ((Object[]) null).length;
            }

            /**
             * Both branches report msg; only the table slice differs (offset 8667, length 78
             * versus offset 135, length 43), so the event name that is sent depends on counter
             * parity.
             */
            @Override
            public void onInterstitialShowFail(String msg) {
                int hookState = flowState + 71;
                flowCounter = hookState % 128;
                if (hookState % 2 != 0) {
                    reporter.invokeCallback(this, callContext, swallow(8667, '\u9c3f', 78).intern(),
                        msg);
                    if (mintegralListener != null) {
                        mintegralListener.onInterstitialShowFail(msg);
                    }
                } else {
                    reporter.invokeCallback(this, callContext, swallow(135, '\u9c3f', 43).intern(),
                        msg);
                    if (mintegralListener != null) {
                        mintegralListener.onInterstitialShowFail(msg);
                    }
                }
                int hookState2 = flowCounter + 49;
                flowState = hookState2 % 128;
            }

            /**
             * Reports unconditionally; the counters are only touched when a listener is present,
             * so a null listener leaves them unchanged.
             */
            @Override
            public void onInterstitialClosed() {
                reporter.invokeCallback(this, callContext, swallow(178, '\0', 41).intern());
                InterstitialListener listener = mintegralListener;
                if (listener != null) {
                    int hookState = flowCounter + 1;
                    flowState = hookState % 128;
                    listener.onInterstitialClosed();
                    int hookState2 = flowState + 125;
                    flowCounter = hookState2 % 128;
                }
            }

            /**
             * On the null-listener paths flowState still advances by 125 before returning, so
             * counter state differs from the forwarding path.
             */
            @Override
            public void onInterstitialAdClick() {
                int hookState = flowState + 21;
                flowCounter = hookState % 128;
                if (hookState % 2 != 0) {
                    reporter.invokeCallback(this, callContext, swallow(12264, '\0', 18).intern(),
                        new Object[1]);
                    if (mintegralListener == null) {
                        int hookState2 = flowCounter + 125;
                        flowState = hookState2 % 128;
                        return;
                    }
                } else {
                    reporter.invokeCallback(this, callContext, swallow(219, '\0', 42).intern());
                    if (mintegralListener == null) {
                        int hookState2 = flowCounter + 125;
                        flowState = hookState2 % 128;
                        return;
                    }
                }
                mintegralListener.onInterstitialAdClick();
                int hookState2 = flowState + 53;
                flowCounter = hookState2 % 128;
                int hookState3 = flowCounter + 125;
                flowState = hookState3 % 128;
            }

            /**
             * Satisfies SignalFanout by returning the wrapped listener, which may be null; the
             * field is read into a local before the counter update.
             */
            @Override
            public final Object getListener() {
                int hookState = flowState + 29;
                int counter = flowCounter = hookState % 128;
                InterstitialListener listener = mintegralListener;
                int hookState2 = counter + 77;
                flowState = hookState2 % 128;
                if (hookState2 % 2 != 0) {
                    return listener;
                }
                int trap = 75 / 0;
                return listener;
            }

            // Decodes a string from the obfuscated character table.
            private static String swallow(int k, char v, int e) {
                int hookState = flowState + 111;
                flowCounter = hookState % 128;
                // Each output char i is shimStubSlots[k + i] XOR (chaseLayer * i XOR v). The long
                // result is cut to its low 16 bits by the cast. At i = 0 the key term is 0, so
                // r[0] is shimStubSlots[k] ^ v. Requires k + e to stay within the table, or the
                // array access throws.
                char[] r = new char[e];
                for (int i = 0; i < e; i++) {
                    r[i] = (char) (shimStubSlots[k + i] ^ (chaseLayer * i ^ v));
                }
                // Callers intern the result, so repeated events name themselves with one shared
                // String instance.
                String s = new String(r);
                int hookState2 = flowCounter + 41;
                flowState = hookState2 % 128;
                return s;
            }

            /**
             * Calls Object's hashCode through super, giving the identity hash whatever this class
             * might override.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Forwarding listener for Mintegral's interstitial video interface: reports each
         * callback, then passes it on to the wrapped listener when there is one.
         */
        class InterstitialListenerProxy2 implements InterstitialVideoListener, SignalFanout {
            // Control-flow counters
            private static int flowCounter;
            /**
             * This counter pair is separate from InterstitialListenerProxy's: static fields belong
             * to each nested class, so the two proxy types advance independently.
             */
            private static int flowState = 1;
            private static char[] shimStubSlots;
            private static long chaseLayer;
            /**
             * Same capture as in the first proxy: the creating EventReporter receives all reports
             * from this instance.
             */
            private EventReporter reporter = EventReporter.this;
            /**
             * Wrapped video listener; callbacks forward to it only when it is non-null.
             */
            private InterstitialVideoListener mintegralListener;
            private CallContext callContext;

            /**
             * Reports the placement id before forwarding, so the report is sent even when no
             * listener is wrapped.
             */
            @Override
            public void onVideoAdClicked(String placementId) {
                int hookState = flowCounter + 101;
                flowState = hookState % 128;
                reporter.invokeCallback(this, callContext, swallow(338, '\ud82a', 42).intern(),
                    placementId);
                InterstitialVideoListener listener = mintegralListener;
                if (listener != null) {
                    int hookState2 = flowState + 43;
                    flowCounter = hookState2 % 128;
                    boolean odd = hookState2 % 2 != 0;
                    listener.onVideoAdClicked(placementId);
                    if (odd) {
                        int length = ((Object[]) null).length;
                    }
                }
            }

            /**
             * The even branch builds the two-element argument array by hand. Since invokeCallback
             * takes varargs, this matches passing placementId and unitId directly; only the
             * swallow slice (offset 380 versus 6387) differs.
             */
            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                int hookState = flowCounter + 29;
                flowState = hookState % 128;
                if (hookState % 2 != 0) {
                    reporter.invokeCallback(this, callContext, swallow(380, '\udcf6', 55).intern(),
                        placementId, unitId);
                    if (mintegralListener == null) {
                        int hookState2 = flowCounter + 97;
                        flowState = hookState2 % 128;
                        return;
                    }
                } else {
                    String event = swallow(6387, '\udcf6', 46).intern();
                    Object[] args = new Object[2];
                    args[0] = placementId;
                    args[1] = unitId;
                    reporter.invokeCallback(this, callContext, event, args);
                    if (mintegralListener == null) {
                        int hookState2 = flowCounter + 97;
                        flowState = hookState2 % 128;
                        return;
                    }
                }
                // Reached only with a non-null listener; the counters advance around the forward
                // call.
                int hookState2 = flowState + 59;
                flowCounter = hookState2 % 128;
                mintegralListener.onVideoAdClicked(placementId, unitId);
                int hookState3 = flowCounter + 97;
                flowState = hookState3 % 128;
            }

            /**
             * Single-argument variant: reports placementId, then forwards only when a listener is
             * set.
             */
            @Override
            public void onVideoComplete(String placementId) {
                reporter.invokeCallback(this, callContext, swallow(435, '\u8052', 41).intern(),
                    placementId);
                InterstitialVideoListener listener = mintegralListener;
                if (listener != null) {
                    int hookState = flowCounter + 21;
                    flowState = hookState % 128;
                    boolean even = hookState % 2 == 0;
                    listener.onVideoComplete(placementId);
                    if (even) {
                        int trap = 35 / 0;
                    }
                    int hookState2 = flowState + 69;
                    flowCounter = hookState2 % 128;
                }
            }

            /**
             * Two-argument variant: reports placementId and unitId as varargs, then forwards both
             * unchanged.
             */
            @Override
            public void onVideoComplete(String placementId, String unitId) {
                reporter.invokeCallback(this, callContext, swallow(476, '\0', 54).intern(),
                    placementId, unitId);
                InterstitialVideoListener listener = mintegralListener;
                if (listener != null) {
                    int hookState = flowState + 115;
                    flowCounter = hookState % 128;
                    boolean odd = hookState % 2 != 0;
                    listener.onVideoComplete(placementId, unitId);
                    if (odd) {
                        int length = ((Object[]) null).length;
                    }
                }
                // Runs even when no listener is wrapped, so flowState advances on every call of
                // this method.
                int hookState = flowCounter + 35;
                flowState = hookState % 128;
            }

            /**
             * Reports before forwarding; the counter writes here record state but test no parity.
             */
            @Override
            public void onEndcardShow(String placementId) {
                int hookState = flowState + 107;
                flowCounter = hookState % 128;
                reporter.invokeCallback(this, callContext, swallow(530, '\u9026', 39).intern(),
                    placementId);
                InterstitialVideoListener listener = mintegralListener;
                if (listener != null) {
                    int hookState2 = flowState + 65;
                    flowCounter = hookState2 % 128;
                    listener.onEndcardShow(placementId);
                }
            }

            /**
             * Reports both ids, then forwards them in the same order to the wrapped listener.
             */
            @Override
            public void onEndcardShow(String placementId, String unitId) {
                int hookState = flowState + 79;
                flowCounter = hookState % 128;
                reporter.invokeCallback(this, callContext, swallow(569, '\0', 52).intern(),
                    placementId, unitId);
                InterstitialVideoListener listener = mintegralListener;
                if (listener != null) {
                    int hookState2 = flowCounter + 27;
                    flowState = hookState2 % 128;
                    boolean even = hookState2 % 2 == 0;
                    listener.onEndcardShow(placementId, unitId);
                    if (even) {
                        int trap = 56 / 0;
                    }
                }
            }

            /**
             * converted and reason are autoboxed to Boolean and Integer in the argument array,
             * then forwarded as primitives.
             */
            @Override
            public void onAdCloseWithIVReward(boolean converted, int reason) {
                reporter.invokeCallback(this, callContext, swallow(621, '\uff7d', 47).intern(),
                    new Object[]{converted, reason});
                InterstitialVideoListener listener = mintegralListener;
                if (listener != null) {
                    int hookState = flowState + 21;
                    flowCounter = hookState % 128;
                    boolean odd = hookState % 2 != 0;
                    listener.onAdCloseWithIVReward(converted, reason);
                    if (odd) {
                        int length = ((Object[]) null).length;
                    }
                }
                int hookState = flowCounter + 55;
                flowState = hookState % 128;
                if (hookState % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            /**
             * Returns the wrapped video listener, possibly null, to SignalFanout callers.
             */
            @Override
            public final Object getListener() {
                int hookState = flowCounter + 39;
                flowState = hookState % 128;
                InterstitialVideoListener listener = mintegralListener;
                if (hookState % 2 == 0) {
                    int trap = 53 / 0;
                }
                return listener;
            }

            // Decodes a string from the obfuscated character table.
            private static String swallow(int k, char v, int e) {
                // Same per-character XOR as the first proxy's swallow, but it uses this class's
                // own table and key. flowState is also rewritten on every loop iteration.
                char[] r = new char[e];
                int hookState = flowState + 119;
                flowCounter = hookState % 128;
                for (int i = 0; i < e; i++) {
                    int hookState2 = flowCounter + 119;
                    flowState = hookState2 % 128;
                    r[i] = (char) (shimStubSlots[k + i] ^ (chaseLayer * i ^ v));
                }
                return new String(r);
            }

            /**
             * Identity hash from Object, obtained through super.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Forwarding listener for Mintegral's video interstitial output interface.
         */
        class ForwardingVideoListener implements InterVideoOutListener, SignalFanout {
            /**
             * Static, so it is shared by all ForwardingVideoListener instances; it starts at 1.
             */
            private static int loadCallCount = 1;
            private static int flowCounter;
            /**
             * Char table and long key for this class, kept separately from the other proxies'
             * tables.
             */
            private static char[] shimStubSlots;
            private static long chaseLayer;
            /**
             * Captures the creating EventReporter, as the other proxies do.
             */
            private EventReporter reporter = EventReporter.this;
            /**
             * Wrapped InterVideoOutListener; it may be null.
             */
            private InterVideoOutListener mintegralListener;
            /**
             * Context handed to each report made for this proxy.
             */
            private CallContext callContext;
        }
    }
}
