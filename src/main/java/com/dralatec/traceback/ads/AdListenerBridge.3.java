package com.dralatec.traceback.ads;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import java.util.List;
import java.util.Map;

/**
 * Wraps third-party ad network listeners so that each callback is recorded as a
 * tracked event through {@code invokeCallback} before it is passed on to the
 * original listener.
 */
public class AdListenerBridge extends AdNetworkAdapter {


    // State used by the obfuscated control flow and string decoding.
    static int baseCounter = 1;
    static int cursor = 0;
    private static char[] keyTable = null;
    private static long keySeed = 0;

public static final class InMobiAdapterVariant extends AdListenerBridge {
        // Counters driving the obfuscated control flow.
        private static int adapterVariantOffset = 1;
        private static int adapterVariantBase = 0;
        // Keys for decoding handler names.
        private static char keyC1 = '\u5557';
        private static char keyC2 = '\ua708';
        private static char keyK1 = '\ub04f';
        private static char keyK2 = '\u30a5';

        // Decodes an encoded name two characters at a time; the first decoded char holds the length.
        private static String lookupName(String name) {
            Object source = name;
            int step = adapterVariantBase + 87;
            int next = step % 128;
            adapterVariantOffset = next;
            convert: {
                if (step % 2 == 0) {
                    try {
                        int unused = 25 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (name == null) {
                        break convert;
                    }
                } else if (name == null) {
                    break convert;
                }
                next += 69;
                adapterVariantBase = next % 128;
                if (next % 2 != 0) {
                    source = name.toCharArray();
                    try {
                        ((AdListenerBridge) null).superHashCode();
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    source = name.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            char[] out = new char[chars.length];
            char[] pair = new char[2];

            for (int i = 0; i < chars.length; i += 2) {
                int pairStep = adapterVariantOffset + 87;
                adapterVariantBase = pairStep % 128;
                int pairParity = pairStep % 2;
                pair[0] = chars[i];
                int nextIndex = i + 1;
                pair[1] = chars[nextIndex];
                PairCodec.transform(pair, keyK1, keyK2, keyC1, keyC2);
                out[i] = pair[0];
                out[nextIndex] = pair[1];
            }

            int nameLength = out[0];
            return new String(out, 1, nameLength);
        }

        @Override
        final Map<String, Function> createHandlers() {
            Map<String, Function> handlers = super.createHandlers();
            final InMobiAdapterVariant adapterVariant = this;
            handlers.put(lookupName("").intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext ctx) {
                    return InMobiAdapterVariant.newListenerWrapper(adapterVariant, (InMobiInterstitial.InterstitialAdListener2) args.get(0), ctx);
                }
            });
            handlers.put(lookupName("").intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext ctx) {
                    return InMobiAdapterVariant.newBannerForwarder(adapterVariant, (InMobiBanner.BannerAdListener) args.get(0), ctx);
                }
            });
            int step = adapterVariantOffset + 105;
            adapterVariantBase = step % 128;
            if (step % 2 == 0) {
                return handlers;
            }
            try {
                int length = ((Object[]) null).length;
                return handlers;
            } catch (Throwable error) {
                throw error;
            }
        }

        static ListenerWrapper newListenerWrapper(InMobiAdapterVariant variant, InMobiInterstitial.InterstitialAdListener2 listener, CallContext ctx) {
            ListenerWrapper wrapper = variant.new ListenerWrapper(listener, ctx);
            int step = adapterVariantOffset + 71;
            adapterVariantBase = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static BannerForwarder newBannerForwarder(InMobiAdapterVariant variant, InMobiBanner.BannerAdListener listener, CallContext ctx) {
            BannerForwarder forwarder = variant.new BannerForwarder(listener, ctx);
            int step = adapterVariantBase + 1;
            adapterVariantOffset = step % 128;
            if (step % 2 == 0) {
                try {
                    int unused = 31 / 0;
                    return forwarder;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return forwarder;
        }

        final class BannerForwarder implements InMobiBanner.BannerAdListener, AdEventSink {
            // Counters driving the obfuscated control flow.
            private static int callCount = 1;
            private static int callStep = 0;
            private static int add = 63;
            private InMobiAdapterVariant adapter = InMobiAdapterVariant.this;
            private InMobiBanner.BannerAdListener delegate;
            private CallContext ctx;

            BannerForwarder(InMobiBanner.BannerAdListener delegate, CallContext ctx) {
                this.delegate = delegate;
                this.ctx = ctx;
            }

            @Override
            public final void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                int step = callStep + 121;
                callCount = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(34, 160, 20, false, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callStep + 69;
                    callCount = next % 128;
                    int nextParity = next % 2;
                    delegate.onAdLoadSucceeded(inMobiBanner);
                }
            }

            @Override
            public final void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                int step = callStep + 97;
                callCount = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(31, 159, 30, false, "").intern(),
                        inMobiBanner,
                        inMobiAdRequestStatus);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callCount + 19;
                    callStep = next % 128;
                    int nextParity = next % 2;
                    delegate.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                }
            }

            @Override
            public final void onAdDisplayed(InMobiBanner inMobiBanner) {
                int step = callCount + 29;
                callStep = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(30, 161, 19, true, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callCount + 123;
                    callStep = next % 128;
                    int nextParity = next % 2;
                    delegate.onAdDisplayed(inMobiBanner);
                }
            }

            @Override
            public final void onAdDismissed(InMobiBanner inMobiBanner) {
                int step = callStep + 11;
                callCount = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(30, 161, 16, false, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callCount + 73;
                    callStep = next % 128;
                    int nextParity = next % 2 != 0 ? 1 : 0;
                    delegate.onAdDismissed(inMobiBanner);
                    if (nextParity == 1) {
                        try {
                            int unused = 56 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            }

            @Override
            public final void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                int step = callCount + 61;
                callStep = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    InMobiAdapterVariant variant = this.adapter;
                    CallContext context = this.ctx;
                    String key = makeKey(99, 17338, 37, false, "").intern();
                    Object[] eventArgs = new Object[2];
                    eventArgs[1] = inMobiBanner;
                    eventArgs[1] = map;
                    variant.invokeCallback(this, context, key, eventArgs);
                    if (this.delegate != null) {
                        this.delegate.onAdInteraction(inMobiBanner, map);
                    }
                } else {
                    this.adapter.invokeCallback(
                            this,
                            this.ctx,
                            makeKey(32, 162, 21, false, "").intern(),
                            inMobiBanner,
                            map);
                    if (this.delegate != null) {
                        this.delegate.onAdInteraction(inMobiBanner, map);
                    }
                }
                int next = callStep + 47;
                callCount = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onUserLeftApplication(InMobiBanner inMobiBanner) {
                int step = callCount + 27;
                callStep = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(38, 163, 21, true, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callStep + 99;
                    callCount = next % 128;
                    int nextParity = next % 2 == 0 ? 4 : 48;
                    delegate.onUserLeftApplication(inMobiBanner);
                    if (nextParity == 4) {
                        try {
                            ((BannerForwarder) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            }

            @Override
            public final void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(42, 162, 20, false, "").intern(),
                        inMobiBanner,
                        map);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int step = callCount + 89;
                    callStep = step % 128;
                    int parity = step % 2 != 0 ? 47 : 18;
                    delegate.onAdRewardActionCompleted(inMobiBanner, map);
                    if (parity == 47) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int step = callCount + 57;
                callStep = step % 128;
                if (step % 2 != 0) {
                    try {
                        ((BannerForwarder) null).superHashCode();
                        return;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public final Object getDelegate() {
                int counter = callCount;
                int step = counter + 1;
                callStep = step % 128;
                int parity = step % 2;
                InMobiBanner.BannerAdListener delegate = this.delegate;
                int next = counter + 125;
                callStep = next % 128;
                int nextParity = next % 2;
                return delegate;
            }

            // Decodes an event key: shifts each char, rotates by shift and optionally reverses.
            private static String makeKey(int keyDigest, int rhs, int shift, boolean skip, String rawKey) {
                Object source = rawKey;
                if (rawKey != null) {
                    int step = callCount + 59;
                    callStep = step % 128;
                    if (step % 2 != 0) {
                        source = rawKey.toCharArray();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    } else {
                        source = rawKey.toCharArray();
                    }
                }
                char[] chars = (char[]) source;
                char[] out = new char[keyDigest];

                for (int i = 0; i < keyDigest; ++i) {
                    out[i] = (char) (chars[i] + rhs);
                    out[i] -= add;
                }

                if (shift > 0) {
                    char[] swap = new char[keyDigest];
                    System.arraycopy(out, 0, swap, 0, keyDigest);
                    int tail = keyDigest - shift;
                    System.arraycopy(swap, 0, out, tail, shift);
                    System.arraycopy(swap, shift, out, 0, tail);
                }

                if (skip) {
                    char[] shuffled = new char[keyDigest];
                    int step = callCount + 67;
                    callStep = step % 128;
                    int parity = step % 2;
                    int i = 0;
                    while (i < keyDigest) {
                        int next = callCount + 63;
                        callStep = next % 128;
                        if (next % 2 != 0) {
                            shuffled[i] = out[(keyDigest >>> i) + 0];
                            i += 21;
                            continue;
                        }
                        shuffled[i] = out[keyDigest - i - 1];
                        i++;
                    }

                    out = shuffled;
                }

                return new String(out);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
    }
}
