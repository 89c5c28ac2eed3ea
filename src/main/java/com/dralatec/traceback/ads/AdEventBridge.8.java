/*
 * Wraps ad-network listeners so that each callback from an incentivized or inline ad is first
 * reported to the enclosing bridge and then passed on to the original listener. Each wrapper
 * stores the listener it replaces and a CallContext. On every callback it builds an event name
 * with its own string decoder and calls the owner's invokeCallback with itself, that context, the
 * name and the callback's arguments. Only after that does it forward to the stored listener, and
 * only if one is set. Both wrappers expose the stored listener through getDelegate, and each keeps
 * its own static counters, advanced modulo 128, whose parity picks which of two code paths a
 * method takes.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.InlineAd;
import com.millennialmedia.XIncentivizedEventListener;

/**
 * Outer bridge: each inner wrapper captures an instance of it as owner and sends every reported
 * callback to that owner's invokeCallback.
 */
public final class AdEventBridge extends AdNetworkAdapter {

    static int flowIndex = 1;
    static int flowCounter;

    /**
     * Reports each incentivized-ad callback to the bridge, then forwards it to the wrapped listener.
     */
    class IncentivizedListenerWrapper implements XIncentivizedEventListener, AdEventSink {

        /**
         * The wrapped listener, which may be null; a null delegate still gets every callback
         * reported but nothing forwarded, and onVideoComplete and onCustomEvent then return false.
         */
        private XIncentivizedEventListener delegate;
        /**
         * Set once in the constructor and passed unchanged as the context argument of every
         * invokeCallback call made by this wrapper.
         */
        private CallContext eventSink;
        /**
         * The enclosing bridge instance captured at construction, so callbacks are reported to the
         * bridge that created this wrapper.
         */
        private AdEventBridge owner = AdEventBridge.this;

        /**
         * No null checks here; a null delegate or context is stored as given.
         */
        IncentivizedListenerWrapper(XIncentivizedEventListener delegate, CallContext context) {
            this.delegate = delegate;
            eventSink = context;
        }

        @Override
        public boolean onVideoComplete() {
            // Advances the shared counters before choosing a path: with stepCounter 0, next is 75,
            // stepIndex becomes 75, and the odd value takes the first branch.
            int next = stepCounter + 75;
            stepIndex = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                owner.invokeCallback(this, eventSink,
                        decodeString("")
                                .intern());
                // Reporting has already happened at this point, so a missing listener only skips
                // the forward and yields false.
                if (delegate == null) {
                    return false;
                }
            } else {
                owner.invokeCallback(this, eventSink,
                        decodeString("")
                                .intern());
                // Same null check as the first branch, written with marker values: 23 means a
                // listener is present.
                if ((delegate != null ? 23 : 68) != 23) {
                    return false;
                }
            }
            int next2 = stepIndex + 81;
            stepCounter = next2 % 128;
            int parity = next2 % 2;
            // The caller receives the listener's own answer; the counter updates after this call
            // do not change it.
            boolean handled = delegate.onVideoComplete();
            int next3 = stepIndex + 111;
            stepCounter = next3 % 128;
            int parity3 = next3 % 2;
            return handled;
        }

        @Override
        public boolean onCustomEvent(XIncentivizedEventListener.XIncentiveEvent param) {
            // With stepIndex 1, next is 114, stepCounter becomes 114, and the even parity sends
            // control to the else branch.
            int next = stepIndex + 113;
            stepCounter = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                AdEventBridge bridge = owner;
                CallContext context = eventSink;
                String eventName = decodeString("")
                        .intern();
                // Builds the argument array explicitly; the else branch passes param directly
                // through the varargs form instead.
                Object[] args = new Object[1];
                args[0] = param;
                bridge.invokeCallback(this, context, eventName, args);
                if (delegate == null) {
                    return false;
                }
            } else {
                owner.invokeCallback(this, eventSink,
                        decodeString("")
                                .intern(), param);
                // Marker 43 stands for a missing listener, which ends the call with false after
                // the report.
                if ((delegate != null ? 55 : 43) == 43) {
                    return false;
                }
            }
            // Forwarded only after the report, so the bridge observes the event even if the
            // listener throws.
            boolean handled = delegate.onCustomEvent(param);
            int next2 = stepCounter + 55;
            stepIndex = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : zero) != 1) {
                try {
                    ((IncentivizedListenerWrapper) null).superHashCode();
                    return handled;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return handled;
        }

        @Override
        public final Object getDelegate() {
            int counter = stepCounter;
            int next = counter + 67;
            stepIndex = next % 128;
            int parity = next % 2;
            // Reads the field once so the value returned is the one present at entry.
            XIncentivizedEventListener listener = this.delegate;
            int next2 = counter + 81;
            stepIndex = next2 % 128;
            if ((next2 % 2 == 0 ? 68 : 47) != 68) {
                return listener;
            }
            try {
                int length = ((Object[]) null).length;
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Static state shared by every instance of this wrapper: keyLong is XORed into each
         * decoded character, and the two counters wrap at 128.
         */
        private static long keyLong = -2578899069877086150L;
        private static int stepIndex = 1;
        private static int stepCounter;

        // Decodes an obfuscated string constant.
        private static String decodeString(String encoded) {
            Object readable = encoded;
            int counter = stepCounter;
            int next = counter + 111;
            stepIndex = next % 128;
            int parity = next % 2;
            int index = 1;
            // A null input is left as is, and the cast to char[] below then yields null.
            if (encoded != null) {
                counter += 111;
                stepIndex = counter % 128;
                if ((counter % 2 == 0 ? 1 : 0) != 0) {
                    readable = encoded.toCharArray();
                    try {
                        ((IncentivizedListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    readable = encoded.toCharArray();
                }
            }

            char[] array = (char[]) readable;
            // Not copied into the output; it only scales the XOR mask for each later position.
            char charFactor = array[0];
            char[] result = new char[array.length - 1];

            for (; (index < array.length ? 18 : 78) == 18; index++) {
                int step = stepIndex + 121;
                stepCounter = step % 128;
                int stepParity = step % 2;
                // Multiplication binds tighter than XOR, so the character at position 2 is XORed
                // with 2 * charFactor and then with keyLong, and the cast keeps the low 16 bits of
                // the long result.
                result[index - 1] = (char) (array[index] ^ index * charFactor ^ keyLong);
            }

            return new String(result);
        }

        /**
         * Calls Object's hashCode directly, which bypasses any override of hashCode in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Reports each inline-ad callback to the bridge, then forwards it to the wrapped listener.
     */
    class InlineListenerWrapper implements InlineAd.InlineListener, AdEventSink {

        /**
         * The wrapped inline listener; when it is null, each callback is still reported but not
         * forwarded.
         */
        private InlineAd.InlineListener delegate;
        /**
         * Fixed at construction and supplied as the context of every report made by this wrapper.
         */
        private CallContext eventSink;
        private AdEventBridge owner = AdEventBridge.this;

        /**
         * Accepts a null delegate or context without checking.
         */
        InlineListenerWrapper(InlineAd.InlineListener delegate, CallContext context) {
            this.delegate = delegate;
            eventSink = context;
        }

        @Override
        public void onRequestSucceeded(InlineAd param) {
            int next = stepCounter + 59;
            stepIndex = next % 128;
            // An odd next gives 30, which selects the else branch; an even next gives 13, which
            // selects the first.
            int branch = next % 2 == 0 ? 13 : 30;
            int zero = 0;
            if (branch != 30) {
                owner.invokeCallback(this, eventSink,
                        decodeString('\0', "", -1059950305, "",
                                "")
                                .intern(), param);
                // Marker 41 means the listener exists and may receive the call.
                if ((delegate != null ? 41 : 56) == 41) {
                    delegate.onRequestSucceeded(param);
                }
            } else {
                owner.invokeCallback(this, eventSink,
                        decodeString('\0', "", -1059950305, "",
                                "")
                                .intern(), param);
                if ((delegate == null ? 1 : zero) != 1) {
                    delegate.onRequestSucceeded(param);
                }
            }
            int next2 = stepCounter + 89;
            stepIndex = next2 % 128;
            int parity = next2 % 2;
        }

        @Override
        public void onRequestFailed(InlineAd param, InlineAd.InlineErrorStatus param1) {
            int next = stepIndex + 109;
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 93 : 37) != 93) {
                owner.invokeCallback(this, eventSink,
                        decodeString('\uf5d0', "", 0, "",
                                "")
                                .intern(), param, param1);
                if ((delegate != null ? 90 : 55) == 55) {
                    return;
                }
            } else {
                AdEventBridge bridge = owner;
                CallContext context = eventSink;
                String eventName = decodeString('\uf5d0', "", 1, "",
                        "")
                        .intern();
                // The order is ad first and status second, matching the listener method's
                // parameters.
                Object[] args = new Object[2];
                args[0] = param;
                args[1] = param1;
                bridge.invokeCallback(this, context, eventName, args);
                if (delegate == null) {
                    return;
                }
            }
            int next2 = stepCounter + 65;
            stepIndex = next2 % 128;
            int parity = next2 % 2;
            // Reached only when a listener exists, because both branches return early otherwise.
            delegate.onRequestFailed(param, param1);
            int next3 = stepCounter + 25;
            stepIndex = next3 % 128;
            int parity3 = next3 % 2;
        }

        @Override
        public void onClicked(InlineAd param) {
            int next = stepCounter + 115;
            stepIndex = next % 128;
            int parity = next % 2;
            int zero = 0;
            // A nonzero parity takes the first branch; parity 0 takes the else branch, which
            // builds the same one-element argument list by hand.
            if ((parity == 0 ? 1 : 0) != 1) {
                owner.invokeCallback(this, eventSink,
                        decodeString('\0', "", 0, "",
                                "")
                                .intern(), param);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                AdEventBridge bridge = owner;
                CallContext context = eventSink;
                String eventName = decodeString('\0', "", 1, "",
                        "")
                        .intern();
                Object[] args = new Object[1];
                args[0] = param;
                bridge.invokeCallback(this, context, eventName, args);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int next2 = stepCounter + 43;
            stepIndex = next2 % 128;
            int parity2 = next2 % 2;
            delegate.onClicked(param);
        }

        @Override
        public void onResize(InlineAd param, int param1, int param2) {
            int next = stepIndex + 5;
            stepCounter = next % 128;
            int parity = next % 2;
            owner.invokeCallback(this, eventSink,
                    decodeString('\0', "", 518316330, "",
                            "")
                            .intern(), param, Integer.valueOf(param1), Integer.valueOf(param2));
            // Copies the field to a local so the null test and the call use the same reference.
            InlineAd.InlineListener listener = this.delegate;
            if ((listener != null ? 17 : 88) == 17) {
                listener.onResize(param, param1, param2);
                int next2 = stepCounter + 123;
                stepIndex = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        @Override
        public void onResized(InlineAd param, int param1, int param2, boolean param3) {
            int next = stepIndex + 29;
            stepCounter = next % 128;
            int parity = next % 2;
            AdEventBridge bridge = owner;
            CallContext context = eventSink;
            String eventName = decodeString('\0', "", 0, "",
                    "")
                    .intern();
            // Holds the four values in the listener's parameter order; the ints and the boolean
            // are autoboxed into the Object slots.
            Object[] args = new Object[4];
            args[0] = param;
            Integer width = param1;
            int one = 1;
            args[1] = width;
            args[2] = param2;
            args[3] = param3;
            bridge.invokeCallback(this, context, eventName, args);
            InlineAd.InlineListener listener = this.delegate;
            // Marker 60 means no listener; any other value forwards the resize result.
            if ((listener != null ? 97 : 60) != 60) {
                int next2 = stepCounter + 65;
                stepIndex = next2 % 128;
                int trap = next2 % 2 == 0 ? 0 : one;
                listener.onResized(param, param1, param2, param3);
                if (trap == 0) {
                    try {
                        int fault = 16 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onExpanded(InlineAd param) {
            int next = stepIndex + 17;
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                owner.invokeCallback(this, eventSink,
                        decodeString('\0', "", 1895890741, "",
                                "")
                                .intern(), param);
                if (delegate == null) {
                    return;
                }
            } else {
                AdEventBridge bridge = owner;
                CallContext context = eventSink;
                String eventName = decodeString('\0', "", 1895890741, "",
                        "")
                        .intern();
                Object[] args = new Object[1];
                args[0] = param;
                bridge.invokeCallback(this, context, eventName, args);
                if ((delegate != null ? 67 : 74) == 74) {
                    return;
                }
            }
            delegate.onExpanded(param);
            int next2 = stepIndex + 117;
            stepCounter = next2 % 128;
            int parity = next2 % 2;
        }

        @Override
        public void onCollapsed(InlineAd param) {
            int next = stepCounter + 23;
            stepIndex = next % 128;
            int parity = next % 2;
            owner.invokeCallback(this, eventSink,
                    decodeString('\u3072', "", 0, "",
                            "")
                            .intern(), param);
            InlineAd.InlineListener listener = this.delegate;
            if ((listener != null ? 83 : 76) == 83) {
                int next2 = stepCounter + 55;
                stepIndex = next2 % 128;
                int trap = next2 % 2 == 0 ? 2 : 35;
                listener.onCollapsed(param);
                if (trap == 2) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int next3 = stepCounter + 33;
                stepIndex = next3 % 128;
                int parity3 = next3 % 2;
            }
        }

        @Override
        public void onAdLeftApplication(InlineAd param) {
            int next = stepIndex + 21;
            stepCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                owner.invokeCallback(this, eventSink,
                        decodeString('\0', "", 0, "",
                                "")
                                .intern(), param);
                if (delegate != null) {
                    delegate.onAdLeftApplication(param);
                }
            } else {
                AdEventBridge bridge = owner;
                CallContext context = eventSink;
                String eventName = decodeString('\0', "", 1, "",
                        "")
                        .intern();
                Object[] args = new Object[1];
                args[0] = param;
                bridge.invokeCallback(this, context, eventName, args);
                if (delegate != null) {
                    delegate.onAdLeftApplication(param);
                }
            }
            int next2 = stepIndex + 57;
            stepCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 17 : 90) != 17) {
                return;
            }
            try {
                int fault = 35 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Object getDelegate() {
            int next = stepCounter + 5;
            int index = stepIndex = next % 128;
            int parity = next % 2;
            InlineAd.InlineListener listener = this.delegate;
            int next2 = index + 63;
            stepCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 82 : 97) != 82) {
                return listener;
            }
            try {
                int fault = 36 / 0;
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Static key parts mixed into every decoded character, plus this class's own pair of
         * counters, which are separate from those of the other wrapper.
         */
        private static char keyChar = '\u45d7';
        private static long keyLong;
        private static int keyInt;
        private static int stepIndex = 1;
        private static int stepCounter;

        // Decodes an obfuscated string constant.
        private static String decodeString(char mask, String seed, int offset, String key, String data) {
            Object dataChars = data;
            Object keyChars = key;
            Object seedChars = seed;
            int index = 0;
            // A null data string is kept as null rather than converted.
            if ((data != null ? 1 : 0) == 1) {
                int next = stepIndex + 29;
                stepCounter = next % 128;
                int parity = next % 2;
                dataChars = data.toCharArray();
            }
            char[] charArray = (char[]) dataChars;
            if ((key != null ? 17 : 3) == 17) {
                int next = stepCounter + 67;
                stepIndex = next % 128;
                int parity = next % 2;
                keyChars = key.toCharArray();
            }
            char[] keyArray = (char[]) keyChars;
            // Both working arrays are fresh copies, so changes made while decoding never reach the
            // caller's strings.
            char[] mmArray = ((char[]) ((seed != null ? 96 : 90) == 96 ? seed.toCharArray() : seedChars)).clone();
            char[] keyArrayClone = keyArray.clone();

            // The mask affects only the first seed character; the other seed slots keep their
            // values as given.
            mmArray[0] = (char) (mask ^ mmArray[0]);
            // Adds the offset argument to the key character at index 2, so calls that share a mask
            // can still produce different inputs for the mixer.
            keyArrayClone[2] += (char) offset;

            int length = charArray.length;
            char[] result = new char[length];

            while ((index < length ? 25 : 16) != 16) {
                int next = stepIndex + 93;
                stepCounter = next % 128;
                int parity = next % 2;
                // The mixer receives the current index, letting each position see a different
                // state of the working arrays.
                CharArrayMixer.mix(mmArray, keyArrayClone, index);
                // Slot (index + 3) % 4 cycles through four seed positions: index 0 reads slot 3,
                // index 1 reads slot 0, and index 5 reads slot 0 again.
                result[index] = (char) (charArray[index] ^ mmArray[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                index++;
                int next2 = stepCounter + 71;
                stepIndex = next2 % 128;
                int parity2 = next2 % 2;
            }

            return new String(result);
        }
    }

    /**
     * Calls the AdNetworkAdapter implementation of hashCode, which bypasses any override in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
