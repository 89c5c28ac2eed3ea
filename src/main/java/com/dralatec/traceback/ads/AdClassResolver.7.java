/*
 * Wraps a Mintegral native ad listener so that every callback is first reported to the enclosing
 * EventReporter and then passed on to the wrapped listener. Each callback builds an event name
 * with decode, then calls invokeCallback with the forwarder itself, the stored CallContext, that
 * name and the callback's arguments. After reporting, the callback reaches the wrapped listener
 * only when one was supplied. The static branchSeed and branchIndex counters are shared by every
 * forwarder instance. Each callback advances them modulo 128 and uses their parity to pick between
 * two paths.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import java.io.UnsupportedEncodingException;
import java.util.List;

public abstract class AdClassResolver extends BaseResolver {

    /**
     * Concrete resolver whose instances own NativeAdForwarder objects, and whose invokeCallback
     * receives each reported native ad event.
     */
    public static class EventReporter extends AdClassResolver {
        static int stateIndex;
        static int stateSeed = 1;
        private static char[] cipherChars;

        // Reports native ad callbacks to the owning reporter, then forwards them to the wrapped listener.
        class NativeAdForwarder implements NativeListener.NativeAdListener, AdEventSink {
            /**
             * Static counters kept in the range 0 to 127, shared across all forwarders. The
             * callbacks and decode add fixed constants to them, and parity checks on the sums
             * choose between equivalent branches.
             */
            private static int branchSeed = 1;
            private static int branchIndex;
            /**
             * Character table that decode copies its slices from, using the offset and length in
             * each key.
             */
            private static char[] encodedChars = {};
            /**
             * Captures the enclosing EventReporter at construction, so reports go to the instance
             * that created this forwarder.
             */
            private EventReporter reporter = EventReporter.this;
            /**
             * May be null, in which case events are still reported but not forwarded.
             */
            private NativeListener.NativeAdListener listener;
            private CallContext context;

            NativeAdForwarder(NativeListener.NativeAdListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                // Starting from branchSeed 1, next is 108, so branchIndex becomes 108 and parity
                // is 0. The else path then runs, which decodes with reverse set to true.
                int next = branchSeed + 107;
                branchIndex = next % 128;
                int parity = next % 2;
                int zero = 0;
                if (parity != 0) {
                    EventReporter owner = reporter;
                    CallContext callContext = context;
                    String event = decode(new int[]{}, null, false).intern();
                    Object[] args = new Object[2];
                    args[0] = campaigns;
                    args[1] = template;
                    owner.invokeCallback(this, callContext, event, args);
                    // This test is true exactly when listener is non-null, the same condition as
                    // the else path, so both paths forward identically.
                    if ((listener != null ? 0 : 1) == 0) {
                        listener.onAdLoaded(campaigns, template);
                    }
                } else {
                    // Passes the template boxed, giving the same two-argument report that the
                    // other path builds as an explicit array.
                    reporter.invokeCallback(this, context, decode(new int[]{}, null, true).intern(), campaigns, Integer.valueOf(template));
                    if ((listener != null ? 1 : 0) != 0) {
                        listener.onAdLoaded(campaigns, template);
                    }
                }
                int after = branchSeed + 47;
                branchIndex = after % 128;
                if ((after % 2 == 0 ? 1 : zero) != 0) {
                    return;
                }
                ((NativeAdForwarder) null).superHashCode();
            }

            @Override
            public void onAdLoadError(String message) {
                int next = branchIndex + 81;
                branchSeed = next % 128;
                int parity = next % 2;
                // Reporting happens before forwarding, so the reporter sees the error even if the
                // wrapped listener is absent.
                reporter.invokeCallback(this, context, decode(new int[]{}, "", true).intern(), message);
                NativeListener.NativeAdListener listener = this.listener;
                if ((listener != null ? 0 : 1) == 0) {
                    listener.onAdLoadError(message);
                    int after = branchIndex + 103;
                    branchSeed = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onAdClick(Campaign campaign) {
                reporter.invokeCallback(this, context, decode(new int[]{}, null, true).intern(), campaign);
                NativeListener.NativeAdListener listener = this.listener;
                // Equivalent to a non-null check on the wrapped listener.
                if ((listener == null ? 1 : 0) != 1) {
                    int next = branchSeed + 89;
                    branchIndex = next % 128;
                    int marker = next % 2 != 0 ? 19 : 44;
                    listener.onAdClick(campaign);
                    if (marker != 44) {
                        ((NativeAdForwarder) null).superHashCode();
                    }
                    int after = branchSeed + 45;
                    branchIndex = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                int next = branchIndex + 59;
                branchSeed = next % 128;
                int parity = next % 2;
                EventReporter owner = reporter;
                CallContext callContext = context;
                int[] encoded = {};
                int one = 1;
                // Reports the frame list unchanged, before any check on the wrapped listener.
                owner.invokeCallback(this, callContext, decode(encoded, "", true).intern(), list);
                NativeListener.NativeAdListener listener = this.listener;
                // Forwards only to a supplied listener. The counters are advanced whether or not
                // one exists.
                if (listener != null) {
                    int inner = branchSeed + 99;
                    branchIndex = inner % 128;
                    int flag = inner % 2 == 0 ? 0 : one;
                    listener.onAdFramesLoaded(list);
                    if (flag != 0) {
                        int crash = 2 / 0;
                    }
                    int innerAfter = branchIndex + 113;
                    branchSeed = innerAfter % 128;
                    int innerParity = innerAfter % 2;
                }
                int after = branchIndex + 39;
                branchSeed = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void onLoggingImpression(int adType) {
                // Both branches report the impression with the ad type as the sole argument. They
                // differ only in whether the argument array is built inline or by hand.
                int next = branchIndex + 89;
                branchSeed = next % 128;
                int marker = next % 2 == 0 ? 6 : 27;
                int zero = 0;
                if (marker != 6) {
                    reporter.invokeCallback(this, context, decode(new int[]{}, "", true).intern(), Integer.valueOf(adType));
                    // Returns early when there is no wrapped listener, so
                    // listener.onLoggingImpression below is reached only with a non-null listener.
                    if ((listener != null ? 1 : zero) != 1) {
                        return;
                    }
                } else {
                    EventReporter owner = reporter;
                    CallContext callContext = context;
                    String event = decode(new int[]{}, "", true).intern();
                    Object[] args = new Object[1];
                    args[0] = adType;
                    owner.invokeCallback(this, callContext, event, args);
                    if ((listener == null ? 1 : zero) == 1) {
                        return;
                    }
                }
                int after = branchIndex + 59;
                branchSeed = after % 128;
                int afterParity = after % 2;
                listener.onLoggingImpression(adType);
            }

            @Override
            public final Object getListener() {
                // Satisfies AdEventSink by exposing the wrapped listener. Both branches read the
                // same field, so the parity choice does not change the result.
                int next = branchSeed + 83;
                branchIndex = next % 128;
                NativeListener.NativeAdListener listener;
                if ((next % 2 != 0 ? 92 : 30) != 92) {
                    listener = this.listener;
                } else {
                    listener = this.listener;
                    ((NativeAdForwarder) null).superHashCode();
                }
                int after = branchSeed + 83;
                branchIndex = after % 128;
                if ((after % 2 != 0 ? 0 : 1) != 1) {
                    int length = ((Object[]) null).length;
                    return listener;
                }
                return listener;
            }

            // Decodes an obfuscated string from the encoded character table.
            private static String decode(int[] key, String s, boolean reverse) {
                byte[] bits;
                try {
                    bits = s != null ? s.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                int index = 0;
                // The key holds four values: the start in encodedChars, the slice length, a
                // per-character subtraction amount and a rotation count.
                int offset = key[0];
                int length = key[1];
                int shift = key[2];
                int rotation = key[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // With a non-null s, each output char is twice the table char, plus one where the
                // matching byte is 1, minus the previous output char. For example, chars {3,5}
                // with bytes {1,0} give 2*3+1-0=7, then 2*5-7=3.
                if (bits != null) {
                    int next = branchIndex + 89;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int j = 0; j < length; j++) {
                        if ((bits[j] == 1 ? 62 : 3) != 3) {
                            decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
                        } else {
                            decoded[j] = (char) ((chars[j] << 1) - previous);
                        }
                        // Each output depends on the one before, so the characters must be
                        // produced in order.
                        previous = decoded[j];
                    }
                    int after = branchSeed + 37;
                    branchIndex = after % 128;
                    int afterParity = after % 2;
                    chars = decoded;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, split is 3 and
                // the result is copy[2],copy[3],copy[4],copy[0],copy[1]. A rotation equal to
                // length leaves the array unchanged.
                if ((rotation > 0 ? 58 : 16) != 16) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    int next = branchIndex + 55;
                    branchSeed = next % 128;
                    int parity = next % 2;
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int j = 0; j < length; j++) {
                        reversed[j] = chars[length - j - 1];
                    }
                    chars = reversed;
                }
                // Subtracts key[2] from every character. When key[2] is zero or negative, the
                // characters are left as they are.
                if (shift > 0) {
                    int next = branchSeed + 45;
                    branchIndex = next % 128;
                    int parity = next % 2;
                    for (; index < length; index++) {
                        chars[index] -= key[2];
                    }
                }
                return new String(chars);
            }

            /**
             * Calls Object's hashCode, skipping any override in a subclass.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
