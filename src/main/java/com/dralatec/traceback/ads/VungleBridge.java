/*
 * Lets an agent's scripts reach Vungle ad SDK classes by name and intercept SDK listeners. Each
 * bridge resolves class names to SDK types in loadType and exposes a map of decoded keys to
 * Handler2 objects through createHandlers; some handlers return SDK objects, and others wrap a
 * script's listener, callback, presenter or delegate in an inner wrapper. Each wrapper first
 * passes the call to its owning bridge's invokeScript with its scope, and then forwards the call
 * to the wrapped object when one is present. The base class reads an identifying string once, from
 * a static field chosen by each subclass's findFieldValue, and shares it through getName2 and
 * getKind. Static phase and cycle counters are rewritten modulo 128 along the way and choose
 * between branches of equal effect.
 */
package com.dralatec.traceback.ads;

import com.google.gson.JsonObject;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Resolves Vungle SDK types and wraps its callbacks so that each call is reported through invokeScript.
public abstract class VungleBridge extends AgentBridge {

    // Control-flow counters.
    private static int cycle = 1;
    /**
     * Static key parts used by the base decode: keyInt, keyLong and keyChar are all XORed into
     * every output character, so changing any of them changes every decoded string in this class.
     */
    private static int keyInt;
    private static int phase;
    private static long keyLong = 169628179088344218L;
    private static char keyChar;
    /**
     * Holds the result of findFieldValue once it is non-null. While it stays null, every getName2
     * call runs findFieldValue again, so a field that is not yet readable is retried instead of
     * being cached as missing.
     */
    private String cachedValue;

    /**
     * Hands the name and agent to AgentBridge. cachedValue starts null and is only filled on the
     * first getName2 call, not here.
     */
    VungleBridge(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Returns the second piece of the identifier from getName2, split on a separator that decode
     * builds at call time. Returns null when no identifier could be read, so callers must handle
     * null as "not yet known".
     */
    @Override
    public final String getKind() {
        // The step, phase and parity values only move the shared counters. Every write is reduced
        // modulo 128, so a counter fed non-negative sums stays in 0 to 127.
        int step = cycle + 99;
        phase = step % 128;
        int parity = step % 2;
        String identifier = getName2();
        // The 1/0 ternary compared with 1 is only a null test. A null identifier returns null
        // before split could throw NullPointerException.
        if ((identifier != null ? 1 : 0) != 1) {
            return null;
        }
        int next = cycle + 31;
        phase = next % 128;
        int nextParity = next % 2;
        // String.split reads the separator as a regular expression and drops trailing empty
        // pieces. For an identifier made of pieces P0, P1 and P2 joined by the separator, the
        // result is P1. With no separator, split returns a single element and index 1 throws
        // ArrayIndexOutOfBoundsException, so the stored value must contain the separator.
        return identifier.split(decode("", "", 1939714161, "", '\uf450').intern())[1];
    }

    /**
     * Reads the identifier lazily: the first call with nothing cached runs findFieldValue, caches
     * the result and passes it to setName. Later calls return the cached value without touching
     * reflection.
     */
    @Override
    public final String getName2() {
        // The comparison with 67 is only true when cachedValue is null, so the block runs exactly
        // when nothing has been cached yet.
        if ((cachedValue == null ? 31 : 67) != 67) {
            int step = cycle + 75;
            phase = step % 128;
            int parity = step % 2;
            // The assignment and the setName argument are the same value, so AgentBridge's name
            // always matches cachedValue. If findFieldValue returns null, setName receives null
            // and the lookup is tried again on the next call.
            setName(cachedValue = findFieldValue());
        }
        String value = cachedValue;
        int next = phase + 37;
        cycle = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Gives AgentBridge the handler map by delegating to the subclass's collectHandlers. In every
     * subclass shown, each call builds a new HashMap, so handler objects are not shared between
     * calls.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        int step = phase + 7;
        cycle = step % 128;
        int parity = step % 2;
        Map<String, Handler2> handlers = collectHandlers();
        int next = phase + 87;
        cycle = next % 128;
        if ((next % 2 == 0 ? 30 : 52) != 30) {
            return handlers;
        }
        try {
            int trap = ((Object[]) null).length;
            return handlers;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes data one char at a time. The state and key strings are turned into char arrays and
     * copied, the copies are adjusted with stateMask and keyShift, and each output char is data
     * char i XORed with a state char and the three static key parts.
     */
    private static String decode(String data, String key, int keyShift, String state, char stateMask) {
        Object stateValue = state;
        Object keyValue = key;
        Object dataValue = data;
        int step = cycle + 47;
        phase = step % 128;
        int parity = step % 2;
        int index = 0;
        if ((parity != 0 ? 1 : 0) != 0) {
            try {
                int trap = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (state != null) {
                stateValue = state.toCharArray();
            }
        } else if ((state != null ? 55 : 43) != 43) {
            stateValue = state.toCharArray();
        }
        // state and key must be non-null: a null string leaves its array variable null, and the
        // clone calls below then throw NullPointerException.
        char[] stateChars = (char[]) stateValue;
        if ((key != null ? 1 : 0) == 1) {
            int next = phase + 13;
            cycle = next % 128;
            int nextParity = next % 2;
            keyValue = key.toCharArray();
        }
        char[] keyChars = (char[]) keyValue;
        char[] dataChars = (char[]) ((data != null ? 0 : 1) == 0 ? data.toCharArray() : dataValue);
        // Working on copies means the arrays built from state and key above are not modified, and
        // KeyStream.advance always starts from the same values for the same arguments.
        char[] stateCopy = stateChars.clone();
        char[] keyCopy = keyChars.clone();
        // stateMask changes only state char 0, and keyShift is added to key char 2. The key
        // therefore needs at least three chars, and the state at least four, because the loop
        // reads state positions 0 to 3.
        stateCopy[0] = (char) (stateMask ^ stateCopy[0]);
        keyCopy[2] += (char) keyShift;
        int length = dataChars.length;
        char[] result = new char[length];
        int after = phase + 5;
        cycle = after % 128;
        int afterParity = after % 2;
        // KeyStream.advance receives both copies and the index before each char is produced, so
        // the state read for char i is whatever the copies hold after step i.
        for (; index < length; index++) {
            KeyStream.advance(stateCopy, keyCopy, index);
            // The state slot cycles as (index + 3) % 4: index 0 reads slot 3, then indexes 1, 2
            // and 3 read slots 0, 1 and 2, and index 4 reads slot 3 again. The output has the same
            // length as data.
            result[index] = (char) (dataChars[index] ^ stateCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }

    /**
     * Subclasses return the identifying string read from a static field of an SDK class. Returning
     * null is allowed and makes getName2 try again on its next call.
     */
    abstract String findFieldValue();

    /**
     * Subclasses build the key-to-handler map that createHandlers passes on. Keys are decoded
     * strings, and each Handler2 takes its arguments from the list a script supplies.
     */
    abstract Map<String, Handler2> collectHandlers();

    /**
     * Bridge for the publisher-style API. The identifier comes from the first static String field
     * of VunglePub. Scripts get handlers to fetch the VunglePub singleton, to wrap an
     * EventListener and to register a wrapper with the publisher.
     */
    public static final class VunglePubBridge extends VungleBridge {

        /**
         * These static counters and key parts hide the fields of the same name in VungleBridge.
         * Code in this class, including its own decode, reads and writes these copies only.
         */
        static int phase;
        static int cycle = 1;
        private static char[] keyChars = {};
        private static long keyLong = 3045219744991442833L;

        /**
         * Same wiring as VungleBridge; all state specific to this bridge is static.
         */
        public VunglePubBridge(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Reads the first String-typed field of VunglePub through the agent. get(null) reads it as
         * a static field.
         */
        @Override
        final String findFieldValue() {
            int step = cycle + 23;
            phase = step % 128;
            int parity = step % 2 != 0 ? 0 : 1;
            try {
                String value;
                if (parity != 0) {
                    // Any Throwable from the field lookup, the read or the cast is caught below,
                    // so a missing or unreadable field yields null and getName2 retries later.
                    value = (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
                } else {
                    value = (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
                    ((VunglePubBridge) null).baseHashCode();
                }
                return value;
            } catch (Throwable e) {
                return null;
            }
        }

        /**
         * Builds a new map each call with three entries keyed by decoded names. The argument list
         * is read only by the second and third handlers.
         */
        @Override
        final Map<String, Handler2> collectHandlers() {
            Map<String, Handler2> handlers = new HashMap<>();

            // Returns the VunglePub singleton. The argument list and scope are ignored.
            handlers.put(decode('\0', 0, 20).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getPublisher();
                }
            });

            // Registers a wrapper with the publisher. list.get(0) must be an EventListenerWrapper,
            // normally the object that the third handler returned, or the cast throws
            // ClassCastException. Registration therefore follows wrapping.
            handlers.put(decode('\uc336', 20, 16).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    addEventListener(getPublisher(), (EventListenerWrapper) list.get(0));
                    return null;
                }
            });

            // Captured so the anonymous handler below can create an inner wrapper bound to this
            // bridge instance.
            VunglePubBridge bridge = this;
            // Wraps the script's EventListener together with the caller's scope. The listener may
            // be null; that wrapper then reports events and forwards nothing.
            handlers.put(decode('\uc1ec', 36, 21).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return wrapEventListener(bridge, (EventListener) list.get(0), scope);
                }
            });

            int step = phase + 125;
            cycle = step % 128;
            if ((step % 2 == 0 ? 59 : 81) != 81) {
                try {
                    int trap = ((Object[]) null).length;
                    return handlers;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return handlers;
        }

        /**
         * Maps a class name from a script to an SDK class, or to dagger's Factory. The name's
         * hashCode picks a case, and equals against a decoded name confirms it. A name whose hash
         * matches but whose text differs leaves index at -1 and gets null.
         */
        @Override
        final Class loadType(String name) {
            int step = cycle + 81;
            phase = step % 128;
            int parity = step % 2;
            int index = -1;
            int hashCode;
            if (parity != 0) {
                hashCode = name.hashCode();
                try {
                    int trap = 30 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                hashCode = name.hashCode();
            }
            // Each case checks exactly one decoded name. A hash with no case falls to default and
            // leaves index at -1.
            switch (hashCode) {
                case -1586594172:
                    if (name.equals(decode('\0', 73, 25).intern())) {
                        int next = cycle + 23;
                        phase = next % 128;
                        int nextParity = next % 2;
                        index = 2;
                    }
                    break;
                case -1179092756:
                    if (name.equals(decode('\u3919', 64, 9).intern())) {
                        int next = phase + 71;
                        cycle = next % 128;
                        if ((next % 2 == 0 ? 24 : 27) != 24) {
                            index = 1;
                        } else {
                            index = 0;
                        }
                    }
                    break;
                case -1172071544:
                    if ((name.equals(decode('\ufd4f', 144, 25).intern()) ? 35 : 57) == 35) {
                        int next = cycle + 39;
                        phase = next % 128;
                        int nextParity = next % 2;
                        index = 4;
                    }
                    break;
                case -994784974:
                    if (name.equals(decode('\uf02c', 233, 39).intern())) {
                        int next = phase + 123;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        index = 7;
                    }
                    break;
                case 236294478:
                    if ((!name.equals(decode('\udf6c', 272, 13).intern()) ? 80 : 23) != 80) {
                        index = 8;
                    }
                    break;
                case 572770538:
                    if ((name.equals(decode('\0', 57, 7).intern()) ? 1 : 0) == 1) {
                        index = 0;
                    }
                    break;
                case 1555624034:
                    if (name.equals(decode('\0', 98, 46).intern())) {
                        int next = cycle + 123;
                        phase = next % 128;
                        int nextParity = next % 2;
                        index = 3;
                    }
                    break;
                case 1797258576:
                    if ((name.equals(decode('\0', 215, 18).intern()) ? 20 : 11) != 11) {
                        index = 6;
                    }
                    break;
                case 1970146662:
                    if (name.equals(decode('\u97d4', 169, 46).intern())) {
                        int next = phase + 35;
                        cycle = next % 128;
                        if (next % 2 == 0) {
                            index = 3;
                        } else {
                            index = 5;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Index pairs share a class: 2 and 3 give MraidFullScreenAdActivity, 4 and 5 give
            // VideoFullScreenAdActivity, and 6 and 7 give FlexViewAdActivity. Any index without a
            // case, including -1, returns null.
            switch (index) {
                case 0:
                    return Factory.class;
                case 1:
                    return VunglePub.class;
                case 2:
                case 3:
                    return MraidFullScreenAdActivity.class;
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return EventListener.class;
                default:
                    return null;
            }
        }

        /**
         * Returns VunglePub.getInstance(), the object both the first and second handlers work on.
         */
        static VunglePub getPublisher() {
            int step = phase + 125;
            cycle = step % 128;
            int parity = step % 2;
            VunglePub instance = VunglePub.getInstance();
            int next = phase + 11;
            cycle = next % 128;
            int nextParity = next % 2;
            return instance;
        }

        /**
         * Both branches pass a one-element array holding the wrapper. The publisher therefore
         * calls the wrapper, not the script's listener, and every event is reported before the
         * listener sees it.
         */
        static void addEventListener(VunglePub publisher, EventListenerWrapper wrapper) {
            int step = cycle + 85;
            phase = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                EventListener[] listeners = new EventListener[1];
                listeners[0] = wrapper;
                publisher.addEventListeners(listeners);
            } else {
                publisher.addEventListeners(new EventListener[]{wrapper});
            }
        }

        /**
         * bridge.new ties the wrapper's owner field to the given bridge, so reports go to that
         * bridge's invokeScript.
         */
        static EventListenerWrapper wrapEventListener(VunglePubBridge bridge, EventListener listener, EventDispatcher3 scope) {
            EventListenerWrapper wrapper = bridge.new EventListenerWrapper(listener, scope);
            int step = phase + 105;
            cycle = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Builds length chars from keyChars starting at offset. In the branch that steps index by
         * one, char i is keyChars[offset + i] XOR i * keyLong XOR mask, cut to 16 bits. offset +
         * length must not exceed keyChars.length.
         */
        private static String decode(char mask, int offset, int length) {
            int step = cycle + 95;
            phase = step % 128;
            int parity = step % 2;
            int index = 0;
            char[] chars = new char[length];
            while ((index < length ? 17 : 90) != 90) {
                int next = cycle + 73;
                phase = next % 128;
                if (next % 2 != 0) {
                    chars[index] = (char) (keyChars[offset * index] ^ index & keyLong | mask);
                    index += 59;
                    continue;
                }
                chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ mask);
                index++;
            }
            return new String(chars);
        }

        // Reports each publisher event before forwarding it to the wrapped listener.
        final class EventListenerWrapper implements ListenerHolder, EventListener {

            /**
             * Counters for this wrapper class; they hide the outer class's phase and cycle.
             */
            private static int phase;
            private static int cycle = 1;
            /**
             * The four chars that decode passes to PairCipher.apply for every pair of input chars.
             */
            private static char keyFourth = '\u2b40';
            private static char keyThird = '\ue813';
            private static char keyFirst = '\uc22e';
            private static char keySecond = '\ufcb8';
            /**
             * Bound to the enclosing bridge when the wrapper is created; every callback reports
             * through this bridge.
             */
            private VunglePubBridge owner = VunglePubBridge.this;
            /**
             * May be null. Each callback still reports, then skips forwarding.
             */
            private EventListener listener;
            /**
             * The scope given to wrapEventListener, passed unchanged with every report.
             */
            private EventDispatcher3 scope;

            /**
             * Keeps both references exactly as given; neither is checked for null.
             */
            EventListenerWrapper(EventListener listener, EventDispatcher3 scope) {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public final void onAdEnd(boolean completed, boolean hasWatchedAll) {
                // Reports first, boxing both flags for invokeScript's variable arguments, then
                // forwards the same values to the wrapped listener if there is one.
                owner.invokeScript(this, scope, decode("").intern(), Boolean.valueOf(completed),
                        Boolean.valueOf(hasWatchedAll));
                EventListener eventListener = listener;
                if ((eventListener != null ? 72 : 5) == 72) {
                    eventListener.onAdEnd(completed, hasWatchedAll);
                    int step = phase + 83;
                    cycle = step % 128;
                    int parity = step % 2;
                }
                int next = phase + 5;
                cycle = next % 128;
                if ((next % 2 == 0 ? 41 : 6) != 6) {
                    try {
                        int trap = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdStart() {
                int step = cycle + 75;
                phase = step % 128;
                int parity = step % 2;
                if ((parity != 0 ? 1 : 0) != 1) {
                    // Both branches report with no arguments and return early when no listener is
                    // wrapped; they differ only in how the counters move.
                    owner.invokeScript(this, scope, decode("").intern());
                    if ((listener == null ? 0 : 1) == 0) {
                        int next = phase + 115;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                } else {
                    owner.invokeScript(this, scope, decode("").intern());
                    if (listener == null) {
                        int next = phase + 115;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                }
                int after = phase + 83;
                cycle = after % 128;
                int afterParity = after % 2;
                // Reached only with a non-null listener, since both branches return early
                // otherwise.
                listener.onAdStart();
                int tail = phase + 115;
                cycle = tail % 128;
                int tailParity = tail % 2;
            }

            @Override
            public final void onAdUnavailable(String reason) {
                int step = phase + 83;
                cycle = step % 128;
                int parity = step % 2;
                // reason is reported and forwarded as received, null included.
                owner.invokeScript(this, scope, decode("").intern(), reason);
                EventListener eventListener = listener;
                if ((eventListener != null ? 68 : 48) == 68) {
                    eventListener.onAdUnavailable(reason);
                    int next = cycle + 11;
                    phase = next % 128;
                    int nextParity = next % 2;
                }
            }

            @Override
            public final void onAdPlayableChanged(boolean isAdPlayable) {
                int step = phase + 39;
                cycle = step % 128;
                int parity = step % 2;
                // The playability flag is boxed for the report and forwarded as a primitive.
                owner.invokeScript(this, scope, decode("").intern(), Boolean.valueOf(isAdPlayable));
                EventListener eventListener = listener;
                if ((eventListener != null ? 1 : 0) == 1) {
                    int next = phase + 47;
                    cycle = next % 128;
                    int nextParity = next % 2;
                    eventListener.onAdPlayableChanged(isAdPlayable);
                }
            }

            @Override
            public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                int step = cycle + 19;
                phase = step % 128;
                int parity = step % 2;
                // The two durations in milliseconds are boxed to Integer for the report; the
                // listener receives the original ints.
                owner.invokeScript(this, scope, decode("").intern(), Boolean.valueOf(isCompletedView),
                        Integer.valueOf(watchedMillis), Integer.valueOf(videoDurationMillis));
                EventListener eventListener = listener;
                if ((eventListener != null ? 12 : 44) == 12) {
                    eventListener.onVideoView(isCompletedView, watchedMillis, videoDurationMillis);
                    int next = phase + 49;
                    cycle = next % 128;
                    int nextParity = next % 2;
                }
            }

            /**
             * Implements ListenerHolder by returning the wrapped listener rather than the wrapper,
             * so code holding a wrapper can reach the script's object. Returns null when none was
             * wrapped.
             */
            @Override
            public final Object getListener() {
                int step = phase + 45;
                int next = step % 128;
                cycle = next;
                EventListener eventListener;
                if ((step % 2 == 0 ? 88 : 72) != 88) {
                    eventListener = listener;
                } else {
                    eventListener = listener;
                    try {
                        int trap = 92 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                next += 93;
                phase = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 11 / 0;
                        return eventListener;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return eventListener;
            }

            /**
             * Decodes two chars at a time with PairCipher.apply and the four key chars. The first
             * decoded char then gives the length, and the result is the chars after it. The input
             * length must be even, and the stored length must not exceed the decoded length minus
             * one.
             */
            private static String decode(String data) {
                char[] chars = (char[]) ((data != null ? 82 : 62) != 62 ? data.toCharArray() : data);
                char[] result = new char[chars.length];
                char[] pair = new char[2];
                int step = phase + 75;
                cycle = step % 128;
                int parity = step % 2;
                for (int index = 0; index < chars.length; index += 2) {
                    int next = phase + 83;
                    cycle = next % 128;
                    int nextParity = next % 2;
                    pair[0] = chars[index];
                    int second = index + 1;
                    pair[1] = chars[second];
                    PairCipher.apply(pair, keyFirst, keySecond, keyThird, keyFourth);
                    result[index] = pair[0];
                    result[second] = pair[1];
                }
                // result[0] is a count, not text. For a decoded array whose first char is 5, the
                // string is result[1] to result[5].
                char length = result[0];
                return new String(result, 1, length);
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Shared base for the newer API. It scans an API client class chosen by the subclass for the
     * identifier, resolves common model, activity and callback classes, and adds five handlers to
     * the extras each subclass supplies.
     */
    abstract static class WarrenBridge extends VungleBridge {

        /**
         * Hides VungleBridge's counters and key parts for code in this class, including its
         * decode.
         */
        static int phase;
        static int cycle = 1;
        private static char[] keyChars = {};
        private static long keyLong = 7430111700326156096L;

        /**
         * Returns null for a null advertisement, otherwise the advertisement's downloadable URL
         * map. Used by the first handler that collectHandlers adds.
         */
        static Map getDownloadableUrls(Advertisement advertisement) {
            int step = cycle + 93;
            phase = step % 128;
            int parity = step % 2;
            int next;
            if ((parity != 0 ? 1 : 0) != 0) {
                int present;
                try {
                    ((WarrenBridge) null).baseHashCode();
                    present = advertisement != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (present != 1) {
                    next = cycle + 115;
                    phase = next % 128;
                    int nextParity = next % 2;
                    return null;
                }
            } else if ((advertisement != null ? 76 : 5) != 76) {
                next = cycle + 115;
                phase = next % 128;
                int nextParity = next % 2;
                return null;
            }
            // Reached only with a non-null advertisement; both null checks above return first.
            return advertisement.getDownloadableUrls();
        }

        /**
         * Delegates to isIncentivized, so a null placement gives false rather than an exception.
         */
        static boolean checkIncentivized(Placement placement) {
            int step = cycle + 43;
            phase = step % 128;
            int marker = step % 2 != 0 ? 38 : 55;
            boolean incentivized = isIncentivized(placement);
            if (marker != 55) {
                try {
                    int trap = 19 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = cycle + 115;
            phase = next % 128;
            int nextParity = next % 2;
            return incentivized;
        }

        WarrenBridge(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Scans the static String fields of the API client class returned by the subclass and
         * returns the first value that starts with one of two decoded prefixes, cut at a decoded
         * separator.
         */
        @Override
        final String findFieldValue() {
            // Subclasses decide which class is scanned: WarrenPresenterBridge names
            // com.vungle.warren.VungleApiClient and WarrenNetworkBridge names
            // com.vungle.warren.network.VungleApiClient.
            Class apiClientClass = getApiClientClass();
            // The filter asks the agent for String fields with the two builder flags set. Only the
            // fields it returns are examined, in the order of the list.
            ClassFilter fieldDef = getAgent().createFieldDefBuilder()
                    .addClass(String.class)
                    .setBitEight()
                    .setBitSixteen()
                    .build();
            List<Field> fields = getAgent().getFields(apiClientClass, fieldDef);
            try {
                Iterator iterator = fields.iterator();
                while ((iterator.hasNext() ? 0 : 1) == 0) {
                    int step = phase + 113;
                    cycle = step % 128;
                    int parity = step % 2;
                    // get(null) reads each field as static. A null value makes startsWith throw
                    // NullPointerException, and that or any reflection failure ends the whole scan
                    // with null.
                    String value = (String) ((Field) iterator.next()).get(null);
                    // A value is accepted if it begins with the first prefix, or failing that with
                    // the second; otherwise the loop continues with the next field.
                    if (!value.startsWith(decode('\0', 0, 12).intern())) {
                        int next = phase + 47;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        if ((value.startsWith(decode('\uc5d4', 12, 11).intern()) ? 1 : 0) == 0) {
                            continue;
                        }
                    }
                    // Keeps the text before the first match of the decoded separator, which split
                    // reads as a regular expression. A value with no match is returned whole.
                    return value.split(decode('\u9d77', 23, 1).intern())[0];
                }
            } catch (Exception e) {
                return null;
            }
            // No accepted field gives null, so getName2 tries again on its next call.
            return null;
        }

        /**
         * Not final, so WarrenPresenterBridge and WarrenNetworkBridge can test their own names
         * first and fall back here. Same hash-then-equals lookup as VunglePubBridge; an unmatched
         * name returns null.
         */
        @Override
        Class loadType(String name) {
            int index = -1;
            int hashCode = name.hashCode();
            switch (hashCode) {
                case -1850654380:
                    if (name.equals(decode('\u6331', 193, 6).intern())) {
                        index = 9;
                    }
                    break;
                case -1738296854:
                    if (name.equals(decode('\u2edb', 213, 16).intern())) {
                        index = 11;
                    }
                    break;
                case -1721428911:
                    if ((name.equals(decode('\0', 24, 6).intern()) ? 80 : 65) != 65) {
                        int step = phase + 9;
                        cycle = step % 128;
                        int parity = step % 2;
                        index = 0;
                    }
                    break;
                case -899612152:
                    if ((name.equals(decode('\0', 100, 42).intern()) ? 46 : 22) != 46) {
                        break;
                    }
                    index = 4;
                    break;
                case -498060603: {
                    if ((name.equals(decode('\u2c32', 155, 9).intern()) ? 14 : 87) != 14) {
                        break;
                    }
                    int step = cycle + 23;
                    phase = step % 128;
                    int parity = step % 2;
                    index = 6;
                    break;
                }
                case 505165239:
                    if (name.equals(decode('\u703b', 79, 21).intern())) {
                        index = 3;
                    }
                    break;
                case 670892517:
                    if (name.equals(decode('\0', 142, 13).intern())) {
                        index = 5;
                    }
                    break;
                case 1033471823:
                    if ((name.equals(decode('\0', 44, 35).intern()) ? 68 : 95) != 68) {
                        break;
                    }
                    index = 2;
                    break;
                case 1205766784:
                    if (name.equals(decode('\u7f59', 30, 14).intern())) {
                        index = 1;
                    }
                    break;
                case 1208038126:
                    if ((name.equals(decode('\0', 164, 15).intern()) ? 1 : 0) != 0) {
                        index = 7;
                    }
                    break;
                case 1230133745:
                    if ((name.equals(decode('\0', 179, 14).intern()) ? 50 : 11) != 11) {
                        index = 8;
                    }
                    break;
                case 1777696764:
                    if (name.equals(decode('\0', 199, 14).intern())) {
                        index = 10;
                    }
                    break;
                default:
                    break;
            }
            // Indices 1 and 2 share VungleActivity, and 3 and 4 share VungleWebViewActivity. Index
            // 11 gives scripts the PlayAdCallbackWrapper class defined below.
            switch (index) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9: {
                    Class<Report> type = Report.class;
                    int step = cycle + 119;
                    phase = step % 128;
                    int parity = step % 2;
                    return type;
                }
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    return PlayAdCallbackWrapper.class;
                default: {
                    int step = cycle + 109;
                    phase = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 1) {
                        return null;
                    }
                    try {
                        int trap = ((Object[]) null).length;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        /**
         * Starts from the subclass's extra handlers and then adds five more. Because these puts
         * come after, an extra under the same key is replaced. collectExtraHandlers must return a
         * mutable map; both subclasses return a new HashMap.
         */
        @Override
        final Map<String, Handler2> collectHandlers() {
            Map<String, Handler2> handlers = collectExtraHandlers();

            // Entries map to getDownloadableUrls, checkIncentivized, getAdMarketId, getCampaign
            // and wrapCallback, in that order. Each casts list.get(0), so an argument of another
            // type throws ClassCastException, and an empty list throws IndexOutOfBoundsException.
            handlers.put(decode('\0', 229, 14).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getDownloadableUrls((Advertisement) list.get(0));
                }
            });

            handlers.put(decode('\u2184', 243, 13).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    // The boolean result is boxed to Boolean as the handler's Object return value.
                    return checkIncentivized((Placement) list.get(0));
                }
            });

            handlers.put(decode('\u42e4', 256, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getAdMarketId((Advertisement) list.get(0));
                }
            });

            handlers.put(decode('\0', 267, 19).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getCampaign((Advertisement) list.get(0));
                }
            });

            // Captured so the anonymous handler creates a wrapper bound to this bridge.
            WarrenBridge bridge = this;
            // Wraps the script's PlayAdCallback with the caller's scope. The result is what a
            // script would pass to the SDK in place of its own callback.
            handlers.put(decode('\u1307', 286, 22).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return wrapCallback(bridge, (PlayAdCallback) list.get(0), scope);
                }
            });

            int step = cycle + 3;
            phase = step % 128;
            int parity = step % 2;

            return handlers;
        }

        /**
         * Returns true only when the placement is non-null and reports itself incentivized. The &&
         * keeps isIncentivized from being called on a null placement.
         */
        private static boolean isIncentivized(Placement placement) {
            if ((placement != null ? 23 : 38) != 38 && (placement.isIncentivized() ? 1 : 0) != 0) {
                int step = phase + 53;
                int next = cycle = step % 128;
                int parity = step % 2;
                int after = next + 37;
                phase = after % 128;
                int afterParity = after % 2;
                return true;
            }
            int step = phase + 109;
            cycle = step % 128;
            int parity = step % 2;
            return false;
        }

        /**
         * Returns null for a null advertisement, otherwise its ad market id. The current cycle
         * value is read once and used for both counter updates.
         */
        static String getAdMarketId(Advertisement advertisement) {
            int current = cycle;
            int step = current + 1;
            int next = step % 128;
            phase = next;
            int parity = step % 2;
            if ((advertisement != null ? 65 : 30) != 65) {
                next += 123;
                cycle = next % 128;
                int nextParity = next % 2;
                return null;
            }
            current += 117;
            phase = current % 128;
            int marker = current % 2 != 0 ? 1 : 0;
            String adMarketId = advertisement.getAdMarketId();
            if (marker == 1) {
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return adMarketId;
        }

        /**
         * Returns the advertisement's campaign, or null when the advertisement is null.
         */
        static String getCampaign(Advertisement advertisement) {
            int step = phase + 111;
            int next = step % 128;
            cycle = next;
            int parity = step % 2;
            if ((advertisement != null ? 16 : 72) != 72) {
                next += 73;
                phase = next % 128;
                int marker = next % 2 != 0 ? 70 : 75;
                String campaign = advertisement.getCampaign();
                if (marker == 70) {
                    try {
                        int trap = 59 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return campaign;
            }
            return null;
        }

        /**
         * bridge.new sets the wrapper's owner to the given bridge, whose invokeScript receives
         * every callback the wrapper sees.
         */
        static PlayAdCallbackWrapper wrapCallback(WarrenBridge bridge, PlayAdCallback callback, EventDispatcher3 scope) {
            PlayAdCallbackWrapper wrapper = bridge.new PlayAdCallbackWrapper(callback, scope);
            int step = phase + 11;
            cycle = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((WarrenBridge) null).baseHashCode();
                    return wrapper;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapper;
        }

        /**
         * Same formula as VunglePubBridge.decode's one-step branch: char i is keyChars[offset + i]
         * XOR i * keyLong XOR mask. It reads this class's own keyChars and keyLong, and offset +
         * length must stay within keyChars.
         */
        private static String decode(char mask, int offset, int length) {
            int current = phase;
            int step = current + 37;
            cycle = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int next = current + 67;
            cycle = next % 128;
            int nextParity = next % 2;
            for (int index = 0; (index < length ? 1 : 0) != 0; index++) {
                chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ mask);
            }
            return new String(chars);
        }

        /**
         * Subclasses return a mutable map of handlers specific to them; collectHandlers then adds
         * the shared five to it.
         */
        abstract Map<String, Handler2> collectExtraHandlers();

        /**
         * Names the API client class whose static String fields findFieldValue scans.
         */
        abstract Class getApiClientClass();

        // Reports each ad callback before forwarding it to the wrapped callback.
        class PlayAdCallbackWrapper implements ListenerHolder, PlayAdCallback {

            /**
             * Used by decode only when keyBytes is null; either table supplies the stored lengths
             * and the step values.
             */
            private static short[] keyShorts;
            private static int phase;
            private static int cycle = 1;
            /**
             * Added to lengthBase in decode. A sum of -1 is the signal to read the length from the
             * table.
             */
            private static int lengthOffset = 71;
            private static byte[] keyBytes = {};
            /**
             * Added to every table offset that decode reads.
             */
            private static int indexOffset = -1414323943;
            /**
             * Added to base to give the first char of each decoded string.
             */
            private static int charOffset = 2125140122;
            /**
             * Bound to the enclosing WarrenBridge; every callback reports through it.
             */
            private WarrenBridge owner = WarrenBridge.this;
            /**
             * May be null. Each callback then reports and forwards nothing, and the methods
             * without a return value simply end.
             */
            private PlayAdCallback callback;
            private EventDispatcher3 scope;

            /**
             * Keeps both references as given, without checks.
             */
            PlayAdCallbackWrapper(PlayAdCallback callback, EventDispatcher3 scope) {
                this.callback = callback;
                this.scope = scope;
            }

            @Override
            public void onAdStart(String placementReferenceId) {
                int step = cycle + 21;
                phase = step % 128;
                int parity = step % 2;
                // Every name lookup in this class passes the same base. With lengthBase -72 and
                // lengthOffset 71 the sum is -1, so decode reads the name's length from the table
                // entry at offset + indexOffset.
                owner.invokeScript(this, scope, decode(1414323943, -2125140042, (byte) 0, -72, (short) 0)
                        .intern(), placementReferenceId);
                PlayAdCallback playAdCallback = callback;
                if ((playAdCallback == null ? 1 : 0) == 0) {
                    int next = phase + 83;
                    cycle = next % 128;
                    int marker = next % 2 == 0 ? 78 : 92;
                    playAdCallback.onAdStart(placementReferenceId);
                    if (marker == 78) {
                        try {
                            int trap = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                int step = phase + 45;
                cycle = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode(1414323967, -2125140042, (byte) 0, -72, (short) 0)
                        .intern(), placementReferenceId, Boolean.valueOf(completed), Boolean.valueOf(isCTAClicked));
                PlayAdCallback playAdCallback = callback;
                if ((playAdCallback == null ? 0 : 1) != 0) {
                    playAdCallback.onAdEnd(placementReferenceId, completed, isCTAClicked);
                    int next = cycle + 77;
                    phase = next % 128;
                    int nextParity = next % 2;
                }
                int tail = cycle + 77;
                phase = tail % 128;
                if ((tail % 2 != 0 ? 9 : 46) != 9) {
                    return;
                }
                try {
                    int trap = 38 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onAdEnd(String placementReferenceId) {
                int step = phase + 81;
                cycle = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode(1414323989, -2125140042, (byte) 0, -72, (short) 0)
                        .intern(), placementReferenceId);
                PlayAdCallback playAdCallback = callback;
                if ((playAdCallback != null ? 33 : 81) != 81) {
                    int next = cycle + 95;
                    phase = next % 128;
                    int nextParity = next % 2;
                    playAdCallback.onAdEnd(placementReferenceId);
                }
            }

            @Override
            public void onAdClick(String placementReferenceId) {
                // Both branches report the placement id once. Forwarding happens only for a
                // non-null callback, after the shared counter update below.
                int step = cycle + 13;
                phase = step % 128;
                if (step % 2 != 0) {
                    WarrenBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode(1414324026, -2125140042, (byte) 1, 68, (short) 0).intern();
                    Object[] args = new Object[1];
                    args[0] = placementReferenceId;
                    bridge.invokeScript(this, currentScope, name, args);
                    if ((callback != null ? 68 : 5) != 68) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, scope, decode(1414324026, -2125140042, (byte) 0, -72, (short) 0)
                            .intern(), placementReferenceId);
                    if ((callback != null ? 27 : 94) == 94) {
                        return;
                    }
                }
                int next = phase + 11;
                cycle = next % 128;
                int nextParity = next % 2;
                // Reached only with a non-null callback, since both branches return early
                // otherwise.
                callback.onAdClick(placementReferenceId);
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
                // Reports the rewarded placement id, then forwards it when a callback is wrapped.
                // Both branches return early for a null callback.
                int step = phase + 95;
                cycle = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    WarrenBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode(1414324050, -2125140042, (byte) 0, 46, (short) 1).intern();
                    Object[] args = new Object[1];
                    args[0] = placementReferenceId;
                    bridge.invokeScript(this, currentScope, name, args);
                    if ((callback != null ? 87 : 35) == 35) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, scope, decode(1414324050, -2125140042, (byte) 0, -72, (short) 0)
                            .intern(), placementReferenceId);
                    if (callback == null) {
                        return;
                    }
                }
                callback.onAdRewarded(placementReferenceId);
                int next = phase + 27;
                cycle = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
                // Reports the placement id before forwarding to a non-null callback; a null
                // callback ends the method after the report.
                int step = cycle + 53;
                phase = step % 128;
                int marker = step % 2 != 0 ? 76 : 84;
                if (marker != 84) {
                    WarrenBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode(1414324077, -2125140042, (byte) 0, 2, (short) 0).intern();
                    Object[] args = new Object[1];
                    args[0] = placementReferenceId;
                    bridge.invokeScript(this, currentScope, name, args);
                    if ((callback != null ? 53 : 31) != 53) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, scope, decode(1414324077, -2125140042, (byte) 0, -72, (short) 0)
                            .intern(), placementReferenceId);
                    if ((callback == null ? 0 : 1) == 0) {
                        return;
                    }
                }
                callback.onAdLeftApplication(placementReferenceId);
                int next = cycle + 3;
                phase = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onError(String placementReferenceId, Throwable throwable) {
                int step = cycle + 41;
                phase = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode(1414324111, -2125140042, (byte) 0, -72, (short) 0)
                        .intern(), placementReferenceId, throwable);
                PlayAdCallback playAdCallback = callback;
                if ((playAdCallback != null ? 30 : 86) == 30) {
                    playAdCallback.onError(placementReferenceId, throwable);
                }
                int next = phase + 43;
                cycle = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
                int step = phase + 29;
                cycle = step % 128;
                int parity = step % 2;
                if (parity == 0) {
                    WarrenBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode(1414324111, -2125140042, (byte) 1, 45, (short) 1).intern();
                    Object[] args = new Object[2];
                    args[0] = placementReferenceId;
                    args[1] = exception;
                    bridge.invokeScript(this, currentScope, name, args);
                    if ((callback == null ? 1 : 0) == 1) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, scope, decode(1414324111, -2125140042, (byte) 0, -72, (short) 0)
                            .intern(), placementReferenceId, exception);
                    if ((callback == null ? 1 : 0) != 0) {
                        return;
                    }
                }
                int next = cycle + 85;
                phase = next % 128;
                if (next % 2 != 0) {
                    callback.onError(placementReferenceId, exception);
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    callback.onError(placementReferenceId, exception);
                }
            }

            @Override
            public void onAdViewed(String placementReferenceId) {
                // Reports the viewed placement id and forwards it when a callback is present.
                int step = cycle + 65;
                phase = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode(1414324133, -2125140042, (byte) 0, -72, (short) 0)
                        .intern(), placementReferenceId);
                PlayAdCallback playAdCallback = callback;
                if ((playAdCallback != null ? 1 : 0) != 0) {
                    playAdCallback.onAdViewed(placementReferenceId);
                }
                int next = phase + 97;
                cycle = next % 128;
                if ((next % 2 == 0 ? 38 : 95) != 38) {
                    return;
                }
                try {
                    ((PlayAdCallbackWrapper) null).baseHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            /**
             * Returns the wrapped PlayAdCallback for ListenerHolder, or null when none was given.
             */
            @Override
            public final Object getListener() {
                int step = phase + 17;
                int next = cycle = step % 128;
                int parity = step % 2;
                PlayAdCallback playAdCallback = callback;
                int after = next + 15;
                phase = after % 128;
                if ((after % 2 != 0 ? 0 : 1) != 0) {
                    return playAdCallback;
                }
                try {
                    int trap = 76 / 0;
                    return playAdCallback;
                } catch (Throwable e) {
                    throw e;
                }
            }

            /**
             * Builds a string from a running sum. The first char is base + charOffset, and each
             * later char adds (table value + shift) XOR mask to the one before, reading the table
             * backwards.
             */
            private static String decode(int offset, int base, byte mask, int lengthBase, short shift) {
                StringBuilder builder = new StringBuilder();
                int lengthAdjust = lengthOffset;
                int length = lengthBase + lengthAdjust;
                int fromTable;
                // A length of -1 picks the table path. For example, lengthBase -72 gives -72 + 71
                // = -1, while lengthBase 68 gives 139, which is used directly as the length.
                if ((length == -1 ? 0 : 1) != 1) {
                    int step = phase + 109;
                    cycle = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = phase + 61;
                    cycle = step % 128;
                    int parity = step % 2;
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        // On the table path the length is the entry at indexOffset + offset plus
                        // lengthOffset, cut to a byte or a short to match the table in use.
                        length = (byte) (bytes[indexOffset + offset] + lengthAdjust);
                    } else {
                        length = (short) (keyShorts[indexOffset + offset] + lengthAdjust);
                    }
                }
                // A length of zero or less skips building and returns an empty string.
                if ((length > 0 ? 85 : 67) != 67) {
                    // Reading starts length - 2 slots past indexOffset + offset, one slot further
                    // on the table path, and moves back one slot per char.
                    int start = offset + length - 2 + indexOffset;
                    int extra;
                    if (fromTable != 0) {
                        int step = phase + 49;
                        int next = cycle = step % 128;
                        int parity = step % 2;
                        int after = next + 107;
                        phase = after % 128;
                        int afterParity = after % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    int position = start + extra;
                    char current = (char) (base + charOffset);
                    builder.append(current);
                    for (int index = 1; (index < length ? 1 : 0) == 1; index++) {
                        byte[] bytes = keyBytes;
                        int nextPosition;
                        short value;
                        if (bytes != null) {
                            int step = cycle + 79;
                            phase = step % 128;
                            int parity = step % 2;
                            nextPosition = position - 1;
                            value = (byte) (bytes[position] + shift);
                        } else {
                            short[] shorts = keyShorts;
                            nextPosition = position - 1;
                            value = (short) (shorts[position] + shift);
                        }
                        // Each char depends on all those before it, so a single table entry
                        // affects every char that follows it.
                        current += value ^ mask;
                        position = nextPosition;
                        builder.append(current);
                    }
                }
                return builder.toString();
            }

            private int baseHashCode() {
                return super.hashCode();
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Bridge for the presenter-based layout. It adds contract, presenter, view and web types on
     * top of WarrenBridge's table, and supplies four extra handlers that load a placement or wrap
     * a local presenter, a presenter event listener or an MRAID delegate.
     */
    public static final class WarrenPresenterBridge extends WarrenBridge {

        /**
         * Hides the counters and key parts of WarrenBridge and VungleBridge for code in this
         * class.
         */
        static int cycle = 1;
        static int phase;
        private static char[] keyChars = {};
        private static long keyLong = -623785164483650681L;

        public WarrenPresenterBridge(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Tests its own names first. Any name not matched here, including one whose hash matches
         * but whose text differs, reaches the default case and is looked up by
         * WarrenBridge.loadType.
         */
        @Override
        final Class loadType(String name) {
            int step = cycle + 37;
            phase = step % 128;
            int parity = step % 2;
            int index = -1;
            int hashCode = name.hashCode();
            switch (hashCode) {
                case -2075872274:
                    if (name.equals(decode('\0', 85, 16).intern())) {
                        index = 7;
                    }
                    break;
                case -1836618638:
                    if (name.equals(decode('\0', 305, 10).intern())) {
                        int next = cycle + 67;
                        phase = next % 128;
                        if (next % 2 != 0) {
                            index = 14;
                            break;
                        }
                        index = 19;
                    }
                    break;
                case -1740904301:
                    if (name.equals(decode('\u14ab', 35, 11).intern())) {
                        int next = cycle + 15;
                        phase = next % 128;
                        int nextParity = next % 2;
                        index = 3;
                    }
                    break;
                case -1645989810:
                    if ((!name.equals(decode('\u8037', 254, 15).intern()) ? 0 : 1) != 0) {
                        index = 17;
                    }
                    break;
                case -1057659822:
                    if (name.equals(decode('\0', 269, 36).intern())) {
                        index = 18;
                    }
                    break;
                case -965507231:
                    if (name.equals(decode('\u2f01', 205, 10).intern())) {
                        index = 13;
                    }
                    break;
                case -828205665:
                    if (name.equals(decode('\0', 230, 11).intern())) {
                        index = 15;
                    }
                    break;
                case -747599243:
                    if (name.equals(decode('\0', 10, 10).intern())) {
                        index = 1;
                    }
                    break;
                case -350701718: {
                    if ((name.equals(decode('\0', 0, 10).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    int next = phase + 65;
                    cycle = next % 128;
                    int nextParity = next % 2;
                    index = 0;
                    break;
                }
                case 332396988:
                    if (name.equals(decode('\u497e', 182, 9).intern())) {
                        index = 11;
                    }
                    break;
                case 746354589:
                    if ((name.equals(decode('\0', 55, 14).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    index = 5;
                    break;
                case 798818448:
                    if (name.equals(decode('\ua148', 46, 9).intern())) {
                        index = 4;
                    }
                    break;
                case 1110462460:
                    if (name.equals(decode('\0', 241, 13).intern())) {
                        index = 16;
                    }
                    break;
                // The hashes 1208038126 and 1230133745 are also cases in WarrenBridge. Here they
                // are tested first, against names decoded from this class's own table.
                case 1208038126:
                    if (name.equals(decode('\0', 215, 15).intern())) {
                        int next = phase + 79;
                        cycle = next % 128;
                        if ((next % 2 != 0 ? 1 : 0) == 1) {
                            index = 14;
                            break;
                        }
                        index = 71;
                    }
                    break;
                case 1230133745:
                    if (name.equals(decode('\u96f3', 191, 14).intern())) {
                        int next = phase + 7;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        index = 12;
                    }
                    break;
                case 1461477995:
                    if (name.equals(decode('\uf22c', 134, 32).intern())) {
                        int next = phase + 63;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        index = 9;
                    }
                    break;
                case 1525328267:
                    if (name.equals(decode('\0', 166, 16).intern())) {
                        index = 10;
                    }
                    break;
                case 1611471226:
                    if ((name.equals(decode('\u0ecc', 69, 16).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    index = 6;
                    break;
                case 1731532800:
                    if (name.equals(decode('\uafde', 20, 15).intern())) {
                        index = 2;
                    }
                    break;
                case 1861686093:
                    if ((name.equals(decode('\uf84e', 101, 33).intern()) ? 62 : 37) != 62) {
                        break;
                    }
                    index = 8;
                    break;
                default:
                    break;
            }
            // Only index 0 and the default case set type and break; every other case returns
            // directly. An index with no case, such as 71, also lands in default and defers to the
            // superclass.
            Class type;
            switch (index) {
                case 0:
                    type = Repository.class;
                    break;
                case 1: {
                    Class<AdContract> contract = AdContract.class;
                    int next = cycle + 119;
                    phase = next % 128;
                    int nextParity = next % 2;
                    return contract;
                }
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return LocalAdPresenter.class;
                case 7:
                    return MRAIDAdPresenter.class;
                case 8:
                    return AdContract.AdvertisementPresenter.class;
                case 9:
                    return AdvertisementPresentationFactory.class;
                case 10:
                    return LocalPresenterWrapper.class;
                case 11:
                    return WebAdContract.WebAdView.class;
                case 12:
                    return WebAdContract.WebAdPresenter.class;
                case 13:
                    return WebViewAPI.class;
                case 14:
                    return VungleWebClient.class;
                case 15:
                    return MRAIDAdView.class;
                case 16:
                    return WebViewAPI.MRAIDDelegate.class;
                case 17:
                    return MraidDelegateWrapper.class;
                case 18:
                    return AdContract.AdvertisementPresenter.EventListener.class;
                case 19:
                    return AdActivity.class;
                default:
                    type = super.loadType(name);
                    break;
            }
            return type;
        }

        @Override
        final Map<String, Handler2> collectExtraHandlers() {
            // Must be mutable, because WarrenBridge.collectHandlers adds its five shared handlers
            // to this same map.
            Map<String, Handler2> handlers = new HashMap<>();

            // Takes a Repository at list position 0 and a placement id String at position 1.
            handlers.put(decode('\0', 315, 12).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return loadPlacement((Repository) list.get(0), (String) list.get(1));
                }
            });

            // Captured so the three anonymous handlers below create wrappers bound to this bridge.
            WarrenPresenterBridge bridge = this;
            handlers.put(decode('\0', 327, 22).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return wrapLocalPresenter(bridge, (LocalAdContract.LocalPresenter) list.get(0), scope);
                }
            });

            // Wraps a presenter event listener. A script can hand the result to setEventListener
            // so that presenter events are reported.
            handlers.put(decode('\0', 349, 43).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return wrapPresenterListener(bridge,
                            (AdContract.AdvertisementPresenter.EventListener) list.get(0), scope);
                }
            });

            // Wraps an MRAID delegate, so each command is reported before the delegate processes
            // it.
            handlers.put(decode('\ua3f1', 392, 21).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return wrapMraidDelegate(bridge, (WebViewAPI.MRAIDDelegate) list.get(0), scope);
                }
            });

            int step = phase + 115;
            cycle = step % 128;
            int parity = step % 2;

            return handlers;
        }

        /**
         * Returns com.vungle.warren.VungleApiClient for findFieldValue to scan; both branches pick
         * the same class.
         */
        @Override
        final Class getApiClientClass() {
            int current = phase;
            int step = current + 109;
            cycle = step % 128;
            Class<VungleApiClient> apiClientClass;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                apiClientClass = VungleApiClient.class;
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                apiClientClass = VungleApiClient.class;
            }
            current += 7;
            cycle = current % 128;
            int parity = current % 2;
            return apiClientClass;
        }

        /**
         * A null repository gives null. Otherwise the Placement with the given id is loaded, and
         * the value from get() on the load result is cast to Placement.
         */
        static Placement loadPlacement(Repository repository, String placementId) {
            int current = phase;
            int step = current + 57;
            cycle = step % 128;
            int parity = step % 2;
            if ((repository != null ? 84 : 8) != 84) {
                current += 73;
                cycle = current % 128;
                int nextParity = current % 2;
                return null;
            }
            return (Placement) repository.load(placementId, Placement.class).get();
        }

        /**
         * bridge.new binds the wrapper's owner to this bridge; presenter and scope are stored as
         * given.
         */
        static LocalPresenterWrapper wrapLocalPresenter(WarrenPresenterBridge bridge,
                LocalAdContract.LocalPresenter presenter, EventDispatcher3 scope) {
            LocalPresenterWrapper wrapper = bridge.new LocalPresenterWrapper(presenter, scope);
            int step = phase + 75;
            cycle = step % 128;
            if ((step % 2 == 0 ? 48 : 42) != 42) {
                try {
                    int trap = ((Object[]) null).length;
                    return wrapper;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapper;
        }

        /**
         * Creates the listener wrapper bound to the given bridge, so events reach that bridge's
         * invokeScript.
         */
        static PresenterEventListenerWrapper wrapPresenterListener(WarrenPresenterBridge bridge,
                AdContract.AdvertisementPresenter.EventListener listener, EventDispatcher3 scope) {
            PresenterEventListenerWrapper wrapper = bridge.new PresenterEventListenerWrapper(listener, scope);
            int step = phase + 95;
            cycle = step % 128;
            if ((step % 2 == 0 ? 87 : 90) != 90) {
                try {
                    int trap = 15 / 0;
                    return wrapper;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapper;
        }

        /**
         * Creates the MRAID delegate wrapper bound to the given bridge; the delegate may be null.
         */
        static MraidDelegateWrapper wrapMraidDelegate(WarrenPresenterBridge bridge,
                WebViewAPI.MRAIDDelegate delegate, EventDispatcher3 scope) {
            MraidDelegateWrapper wrapper = bridge.new MraidDelegateWrapper(delegate, scope);
            int step = phase + 65;
            cycle = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * In the branch that steps index by one, char i is keyChars[offset + i] XOR i * keyLong
         * XOR mask. The arguments must keep offset + length within keyChars.
         */
        private static String decode(char mask, int offset, int length) {
            int step = cycle + 89;
            phase = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                int next = phase + 49;
                cycle = next % 128;
                if ((next % 2 == 0 ? 79 : 39) != 79) {
                    chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (keyChars[offset + index] % (index & keyLong) % mask);
                index += 5;
            }
            return new String(chars);
        }

        // Reports each MRAID command before forwarding it to the wrapped delegate.
        class MraidDelegateWrapper implements ListenerHolder, WebViewAPI.MRAIDDelegate {

            private static int cycle = 1;
            private static int phase;
            /**
             * Key part XORed into every char in this wrapper's decode.
             */
            private static long keyLong = 5957884643026401261L;
            private WarrenPresenterBridge owner = WarrenPresenterBridge.this;
            /**
             * May be null. processCommand then reports and returns false.
             */
            private WebViewAPI.MRAIDDelegate delegate;
            private EventDispatcher3 scope;

            MraidDelegateWrapper(WebViewAPI.MRAIDDelegate delegate, EventDispatcher3 scope) {
                this.delegate = delegate;
                this.scope = scope;
            }

            /**
             * Reports the command name and its arguments as JsonObject.toString text, so the
             * script receives JSON text rather than the Gson object. args must be non-null, or
             * toString throws before anything is reported.
             */
            @Override
            public boolean processCommand(String action, JsonObject args) {
                int step = phase + 47;
                cycle = step % 128;
                int marker = step % 2 == 0 ? 69 : 48;
                int next;
                if (marker != 69) {
                    owner.invokeScript(this, scope, decode("").intern(), action, args.toString());
                    if ((delegate != null ? 0 : 1) == 1) {
                        next = phase + 5;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        return false;
                    }
                } else {
                    WarrenPresenterBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode("").intern();
                    Object[] values = new Object[2];
                    values[0] = action;
                    values[1] = args.toString();
                    bridge.invokeScript(this, currentScope, name, values);
                    if ((delegate == null ? 0 : 1) == 0) {
                        next = phase + 5;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        return false;
                    }
                }
                // Returns the delegate's answer unchanged; only a missing delegate yields false.
                boolean processCommand = delegate.processCommand(action, args);
                int tail = cycle + 75;
                phase = tail % 128;
                if (tail % 2 != 0) {
                    try {
                        ((MraidDelegateWrapper) null).baseHashCode();
                        return processCommand;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return processCommand;
            }

            /**
             * Returns the wrapped delegate for ListenerHolder.
             */
            @Override
            public final Object getListener() {
                int step = phase + 85;
                int next = cycle = step % 128;
                int parity = step % 2;
                WebViewAPI.MRAIDDelegate mraidDelegate = delegate;
                int after = next + 25;
                phase = after % 128;
                int afterParity = after % 2;
                return mraidDelegate;
            }

            /**
             * Uses the first input char as a key: output char i - 1 is input char i XOR i * first
             * XOR keyLong. The result is one char shorter than the input, which must hold at least
             * one char.
             */
            private static String decode(String data) {
                Object value = data;
                if (data != null) {
                    int step = cycle + 67;
                    phase = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        value = data.toCharArray();
                        try {
                            int trap = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        value = data.toCharArray();
                    }
                }
                char[] chars = (char[]) value;
                char first = chars[0];
                char[] result = new char[chars.length - 1];
                int step = cycle + 7;
                phase = step % 128;
                int parity = step % 2;
                for (int index = 1; (index < chars.length ? 0 : 1) != 1; index++) {
                    int next = cycle + 15;
                    phase = next % 128;
                    int nextParity = next % 2;
                    result[index - 1] = (char) (chars[index] ^ index * first ^ keyLong);
                }
                return new String(result);
            }

            private int baseHashCode() {
                return super.hashCode();
            }
        }

        // Reports each presenter event before forwarding it to the wrapped listener.
        final class PresenterEventListenerWrapper implements ListenerHolder,
                AdContract.AdvertisementPresenter.EventListener {

            private static int cycle = 1;
            private static int phase;
            private static char[] keyChars = {};
            private static long keyLong = -1130496654999940581L;
            private WarrenPresenterBridge owner = WarrenPresenterBridge.this;
            /**
             * May be null; callbacks then only report.
             */
            private AdContract.AdvertisementPresenter.EventListener listener;
            private EventDispatcher3 scope;

            PresenterEventListenerWrapper(AdContract.AdvertisementPresenter.EventListener listener, EventDispatcher3 scope) {
                this.listener = listener;
                this.scope = scope;
            }

            /**
             * Reports the event, its value and the placement reference id, then forwards them to a
             * non-null listener.
             */
            @Override
            public final void onNext(String event, String value, String placementRefId) {
                int step = phase + 97;
                cycle = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode('\0', 0, 43).intern(), event, value, placementRefId);
                AdContract.AdvertisementPresenter.EventListener eventListener = listener;
                if ((eventListener != null ? 24 : 87) != 87) {
                    int next = cycle + 57;
                    phase = next % 128;
                    int marker = next % 2 != 0 ? 67 : 83;
                    eventListener.onNext(event, value, placementRefId);
                    if (marker != 83) {
                        try {
                            ((PresenterEventListenerWrapper) null).baseHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            /**
             * Reports only throwable.getMessage(), which may be null; the throwable itself must be
             * non-null. The full throwable is still forwarded to the listener.
             */
            @Override
            public final void onError(Throwable throwable, String placementRefId) {
                int step = phase + 85;
                cycle = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode('\u3923', 43, 44).intern(), throwable.getMessage(),
                        placementRefId);
                AdContract.AdvertisementPresenter.EventListener eventListener = listener;
                if ((eventListener != null ? 23 : 9) != 9) {
                    int next = phase + 49;
                    cycle = next % 128;
                    int nextParity = next % 2;
                    eventListener.onError(throwable, placementRefId);
                }
                int tail = cycle + 105;
                phase = tail % 128;
                if ((tail % 2 != 0 ? 26 : 22) != 26) {
                    return;
                }
                try {
                    int trap = 27 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            /**
             * Returns the wrapped presenter listener for ListenerHolder.
             */
            @Override
            public final Object getListener() {
                int step = cycle + 31;
                int next = phase = step % 128;
                int parity = step % 2;
                AdContract.AdvertisementPresenter.EventListener eventListener = listener;
                int after = next + 9;
                cycle = after % 128;
                if ((after % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        int trap = 41 / 0;
                        return eventListener;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return eventListener;
            }

            /**
             * Char i is keyChars[offset + i] XOR i * keyLong XOR mask, using this class's own key
             * fields.
             */
            private static String decode(char mask, int offset, int length) {
                int step = cycle + 31;
                int next = phase = step % 128;
                int parity = step % 2;
                char[] chars = new char[length];
                int index = 0;
                int after = next + 123;
                cycle = after % 128;
                int afterParity = after % 2;
                for (; (index < length ? 26 : 21) != 21; index++) {
                    chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ mask);
                }
                return new String(chars);
            }

            private int baseHashCode() {
                return super.hashCode();
            }
        }

        // Reports each presenter call before forwarding it to the wrapped presenter.
        class LocalPresenterWrapper implements ListenerHolder, LocalAdContract.LocalPresenter {

            private static int phase;
            private static int cycle = 1;
            private static char[] keyChars = {};
            private static long keyLong = 177126612036540015L;
            private WarrenPresenterBridge owner = WarrenPresenterBridge.this;
            /**
             * May be null. Methods with a boolean result then return false after reporting, and
             * the rest just return.
             */
            private LocalAdContract.LocalPresenter presenter;
            private EventDispatcher3 scope;

            LocalPresenterWrapper(LocalAdContract.LocalPresenter presenter, EventDispatcher3 scope) {
                this.presenter = presenter;
                this.scope = scope;
            }

            /**
             * Casts the view to LocalView before reporting, so a view of another AdView type
             * throws ClassCastException before anything is reported or forwarded.
             */
            @Override
            public void attach(AdContract.AdView view, OptionsState state) {
                int step = phase + 23;
                cycle = step % 128;
                int parity = step % 2;
                LocalAdContract.LocalView realView = (LocalAdContract.LocalView) view;
                owner.invokeScript(this, scope, decode('\u03d3', 155, 21).intern(), realView, state);
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 60 : 16) == 60) {
                    // The presenter receives the cast view object, the same one that was reported.
                    presenter.attach(realView, state);
                }
                int next = cycle + 33;
                phase = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    try {
                        int trap = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onProgressUpdate(int progressSecs, float percentWatched) {
                int step = cycle + 65;
                phase = step % 128;
                int parity = step % 2;
                // percentWatched is widened from float to Double for the report, while the
                // presenter still receives the original float.
                owner.invokeScript(this, scope, decode('\0', 0, 31).intern(), Integer.valueOf(progressSecs),
                        Double.valueOf(percentWatched));
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 40 : 41) == 40) {
                    int next = phase + 15;
                    cycle = next % 128;
                    int nextParity = next % 2;
                    presenter.onProgressUpdate(progressSecs, percentWatched);
                }
            }

            @Override
            public void onVideoStart(int durationSecs, float percentWatched) {
                int step = cycle + 31;
                phase = step % 128;
                int parity = step % 2;
                // Same boxing as onProgressUpdate: the duration in seconds becomes an Integer and
                // the percentage a Double.
                owner.invokeScript(this, scope, decode('\ud97d', 31, 27).intern(), Integer.valueOf(durationSecs),
                        Double.valueOf(percentWatched));
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter == null ? 0 : 1) != 0) {
                    int next = cycle + 27;
                    phase = next % 128;
                    int marker = next % 2 == 0 ? 61 : 0;
                    presenter.onVideoStart(durationSecs, percentWatched);
                    if (marker == 0) {
                        try {
                            ((LocalPresenterWrapper) null).baseHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onMute(boolean muted) {
                // Reports the mute flag before any counter update, then forwards it when a
                // presenter is wrapped.
                owner.invokeScript(this, scope, decode('\0', 58, 21).intern(), Boolean.valueOf(muted));
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 1 : 0) == 1) {
                    int step = phase + 91;
                    cycle = step % 128;
                    int parity = step % 2;
                    presenter.onMute(muted);
                }
                int next = phase + 21;
                cycle = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        ((LocalPresenterWrapper) null).baseHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onDownload() {
                int step = cycle + 3;
                phase = step % 128;
                int parity = step % 2;
                // Reports a download request with no arguments and forwards it to a non-null
                // presenter.
                owner.invokeScript(this, scope, decode('\0', 79, 25).intern());
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 85 : 7) == 85) {
                    int next = cycle + 37;
                    phase = next % 128;
                    int marker = next % 2 != 0 ? 1 : 0;
                    presenter.onDownload();
                    if (marker != 0) {
                        try {
                            int trap = 26 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            /**
             * Reports the error message, then returns the presenter's answer, or false when no
             * presenter is wrapped.
             */
            @Override
            public boolean onMediaError(String errorMessage) {
                int step = phase + 65;
                cycle = step % 128;
                int marker = step % 2 == 0 ? 41 : 16;
                int next;
                if (marker != 16) {
                    WarrenPresenterBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode('\0', 39, 56).intern();
                    Object[] args = new Object[1];
                    args[0] = errorMessage;
                    bridge.invokeScript(this, currentScope, name, args);
                    if (presenter == null) {
                        next = phase + 37;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        return false;
                    }
                } else {
                    owner.invokeScript(this, scope, decode('\0', 104, 27).intern(), errorMessage);
                    if (presenter == null) {
                        next = phase + 37;
                        cycle = next % 128;
                        int nextParity = next % 2;
                        return false;
                    }
                }
                int tail = phase + 117;
                cycle = tail % 128;
                boolean handled;
                if ((tail % 2 == 0 ? 63 : 27) != 63) {
                    handled = presenter.onMediaError(errorMessage);
                } else {
                    handled = presenter.onMediaError(errorMessage);
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return handled;
            }

            @Override
            public void onPrivacy() {
                // Reports the privacy action with no arguments and forwards it to a non-null
                // presenter.
                owner.invokeScript(this, scope, decode('\0', 131, 24).intern());
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 1 : 0) != 0) {
                    int step = phase + 23;
                    cycle = step % 128;
                    int parity = step % 2;
                    presenter.onPrivacy();
                }
                int next = cycle + 101;
                phase = next % 128;
                if ((next % 2 != 0 ? 20 : 33) != 20) {
                    return;
                }
                try {
                    int trap = 10 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void detach(boolean reachedEnd) {
                // Reports the reachedEnd flag, then forwards it only when a presenter is wrapped.
                int step = cycle + 85;
                phase = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    WarrenPresenterBridge bridge = owner;
                    EventDispatcher3 currentScope = scope;
                    String name = decode('\u9ecb', 30463, 48).intern();
                    Object[] args = new Object[1];
                    args[0] = reachedEnd;
                    bridge.invokeScript(this, currentScope, name, args);
                    if ((presenter != null ? 56 : 52) == 52) {
                        return;
                    }
                } else {
                    // In this branch the flag is reported under the same decoded name that
                    // detach(int) uses, so a script tells the two apart by the type of the
                    // argument.
                    owner.invokeScript(this, scope, decode('\u9ecb', 176, 21).intern(), Boolean.valueOf(reachedEnd));
                    if ((presenter != null ? 1 : 0) == 0) {
                        return;
                    }
                }
                presenter.detach(reachedEnd);
                int next = phase + 81;
                cycle = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void detach(int orientation) {
                // Reports the orientation as an Integer, then forwards the int.
                int step = cycle + 75;
                phase = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode('\u9ecb', 176, 21).intern(), Integer.valueOf(orientation));
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 67 : 49) == 67) {
                    presenter.detach(orientation);
                    int next = phase + 35;
                    cycle = next % 128;
                    int nextParity = next % 2;
                }
            }

            @Override
            public boolean handleExit() {
                // Reports the exit request, then returns the presenter's answer when one is
                // wrapped, and false otherwise.
                int step = cycle + 9;
                phase = step % 128;
                if ((step % 2 != 0 ? 52 : 94) != 52) {
                    owner.invokeScript(this, scope, decode('\0', 197, 25).intern());
                    if ((presenter != null ? 67 : 78) == 67) {
                        return presenter.handleExit();
                    }
                } else {
                    owner.invokeScript(this, scope, decode('\0', 13767, 97).intern(), new Object[1]);
                    if ((presenter != null ? 0 : 1) == 0) {
                        return presenter.handleExit();
                    }
                }
                int next = cycle + 91;
                phase = next % 128;
                if ((next % 2 != 0 ? 69 : 45) != 69) {
                    return false;
                }
                try {
                    int trap = ((Object[]) null).length;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public boolean handleExit(String url) {
                // Reports the URL, then returns false with no presenter, or the presenter's
                // answer.
                int step = phase + 79;
                cycle = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode('\0', 222, 35).intern(), url);
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 31 : 56) != 31) {
                    int next = phase + 97;
                    cycle = next % 128;
                    int nextParity = next % 2;
                    return false;
                }
                return presenter.handleExit(url);
            }

            @Override
            public void start() {
                // Reports start with no arguments, then starts the wrapped presenter if there is
                // one.
                owner.invokeScript(this, scope, decode('\u02a7', 257, 20).intern());
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 1 : 0) != 0) {
                    int step = phase + 13;
                    cycle = step % 128;
                    int marker = step % 2 == 0 ? 94 : 31;
                    presenter.start();
                    if (marker != 31) {
                        try {
                            ((LocalPresenterWrapper) null).baseHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int next = phase + 101;
                    cycle = next % 128;
                    int nextParity = next % 2;
                }
            }

            @Override
            public void stop(boolean ignored, boolean videoViewed) {
                // Reports both flags boxed, then forwards them as primitives.
                owner.invokeScript(this, scope, decode('\ufe54', 277, 19).intern(), Boolean.valueOf(ignored),
                        Boolean.valueOf(videoViewed));
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 1 : 0) != 0) {
                    int step = phase + 95;
                    cycle = step % 128;
                    int parity = step % 2;
                    presenter.stop(ignored, videoViewed);
                    int next = cycle + 81;
                    phase = next % 128;
                    int nextParity = next % 2;
                }
                int tail = phase + 5;
                cycle = tail % 128;
                int tailParity = tail % 2;
            }

            @Override
            public void generateSaveState(OptionsState state) {
                // The same OptionsState object is passed to invokeScript and then to the
                // presenter.
                owner.invokeScript(this, scope, decode('\u9a45', 296, 32).intern(), state);
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 63 : 23) == 63) {
                    int step = cycle + 67;
                    phase = step % 128;
                    int parity = step % 2;
                    presenter.generateSaveState(state);
                    int next = cycle + 57;
                    phase = next % 128;
                    int nextParity = next % 2;
                }
            }

            @Override
            public void restoreFromSave(OptionsState state) {
                // Reports the saved state, then hands the same object to the presenter for
                // restoring.
                int step = cycle + 39;
                phase = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode('\u3614', 328, 30).intern(), state);
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 0 : 1) != 1) {
                    presenter.restoreFromSave(state);
                }
                int next = cycle + 17;
                phase = next % 128;
                if ((next % 2 != 0 ? 49 : 41) != 49) {
                    return;
                }
                try {
                    int trap = 33 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void setEventListener(AdContract.AdvertisementPresenter.EventListener eventListener) {
                // Reports the listener and forwards it as given; this method does not wrap it.
                // Only a listener that is itself a PresenterEventListenerWrapper gets presenter
                // events reported.
                int step = cycle + 29;
                phase = step % 128;
                int parity = step % 2;
                owner.invokeScript(this, scope, decode('\u45b4', 358, 31).intern(), eventListener);
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 40 : 83) != 83) {
                    int next = cycle + 15;
                    phase = next % 128;
                    int marker = next % 2 != 0 ? 66 : 97;
                    presenter.setEventListener(eventListener);
                    if (marker == 66) {
                        try {
                            int trap = 39 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int tail = cycle + 83;
                phase = tail % 128;
                int tailParity = tail % 2;
            }

            @Override
            public void onViewConfigurationChanged() {
                // Reports the configuration change with no arguments and forwards it to a non-null
                // presenter.
                owner.invokeScript(this, scope, decode('\0', 389, 41).intern());
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if (presenter != null) {
                    int step = phase + 39;
                    cycle = step % 128;
                    int marker = step % 2 == 0 ? 87 : 3;
                    presenter.onViewConfigurationChanged();
                    if (marker != 3) {
                        try {
                            ((LocalPresenterWrapper) null).baseHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int next = phase + 43;
                cycle = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 13 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onMraidAction(String action) {
                // Reports the MRAID action string and forwards it when a presenter is wrapped.
                owner.invokeScript(this, scope, decode('\0', 430, 28).intern(), action);
                LocalAdContract.LocalPresenter presenter = this.presenter;
                if ((presenter != null ? 90 : 89) == 90) {
                    int step = phase + 75;
                    cycle = step % 128;
                    int parity = step % 2;
                    presenter.onMraidAction(action);
                }
                int next = cycle + 125;
                phase = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 0) {
                    try {
                        int trap = 95 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            /**
             * Returns the wrapped presenter for ListenerHolder.
             */
            @Override
            public final Object getListener() {
                int current = phase;
                int step = current + 113;
                cycle = step % 128;
                int parity = step % 2;
                LocalAdContract.LocalPresenter presenter = this.presenter;
                int next = current + 13;
                cycle = next % 128;
                int nextParity = next % 2;
                return presenter;
            }

            /**
             * Char i is keyChars[offset + i] XOR i * keyLong XOR mask. offset + length must stay
             * within this class's keyChars.
             */
            private static String decode(char mask, int offset, int length) {
                char[] chars = new char[length];
                int step = phase + 57;
                cycle = step % 128;
                int parity = step % 2;
                for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
                    chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ mask);
                }
                String result = new String(chars);
                int next = cycle + 125;
                phase = next % 128;
                int nextParity = next % 2;
                return result;
            }

            private int baseHashCode() {
                return super.hashCode();
            }
        }
    }

    /**
     * Bridge for the layout whose API client lives in com.vungle.warren.network. It adds one class
     * name for AdvertisementPresenter and no extra handlers, so scripts get only WarrenBridge's
     * five.
     */
    public static final class WarrenNetworkBridge extends WarrenBridge {

        /**
         * Hides the inherited counters and keyLong for code in this class.
         */
        private static int phase;
        private static int cycle = 1;
        private static long keyLong = -8826321020353116051L;

        public WarrenNetworkBridge(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Only one name is known here: its hash is tested first, then equals against a decoded
         * name confirms it.
         */
        @Override
        final Class loadType(String name) {
            int step = cycle + 15;
            phase = step % 128;
            int parity = step % 2;
            int index = -1;
            int hashCode;
            if (parity != 0) {
                hashCode = name.hashCode();
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                hashCode = name.hashCode();
            }
            if (hashCode == -1807437245 && name.equals(decode("").intern())) {
                int next = phase + 107;
                int after = cycle = next % 128;
                int nextParity = next % 2;
                index = 0;
                int tail = after + 27;
                phase = tail % 128;
                int tailParity = tail % 2;
            }
            // Every index other than 0, including the -1 left by a hash collision, defers to
            // WarrenBridge.loadType.
            if (index != 0) {
                return super.loadType(name);
            }
            return AdvertisementPresenter.class;
        }

        /**
         * Returns the network package's VungleApiClient, whose static String fields findFieldValue
         * scans.
         */
        @Override
        final Class getApiClientClass() {
            int step = phase + 3;
            int next = cycle = step % 128;
            int parity = step % 2;
            Class<com.vungle.warren.network.VungleApiClient> apiClientClass =
                    com.vungle.warren.network.VungleApiClient.class;
            int after = next + 35;
            phase = after % 128;
            int afterParity = after % 2;
            return apiClientClass;
        }

        @Override
        final Map<String, Handler2> collectExtraHandlers() {
            // Empty but mutable, so WarrenBridge.collectHandlers can add its shared five handlers.
            HashMap<String, Handler2> handlers = new HashMap<>();
            int step = phase + 89;
            cycle = step % 128;
            if ((step % 2 == 0 ? 11 : 73) != 11) {
                return handlers;
            }
            try {
                int trap = ((Object[]) null).length;
                return handlers;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Passes keyLong and the raw chars to CharDecoder.decode, then unmixes the result from
         * index 4 onward and returns it without its first four chars.
         */
        private static String decode(String data) {
            Object value = data;
            int step = cycle + 93;
            phase = step % 128;
            int parity = step % 2;
            if ((parity != 0 ? 0 : 1) != 0) {
                if (data != null) {
                    value = data.toCharArray();
                }
            } else {
                int missing;
                try {
                    int trap = ((Object[]) null).length;
                    missing = data == null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing == 0) {
                    value = data.toCharArray();
                }
            }
            char[] chars = (char[]) value;
            // The first four chars of the CharDecoder output act as a repeating key for the rest
            // and are dropped from the result.
            char[] decoded = CharDecoder.decode(keyLong, chars);
            int index = 4;
            while ((index < decoded.length ? 14 : 91) == 14) {
                int current = cycle;
                int next = current + 123;
                phase = next % 128;
                int nextParity = next % 2;
                // Char i is XORed with char i % 4 and (i - 4) * keyLong. For example, i = 5 mixes
                // in char 1 and keyLong once, and i = 8 mixes in char 0 and 4 * keyLong.
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * keyLong);
                index++;
                int after = current + 115;
                phase = after % 128;
                int afterParity = after % 2;
            }
            // The decoded array must hold at least four chars; fewer give a negative count, and
            // the String constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
