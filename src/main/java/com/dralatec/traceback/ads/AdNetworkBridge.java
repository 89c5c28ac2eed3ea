package com.dralatec.traceback.ads;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdNetworkBridge extends AgentBridge {
    private static int branchState;
    private static int branchSeed = 1;

    private static int[] keyTable = new int[]{259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};

    /**
     * This adapter exposes the ad SDK's listener types and campaign fields through string-keyed
     * handlers. Every listener wrapper created here is an inner instance tied to one adapter.
     */
    public static class RewardedAdapter extends AdNetworkBridge {
        static int branchState;
        static int branchSeed = 1;
        private static char[] encodedChars;
        private static long charKey;

        // Maps each decoded key to the handler that serves it.
        @Override
        Map<String, AgentBridge.Handler2> createHandlers() {
            // Each key is interned, so the map holds the pooled instance of each string. If two
            // decoded keys were equal, the later put would replace the earlier handler.
            Map<String, AgentBridge.Handler2> handlerMap = new HashMap<>();
            int zero = 0;
            // The keys sit back to back in the character table. Each offset is the previous offset
            // plus the previous length, for example 2032 + 15 = 2047 and 2047 + 14 = 2061. The
            // last key ends at 2505 + 28 = 2533. If a length changes, every offset after it has to
            // move with it.
            handlerMap.put(decode('\0', 2032, 15).intern(), new AdNetworkBridge$RewardedAdapter$1());
            handlerMap.put(decode('\0', 2047, 14).intern(), new AdNetworkBridge$RewardedAdapter$12());
            handlerMap.put(decode('\u0ab6', 2061, 11).intern(), new AdNetworkBridge$RewardedAdapter$21());
            handlerMap.put(decode('\u2b85', 2072, 11).intern(), new AdNetworkBridge$RewardedAdapter$22());
            handlerMap.put(decode('\0', 2083, 11).intern(), new AdNetworkBridge$RewardedAdapter$25());
            handlerMap.put(decode('\u38d2', 2094, 10).intern(), new AdNetworkBridge$RewardedAdapter$29());
            handlerMap.put(decode('\u4716', 2104, 7).intern(), new AdNetworkBridge$RewardedAdapter$27());
            handlerMap.put(decode('\uffd1', 2111, 23).intern(), new AdNetworkBridge$RewardedAdapter$30());
            handlerMap.put(decode('\0', 2134, 9).intern(), new AdNetworkBridge$RewardedAdapter$26());
            // This adapter is captured once so that every wrapper built by the anonymous handlers
            // below is an inner instance bound to it.
            RewardedAdapter self = this;
            handlerMap.put(decode('\0', 2143, 29).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    // The handler expects the listener as the first argument. An empty list throws
                    // IndexOutOfBoundsException, and an argument of the wrong type throws
                    // ClassCastException. A null first argument is passed on to the wrapper
                    // unchanged.
                    return RewardedAdapter.wrapInterVideoOutListener(self, (InterVideoOutListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\uc3e5', 2172, 28).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapInterstitialListener(self, (InterstitialListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2200, 33).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapInterstitialVideoListener(self, (InterstitialVideoListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\uab2b', 2233, 27).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapRewardVideoListener(self, (RewardVideoListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2260, 30).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapNativeTrackingListener(self, (NativeListener.NativeTrackingListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2290, 24).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapNativeAdListener(self, (NativeListener.NativeAdListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\ubc1e', 2314, 27).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapMediaViewListener(self, (OnMBMediaViewListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\ua997', 2341, 24).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, Scope scope) {
                    return RewardedAdapter.wrapBannerAdListener(self, (BannerAdListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2365, 15).intern(), new AdNetworkBridge$RewardedAdapter$8());
            handlerMap.put(decode('\0', 2380, 17).intern(), new AdNetworkBridge$RewardedAdapter$15());
            handlerMap.put(decode('\0', 2397, 14).intern(), new AdNetworkBridge$RewardedAdapter$11());
            handlerMap.put(decode('\u3505', 2411, 12).intern(), new AdNetworkBridge$RewardedAdapter$13());
            handlerMap.put(decode('\0', 2423, 8).intern(), new AdNetworkBridge$RewardedAdapter$14());
            handlerMap.put(decode('\u2748', 2431, 17).intern(), new AdNetworkBridge$RewardedAdapter$20());
            handlerMap.put(decode('\u7e64', 2448, 13).intern(), new AdNetworkBridge$RewardedAdapter$18());
            handlerMap.put(decode('\u4d31', 2461, 9).intern(), new AdNetworkBridge$RewardedAdapter$17());
            handlerMap.put(decode('\ucef4', 2470, 13).intern(), new AdNetworkBridge$RewardedAdapter$16());
            handlerMap.put(decode('\0', 2483, 12).intern(), new AdNetworkBridge$RewardedAdapter$19());
            handlerMap.put(decode('\0', 2495, 10).intern(), new AdNetworkBridge$RewardedAdapter$24());
            handlerMap.put(decode('\u70da', 2505, 28).intern(), new AdNetworkBridge$RewardedAdapter$23());
            int next = branchSeed + 91;
            branchState = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                return handlerMap;
            }
            try {
                ((RewardedAdapter) null).baseHashCode();
                return handlerMap;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Both branches get the SDK instance from the same factory call, so the value returned
         * does not depend on the branch counters.
         */
        static Object getSdk() {
            int next = branchSeed + 107;
            branchState = next % 128;
            Object mBridgeSdk;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                mBridgeSdk = MBridgeSDKFactory.getMBridgeSDK();
            } else {
                mBridgeSdk = MBridgeSDKFactory.getMBridgeSDK();
                try {
                    ((RewardedAdapter) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return mBridgeSdk;
        }

        /**
         * The campaign must be non-null, and a null campaign throws NullPointerException on the
         * first getter call. The getter's result is returned as it is, including null.
         */
        static String packageNameOf(CampaignEx campaign) {
            int next = branchSeed + 3;
            branchState = next % 128;
            int parity = next % 2;
            String packageName = campaign.getPackageName();
            int next2 = branchSeed + 107;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 71 : 86) != 71) {
                return packageName;
            }
            try {
                int length = ((Object[]) null).length;
                return packageName;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Only the click URL is read from the campaign. The branch counters are updated around the
         * read, and the value itself is not changed.
         */
        static String clickUrlOf(CampaignEx campaign) {
            int next = branchState + 29;
            branchSeed = next % 128;
            int parity = next % 2;
            String clickURL = campaign.getClickURL();
            int next2 = branchSeed + 99;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return clickURL;
        }

        /**
         * The link type is returned as the raw int the campaign reports, with no mapping applied.
         */
        static int linkTypeOf(CampaignEx campaign) {
            int next = branchState + 77;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 33 : 1;
            int linkType = campaign.getLinkType();
            if (marker == 33) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return linkType;
        }

        static String imageUrlOf(CampaignEx campaign) {
            int next = branchState + 51;
            branchSeed = next % 128;
            int parity = next % 2;
            String imageUrl = campaign.getImageUrl();
            int next2 = branchState + 15;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            return imageUrl;
        }

        static String iconUrlOf(CampaignEx campaign) {
            int next = branchSeed + 89;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 53 : 32;
            String iconUrl = campaign.getIconUrl();
            if (marker == 53) {
                try {
                    ((RewardedAdapter) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchState + 43;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return iconUrl;
            }
            try {
                int quotient = 28 / 0;
                return iconUrl;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static String idOf(CampaignEx campaign) {
            int next = branchState + 117;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 9 : 83;
            String id = campaign.getId();
            if (marker == 9) {
                try {
                    ((RewardedAdapter) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchSeed + 7;
            branchState = next2 % 128;
            int parity = next2 % 2;
            return id;
        }

        /**
         * Sets the listener directly on the given view. The view must be non-null, and a null
         * listener is passed through to the view's setter.
         */
        static void setBannerListener(MBBannerView view, BannerAdListener listener) {
            int next = branchState + 119;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 87 : 82;
            view.setBannerAdListener(listener);
            if (marker != 82) {
                try {
                    int quotient = 61 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchSeed + 95;
            branchState = next2 % 128;
            int parity = next2 % 2;
        }

        /**
         * The ad type is returned as the raw int from the campaign, with no range check.
         */
        static int adTypeOf(CampaignEx campaign) {
            int next = branchSeed + 121;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 97 : 2;
            int adType = campaign.getAdType();
            if (marker != 2) {
                try {
                    int quotient = 31 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return adType;
        }

        /**
         * Creates the wrapper as an inner instance of the given adapter. A null adapter throws
         * NullPointerException before the listener is used. The listener and scope go to the
         * wrapper unchanged.
         */
        static InterVideoOutAdapter wrapInterVideoOutListener(RewardedAdapter adapter, InterVideoOutListener listener, Scope scope) {
            InterVideoOutAdapter wrapper = adapter.new InterVideoOutAdapter(listener, scope);
            int next = branchSeed + 51;
            branchState = next % 128;
            if ((next % 2 != 0 ? 16 : 0) != 16) {
                return wrapper;
            }
            try {
                ((RewardedAdapter) null).baseHashCode();
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * This wrapper is built with the same inner-instance rule as the other wrappers: the
         * adapter must be non-null.
         */
        static RewardedAdapter.ClickCallback wrapInterstitialListener(RewardedAdapter adapter, InterstitialListener listener, Scope scope) {
            RewardedAdapter.ClickCallback wrapper = adapter.new ClickCallback(listener, scope);
            int next = branchSeed + 121;
            branchState = next % 128;
            int parity = next % 2;
            return wrapper;
        }

        static InterstitialVideoAdapter wrapInterstitialVideoListener(RewardedAdapter adapter, InterstitialVideoListener listener, Scope scope) {
            InterstitialVideoAdapter wrapper = adapter.new InterstitialVideoAdapter(listener, scope);
            int next = branchState + 99;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 84 / 0;
                    return wrapper;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return wrapper;
        }

        static RewardVideoAdapter wrapRewardVideoListener(RewardedAdapter adapter, RewardVideoListener listener, Scope scope) {
            RewardVideoAdapter wrapper = adapter.new RewardVideoAdapter(listener, scope);
            int next = branchState + 51;
            branchSeed = next % 128;
            int parity = next % 2;
            return wrapper;
        }

        /**
         * The native tracking listener is wrapped as an inner instance of the adapter, so the
         * tracker can reach that adapter's state.
         */
        static NativeTracker wrapNativeTrackingListener(RewardedAdapter adapter, NativeListener.NativeTrackingListener listener, Scope scope) {
            NativeTracker wrapper = adapter.new NativeTracker(listener, scope);
            int next = branchState + 113;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return wrapper;
            }
            try {
                ((RewardedAdapter) null).baseHashCode();
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static RewardedAdapter.AdListenerWrapper wrapNativeAdListener(RewardedAdapter adapter, NativeListener.NativeAdListener listener, Scope scope) {
            RewardedAdapter.AdListenerWrapper wrapper = adapter.new AdListenerWrapper(listener, scope);
            int next = branchSeed + 67;
            branchState = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return wrapper;
            }
            try {
                int quotient = 21 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * The media view listener is wrapped with the scope. The returned object takes the place
         * of the caller's listener.
         */
        static ForwardingMediaListener wrapMediaViewListener(RewardedAdapter adapter, OnMBMediaViewListener listener, Scope scope) {
            ForwardingMediaListener wrapper = adapter.new ForwardingMediaListener(listener, scope);
            int next = branchSeed + 69;
            branchState = next % 128;
            int parity = next % 2;
            return wrapper;
        }

        /**
         * The banner listener wrapper is built the same way as the other wrappers, bound to the
         * given adapter.
         */
        static RewardedAdapter.BannerAdapter wrapBannerAdListener(RewardedAdapter adapter, BannerAdListener listener, Scope scope) {
            RewardedAdapter.BannerAdapter wrapper = adapter.new BannerAdapter(listener, scope);
            int next = branchState + 105;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return wrapper;
            }
            try {
                int quotient = 36 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static String endScreenUrlOf(CampaignEx campaign) {
            int next = branchState + 107;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 89 : 68;
            String endScreenUrl = campaign.getEndScreenUrl();
            if (marker == 89) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return endScreenUrl;
        }

        static String campaignUnitIdOf(CampaignEx campaign) {
            int next = branchState + 83;
            branchSeed = next % 128;
            int parity = next % 2;
            String campaignUnitId = campaign.getCampaignUnitId();
            int next2 = branchState + 109;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                return campaignUnitId;
            }
            try {
                int quotient = 53 / 0;
                return campaignUnitId;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static String placementIdOf(CampaignEx campaign) {
            int next = branchState + 15;
            branchSeed = next % 128;
            int parity = next % 2;
            String placementId = campaign.getPlacementId();
            int next2 = branchState + 95;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            return placementId;
        }

        static String bannerUrlOf(CampaignEx campaign) {
            int next = branchSeed + 33;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 1 : 0;
            String bannerUrl = campaign.getBannerUrl();
            if (marker == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchSeed + 43;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 72 : 93) != 93) {
                try {
                    int length = ((Object[]) null).length;
                    return bannerUrl;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return bannerUrl;
        }

        static String adZipOf(CampaignEx campaign) {
            int next = branchSeed + 51;
            branchState = next % 128;
            int parity = next % 2;
            String adZip = campaign.getAdZip();
            int next2 = branchSeed + 95;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 98 : 84) != 84) {
                try {
                    int quotient = 10 / 0;
                    return adZip;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return adZip;
        }

        static String videoUrlEncodeOf(CampaignEx campaign) {
            int next = branchSeed + 95;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 44 : 91;
            String videoUrlEncode = campaign.getVideoUrlEncode();
            if (marker != 91) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return videoUrlEncode;
        }

        /**
         * The creative id is a long, so it is returned without being narrowed to int.
         */
        static long creativeIdOf(CampaignEx campaign) {
            int next = branchSeed + 77;
            branchState = next % 128;
            int parity = next % 2;
            long creativeId = campaign.getCreativeId();
            int next2 = branchSeed + 85;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return creativeId;
        }

        static String adHtmlOf(CampaignEx campaign) {
            int next = branchState + 103;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 1 : 0;
            String adHtml = campaign.getAdHtml();
            if (marker != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return adHtml;
        }

        static String bannerHtmlOf(CampaignEx campaign) {
            int next = branchSeed + 59;
            branchState = next % 128;
            int parity = next % 2;
            String bannerHtml = campaign.getBannerHtml();
            int next2 = branchSeed + 71;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return bannerHtml;
        }

        /**
         * The package source is read once, and that same value is returned.
         */
        static String pkgSourceOf(CampaignEx campaign) {
            int next = branchState + 119;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 59 : 1;
            String pkgSource = campaign.getPkgSource();
            if (marker != 1) {
                try {
                    int quotient = 55 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchState + 83;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                return pkgSource;
            }
            try {
                int quotient = 50 / 0;
                return pkgSource;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * The first counter update writes branchState, and the second one reads it back, so this
         * call moves both counters in order.
         */
        static String htmlUrlOf(CampaignEx campaign) {
            int next = branchSeed + 25;
            branchState = next % 128;
            int parity = next % 2;
            String htmlUrl = campaign.getHtmlUrl();
            int next2 = branchState + 25;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            return htmlUrl;
        }

        /**
         * The tracking string is returned exactly as the campaign stores it and is not parsed
         * here.
         */
        static String nativeVideoTrackingStringOf(CampaignEx campaign) {
            int next = branchSeed + 117;
            branchState = next % 128;
            int parity = next % 2;
            String nativeVideoTrackingString = campaign.getNativeVideoTrackingString();
            int next2 = branchSeed + 23;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return nativeVideoTrackingString;
        }

        // Decodes a string of the given length from the packed character table.
        private static String decode(char mask, int offset, int length) {
            // branchSeed and branchState are always stored as a value modulo 128, so both stay in
            // 0..127. Every accessor in this class adds a different constant to one of them and
            // writes the other, so the two shared counters change on every call.
            int next = branchState + 13;
            branchSeed = next % 128;
            int parity = next % 2;
            // The result always has exactly length characters. A length of 0 gives an empty
            // string, and offset + length must not run past the end of encodedChars.
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) == 1) {
                int step = branchState + 17;
                branchSeed = step % 128;
                if ((step % 2 == 0 ? 25 : 82) != 25) {
                    // Each output character is the table entry at offset + index, XORed with index
                    // * charKey and then with mask. The result is cut to 16 bits by the char cast.
                    // So index 0 is only entry XOR mask, and a mask of '\0' leaves the first
                    // character as the raw table entry.
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) (encodedChars[offset + index] - index * charKey ^ mask);
                index += 85;
            }
            return new String(chars);
        }

        /**
         * The type parameter is erased, so the cast does not check anything at run time and any
         * Throwable, checked or not, is thrown as it is. The declared RuntimeException return type
         * lets a caller write "throw rethrow(t)". This method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
