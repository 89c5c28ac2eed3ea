package com.dralatec.traceback.ads;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import java.util.Map;

public class AdListenerBridge extends JsBridge {

    static int count = 1;

    /**
     * Variant of AdListenerBridge for InMobi interstitials. Its inner ListenerWrapper instances
     * report events through it, so each wrapper is tied to the variant instance that created it.
     */
    public final static class InMobiAdapterVariant extends AdListenerBridge {

        private static char decodeKey = '\u5557';
        private static char decodeKeyAlt = '\ub04f';

        // Reports each InMobi interstitial event through the owning variant, then forwards it to the wrapped listener.
        final class ListenerWrapper implements InMobiInterstitial.InterstitialAdListener2, AdEventSink {

            /**
             * These counters are static, so every wrapper and every decode call shares them. Each
             * update stores a value modulo 128, and every increment is positive, so both stay in
             * 0..127. For example, guardSeed 100 plus 61 is 161, which stores 33 in guardIndex.
             */
            private static int guardIndex = 1;
            private static int guardSeed = 0;
            private static long decodeMultiplier = -4308927307725602548L;
            private static char[] encodedChars = {'\u57aa', '\u5681', '\u558f', '\u54a2', '\u53a1', '\u52ac', '\u51df', '\u50de',
                    '\u5ff7', '\u5ee6', '\u5dfa', '\u5c0b', '\u5b32', '\u5a1b', '\u5907', '\u583e', '\u4750', '\u465b',
                    '\u455e', '\u4469', '\u4376', '\u426d', '\u40d9', '\u4fd9', '\u4eac', '\u4da1', '\u4c9a', '\u4bc3',
                    '\u4aff', '\u49d0', '\u48ea', '\u77f3', '\u7625', '\u750e', '\u7412', '\u732b', '\u7236', '\u713b',
                    'I', '\u0162', '\u026c', '\u0341', '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905',
                    '\u0a19', '\u0be8', '\u0cd1', '\u0df8', '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a',
                    '\u1495', '\u158e', '\u173a', '\u183a', '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d02', '\u1e39',
                    '\u1f0b', '\u2011', '\u21e9', '\u22fa', '\u23fd', '\u24c0', 'I', '\u0162', '\u026c', '\u0341',
                    '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905', '\u0a19', '\u0be8', '\u0cd1', '\u0df8',
                    '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a', '\u1495', '\u158e', '\u173a', '\u183a',
                    '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d1c', '\u1e33', '\u1f09', '\u2010', '\u21d3', '\u22f9',
                    '\u23fb', '\u24c7', '\u25d5', '\u26d9', '\u27ac', '\u28b1', '\u2984', '\uaed6', '\uaffd', '\uacf3',
                    '\uadde', '\uaadd', '\uabd0', '\ua8a3', '\ua9a2', '\ua68b', '\ua79a', '\ua486', '\ua577', '\ua24e',
                    '\ua367', '\ua07b', '\ua142', '\ube2c', '\ubf27', '\ubc22', '\ubd15', '\uba0a', '\ubb11', '\ub9a5',
                    '\ub6a5', '\ub7d0', '\ub4dd', '\ub5e6', '\ub2bf', '\ub39d', '\ub0a6', '\ub180', '\u8e8a', '\u8f6d',
                    '\u8c77', '\u8d46', '\u8a58', '\u8b5b', '\u884a', '\u8938', '\u8625', '\u873c', '\u841c', '\u850a',
                    '\u83eb', '\u80e3', '\u81e6', '\u9ec3', '\u9fce', '\u9cbb', '\ubebe', '\ubf95', '\ubc9b', '\ubdb6',
                    '\ubab5', '\ubbb8', '\ub8cb', '\ub9ca', '\ub6e3', '\ub7f2', '\ub4ee', '\ub51f', '\ub226', '\ub30f',
                    '\ub013', '\ub12a', '\uae44', '\uaf4f', '\uac4a', '\uad7d', '\uaa62', '\uab79', '\ua9cd', '\ua6cd',
                    '\ua7b8', '\ua4b5', '\ua58e', '\ua2d7', '\ua3e3', '\ua0c2', '\ua1ec', '\u9ef3', '\u9f1b', '\u9c1a',
                    '\u9d16', '\u9a15', '\u9b26', '\u9822', '\u9953', '\u9646', '\u9773', 'I', '\u0162', '\u026c',
                    '\u0341', '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905', '\u0a19', '\u0be8', '\u0cd1',
                    '\u0df8', '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a', '\u1495', '\u158e', '\u173a',
                    '\u183a', '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d07', '\u1e35', '\u1f04', '\u2018', '\u21c4',
                    '\u22e5', '\u23eb', '\u24d4', '\u25dc', '\u26dd', '\u27b1', 'I', '\u0162', '\u026c', '\u0341',
                    '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905', '\u0a19', '\u0be8', '\u0cd1', '\u0df8',
                    '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a', '\u1495', '\u158e', '\u173a', '\u183a',
                    '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d14', '\u1e35', '\u1f1b', '\u2004', '\u21ec', '\u22ed',
                    '\u23e1', '\u24c1', '\u25d4', '\u5953', '\u5878', '\u5b76', '\u5a5b', '\u5d58', '\u5c55', '\u5f26',
                    '\u5e27', '\u510e', '\u501f', '\u5303', '\u52f2', '\u55cb', '\u54e2', '\u57fe', '\u56c7', '\u49a9',
                    '\u48a2', '\u4ba7', '\u4a90', '\u4d8f', '\u4c94', '\u4e20', '\u4120', '\u4055', '\u4358', '\u4263',
                    '\u453a', '\u4403', '\u4728', '\u4606', '\u790b', '\u78e8', '\u7bf7', '\u7ae1', '\u7dca', '\u7cc3',
                    '\u7fc9', '\u7ebc', '\u147c', '\u1557', '\u1659', '\u1774', '\u1077', '\u117a', '\u1209', '\u1308',
                    '\u1c21', '\u1d30', '\u1e2c', '\u1fdd', '\u18e4', '\u19cd', '\u1ad1', '\u1be8', '\u0486', '\u058d',
                    '\u0688', '\u07bf', '\u00a0', '\u01bb', '\u030f', '\u0c0f', '\u0d7a', '\u0e77', '\u0f4c', '\u0815',
                    '\u0921', '\u0a00', '\u0b2e', '\u342c', '\u35dc', '\u36ca', '\u37de', '\u30f4', '\u31e1', '\ub26a',
                    '\ub341', '\ub04f', '\ub162', '\ub661', '\ub76c', '\ub41f', '\ub51e', '\uba37', '\ubb26', '\ub83a',
                    '\ub9cb', '\ubef2', '\ubfdb', '\ubcc7', '\ubdfe', '\ua290', '\ua39b', '\ua09e', '\ua1a9', '\ua6b6',
                    '\ua7ad', '\ua519', '\uaa19', '\uab6c', '\ua861', '\ua94e', '\uae14', '\uaf16', '\uac0d', '\uad07',
                    '\u9232', '\u93c5', '\u90db', '\u91fa', '\u96f7', '\u97e3', '\u94f3', '\u9582', '\u9a94', '\u9ba2',
                    '\u98bb', '\u99b2', '\u9f48', '\u9c5d'};

            private CallContext callContext;
            private InMobiInterstitial.InterstitialAdListener2 yayListener;
            /**
             * Captured once, when the wrapper is constructed, from the enclosing variant. All
             * reports from this wrapper go to that same variant for the wrapper's whole life.
             */
            private InMobiAdapterVariant owner = InMobiAdapterVariant.this;

            // Decodes a slice of encodedChars with the given key.
            private static String decode(int offset, char key, int length) {
                // This advances the shared counters, so decoding has a side effect even when the
                // result is the same.
                int step = guardSeed + 61;
                guardIndex = step % 128;
                int stepParity = step % 2;
                char[] chars = new char[length];
                int zero = 0;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        String str = new String(chars);
                        int next = guardIndex + 83;
                        guardSeed = next % 128;
                        if ((next % 2 == 0 ? 1 : zero) != 0) {
                            return str;
                        }
                        try {
                            ((ListenerWrapper) null).superHashCode();
                            return str;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int next = guardIndex + 33;
                    guardSeed = next % 128;
                    int nextParity = next % 2;
                    // The long product is narrowed to its low 16 bits by the char cast. At index 0
                    // the product term is 0, so the first output char is simply
                    // encodedChars[offset] ^ key. When key is '\0', only the position term alters
                    // each char.
                    chars[index] = (char) (encodedChars[offset + index] ^ index * decodeMultiplier ^ key);
                    index++;
                }
            }

            /**
             * listener may be null. Every callback checks it before forwarding, and events are
             * still reported to the owner without it. callContext is handed unchanged to every
             * report.
             */
            ListenerWrapper(InMobiInterstitial.InterstitialAdListener2 listener, CallContext callContext) {
                this.yayListener = listener;
                this.callContext = callContext;
            }

            @Override
            public final void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                // The owner is told first, so the event is recorded even if the wrapped listener
                // then throws. The event name is interned, so equal names share one pooled String
                // instance.
                owner.invokeCallback(this, callContext, decode(0, '\u57e3', 38).intern(), ad, status);
                // The field is read into a local once, so the null check and the call use the same
                // reference.
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    listener.onAdLoadFailed(ad, status);
                    int inner = guardSeed + 105;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                }
                int last = guardSeed + 9;
                guardIndex = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final void onAdReceived(InMobiInterstitial ad) {
                int first = guardIndex + 25;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // The report is made whether or not a wrapped listener is present. Only forwarding
                // depends on yayListener.
                owner.invokeCallback(this, callContext, decode(38, '\0', 36).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 69;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdReceived(ad);
                }
                int last = guardSeed + 111;
                guardIndex = last % 128;
                if (last % 2 == 0) {
                    try {
                        ((ListenerWrapper) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdLoadSucceeded(InMobiInterstitial ad) {
                int first = guardIndex + 101;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // The ad object passed to the owner and to the wrapped listener is the same
                // instance the SDK delivered.
                owner.invokeCallback(this, callContext, decode(74, '\0', 41).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 119;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdLoadSucceeded(ad);
                }
            }

            @Override
            public final void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
                int first = guardIndex + 117;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // The rewards map is passed as the same reference to both the owner and the
                // wrapped listener. Anything either side does to it is visible to the other.
                owner.invokeCallback(this, callContext, decode(115, '\uae9f', 49).intern(), ad, rewards);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 73;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdRewardActionCompleted(ad, rewards);
                }
                int last = guardIndex + 15;
                guardSeed = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final void onAdDisplayFailed(InMobiInterstitial ad) {
                // The report precedes forwarding, as in every other callback of this wrapper.
                owner.invokeCallback(this, callContext, decode(164, '\ubef7', 41).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 103;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdDisplayFailed(ad);
                    int after = guardSeed + 1;
                    guardIndex = after % 128;
                    int afterParity = after % 2;
                }
                int last = guardIndex + 119;
                guardSeed = last % 128;
                if (last % 2 != 0) {
                    try {
                        ((ListenerWrapper) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdWillDisplay(InMobiInterstitial ad) {
                int first = guardIndex + 13;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // Each callback decodes its event name on every call rather than caching it. This
                // keeps the shared counters moving with each event.
                owner.invokeCallback(this, callContext, decode(205, '\0', 39).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 95;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdWillDisplay(ad);
                    if (innerParity == 0) {
                        try {
                            ((ListenerWrapper) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int after = guardSeed + 83;
                    guardIndex = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public final void onAdDisplayed(InMobiInterstitial ad) {
                int first = guardSeed + 35;
                guardIndex = first % 128;
                int firstParity = first % 2;
                if (firstParity == 0) {
                    InMobiAdapterVariant variant = owner;
                    CallContext context = callContext;
                    String event = decode(25848, '\0', 6).intern();
                    Object[] args = new Object[1];
                    args[1] = ad;
                    variant.invokeCallback(this, context, event, args);
                    if (yayListener != null) {
                        yayListener.onAdDisplayed(ad);
                    }
                } else {
                    // Both branches end with the same report followed by forwarding, so the
                    // wrapped listener sees onAdDisplayed exactly once per call.
                    owner.invokeCallback(this, callContext, decode(244, '\0', 37).intern(), ad);
                    if (yayListener != null) {
                        yayListener.onAdDisplayed(ad);
                    }
                }
                int last = guardIndex + 83;
                guardSeed = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
                int first = guardIndex + 49;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // params reaches both receivers as the same map instance and is never copied here.
                owner.invokeCallback(this, callContext, decode(281, '\u591a', 39).intern(), ad, params);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 65;
                    guardIndex = inner % 128;
                    boolean innerEven = inner % 2 == 0;
                    listener.onAdInteraction(ad, params);
                    if (innerEven) {
                        try {
                            ((ListenerWrapper) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int last = guardIndex + 91;
                guardSeed = last % 128;
                if (last % 2 != 0) {
                    try {
                        ((ListenerWrapper) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdDismissed(InMobiInterstitial ad) {
                // Dismissal is reported before the wrapped listener runs, so the owner's record
                // does not depend on what that listener does.
                owner.invokeCallback(this, callContext, decode(320, '\u1435', 37).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 81;
                    guardIndex = inner % 128;
                    boolean innerEven = inner % 2 == 0;
                    listener.onAdDismissed(ad);
                    if (innerEven) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int last = guardIndex + 119;
                guardSeed = last % 128;
                if (last % 2 != 0) {
                    try {
                        int quotient = 28 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onUserLeftApplication(InMobiInterstitial ad) {
                // The report happens before control passes to the wrapped listener. The owner
                // therefore sees the event even though the app may be leaving the foreground.
                owner.invokeCallback(this, callContext, decode(357, '\ub223', 45).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 103;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onUserLeftApplication(ad);
                    int after = guardIndex + 77;
                    guardSeed = after % 128;
                    int afterParity = after % 2;
                }
            }

            /**
             * Returns the wrapped listener given at construction, which may be null. The wrapper
             * itself is never returned, so callers can reach the original object.
             */
            @Override
            public final Object getListener() {
                int first = guardIndex + 81;
                guardSeed = first % 128;
                InMobiInterstitial.InterstitialAdListener2 listener;
                if (first % 2 != 0) {
                    listener = yayListener;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener = yayListener;
                }
                return listener;
            }

            /**
             * Calls Object.hashCode through super, so any hashCode defined on this type is
             * bypassed and an identity-based value is returned.
             */
            private int superHashCode() {
                return super.hashCode();
            }

        }

        /**
         * Delegates to the superclass hashCode, skipping any override declared in this class
         * itself.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }
}
