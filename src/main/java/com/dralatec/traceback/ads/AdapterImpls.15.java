package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdapterImpls extends AdapterBase {
    private static int outerCounter;
    private static int outerCounter2 = 1;
    private static int[] scrambleTable = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};

    public static class MintegralAdapter extends AdapterImpls {
        static int counter;
        static int counter2 = 1;
        private static char[] keyTable;
        private static long mask;

        // Maps lookup keys to the handlers that call into the SDK.
        @Override
        Map<String, Handler2> createHandlers() {
            Map<String, Handler2> handlers = new HashMap<String, Handler2>();
            handlers.put(decryptString('\u0000', 2833, 15).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getMIntegralSdk();
                }
            });
            handlers.put(decryptString('\uda2f', 2848, 13).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getCampaignEx((MTGRewardVideoActivity) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2861, 14).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getPackageName((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u47ed', 2875, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getClickUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2886, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getLinkType((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u269e', 2897, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getImageUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2908, 10).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getIconUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2918, 7).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getCampaignId((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\ubdf1', 2925, 8).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getAdvId((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\uc040', 2933, 28).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getNativeVideoTrackingString((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0e16', 2961, 23).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    setBannerAdListener((MTGBannerView) list.get(0),
                            (com.mintegral.msdk.out.BannerAdListener) list.get(1));
                    return null;
                }
            });
            handlers.put(decryptString('\u0000', 2984, 9).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return getAdType((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            MintegralAdapter self = this;
            handlers.put(decryptString('\u10a7', 2993, 29).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newInterVideoOutAdapter(self,
                            (com.mintegral.msdk.videocommon.listener.InterVideoOutListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u0000', 3022, 28).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newInterstitialAdapter(self,
                            (com.mintegral.msdk.out.InterstitialListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u1368', 3050, 33).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newInterstitialVideoAdapter(self,
                            (com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u0000', 3083, 27).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newRewardVideoAdapter(self,
                            (com.mintegral.msdk.out.RewardVideoListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u5791', 3110, 30).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newNativeTrackingAdapter(self,
                            (com.mintegral.msdk.out.NativeListener.NativeTrackingListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u0000', 3140, 24).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newNativeAdAdapter(self,
                            (com.mintegral.msdk.out.NativeListener.NativeAdListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u2781', 3164, 27).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newMediaViewAdapter(self, (OnMTGMediaViewListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u2a25', 3191, 24).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, Scope scope) {
                    return MintegralAdapter.newBannerAdapter(self,
                            (com.mintegral.msdk.out.BannerAdListener) list.get(0), scope);
                }
            });
            int step = counter2 + 53;
            counter = step % 128;
            int parity = step % 2;
            return handlers;
        }

        static Object getMIntegralSdk() {
            int step1 = counter2 + 85;
            counter = step1 % 128;
            int parity1 = step1 % 2;
            Object mIntegralSdk = MIntegralSDKFactory.getMIntegralSDK();
            int step2 = counter + 31;
            counter2 = step2 % 128;
            int parity2 = step2 % 2;
            return mIntegralSdk;
        }

        static com.mintegral.msdk.base.entity.CampaignEx getCampaignEx(MTGRewardVideoActivity activity) {
            int step = counter + 21;
            counter2 = step % 128;
            int branch = step % 2 == 0 ? 3 : 27;
            com.mintegral.msdk.base.entity.CampaignEx campaignEx = activity.getCampaignEx();
            if (branch != 27) {
                try {
                    ((MintegralAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            return campaignEx;
        }

        static String getPackageName(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter + 87;
            counter2 = step1 % 128;
            int branch = step1 % 2 == 0 ? 1 : 0;
            String packageName = ex.getPackageName();
            if (branch != 0) {
                try {
                    int trap = 97 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter2 + 55;
            counter = step2 % 128;
            int parity = step2 % 2;
            return packageName;
        }

        static String getClickUrl(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 35;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 7 : 11;
            String clickURL = ex.getClickURL();
            if (branch != 11) {
                try {
                    ((MintegralAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 43;
            counter2 = step2 % 128;
            int parity = step2 % 2;
            return clickURL;
        }

        static int getLinkType(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step = counter2 + 7;
            counter = step % 128;
            int branch = step % 2 != 0 ? 76 : 18;
            int linkType = ex.getLinkType();
            if (branch == 76) {
                try {
                    int trap = 87 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return linkType;
        }

        static String getImageUrl(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 95;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 20 : 8;
            String imageUrl = ex.getImageUrl();
            if (branch != 8) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 35;
            counter2 = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((MintegralAdapter) null).superHashCode();
                    return imageUrl;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return imageUrl;
        }

        static String getIconUrl(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 73;
            counter = step1 % 128;
            int parity1 = step1 % 2;
            String iconUrl = ex.getIconUrl();
            int step2 = counter2 + 99;
            counter = step2 % 128;
            int parity2 = step2 % 2;
            return iconUrl;
        }

        static String getCampaignId(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 53;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 26 : 10;
            int zero = 0;
            String id = ex.getId();
            if (branch == 26) {
                try {
                    int trap = 51 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter2 + 61;
            counter = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : zero) != 0) {
                return id;
            }
            try {
                int length = ((Object[]) null).length;
                return id;
            } catch (Throwable t) {
                throw t;
            }
        }

        static String getAdvId(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 17;
            counter = step1 % 128;
            int parity = step1 % 2;
            String advId = ex.getAdvId();
            int step2 = counter + 101;
            counter2 = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return advId;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return advId;
        }

        static String getNativeVideoTrackingString(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 49;
            counter = step1 % 128;
            int parity1 = step1 % 2;
            String nativeVideoTrackingString = ex.getNativeVideoTrackingString();
            int step2 = counter2 + 53;
            counter = step2 % 128;
            int parity2 = step2 % 2;
            return nativeVideoTrackingString;
        }

        static void setBannerAdListener(MTGBannerView view, com.mintegral.msdk.out.BannerAdListener listener) {
            int step1 = counter + 53;
            counter2 = step1 % 128;
            int branch = step1 % 2 == 0 ? 1 : 0;
            view.setBannerAdListener(listener);
            if (branch == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 23;
            counter2 = step2 % 128;
            if ((step2 % 2 == 0 ? 73 : 4) != 73) {
                return;
            }
            try {
                ((MintegralAdapter) null).superHashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }

        static int getAdType(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 67;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 1 : 36;
            int adType = ex.getAdType();
            if (branch == 1) {
                try {
                    int trap = 35 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 67;
            counter2 = step2 % 128;
            int parity = step2 % 2;
            return adType;
        }

        static InterVideoOutAdapter newInterVideoOutAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener, Scope scope) {
            InterVideoOutAdapter wrapper = adapter.new InterVideoOutAdapter(listener, scope);
            int step = counter2 + 51;
            counter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return wrapper;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return wrapper;
        }

        static MintegralAdapter.InterstitialAdapter newInterstitialAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.out.InterstitialListener listener, Scope scope) {
            MintegralAdapter.InterstitialAdapter wrapper = adapter.new InterstitialAdapter(listener, scope);
            int step = counter + 87;
            counter2 = step % 128;
            if ((step % 2 == 0 ? 28 : 37) != 37) {
                try {
                    ((MintegralAdapter) null).superHashCode();
                    return wrapper;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return wrapper;
        }

        static MintegralAdapter.InterstitialVideoAdapter newInterstitialVideoAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener, Scope scope) {
            MintegralAdapter.InterstitialVideoAdapter wrapper = adapter.new InterstitialVideoAdapter(listener, scope);
            int step = counter2 + 13;
            counter = step % 128;
            if ((step % 2 != 0 ? 99 : 94) != 99) {
                return wrapper;
            }
            try {
                ((MintegralAdapter) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }

        static RewardVideoAdapter newRewardVideoAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.out.RewardVideoListener listener, Scope scope) {
            RewardVideoAdapter wrapper = adapter.new RewardVideoAdapter(listener, scope);
            int step = counter + 21;
            counter2 = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static NativeTrackingAdapter newNativeTrackingAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener, Scope scope) {
            NativeTrackingAdapter wrapper = adapter.new NativeTrackingAdapter(listener, scope);
            int step = counter + 95;
            counter2 = step % 128;
            if ((step % 2 == 0 ? 27 : 21) != 27) {
                return wrapper;
            }
            try {
                ((MintegralAdapter) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }

        static MintegralAdapter.NativeAdAdapter newNativeAdAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.out.NativeListener.NativeAdListener listener, Scope scope) {
            MintegralAdapter.NativeAdAdapter wrapper = adapter.new NativeAdAdapter(listener, scope);
            int step = counter + 43;
            counter2 = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static MediaViewAdapter newMediaViewAdapter(MintegralAdapter adapter, OnMTGMediaViewListener listener,
                Scope scope) {
            MediaViewAdapter wrapper = adapter.new MediaViewAdapter(listener, scope);
            int step = counter + 119;
            counter2 = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static BannerAdapter newBannerAdapter(MintegralAdapter adapter,
                com.mintegral.msdk.out.BannerAdListener listener, Scope scope) {
            BannerAdapter wrapper = adapter.new BannerAdapter(listener, scope);
            int step = counter2 + 105;
            counter = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        // Decodes a string from the character table.
        private static String decryptString(char seed, int offset, int length) {
            int step1 = counter + 43;
            counter2 = step1 % 128;
            int parity1 = step1 % 2;
            char[] decodedChars = new char[length];
            for (int n = 0; (n < length ? 0 : 1) == 0; n++) {
                int step2 = counter + 67;
                counter2 = step2 % 128;
                int parity2 = step2 % 2;
                decodedChars[n] = (char) (int) (keyTable[offset + n] ^ n * mask ^ seed);
            }
            String decrypted = new String(decodedChars);
            int step3 = counter2 + 107;
            counter = step3 % 128;
            int parity3 = step3 % 2;
            return decrypted;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
