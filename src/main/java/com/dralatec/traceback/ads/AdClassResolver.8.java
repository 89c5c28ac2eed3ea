/*
 * Wraps ad SDK listener callbacks so that each event is first reported to the enclosing reporter
 * and then passed on to a wrapped listener. NativeEventForwarder holds a tracking listener and a
 * CallContext. Every callback builds an event name with decode and calls invokeCallback on the
 * outer EventReporter with the proxy, the context and the callback arguments. When the wrapped
 * listener is non-null, the callback then calls the same method on it. All forwarders share the
 * static branchSeed and branchCounter. Each callback rewrites one of them as the other plus an odd
 * constant modulo 128, and the parity of that value picks which of two paths runs.
 * RewardListenerProxy only declares its fields here.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.RewardVideoListener;

/**
 * Abstract base extending AdNetworkAdapter; in the shown code its only member is EventReporter.
 */
public abstract class AdClassResolver extends AdNetworkAdapter {

    /**
     * Concrete reporter that owns the forwarders; each forwarder calls invokeCallback on an
     * instance of this type.
     */
    public static class EventReporter extends AdClassResolver {
        static int reporterCounter;
        static int reporterSeed = 1;

        /**
         * Proxy for reward video listener callbacks.
         */
        class RewardListenerProxy implements RewardVideoListener, AdEventSink {
            private static int rewardSeed = 1;
            private static int rewardCounter;
            private static char[] rewardKey;
            private static long rewardKeyLong;
            /**
             * Captures the enclosing EventReporter at construction, so a proxy can only be created
             * through an EventReporter instance.
             */
            private EventReporter host = EventReporter.this;
            private RewardVideoListener delegate;
            private CallContext adInfo;
        }

        /**
         * Proxy for native listener callbacks.
         */
        class NativeEventForwarder implements NativeListener.NativeTrackingListener, AdEventSink {
            // Counters driving the branch checks below; branchSeed stays odd and branchCounter even.
            private static int branchCounter;
            /**
             * Starts at 1, so the parity rule holds from the first call; branchCounter starts at 0
             * by default.
             */
            private static int branchSeed = 1;
            /**
             * keyChar, keyLong and keyInt are XOR-ed into every character that decode produces.
             */
            private static char keyChar = '\uf2f0';
            private static long keyLong;
            private static int keyInt;
            /**
             * Reporter that receives every event before it is forwarded.
             */
            private EventReporter outer = EventReporter.this;
            /**
             * May be null; each callback checks it before forwarding, so a null listener turns
             * forwarding off without stopping reporting.
             */
            private NativeListener.NativeTrackingListener listener;
            /**
             * Passed unchanged to every invokeCallback call.
             */
            private CallContext target;

            /**
             * Stores both arguments without checks, so a null listener is accepted.
             */
            NativeEventForwarder(NativeListener.NativeTrackingListener listener, CallContext target) {
                this.listener = listener;
                this.target = target;
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                // branchSeed is odd, so step is even: with branchSeed 1, step is 104 and
                // branchCounter becomes 104.
                int step = branchSeed + 103;
                branchCounter = step % 128;
                int parity = step % 2;
                // Reports before forwarding, so the reporter sees the event even when no listener
                // is set.
                outer.invokeCallback(this, target,
                        decode('\u8872', "", 0, "\0\0\0\0",
                        "")
                        .intern());
                NativeListener.NativeTrackingListener current = listener;
                // With no listener, the method returns false, so the default loading dialog is not
                // intercepted.
                if ((current != null ? 0 : 1) != 0) {
                    // next is even here (1 + 103 = 104), so the check below is false and the
                    // method goes on to return false.
                    int next = branchSeed + 103;
                    branchCounter = next % 128;
                    if ((next % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            ((NativeEventForwarder) null).superHashCode();
                            return false;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return false;
                }
                // The wrapped listener's answer is returned unchanged after the counter update.
                boolean intercepted = current.onInterceptDefaultLoadingDialog();
                int next = branchSeed + 79;
                branchCounter = next % 128;
                int nextParity = next % 2;
                return intercepted;
            }

            @Override
            public void onShowLoading(Campaign campaign) {
                // branchCounter is even, so step is odd (0 + 113 = 113) and the first branch runs;
                // the else branch makes the same report with an explicit argument array.
                int step = branchCounter + 113;
                branchSeed = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    outer.invokeCallback(this, target,
                            decode('\0', "", 0, "\0\0\0\0",
                            "")
                            .intern(), campaign);
                    // The 27 and 77 values encode a null check: a null listener returns early
                    // after reporting.
                    if ((listener != null ? 27 : 77) != 27) {
                        int next = branchCounter + 33;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        return;
                    }
                } else {
                    EventReporter reporter = outer;
                    CallContext context = target;
                    String event = decode('\0', "", 0, "\0\0\0\0",
                            "")
                            .intern();
                    Object[] args = new Object[1];
                    args[0] = campaign;
                    reporter.invokeCallback(this, context, event, args);
                    if (listener == null) {
                        int next = branchCounter + 33;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        return;
                    }
                }
                // Reached from either branch only when listener is non-null.
                listener.onShowLoading(campaign);
                int next = branchCounter + 105;
                branchSeed = next % 128;
                int parity = next % 2;
                int after = branchCounter + 33;
                branchSeed = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void onDismissLoading(Campaign campaign) {
                int step = branchSeed + 121;
                branchCounter = step % 128;
                int parity = step % 2;
                // The campaign is reported first and then forwarded below.
                outer.invokeCallback(this, target,
                        decode('\u9e10', "", -1731592668, "\0\0\0\0",
                        "")
                        .intern(), campaign);
                NativeListener.NativeTrackingListener current = listener;
                if ((current != null ? 0 : 1) == 0) {
                    // branchSeed is odd, so next is even, marker is 25 and the check after
                    // forwarding is false.
                    int next = branchSeed + 63;
                    branchCounter = next % 128;
                    int marker = next % 2 != 0 ? 17 : 25;
                    current.onDismissLoading(campaign);
                    if (marker != 25) {
                        try {
                            int trap = 43 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int next = branchCounter + 95;
                branchSeed = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
                // Reports before touching the counters; branchCounter is updated only at the end.
                outer.invokeCallback(this, target,
                        decode('\ufbd6', "", -528997349, "\0\0\0\0",
                        "")
                        .intern(), campaign, url);
                NativeListener.NativeTrackingListener current = listener;
                // Forwards only when a listener is present; the counter update after the block
                // runs either way.
                if ((current != null ? 1 : 0) != 0) {
                    int step = branchCounter + 111;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    current.onStartRedirection(campaign, url);
                }
                int step = branchSeed + 81;
                branchCounter = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {
                int step = branchSeed + 53;
                branchCounter = step % 128;
                int parity = step % 2;
                outer.invokeCallback(this, target,
                        decode('\u6b0d', "", 0, "\0\0\0\0",
                        "")
                        .intern(), campaign, url);
                NativeListener.NativeTrackingListener current = listener;
                // The 82 and 15 values encode a null check: the body runs only when listener is
                // non-null.
                if ((current != null ? 82 : 15) != 15) {
                    // branchCounter is even, so next is odd and marker is 0, which skips the check
                    // after forwarding.
                    int next = branchCounter + 119;
                    branchSeed = next % 128;
                    int marker = next % 2 == 0 ? 1 : 0;
                    current.onFinishRedirection(campaign, url);
                    if (marker == 1) {
                        try {
                            int trap = 64 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {
                int step = branchSeed + 35;
                branchCounter = step % 128;
                int parity = step % 2;
                // Fixed at 1 and used as the null case of the listener check below.
                int missing = 1;
                // break forward skips forwarding when listener is null, while the counter update
                // after the block still runs.
                forward: {
                    // step is odd plus 35, so parity is 0 and this first branch runs; the else
                    // branch passes offset 1 instead of 0 to decode.
                    if ((parity != 0 ? 1 : 0) != 1) {
                        outer.invokeCallback(this, target,
                                decode('\u2f9d', "", 0, "\0\0\0\0",
                                "")
                                .intern(), campaign, url);
                        if ((listener != null ? 0 : missing) != 0) {
                            break forward;
                        }
                    } else {
                        EventReporter reporter = outer;
                        CallContext context = target;
                        String event = decode('\u2f9d', "", 1, "\0\0\0\0",
                                "")
                                .intern();
                        Object[] args = new Object[2];
                        args[0] = campaign;
                        args[1] = url;
                        reporter.invokeCallback(this, context, event, args);
                        if ((listener != null ? 10 : 22) == 22) {
                            break forward;
                        }
                    }
                    listener.onRedirectionFailed(campaign, url);
                    int next = branchSeed + 95;
                    branchCounter = next % 128;
                    int nextParity = next % 2;
                }
                // branchCounter is even, so next is odd, the ternary yields 64 and the check is
                // false.
                int next = branchCounter + 31;
                branchSeed = next % 128;
                if ((next % 2 == 0 ? 94 : 64) != 64) {
                    try {
                        ((NativeEventForwarder) null).superHashCode();
                        return;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                int step = branchCounter + 45;
                branchSeed = step % 128;
                int parity = step % 2;
                // The campaign is reported whether or not a listener is set.
                outer.invokeCallback(this, target,
                        decode('\0', "", 0, "\0\0\0\0",
                        "")
                        .intern(), campaign);
                NativeListener.NativeTrackingListener current = listener;
                // Forwards only to a non-null listener.
                if ((current != null ? 1 : 0) != 0) {
                    int next = branchSeed + 97;
                    branchCounter = next % 128;
                    int nextParity = next % 2;
                    current.onDownloadStart(campaign);
                }
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                int step = branchSeed + 93;
                branchCounter = step % 128;
                int parity = step % 2;
                // Reports the finished download before forwarding it.
                outer.invokeCallback(this, target,
                        decode('\u50aa', "", 700354449, "\0\0\0\0",
                        "")
                        .intern(), campaign);
                NativeListener.NativeTrackingListener current = listener;
                // The 0 and 1 values encode a null check: forwarding and the second counter update
                // run only when listener is non-null.
                if ((current != null ? 0 : 1) == 0) {
                    int next = branchCounter + 27;
                    branchSeed = next % 128;
                    int nextParity = next % 2;
                    current.onDownloadFinish(campaign);
                    int after = branchSeed + 115;
                    branchCounter = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                // branchSeed is odd, so step is even and parity is 0.
                int step = branchSeed + 77;
                branchCounter = step % 128;
                int parity = step % 2;
                int zero = 0;
                // With parity 0 the check is false, so the else branch runs and boxes progress
                // with Integer.valueOf; the first branch boxes it through the array store.
                if ((parity != 0 ? 0 : 1) != 1) {
                    EventReporter reporter = outer;
                    CallContext context = target;
                    String event = decode('\u40d6', "", -1648261053, "\0\0\0\0",
                            "")
                            .intern();
                    Object[] args = new Object[1];
                    args[0] = progress;
                    reporter.invokeCallback(this, context, event, args);
                    if ((listener != null ? 1 : 0) == 0) {
                        return;
                    }
                } else {
                    outer.invokeCallback(this, target,
                            decode('\u40d6', "", -1648261053, "\0\0\0\0",
                            "")
                            .intern(), Integer.valueOf(progress));
                    if (listener == null) {
                        return;
                    }
                }
                // branchSeed is unchanged above, so next is odd plus 13, which is even; the first
                // call below runs.
                int next = branchSeed + 13;
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 1 : zero) != 0) {
                    listener.onDownloadProgress(progress);
                } else {
                    listener.onDownloadProgress(progress);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public final Object getListener() {
                // Returns the wrapped listener, which may be null, after updating both shared
                // counters.
                int step = branchSeed + 25;
                int counter = branchCounter = step % 128;
                int parity = step % 2;
                NativeListener.NativeTrackingListener current = listener;
                // counter is even, so next is odd, the check is false and the method returns at
                // its last line.
                int next = counter + 89;
                branchSeed = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return current;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                return current;
            }

            /**
             * Rebuilds a string by XOR-ing its characters with a rolling key.
             */
            private static String decode(char seed, String keyText, int offset, String stateText, String cipherText) {
                // Kept as an Object so that it can be replaced by its char array below.
                Object keySource = keyText;
                int step = branchSeed + 81;
                branchCounter = step % 128;
                int parity = step % 2;
                // A null text stays null; a non-null one becomes a new char array.
                char[] cipher = (char[]) ((cipherText != null ? 30 : 2) != 2 ? cipherText.toCharArray() : cipherText);
                int index = 0;
                char[] stateSource = (char[]) ((stateText != null ? 0 : 1) == 0 ? stateText.toCharArray() : stateText);
                if (keyText != null) {
                    keySource = keyText.toCharArray();
                    // Only runs when keyText is non-null; it adds an odd constant to even
                    // branchCounter, so branchSeed stays odd.
                    int next = branchCounter + 19;
                    branchSeed = next % 128;
                    int nextParity = next % 2;
                }
                // Copies key and state, so the mixing below works on its own arrays.
                char[] key = (char[]) ((char[]) keySource).clone();
                char[] state = (char[]) stateSource.clone();
                // seed is XOR-ed into the first key char and offset is added to the third state
                // char, so calls with equal texts but different seeds or offsets start from
                // different keys.
                key[0] = (char) (seed ^ key[0]);
                state[2] += (char) offset;
                // One output char is produced for each cipher char.
                int length = cipher.length;
                char[] result = new char[length];
                for (; (index < length ? 13 : 67) == 13; index++) {
                    // KeyMixer.mix is called with key, state and the current index before each
                    // character is built.
                    KeyMixer.mix(key, state, index);
                    // key is read at (index + 3) % 4, so it needs at least four chars: index 0
                    // uses key[3], index 1 uses key[0] and index 4 uses key[3] again.
                    result[index] = (char) (int) (cipher[index] ^ key[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                }
                return new String(result);
            }

            /**
             * Returns the hash code from the superclass implementation, bypassing any override in
             * this class.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
