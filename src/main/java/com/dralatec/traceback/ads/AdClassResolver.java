/*
 * Wraps Mintegral ad listeners so that every callback is first reported to the owning adapter
 * through invokeCallback and then passed on to the wrapped listener. AdClassResolver only passes a
 * name and IAgent up to AdNetworkAdapter. EventReporter nests BannerWrapper and
 * ForwardingMediaListener as inner classes. InteractiveAdsFactory adds InteractiveAdsForwarder,
 * plus the class lookup and handler hooks that create it. Each wrapper holds the listener it
 * wraps, which may be null, and the CallContext it was built with, and passes that context
 * unchanged with every report. Event names come from static decode routines that rebuild strings
 * from tables and keys, and each wrapper class keeps static counters, modulo 128, that all of its
 * instances share.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.dralatec.traceback.IAgent;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * Adds only a package-private constructor that hands name and agent to AdNetworkAdapter; the
 * concrete behaviour sits in the nested subclasses.
 */
public abstract class AdClassResolver extends AdNetworkAdapter {

    AdClassResolver(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * The two listener wrappers are inner classes, so each one is tied to the EventReporter
     * instance that created it and reports through that instance.
     */
    static public class EventReporter extends AdClassResolver {
        static int flowState;
        static int flowStateAlt = 1;
        private static char[] stringTable;
        private static long stringKey;
        static int sequence;
        private static char[] cipherChars;
        private static char[] lookupChars;

        EventReporter(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Wraps a banner listener: each callback is first reported through the owning
         * reporter and then forwarded to the wrapped listener, if there is one.
         */
        class BannerWrapper implements BannerAdListener, BannerAdSink {
            /**
             * Shared by all BannerWrapper instances. Each callback rewrites them modulo 128, so
             * they stay within 0..127, and their parity picks the branch that several callbacks
             * take.
             */
            private static int branchState = 1;
            private static int loop;
            private static char[] rawChars = {};
            /**
             * Bound at construction to the enclosing reporter, so reports go to the EventReporter
             * whose inner-class expression created this wrapper.
             */
            private EventReporter owner = EventReporter.this;
            /**
             * Null is allowed. Every callback reports first and forwards only when this is
             * non-null.
             */
            private BannerAdListener listener;
            private CallContext placement;

            /**
             * Stores both arguments as given; neither is checked for null.
             */
            BannerWrapper(BannerAdListener callee, CallContext context) {
                listener = callee;
                placement = context;
            }

            @Override
            public void onLoadFailed(String message) {
                // With loop at 0 the sum is 79, so branchState becomes 79 and the odd parity sends
                // control to the else branch; loop at 1 gives 80 and the first branch.
                int next = loop + 79;
                branchState = next % 128;
                if (next % 2 == 0) {
                    EventReporter owner = this.owner;
                    CallContext placement = this.placement;
                    String event = decode(new int[]{},
                            "",
                            true).intern();
                    // Packing the message into a one-element array gives invokeCallback the same
                    // single extra argument that the else branch passes directly.
                    Object[] args = new Object[1];
                    args[0] = message;
                    owner.invokeCallback(this, placement, event, args);
                    // The comparison of 69 against 1 is only a null test on listener; the wrapped
                    // callback runs after the report, never before it.
                    if ((listener != null ? 69 : 1) == 69) {
                        listener.onLoadFailed(message);
                    }
                } else {
                    this.owner.invokeCallback(this, placement,
                            decode(new int[]{},
                            "",
                            true).intern(), message);
                    if (listener != null) {
                        listener.onLoadFailed(message);
                    }
                }
                // Advances loop from branchState so the next callback sees a different parity.
                int after = branchState + 99;
                loop = after % 128;
                if ((after % 2 != 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    int trap = 97 / 0;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }

            @Override
            public void onLoadSuccessed() {
                // Reports the load success with no extra argument, then forwards it; branchState
                // moves again only when a listener exists.
                int next = loop + 69;
                branchState = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        false).intern());
                // Reads the field once so the null test and the call use the same reference.
                BannerAdListener callee = listener;
                // Comparing 20 against 73 reduces to callee != null.
                if ((callee != null ? 20 : 73) != 73) {
                    callee.onLoadSuccessed();
                    int after = loop + 81;
                    branchState = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onLogImpression() {
                int next = loop + 15;
                branchState = next % 128;
                // Both branches make the same report call and differ only in the isDecrypting flag
                // handed to decode, which decides whether the decoded characters are reversed. A
                // null listener ends the method before the counters are touched again.
                if ((next % 2 == 0 ? 3 : 92) != 3) {
                    owner.invokeCallback(this, placement,
                            decode(new int[]{},
                            "",
                            true).intern());
                    if (listener == null) {
                        return;
                    }
                } else {
                    owner.invokeCallback(this, placement,
                            decode(new int[]{},
                            "",
                            false).intern());
                    if (listener == null) {
                        return;
                    }
                }
                int after = loop + 21;
                branchState = after % 128;
                // Both arms forward onLogImpression exactly once to the wrapped listener.
                if ((after % 2 == 0 ? 79 : 26) != 79) {
                    listener.onLogImpression();
                } else {
                    listener.onLogImpression();
                    try {
                        ((BannerWrapper) null).superHashCode();
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public void onClick() {
                // Unlike most callbacks here, onClick reports before touching the counters, and it
                // advances branchState only when there is a listener to forward to.
                EventReporter owner = this.owner;
                CallContext placement = this.placement;
                String event = decode(new int[]{},
                        "",
                        true).intern();
                int zero = 0;
                owner.invokeCallback(this, placement, event);
                BannerAdListener callee = listener;
                if ((callee != null ? 1 : 0) != 0) {
                    int next = loop + 21;
                    branchState = next % 128;
                    int trap = next % 2 == 0 ? 1 : zero;
                    callee.onClick();
                    if (trap == 1) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int after = branchState + 41;
                loop = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void onLeaveApp() {
                // onLeaveApp reports with isDecrypting true before forwarding; comparing 39
                // against 5 is a plain null test.
                int next = loop + 47;
                branchState = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        true).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 39 : 5) != 5) {
                    int after = loop + 75;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    callee.onLeaveApp();
                }
            }

            @Override
            public void showFullScreen() {
                // Reports with isDecrypting false, then forwards when a listener is present. In
                // this method the counters step from branchState into loop rather than the other
                // way round.
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        false).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 17 : 16) != 16) {
                    int next = branchState + 33;
                    loop = next % 128;
                    int trap = next % 2 != 0 ? 87 : 41;
                    callee.showFullScreen();
                    if (trap == 87) {
                        try {
                            ((BannerWrapper) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int after = loop + 123;
                branchState = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void closeFullScreen() {
                int next = loop + 17;
                branchState = next % 128;
                int parity = next % 2;
                // Unlike its siblings, this call passes a null key, so decode leaves the key bytes
                // null and skips its key-mixing pass.
                owner.invokeCallback(this, placement, decode(new int[]{}, null, true).intern());
                BannerAdListener callee = listener;
                // Comparing 1 against 0 is an inverted null test: the listener is called only when
                // it is non-null.
                if ((callee == null ? 1 : 0) != 1) {
                    int after = branchState + 111;
                    loop = after % 128;
                    int afterParity = after % 2;
                    callee.closeFullScreen();
                }
            }

            @Override
            public void onCloseBanner() {
                // The counter update runs from branchState into loop here; the report uses
                // isDecrypting false, and comparing 80 against 76 is a null test.
                int next = branchState + 7;
                loop = next % 128;
                int parity = next % 2;
                owner.invokeCallback(this, placement,
                        decode(new int[]{},
                        "",
                        false).intern());
                BannerAdListener callee = listener;
                if ((callee != null ? 80 : 76) != 76) {
                    int after = loop + 15;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    callee.onCloseBanner();
                }
            }

            @Override
            public final Object getListener() {
                // Returns the wrapped listener exactly as given to the constructor, possibly null;
                // the counter writes have no effect on the result.
                int state = branchState;
                int next = state + 83;
                loop = next % 128;
                int parity = next % 2;
                BannerAdListener callee = listener;
                int after = state + 91;
                loop = after % 128;
                int afterParity = after % 2;
                return callee;
            }

            /** Decodes a string from a slice of rawChars described by array. */
            private static String decode(int[] array, String key, boolean isDecrypting) {
                // keyBytes starts as the key string itself, so a null key reaches the byte[] cast
                // below as null and switches the key-mixing pass off.
                Object keyBytes = key;
                int next = branchState + 71;
                loop = next % 128;
                int parity = next % 2;
                int index = 0;
                keyRead: {
                    if ((parity != 0 ? 0 : 1) != 1) {
                        try {
                            ((BannerWrapper) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (key == null) {
                            break keyRead;
                        }
                    } else if (key == null) {
                        break keyRead;
                    }
                    // A non-null key is turned into bytes using the named charset. An unknown
                    // charset name surfaces as IllegalStateException wrapping the
                    // UnsupportedEncodingException.
                    int step = branchState + 35;
                    loop = step % 128;
                    try {
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            keyBytes = key.getBytes("");
                            try {
                                ((BannerWrapper) null).superHashCode();
                            } catch (Throwable error) {
                                throw error;
                            }
                        } else {
                            keyBytes = key.getBytes("");
                        }
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
                // array must hold at least four ints: a start offset into rawChars, the output
                // length, a value subtracted from every char, and a left-rotation amount. Offset
                // plus length must stay inside rawChars.
                byte[] keyData = (byte[]) keyBytes;
                int offset = array[0];
                int length = array[1];
                int subtrahend = array[2];
                int rotation = array[3];
                char[] rawData = rawChars;
                char[] chars = new char[length];
                System.arraycopy(rawData, offset, chars, 0, length);
                // Each output char is twice the input char minus the previous output char, plus
                // one where the key byte is 1. With inputs 3 and 5 and key bytes 1 and 0, this
                // gives 2*3+1-0 = 7, then 2*5-7 = 3. The key needs at least length bytes.
                if (keyData != null) {
                    char[] mixed = new char[length];
                    char previous = '\0';
                    for (int pos = 0; pos < length; pos++) {
                        if (keyData[pos] == 1) {
                            int step = branchState + 109;
                            loop = step % 128;
                            if (step % 2 != 0) {
                                mixed[pos] = (char) ((chars[pos] / 0 - 0) / previous);
                            } else {
                                mixed[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                            }
                        } else {
                            mixed[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = mixed[pos];
                    }
                    chars = mixed;
                }
                // Rotates left by rotation places, which must not exceed length. For abcde with
                // rotation 2, tail is 3, ab moves to positions 3 and 4 and cde to positions 0..2,
                // giving cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                    int step = branchState + 51;
                    loop = step % 128;
                    int stepParity = step % 2;
                }
                // When isDecrypting is set, the chars are reversed through chars[length - pos -
                // 1], so abc becomes cba.
                if ((isDecrypting ? 1 : 0) != 0) {
                    int state = branchState;
                    int step = state + 125;
                    loop = step % 128;
                    int stepParity = step % 2;
                    char[] reversed = new char[length];
                    int nextStep = state + 79;
                    loop = nextStep % 128;
                    int nextParity = nextStep % 2;
                    int pos = 0;
                    while (pos < length) {
                        int loopStep = branchState + 17;
                        loop = loopStep % 128;
                        if ((loopStep % 2 != 0 ? 0 : 1) != 1) {
                            reversed[pos] = chars[length * pos * 1];
                            pos += 69;
                            continue;
                        }
                        reversed[pos] = chars[length - pos - 1];
                        pos++;
                    }
                    chars = reversed;
                }
                // Subtracts array[2] from every char when it is positive; a subtrahend of 3 turns
                // d (100) into a (97). Char arithmetic wraps modulo 65536.
                if (subtrahend > 0) {
                    for (; index < length; index++) {
                        chars[index] -= array[2];
                    }
                }
                return new String(chars);
            }

            /**
             * Gives Object's hashCode for this wrapper, bypassing any override.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        // Reports each media view callback, then forwards it to the wrapped listener.
        class ForwardingMediaListener implements
                OnMTGMediaViewListener, AdEventSink {

            /**
             * Counters shared by every ForwardingMediaListener and kept within 0..127 by the
             * modulo updates; decodeKey feeds the XOR in decode.
             */
            private static int flowStateA = 1;
            private static int flowStateB;
            private static long decodeKey = 737595437827083591L;

            // Callback access
            private EventReporter eventReporter = EventReporter.this;

            // Fields
            private OnMTGMediaViewListener delegate;
            /**
             * Passed unchanged to every report this wrapper makes.
             */
            private CallContext context;

            // Methods
            ForwardingMediaListener(OnMTGMediaViewListener delegate,
                    CallContext context) {
                this.delegate = delegate;
                this.context = context;
            }

            @Override
            public void onEnterFullscreen() {
                // With flowStateB at 0 the step is 69, which is odd, so the report carries no
                // extra argument; an even step instead sends a one-element array holding null.
                int step = flowStateB + 69;
                flowStateA = step % 128;
                if (step % 2 != 0) {
                    eventReporter.invokeCallback(this, context, decode("").intern());
                    if (delegate == null) {
                        return;
                    }
                } else {
                    eventReporter.invokeCallback(this, context, decode("").intern(), new Object[1]);
                    if (delegate == null) {
                        return;
                    }
                }
                // Reached only with a non-null delegate; both arms forward onEnterFullscreen
                // exactly once.
                int next = flowStateB + 105;
                flowStateA = next % 128;
                if (next % 2 == 0) {
                    delegate.onEnterFullscreen();
                    // Intentionally faults on this path
                    ((ForwardingMediaListener) null).superHashCode();
                } else {
                    delegate.onEnterFullscreen();
                }
            }

            @Override
            public void onExitFullscreen() {
                int step = flowStateB + 89;
                flowStateA = step % 128;
                // The report always comes before forwarding, and forwarding is skipped when no
                // delegate was supplied.
                eventReporter.invokeCallback(this, context, decode("").intern());
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int inner = flowStateA + 109;
                    flowStateB = inner % 128;
                    listener.onExitFullscreen();
                }
                int next = flowStateA + 57;
                flowStateB = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                // Intentionally faults on this path
                int trap = 25 / 0;
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
                // Reports campaign and url as two extra arguments, in that order, before the
                // delegate sees them.
                eventReporter.invokeCallback(this, context, decode("").intern(), campaign, url);
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int inner = flowStateB + 91;
                    flowStateA = inner % 128;
                    boolean odd = inner % 2 != 0;
                    listener.onStartRedirection(campaign, url);
                    if (!odd) {
                        // Intentionally faults on this path
                        int trap = 88 / 0;
                    }
                }
                int next = flowStateA + 117;
                flowStateB = next % 128;
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {
                // Same order as onStartRedirection: report with campaign and url, then forward if
                // a delegate exists. flowStateB changes only when one does.
                eventReporter.invokeCallback(this, context, decode("").intern(), campaign, url);
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int inner = flowStateB + 3;
                    flowStateA = inner % 128;
                    boolean odd = inner % 2 != 0;
                    listener.onFinishRedirection(campaign, url);
                    if (!odd) {
                        // Intentionally faults on this path
                        int trap = ((Object[]) null).length;
                    }
                    int next = flowStateA + 67;
                    flowStateB = next % 128;
                }
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {
                int step = flowStateB + 65;
                flowStateA = step % 128;
                // The labelled block lets a null delegate jump straight to the trailing counter
                // update. Both arms report campaign and url, one of them as an explicit
                // two-element array.
                forward: {
                    if (step % 2 == 0) {
                        Object[] args = new Object[2];
                        args[0] = campaign;
                        args[1] = url;
                        eventReporter.invokeCallback(this, context, decode("").intern(), args);
                        if (delegate == null) {
                            break forward;
                        }
                    } else {
                        eventReporter.invokeCallback(this, context, decode("").intern(), campaign, url);
                        if (delegate == null) {
                            break forward;
                        }
                    }
                    int inner = flowStateB + 79;
                    flowStateA = inner % 128;
                    if (inner % 2 == 0) {
                        delegate.onRedirectionFailed(campaign, url);
                        // Intentionally faults on this path
                        ((ForwardingMediaListener) null).superHashCode();
                    } else {
                        delegate.onRedirectionFailed(campaign, url);
                    }
                }
                int next = flowStateA + 71;
                flowStateB = next % 128;
                if (next % 2 == 0) {
                    return;
                }
                // Intentionally faults on this path
                int trap = ((Object[]) null).length;
            }

            @Override
            public void onVideoAdClicked(Campaign campaign) {
                // Reports the campaign as the single extra argument, then forwards it unchanged.
                eventReporter.invokeCallback(this, context, decode("").intern(), campaign);
                OnMTGMediaViewListener listener = delegate;
                if (listener != null) {
                    int step = flowStateA + 71;
                    flowStateB = step % 128;
                    listener.onVideoAdClicked(campaign);
                    int next = flowStateB + 63;
                    flowStateA = next % 128;
                }
            }

            @Override
            public void onVideoStart() {
                // A null delegate returns right after the report, leaving flowStateA as it was.
                int step = flowStateA + 125;
                flowStateB = step % 128;
                eventReporter.invokeCallback(this, context, decode("").intern());
                if (delegate == null) {
                    return;
                }
                delegate.onVideoStart();
                int next = flowStateB + 65;
                flowStateA = next % 128;
            }

            @Override
            public final Object getDelegate() {
                // Returns the delegate as stored, possibly null.
                int current = flowStateB;
                int step = current + 87;
                flowStateA = step % 128;
                OnMTGMediaViewListener listener = delegate;
                int next = current + 63;
                flowStateA = next % 128;
                if (next % 2 == 0) {
                    // Intentionally faults on this path
                    int trap = 70 / 0;
                }
                return listener;
            }

            // The first char is the seed; each following char is XORed with its index times the seed and the key.
            private static String decode(String encoded) {
                // encoded must be non-null and hold at least one char, and the result is one char
                // shorter. Because the long key is XORed in before the int cast, only its low 16
                // bits affect each char.
                Object source = encoded;
                int step = flowStateB + 5;
                flowStateA = step % 128;
                if (encoded != null) {
                    source = encoded.toCharArray();
                    int next = flowStateA + 11;
                    flowStateB = next % 128;
                }
                char[] chars = (char[]) source;
                char seed = chars[0];
                char[] result = new char[chars.length - 1];
                for (int index = 1; index < chars.length; index++) {
                    result[index - 1] = (char) (int) (chars[index] ^ index * seed ^ decodeKey);
                }
                return new String(result);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }

    //region Mintegral Submodule

    static public final class InteractiveAdsFactory extends EventReporter {
        /**
         * Extending EventReporter keeps the banner and media wrappers and adds the interactive-ad
         * forwarder. cipherKey is the shared key that decodeString copies on each call.
         */
        private static int flowState = 1;
        private static int flowStateAlt;
        private static int[] cipherKey = {-625798258, 87560283, -288427965, 1756116721, 748234159, -1380980119,
                -1843432781, 1212595285, -467056074, 928225711, -1877213170, 1387722298, -1539604552, -403236078,
                -1981204900, -1422069783, 600884123, 510643934};

        /**
         * Passes name and agent straight up the constructor chain.
         */
        public InteractiveAdsFactory(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class findClassInternal(String adClass) {
            // The cheap hashCode test runs first, so most names skip decoding. Only a name that
            // matches both the hash and the decoded string maps to InteractiveAdsForwarder; all
            // others fall through to the parent lookup. The twelve ints decode to 24 chars, all of
            // which are kept. adClass must be non-null.
            if (adClass.hashCode() == -2081941168 && adClass.equals(decodeString(new int[]{1333671356, 1473828537,
                    -635563903, -844353482, -1741886624, 546934412, 178539822, 350562593, -1330394921, 760595944,
                    -181447545, 564461355}, 24).intern())) {
                return InteractiveAdsForwarder.class;
            }

            return super.findClassInternal(adClass);
        }

        @Override
        final Map<String, Function> createHandlers() {
            // Starts from the parent's map so earlier handlers stay in place; a parent entry under
            // the same decoded key would be replaced by put.
            Map<String, Function> handlers = super.createHandlers();
            // Captured as a final local so the anonymous Function can build the inner-class
            // forwarder with factory.new.
            final InteractiveAdsFactory factory = this;
            // Sixteen ints decode to 32 chars, of which the first 30 form the key.
            handlers.put(decodeString(new int[]{1668699823, -1516112721, 784816805, 1381915242, -1588949154,
                    -629940150, 2000662062, -840229145, -1011270709, 1427122184, 1875435251, 1976100633, 1470670917,
                    1873999945, -1149856494, -697199760}, 30).intern(), new Function() {
                @Override
                public final Object apply(List<Object> params, CallContext context) {
                    // params must have at least one element, and that element must be an
                    // InteractiveAdsListener or null, or else get or the cast throws. The returned
                    // forwarder is bound to this factory and carries the caller's context.
                    return factory.new InteractiveAdsForwarder((InteractiveAdsListener) params.get(0), context);
                }
            });
            return handlers;
        }

        // Unpacks each int pair into four chars and deciphers them in place with the class key.
        private static String decodeString(int[] data, int length) {
            // data must have an even length, because each step reads data[i + 1], and length may
            // not exceed twice data.length.
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // Works on a copy, so whatever transform does to its key argument never reaches
            // cipherKey, and every call starts from the same key.
            int[] key = cipherKey.clone();
            for (int i = 0; i < data.length; i += 2) {
                // The high 16 bits of each int become one char and the low 16 bits the next, so
                // 0x00410042 yields 0x41 and then 0x42. The char cast drops the sign extension
                // left by >>.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                block[2] = (char) (data[i + 1] >> 16);
                block[3] = (char) data[i + 1];
                CharBlockCipher.transform(block, key, false);
                // The pair at data[i] fills chars[2i .. 2i+3], so the pair at i = 2 fills
                // positions 4 to 7.
                int offset = i << 1;
                chars[offset] = block[0];
                chars[offset + 1] = block[1];
                chars[offset + 2] = block[2];
                chars[offset + 3] = block[3];
            }
            return new String(chars, 0, length);
        }

        class InteractiveAdsForwarder implements InteractiveAdsListener, AdEventSink {
            /**
             * Tables and offsets read only by decodeEventName; shortTable is the fallback whenever
             * byteTable is null.
             */
            private static int flowState;
            private static int flowStateAlt = 1;
            private static short[] shortTable;
            private static int lengthOffset = 83;
            private static byte[] byteTable = {-35, -90, -76, -88, -90, -108, -56, -107, -87, -104, -55, -122, -83,
                    -107, -77, -101, -73, -88, -107, -77, -105, -84, -53, -127, -91, -25, 98, -77, -99, -81, -105, -89,
                    -80, -61, 127, -75, -55, -126, -107, -77, -101, -73, -88, -107, -77, -105, -84, -53, -28, -81, -67,
                    -79, -81, -99, -47, -98, -78, -95, -46, -113, -70, -89, -90, -68, -96, -62, -61, -105, -98, -68,
                    -92, -64, -47, 126, -68, -96, -75, -44, -118, -82, -16, 107, -68, -90, -72, -96, -80, -71, -52,
                    -120, -66, -46, -117, -98, -68, -92, -64, -79, -98, -68, -96, -75, -44, -39, -66, -61, -42, -99,
                    -66, -83, -34, -94, -86, -56, -80, -52, -67, -86, -56, -84, -63, -32, -106, -70, -4, 119, -56, -78,
                    -60, -84, -68, -59, -40, -108, -54, -34, -105, -86, -56, -80, -52, -67, -86, -56, -84, -63, -32,
                    -36, -89, -75, -87, -89, -107, -55, -125, -81, -82, -68, -107, -106, -76, -100, -72, -87, -106,
                    -76, -104, -83, -52, -126, -90, -24, 99, -76, -98, -80, -104, -88, -79, -60, -128, -74, -54, -125,
                    -106, -76, -100, -72, -87, -106, -76, -104, -83, -52, -39, -24, -19, 0, -76, -19, -20, -6, -45, -44,
                    -14, -38, -10, -25, -44, -14, -42, -21, 10, -64, -28, 38, -95, -14, -36, -18, -42, -26, -17, 2, -66,
                    -12, 8, -63, -44, -14, -38, -10, -25, -44, -14, -42, -21, 10, -41, -29, -42, -24, -25, 13, -62, -45,
                    -15, -39, -11, -26, -45, -15, -43, -22, 9, -65, -29, 37, -96, -15, -37, -19, -43, -27, -18, 1, -67,
                    -13, 7, -64, -45, -15, -39, -11, -26, -45, -15, -43, -22, 9, -40, 123, 109, 112, -100, 82, -106, 79,
                    98, -128, 104, -124, 117, 98, -128, 100, 121, -104, 78, 114, -76, 47, -128, 106, 124, 100, 116, 125,
                    -112, 76, -126, -106, 79, 98, -128, 104, -124, 117, 98, -128, 100, 121, -104, -32, 105, -121, 113,
                    116, 123, 118, -92, 84, 113, 125, 104, -112, 109, -108, 99, 103, -123, 109, -119, 122, 103, -123,
                    105, 126, -99, 83, 119, -71, 52, -123, 111, -127, 105, 121, -126, -107, 81, -121, -101, 84, 103,
                    -123, 109, -119, 122, 103, -123, 105, 126, -99};
            private static int indexBase = 684443645;
            private static int charBase = 1762817647;

            /**
             * listener may be null and is forwarded to only after the report; context goes
             * unchanged with every report.
             */
            private InteractiveAdsListener listener;
            private CallContext context;

            InteractiveAdsForwarder(InteractiveAdsListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onInteractivelLoadSuccess(int i) {
                // The int argument is boxed and passed as the single extra argument. Every call
                // site here uses the same length, mask and firstChar and differs only in delta and
                // index.
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 90, -84, (byte) 0, -1762817574, -684443645).intern(), i);
                if (this.listener != null) {
                    this.listener.onInteractivelLoadSuccess(i);
                }
            }

            @Override
            public void onInterActiveMaterialLoadSuccess() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 81, -84, (byte) 0, -1762817574, -684443597).intern());
                if (this.listener != null) {
                    this.listener.onInterActiveMaterialLoadSuccess();
                }
            }

            @Override
            public void onInteractiveLoadFail(String s) {
                // The failure message is reported before the wrapped listener receives it.
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 69, -84, (byte) 0, -1762817574, -684443542).intern(), s);
                if (this.listener != null) {
                    this.listener.onInteractiveLoadFail(s);
                }
            }

            @Override
            public void onInteractiveShowSuccess() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 89, -84, (byte) 0, -1762817574, -684443498).intern());
                if (this.listener != null) {
                    this.listener.onInteractiveShowSuccess();
                }
            }

            @Override
            public void onInteractiveShowFail(String s) {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 27, -84, (byte) 0, -1762817574, -684443451).intern(), s);
                if (this.listener != null) {
                    this.listener.onInteractiveShowFail(s);
                }
            }

            @Override
            public void onInteractiveClosed() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) 28, -84, (byte) 0, -1762817574, -684443407).intern());
                if (this.listener != null) {
                    this.listener.onInteractiveClosed();
                }
            }

            @Override
            public void onInteractiveAdClick() {
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) -115, -84, (byte) 0, -1762817574, -684443365).intern());
                if (this.listener != null) {
                    this.listener.onInteractiveAdClick();
                }
            }

            @Override
            public void onInteractivePlayingComplete(boolean b) {
                // The boolean is boxed for the report and passed unchanged to the listener.
                InteractiveAdsFactory.this.invokeCallback(this, context, decodeEventName((short) -120, -84, (byte) 0, -1762817574, -684443322).intern(), b);
                if (this.listener != null) {
                    this.listener.onInteractivePlayingComplete(b);
                }
            }

            @Override
            public final Object getListener() {
                // Returns the listener stored at construction, possibly null.
                return this.listener;
            }

            // Rebuilds a string by walking the table backwards, each char being the previous one plus a masked delta.
            private static String decodeEventName(short delta, int length, byte mask, int firstChar, int index) {
                StringBuilder builder = new StringBuilder();
                // Every call site passes -84, which with lengthOffset 83 gives -1. The length is
                // then read from the table entry at indexBase + index instead of being taken
                // directly.
                int count = length + lengthOffset;
                boolean lengthFromTable = count == -1;
                if (lengthFromTable) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // The table entry plus lengthOffset is cast back to byte, so a sum above
                        // 127 wraps negative and then counts as empty in the check below.
                        count = (byte) (bytes[indexBase + index] + lengthOffset);
                    } else {
                        count = (short) (shortTable[indexBase + index] + lengthOffset);
                    }
                }
                // A count of zero or less returns an empty string.
                if (count > 0) {
                    // position starts at the last delta of the run and walks down. With the count
                    // at table slot 10 and a count of 4, the deltas are read from slots 13, 12 and
                    // 11, so the count entry itself is never used as a delta.
                    int position = index + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
                    // firstChar plus charBase gives the code of the first char, which is appended
                    // before any delta is read.
                    char current = (char) (firstChar + charBase);
                    builder.append(current);
                    for (int i = 1; i < count; i++) {
                        byte[] bytes = byteTable;
                        short step;
                        if (bytes == null) {
                            step = (short) (shortTable[position] + delta);
                        } else {
                            // delta is added to the table entry and the sum is cast back to the
                            // entry's type, so it wraps within byte or short range.
                            step = (byte) (bytes[position] + delta);
                        }
                        position--;
                        // A mask of 0 leaves step unchanged. Adding a step of 2 to a (97) yields c
                        // (99), and char addition wraps modulo 65536.
                        current += step ^ mask;
                        builder.append(current);
                    }
                }
                return builder.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    //endregion
}
