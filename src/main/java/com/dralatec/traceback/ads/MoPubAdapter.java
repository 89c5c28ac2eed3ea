package com.dralatec.traceback.ads;

import android.view.View;

import com.mopub.common.AdReport;
import com.mopub.common.Constants;
import com.mopub.common.IntentActions;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAlertGestureListener;
import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.BaseVideoPlayerActivity;
import com.mopub.mobileads.BaseWebViewViewability;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.FullscreenAdAdapter;
import com.mopub.mobileads.FullscreenAdController;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFullscreenActivity;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAdManager;
import com.mopub.mobileads.MoPubRewardedAds;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.mobileads.RewardedMraidActivity;
import com.mopub.mobileads.VastAbsoluteProgressTracker;
import com.mopub.mobileads.VastTracker;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoView;
import com.mopub.mobileads.ViewGestureDetector;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Adapter for MoPub.
 */
public final class MoPubAdapter extends AdNetworkAdapter {

    public MoPubAdapter (String versionName, IAgent agent) {
        super(versionName, agent);
    }

    @Override
    public final String getDefaultName() {
        String readVersionName = readSdkVersion();
        if ((readVersionName != null ? 73 : 44) == 73) {
            return readVersionName.split(decodeString(0, '\u8957', 2).intern())[0];
        }
        return null;
    }

    private String readSdkVersion 
() {
        try {
            return (String) MoPub.class.getDeclaredField(decodeString(2, '\ua15b', 11).intern()).get(null);
        } catch (Exception ignored) {
            try {
                return (String) getAgent().getFirstFieldOfType(MoPub.class, String.class, 25, 0).get(null);
            } catch (IllegalAccessException ignored2) { }

            return null;
        }
    }

    @Override
    final Class findClassInternal(String className) {
        // Matches the hash first, then the name itself.
        switch (className.hashCode()) {
            case -1957496808:
                if (className.equals(decodeString(489, '\ud878', 21).intern())) {
                    return RewardedMraidActivity.class;
                }
                break;
            case -1859121126:
                if (className.equals(decodeString(574, '\0', 43).intern())) {
                    return BaseVideoPlayerActivity.class;
                }
                break;
            case -1843648026:
                if (className.equals(decodeString(322, '\u9f22', 33).intern())) {
                    return MraidActivity.class;
                }
                break;
            case -1681077417:
                if (className.equals(decodeString(13, '\u5119', 8).intern())) {
                    return AdReport.class;
                }
                break;
            case -1546580470:
                if (className.equals(decodeString(263, '\u5ef4', 13).intern())) {
                    return MoPubActivity.class;
                }
                break;
            case -1523939670:
                if (className.equals(decodeString(151, '\0', 19).intern())) {
                    return ViewGestureDetector.class;
                }
                break;
            case -1519949615:
                if (className.equals(decodeString(1281, '\0', 18).intern())) {
                    return BannerListenerWrapper.class;
                }
                break;
            case -1459653372:
                if (className.equals(decodeString(21, '\0', 22).intern())) {
                    return AdAlertGestureListener.class;
                }
                break;
            case -1346252346:
                if (className.equals(decodeString(906, '\u2ce5', 26).intern())) {
                    return MoPubRewardedVideoListener.class;
                }
                break;
            case -1282232751:
                if (className.equals(decodeString(1299, '\u645a', 24).intern())) {
                    return InterstitialListenerWrapper.class;
                }
                break;
            case -1192098278:
                if (className.equals(decodeString(961, '\0', 18).intern())) {
                    return MoPubCustomEventVideoNative.MoPubVideoNativeAd.class;
                }
                break;
            case -1115843213:
                if (className.equals(decodeString(1104, '\0', 14).intern())) {
                    return ImpressionData.class;
                }
                break;
            case -1083279462:
                if (className.equals(decodeString(1173, '\ua892', 22).intern())) {
                    return FullscreenAdController.class;
                }
                break;
            case -860477833:
                if (className.equals(decodeString(999, '\u1749', 19).intern())) {
                    return BaseNativeAd.NativeEventListener.class;
                }
                break;
            case -837791748:
                if (className.equals(decodeString(1351, '\uc473', 18).intern())) {
                    return NativeEventListenerWrapper.class;
                }
                break;
            case -775612325:
                if (className.equals(decodeString(1256, '\u49bd', 25).intern())) {
                    return MoPubRewardedVideoManager.class;
                }
                break;
            case -691970563:
                if (className.equals(decodeString(1136, '\u4322', 18).intern())) {
                    return ImpressionListener.class;
                }
                break;
            case -680569736:
                if (className.equals(decodeString(510, '\ucdb0', 41).intern())) {
                    return RewardedMraidActivity.class;
                }
                break;
            case -640810531:
                if (className.equals(decodeString(75, '\u2830', 22).intern())) {
                    return BaseWebViewViewability.class;
                }
                break;
            case -625390662:
                if (className.equals(decodeString(551, '\0', 23).intern())) {
                    return BaseVideoPlayerActivity.class;
                }
                break;
            case -600124587:
                if (className.equals(decodeString(707, '\u00c2', 23).intern())) {
                    return CustomEventInterstitial.class;
                }
                break;
            case -599487321:
                if (className.equals(decodeString(830, '\uaa5d', 17).intern())) {
                    return MoPubInterstitial.class;
                }
                break;
            case -574035733:
                if (className.equals(decodeString(1369, '\0', 20).intern())) {
                    return ImpressionListenerWrapper.class;
                }
                break;
            case -520974940:
                if (className.equals(decodeString(212, '\0', 10).intern())) {
                    return AdResponse.class;
                }
                break;
            case -498709917:
                if (className.equals(decodeString(847, '\u60b4', 22).intern())) {
                    return MoPubInterstitial.InterstitialAdListener.class;
                }
                break;
            case -490747286:
                if (className.equals(decodeString(276, '\u2895', 33).intern())) {
                    return MoPubActivity.class;
                }
                break;
            case -378856365:
                if (className.equals(decodeString(815, '\u11d0', 15).intern())) {
                    return MraidController.class;
                }
                break;
            case -333998703:
                if (className.equals(decodeString(617, '\0', 15).intern())) {
                    return VastVideoConfig.class;
                }
                break;
            case -304951039:
                if (className.equals(decodeString(1211, '\0', 22).intern())) {
                    return MoPubRewardedAdManager.class;
                }
                break;
            case -243642137:
                if (className.equals(decodeString(1195, '\uaf30', 16).intern())) {
                    return MoPubRewardedAds.class;
                }
                break;
            case -127988960:
                if (className.equals(decodeString(97, '\0', 9).intern())) {
                    return MoPubView.class;
                }
                break;
            case -125315287:
                if (className.equals(decodeString(730, '\0', 31).intern())) {
                    return CustomEventInterstitial.CustomEventInterstitialListener.class;
                }
                break;
            case 263549601:
                if (className.equals(decodeString(793, '\u3814', 13).intern())) {
                    return IntentActions.class;
                }
                break;
            case 268785273:
                if (className.equals(decodeString(943, '\u870d', 18).intern())) {
                    return NativeClickHandler.class;
                }
                break;
            case 359345632:
                if (className.equals(decodeString(1233, '\0', 23).intern())) {
                    return MoPubRewardedAdListener.class;
                }
                break;
            case 466311110:
                if (className.equals(decodeString(1051, '\0', 27).intern())) {
                    return MoPubStaticNativeAdRenderer.class;
                }
                break;
            case 527300157:
                if (className.equals(decodeString(43, '\ue7ea', 15).intern())) {
                    return BaseHtmlWebView.class;
                }
                break;
            case 539257967:
                if (className.equals(decodeString(670, '\u0931', 24).intern())) {
                    return ResponseBodyInterstitial.class;
                }
                break;
            case 540740779:
                if (className.equals(decodeString(979, '\0', 12).intern())) {
                    return BaseNativeAd.class;
                }
                break;
            case 683297969:
                if (className.equals(decodeString(1018, '\0', 14).intern())) {
                    return ClickInterface.class;
                }
                break;
            case 690391429:
                if (className.equals(decodeString(378, '\0', 43).intern())) {
                    return MoPubFullscreenActivity.class;
                }
                break;
            case 708658381:
                if (className.equals(decodeString(222, '\u7722', 12).intern())) {
                    return MoPubBrowser.class;
                }
                break;
            case 719491988:
                if (className.equals(decodeString(421, '\0', 24).intern())) {
                    return MraidVideoPlayerActivity.class;
                }
                break;
            case 757310401:
                if (className.equals(decodeString(869, '\u027a', 19).intern())) {
                    return MoPubRewardedVideos.class;
                }
                break;
            case 786280612:
                if (className.equals(decodeString(1118, '\u036a', 18).intern())) {
                    return ImpressionsEmitter.class;
                }
                break;
            case 920318205:
                if (className.equals(decodeString(1078, '\u400c', 26).intern())) {
                    return MoPubVideoNativeAdRenderer.class;
                }
                break;
            case 959583554:
                if (className.equals(decodeString(58, '\u1316', 17).intern())) {
                    return HtmlBannerWebView.class;
                }
                break;
            case 1044810434:
                if (className.equals(decodeString(181, '\u3127', 12).intern())) {
                    return MraidBridge.MraidWebView.class;
                }
                break;
            case 1100362096:
                if (className.equals(decodeString(234, '\0', 29).intern())) {
                    return MoPubBrowser.class;
                }
                break;
            case 1112966158:
                if (className.equals(decodeString(932, '\u0b48', 11).intern())) {
                    return MediaLayout.class;
                }
                break;
            case 1128553268:
                if (className.equals(decodeString(445, '\u8276', 44).intern())) {
                    return MraidVideoPlayerActivity.class;
                }
                break;
            case 1207910417:
                if (className.equals(decodeString(1154, '\0', 19).intern())) {
                    return FullscreenAdAdapter.class;
                }
                break;
            case 1395486086:
                if (className.equals(decodeString(309, '\0', 13).intern())) {
                    return MraidActivity.class;
                }
                break;
            case 1505622627:
                if (className.equals(decodeString(135, '\u043f', 16).intern())) {
                    return MoPubView.BannerAdListener.class;
                }
                break;
            case 1581691183:
                if (className.equals(decodeString(806, '\uec1a', 9).intern())) {
                    return Constants.class;
                }
                break;
            case 1588054472:
                if (className.equals(decodeString(643, '\0', 27).intern())) {
                    return VastAbsoluteProgressTracker.class;
                }
                break;
            case 1694993196:
                if (className.equals(decodeString(632, '\ufa7a', 11).intern())) {
                    return VastTracker.class;
                }
                break;
            case 1698534580:
                if (className.equals(decodeString(694, '\0', 13).intern())) {
                    return VastVideoView.class;
                }
                break;
            case 1745091856:
                if (className.equals(decodeString(1032, '\ue428', 19).intern())) {
                    return ImpressionInterface.class;
                }
                break;
            case 1775957888:
                if (className.equals(decodeString(106, '\0', 29).intern())) {
                    return MoPubView.class;
                }
                break;
            case 1839941554:
                if (className.equals(decodeString(1389, '\0', 25).intern())) {
                    return RewardedAdListenerWrapper.class;
                }
                break;
            case 1924121893:
                if (className.equals(decodeString(355, '\u7c8a', 23).intern())) {
                    return MoPubFullscreenActivity.class;
                }
                break;
            case 1937356948:
                if (className.equals(decodeString(193, '\ua664', 19).intern())) {
                    return MraidBridge.MraidBridgeListener.class;
                }
                break;
            case 2006398329:
                if (className.equals(decodeString(761, '\u6c65', 32).intern())) {
                    return EventForwardingBroadcastReceiver.class;
                }
                break;
            case 2067697332:
                if (className.equals(decodeString(1323, '\0', 28).intern())) {
                    return RewardedVideoListenerWrapper.class;
                }
                break;
            case 2077118400:
                if (className.equals(decodeString(170, '\0', 11).intern())) {
                    return MraidBridge.class;
                }
                break;
            case 2102639346:
                if (className.equals(decodeString(888, '\0', 18).intern())) {
                    return MoPubRewardedVideo.class;
                }
                break;
            case 2110329530:
                if (className.equals(decodeString(991, '\0', 8).intern())) {
                    return NativeAd.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    final Map<String, Function> createHandlers() {
        Map<String, Function> handlers = new HashMap<>();

        // Accessors.
        handlers.put(
                decodeString(1414, '\u5ecb', 17).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return MoPubAdapter.wasWebViewClicked((BaseHtmlWebView) params.get(0));
                    }
                });
        handlers.put(
                decodeString(1431, '\0', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return MoPubAdapter.isRewardedConfig((VastVideoConfig) params.get(0));
                    }
                });
        handlers.put(
                decodeString(1455, '\0', 11).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return wasDetectorClicked((ViewGestureDetector) params.get(0));
                    }
                });
        handlers.put(
                decodeString(1466, '\uaa69', 26).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdReport) params.get(0)).getResponseString();
                    }
                });
        handlers.put(
                decodeString(1492, '\0', 14).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdReport) params.get(0)).getDspCreativeId();
                    }
                });
        handlers.put(
                decodeString(1506, '\0', 9).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getAdUnitId();
                    }
                });
        handlers.put(
                decodeString(1515, '\0', 13).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getDspCreativeId();
                    }
                });
        handlers.put(
                decodeString(1528, '\u1e01', 19).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getNetworkType();
                    }
                });
        handlers.put(
                decodeString(1547, '\ua7cd', 20).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getAdType();
                    }
                });
        handlers.put(
                decodeString(1567, '\u5e38', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getStringBody();
                    }
                });
        handlers.put(
                decodeString(1591, '\0', 25).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getClickTrackingUrl();
                    }
                });
        handlers.put(
                decodeString(1616, '\0', 17).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getClickTrackingUrls();
                    }
                });
        handlers.put(
                decodeString(1633, '\u6eab', 25).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getImpressionTrackingUrl();
                    }
                });
        handlers.put(
                decodeString(1658, '\0', 15).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getImpressionTrackingUrls();
                    }
                });
        handlers.put(
                decodeString(1673, '\ua99f', 31).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((AdResponse) params.get(0)).getImpressionData();
                    }
                });
        handlers.put(
                decodeString(1704, '\uccee', 36).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((VastVideoConfig) params.get(0)).getDspCreativeId();
                    }
                });
        handlers.put(
                decodeString(1740, '\0', 34).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((VastVideoConfig) params.get(0)).getImpressionTrackers();
                    }
                });
        handlers.put(
                decodeString(1774, '\0', 34).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((VastVideoConfig) params.get(0)).getAbsoluteTrackers();
                    }
                });
        handlers.put(
                decodeString(1808, '\ub8c5', 33).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((VastVideoConfig) params.get(0)).getCompleteTrackers();
                    }
                });
        handlers.put(
                decodeString(1841, '\0', 37).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((VastVideoConfig) params.get(0)).getClickThroughUrl();
                    }
                });
        handlers.put(
                decodeString(1878, '\0', 15).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((VastVideoConfig) params.get(0)).getNetworkMediaFileUrl();
                    }
                });
        handlers.put(
                decodeString(1893, '\0', 17).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((NativeAd) params.get(0)).getBaseNativeAd();
                    }
                });
        handlers.put(
                decodeString(1910, '\ub987', 26).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((NativeAd) params.get(0)).getAdUnitId();
                    }
                });
        handlers.put(
                decodeString(1936, '\ub1f3', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((ImpressionInterface) params.get(0)).getImpressionMinTimeViewed();
                    }
                });
        handlers.put(
                decodeString(1960, '\0', 28).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((NativeAd) params.get(0)).getMoPubAdRenderer();
                    }
                });
        handlers.put(
                decodeString(1988, '\u8412', 21).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return ((ImpressionData) params.get(0)).getJsonRepresentation();
                    }
                });

        // Listener wrappers and their registration.
        handlers.put(
                decodeString(2009, '\0', 26).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new ImpressionListenerWrapper(
                                (ImpressionListener) params.get(0), callContext);
                    }
                });
        handlers.put(
                decodeString(2035, '\0', 28).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        ImpressionsEmitter.addListener(
                                (ImpressionListener) params.get(0));
                        return null;
                    }
                });
        handlers.put(
                decodeString(2063, '\u46b5', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new BannerListenerWrapper(
                                (MoPubView.BannerAdListener) params.get(0), callContext);
                    }
                });
        handlers.put(
                decodeString(2087, '\ueae2', 19).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        ((MoPubView) params.get(0)).setBannerAdListener(
                                (BannerListenerWrapper) params.get(1));
                        return null;
                    }
                });
        handlers.put(
                decodeString(2106, '\u69d0', 30).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new InterstitialListenerWrapper(
                                (MoPubInterstitial.InterstitialAdListener) params.get(0), callContext);
                    }
                });
        handlers.put(
                decodeString(2136, '\u3d5a', 25).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        ((MoPubInterstitial) params.get(0)).setInterstitialAdListener(
                                (InterstitialListenerWrapper) params.get(1));
                        return null;
                    }
                });
        handlers.put(
                decodeString(2161, '\0', 34).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new RewardedVideoListenerWrapper(
                                (MoPubRewardedVideoListener) params.get(0), callContext);
                    }
                });
        handlers.put(
                decodeString(2195, '\ue83d', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        MoPubRewardedVideos.setRewardedVideoListener(
                                (RewardedVideoListenerWrapper) params.get(0));
                        return null;
                    }
                });
        handlers.put(
                decodeString(2219, '\0', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new NativeEventListenerWrapper(
                                (BaseNativeAd.NativeEventListener) params.get(0), callContext);
                    }
                });
        handlers.put(
                decodeString(2243, '\0', 22).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        ((BaseNativeAd) params.get(0)).setNativeEventListener(
                                (NativeEventListenerWrapper) params.get(1));
                        return null;
                    }
                });
        handlers.put(
                decodeString(2265, '\uf8cc', 27).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new ViewImpressionMap(
                                (WeakHashMap<android.view.View, Object>) params.get(0), callContext);
                    }
                });
        handlers.put(
                decodeString(2292, '\0', 21).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        MoPubRewardedAds.setRewardedAdListener(
                                (MoPubRewardedAdListener) params.get(0));
                        return null;
                    }
                });
        handlers.put(
                decodeString(2313, '\0', 31).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> params, CallContext callContext) {
                        return new RewardedAdListenerWrapper(
                                (MoPubRewardedAdListener) params.get(0), callContext);
                    }
                });

        return handlers;
    }
    private static boolean wasWebViewClicked(BaseHtmlWebView webView) {
        return webView.wasClicked();
    }
    static boolean isRewardedConfig(VastVideoConfig vastVideoConfig) {
        return vastVideoConfig.isRewardedVideo();
    }
    private static boolean wasDetectorClicked(ViewGestureDetector detector) {
        return detector.isClicked();
    }

    class BannerListenerWrapper implements MoPubView.BannerAdListener, AdEventSink {
        private static char key0 = '\ufc55';
        private static char key1 = '\u755b';
        private static char key2 = '\u413b';
        private static char key3 = '\u12d1';
        private MoPubView.BannerAdListener listener;
        private CallContext context;

        BannerListenerWrapper(MoPubView.BannerAdListener listener, CallContext callContext) {
            this.listener = listener;
            this.context = callContext;
        }

        @Override public void onBannerLoaded(MoPubView banner) {
            invokeCallback(
                    this, context, decodeString("").intern(), banner);
            if (listener != null) listener.onBannerLoaded(banner);
        }
        @Override public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            invokeCallback(
                    this, context, decodeString("").intern(), banner, errorCode);
            if (listener != null) listener.onBannerFailed(banner, errorCode);
        }
        @Override public void onBannerClicked(MoPubView banner) {
            invokeCallback(
                    this, context, decodeString("").intern(), banner);
            if (listener != null) listener.onBannerClicked(banner);
        }
        @Override public void onBannerExpanded(MoPubView banner) {
            invokeCallback(
                    this, context, decodeString("").intern(), banner);
            if (listener != null) listener.onBannerExpanded(banner);
        }
        @Override public void onBannerCollapsed(MoPubView banner) {
            invokeCallback(
                    this, context, decodeString("").intern(), banner);
            if (listener != null) listener.onBannerCollapsed(banner);
        }

        @Override public final Object getListener() { return listener; }

        // Decodes the text two chars at a time; the first decoded char holds the text's length.
        private static String decodeString(String source) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] output = new char[input.length];
            char[] block = new char[2];
            for (int i = 0; i < input.length; i += 2) {
                block[0] = input[i];
                block[1] = input[i + 1];
                CharBlockCipher.decrypt(block, key0, key1, key2, key3);
                output[i] = block[0];
                output[i + 1] = block[1];
            }
            char length = output[0];
            return new String(output, 1, length);
        }
    }
    class InterstitialListenerWrapper implements MoPubInterstitial.InterstitialAdListener, AdEventSink {
        private static int charOffset = 86;
        private MoPubInterstitial.InterstitialAdListener listener;
        private CallContext context;

        InterstitialListenerWrapper(MoPubInterstitial.InterstitialAdListener listener, CallContext callContext) {
            this.listener = listener;
            this.context = callContext;
        }

        @Override public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            invokeCallback(
                    this, context, decodeString(43, 188, 43, true,
                    "").intern(), interstitial);
            if (listener != null) listener.onInterstitialLoaded(interstitial);
        }
        @Override public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            invokeCallback(
                    this, context, decodeString(43, 188, 30, false,
                    "").intern(), interstitial, errorCode);
            if ((listener != null ? 71 : 96) == 71) {
                listener.onInterstitialFailed(interstitial, errorCode);
            }
        }
        @Override public void onInterstitialShown(MoPubInterstitial interstitial) {
            invokeCallback(
                    this, context, decodeString(42, 189, 17, true,
                    "").intern(), interstitial);
            if (listener != null) listener.onInterstitialShown(interstitial);
        }
        @Override public void onInterstitialClicked(MoPubInterstitial interstitial) {
            invokeCallback(
                    this, context, decodeString(44, 188, 6, false,
                    "").intern(), interstitial);
            if (listener != null) {
                listener.onInterstitialClicked(interstitial);
            }
        }
        @Override public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            invokeCallback(
                    this, context, decodeString(46, 189, 13, false,
                    "").intern(), interstitial);
            if (listener != null) {
                listener.onInterstitialDismissed(interstitial);
            }
        }

        @Override public final Object getListener() { return listener; }

        // Shifts each char, then optionally rotates and reverses the result.
        private static String decodeString(int length, int base, int rotation, boolean reverse, String source) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] output = new char[length];
            for (int i = 0; i < length; i++) {
                output[i] = (char) (input[i] + base);
                output[i] -= charOffset;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, output, rest, rotation);
                System.arraycopy(copy, rotation, output, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = output[length - i - 1];
                }
                output = reversed;
            }
            return new String(output);
        }
    }
    final class ViewImpressionMap extends WeakHashMap implements AdEventSink {
        private static char gridWidth = '\u0005';
        private static char[] cipherTable = {};
        private CallContext context;

        public ViewImpressionMap(WeakHashMap<View, Object> wrappedMap, CallContext callContext) {
            // Copy all current data.
            this.context = callContext;
            super.putAll(wrappedMap);
        }

        @Override
        public final Object put(Object objectView, Object tag) {
            View view = (View) objectView;
            invokeCallback(
                    this, context, decodeString("",
                    23, (byte) 52).intern(), view, tag);
            return super.put(view, tag);
        }

        @Override public final Object getListener() { return this; }

        // Decodes char pairs through the substitution grid.
        private static String decodeString(String source, int length, byte offset) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] table = cipherTable;
            char width = gridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = input[i];
                    char second = input[i + 1];
                    if (first == second) {
                        output[i] = (char) (first - offset);
                        output[i + 1] = (char) (second - offset);
                    } else {
                        int firstRow = GridCipher.rowOf(first, width);
                        int firstColumn = GridCipher.columnOf(first, width);
                        int secondRow = GridCipher.rowOf(second, width);
                        int secondColumn = GridCipher.columnOf(second, width);
                        if (firstColumn == secondColumn) {
                            int nextFirstRow = GridCipher.next(firstRow, width);
                            int nextSecondRow = GridCipher.next(secondRow, width);
                            output[i] = table[GridCipher.indexAt(nextFirstRow, firstColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(nextSecondRow, secondColumn, width)];
                        } else if (firstRow == secondRow) {
                            int nextFirstColumn = GridCipher.next(firstColumn, width);
                            int nextSecondColumn = GridCipher.next(secondColumn, width);
                            output[i] = table[GridCipher.indexAt(firstRow, nextFirstColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(secondRow, nextSecondColumn, width)];
                        } else {
                            output[i] = table[GridCipher.indexAt(firstRow, secondColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(secondRow, firstColumn, width)];
                        }
                    }
                }
            }
            return new String(output);
        }
    }
    class ImpressionListenerWrapper implements ImpressionListener, AdEventSink {
        private static char gridWidth = '\u0004';
        private static char[] cipherTable = {};
        private ImpressionListener listener;
        private CallContext context;

        ImpressionListenerWrapper(ImpressionListener listener, CallContext callContext) {
            this.listener = listener;
            this.context = callContext;
        }

        @Override public void onImpression(String adUnitId, ImpressionData impressionData) {
            invokeCallback(
                    this, context, decodeString("",
                    31, (byte) 97).intern(), adUnitId, impressionData);
            if (listener != null) listener.onImpression(adUnitId, impressionData);
        }

        @Override public final Object getListener() {
            return listener;
        }

        // Decodes char pairs through the substitution grid.
        private static String decodeString(String source, int length, byte offset) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] table = cipherTable;
            char width = gridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = input[i];
                    char second = input[i + 1];
                    if (first == second) {
                        output[i] = (char) (first - offset);
                        output[i + 1] = (char) (second - offset);
                    } else {
                        int firstRow = GridCipher.rowOf(first, width);
                        int firstColumn = GridCipher.columnOf(first, width);
                        int secondRow = GridCipher.rowOf(second, width);
                        int secondColumn = GridCipher.columnOf(second, width);
                        if (firstColumn != secondColumn) {
                            if (firstRow == secondRow) {
                                int nextFirstColumn = GridCipher.next(firstColumn, width);
                                int nextSecondColumn = GridCipher.next(secondColumn, width);
                                output[i] = table[GridCipher.indexAt(firstRow, nextFirstColumn, width)];
                                output[i + 1] = table[GridCipher.indexAt(secondRow, nextSecondColumn, width)];
                            } else {
                                output[i] = table[GridCipher.indexAt(firstRow, secondColumn, width)];
                                output[i + 1] = table[GridCipher.indexAt(secondRow, firstColumn, width)];
                            }
                        } else {
                            int nextFirstRow = GridCipher.next(firstRow, width);
                            int nextSecondRow = GridCipher.next(secondRow, width);
                            output[i] = table[GridCipher.indexAt(nextFirstRow, firstColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(nextSecondRow, secondColumn, width)];
                        }
                    }
                }
            }
            return new String(output);
        }
    }
    class RewardedVideoListenerWrapper implements MoPubRewardedVideoListener, AdEventSink {
        private static char gridWidth = '\u0006';
        private static char[] cipherTable = {};
        private MoPubRewardedVideoListener listener;
        private CallContext context;

        RewardedVideoListenerWrapper(MoPubRewardedVideoListener listener, CallContext callContext) {
            this.listener = listener;
            this.context = callContext;
        }

        @Override public void onRewardedVideoLoadSuccess(String id) {

            invokeCallback(
                    this, context, decodeString("",
                    53, (byte) 124).intern(), id);
            if (listener != null) listener.onRewardedVideoLoadSuccess(id);
        }
        @Override public void onRewardedVideoLoadFailure(String id, MoPubErrorCode errorCode) {
            invokeCallback(this, context, decodeString("",
                    53, (byte) 102).intern(), new Object[] {id, errorCode});
            if (listener != null) {
                listener.onRewardedVideoLoadFailure(id, errorCode);
            }
        }
        @Override public void onRewardedVideoClicked(String id) {
            invokeCallback(
                    this, context, decodeString("",
                    49, (byte) 23).intern(), id);
            if ((listener != null ? 0 : 1) == 0) listener.onRewardedVideoClicked(id);
        }
        @Override public void onRewardedVideoStarted(String id) {
            invokeCallback(this, context, decodeString("",
                    49, (byte) 8).intern(), new Object[] {id});
            if ((listener != null ? 13 : 33) != 33) listener.onRewardedVideoStarted(id);
        }
        @Override public void onRewardedVideoCompleted(Set<String> ids, MoPubReward reward) {
            invokeCallback(
                    this, context, decodeString("",
                    51, (byte) 91).intern(), ids, reward);
            if (listener != null) listener.onRewardedVideoCompleted(ids, reward);
        }
        @Override public void onRewardedVideoPlaybackError(String id, MoPubErrorCode errorCode) {
            invokeCallback(
                    this, context, decodeString("",
                    55, (byte) 74).intern(), id, errorCode);
            if (listener != null) listener.onRewardedVideoPlaybackError(id, errorCode);
        }
        @Override public void onRewardedVideoClosed(String id) {
            invokeCallback(
                    this, context, decodeString("",
                    48, (byte) 73).intern(), id);
            if (listener == null) return;
            listener.onRewardedVideoClosed(id);
        }

        @Override public final Object getListener() {
            return listener;
        }

        // Decodes char pairs through the substitution grid.
        private static String decodeString(String source, int length, byte offset) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] table = cipherTable;
            char width = gridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = input[i];
                    char second = input[i + 1];
                    if (first == second) {
                        output[i] = (char) (first - offset);
                        output[i + 1] = (char) (second - offset);
                    } else {
                        int firstRow = GridCipher.rowOf(first, width);
                        int firstColumn = GridCipher.columnOf(first, width);
                        int secondRow = GridCipher.rowOf(second, width);
                        int secondColumn = GridCipher.columnOf(second, width);
                        if (firstColumn == secondColumn) {
                            int nextFirstRow = GridCipher.next(firstRow, width);
                            int nextSecondRow = GridCipher.next(secondRow, width);
                            output[i] = table[GridCipher.indexAt(nextFirstRow, firstColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(nextSecondRow, secondColumn, width)];
                        } else if (firstRow == secondRow) {
                            int nextFirstColumn = GridCipher.next(firstColumn, width);
                            int nextSecondColumn = GridCipher.next(secondColumn, width);
                            output[i] = table[GridCipher.indexAt(firstRow, nextFirstColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(secondRow, nextSecondColumn, width)];
                        } else {
                            output[i] = table[GridCipher.indexAt(firstRow, secondColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(secondRow, firstColumn, width)];
                        }
                    }
                }
            }
            return new String(output);
        }
    }
    class RewardedAdListenerWrapper implements MoPubRewardedAdListener, AdEventSink {
        private static char[] cipherTable = {};
        private MoPubRewardedAdListener listener;
        private CallContext context;

        RewardedAdListenerWrapper(MoPubRewardedAdListener listener, CallContext callContext) {
            this.listener = listener;
            this.context = callContext;
        }

        @Override public void onRewardedAdLoadSuccess(String id) {
            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    false).intern(), id);
            if (listener != null) {
                listener.onRewardedAdLoadSuccess(id);
            }
        }
        @Override public void onRewardedAdLoadFailure(String id, MoPubErrorCode errorCode) {
            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    false).intern(), id, errorCode);
            if (listener != null) listener.onRewardedAdLoadFailure(id, errorCode);
        }
        @Override public void onRewardedAdStarted(String id) {

            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    false).intern(), id);
            if (listener != null) listener.onRewardedAdStarted(id);
        }
        @Override public void onRewardedAdShowError(String id, MoPubErrorCode errorCode) {
            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    false).intern(), id, errorCode);
            if (listener != null) listener.onRewardedAdShowError(id, errorCode);
        }
        @Override public void onRewardedAdClicked(String id) {
            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    false).intern(), id);
            if (listener != null) {
                listener.onRewardedAdClicked(id);
            }
        }
        @Override public void onRewardedAdClosed(String id) {

            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    true).intern(), id);
            if (listener != null) listener.onRewardedAdClosed(id);
        }
        @Override public void onRewardedAdCompleted(Set<String> ids, MoPubReward reward) {
            invokeCallback(
                    this, context, decodeString(new int[] {}, "",
                    false).intern(), ids, reward);
            if (listener != null) listener.onRewardedAdCompleted(ids, reward);
        }

        @Override public final Object getListener() { return listener; }

        // params holds offset, length, shift and rotation; the source's bytes select the odd bits.
        private static String decodeString(int[] params, String source, boolean reverse) {
            byte[] bits;
            try {
                bits = source != null ? source.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (bits[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }
    }
    class NativeEventListenerWrapper implements BaseNativeAd.NativeEventListener, AdEventSink {
        private static char gridWidth = '\u0005';
        private static char[] cipherTable = {};
        private BaseNativeAd.NativeEventListener listener;
        private CallContext context;

        NativeEventListenerWrapper(BaseNativeAd.NativeEventListener listener, CallContext callContext) {
            this.listener = listener;
            this.context = callContext;
        }

        @Override public void onAdImpressed() {
            invokeCallback(
                    this, context, decodeString("",
                    33, (byte) 84).intern(), new Object[]{});
            if (listener != null) {
                listener.onAdImpressed();
            }
        }
        @Override public void onAdClicked() {
            invokeCallback(
                    this, context, decodeString("",
                    31, (byte) 85).intern(), new Object[]{});
            if (listener != null) listener.onAdClicked();
        }

        @Override public final Object getListener() { return listener; }

        // Decodes char pairs through the substitution grid.
        private static String decodeString(String source, int length, byte offset) {
            char[] input = source != null ? source.toCharArray() : null;
            char[] table = cipherTable;
            char width = gridWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - offset);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = input[i];
                    char second = input[i + 1];
                    if (first == second) {
                        output[i] = (char) (first - offset);
                        output[i + 1] = (char) (second - offset);
                    } else {
                        int firstRow = GridCipher.rowOf(first, width);
                        int firstColumn = GridCipher.columnOf(first, width);
                        int secondRow = GridCipher.rowOf(second, width);
                        int secondColumn = GridCipher.columnOf(second, width);
                        if (firstColumn != secondColumn) {
                            if (firstRow == secondRow) {
                                int nextFirstColumn = GridCipher.next(firstColumn, width);
                                int nextSecondColumn = GridCipher.next(secondColumn, width);
                                output[i] = table[GridCipher.indexAt(firstRow, nextFirstColumn, width)];
                                output[i + 1] = table[GridCipher.indexAt(secondRow, nextSecondColumn, width)];
                            } else {
                                output[i] = table[GridCipher.indexAt(firstRow, secondColumn, width)];
                                output[i + 1] = table[GridCipher.indexAt(secondRow, firstColumn, width)];
                            }
                        } else {
                            int nextFirstRow = GridCipher.next(firstRow, width);
                            int nextSecondRow = GridCipher.next(secondRow, width);
                            output[i] = table[GridCipher.indexAt(nextFirstRow, firstColumn, width)];
                            output[i + 1] = table[GridCipher.indexAt(nextSecondRow, secondColumn, width)];
                        }
                    }
                }
            }
            return new String(output);
        }
    }
    static int stepIndex = 1;
    static int stepCounter = 0;
    private static char[] decodeTable;
    private static long decodeKey7;
    static {
        try {
            char[] chars = new char[2344];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(chars, 0, 2344);
            decodeTable = chars;
            decodeKey7 = 3630747710481404280L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    private static String decodeString(int offset, char init, int length) {
        char[] string = new char[length];
        for (int i = 0; i < length; i++) {
            string[i] = (char) (decodeTable[offset + i] ^ decodeKey7 * i ^ init);
        }
        return new String(string);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
