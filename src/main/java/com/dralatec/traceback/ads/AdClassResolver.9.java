/*
 * Wraps an ad SDK's reward-video listener so that each callback is first reported to the enclosing
 * EventReporter and then passed on to an optional wrapped listener. RewardListenerProxy keeps
 * static cursor fields that each callback steps modulo 128, and several callbacks choose between
 * two decode calls by the parity of that step. Every callback reports through host.invokeCallback,
 * passing this proxy, the CallContext given at construction, a decoded event name and the
 * callback's own arguments. The delegate is called only after that report and only when it is
 * non-null.
 */
package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.RewardVideoListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public abstract class AdClassResolver extends AdNetworkAdapter {

    /**
     * Concrete subclass whose instance receives the reports; each proxy reaches it through the
     * implicit outer-instance reference.
     */
    public static class EventReporter extends AdClassResolver {
        /**
         * These static counters are not touched by the shown proxy, because the proxy declares
         * static fields with the same names that shadow them.
         */
        static int cursor;
        static int mirrorCursor = 1;
        private static char[] encodedChars;
        private static long decodeKey;

        // RewardVideoListener Proxy
        class RewardListenerProxy implements RewardVideoListener, AdEventSink {
            // Counters stepped on every callback
            private static int mirrorCursor = 1;
            private static int cursor;
            private static char[] encodedChars;
            private static long decodeKey;

            /**
             * Taken from EventReporter.this, so a proxy can only be built from an EventReporter
             * instance, and all of its reports go to that one instance.
             */
            private EventReporter host = EventReporter.this;
            /**
             * May be null: every callback checks it before forwarding, so a proxy without a
             * delegate still reports each event.
             */
            private RewardVideoListener delegate;
            private CallContext adInfo;

            // Encoded character table and its key
            static {
                char[] chars = new char[547];
                ByteBuffer.wrap(""
                        .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 547);
                encodedChars = chars;
                decodeKey = -804287996798529621L;
            }

            /**
             * Stores both references without checks; a null delegate is accepted and only disables
             * forwarding.
             */
            RewardListenerProxy(RewardVideoListener delegate, CallContext adInfo) {
                this.delegate = delegate;
                this.adInfo = adInfo;
            }

            @Override
            public void onVideoLoadSuccess(String placementId) {
                // Example: with cursor at 0, step is 57, so mirrorCursor becomes 57 and the odd
                // branch runs. With cursor at 1, step is 58 and the even branch builds the
                // argument array by hand.
                int step = cursor + 57;
                mirrorCursor = step % 128;
                if (step % 2 != 0) {
                    host.invokeCallback(this, adInfo, decode(0, '\0', 38).intern(), placementId);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    String eventName = decode(0, '\0', 58).intern();
                    Object[] args = new Object[1];
                    args[0] = placementId;
                    host.invokeCallback(this, adInfo, eventName, args);
                    if (delegate == null) {
                        return;
                    }
                }
                // Reached only when a delegate exists, because both branches return early on null,
                // so these counter steps are skipped when there is no delegate.
                step = mirrorCursor + 105;
                cursor = step % 128;
                delegate.onVideoLoadSuccess(placementId);
                step = mirrorCursor + 103;
                cursor = step % 128;
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                int step = cursor + 41;
                mirrorCursor = step % 128;
                // Has no parity branch: one decode call, then forwarding, with the counter step
                // made only when a delegate exists.
                host.invokeCallback(this, adInfo, decode(38, '\0', 53).intern(), placementId, unitId);
                if (delegate != null) {
                    delegate.onVideoLoadSuccess(placementId, unitId);
                    step = cursor + 19;
                    mirrorCursor = step % 128;
                }
            }

            @Override
            public void onLoadSuccess(String placementId) {
                // Reports first, and steps the counter inside the null check only after
                // forwarding. The final cursor update runs whether or not a delegate exists.
                host.invokeCallback(this, adInfo, decode(91, '\0', 33).intern(), placementId);
                if (delegate != null) {
                    delegate.onLoadSuccess(placementId);
                    int step = cursor + 63;
                    mirrorCursor = step % 128;
                }
                int step = mirrorCursor + 33;
                cursor = step % 128;
            }

            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                // Example: with cursor at 0, step is 29 (odd), so the else branch reports with
                // decode(124, '\0', 48). With cursor at 1, step is 30 (even), and the first branch
                // runs with decode(125, '\0', 15).
                int step = cursor + 29;
                mirrorCursor = step % 128;
                // The labeled block lets a null delegate skip forwarding with break while still
                // falling through to the final counter update. The single-argument
                // onVideoLoadSuccess returns early instead.
                notify: {
                    if (step % 2 == 0) {
                        String eventName = decode(125, '\0', 15).intern();
                        Object[] args = new Object[2];
                        args[0] = placementId;
                        args[1] = unitId;
                        host.invokeCallback(this, adInfo, eventName, args);
                        if (delegate == null) {
                            break notify;
                        }
                    } else {
                        host.invokeCallback(this, adInfo, decode(124, '\0', 48).intern(), placementId, unitId);
                        if (delegate == null) {
                            break notify;
                        }
                    }
                    step = cursor + 115;
                    mirrorCursor = step % 128;
                    delegate.onLoadSuccess(placementId, unitId);
                    if (step % 2 == 0) {
                        int trap = 7 / 0;
                    }
                }
                // Runs after the labeled block on both the forwarded and the skipped path.
                step = cursor + 39;
                mirrorCursor = step % 128;
                if (step % 2 == 0) {
                    ((RewardListenerProxy) null).superHashCode();
                }
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                // Here mirrorCursor drives cursor, the opposite direction from the load-success
                // callbacks. The step is taken before the report.
                int step = mirrorCursor + 91;
                cursor = step % 128;
                host.invokeCallback(this, adInfo, decode(172, '\0', 35).intern(), errorMsg);
                if (delegate != null) {
                    delegate.onVideoLoadFail(errorMsg);
                }
                step = mirrorCursor + 95;
                cursor = step % 128;
            }

            @Override
            public void onAdShow() {
                // Has no arguments beyond the event name, so the report carries only the proxy,
                // the context and the decoded name.
                host.invokeCallback(this, adInfo, decode(207, '\u2923', 28).intern());
                if (delegate != null) {
                    int step = mirrorCursor + 89;
                    cursor = step % 128;
                    delegate.onAdShow();
                }
                int step = mirrorCursor + 31;
                cursor = step % 128;
                if (step % 2 != 0) {
                    int trap = 61 / 0;
                }
            }

            @Override
            public void onAdClose(boolean isCompleteView, String RewardInfo, float RewardAmount) {
                int step = mirrorCursor + 113;
                cursor = step % 128;
                // All three close values go to the report in the order the SDK supplied them, and
                // the delegate then receives the same values unchanged.
                host.invokeCallback(this, adInfo, decode(235, '\0', 29).intern(), isCompleteView, RewardInfo, RewardAmount);
                if (delegate != null) {
                    delegate.onAdClose(isCompleteView, RewardInfo, RewardAmount);
                    step = cursor + 45;
                    mirrorCursor = step % 128;
                }
            }

            @Override
            public void onShowFail(String errorMsg) {
                // Reports the failure message before forwarding. The counter steps before
                // forwarding only when a delegate exists.
                host.invokeCallback(this, adInfo, decode(264, '\0', 30).intern(), errorMsg);
                if (delegate != null) {
                    int step = cursor + 87;
                    mirrorCursor = step % 128;
                    delegate.onShowFail(errorMsg);
                }
                int step = cursor + 59;
                mirrorCursor = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                int step = mirrorCursor + 61;
                cursor = step % 128;
                if (step % 2 != 0) {
                    host.invokeCallback(this, adInfo, decode(28659, '\u0816', 5).intern(), unitId);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    host.invokeCallback(this, adInfo, decode(294, '\u0816', 36).intern(), unitId);
                    if (delegate == null) {
                        return;
                    }
                }
                // Shared by both branches. A null delegate has already returned, so the trailing
                // counter step happens only when forwarding occurs.
                delegate.onVideoAdClicked(unitId);
                step = cursor + 73;
                mirrorCursor = step % 128;
            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                // Reports both identifiers unconditionally. The counter steps between the null
                // check and forwarding.
                host.invokeCallback(this, adInfo, decode(330, '\0', 51).intern(), placementId, unitId);
                if (delegate != null) {
                    int step = mirrorCursor + 3;
                    cursor = step % 128;
                    delegate.onVideoAdClicked(placementId, unitId);
                    if (step % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                int step = mirrorCursor + 27;
                cursor = step % 128;
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onVideoComplete(String unitId) {
                // The counter steps first, then the report, then forwarding when a delegate
                // exists, then a final step that runs on every path.
                int step = mirrorCursor + 71;
                cursor = step % 128;
                host.invokeCallback(this, adInfo, decode(381, '\u67fb', 35).intern(), unitId);
                if (delegate != null) {
                    step = cursor + 125;
                    mirrorCursor = step % 128;
                    delegate.onVideoComplete(unitId);
                }
                step = mirrorCursor + 43;
                cursor = step % 128;
                if (step % 2 != 0) {
                    ((RewardListenerProxy) null).superHashCode();
                }
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                // Steps mirrorCursor from cursor before reporting. The second step runs only after
                // a successful forward.
                int step = cursor + 63;
                mirrorCursor = step % 128;
                host.invokeCallback(this, adInfo, decode(416, '\0', 50).intern(), placementId, unitId);
                if (delegate != null) {
                    delegate.onVideoComplete(placementId, unitId);
                    step = mirrorCursor + 53;
                    cursor = step % 128;
                }
            }

            @Override
            public void onEndcardShow(String unitId) {
                // The counter steps only inside the null check: once before forwarding and once
                // after.
                host.invokeCallback(this, adInfo, decode(466, '\0', 33).intern(), unitId);
                if (delegate != null) {
                    int step = cursor + 1;
                    mirrorCursor = step % 128;
                    delegate.onEndcardShow(unitId);
                    step = mirrorCursor + 123;
                    cursor = step % 128;
                }
            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                // Steps cursor before reporting. When a delegate exists it steps again before
                // forwarding, so cursor is overwritten twice on that path.
                int step = mirrorCursor + 49;
                cursor = step % 128;
                host.invokeCallback(this, adInfo, decode(499, '\0', 48).intern(), placementId, unitId);
                if (delegate != null) {
                    step = mirrorCursor + 27;
                    cursor = step % 128;
                    delegate.onEndcardShow(placementId, unitId);
                    if (step % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
            }
        }
    }

}
