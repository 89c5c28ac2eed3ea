/*
 * Wraps a video ad listener so that each callback is first reported through the enclosing
 * EventReporter's invokeCallback, which receives the listener, its context, a decoded callback
 * name and the original arguments, and is then passed on to a wrapped delegate if one is set. The
 * inner listener keeps its own static step counters, which shadow the outer class's fields of the
 * same names. Its callbacks advance these counters modulo 128, and their parity picks between code
 * paths. Callback names are built by a private decode helper that reads a per-class character
 * table.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

// Holds the nested EventReporter class and its ForwardingVideoListener, which reports
// each video ad callback through the enclosing reporter and then relays it to a delegate listener.
public abstract class AdClassResolver extends AdResolverBase {

    /**
     * Concrete reporter whose instances own the forwarding listeners; invokeCallback is not
     * declared here, so the listeners use the version this class inherits.
     */
    public static class EventReporter extends AdClassResolver {
        // Rolling counters and decoding table for this class's encoded strings.
        static int stepCount;
        static int stepMod = 1;
        private static char[] charTable;
        private static long charKey;

        /**
         * Implements ListenerWrapper as well as the video listener, so getListener can hand back
         * the wrapped delegate; reporter is bound to the enclosing EventReporter instance when the
         * listener is created.
         */
        class ForwardingVideoListener implements InterVideoOutListener, ListenerWrapper {
            // Rolling counters that pick the branch taken at each step; the odd branches throw.
            private static int stepMod = 1;
            private static int stepCount;
            private static char[] charTable;
            private static long charKey;
            private AdClassResolver.EventReporter reporter = AdClassResolver.EventReporter.this;
            /**
             * A null delegate means callbacks are only reported and not forwarded; each callback
             * checks it before forwarding.
             */
            private InterVideoOutListener delegate;
            /**
             * Passed as the context argument of every report.
             */
            private AdContext context;

            @Override
            public void onVideoAdClicked(boolean b, final String placementId, final String uiePayload) {
                // With stepCount at 0 the step is 93, so stepMod becomes 93; the parity value is
                // not used afterwards.
                int step = stepCount + 93;
                stepMod = step % 128;
                int parity = step % 2;
                // Reporting comes before forwarding, so the reporter sees the click even when no
                // delegate is set.
                reporter.invokeCallback(this, context, decode(390, '\ue233', 51).intern(), b, placementId, uiePayload);
                // Reading delegate into a local once means the null check and the call use the
                // same reference.
                InterVideoOutListener listener = delegate;
                if (listener != null) {
                    int innerStep = stepCount + 95;
                    stepMod = innerStep % 128;
                    int innerParity = innerStep % 2;
                    listener.onVideoAdClicked(b, placementId, uiePayload);
                }
                int exitStep = stepMod + 95;
                stepCount = exitStep % 128;
                if (exitStep % 2 != 0) {
                    int trap = 21 / 0;
                }
            }

            @Override
            public void onVideoComplete(final String placementId) {
                int step = stepMod + 45;
                stepCount = step % 128;
                int parity = step % 2;
                // Both branches report the same placementId and differ only in the decoded name
                // offset and in how the argument array is built; a null delegate ends the call
                // right after reporting.
                if (parity == 0) {
                    reporter.invokeCallback(this, this.context, decode(441, '\0', 37).intern(), placementId);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    String decoded = decode(13709, '\0', 5).intern();
                    Object[] args = new Object[1];
                    args[0] = placementId;
                    reporter.invokeCallback(this, this.context, decoded, args);
                    if (delegate == null) {
                        return;
                    }
                }
                delegate.onVideoComplete(placementId);
                // The exit step is reached only after the delegate has run, since both null cases
                // return earlier.
                int exitStep = stepCount + 119;
                stepMod = exitStep % 128;
                int exitParity = exitStep % 2;
            }

            @Override
            public void onVideoComplete(final String placementId, final String uiePayload) {
                int step = stepCount + 65;
                stepMod = step % 128;
                int parity = step % 2;
                // Reports both the placement and the payload, unlike the one-argument overload.
                reporter.invokeCallback(this, context, decode(478, '\0', 50).intern(), placementId, uiePayload);
                InterVideoOutListener listener = delegate;
                if (listener != null) {
                    int innerStep = stepMod + 15;
                    stepCount = innerStep % 128;
                    boolean trap = innerStep % 2 != 0;
                    listener.onVideoComplete(placementId, uiePayload);
                    if (trap) {
                        int value = 24 / 0;
                    }
                }
                int exitStep = stepMod + 57;
                stepCount = exitStep % 128;
                if (exitStep % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onAdCloseWithIVReward(boolean b, final int rewardAmount) {
                int step = stepCount + 57;
                stepMod = step % 128;
                int parity = step % 2;
                // With stepCount at 7 the step is 64, which is even, so the first branch runs;
                // either branch boxes the flag and reward amount into the arguments before
                // reporting.
                if (parity == 0) {
                    String decoded = decode(13634, '\0', 94).intern();
                    Object[] args = new Object[2];
                    args[0] = b;
                    args[1] = rewardAmount;
                    reporter.invokeCallback(this, this.context, decoded, args);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    reporter.invokeCallback(this, this.context, decode(528, '\0', 43).intern(), b, rewardAmount);
                    if (delegate == null) {
                        return;
                    }
                }
                // Forwarding happens only after reporting, and only when a delegate is present.
                delegate.onAdCloseWithIVReward(b, rewardAmount);
                int exitStep = stepMod + 53;
                stepCount = exitStep % 128;
                int exitParity = exitStep % 2;
            }

            @Override
            public void onEndcardShow(final String placementId) {
                int step = stepMod + 93;
                stepCount = step % 128;
                int parity = step % 2;
                // Same report-then-forward order as the other callbacks, with the single
                // placementId as the only argument.
                reporter.invokeCallback(this, context, decode(571, '\u6193', 35).intern(), placementId);
                InterVideoOutListener listener = delegate;
                if (listener != null) {
                    listener.onEndcardShow(placementId);
                }
                int exitStep = stepCount + 41;
                stepMod = exitStep % 128;
                if (exitStep % 2 == 0) {
                    ((ForwardingVideoListener) null).superHashCode();
                }
            }

            @Override
            public void onEndcardShow(final String placementId, final String uiePayload) {
                // Unlike the other callbacks, no counter is advanced before reporting; the
                // counters change only after a delegate is found and again on exit.
                reporter.invokeCallback(this, context, decode(606, '\udbaa', 48).intern(), placementId, uiePayload);
                InterVideoOutListener listener = delegate;
                if (listener != null) {
                    int innerStep = stepMod + 103;
                    stepCount = innerStep % 128;
                    boolean trap = innerStep % 2 != 0;
                    listener.onEndcardShow(placementId, uiePayload);
                    if (trap) {
                        int value = 49 / 0;
                    }
                }
                int exitStep = stepMod + 19;
                stepCount = exitStep % 128;
                if (exitStep % 2 != 0) {
                    int value = 9 / 0;
                }
            }

            @Override
            public final Object getListener() {
                // Returns the delegate as it stands, possibly null; the counter updates around it
                // do not change the result.
                int step = stepCount + 5;
                int mod = stepMod = step % 128;
                int parity = step % 2;
                InterVideoOutListener listener = delegate;
                int nextStep = mod + 63;
                stepCount = nextStep % 128;
                int nextParity = nextStep % 2;
                return listener;
            }

            // Decodes a run of characters from this class's table, starting at the given offset.
            private static String decode(int offset, char mask, int length) {
                // The unfilled slots of this array stay as the zero char, since Java initialises
                // new char arrays that way.
                char[] chars = new char[length];
                int step = stepMod + 1;
                stepCount = step % 128;
                int parity = step % 2;
                int index = 0;
                // stepMod is not changed inside the loop, so every iteration takes the same
                // branch: an odd stepMod makes loopStep even and fills each index in turn, while
                // an even stepMod takes the other formula and advances index by three.
                while (index < length) {
                    int loopStep = stepMod + 63;
                    stepCount = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        // Each character is the table entry at offset plus index, XORed with index
                        // times charKey and then with mask; the result is narrowed to a char.
                        chars[index] = (char) (charTable[offset + index] ^ index * charKey ^ mask);
                        index++;
                        continue;
                    }
                    chars[index] = (char) (charTable[offset * index] * (index - charKey) + mask);
                    index += 3;
                }
                return new String(chars);
            }

            /**
             * Returns the superclass's hashCode, bypassing any override in this class.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Returns the superclass's hashCode for the reporter, bypassing any override in this
         * class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
