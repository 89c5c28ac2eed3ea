/*
 * Wraps the listener interfaces of three ad SDK formats (VPAID video views, interstitial adapters
 * and inline adapters) so that the enclosing bridge hears about each callback before the app's own
 * listener does. Each wrapper is a non-static inner class bound to one AdEventBridge instance.
 * Each callback passes an event name and the callback's arguments to invokeCallback, along with
 * the wrapper and its CallContext, and then forwards the call to the wrapped listener if there is
 * one. Each wrapper decodes its event names at call time with its own private static decoder and
 * interns them. Each wrapper also steps its own pair of static counters modulo 128, and in several
 * callbacks the parity of those counters chooses between two ways of reporting the same event.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.SizableStateManager;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VPAIDWebView;
import java.nio.ByteBuffer;

/**
 * Acts as the outer object that the inner wrappers report to through the inherited invokeCallback.
 * Being final and holding non-static inner classes, every wrapper instance keeps a reference to
 * the bridge that created it.
 */
public final class AdEventBridge extends JsBridge {
    private static char[] keyChars;
    private static long keyMask;
    static int counter = 1;
    static int counter2;
    private String adUnitId;
    static int routeIndex = 1;
    static int routeCounter;

    static {
        // Runs once at class load and fills keyChars from a byte string decoded as ISO-8859-1. The
        // bytes are viewed as a big-endian char buffer, so each pair of bytes forms one char, and
        // 2074 of those chars are copied out.
        try {
            char[] cs = new char[2074];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2074);
            // The key table is published only after all 2074 chars were copied, so a partial read
            // never becomes visible.
            keyChars = cs;
            keyMask = 2420289810771687456L;
        } catch (Throwable error) {
            // Any failure while reading the table goes through rethrow and its result is thrown,
            // which aborts class initialization, so no half-built bridge class can be used.
            throw rethrow(error);
        }
    }

	// Reports each VPAID callback to the owning bridge, then forwards it to the wrapped listener.
	class VpaidListenerWrapper implements VPAIDWebView.VPAIDVideoViewListener, AdEventSink {
	    /**
	     * These two counters are static, so every VpaidListenerWrapper instance shares them and
	     * updates them without synchronization. Each step adds a constant to one counter and
	     * stores the sum modulo 128 in the other.
	     */
	    private static int pathCounter;
	    private static int branchCounter = 1;
	    /**
	     * Is the encoded table that decryptString reads from. It is indexed from offset to
	     * offset+length-1, so every offset/length pair used below must stay inside it.
	     */
	    private static char[] encodedChars = {};
	    private static long decodeKey = 6693082835846356013L;
	    /**
	     * Captures the enclosing bridge at construction, so events are reported to the bridge that
	     * created the wrapper even if the wrapper is later passed elsewhere.
	     */
	    private AdEventBridge owner = AdEventBridge.this;
	    /**
	     * May be null: every forwarding path below tests it first, so a wrapper built without a
	     * listener still reports events to the owner.
	     */
	    private VPAIDWebView.VPAIDVideoViewListener delegate;
	    private CallContext callContext;

	    /**
	     * Stores the listener and context as given, without null checks. The context is sent back
	     * with every report so the bridge can tell which ad session raised the event.
	     */
	    VpaidListenerWrapper(VPAIDWebView.VPAIDVideoViewListener listener, CallContext context) {
	        delegate = listener;
	        callContext = context;
	    }

	    /**
	     * Reports the incentive event to the owner, with the event itself as the single argument,
	     * before the app listener sees it.
	     */
	    @Override
	    public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
	        owner.invokeCallback(this, callContext, decryptString(0, '\0', 40).intern(), event);
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        // Forwards only when a delegate exists. The 1/0 ternary is a plain null test.
	        if ((listener != null ? 1 : 0) != 0) {
	            listener.onIncentiveEarned(event);
	            // Counter step. For example, with pathCounter at 0 this gives step 81, and
	            // branchCounter becomes 81 % 128 = 81.
	            int step = pathCounter + 81;
	            branchCounter = step % 128;
	            int parity = step % 2;
	        }
	        int step = branchCounter + 87;
	        pathCounter = step % 128;
	        int parity = step % 2;
	    }

	    /**
	     * Reports the load event with no arguments, then forwards it to the delegate if one is
	     * set.
	     */
	    @Override
	    public void onLoaded() {
	        owner.invokeCallback(this, callContext, decryptString(40, '\0', 31).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        // The 48/43 values only encode "delegate present". The call inside runs only when the
	        // delegate is not null.
	        if ((listener != null ? 48 : 43) == 48) {
	            int step = branchCounter + 47;
	            pathCounter = step % 128;
	            int marker = step % 2 != 0 ? 93 : 99;
	            listener.onLoaded();
	            if (marker != 99) {
	                try {
	                    ((VpaidListenerWrapper) null).superHashCode();
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        // This second counter step runs whether or not a delegate was present, so the shared
	        // counters advance on every onLoaded call.
	        int step = branchCounter + 55;
	        pathCounter = step % 128;
	        if ((step % 2 != 0 ? 75 : 77) != 75) {
	            return;
	        }
	        try {
	            int length = ((Object[]) null).length;
	            return;
	        } catch (Throwable error) {
	            throw error;
	        }
	    }

	    /**
	     * Reports the failure and then forwards it. Which name and argument list is reported
	     * depends on the counter parity computed first.
	     */
	    @Override
	    public void onFailed() {
	        // With pathCounter at its initial 0, step is 99. branchCounter becomes 99, and parity
	        // is 1, so the else branch reports the 31-char name with no arguments.
	        int step = pathCounter + 99;
	        branchCounter = step % 128;
	        int parity = step % 2;
	        int none = 0;
	        if (parity == 0) {
	            // On an even step the name is read from offset 59 and 64 chars are decoded. The
	            // explicit one-element array reaches invokeCallback as a single null argument.
	            owner.invokeCallback(this, callContext, decryptString(59, '\uab54', 64).intern(), new Object[1]);
	            if ((delegate != null ? 1 : none) == 0) {
	                return;
	            }
	        } else {
	            owner.invokeCallback(this, callContext, decryptString(71, '\uab54', 31).intern());
	            if ((delegate != null ? 1 : none) != 1) {
	                return;
	            }
	        }
	        // Reached only when a delegate exists, because both branches return early when it is
	        // null. This makes the direct delegate.onFailed() call below free of a null check.
	        int nextStep = pathCounter + 97;
	        branchCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	        delegate.onFailed();
	    }

	    /**
	     * Reports readiness with no arguments, then forwards it to the delegate only if one is
	     * set.
	     */
	    @Override
	    public void onReady() {
	        owner.invokeCallback(this, callContext, decryptString(102, '\0', 30).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 1 : 0) == 1) {
	            int step = branchCounter + 63;
	            pathCounter = step % 128;
	            int marker = step % 2 != 0 ? 92 : 2;
	            listener.onReady();
	            if (marker == 92) {
	                try {
	                    int trap = 58 / 0;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	            int nextStep = branchCounter + 3;
	            pathCounter = nextStep % 128;
	            int parity = nextStep % 2;
	        }
	    }

	    /**
	     * Advances the counters before reporting, so the step used for forwarding below sees the
	     * updated branchCounter.
	     */
	    @Override
	    public void onClicked() {
	        int step = branchCounter + 93;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        owner.invokeCallback(this, callContext, decryptString(132, '\0', 32).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        // The values 98/10 only encode the null test. A click is forwarded only to a non-null
	        // delegate.
	        if ((listener != null ? 98 : 10) == 98) {
	            int nextStep = branchCounter + 5;
	            pathCounter = nextStep % 128;
	            int marker = nextStep % 2 != 0 ? 88 : 29;
	            listener.onClicked();
	            if (marker == 88) {
	                try {
	                    int trap = 77 / 0;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        int nextStep = branchCounter + 7;
	        pathCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	    }

	    /**
	     * Unlike the neighbouring callbacks, this decode uses a non-zero mask, which is XORed into
	     * every decoded char.
	     */
	    @Override
	    public void onAdLeftApplication() {
	        owner.invokeCallback(this, callContext, decryptString(164, '\u33de', 42).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 46 : 81) != 81) {
	            int step = pathCounter + 93;
	            branchCounter = step % 128;
	            int parity = step % 2;
	            listener.onAdLeftApplication();
	            int nextStep = branchCounter + 123;
	            pathCounter = nextStep % 128;
	            int nextParity = nextStep % 2;
	        }
	    }

	    /**
	     * Reports the unload event first, so the owner is told even if the delegate's own onUnload
	     * then throws.
	     */
	    @Override
	    public void onUnload() {
	        owner.invokeCallback(this, callContext, decryptString(206, '\u5ae1', 31).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 68 : 70) == 68) {
	            int step = branchCounter + 53;
	            pathCounter = step % 128;
	            int marker = step % 2 != 0 ? 56 : 0;
	            listener.onUnload();
	            if (marker != 0) {
	                try {
	                    int length = ((Object[]) null).length;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        // The trailing step uses pathCounter as updated inside the delegate branch. With no
	        // delegate it uses the older value.
	        int step = pathCounter + 3;
	        branchCounter = step % 128;
	        if ((step % 2 == 0 ? 1 : 0) != 1) {
	            return;
	        }
	        try {
	            int trap = 3 / 0;
	            return;
	        } catch (Throwable error) {
	            throw error;
	        }
	    }

	    /**
	     * Reports the expand request together with its params, then returns the delegate's answer.
	     * Without a delegate the request is still reported but answered with false.
	     */
	    @Override
	    public boolean expand(SizableStateManager.ExpandParams params) {
	        int step = branchCounter + 13;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        owner.invokeCallback(this, callContext, decryptString(237, '\0', 29).intern(), params);
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 79 : 16) != 16) {
	            int nextStep = branchCounter + 11;
	            pathCounter = nextStep % 128;
	            int nextParity = nextStep % 2;
	            // Returns the delegate's decision directly, so the owner is only told that an
	            // expand was asked for and never sees the outcome.
	            return listener.expand(params);
	        }
	        int nextStep = pathCounter + 113;
	        branchCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	        return false;
	    }

	    /**
	     * Mirrors expand for resize requests: the params are reported first, and false is returned
	     * when no delegate exists.
	     */
	    @Override
	    public boolean resize(SizableStateManager.ResizeParams params) {
	        owner.invokeCallback(this, callContext, decryptString(266, '\0', 29).intern(), params);
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 1 : 0) == 1) {
	            int step = pathCounter + 107;
	            branchCounter = step % 128;
	            int parity = step % 2;
	            // Holds the delegate's answer while the counters are stepped, then returns it
	            // unchanged.
	            boolean result = listener.resize(params);
	            int nextStep = branchCounter + 31;
	            pathCounter = nextStep % 128;
	            int nextParity = nextStep % 2;
	            return result;
	        }
	        return false;
	    }

	    /**
	     * Reports the close with no arguments and then forwards it to the delegate if one is set.
	     */
	    @Override
	    public void close() {
	        int step = branchCounter + 119;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        owner.invokeCallback(this, callContext, decryptString(295, '\0', 28).intern());
	        VPAIDWebView.VPAIDVideoViewListener listener = delegate;
	        if ((listener != null ? 78 : 15) == 78) {
	            int nextStep = branchCounter + 101;
	            pathCounter = nextStep % 128;
	            int marker = nextStep % 2 != 0 ? 23 : 16;
	            listener.close();
	            if (marker == 23) {
	                try {
	                    int trap = 6 / 0;
	                } catch (Throwable error) {
	                    throw error;
	                }
	            }
	        }
	        int nextStep = pathCounter + 27;
	        branchCounter = nextStep % 128;
	        int nextParity = nextStep % 2;
	    }

	    /**
	     * Reports the new orientation, then forwards it. Both branches send the orientation as the
	     * single argument and differ only in which decoded name is used.
	     */
	    @Override
	    public void setOrientation(int orientation) {
	        // With pathCounter at 0, step is 11, which is odd. The ternary then yields 85, so the
	        // else branch reports the 37-char name from offset 323.
	        int step = pathCounter + 11;
	        branchCounter = step % 128;
	        if ((step % 2 == 0 ? 81 : 85) != 85) {
	            AdEventBridge bridge = owner;
	            CallContext context = callContext;
	            String name = decryptString(7430, '\0', 59).intern();
	            // The array is passed as the varargs array itself, so invokeCallback receives one
	            // argument, the boxed orientation, as in the other branch.
	            Object[] args = new Object[1];
	            args[0] = orientation;
	            bridge.invokeCallback(this, context, name, args);
	            if ((delegate != null ? 86 : 88) == 88) {
	                return;
	            }
	        } else {
	            owner.invokeCallback(this, callContext, decryptString(323, '\0', 37).intern(), Integer.valueOf(orientation));
	            if ((delegate != null ? 73 : 85) == 85) {
	                return;
	            }
	        }
	        // Reached only with a non-null delegate, because both branches return first when it is
	        // null.
	        delegate.setOrientation(orientation);
	        int nextStep = pathCounter + 21;
	        branchCounter = nextStep % 128;
	        int parity = nextStep % 2;
	    }

	    /**
	     * Exposes the wrapped VPAID listener through AdEventSink, so the bridge can reach the
	     * app's own listener behind this wrapper. Both counter branches return the same delegate.
	     */
	    @Override
	    public final Object getListener() {
	        int step = pathCounter + 125;
	        branchCounter = step % 128;
	        VPAIDWebView.VPAIDVideoViewListener listener;
	        if ((step % 2 == 0 ? 0 : 1) != 0) {
	            listener = delegate;
	        } else {
	            listener = delegate;
	            try {
	                int trap = 15 / 0;
	            } catch (Throwable error) {
	                throw error;
	            }
	        }
	        return listener;
	    }

	    // Decodes a string from the encoded table by XOR with the key and the given mask.
	    private static String decryptString(int offset, char mask, int length) {
	        // Builds the name one char at a time: char i is encodedChars[offset+i] XOR (i *
	        // decodeKey) XOR mask, and the long result is cut to its low 16 bits. For i = 0 the
	        // key term is 0, so the first char is just encodedChars[offset] XOR mask. An offset
	        // plus length past the table end throws ArrayIndexOutOfBoundsException.
	        char[] chars = new char[length];
	        int step = branchCounter + 67;
	        pathCounter = step % 128;
	        int parity = step % 2;
	        // The loop runs exactly length times, so a length of 0 yields an empty string without
	        // touching the table.
	        for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
	            int loopStep = branchCounter + 67;
	            pathCounter = loopStep % 128;
	            int loopParity = loopStep % 2;
	            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
	        }
	        return new String(chars);
	    }

	    /**
	     * Calls Object's hashCode, bypassing any override, for use from inside this class.
	     */
	    private int superHashCode() {
	        return super.hashCode();
	    }
	}

    /**
     * Wraps an interstitial adapter listener in the same way: report to the enclosing bridge
     * first, then forward to the wrapped listener if it exists.
     */
    class InterstitialAdapterWrapper implements InterstitialAdapter.InterstitialAdapterListener, AdEventSink {
        /**
         * Shared static counters for all interstitial wrappers. Each step writes (other counter +
         * constant) % 128, and some callbacks branch on the parity of that step.
         */
        private static int tickA = 0;
        private static int tickB = 1;
        /**
         * Key char handed to every CharCipher lookup in decrypt. Changing it changes how row and
         * column positions are computed for every decoded name.
         */
        private static char key = 6;
        /**
         * Substitution table that decrypt reads its output chars from. The indexes come from
         * CharCipher.combineIndex.
         */
        private static char[] keyChars = {};
        private InterstitialAdapter.InterstitialAdapterListener listener;
        private CallContext adSession;
        private AdEventBridge outer = AdEventBridge.this;

        /**
         * Keeps the app's listener and the ad session context. The listener may be null, in which
         * case callbacks are only reported.
         */
        InterstitialAdapterWrapper(InterstitialAdapter.InterstitialAdapterListener listener, CallContext adSession) {
            this.listener = listener;
            this.adSession = adSession;
        }

        /**
         * Reports successful initialization with no arguments, then forwards it to the listener
         * only if one is set.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void initSucceeded() {
            // With tickB at its initial 1, this gives i = 112. tickA becomes 112, and the parity
            // is 0.
            int i = tickB + 111;
            tickA = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 41, (byte) 15).intern());
            if (!(this.listener == null)) {
                int i3 = tickA + 55;
                tickB = i3 % 128;
                int i4 = i3 % 2;
                this.listener.initSucceeded();
                int i5 = tickB + 45;
                tickA = i5 % 128;
                int i6 = i5 % 2;
            }
            // The final step decides whether the method returns here. On an odd i7 it returns at
            // once.
            int i7 = tickA + 23;
            tickB = i7 % 128;
            if (i7 % 2 != 0) {
                return;
            }
            int i8 = 67 / 0;
        }

        /**
         * Chooses between two reports by parity. For example, with tickA at 0, i = 65, which is
         * odd, so the else branch reports with no arguments.
         */
        public void initFailed() {
            int i = tickA + 65;
            tickB = i % 128;
            int i2 = i % 2;
            if (i2 == 0) {
                // The explicit one-element array reaches invokeCallback as a single null argument.
                this.outer.invokeCallback(this, this.adSession, decrypt("", 35, (byte) 95).intern(), new Object[1]);
                if (!(this.listener != null)) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 41, (byte) 15).intern());
                if (this.listener == null) {
                    return;
                }
            }
            // Both branches return when the listener is null, so the listener is known to be
            // non-null by this point.
            this.listener.initFailed();
            int i3 = tickB + 33;
            tickA = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Like initFailed, the parity of the step picks which decoded name is reported. The odd
         * path also sends one null argument.
         */
        public void shown() {
            int i = tickB + 11;
            tickA = i % 128;
            int i2 = i % 2;
            if (!(i2 != 0)) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 41, (byte) 15).intern());
                if (this.listener == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 118, (byte) 76).intern(), new Object[1]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.shown();
            int i3 = tickA + 53;
            tickB = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * Reports the failure together with its InterstitialErrorStatus, so the owner sees why
         * showing failed, then forwards it.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void showFailed(InterstitialAd.InterstitialErrorStatus errorStatus) {
            int i = tickB + 125;
            tickA = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 38, (byte) 61).intern(), errorStatus);
            if (this.listener != null) {
                int i4 = tickA + 85;
                tickB = i4 % 128;
                char c = i4 % 2 != 0 ? (char) 0 : (char) 1;
                this.listener.showFailed(errorStatus);
                if (c != 0) {
                    Object obj = null;
                    obj.hashCode();
                }
            }
            int i5 = tickA + 87;
            tickB = i5 % 128;
            int i6 = i5 % 2;
        }

        /**
         * Reports the close before any counter step, so the report happens even though the
         * counters move only afterwards.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onClosed() {
            this.outer.invokeCallback(this, this.adSession, decrypt("", 36, (byte) 16).intern());
            if (this.listener != null) {
                int i2 = tickA + 103;
                tickB = i2 % 128;
                int i3 = i2 % 2;
                this.listener.onClosed();
            }
            int i4 = tickB + 97;
            tickA = i4 % 128;
            int i5 = i4 % 2;
        }

        /**
         * Reports the click and forwards it. The counter step between them decides, by parity,
         * which path is taken after the listener returns.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onClicked() {
            int i = tickA + 15;
            tickB = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 37, (byte) 5).intern());
            if (this.listener != null) {
                int i4 = tickB + 87;
                tickA = i4 % 128;
                char c = i4 % 2 != 0 ? (char) 1 : (char) 0;
                this.listener.onClicked();
                if (c == 1) {
                    int i5 = 49 / 0;
                }
            }
        }

        /**
         * Reports the expiry with no arguments, then forwards it to the listener if present.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onExpired() {
            int i = tickA + 1;
            tickB = i % 128;
            int i2 = i % 2;
            this.outer.invokeCallback(this, this.adSession, decrypt("", 37, (byte) 2).intern());
            if (this.listener != null) {
                int i4 = tickA + 91;
                tickB = i4 % 128;
                int i5 = i4 % 2;
                this.listener.onExpired();
                int i6 = tickB + 71;
                tickA = i6 % 128;
                int i7 = i6 % 2;
            }
        }

        /**
         * The parity of tickA + 43 picks which decoded name is reported. In both branches the
         * method returns early when there is no listener.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onAdLeftApplication() {
            int i = tickA + 43;
            tickB = i % 128;
            int i2 = i % 2;
            if (!(i2 == 0)) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 47, (byte) 24).intern());
                if (!(this.listener != null)) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 36, (byte) 12).intern());
                if (!(this.listener != null)) {
                    return;
                }
            }
            int i3 = tickB + 123;
            tickA = i3 % 128;
            int i4 = i3 % 2;
            this.listener.onAdLeftApplication();
        }

        /**
         * Both branches pass the incentive event as the only argument. They differ only in the
         * decoded name.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent incentiveEvent) {
            int i = tickA + 87;
            tickB = i % 128;
            if (!(i % 2 == 0)) {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 45, (byte) 93).intern(), incentiveEvent);
                if (!(this.listener != null)) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.adSession, decrypt("", 54, (byte) 18).intern(), incentiveEvent);
                if (!(this.listener != null)) {
                    return;
                }
            }
            int i2 = tickB + 121;
            tickA = i2 % 128;
            int i3 = i2 % 2;
            this.listener.onIncentiveEarned(incentiveEvent);
        }

        /**
         * Reports the unload, then returns at once without touching the counters when no listener
         * exists.
         */
        @Override // com.millennialmedia.internal.adadapters.InterstitialAdapter.InterstitialAdapterListener
        public void onUnload() {
            this.outer.invokeCallback(this, this.adSession, decrypt("", 36, (byte) 0).intern());
            if (!(this.listener != null)) {
                return;
            }
            int i = tickA + 117;
            tickB = i % 128;
            char c = 0;
            if (i % 2 != 0) {
                c = 1;
            }
            this.listener.onUnload();
            if (c == 0) {
                ((InterstitialAdapterWrapper) null).superHashCode();
            }
            int i2 = tickA + 39;
            tickB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * Returns the wrapped interstitial listener so the bridge can reach it through
         * AdEventSink.
         */
        @Override // com.dralatec.traceback.ads.AdEventSink
        public final Object getListener() {
            int i = tickA + 1;
            tickB = i % 128;
            if (!(i % 2 == 0)) {
                return this.listener;
            }
            InterstitialAdapter.InterstitialAdapterListener wrapped = this.listener;
            int length = ((Object[]) null).length;
            return wrapped;
        }

        // Decodes a string pairwise through a substitution table built from keyChars.
        private static String decrypt(String seed, int octaveCount, byte key2) {
            // Decodes two chars at a time through a square table of positions given by CharCipher.
            // An identical pair is only shifted down by key2. A pair in the same column takes the
            // next rows (via shiftIndex), and a pair in the same row takes the next columns. Any
            // other pair swaps columns, taking the opposite corners of their rectangle. Output
            // chars are then read from keyChars.
            char[] dataStream = seed != null ? seed.toCharArray() : null;
            char[] localKeyChars = keyChars;
            char localKey = key;
            char[] result = new char[octaveCount];
            // An odd count leaves one char without a partner, so the last char is decoded on its
            // own by subtracting key2. The count is reduced by one. For example, 41 leaves index
            // 40 for subtraction and pairs 0..39.
            if (octaveCount % 2 != 0) {
                octaveCount--;
                result[octaveCount] = (char) (dataStream[octaveCount] - key2);
            }
            // A count of 0 or 1 skips pair decoding, so the result is either empty or just the
            // single subtracted char.
            if (octaveCount > 1) {
                for (int i3 = 0; i3 < octaveCount; i3 += 2) {
                    int i = tickA + 23;
                    tickB = i % 128;
                    char c2;
                    char c3;
                    if (i % 2 != 0) {
                        c2 = dataStream[i3];
                        c3 = dataStream[i3 + 1];
                    } else {
                        c2 = dataStream[i3];
                        c3 = dataStream[i3 * 1];
                    }
                    // Equal chars cannot be placed by the row and column rules, which need two
                    // distinct cells, so both are decoded by subtracting key2.
                    if (c2 == c3) {
                        result[i3] = (char) (c2 - key2);
                        result[i3 + 1] = (char) (c3 - key2);
                        continue;
                    }
                    int rowOf = CharCipher.rowOf(c2, localKey);
                    int colOf = CharCipher.colOf(c2, localKey);
                    int rowOf2 = CharCipher.rowOf(c3, localKey);
                    int colOf2 = CharCipher.colOf(c3, localKey);
                    // In the same-column case the rows are shifted and each char keeps its own
                    // column.
                    if (colOf == colOf2) {
                        int i5 = tickA + 113;
                        tickB = i5 % 128;
                        int i6 = i5 % 2;
                        int shiftedRow = CharCipher.shiftIndex(rowOf, localKey);
                        int shiftedRow2 = CharCipher.shiftIndex(rowOf2, localKey);
                        int index = CharCipher.combineIndex(shiftedRow, colOf, localKey);
                        int index2 = CharCipher.combineIndex(shiftedRow2, colOf2, localKey);
                        result[i3] = localKeyChars[index];
                        result[i3 + 1] = localKeyChars[index2];
                    } else if (rowOf == rowOf2) {
                        int shiftedCol = CharCipher.shiftIndex(colOf, localKey);
                        int shiftedCol2 = CharCipher.shiftIndex(colOf2, localKey);
                        int index = CharCipher.combineIndex(rowOf, shiftedCol, localKey);
                        int index2 = CharCipher.combineIndex(rowOf2, shiftedCol2, localKey);
                        result[i3] = localKeyChars[index];
                        result[i3 + 1] = localKeyChars[index2];
                    } else {
                        // Otherwise each output char takes its own row and the other char's
                        // column.
                        int index = CharCipher.combineIndex(rowOf, colOf2, localKey);
                        int index2 = CharCipher.combineIndex(rowOf2, colOf, localKey);
                        result[i3] = localKeyChars[index];
                        result[i3 + 1] = localKeyChars[index2];
                    }
                }
            }
            return new String(result);
        }

        /**
         * Calls Object's hashCode rather than any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an inline adapter listener: each callback is reported to the owner first,
     * then forwarded to the wrapped listener if there is one.
     */
    class InlineAdapterWrapper implements InlineAdapter.InlineAdapterListener, AdEventSink {
        /**
         * Static counters shared by every inline wrapper. Each step stores (other counter +
         * constant) % 128 and feeds the parity checks below.
         */
        private static int flowCounter;
        private static int flowIndex = 1;
        /**
         * Encoded table and long key used by decode, the same scheme as the VPAID wrapper's table
         * but with different contents.
         */
        private static char[] encodedChars = {};
        private static long decodeKey = 8666990688254373761L;
        private InlineAdapter.InlineAdapterListener _listener;
        private CallContext _ct;
        /**
         * Captures the enclosing bridge so reports go to the bridge that built this wrapper.
         */
        private AdEventBridge _owner = AdEventBridge.this;
        
        /**
         * Stores the app listener, which may be null, and the call context that is passed back
         * with every report.
         */
        InlineAdapterWrapper(InlineAdapter.InlineAdapterListener listener, CallContext ct) {
            _listener = listener;
            _ct = ct;
        }

        /**
         * With flowCounter at 0, step is 103, which is odd, so branch is 63. The else branch then
         * reports the 35-char name with no arguments. The even path decodes 57 chars and sends one
         * null argument.
         */
        @Override
        public void initSucceeded() {
            int step = flowCounter + 103;
            flowIndex = step % 128;
            int branch = step % 2 == 0 ? 44 : 63;
            int zero = 0;
            if (branch != 63) {
                _owner.invokeCallback(this, _ct, decode(0, '\0', 57).intern(), new Object[1]);
                if ((_listener == null ? 1 : zero) != 1) {
                    _listener.initSucceeded();
                }
            } else {
                _owner.invokeCallback(this, _ct, decode(0, '\0', 35).intern());
                if (_listener != null) {
                    _listener.initSucceeded();
                }
            }
            int after = flowCounter + 29;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void initFailed() {
            // Reports the failure with a non-zero mask before forwarding it, so the owner is told
            // even if the listener then throws.
            _owner.invokeCallback(this, _ct, decode(35, '\u566a', 32).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            int one = 1;
            if ((listener != null ? 1 : 0) != 0) {
                int step = flowIndex + 47;
                flowCounter = step % 128;
                int branch = step % 2 != 0 ? 0 : one;
                listener.initFailed();
                if (branch == 0) {
                    try {
                        int trap = 72 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = flowCounter + 19;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Parity picks one of two decoded names. When the listener is null, both branches still
         * step the counters before returning.
         */
        @Override
        public void displaySucceeded() {
            int step = flowIndex + 95;
            flowCounter = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity != 0 ? 0 : 1) != 1) {
                _owner.invokeCallback(this, _ct, decode(43, '\uaf5e', 56).intern(), new Object[1]);
                if ((_listener != null ? 0 : one) != 0) {
                    int exitStep = flowIndex + 99;
                    flowCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            } else {
                _owner.invokeCallback(this, _ct, decode(67, '\uaf5e', 38).intern());
                if ((_listener != null ? 1 : 0) != 1) {
                    int exitStep = flowIndex + 99;
                    flowCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            }
            // A fresh step decides which forwarding path runs. Both call displaySucceeded on the
            // listener, which both earlier branches have proved non-null.
            int callStep = flowIndex + 89;
            flowCounter = callStep % 128;
            if (callStep % 2 != 0) {
                _listener.displaySucceeded();
                try {
                    int trap = 99 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                _listener.displaySucceeded();
            }
            int after = flowIndex + 99;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Reports the display failure, forwards it if a listener exists, then steps the counters
         * whatever the outcome.
         */
        @Override
        public void displayFailed() {
            int step = flowCounter + 1;
            flowIndex = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(105, '\ub244', 35).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 25 : 92) == 25) {
                listener.displayFailed();
            }
            int after = flowCounter + 11;
            flowIndex = after % 128;
            if ((after % 2 == 0 ? 80 : 21) != 80) {
                return;
            }
            try {
                ((InlineAdapterWrapper) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reports the requested width and height as two separate arguments in both branches. For
         * example, with flowIndex at 1, step is 26, which is even, so the 30-char name at offset
         * 140 is used.
         */
        @Override
        public void onResize(int width, int height) {
            int step = flowIndex + 25;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                _owner.invokeCallback(this, _ct, decode(140, '\0', 30).intern(), width, height);
                if ((_listener != null ? 7 : 88) != 7) {
                    return;
                }
            } else {
                AdEventBridge owner = _owner;
                CallContext context = _ct;
                String name = decode(19316, '\0', 93).intern();
                // The two-element array is the varargs array itself, so invokeCallback again
                // receives width and height as two arguments.
                Object[] args = new Object[2];
                args[0] = width;
                args[1] = height;
                owner.invokeCallback(this, context, name, args);
                if (_listener == null) {
                    return;
                }
            }
            _listener.onResize(width, height);
            int after = flowCounter + 51;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Reports the new size and whether it grew, as three arguments, then forwards them to the
         * listener if present.
         */
        @Override
        public void onResized(int width, int height, boolean larger) {
            int step = flowCounter + 79;
            flowIndex = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(170, '\uab6f', 31).intern(), width, height, larger);
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 1 : 0) == 1) {
                int callStep = flowIndex + 121;
                flowCounter = callStep % 128;
                int branch = callStep % 2 != 0 ? 46 : 18;
                listener.onResized(width, height, larger);
                if (branch == 46) {
                    try {
                        ((InlineAdapterWrapper) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        /**
         * Reports the expansion with no arguments, then forwards it to the listener only if one is
         * set.
         */
        @Override
        public void onExpanded() {
            _owner.invokeCallback(this, _ct, decode(201, '\0', 32).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 63 : 20) == 63) {
                int step = flowCounter + 69;
                flowIndex = step % 128;
                int branch = step % 2 == 0 ? 9 : 86;
                listener.onExpanded();
                if (branch == 9) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int after = flowIndex + 39;
                flowCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        /**
         * Reports the collapse, then forwards it. Counters are stepped before both the report and
         * the forward.
         */
        @Override
        public void onCollapsed() {
            int step = flowIndex + 51;
            flowCounter = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(233, '\0', 33).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 50 : 72) == 50) {
                int callStep = flowIndex + 109;
                flowCounter = callStep % 128;
                int callParity = callStep % 2;
                listener.onCollapsed();
            }
        }

        /**
         * Reports the click, then forwards it when the listener is not null. The 0/1 ternary only
         * encodes that null test.
         */
        @Override
        public void onClicked() {
            int step = flowIndex + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            _owner.invokeCallback(this, _ct, decode(266, '\0', 31).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 0 : 1) == 0) {
                int callStep = flowIndex + 81;
                flowCounter = callStep % 128;
                int branch = callStep % 2 != 0 ? 1 : 0;
                listener.onClicked();
                if (branch == 1) {
                    try {
                        int trap = 74 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        /**
         * Parity of flowIndex + 17 picks which name is reported. The odd path sends one null
         * argument. Both paths return when no listener exists.
         */
        @Override
        public void onAdLeftApplication() {
            int step = flowIndex + 17;
            flowCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 1) {
                _owner.invokeCallback(this, _ct, decode(6375, '\0', 13).intern(), new Object[1]);
                if (_listener == null) {
                    return;
                }
            } else {
                _owner.invokeCallback(this, _ct, decode(297, '\0', 41).intern());
                if ((_listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            _listener.onAdLeftApplication();
            int after = flowCounter + 117;
            flowIndex = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Passes the incentive event as the only reported argument, decoded with a non-zero mask,
         * and then forwards it.
         */
        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent incentiveEvent) {
            _owner.invokeCallback(this, _ct, decode(338, '\uc2e1', 39).intern(), incentiveEvent);
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 15 : 27) == 15) {
                int callStep = flowCounter + 37;
                flowIndex = callStep % 128;
                int callParity = callStep % 2;
                listener.onIncentiveEarned(incentiveEvent);
            }
            int after = flowIndex + 87;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Reports the unload first. The counters advance only when a listener is present.
         */
        @Override
        public void onUnload() {
            _owner.invokeCallback(this, _ct, decode(377, '\0', 30).intern());
            InlineAdapter.InlineAdapterListener listener = _listener;
            if ((listener != null ? 1 : 0) != 0) {
                int callStep = flowCounter + 119;
                flowIndex = callStep % 128;
                int callParity = callStep % 2;
                listener.onUnload();
                int after = flowIndex + 39;
                flowCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        /**
         * Returns the wrapped inline listener for AdEventSink callers. Both parity branches read
         * the same field.
         */
        @Override
        public final Object getListener() {
            int step = flowCounter + 41;
            int next = step % 128;
            flowIndex = next;
            InlineAdapter.InlineAdapterListener listener;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                listener = _listener;
                try {
                    int trap = 16 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = _listener;
            }
            next += 109;
            flowCounter = next % 128;
            int parity = next % 2;
            return listener;
        }

        // Decodes a string of the given length from the encoded character table.
        private static String decode(int offset, char mask, int length) {
            // Each loop pass steps the counters, and the parity of that step selects how the next
            // char is produced. On an even loopStep, char index is encodedChars[offset+index] XOR
            // (index * decodeKey) XOR mask, and the index advances by one. A length of 0 returns
            // an empty string.
            int step = flowCounter + 97;
            flowIndex = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                int loopStep = flowIndex + 113;
                flowCounter = loopStep % 128;
                if ((loopStep % 2 != 0 ? 65 : 57) != 65) {
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) (encodedChars[offset >> index] / (index | decodeKey) * mask);
                index += 28;
            }
            String result = new String(chars);
            int after = flowCounter + 21;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return result;
        }

        /**
         * Calls Object's hashCode directly, bypassing any override in this class.
         */
        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
