package com.dralatec.traceback.ads;

import com.applovin.adview.AdViewController;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.adview.AppLovinOrientationAwareInterstitialActivity;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxInterstitialImpl;
import com.applovin.impl.mediation.ads.MaxRewardedImpl;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.adapters.MediationAdapterRouter;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinWebViewActivity;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppLovinAdapter extends AdNetworkAdapter {
	static int stateA = 1, stateB;
	private static char[] encodedChars;
	private static long charKey;

	static {
		try {
			char[] cs = new char[1749];
			ByteBuffer.wrap(""
					.getBytes("")).asCharBuffer().get(cs, 0, 1749);
			encodedChars = cs;
			charKey = 3208878620122771494L;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	static boolean isBanner(AppLovinAd ad) {
		int i1 = stateB + 57;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		boolean z = hasBannerSize(ad);
		int i3 = stateA + 55;
		stateB = i3 % 128;
		int i4 = i3 % 2;
		return z;
	}

	static boolean isIncentivized(AppLovinAd ad) {
		int i1 = stateA + 25;
		stateB = i1 % 128;
		int i2 = i1 % 2 != 0 ? 63 : 54;
		boolean z = hasIncentivizedType(ad);
		if (i2 != 54) {
			try {
				((AppLovinAdapter) null).superHashCode();
			} catch (Throwable e1) {
				throw e1;
			}
		}
		int i3 = stateB + 5;
		stateA = i3 % 128;
		if ((i3 % 2 == 0 ? 30 : 69) != 69) {
			try {
				int i4 = 24 / 0;
				return z;
			} catch (Throwable e1) {
				throw e1;
			}
		}
		return z;
	}

	static boolean isVideo(AppLovinAd ad) {
		int i1 = stateA + 123;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		boolean z = hasVideo(ad);
		int i3 = stateA + 27;
		stateB = i3 % 128;
		if ((i3 % 2 != 0 ? 0 : 1) != 0) {
			return z;
		}
		try {
			((AppLovinAdapter) null).superHashCode();
			return z;
		} catch (Throwable e1) {
			throw e1;
		}
	}

	public AppLovinAdapter(String network, IAgent agent) {
		super(network, agent);
	}

	// Maps a decoded class name to the AppLovin or wrapper class it names.
	@Override
	public final Class findClassInternal(String s) {
		byte b = -1;
		switch (s.hashCode()) {
			case -2043340463: if (s.equals(decodeString8(1058, '\0', 26).intern())) b = 52; break;
			case -2004957298: if (s.equals(decodeString8(749, '\uff72', 24).intern())) b = 39; break;
			case -1712600651:
				if (s.equals(decodeString8(1289, '\0', 21).intern())) {
					int i4 = stateA + 43;
					stateB = i4 % 128;
					int i5 = i4 % 2;
					b = 61;
				}
				break;
			case -1556091712: if (s.equals(decodeString8(448, '\0', 44).intern())) b = 21; break;
			case -1532243455: if (s.equals(decodeString8(1222, '\0', 29).intern())) b = 58; break;
			case -1471968876: if (s.equals(decodeString8(1138, '\u5b92', 25).intern())) b = 55; break;
			case -1467734148:
				if (s.equals(decodeString8(164, '\0', 25).intern())) {
					int i4 = stateA + 99;
					stateB = i4 % 128;
					if (i4 % 2 != 0) {
						b = 46;
					} else {
						b = 8;
					}
				}
				break;
			case -1375681914: if (s.equals(decodeString8(304, '\0', 22).intern())) b = 14; break;
			case -1352001524: if (s.equals(decodeString8(531, '\0', 13).intern())) b = 25; break;
			case -1229948432: if (s.equals(decodeString8(213, '\0', 31).intern())) b = 10; break;
			case -1201363365: if (s.equals(decodeString8(667, '\0', 13).intern())) b = 34; break;
			case -1109694355: if (s.equals(decodeString8(272, '\0', 32).intern())) b = 13; break;
			case -1073613085: if (s.equals(decodeString8(680, '\0', 19).intern())) b = 35; break;
			case -1046364472: if (s.equals(decodeString8(729, '\u1d7c', 20).intern())) b = 38; break;
			case -922738309: if (s.equals(decodeString8(35, '\0', 34).intern())) b = 3; break;
			case -914804528: if (s.equals(decodeString8(544, '\0', 19).intern())) b = 26; break;
			case -812800838: if (s.equals(decodeString8(11, '\u0ff3', 10).intern())) b = 1; break;
			case -781635730: if (s.equals(decodeString8(113, '\u8e83', 28).intern())) b = 6; break;
			case -558305015:
				if (s.equals(decodeString8(708, '\u8e00', 21).intern())) {
					int i4 = stateB + 27;
					stateA = i4 % 128;
					int i5 = i4 % 2;
					b = 37;
				}
				break;
			case -515103971: if (s.equals(decodeString8(851, '\0', 17).intern())) b = 44; break;
			case -445032613: if (s.equals(decodeString8(1266, '\0', 23).intern())) b = 60; break;
			case -388222861:
				if (s.equals(decodeString8(1028, '\ufcb4', 30).intern())) {
					int i4 = stateA + 43;
					stateB = i4 % 128;
					int i5 = i4 % 2;
					b = 51;
				}
				break;
			case -313801005: if (s.equals(decodeString8(501, '\0', 17).intern())) b = 23; break;
			case -294317262: if (s.equals(decodeString8(85, '\u6401', 28).intern())) b = 5; break;
			case -265039036: if (s.equals(decodeString8(69, '\u9fec', 16).intern())) b = 4; break;
			case -249228082: if (s.equals(decodeString8(1111, '\u6a30', 27).intern())) b = 54; break;
			case -155576673: if (s.equals(decodeString8(811, '\ua70c', 22).intern())) b = 42; break;
			case -119986510: if (s.equals(decodeString8(563, '\ud49d', 15).intern())) b = 27; break;
			case -62837376: if (s.equals(decodeString8(773, '\0', 22).intern())) b = 40; break;
			case 9498927: if (s.equals(decodeString8(370, '\0', 27).intern())) b = 17; break;
			case 74118279: if (s.equals(decodeString8(651, '\u56b8', 5).intern())) b = 32; break;
			case 113294717: if (s.equals(decodeString8(833, '\u3b7e', 18).intern())) b = 43; break;
			case 113748919: if (s.equals(decodeString8(1004, '\0', 24).intern())) b = 50; break;
			case 378248395: if (s.equals(decodeString8(1196, '\uff64', 26).intern())) b = 57; break;
			case 501916098: if (s.equals(decodeString8(1163, '\ufd13', 33).intern())) b = 56; break;
			case 572995203: if (s.equals(decodeString8(0, '\0', 11).intern())) b = 0; break;
			case 605983675: if (s.equals(decodeString8(916, '\0', 36).intern())) b = 47; break;
			case 729244021: if (s.equals(decodeString8(597, '\u80e4', 24).intern())) b = 29; break;
			case 735058557: if (s.equals(decodeString8(621, '\u583d', 20).intern())) b = 30; break;
			case 794586549: if (s.equals(decodeString8(868, '\ud9ee', 20).intern())) b = 45; break;
			case 896010188: if (s.equals(decodeString8(492, '\ub9d6', 9).intern())) b = 22; break;
			case 983006005: if (s.equals(decodeString8(952, '\ufcbd', 34).intern())) b = 48; break;
			case 1003087195:
				if (s.equals(decodeString8(349, '\u1cf6', 21).intern())) {
					int i4 = stateB + 33;
					stateA = i4 % 128;
					if (i4 % 2 == 0) {
						b = 3;
					} else {
						b = 16;
					}
				}
				break;
			case 1072916356: if (s.equals(decodeString8(414, '\u3a18', 20).intern())) b = 19; break;
			case 1234617814: if (s.equals(decodeString8(888, '\0', 28).intern())) b = 46; break;
			case 1265496546: if (s.equals(decodeString8(578, '\u223c', 19).intern())) b = 28; break;
			case 1278030609: if (s.equals(decodeString8(326, '\uc527', 23).intern())) b = 15; break;
			case 1318309173: if (s.equals(decodeString8(518, '\0', 13).intern())) b = 24; break;
			case 1337781577: if (s.equals(decodeString8(397, '\u2a09', 17).intern())) b = 18; break;
			case 1342402498: if (s.equals(decodeString8(141, '\0', 23).intern())) b = 7; break;
			case 1383609003:
				if (s.equals(decodeString8(434, '\ufa32', 14).intern())) {
					int i4 = stateB + 101;
					stateA = i4 % 128;
					int i5 = i4 % 2;
					b = 20;
				}
				break;
			case 1384123355: if (s.equals(decodeString8(244, '\0', 14).intern())) b = 11; break;
			case 1384168212: if (s.equals(decodeString8(258, '\0', 14).intern())) b = 12; break;
			case 1384212095: if (s.equals(decodeString8(21, '\u86ae', 14).intern())) b = 2; break;
			case 1384605075: if (s.equals(decodeString8(699, '\udf94', 9).intern())) b = 36; break;
			case 1620186974:
				if (s.equals(decodeString8(656, '\0', 11).intern())) {
					int i4 = stateA + 31;
					stateB = i4 % 128;
					int i5 = i4 % 2;
					b = 33;
				}
				break;
			case 1724415069:
				if (s.equals(decodeString8(189, '\0', 24).intern())) {
					int i4 = stateB + 47;
					stateA = i4 % 128;
					int i5 = i4 % 2;
					b = 9;
				}
				break;
			case 1753212735:
				if (s.equals(decodeString8(986, '\u10a4', 18).intern())) {
					int i4 = stateA + 71;
					stateB = i4 % 128;
					if (i4 % 2 != 0) {
						b = 46;
					} else {
						b = 49;
					}
				}
				break;
			case 1871806125: if (s.equals(decodeString8(1251, '\udc0c', 15).intern())) b = 59; break;
			case 1944524259: if (s.equals(decodeString8(795, '\u72be', 16).intern())) b = 41; break;
			case 1991372702:
				if (s.equals(decodeString8(1084, '\u7fe4', 27).intern())) {
					int i4 = stateB + 47;
					stateA = i4 % 128;
					int i5 = i4 % 2;
					b = 53;
				}
				break;
			case 2016893291: if (s.equals(decodeString8(641, '\ue271', 10).intern())) b = 31; break;
			default: break;
		}
		switch (b) {
			case 0: return AppLovinSdk.class;
			case 1: return AppLovinAd.class;
			case 2:
			case 3: return AppLovinAdView.class;
			case 4: return AdViewController.class;
			case 5: return AppLovinInterstitialActivity.class;
			case 6: return AppLovinInterstitialAdDialog.class;
			case 7: return AppLovinAdClickListener.class;
			case 8: return AppLovinAdDisplayListener.class;
			case 9: return AppLovinAdRewardListener.class;
			case 10: return AppLovinAdVideoPlaybackListener.class;
			case 11: return AppLovinAdSize.class;
			case 12: return AppLovinAdType.class;
			case 13: return AppLovinIncentivizedInterstitial.class;
			case 14: return AppLovinInterstitialAd.class;
			case 15: return AppLovinWebViewActivity.class;
			case 16: return AppLovinAdServiceImpl.class;
			case 17: return AppLovinAdViewEventListener.class;
			case 18: return AppLovinVideoView.class;
			case 19: return AdViewControllerImpl.class;
			case 20: return AppLovinAdBase.class;
			case 21: return AppLovinOrientationAwareInterstitialActivity.class;
			case 22: return MaxAdView.class;
			case 23: return MaxInterstitialAd.class;
			case 24: return MaxRewardedAd.class;
			case 25: return MaxAdViewImpl.class;
			case 26: return MaxInterstitialImpl.class;
			case 27: return MaxRewardedImpl.class;
			case 28: return MaxFullscreenAdImpl.class;
			case 29: return MaxAdapterParametersImpl.class;
			case 30: return MediationServiceImpl.class;
			case 31: return MaxAdapter.class;
			case 32: return MaxAd.class;
			case 33: return MaxAdFormat.class;
			case 34: return MaxAdListener.class;
			case 35: return MaxAdViewAdListener.class;
			case 36: return MaxReward.class;
			case 37: return MaxRewardedAdListener.class;
			case 38: return MediationAdapterBase.class;
			case 39: return AppLovinMediationAdapter.class;
			case 40: return MediationAdapterRouter.class;
			case 41: return MaxAdViewAdapter.class;
			case 42: return MaxInterstitialAdapter.class;
			case 43: return MaxRewardedAdapter.class;
			case 44: return MaxSignalProvider.class;
			case 45: return MaxAdapterParameters.class;
			case 46: return MaxAdapterResponseParameters.class;
			case 47: return MaxAdapterSignalCollectionParameters.class;
			case 48: return MaxAdapterInitializationParameters.class;
			case 49: return MaxAdapterListener.class;
			case 50: return MaxAdViewAdapterListener.class;
			case 51: return MaxInterstitialAdapterListener.class;
			case 52: return MaxRewardedAdapterListener.class;
			case 53: return MaxSignalCollectionListener.class;
			case 54: return AdDisplayListenerWrapper.class;
			case 55: return AdClickListenerWrapper.class;
			case 56: return VideoPlaybackListenerWrapper.class;
			case 57: return RewardListenerWrapper.class;
			case 58: return AdViewEventListenerWrapper.class;
			case 59: return AdListenerWrapper.class;
			case 60: return RewardedAdListenerWrapper.class;
			case 61: return AdViewListenerWrapper.class;
			default: return null;
		}
	}

	@Override
	public final String getDefaultName() {
		int i1 = stateA + 53;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		String fallbackName = null;
		String tName;
		try {
			tName = (String) AppLovinSdk.class.getDeclaredField(decodeString8(1310, '\0', 7).intern()).get(null);
		} catch (Exception ex) {
			try {
				fallbackName = getAgent().getFirstString(AppLovinSdk.class, decodeString8(1317, '\u5063', 12).intern());
			} catch (Exception ignored) {
			}
			return fallbackName;
		}
		int i3 = stateB + 99;
		stateA = i3 % 128;
		if ((i3 % 2 == 0 ? 64 : 76) != 76) {
			try {
				((AppLovinAdapter) null).superHashCode();
				return tName;
			} catch (Throwable e1) {
				throw e1;
			}
		}
		return tName;
	}

	@Override
	final Map<String, Function>
	createHandlers() {
		Map<String, Function> m = new HashMap<String, Function>();
		AppLovinAdapter adapter = this;
		m.put(decodeString8(1329, '\u21dd', 31).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newClickWrapper(adapter, (AppLovinAdClickListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1360, '\0', 18).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				setDialogClickListener((AppLovinInterstitialAdDialog) args.get(0),
						newClickWrapper(adapter, (AppLovinAdClickListener) args.get(1), ctx));
				return null;
			}
		});
		m.put(decodeString8(1378, '\u4dbb', 39).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newVideoPlaybackWrapper(adapter, (AppLovinAdVideoPlaybackListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1417, '\u6f5c', 26).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				setDialogVideoPlaybackListener((AppLovinInterstitialAdDialog) args.get(0),
						newVideoPlaybackWrapper(adapter, (AppLovinAdVideoPlaybackListener) args.get(1), ctx));
				return null;
			}
		});
		m.put(decodeString8(1443, '\u9eba', 33).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newDisplayWrapper(adapter, (AppLovinAdDisplayListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1476, '\ue840', 20).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				setControllerDisplayListener((AdViewController) args.get(0),
						newDisplayWrapper(adapter, (AppLovinAdDisplayListener) args.get(1), ctx));
				return null;
			}
		});
		m.put(decodeString8(1496, '\uc7b1', 32).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newRewardWrapper(adapter, (AppLovinAdRewardListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1528, '\0', 21).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newWebViewEventWrapper(adapter, (AppLovinWebViewActivity.EventListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1549, '\0', 35).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newAdViewEventWrapper(adapter, (AppLovinAdViewEventListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1584, '\u7802', 19).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return getAdViewController((AppLovinAdView) args.get(0));
			}
		});
		m.put(decodeString8(1603, '\0', 13).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return getAdIdNumber((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1616, '\u831c', 7).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return getAdSize((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1623, '\0', 7).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return getAdType((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1630, '\uad59', 9).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return getZoneId((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1639, '\u77f4', 9).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return isBanner((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1648, '\0', 8).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return isIncentivized((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1656, '\0', 16).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return isVideo((AppLovinAd) args.get(0));
			}
		});
		m.put(decodeString8(1672, '\ub7e0', 21).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newMaxAdWrapper(adapter, (MaxAdListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1693, '\ud14b', 29).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newMaxRewardedWrapper(adapter, (MaxRewardedAdListener) args.get(0), ctx);
			}
		});
		m.put(decodeString8(1722, '\u45ec', 27).intern(), new AdNetworkAdapter.Function() {
			@Override
			public final Object apply(List<Object> args, CallContext ctx) {
				return newMaxAdViewWrapper(adapter, (MaxAdViewAdListener) args.get(0), ctx);
			}
		});
		int i1 = stateB + 9;
		stateA = i1 % 128;
		int i9 = i1 % 2;
		return m;
	}

	static boolean hasVideo(AppLovinAd ad) {
		int i1 = stateA + 71;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		boolean videoAd = ad.isVideoAd();
		int i3 = stateA + 93;
		stateB = i3 % 128;
		int i4 = i3 % 2;
		return videoAd;
	}

	// True for BANNER, LEADER and MREC sized ads.
	static boolean hasBannerSize(AppLovinAd ad) {
		int i1 = stateB + 73;
		stateA = i1 % 128;
		if (i1 % 2 == 0) {
			try {
				((AppLovinAdapter) null).superHashCode();
			} catch (Throwable e1) {
				throw e1;
			}
			if (ad == null) {
				return false;
			}
		} else if (ad == null) {
			return false;
		}
		if ((ad.getSize() != AppLovinAdSize.BANNER ? 68 : 21) == 68) {
			int i2 = stateB + 39;
			stateA = i2 % 128;
			if ((i2 % 2 == 0 ? 8 : 18) != 18) {
				AppLovinAdSize size = ad.getSize();
				AppLovinAdSize size1 = AppLovinAdSize.LEADER;
				int i3;
				try {
					int i4 = 27 / 0;
					i3 = size != size1 ? 0 : 1;
				} catch (Throwable e1) {
					throw e1;
				}
				if (i3 != 0) {
					return true;
				}
			} else if ((ad.getSize() != AppLovinAdSize.LEADER ? 39 : 72) != 39) {
				return true;
			}
			if (ad.getSize() != AppLovinAdSize.MREC) {
				return false;
			}
		}
		return true;
	}

	static boolean hasIncentivizedType(AppLovinAd ad) {
		int i1 = stateA + 41;
		stateB = i1 % 128;
		if (i1 % 2 != 0) {
			int i2;
			try {
				((AppLovinAdapter) null).superHashCode();
				i2 = ad != null ? 0 : 1;
			} catch (Throwable e1) {
				throw e1;
			}
			if (i2 == 1) {
				return false;
			}
		} else if (ad == null) {
			return false;
		}
		if ((ad.getType().equals(AppLovinAdType.INCENTIVIZED) ? 13 : 43) != 43) {
			int i2 = stateA + 89;
			int i3 = stateB = i2 % 128;
			int i4 = i2 % 2;
			int i5 = i3 + 85;
			stateA = i5 % 128;
			if ((i5 % 2 == 0 ? 1 : 0) != 1) {
				return true;
			}
			try {
				int i6 = 70 / 0;
				return true;
			} catch (Throwable e1) {
				throw e1;
			}
		}
		return false;
	}

	static AdClickListenerWrapper newClickWrapper(AppLovinAdapter adapter, AppLovinAdClickListener listener, CallContext ctx) {
		AdClickListenerWrapper wrapper = adapter.new AdClickListenerWrapper(listener, ctx);
		int i1 = stateA + 41;
		stateB = i1 % 128;
		if ((i1 % 2 != 0 ? 1 : 0) != 1) {
			return wrapper;
		}
		try {
			int length = ((Object[]) null).length;
			return wrapper;
		} catch (Throwable e1) {
			throw e1;
		}
	}

	static void setDialogClickListener(AppLovinInterstitialAdDialog dialog, AdClickListenerWrapper wrapper) {
		int i1 = stateA + 113;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		dialog.setAdClickListener(wrapper);
		int i3 = stateB + 53;
		stateA = i3 % 128;
		if ((i3 % 2 == 0 ? 41 : 6) != 6) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e1) {
				throw e1;
			}
		}
	}

	static VideoPlaybackListenerWrapper newVideoPlaybackWrapper(AppLovinAdapter adapter, AppLovinAdVideoPlaybackListener listener, CallContext ctx) {
		VideoPlaybackListenerWrapper wrapper = adapter.new VideoPlaybackListenerWrapper(listener, ctx);
		int i1 = stateB + 43;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		return wrapper;
	}

	static void setDialogVideoPlaybackListener(AppLovinInterstitialAdDialog dialog, VideoPlaybackListenerWrapper wrapper) {
		int i1 = stateB + 69;
		stateA = i1 % 128;
		int i2 = i1 % 2 == 0 ? 23 : 80;
		dialog.setAdVideoPlaybackListener(wrapper);
		if (i2 != 80) {
			try {
				((AppLovinAdapter) null).superHashCode();
			} catch (Throwable e1) {
				throw e1;
			}
		}
	}

	static AdDisplayListenerWrapper newDisplayWrapper(AppLovinAdapter adapter, AppLovinAdDisplayListener listener, CallContext ctx) {
		AdDisplayListenerWrapper wrapper = adapter.new AdDisplayListenerWrapper(listener, ctx);
		int i1 = stateB + 13;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		return wrapper;
	}

	static void setControllerDisplayListener(AdViewController controller, AdDisplayListenerWrapper wrapper) {
		int i1 = stateB + 75;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		controller.setAdDisplayListener(wrapper);
		int i3 = stateA + 103;
		stateB = i3 % 128;
		if ((i3 % 2 != 0 ? 1 : 0) != 0) {
			try {
				((AppLovinAdapter) null).superHashCode();
				return;
			} catch (Throwable e1) {
				throw e1;
			}
		}
	}

	static RewardListenerWrapper newRewardWrapper(AppLovinAdapter adapter, AppLovinAdRewardListener listener, CallContext ctx) {
		RewardListenerWrapper wrapper = adapter.new RewardListenerWrapper(listener, ctx);
		int i1 = stateA + 85;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		return wrapper;
	}

	static WebViewEventListenerWrapper newWebViewEventWrapper(AppLovinAdapter adapter, AppLovinWebViewActivity.EventListener listener, CallContext ctx) {
		WebViewEventListenerWrapper wrapper = adapter.new WebViewEventListenerWrapper(listener, ctx);
		int i1 = stateB + 39;
		stateA = i1 % 128;
		if ((i1 % 2 == 0 ? 94 : 39) != 94) {
			return wrapper;
		}
		try {
			((AppLovinAdapter) null).superHashCode();
			return wrapper;
		} catch (Throwable e1) {
			throw e1;
		}
	}

	static AdViewEventListenerWrapper newAdViewEventWrapper(AppLovinAdapter adapter, AppLovinAdViewEventListener listener, CallContext ctx) {
		AdViewEventListenerWrapper wrapper = adapter.new AdViewEventListenerWrapper(listener, ctx);
		int i1 = stateA + 45;
		stateB = i1 % 128;
		if ((i1 % 2 != 0 ? 0 : 1) != 0) {
			return wrapper;
		}
		try {
			int i2 = 48 / 0;
			return wrapper;
		} catch (Throwable e2) {
			throw e2;
		}
	}

	static AdViewController getAdViewController(AppLovinAdView view) {
		int i1 = stateA + 63;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		AdViewController adViewController = view.getAdViewController();
		int i3 = stateB + 27;
		stateA = i3 % 128;
		int i4 = i3 % 2;
		return adViewController;
	}

	static long getAdIdNumber(AppLovinAd ad) {
		int i1 = stateA + 41;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		long adIdNumber = ad.getAdIdNumber();
		int i3 = stateB + 65;
		stateA = i3 % 128;
		if ((i3 % 2 == 0 ? 58 : 42) != 58) {
			return adIdNumber;
		}
		try {
			int i4 = 21 / 0;
			return adIdNumber;
		} catch (Throwable e1) {
			throw e1;
		}
	}

	static AppLovinAdSize getAdSize(AppLovinAd ad) {
		int i1 = stateA + 37;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		AppLovinAdSize size = ad.getSize();
		int i3 = stateA + 71;
		stateB = i3 % 128;
		int i4 = i3 % 2;
		return size;
	}

	static AppLovinAdType getAdType(AppLovinAd ad) {
		int i1 = stateB + 119;
		stateA = i1 % 128;
		int i2 = i1 % 2 == 0 ? 1 : 0;
		AppLovinAdType type = ad.getType();
		if (i2 == 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e1) {
				throw e1;
			}
		}
		return type;
	}

	static String getZoneId(AppLovinAd ad) {
		int i1 = stateA + 37;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		String zoneId = ad.getZoneId();
		int i3 = stateA + 111;
		stateB = i3 % 128;
		int i4 = i3 % 2;
		return zoneId;
	}

	static AdListenerWrapper newMaxAdWrapper(AppLovinAdapter adapter, MaxAdListener listener, CallContext ctx) {
		AdListenerWrapper wrapper = adapter.new AdListenerWrapper(listener, ctx);
		int i1 = stateB + 17;
		stateA = i1 % 128;
		if ((i1 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return wrapper;
			} catch (Throwable e1) {
				throw e1;
			}
		}
		return wrapper;
	}

	static RewardedAdListenerWrapper newMaxRewardedWrapper(AppLovinAdapter adapter, MaxRewardedAdListener listener, CallContext ctx) {
		RewardedAdListenerWrapper wrapper = adapter.new RewardedAdListenerWrapper(listener, ctx);
		int i1 = stateA + 5;
		stateB = i1 % 128;
		if ((i1 % 2 != 0 ? 19 : 94) != 94) {
			try {
				((AppLovinAdapter) null).superHashCode();
				return wrapper;
			} catch (Throwable e1) {
				throw e1;
			}
		}
		return wrapper;
	}

	static AdViewListenerWrapper newMaxAdViewWrapper(AppLovinAdapter adapter, MaxAdViewAdListener listener, CallContext ctx) {
		AdViewListenerWrapper wrapper = adapter.new AdViewListenerWrapper(listener, ctx);
		int i2 = stateA + 93;
		stateB = i2 % 128;
		if ((i2 % 2 != 0 ? 26 : 16) != 26) {
			return wrapper;
		}
		try {
			int length = ((Object[]) null).length;
			return wrapper;
		} catch (Throwable e1) {
			throw e1;
		}
	}

	// Decodes a string from the packed character table.
	private static String decodeString8(int offset, char key, int length) {
		int i3 = stateA + 109;
		stateB = i3 % 128;
		int i4 = i3 % 2;
		char[] cs = new char[length];
		for (int i5 = 0; (i5 < length ? 0 : 1) != 1; i5++) {
			cs[i5] = (char) (int) (encodedChars[offset + i5] ^ i5 * charKey ^ key);
		}
		String s = new String(cs);
		int i5 = stateA + 25;
		stateB = i5 % 128;
		if ((i5 % 2 != 0 ? 1 : 0) != 1) {
			return s;
		}
		try {
			int i6 = 66 / 0;
			return s;
		} catch (Throwable e1) {
			throw e1;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	class AdViewListenerWrapper implements MaxAdViewAdListener, AdEventSink {
		private static int stateCounter;
		private static int stateA = 1;
		private static char transformByte = '\u0006';
		private static char[] cipherText = {};
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private MaxAdViewAdListener wrappedListener;
		private CallContext callContext;

		AdViewListenerWrapper(MaxAdViewAdListener listener, CallContext ctx) {
			this.wrappedListener = listener;
			this.callContext = ctx;
		}

		@Override
		public void onAdExpanded(MaxAd maxAd) {
			owner.invokeCallback(this, callContext, decodeString("",
					32, (byte) 59).intern(), maxAd);
			MaxAdViewAdListener listener = wrappedListener;
			if ((listener == null ? 1 : 0) != 1) {
				int i1 = stateA + 41;
				stateCounter = i1 % 128;
				int i2 = i1 % 2;
				listener.onAdExpanded(maxAd);
				int i3 = stateA + 91;
				stateCounter = i3 % 128;
				int i4 = i3 % 2;
			}
		}

		@Override
		public void onAdCollapsed(MaxAd maxAd) {
			int i1 = stateA + 19;
			stateCounter = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString("",
					33, (byte) 36).intern(), maxAd);
			MaxAdViewAdListener listener = wrappedListener;
			if ((listener != null ? 1 : 0) == 1) {
				int i3 = stateA + 1;
				stateCounter = i3 % 128;
				int i4 = i3 % 2;
				listener.onAdCollapsed(maxAd);
				if (i4 != 0) {
					try {
						int i5 = 68 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
				int i5 = stateCounter + 119;
				stateA = i5 % 128;
				int i6 = i5 % 2;
			}
		}

		@Override
		public void onAdLoaded(MaxAd maxAd) {
			int i1 = stateA + 41;
			stateCounter = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString("",
					30, (byte) 4).intern(), maxAd);
			MaxAdViewAdListener listener = wrappedListener;
			if ((listener != null ? 41 : 64) == 41) {
				int i3 = stateCounter + 5;
				stateA = i3 % 128;
				int i4 = i3 % 2;
				listener.onAdLoaded(maxAd);
			}
		}

		@Override
		public void onAdLoadFailed(String adUnitId, int errorCode) {
			int i2 = stateA + 125;
			stateCounter = i2 % 128;
			int i3 = i2 % 2;
			int i4 = 0;
			if ((i3 != 0 ? 0 : 1) != 1) {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString("",
						77, (byte) 99).intern();
				Object[] os = new Object[2];
				os[0] = adUnitId;
				os[1] = errorCode;
				adapter.invokeCallback(this, ctx, name, os);
				if (wrappedListener != null) {
					wrappedListener.onAdLoadFailed(adUnitId, errorCode);
				}
			} else {
				owner.invokeCallback(this, callContext, decodeString("",
						34, (byte) 96).intern(), adUnitId, Integer.valueOf(errorCode));
				if ((wrappedListener != null ? 1 : i4) != 0) {
					wrappedListener.onAdLoadFailed(adUnitId, errorCode);
				}
			}
			int i5 = stateCounter + 63;
			stateA = i5 % 128;
			int i6 = i5 % 2;
		}

		@Override
		public void onAdDisplayed(MaxAd maxAd) {
			int i1 = stateCounter + 61;
			stateA = i1 % 128;
			if ((i1 % 2 == 0 ? 1 : 0) != 0) {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString("",
						102, (byte) 41).intern();
				Object[] os = new Object[1];
				os[0] = maxAd;
				adapter.invokeCallback(this, ctx, name, os);
				if (wrappedListener != null) {
					wrappedListener.onAdDisplayed(maxAd);
				}
			} else {
				owner.invokeCallback(this, callContext, decodeString("",
						33, (byte) 98).intern(), maxAd);
				if ((wrappedListener != null ? 37 : 92) == 37) {
					wrappedListener.onAdDisplayed(maxAd);
				}
			}
			int i2 = stateA + 45;
			stateCounter = i2 % 128;
			int i3 = i2 % 2;
		}

		@Override
		public void onAdHidden(MaxAd maxAd) {
			owner.invokeCallback(this, callContext, decodeString("",
					30, (byte) 109).intern(), maxAd);
			MaxAdViewAdListener listener = wrappedListener;
			if ((listener == null ? 1 : 0) != 1) {
				int i1 = stateCounter + 107;
				stateA = i1 % 128;
				int i2 = i1 % 2;
				listener.onAdHidden(maxAd);
				int i3 = stateA + 35;
				stateCounter = i3 % 128;
				int i4 = i3 % 2;
			}
		}

		@Override
		public void onAdClicked(MaxAd maxAd) {
			owner.invokeCallback(this, callContext, decodeString("",
					31, (byte) 65).intern(), maxAd);
			MaxAdViewAdListener listener = wrappedListener;
			if ((listener != null ? 1 : 0) == 1) {
				int i1 = stateCounter + 107;
				stateA = i1 % 128;
				int i2 = i1 % 2;
				listener.onAdClicked(maxAd);
				int i3 = stateA + 113;
				stateCounter = i3 % 128;
				int i4 = i3 % 2;
			}
		}

		@Override
		public void onAdDisplayFailed(MaxAd maxAd, int adFailureCode) {
			int i2 = stateCounter + 35;
			stateA = i2 % 128;
			int i3 = i2 % 2;
			owner.invokeCallback(this, callContext, decodeString("",
					37, (byte) 107).intern(), maxAd, Integer.valueOf(adFailureCode));
			MaxAdViewAdListener listener = wrappedListener;
			if ((listener == null ? 1 : 0) == 0) {
				int i4 = stateA + 81;
				stateCounter = i4 % 128;
				int i5 = i4 % 2;
				listener.onAdDisplayFailed(maxAd, adFailureCode);
			}
		}

		@Override
		public final Object getListener() {
			int i1 = stateA + 21;
			int i2 = i1 % 128;
			stateCounter = i2;
			MaxAdViewAdListener listener;
			if ((i1 % 2 != 0 ? 54 : 18) != 54) {
				listener = wrappedListener;
			} else {
				listener = wrappedListener;
				try {
					int i3 = 44 / 0;
				} catch (Throwable e1) {
					throw e1;
				}
			}
			i2 += 73;
			stateA = i2 % 128;
			int i3 = i2 % 2;
			return listener;
		}

		// Decodes a string two characters at a time through a square cipher table.
		private static String decodeString(String s, int length, byte b) {
			Object o = s;
			int i2 = stateCounter + 41;
			stateA = i2 % 128;
			if (i2 % 2 == 0) {
				try {
					int i3 = 36 / 0;
				} catch (Throwable e1) {
					throw e1;
				}
				if (s != null) {
					o = s.toCharArray();
				}
			} else if (s != null) {
				o = s.toCharArray();
			}
			char[] chars = (char[]) o;
			char[] cText = cipherText;
			char trans = transformByte;
			char[] result = new char[length];
			if (length % 2 != 0) {
				length--;
				result[length] = (char) (chars[length] - b);
			}
			if (length > 1) {
				int i3 = stateA + 83;
				stateCounter = i3 % 128;
				int i4 = i3 % 2;
				for (int i = 0; (i < length ? 55 : 24) == 55; i += 2) {
					char c1 = chars[i];
					int next = i + 1;
					char c2 = chars[next];
					if (c1 == c2) {
						result[i] = (char) (c1 - b);
						result[next] = (char) (c2 - b);
					} else {
						int p1 = CharCipher.rowOf(c1, trans);
						int q1 = CharCipher.columnOf(c1, trans);
						int p2 = CharCipher.rowOf(c2, trans);
						int q2 = CharCipher.columnOf(c2, trans);
						if ((q1 == q2 ? 1 : 0) != 1) {
							if (p1 == p2) {
								int i1 = CharCipher.shift(q1, trans);
								int j1 = CharCipher.shift(q2, trans);
								int k1 = CharCipher.cellIndex(p1, i1, trans);
								int k2 = CharCipher.cellIndex(p2, j1, trans);
								result[i] = cText[k1];
								result[next] = cText[k2];
							} else {
								int k1 = CharCipher.cellIndex(p1, q2, trans);
								int k2 = CharCipher.cellIndex(p2, q1, trans);
								result[i] = cText[k1];
								result[next] = cText[k2];
							}
						} else {
							int l1 = CharCipher.shift(p1, trans);
							int l2 = CharCipher.shift(p2, trans);
							int m1 = CharCipher.cellIndex(l1, q1, trans);
							int m2 = CharCipher.cellIndex(l2, q2, trans);
							result[i] = cText[m1];
							result[next] = cText[m2];
						}
					}
				}
			}
			return new String(result);
		}
	}

	class RewardedAdListenerWrapper implements MaxRewardedAdListener, AdEventSink {
		private static boolean flagB = true;
		private static int counterA;
		private static int counterB = 1;
		private static boolean flagA = true;
		private static int saltValue = 153;
		private static char[] cipherText = {};
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private MaxRewardedAdListener wrappedListener;
		private CallContext callContext;

		RewardedAdListenerWrapper(MaxRewardedAdListener listener, CallContext context) {
			this.wrappedListener = listener;
			this.callContext = context;
		}

		@Override
		public void onRewardedVideoStarted(MaxAd maxAd) {
			int i1 = counterA + 53;
			counterB = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), maxAd);
			MaxRewardedAdListener listener = wrappedListener;
			if ((listener != null ? 65 : 25) == 65) {
				int i3 = counterB + 37;
				counterA = i3 % 128;
				int i4 = i3 % 2;
				listener.onRewardedVideoStarted(maxAd);
			}
		}

		@Override
		public void onRewardedVideoCompleted(MaxAd maxAd) {
			int i1 = counterA + 49;
			counterB = i1 % 128;
			int i2 = i1 % 2 == 0 ? 93 : 42;
			int i3 = 0;
			if (i2 != 42) {
				owner.invokeCallback(this, callContext, decodeString(5, null, null,
						"").intern(), maxAd);
				if ((wrappedListener != null ? 1 : i3) == 1) {
					wrappedListener.onRewardedVideoCompleted(maxAd);
				}
			} else {
				owner.invokeCallback(this, callContext, decodeString(127, null, null,
						"").intern(), maxAd);
				if (wrappedListener != null) {
					wrappedListener.onRewardedVideoCompleted(maxAd);
				}
			}
			int i4 = counterB + 81;
			counterA = i4 % 128;
			if (i4 % 2 != 0) {
				try {
					((RewardedAdListenerWrapper) null).superHashCode();
					return;
				} catch (Throwable e1) {
					throw e1;
				}
			}
		}

		@Override
		public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), maxAd, reward);
			MaxRewardedAdListener listener = wrappedListener;
			if (listener != null) {
				int i1 = counterA + 79;
				counterB = i1 % 128;
				int i2 = i1 % 2 == 0 ? 1 : 0;
				listener.onUserRewarded(maxAd, reward);
				if (i2 != 0) {
					try {
						int i3 = 58 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
			int i1 = counterB + 73;
			counterA = i1 % 128;
			if ((i1 % 2 != 0 ? 1 : 0) != 1) {
				return;
			}
			try {
				int i2 = 16 / 0;
				return;
			} catch (Throwable e1) {
				throw e1;
			}
		}

		@Override
		public void onAdLoaded(MaxAd maxAd) {
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), maxAd);
			MaxRewardedAdListener listener = wrappedListener;
			if ((listener == null ? 1 : 0) != 1) {
				int i1 = counterB + 55;
				counterA = i1 % 128;
				int i2 = i1 % 2 != 0 ? 56 : 71;
				listener.onAdLoaded(maxAd);
				if (i2 != 71) {
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
			int i1 = counterB + 93;
			counterA = i1 % 128;
			int i2 = i1 % 2;
		}

		@Override
		public void onAdLoadFailed(String adUnitId, int errorCode) {
			int i2 = counterA + 95;
			counterB = i2 % 128;
			int i3 = i2 % 2;
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), adUnitId, Integer.valueOf(errorCode));
			MaxRewardedAdListener listener = wrappedListener;
			if ((listener == null ? 1 : 0) != 1) {
				int i4 = counterB + 95;
				counterA = i4 % 128;
				int i5 = i4 % 2;
				listener.onAdLoadFailed(adUnitId, errorCode);
			}
		}

		@Override
		public void onAdDisplayed(MaxAd maxAd) {
			int i1 = counterA + 69;
			counterB = i1 % 128;
			int i2 = i1 % 2;
			int i3 = 0;
			if ((i2 == 0 ? 1 : 0) != 1) {
				owner.invokeCallback(this, callContext, decodeString(127, null, null,
						"").intern(), maxAd);
				if ((wrappedListener != null ? 25 : 71) != 25) {
					return;
				}
			} else {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString(36, null, null,
						"").intern();
				Object[] os = new Object[1];
				os[0] = maxAd;
				adapter.invokeCallback(this, ctx, name, os);
				if ((wrappedListener != null ? 1 : i3) != 1) {
					return;
				}
			}
			wrappedListener.onAdDisplayed(maxAd);
			int i4 = counterA + 83;
			counterB = i4 % 128;
			int i5 = i4 % 2;
		}

		@Override
		public void onAdHidden(MaxAd maxAd) {
			int i1 = counterB + 119;
			counterA = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), maxAd);
			MaxRewardedAdListener listener = wrappedListener;
			if ((listener != null ? 0 : 1) == 0) {
				int i3 = counterA + 19;
				counterB = i3 % 128;
				int i4 = i3 % 2;
				listener.onAdHidden(maxAd);
			}
		}

		@Override
		public void onAdClicked(MaxAd maxAd) {
			int i1 = counterA + 79;
			counterB = i1 % 128;
			int i2 = i1 % 2 == 0 ? 65 : 46;
			int i3 = 0;
			if (i2 != 65) {
				owner.invokeCallback(this, callContext, decodeString(127, null, null,
						"").intern(), maxAd);
				if (wrappedListener == null) {
					return;
				}
			} else {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString(36, null, null,
						"").intern();
				Object[] os = new Object[1];
				os[0] = maxAd;
				adapter.invokeCallback(this, ctx, name, os);
				if ((wrappedListener != null ? 1 : i3) != 1) {
					return;
				}
			}
			wrappedListener.onAdClicked(maxAd);
			int i4 = counterB + 9;
			counterA = i4 % 128;
			int i5 = i4 % 2;
		}

		@Override
		public void onAdDisplayFailed(MaxAd maxAd, int adFailureCode) {
			int i2 = counterA + 107;
			counterB = i2 % 128;
			if ((i2 % 2 == 0 ? 0 : 1) != 0) {
				owner.invokeCallback(this, callContext, decodeString(127, null, null,
						"").intern(), maxAd, Integer.valueOf(adFailureCode));
				if (wrappedListener == null) {
					return;
				}
			} else {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString(101, null, null,
						"").intern();
				Object[] os = new Object[2];
				os[0] = maxAd;
				os[1] = adFailureCode;
				adapter.invokeCallback(this, ctx, name, os);
				if ((wrappedListener != null ? 61 : 5) == 5) {
					return;
				}
			}
			int i3 = counterA + 75;
			counterB = i3 % 128;
			int i4 = i3 % 2;
			wrappedListener.onAdDisplayFailed(maxAd, adFailureCode);
		}

		@Override
		public final Object getListener() {
			int i1 = counterB + 75;
			counterA = i1 % 128;
			MaxRewardedAdListener listener;
			if ((i1 % 2 != 0 ? 82 : 18) != 18) {
				listener = wrappedListener;
				try {
					((RewardedAdListenerWrapper) null).superHashCode();
				} catch (Throwable e1) {
					throw e1;
				}
			} else {
				listener = wrappedListener;
			}
			int i2 = counterB + 123;
			counterA = i2 % 128;
			if ((i2 % 2 != 0 ? 44 : 34) != 44) {
				return listener;
			}
			try {
				int i3 = 89 / 0;
				return listener;
			} catch (Throwable e1) {
				throw e1;
			}
		}

		// Decodes a string by reversed lookup into the cipher table.
		private static String decodeString(int offset, int[] raw, String plain, String encoded) {
			Object o = plain;
			int i2 = 0;
			int i3 = 1;
			byte[] bytes;
			try {
				bytes = (byte[]) ((encoded != null ? 0 : 1) == 0 ? encoded.getBytes("") : encoded);
			} catch (UnsupportedEncodingException e) {
				throw rethrow(e);
			}
			if ((plain != null ? 29 : 71) != 71) {
				int i4 = counterA + 89;
				counterB = i4 % 128;
				if (i4 % 2 == 0) {
					o = plain.toCharArray();
					try {
						int i5 = 26 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				} else {
					o = plain.toCharArray();
				}
			}
			char[] chars = (char[]) o;
			char[] cipher = cipherText;
			int salt = saltValue;
			if (flagA) {
				int length = bytes.length;
				char[] out = new char[length];
				int i5 = 0;
				while (true) {
					if ((i5 < length ? 0 : 1) != 0) {
						String result = new String(out);
						int i6 = counterB + 17;
						counterA = i6 % 128;
						if (i6 % 2 != 0) {
							try {
								int length1 = ((Object[]) null).length;
								return result;
							} catch (Throwable e1) {
								throw e1;
							}
						}
						return result;
					}
					out[i5] = (char) (cipher[bytes[length - 1 - i5] + offset] - salt);
					i5++;
				}
			}
			if ((flagB ? 0 : i3) != 0) {
				int length = raw.length;
				char[] out = new char[length];
				for (; i2 < length; i2++) {
					out[i2] = (char) (cipher[raw[length - 1 - i2] - offset] - salt);
				}
				return new String(out);
			}
			int i5 = counterA + 11;
			counterB = i5 % 128;
			int i6 = i5 % 2;
			int length = chars.length;
			char[] out = new char[length];
			for (; i2 < length; i2++) {
				int i7 = counterB + 15;
				counterA = i7 % 128;
				int i8 = i7 % 2;
				out[i2] = (char) (cipher[chars[length - 1 - i2] - offset] - salt);
			}
			return new String(out);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	class AdListenerWrapper implements MaxAdListener, AdEventSink {
		private static int stateA = 1;
		private static char keyChar;
		private static int stateB;
		private static int keyInt = -56141458;
		private static long keyLong;
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private MaxAdListener wrappedListener;
		private CallContext callContext;

		AdListenerWrapper(MaxAdListener listener, CallContext ctx) {
			this.wrappedListener = listener;
			this.callContext = ctx;
		}

		@Override
		public void onAdLoaded(MaxAd maxAd) {
			int i1 = stateB + 23;
			stateA = i1 % 128;
			int i2 = i1 % 2 == 0 ? 66 : 73;
			int i3 = 0;
			if (i2 != 73) {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString('\0', "", 0, "",
						"").intern();
				Object[] os = new Object[1];
				os[0] = maxAd;
				adapter.invokeCallback(this, ctx, name, os);
				if ((wrappedListener == null ? 1 : i3) == 1) {
					return;
				}
			} else {
				owner.invokeCallback(this, callContext, decodeString('\0', "", 0, "",
						"").intern(), maxAd);
				if ((wrappedListener != null ? 81 : 67) == 67) {
					return;
				}
			}
			wrappedListener.onAdLoaded(maxAd);
			int i4 = stateA + 121;
			stateB = i4 % 128;
			int i5 = i4 % 2;
		}

		@Override
		public void onAdLoadFailed(String str, int i) {
			int i2 = stateA + 87;
			stateB = i2 % 128;
			if ((i2 % 2 != 0 ? 0 : 1) != 1) {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String name = decodeString('\uef3d', "", 1, "",
						"").intern();
				Object[] os = new Object[2];
				os[0] = str;
				os[1] = i;
				adapter.invokeCallback(this, ctx, name, os);
				if (wrappedListener == null) {
					return;
				}
			} else {
				owner.invokeCallback(this, callContext, decodeString('\uef3d', "", 0, "",
						"").intern(), str, Integer.valueOf(i));
				if ((wrappedListener != null ? 68 : 58) != 68) {
					return;
				}
			}
			wrappedListener.onAdLoadFailed(str, i);
			int i3 = stateB + 73;
			stateA = i3 % 128;
			int i4 = i3 % 2;
		}

		@Override
		public void onAdDisplayed(MaxAd maxAd) {
			int i1 = stateB + 119;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString('\u32ef', "", 1385982807, "",
					"").intern(), maxAd);
			MaxAdListener listener = this.wrappedListener;
			if ((listener != null ? 24 : 65) == 24) {
				int i3 = stateB + 115;
				stateA = i3 % 128;
				int i4 = i3 % 2 == 0 ? 1 : 0;
				listener.onAdDisplayed(maxAd);
				if (i4 == 1) {
					try {
						int i5 = 69 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
			int i3 = stateB + 61;
			stateA = i3 % 128;
			int i4 = i3 % 2;
		}

		@Override
		public void onAdHidden(MaxAd maxAd) {
			int i1 = stateB + 21;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString('\0', "", 0, "",
					"").intern(), maxAd);
			MaxAdListener listener = this.wrappedListener;
			if ((listener != null ? 67 : 0) != 0) {
				int i3 = stateA + 73;
				stateB = i3 % 128;
				int i4 = i3 % 2 != 0 ? 87 : 90;
				listener.onAdHidden(maxAd);
				if (i4 == 87) {
					try {
						int i5 = 9 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
			int i3 = stateA + 93;
			stateB = i3 % 128;
			if ((i3 % 2 != 0 ? 1 : 0) != 1) {
				return;
			}
			try {
				int i4 = 89 / 0;
				return;
			} catch (Throwable e1) {
				throw e1;
			}
		}

		@Override
		public void onAdClicked(MaxAd maxAd) {
			int i1 = stateB + 123;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString('\0', "", 328810447, "",
					"").intern(), maxAd);
			MaxAdListener listener = this.wrappedListener;
			if ((listener == null ? 1 : 0) != 1) {
				listener.onAdClicked(maxAd);
				int i3 = stateB + 21;
				stateA = i3 % 128;
				int i4 = i3 % 2;
			}
		}

		@Override
		public void onAdDisplayFailed(MaxAd maxAd, int i) {
			AppLovinAdapter adapter = owner;
			CallContext ctx = callContext;
			String s = decodeString('\u2d2f', "", 1962710193, "",
					"").intern();
			Object[] os = new Object[2];
			os[0] = maxAd;
			Integer code = i;
			int i2 = 1;
			os[1] = code;
			adapter.invokeCallback(this, ctx, s, os);
			MaxAdListener listener = this.wrappedListener;
			if (listener != null) {
				int i3 = stateB + 17;
				stateA = i3 % 128;
				int i4 = i3 % 2 == 0 ? 0 : 1;
				listener.onAdDisplayFailed(maxAd, i);
				if (i4 == 0) {
					try {
						int i5 = 21 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
			int i3 = stateB + 21;
			stateA = i3 % 128;
			if ((i3 % 2 == 0 ? 0 : i2) != 0) {
				return;
			}
			try {
				int i4 = 38 / 0;
				return;
			} catch (Throwable e1) {
				throw e1;
			}
		}

		@Override
		public final Object getListener() {
			int i1 = stateB + 45;
			stateA = i1 % 128;
			MaxAdListener listener;
			if ((i1 % 2 == 0 ? 0 : 1) != 0) {
				listener = this.wrappedListener;
			} else {
				listener = this.wrappedListener;
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e1) {
					throw e1;
				}
			}
			return listener;
		}

		// Decodes a string with a keystream advanced by CharMixer.
		private static String decodeString(char k1, String seed, int k2, String state, String k3) {
			Object o = k3;
			Object o1 = state;
			Object o2 = seed;
			int i2 = stateA + 1;
			stateB = i2 % 128;
			int i3 = i2 % 2;
			int i4 = 0;
			if (i3 != 0) {
				int i5;
				try {
					int length = ((Object[]) null).length;
					i5 = k3 != null ? 0 : 1;
				} catch (Throwable e1) {
					throw e1;
				}
				if (i5 != 1) {
					o = k3.toCharArray();
				}
			} else if (k3 != null) {
				o = k3.toCharArray();
			}
			char[] chars = (char[]) o;
			if ((state != null ? 0 : 1) != 1) {
				int i5 = stateB + 75;
				stateA = i5 % 128;
				int i6 = i5 % 2;
				o1 = state.toCharArray();
			}
			char[] stateChars = (char[]) o1;
			if (seed != null) {
				int i5 = stateB + 65;
				stateA = i5 % 128;
				int i6 = i5 % 2;
				o2 = seed.toCharArray();
			}
			char[] charsB = (char[]) ((char[]) o2).clone();
			char[] charsC = (char[]) stateChars.clone();
			charsB[0] = (char) (k1 ^ charsB[0]);
			charsC[2] += (char) k2;
			int length = chars.length;
			char[] result = new char[length];
			while (i4 < length) {
				CharMixer.advance(charsB, charsC, i4);
				result[i4] = (char) (int) (chars[i4] ^ charsB[(i4 + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
				i4++;
				int i5 = stateB + 109;
				stateA = i5 % 128;
				int i6 = i5 % 2;
			}
			return new String(result);
		}
	}

	class AdViewEventListenerWrapper implements AppLovinAdViewEventListener, AdEventSink {
		private static int stateA = 1;
		private static int stateB;
		private static char keyChar;
		private static long keyLong = -5222341577256136185L;
		private static int keyInt;
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private AppLovinAdViewEventListener wrappedListener;
		private CallContext callContext;

		AdViewEventListenerWrapper(AppLovinAdViewEventListener listener, CallContext ctx) {
			this.wrappedListener = listener;
			this.callContext = ctx;
		}

		@Override
		public void adOpenedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
			int i1 = stateB + 9;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString('\0', "", 0, "",
					"").intern(), appLovinAd, appLovinAdView);
			AppLovinAdViewEventListener listener = this.wrappedListener;
			if ((listener != null ? 1 : 0) != 0) {
				int i3 = stateA + 91;
				stateB = i3 % 128;
				int i4 = i3 % 2;
				listener.adOpenedFullscreen(appLovinAd, appLovinAdView);
			}
		}

		@Override
		public void adClosedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
			int i1 = stateB + 47;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext, decodeString('\0', "", 0, "",
					"").intern(), appLovinAd, appLovinAdView);
			AppLovinAdViewEventListener listener = this.wrappedListener;
			if ((listener != null ? 44 : 63) == 44) {
				int i3 = stateA + 27;
				stateB = i3 % 128;
				int i4 = i3 % 2;
				listener.adClosedFullscreen(appLovinAd, appLovinAdView);
			}
		}

		@Override
		public void adLeftApplication(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
			int i1 = stateB + 3;
			stateA = i1 % 128;
			if ((i1 % 2 == 0 ? 86 : 9) != 86) {
				owner.invokeCallback(this, callContext, decodeString('\u1d39', "", 633506341, "",
						"").intern(), appLovinAd, appLovinAdView);
				if ((wrappedListener != null ? 72 : 52) == 72) {
					wrappedListener.adLeftApplication(appLovinAd, appLovinAdView);
				}
			} else {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String s = decodeString('\u1d39', "", 633506341, "",
						"").intern();
				Object[] os = new Object[4];
				os[0] = appLovinAd;
				os[1] = appLovinAdView;
				adapter.invokeCallback(this, ctx, s, os);
				if ((wrappedListener != null ? 46 : 10) == 46) {
					wrappedListener.adLeftApplication(appLovinAd, appLovinAdView);
				}
			}
			int i2 = stateA + 51;
			stateB = i2 % 128;
			int i3 = i2 % 2;
		}

		@Override
		public void adFailedToDisplay(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView,
		                              AppLovinAdViewDisplayErrorCode code) {
			owner.invokeCallback(this, callContext, decodeString('\uc4b8', "", -1270539701, "",
					"").intern(), appLovinAd, appLovinAdView, code);
			AppLovinAdViewEventListener listener = this.wrappedListener;
			if ((listener != null ? 1 : 0) == 1) {
				int i1 = stateB + 67;
				stateA = i1 % 128;
				int i2 = i1 % 2 == 0 ? 37 : 54;
				listener.adFailedToDisplay(appLovinAd, appLovinAdView, code);
				if (i2 != 54) {
					try {
						int i3 = 53 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
				int i3 = stateA + 107;
				stateB = i3 % 128;
				int i4 = i3 % 2;
			}
			int i1 = stateB + 19;
			stateA = i1 % 128;
			if ((i1 % 2 == 0 ? 56 : 23) != 23) {
				try {
					int i2 = 55 / 0;
					return;
				} catch (Throwable e1) {
					throw e1;
				}
			}
		}

		@Override
		public final Object getListener() {
			int i1 = stateB + 105;
			int i2 = i1 % 128;
			stateA = i2;
			AppLovinAdViewEventListener listener;
			if ((i1 % 2 == 0 ? 1 : 0) != 0) {
				listener = wrappedListener;
				try {
					int i3 = 95 / 0;
				} catch (Throwable e1) {
					throw e1;
				}
			} else {
				listener = wrappedListener;
			}
			i2 += 109;
			stateB = i2 % 128;
			if ((i2 % 2 != 0 ? 61 : 48) != 48) {
				try {
					int length = ((Object[]) null).length;
					return listener;
				} catch (Throwable e1) {
					throw e1;
				}
			}
			return listener;
		}

		// Decodes a string with a keystream advanced by CharMixer.
		private static String decodeString(char key1, String k2, int key2, String state, String plain) {
			Object o = plain;
			Object o1 = state;
			Object o2 = k2;
			int i2 = stateB + 101;
			stateA = i2 % 128;
			if ((i2 % 2 == 0 ? 72 : 90) != 90) {
				int i3;
				try {
					((AdViewEventListenerWrapper) null).superHashCode();
					i3 = plain != null ? 53 : 82;
				} catch (Throwable e1) {
					throw e1;
				}
				if (i3 == 53) {
					o = plain.toCharArray();
				}
			} else if ((plain != null ? 80 : 99) != 99) {
				o = plain.toCharArray();
			}
			char[] chars = (char[]) o;
			char[] stateChars = (char[]) (state != null ? state.toCharArray() : o1);
			char[] charsB = (char[]) ((char[]) (k2 != null ? k2.toCharArray() : o2)).clone();
			char[] charsC = (char[]) stateChars.clone();
			int i3 = 0;
			charsB[0] = (char) (key1 ^ charsB[0]);
			charsC[2] += (char) key2;
			int length = chars.length;
			char[] result = new char[length];
			while (i3 < length) {
				int i4 = stateB + 117;
				stateA = i4 % 128;
				if (i4 % 2 == 0) {
					CharMixer.advance(charsB, charsC, i3);
					result[i3] = (char) (int) ((chars[i3] & charsB[i3 << 2 >> 4] ^ keyLong) & keyInt | keyChar);
					i3 += 25;
					continue;
				}
				CharMixer.advance(charsB, charsC, i3);
				result[i3] = (char) (int) (chars[i3] ^ charsB[(i3 + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
				i3++;
			}
			return new String(result);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	final class WebViewEventListenerWrapper implements AppLovinWebViewActivity.EventListener, AdEventSink {
		private static int counterA = 1;
		private static int counterB;
		private static long keyLong = 6624296011847897313L;
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private AppLovinWebViewActivity.EventListener wrappedListener;
		private CallContext callContext;

		WebViewEventListenerWrapper(AppLovinWebViewActivity.EventListener listener, CallContext context) {
			this.wrappedListener = listener;
			this.callContext = context;
		}

		@Override
		public final void onReceivedEvent(String str) {
			int stateCounter = counterB + 91;
			counterA = stateCounter % 128;
			int i14 = stateCounter % 2;
			owner.invokeCallback(this, callContext, decodeString(
					"").intern(), str);
			AppLovinWebViewActivity.EventListener listener = this.wrappedListener;
			if ((listener != null ? 18 : 14) == 18) {
				int i3 = counterA + 11;
				counterB = i3 % 128;
				int i4 = i3 % 2;
				listener.onReceivedEvent(str);
			}
		}

		@Override
		public final Object getListener() {
			int i1 = counterB;
			int i2 = i1 + 69;
			counterA = i2 % 128;
			int i3 = i2 % 2;
			AppLovinWebViewActivity.EventListener l = wrappedListener;
			int i4 = i1 + 31;
			counterA = i4 % 128;
			if ((i4 % 2 == 0 ? 84 : 81) != 81) {
				try {
					int length = ((Object[]) null).length;
					return l;
				} catch (Throwable e1) {
					throw e1;
				}
			}
			return l;
		}

		// Decodes a string mixed by CharArrayMixer; the first four chars are the key.
		private static String decodeString(String str) {
			int stateCounter = counterA + 31;
			counterB = stateCounter % 128;
			int stateFlag = stateCounter % 2;
			char[] cArr3 = (char[]) (str != null ? str.toCharArray() : str);
			char[] cArr4 = CharArrayMixer.mix(keyLong, cArr3);
			stateCounter = counterA + 9;
			counterB = stateCounter % 128;
			int length2 = stateCounter % 2;
			int i2 = 4;
			while ((i2 < cArr4.length ? 1 : 0) != 0) {
				int i6 = counterA + 125;
				counterB = i6 % 128;
				if ((i6 % 2 != 0 ? 90 : 96) != 96) {
					cArr4[i2] = (char) (int) (cArr4[i2] ^ cArr4[i2 >>> 3] ^ (i2 * 2 | keyLong));
					i2 += 26;
					continue;
				}
				cArr4[i2] = (char) (int) (cArr4[i2] ^ cArr4[i2 % 4] ^ (i2 - 4) * keyLong);
				i2++;
			}
			return new String(cArr4, 4, cArr4.length - 4);
		}
	}

	class RewardListenerWrapper implements AppLovinAdRewardListener, AdEventSink {
		private static int counterA = 1;
		private static int counterB;
		private static char[] cipherText = {};
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private AppLovinAdRewardListener wrappedListener;
		private CallContext callContext;

		RewardListenerWrapper(AppLovinAdRewardListener listener, CallContext context) {
			this.wrappedListener = listener;
			this.callContext = context;
		}

		@Override
		public void userRewardVerified(AppLovinAd ad, Map map) {
			int i1 = counterB + 19;
			counterA = i1 % 128;
			int i2 = i1 % 2;
			AppLovinAdapter adapter = owner;
			CallContext context = this.callContext;
			int[] is = {};
			int i3 = 0;
			adapter.invokeCallback(this, context,
					decodeString(is,
					"",
					false).intern(), ad, map);
			AppLovinAdRewardListener listener = wrappedListener;
			if ((listener != null ? 0 : 1) != 1) {
				int i4 = counterB + 123;
				counterA = i4 % 128;
				int i5 = i4 % 2 != 0 ? 1 : i3;
				listener.userRewardVerified(ad, map);
				if (i5 == 0) {
					try {
						((RewardListenerWrapper) null).superHashCode();
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
		}

		@Override
		public void userOverQuota(AppLovinAd ad, Map map) {
			int i1 = counterA + 15;
			counterB = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext,
					decodeString(new int[]{},
					"",
					false).intern(), ad, map);
			AppLovinAdRewardListener listener = wrappedListener;
			if ((listener != null ? 1 : 0) == 1) {
				listener.userOverQuota(ad, map);
			}
			int i3 = counterB + 7;
			counterA = i3 % 128;
			if ((i3 % 2 == 0 ? 57 : 18) != 18) {
				try {
					((RewardListenerWrapper) null).superHashCode();
					return;
				} catch (Throwable e1) {
					throw e1;
				}
			}
		}

		@Override
		public void userRewardRejected(AppLovinAd ad, Map map) {
			int i1 = counterA + 13;
			counterB = i1 % 128;
			if ((i1 % 2 != 0 ? 19 : 82) != 82) {
				AppLovinAdapter adapter = owner;
				CallContext context = this.callContext;
				String s = decodeString(new int[]{}, null, true).intern();
				Object[] os = new Object[2];
				os[0] = ad;
				os[1] = map;
				adapter.invokeCallback(this, context, s, os);
				if ((wrappedListener != null ? 0 : 1) == 0) {
					wrappedListener.userRewardRejected(ad, map);
				}
			} else {
				owner.invokeCallback(this, this.callContext, decodeString(new int[]{}, null, true).intern(), ad, map);
				if (wrappedListener != null) {
					wrappedListener.userRewardRejected(ad, map);
				}
			}
			int i2 = counterB + 9;
			counterA = i2 % 128;
			if ((i2 % 2 == 0 ? 0 : 1) != 1) {
				try {
					int i3 = 4 / 0;
					return;
				} catch (Throwable e1) {
					throw e1;
				}
			}
		}

		@Override
		public void validationRequestFailed(AppLovinAd ad, int code) {
			owner.invokeCallback(this, callContext, decodeString(new int[]{}, null, true).intern(), ad, Integer.valueOf(code));
			AppLovinAdRewardListener listener = wrappedListener;
			if ((listener != null ? 14 : 34) != 34) {
				int i2 = counterB + 77;
				counterA = i2 % 128;
				int i3 = i2 % 2;
				listener.validationRequestFailed(ad, code);
			}
			int i2 = counterB + 7;
			counterA = i2 % 128;
			int i3 = i2 % 2;
		}

		@Override
		public void userDeclinedToViewAd(AppLovinAd ad) {
			int i1 = counterA + 51;
			counterB = i1 % 128;
			int i2 = i1 % 2;
			owner.invokeCallback(this, callContext,
					decodeString(new int[]{},
					"",
					true).intern(), ad);
			AppLovinAdRewardListener listener = wrappedListener;
			if ((listener != null ? 1 : 0) == 1) {
				int i3 = counterA + 101;
				counterB = i3 % 128;
				int i4 = i3 % 2 != 0 ? 99 : 90;
				listener.userDeclinedToViewAd(ad);
				if (i4 != 90) {
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
		}

		@Override
		public final Object getListener() {
			int i1 = counterA;
			int i2 = i1 + 35;
			counterB = i2 % 128;
			int i3 = i2 % 2;
			AppLovinAdRewardListener listener = wrappedListener;
			int i4 = i1 + 65;
			counterB = i4 % 128;
			int i5 = i4 % 2;
			return listener;
		}

		// Decodes a slice of the cipher table: optional bit mixing, rotation, reversal and offset.
		private static String decodeString(int[] is, String bits, boolean reverse) {
			Object o = bits;
			int i1 = counterB + 93;
			counterA = i1 % 128;
			int i2 = i1 % 2;
			int i3 = 0;
			readBits: {
				if (i2 == 0) {
					try {
						((RewardListenerWrapper) null).superHashCode();
					} catch (Throwable e1) {
						throw e1;
					}
					if (bits == null) {
						break readBits;
					}
				} else if (bits == null) {
					break readBits;
				}
				int i4 = counterB + 97;
				counterA = i4 % 128;
				if (i4 % 2 == 0) {
					try {
						o = bits.getBytes("");
					} catch (UnsupportedEncodingException e) {
						throw rethrow(e);
					}
					try {
						int i5 = 74 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				} else {
					try {
						o = bits.getBytes("");
					} catch (UnsupportedEncodingException e) {
						throw rethrow(e);
					}
				}
			}
			byte[] bs = (byte[]) o;
			int start = is[0];
			int length = is[1];
			int offset = is[2];
			int rotation = is[3];
			char[] table = cipherText;
			char[] cs1 = new char[length];
			System.arraycopy(table, start, cs1, 0, length);
			if (bs != null) {
				char[] cs2 = new char[length];
				char c1 = '\0';
				for (int i8 = 0; i8 < length; i8++) {
					if (bs[i8] == 1) {
						cs2[i8] = (char) ((cs1[i8] << 1) + 1 - c1);
					} else {
						cs2[i8] = (char) ((cs1[i8] << 1) - c1);
					}
					c1 = cs2[i8];
				}
				cs1 = cs2;
			}
			if ((rotation > 0 ? 1 : 0) == 1) {
				int i8 = counterB + 123;
				counterA = i8 % 128;
				int i9 = i8 % 2;
				char[] cs2 = new char[length];
				System.arraycopy(cs1, 0, cs2, 0, length);
				int i10 = length - rotation;
				System.arraycopy(cs2, 0, cs1, i10, rotation);
				System.arraycopy(cs2, rotation, cs1, 0, i10);
			}
			if ((reverse ? 0 : 1) != 1) {
				char[] cs2 = new char[length];
				for (int i8 = 0; (i8 < length ? 0 : 1) == 0; i8++) {
					cs2[i8] = cs1[length - i8 - 1];
				}
				int i8 = counterB + 83;
				counterA = i8 % 128;
				int i9 = i8 % 2;
				cs1 = cs2;
			}
			if (offset > 0) {
				for (; i3 < length; i3++) {
					cs1[i3] -= is[2];
				}
			}
			String s1 = new String(cs1);
			int i8 = counterA + 69;
			counterB = i8 % 128;
			int i9 = i8 % 2;
			return s1;
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	class VideoPlaybackListenerWrapper implements AppLovinAdVideoPlaybackListener, AdEventSink {
		private static int stateA = 1;
		private static long keyLong = 7524049081032499515L;
		private static int stateB;
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private AppLovinAdVideoPlaybackListener wrappedListener;
		private CallContext callContext;

		VideoPlaybackListenerWrapper(AppLovinAdVideoPlaybackListener listener, CallContext ctx) {
			this.wrappedListener = listener;
			this.callContext = ctx;
		}

		@Override
		public void videoPlaybackBegan(AppLovinAd appLovinAd) {
			int i1 = stateA + 29;
			stateB = i1 % 128;
			int i2 = i1 % 2;
			int i3 = 0;
			owner.invokeCallback(this, callContext, decodeString("").intern(), appLovinAd);
			AppLovinAdVideoPlaybackListener listener = this.wrappedListener;
			if ((listener != null ? 9 : 97) != 97) {
				int i4 = stateA + 25;
				stateB = i4 % 128;
				int i5 = i4 % 2;
				listener.videoPlaybackBegan(appLovinAd);
			}
			int i4 = stateB + 111;
			stateA = i4 % 128;
			if ((i4 % 2 == 0 ? 63 : i3) != 0) {
				try {
					((VideoPlaybackListenerWrapper) null).superHashCode();
					return;
				} catch (Throwable e1) {
					throw e1;
				}
			}
		}

		@Override
		public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
			int i1 = stateA + 77;
			stateB = i1 % 128;
			int i2 = i1 % 2;
			int i3 = 0;
			if ((i2 != 0 ? 0 : 1) != 1) {
				AppLovinAdapter adapter = owner;
				CallContext ctx = callContext;
				String s = decodeString("").intern();
				Object[] os = new Object[3];
				os[0] = appLovinAd;
				os[1] = percentViewed;
				os[2] = fullyWatched;
				adapter.invokeCallback(this, ctx, s, os);
				if (wrappedListener != null) {
					wrappedListener.videoPlaybackEnded(appLovinAd, percentViewed, fullyWatched);
				}
			} else {
				owner.invokeCallback(this, callContext, decodeString("").intern(), appLovinAd,
						Double.valueOf(percentViewed), Boolean.valueOf(fullyWatched));
				if ((wrappedListener != null ? 1 : i3) == 1) {
					wrappedListener.videoPlaybackEnded(appLovinAd, percentViewed, fullyWatched);
				}
			}
			int i4 = stateB + 21;
			stateA = i4 % 128;
			int i5 = i4 % 2;
		}

		@Override
		public final Object getListener() {
			int i1 = stateA + 27;
			stateB = i1 % 128;
			AppLovinAdVideoPlaybackListener listener;
			if ((i1 % 2 != 0 ? 1 : 0) != 0) {
				listener = wrappedListener;
				try {
					((VideoPlaybackListenerWrapper) null).superHashCode();
				} catch (Throwable e1) {
					throw e1;
				}
			} else {
				listener = wrappedListener;
			}
			int i2 = stateA + 31;
			stateB = i2 % 128;
			if ((i2 % 2 != 0 ? 60 : 78) != 60) {
				return listener;
			}
			try {
				((VideoPlaybackListenerWrapper) null).superHashCode();
				return listener;
			} catch (Throwable e1) {
				throw e1;
			}
		}

		// Decodes a string whose first char is the key for the rest.
		private static String decodeString(String str) {
			Object o = str;
			int flagCounter = stateA;
			int i2 = flagCounter + 23;
			stateB = i2 % 128;
			int i3 = i2 % 2;
			int i5 = 1;
			if (str != null) {
				flagCounter += 59;
				stateB = flagCounter % 128;
				if ((flagCounter % 2 != 0 ? 0 : 1) != 1) {
					o = str.toCharArray();
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e1) {
						throw e1;
					}
				} else {
					o = str.toCharArray();
				}
			}
			char[] charArray3 = (char[]) o;
			char charAt = charArray3[0];
			char[] cArr = new char[charArray3.length - 1];
			while (true) {
				if ((i5 < charArray3.length ? 79 : 37) != 79) {
					String cArr3 = new String(cArr);
					int i6 = stateB + 87;
					stateA = i6 % 128;
					if ((i6 % 2 == 0 ? 27 : 44) != 44) {
						try {
							int length = ((Object[]) null).length;
							return cArr3;
						} catch (Throwable e1) {
							throw e1;
						}
					}
					return cArr3;
				}
				cArr[i5 - 1] = (char) (int) (charArray3[i5] ^ i5 * charAt ^ keyLong);
				i5++;
				int i6 = stateB + 3;
				stateA = i6 % 128;
				int i7 = i6 % 2;
			}
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	class AdClickListenerWrapper implements AppLovinAdClickListener, AdEventSink {
		private static int stateA = 1;
		private static long keyLong = -5833595350203775816L;
		private static int stateB;
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private AppLovinAdClickListener wrappedListener;
		private CallContext callContext;

		AdClickListenerWrapper(AppLovinAdClickListener listener, CallContext ctx) {
			this.wrappedListener = listener;
			this.callContext = ctx;
		}

		@Override
		public void adClicked(AppLovinAd appLovinAd) {
			owner.invokeCallback(this, callContext, decodeString("").intern(), appLovinAd);
			AppLovinAdClickListener postClick = this.wrappedListener;
			if (postClick != null) {
				int i1 = stateA + 85;
				stateB = i1 % 128;
				int i2 = i1 % 2 != 0 ? 71 : 65;
				postClick.adClicked(appLovinAd);
				if (i2 != 65) {
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e1) {
						throw e1;
					}
				}
				int i3 = stateB + 57;
				stateA = i3 % 128;
				int i4 = i3 % 2;
			}
		}

		@Override
		public final Object getListener() {
			int stateCounter = stateB + 13;
			stateA = stateCounter % 128;
			AppLovinAdClickListener listener;
			if ((stateCounter % 2 == 0 ? 89 : 87) != 87) {
				listener = wrappedListener;
				try {
					((AdClickListenerWrapper) null).superHashCode();
				} catch (Throwable e1) {
					throw e1;
				}
			} else {
				listener = wrappedListener;
			}
			return listener;
		}

		// Decodes a string mixed by CharArrayMixer; the first four chars are the key.
		private static String decodeString(String str) {
			Object o = str;
			if (str != null) {
				int stateCounter = stateA + 53;
				stateB = stateCounter % 128;
				if ((stateCounter % 2 != 0 ? 68 : 43) != 68) {
					o = str.toCharArray();
				} else {
					o = str.toCharArray();
					try {
						int i2 = 60 / 0;
					} catch (Throwable e1) {
						throw e1;
					}
				}
			}
			char[] cArr2 = (char[]) o;
			char[] cArr3 = CharArrayMixer.mix(keyLong, cArr2);
			int stateCounter = stateA + 117;
			stateB = stateCounter % 128;
			int flag = stateCounter % 2;
			int i4 = 4;
			while (i4 < cArr3.length) {
				int i5 = stateA + 35;
				stateB = i5 % 128;
				if ((i5 % 2 != 0 ? 15 : 82) != 82) {
					cArr3[i4] = (char) (int) (cArr3[i4] & cArr3[i4 + 4] ^ i4 + 2 & keyLong);
					i4 += 22;
					continue;
				}
				cArr3[i4] = (char) (int) (cArr3[i4] ^ cArr3[i4 % 4] ^ (i4 - 4) * keyLong);
				i4++;
			}
			return new String(cArr3, 4, cArr3.length - 4);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	class AdDisplayListenerWrapper implements AppLovinAdDisplayListener, AdEventSink {
		private static boolean flagA = true;
		private static boolean flagB = true;
		private static int counterA = 1;
		private static int counterB;
		private static int saltValue = 113;
		private static char[] cipherText = {};
		private AppLovinAdapter owner = AppLovinAdapter.this;
		private AppLovinAdDisplayListener wrappedListener;
		private CallContext callContext;

		AdDisplayListenerWrapper(AppLovinAdDisplayListener listener, CallContext context) {
			this.wrappedListener = listener;
			this.callContext = context;
		}

		@Override
		public void adDisplayed(AppLovinAd appLovinAd) {
			int stateCounter = counterA + 33;
			counterB = stateCounter % 128;
			int i7 = stateCounter % 2;
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), appLovinAd);
			AppLovinAdDisplayListener displayListener = this.wrappedListener;
			if ((displayListener != null ? 63 : 84) != 84) {
				displayListener.adDisplayed(appLovinAd);
			}
			stateCounter = counterB + 99;
			counterA = stateCounter % 128;
			int i6 = stateCounter % 2;
		}

		@Override
		public void adHidden(AppLovinAd appLovinAd) {
			owner.invokeCallback(this, callContext, decodeString(127, null, null,
					"").intern(), appLovinAd);
			AppLovinAdDisplayListener displayListener = this.wrappedListener;
			if ((displayListener == null ? 0 : 1) != 0) {
				int stateCounter = counterB + 41;
				counterA = stateCounter % 128;
				int i2 = stateCounter % 2;
				displayListener.adHidden(appLovinAd);
			}
			int stateCounter = counterA + 15;
			counterB = stateCounter % 128;
			int i3 = stateCounter % 2;
		}

		@Override
		public final Object getListener() {
			int stateCounter = counterA + 95;
			counterB = stateCounter % 128;
			AppLovinAdDisplayListener listener;
			if ((stateCounter % 2 != 0 ? 77 : 56) != 77) {
				listener = this.wrappedListener;
			} else {
				listener = this.wrappedListener;
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e1) {
					throw e1;
				}
			}
			return listener;
		}

		// Decodes a string by reversed lookup into the cipher table.
		private static String decodeString(int offset, int[] indices, String plain, String keyHex) {
			int i2 = 0;
			byte[] bArr2;
			try {
				bArr2 = (byte[]) ((keyHex != null ? 1 : 0) != 0 ? keyHex.getBytes("") : keyHex);
			} catch (UnsupportedEncodingException e) {
				throw rethrow(e);
			}
			char[] chars = (char[]) (plain != null ? plain.toCharArray() : plain);
			char[] table = cipherText;
			int salt = saltValue;
			if ((flagA ? 35 : 7) != 35) {
				if (flagB) {
					int length = chars.length;
					char[] out = new char[length];
					for (; i2 < length; i2++) {
						out[i2] = (char) (table[chars[length - 1 - i2] - offset] - salt);
					}
					return new String(out);
				}
				int length = indices.length;
				char[] out = new char[length];
				for (; (i2 < length ? 77 : 28) != 28; i2++) {
					int i4 = counterB + 79;
					counterA = i4 % 128;
					int i5 = i4 % 2;
					out[i2] = (char) (table[indices[length - 1 - i2] - offset] - salt);
				}
				return new String(out);
			}
			int i4 = counterA + 109;
			counterB = i4 % 128;
			int i5 = i4 % 2;
			int length = bArr2.length;
			char[] out = new char[length];
			for (; i2 < length; i2++) {
				out[i2] = (char) (table[bArr2[length - 1 - i2] + offset] - salt);
			}
			return new String(out);
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
