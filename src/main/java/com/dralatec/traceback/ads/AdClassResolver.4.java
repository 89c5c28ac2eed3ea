/*
 * Plugs the Mintegral ad SDK into a hook table. createHandlers maps each name, built at runtime by
 * decode, to a Function that casts the first element of its argument list to one Mintegral
 * listener type and returns an inner-class wrapper built from that listener and the CallContext.
 * The other static helpers each read one value from a CampaignEx, a reward video activity or the
 * SDK factory, or attach a banner listener to a view. Every method also steps two static counters,
 * sequence and generation. decode needs cipherChars and seed3 to be set before it first runs.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only holds the nested EventReporter here; the abstract outer type declares no members of its own
 * in this file.
 */
public abstract class AdClassResolver extends AdNetworkAdapter {

    /**
     * Concrete resolver for Mintegral; each wrapper it builds is an inner-class instance, so it
     * keeps a reference to the EventReporter that created it.
     */
    public static class EventReporter extends AdClassResolver {
        /**
         * sequence and generation start at 0 and 1, and each update sets one to the other plus a
         * constant, modulo 128. Their sum is never negative, so both stay within 0 to 127.
         */
        static int sequence = 0;
        static int generation = 1;
        /**
         * cipherChars is the shared table decode reads from, and seed3 is the per-position
         * multiplier in its XOR. Both must be assigned before the first decode call, or it throws
         * a NullPointerException.
         */
        private static char[] cipherChars;
        private static long seed3;

        // Maps each decoded hook name to the handler that wraps the matching Mintegral listener.
        @Override
        Map<String, Function> createHandlers() {
            // Captured as a final local so the anonymous Functions below can pass this instance to
            // the static wrap methods, which need an enclosing EventReporter for their inner-class
            // constructors.
            final EventReporter reporter = this;
            // The map is built fresh on each call, so callers never share one handler table. Every
            // key goes through intern, so the map holds the canonical String instance for each
            // decoded name.
            Map<String, Function> handlers = new HashMap<>();
            // The first eleven entries use separate handler classes. The eight after them are
            // inline Functions that all follow the same pattern.
            handlers.put(decode(2834, '\u78a8', 15).intern(), new AdClassResolver$EventReporter$3());
            handlers.put(decode(2849, '\0', 13).intern(), new AdClassResolver$EventReporter$12());
            handlers.put(decode(2862, '\u5ae5', 14).intern(), new AdClassResolver$EventReporter$13());
            handlers.put(decode(2876, '\ued20', 11).intern(), new AdClassResolver$EventReporter$11());
            handlers.put(decode(2887, '\0', 11).intern(), new AdClassResolver$EventReporter$14());
            handlers.put(decode(2898, '\0', 11).intern(), new AdClassResolver$EventReporter$20());
            handlers.put(decode(2909, '\0', 10).intern(), new AdClassResolver$EventReporter$17());
            handlers.put(decode(2919, '\0', 7).intern(), new AdClassResolver$EventReporter$16());
            handlers.put(decode(2926, '\ude73', 8).intern(), new AdClassResolver$EventReporter$19());
            handlers.put(decode(2934, '\0', 23).intern(), new AdClassResolver$EventReporter$4());
            handlers.put(decode(2957, '\u1ee4', 9).intern(), new AdClassResolver$EventReporter$5());
            handlers.put(decode(2966, '\u1cf6', 29).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    // Only p.get(0) is read. An empty list throws IndexOutOfBoundsException, and
                    // an argument of another type fails the cast with ClassCastException. A null
                    // argument passes the cast and is handed to the wrapper as is.
                    return EventReporter.wrapVideoOutListener(reporter, (InterVideoOutListener) p.get(0), c);
                }
            });
            handlers.put(decode(2995, '\u6440', 28).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapInterstitialListener(reporter, (InterstitialListener) p.get(0), c);
                }
            });
            handlers.put(decode(3023, '\0', 33).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapInterstitialVideoListener(reporter, (InterstitialVideoListener) p.get(0), c);
                }
            });
            handlers.put(decode(3056, '\0', 27).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapRewardVideoListener(reporter, (RewardVideoListener) p.get(0), c);
                }
            });
            handlers.put(decode(3083, '\0', 30).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapNativeTrackingListener(reporter, (NativeListener.NativeTrackingListener) p.get(0), c);
                }
            });
            handlers.put(decode(3113, '\0', 24).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapNativeAdListener(reporter, (NativeListener.NativeAdListener) p.get(0), c);
                }
            });
            handlers.put(decode(3137, '\ud8fe', 27).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapMediaViewListener(reporter, (OnMTGMediaViewListener) p.get(0), c);
                }
            });
            handlers.put(decode(3164, '\ucda3', 24).intern(), new Function() {
                @Override
                public final Object apply(List<Object> p, CallContext c) {
                    return EventReporter.wrapBannerAdListener(reporter, (BannerAdListener) p.get(0), c);
                }
            });
            // Counter step before returning; for example, sequence 100 gives 155 % 128 = 27 for
            // generation.
            int step = sequence + 55;
            generation = step % 128;
            int parity = step % 2;
            return handlers;
        }

        /**
         * Returns the SDK object from MIntegralSDKFactory typed only as Object, so callers must
         * cast it themselves.
         */
        static Object mIntegralSdk() {
            int step = generation + 31;
            sequence = step % 128;
            com.mintegral.msdk.system.a mIntegralSDK;
            if ((step % 2 != 0 ? 3 : 92) != 3) {
                mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            } else {
                mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
                try {
                    int trap = 83 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // Reads generation again after sequence has just changed. The second step therefore
            // starts from the same base as the first, plus a different constant.
            int next = generation + 39;
            sequence = next % 128;
            int parity = next % 2;
            return mIntegralSDK;
        }

        /**
         * Reads the campaign attached to a reward video activity. A null activity throws a
         * NullPointerException at the getter call.
         */
        static CampaignEx campaignOf(MTGRewardVideoActivity activity) {
            int step = generation + 83;
            sequence = step % 128;
            int parity = step % 2;
            CampaignEx campaignEx = activity.getCampaignEx();
            int next = generation + 17;
            sequence = next % 128;
            int nextParity = next % 2;
            return campaignEx;
        }

        /**
         * This and the other CampaignEx helpers below each read one getter. A null campaign throws
         * a NullPointerException before any value is returned.
         */
        static String packageNameOf(CampaignEx campaign) {
            int step = sequence + 99;
            generation = step % 128;
            int parity = step % 2;
            String packageName = campaign.getPackageName();
            int next = generation + 109;
            sequence = next % 128;
            int nextParity = next % 2;
            return packageName;
        }

        static String clickUrlOf(CampaignEx campaign) {
            int step = sequence + 111;
            generation = step % 128;
            int flag = step % 2 == 0 ? 73 : 38;
            String clickURL = campaign.getClickURL();
            if (flag == 73) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int next = sequence + 115;
            generation = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return clickURL;
            }
            try {
                ((EventReporter) null).super$hashCode();
                return clickURL;
            } catch (Throwable t) {
                throw t;
            }
        }

        /**
         * Returns the campaign's link type as the SDK reports it, with no mapping or range check.
         */
        static int linkTypeOf(CampaignEx campaign) {
            int step = sequence + 77;
            generation = step % 128;
            int parity = step % 2;
            int linkType = campaign.getLinkType();
            int next = generation + 77;
            sequence = next % 128;
            int nextParity = next % 2;
            return linkType;
        }

        /**
         * Reads the image URL. The counter steps around it do not change the returned value.
         */
        static String imageUrlOf(CampaignEx campaign) {
            int step = generation + 71;
            sequence = step % 128;
            int parity = step % 2;
            String imageUrl = campaign.getImageUrl();
            int next = generation + 97;
            sequence = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 85 / 0;
                    return imageUrl;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return imageUrl;
        }

        static String iconUrlOf(CampaignEx campaign) {
            int step = generation + 121;
            sequence = step % 128;
            int parity = step % 2;
            String iconUrl = campaign.getIconUrl();
            int next = generation + 65;
            sequence = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((EventReporter) null).super$hashCode();
                    return iconUrl;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return iconUrl;
        }

        /**
         * This helper updates only sequence, while advIdOf below updates only generation. Which
         * counter moves depends on which helper runs.
         */
        static String idOf(CampaignEx campaign) {
            int step = generation + 57;
            sequence = step % 128;
            int flag = step % 2 != 0 ? 1 : 0;
            String id = campaign.getId();
            if (flag == 1) {
                try {
                    ((EventReporter) null).super$hashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            return id;
        }

        static String advIdOf(CampaignEx campaign) {
            int step = sequence + 7;
            generation = step % 128;
            int flag = step % 2 == 0 ? 0 : 1;
            String advId = campaign.getAdvId();
            if (flag != 1) {
                try {
                    int trap = 70 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int next = sequence + 79;
            generation = next % 128;
            int nextParity = next % 2;
            return advId;
        }

        /**
         * Registers the given listener on the banner view. The caller decides whether this is the
         * raw listener or a wrapper from wrapBannerAdListener.
         */
        static void setBannerListener(MTGBannerView view, BannerAdListener listener) {
            int step = generation + 105;
            sequence = step % 128;
            int parity = step % 2;
            view.setBannerAdListener(listener);
            int next = sequence + 31;
            generation = next % 128;
            if ((next % 2 == 0 ? 19 : 15) != 19) {
                return;
            }
            try {
                int trap = 65 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }

        /**
         * Both counter steps here start from sequence, so generation ends as sequence + 1 modulo
         * 128. For example, sequence 127 gives 0.
         */
        static int adTypeOf(CampaignEx campaign) {
            int step = sequence + 41;
            generation = step % 128;
            int parity = step % 2;
            int adType = campaign.getAdType();
            int next = sequence + 1;
            generation = next % 128;
            int nextParity = next % 2;
            return adType;
        }

        static ForwardingVideoListener wrapVideoOutListener(EventReporter reporter, InterVideoOutListener listener, CallContext context) {
            // The qualified new binds the wrapper to reporter. A null reporter throws a
            // NullPointerException before the constructor runs.
            ForwardingVideoListener wrapper = reporter.new ForwardingVideoListener(listener, context);
            int step = sequence + 105;
            generation = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Same pattern as the other wrap methods: construct the wrapper first, then step the
         * counters, then return it.
         */
        static InterstitialListenerProxy wrapInterstitialListener(EventReporter reporter, InterstitialListener listener, CallContext context) {
            InterstitialListenerProxy wrapper = reporter.new InterstitialListenerProxy(listener, context);
            int step = generation + 29;
            sequence = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                return wrapper;
            }
            try {
                int length = ((Object[]) null).length;
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }

        /**
         * Wraps the interstitial video listener type, which is separate from the plain
         * InterstitialListener handled above.
         */
        static InterstitialListenerProxy2 wrapInterstitialVideoListener(EventReporter reporter, InterstitialVideoListener listener, CallContext context) {
            InterstitialListenerProxy2 wrapper = reporter.new InterstitialListenerProxy2(listener, context);
            int step = sequence + 95;
            generation = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Backs the reward video hook entry. The wrapper gets the same CallContext the Function
         * received.
         */
        static RewardListenerProxy wrapRewardVideoListener(EventReporter reporter, RewardVideoListener listener, CallContext context) {
            RewardListenerProxy wrapper = reporter.new RewardListenerProxy(listener, context);
            int step = sequence + 43;
            generation = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Wraps the tracking listener nested in NativeListener; wrapNativeAdListener below handles
         * the ad listener nested in the same type.
         */
        static NativeEventForwarder wrapNativeTrackingListener(EventReporter reporter, NativeListener.NativeTrackingListener listener, CallContext context) {
            NativeEventForwarder wrapper = reporter.new NativeEventForwarder(listener, context);
            int step = generation + 61;
            sequence = step % 128;
            if ((step % 2 != 0 ? 34 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return wrapper;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return wrapper;
        }

        static NativeAdForwarder wrapNativeAdListener(EventReporter reporter, NativeListener.NativeAdListener listener, CallContext context) {
            NativeAdForwarder wrapper = reporter.new NativeAdForwarder(listener, context);
            int step = sequence + 105;
            generation = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Wraps the media view listener with the reporter and context, in the same order as the
         * other wrap methods.
         */
        static ForwardingMediaListener wrapMediaViewListener(EventReporter reporter, OnMTGMediaViewListener listener, CallContext context) {
            ForwardingMediaListener wrapper = reporter.new ForwardingMediaListener(listener, context);
            int step = sequence + 115;
            generation = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int trap = 69 / 0;
                    return wrapper;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return wrapper;
        }

        /**
         * Backs the last hook entry; the wrapper can be passed to setBannerListener to attach it
         * to a view.
         */
        static BannerWrapper wrapBannerAdListener(EventReporter reporter, BannerAdListener listener, CallContext context) {
            BannerWrapper wrapper = reporter.new BannerWrapper(listener, context);
            int step = generation + 77;
            sequence = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        // Decodes a string from the shared character table, starting at offset.
        private static String decode(int offset, char key, int length) {
            // Every call, including each loop pass below, overwrites the shared counters, so their
            // values depend on how many strings have been decoded.
            int step = sequence + 65;
            generation = step % 128;
            if (step % 2 == 0) {}
            // The output has exactly length characters. A negative length throws
            // NegativeArraySizeException, and offset + length past the end of cipherChars throws
            // ArrayIndexOutOfBoundsException partway through the loop.
            char[] chars = new char[length];
            // Runs once for each index from 0 to length - 1; the condition is just index < length
            // written in another form.
            for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
                int inner = generation + 35;
                sequence = inner % 128;
                int parity = inner % 2;
                // Each output char is the table char XOR (index * seed3) XOR key, with the product
                // computed as a long and cast back to 16 bits. At index 0 the product is 0, so the
                // first char is the table char XOR key alone.
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * seed3 ^ key);
            }
            // A new String is built on each call; the caller interns it afterwards.
            return new String(chars);
        }

        /**
         * Throws any Throwable without declaring it. T is inferred as an unchecked type at the
         * call site, and the cast is erased, so the original object propagates unchanged.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
