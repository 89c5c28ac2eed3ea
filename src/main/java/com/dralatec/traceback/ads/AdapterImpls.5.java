package com.dralatec.traceback.ads;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.InteractiveAdsCamPaignTag;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mbridge.msdk.interactiveads.activity.InteractiveWebView;
import com.mbridge.msdk.interactiveads.out.InteractiveAdsListener;
import com.mbridge.msdk.interactiveads.out.MBInteractiveHandler;
import com.mbridge.msdk.interactiveads.signalcommon.Interactive;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

/**
 * This is the base class of the adapters nested here. RewardedAdapter extends it, and it inherits
 * from AgentHandle.
 */
public abstract class AdapterImpls extends AgentHandle {
    private static int counter;
    private static int counter2 = 1;

    /**
     * loadType is its only member shown. It maps names onto classes used by banner, interstitial,
     * interactive, native and rewarded ads.
     */
    public static class RewardedAdapter extends AdapterImpls {
        /**
         * loadType rewrites divisor and flagB while resolving some names. Each write stores a sum
         * of non-negative values modulo 128, so after a write both stay within 0..127.
         */
        static int divisor;
        static int flagB = 1;
        private static char[] keyChars;

        // Maps an encoded class name to the matching SDK or listener class, or null if unknown.
        @Override
        Class loadType(String str) {
            // A null str throws NullPointerException here, before any lookup. The lookup has two
            // stages: the hash picks a candidate, equals confirms it and sets c, and the second
            // switch turns c into a class.
            int hashCode = str.hashCode();
            // alt, one and zero are fixed operands of the match tests below. Changing any of them
            // flips which result of equals counts as a match.
            int alt = 55;
            // c starts at 15 on purpose. Case -1358506046 leaves it untouched, so that name
            // resolves to MBBannerView. Case -121577375 only proceeds while c is still not 95.
            int c = 15;
            int one = 1;
            int zero = 0;
            // Leaving with "break resolved" keeps the c just set. A plain break instead reaches
            // the reset to -1 after the switch.
            resolved: {
                switch (hashCode) {
                    case -2107186802:
                        // The hash only narrows the choice. A different string with the same
                        // hashCode fails equals here and ends up as null.
                        if (str.equals(decodeString('\0', 518, 16).intern())) {
                            c = 25;
                            break resolved;
                        }
                        break;
                    case -1986172803:
                        if (str.equals(decodeString('\u9c03', 393, 20).intern())) {
                            c = 19;
                            break resolved;
                        }
                        break;
                    case -1980005015:
                        // A match makes the ternary give 97, the test is false, and the break is
                        // skipped, so c becomes 31. A non-match gives 89 and breaks.
                        if ((str.equals(decodeString('\ua799', 637, 15).intern()) ? 97 : 89) != 97) {
                            break;
                        }
                        c = 31;
                        break resolved;
                    case -1945308362:
                        if (str.equals(decodeString('\0', 1171, 54).intern())) {
                            c = 52;
                            break resolved;
                        }
                        break;
                    case -1940754118:
                        if (str.equals(decodeString('\ucfdf', 73, 18).intern())) {
                            c = 3;
                            break resolved;
                        }
                        break;
                    case -1874906197:
                        if (str.equals(decodeString('\ub124', 1069, 24).intern())) {
                            c = 49;
                            break resolved;
                        }
                        break;
                    case -1850171958:
                        if (str.equals(decodeString('\u32d2', 310, 16).intern())) {
                            c = 16;
                            break resolved;
                        }
                        break;
                    case -1766796574:
                        if (str.equals(decodeString('\u6ee6', 496, 22).intern())) {
                            int step = flagB + 37;
                            // divisor becomes (flagB + 37) % 128. With flagB at its initial 1,
                            // that is 38. The parity computed next does not change c.
                            divisor = step % 128;
                            int parity = step % 2;
                            c = 24;
                            break resolved;
                        }
                        break;
                    case -1728440643:
                        if (str.equals(decodeString('\uf0bb', 1023, 46).intern())) {
                            c = 48;
                            break resolved;
                        }
                        break;
                    case -1702626105:
                        if (str.equals(decodeString('\ue211', 1005, 18).intern())) {
                            c = 47;
                            break resolved;
                        }
                        break;
                    case -1679044855:
                        if (str.equals(decodeString('\0', 1727, 21).intern())) {
                            int step = flagB + 81;
                            divisor = step % 128;
                            if (step % 2 != 0) {
                                c = 66;
                                break resolved;
                            }
                            c = 67;
                            break resolved;
                        }
                        break;
                    case -1656370481:
                        if (str.equals(decodeString('\0', 934, 15).intern())) {
                            c = 45;
                            break resolved;
                        }
                        break;
                    case -1519949615:
                        if (str.equals(decodeString('\0', 1920, 18).intern())) {
                            c = 76;
                            break resolved;
                        }
                        break;
                    case -1358506046:
                        if (str.equals(decodeString('\0', 277, 33).intern())) {
                            // There is no assignment here, so c keeps its initial 15. Code 15 maps
                            // to MBBannerView, the same class as code 14.
                            break resolved;
                        }
                        break;
                    case -1355055839:
                        if (str.equals(decodeString('\0', 1093, 52).intern())) {
                            c = 50;
                            break resolved;
                        }
                        break;
                    case -1346045035:
                        if (str.equals(decodeString('\0', 886, 48).intern())) {
                            c = 44;
                            break resolved;
                        }
                        break;
                    case -1331404914:
                        if (str.equals(decodeString('\u82a3', 1787, 22).intern())) {
                            c = 70;
                            break resolved;
                        }
                        break;
                    case -1298418334:
                        if (str.equals(decodeString('\0', 460, 22).intern())) {
                            c = 22;
                            break resolved;
                        }
                        break;
                    case -1119480813:
                        if (str.equals(decodeString('\ud42b', 1962, 22).intern())) {
                            int step = flagB + 37;
                            divisor = step % 128;
                            if (step % 2 != 0) {
                                c = 54;
                                break resolved;
                            }
                            c = 78;
                            break resolved;
                        }
                        break;
                    case -1091491584:
                        if (str.equals(decodeString('\0', 326, 46).intern())) {
                            c = 17;
                            break resolved;
                        }
                        break;
                    case -1058625022:
                        if (str.equals(decodeString('\uc3d0', 1938, 24).intern())) {
                            c = 77;
                            break resolved;
                        }
                        break;
                    case -920590771:
                        if (str.equals(decodeString('\0', 1438, 22).intern())) {
                            c = 59;
                            break resolved;
                        }
                        break;
                    case -894298414:
                        if (str.equals(decodeString('\uca62', 1582, 24).intern())) {
                            c = 63;
                            break resolved;
                        }
                        break;
                    case -837791748:
                        if (str.equals(decodeString('\ue120', 1881, 18).intern())) {
                            // This branch writes flagB from divisor, the reverse of the branches
                            // above. For example, divisor 38 gives (38 + 73) % 128 = 111.
                            int step = divisor + 73;
                            flagB = step % 128;
                            if (step % 2 == 0) {
                                c = 94;
                                break resolved;
                            }
                            c = 74;
                            break resolved;
                        }
                        break;
                    case -782993726:
                        if (str.equals(decodeString('\u3bf5', 775, 11).intern())) {
                            c = 39;
                            break resolved;
                        }
                        break;
                    case -667901878:
                        if (str.equals(decodeString('\u9160', 1510, 22).intern())) {
                            c = 61;
                            break resolved;
                        }
                        break;
                    case -542356590:
                        if (str.equals(decodeString('\u8624', 804, 59).intern())) {
                            c = 41;
                            break resolved;
                        }
                        break;
                    case -495785498:
                        // The test is inverted. A matching str makes the ternary yield zero, and 0
                        // != 1 holds, so c becomes 2.
                        if ((!str.equals(decodeString('\0', 52, 21).intern()) ? 1 : zero) != 1) {
                            c = 2;
                            break resolved;
                        }
                        break;
                    case -453012127:
                        if (str.equals(decodeString('\u1589', 18, 15).intern())) {
                            c = 0;
                            break resolved;
                        }
                        break;
                    case -374448056:
                        if (str.equals(decodeString('\0', 1606, 52).intern())) {
                            c = 64;
                            break resolved;
                        }
                        break;
                    case -323393690:
                        if (str.equals(decodeString('\uf02b', 265, 12).intern())) {
                            c = 14;
                            break resolved;
                        }
                        break;
                    case -309169646:
                        if (str.equals(decodeString('\0', 1836, 21).intern())) {
                            c = 72;
                            break resolved;
                        }
                        break;
                    case -239039370:
                        if (str.equals(decodeString('\u92e5', 1984, 48).intern())) {
                            int step = flagB + 81;
                            divisor = step % 128;
                            int parity = step % 2;
                            c = 79;
                            break resolved;
                        }
                        break;
                    case -156796625:
                        if (str.equals(decodeString('\0', 1296, 17).intern())) {
                            c = 55;
                            break resolved;
                        }
                        break;
                    case -140242185:
                        if (str.equals(decodeString('\u30d9', 786, 18).intern())) {
                            int step = flagB + 7;
                            divisor = step % 128;
                            int parity = step % 2;
                            c = 40;
                            break resolved;
                        }
                        break;
                    case -126256187:
                        if (str.equals(decodeString('\0', 758, 17).intern())) {
                            c = 38;
                            break resolved;
                        }
                        break;
                    case -121577375:
                        // A non-match sets c to 95, and the check below then takes the plain break
                        // to -1. A match keeps c at 15, so the check passes and the counter update
                        // runs.
                        if (!str.equals(decodeString('\u5b57', 714, 12).intern())) {
                            c = 95;
                        }
                        if (c != 95) {
                            int step = divisor + 5;
                            flagB = step % 128;
                            if (step % 2 == 0) {
                                c = 100;
                                break resolved;
                            }
                            c = 35;
                            break resolved;
                        }
                        break;
                    case -75274960:
                        if (str.equals(decodeString('\0', 140, 8).intern())) {
                            c = 7;
                            break resolved;
                        }
                        break;
                    case -33766813:
                        // A match gives 83, which is not 94, so c becomes 10.
                        if ((str.equals(decodeString('\ub816', 179, 25).intern()) ? 83 : 94) != 94) {
                            c = 10;
                            break resolved;
                        }
                        break;
                    case 106461468:
                        if (str.equals(decodeString('\u1c67', 546, 25).intern())) {
                            c = 27;
                            break resolved;
                        }
                        break;
                    case 114573451:
                        if (str.equals(decodeString('\0', 668, 11).intern())) {
                            c = 33;
                            break resolved;
                        }
                        break;
                    case 154057692:
                        if (str.equals(decodeString('\ucecc', 726, 17).intern())) {
                            c = 36;
                            break resolved;
                        }
                        break;
                    case 174921027:
                        if (str.equals(decodeString('\0', 1460, 50).intern())) {
                            c = 60;
                            int step = divisor + 21;
                            flagB = step % 128;
                            int parity = step % 2;
                            break resolved;
                        }
                        break;
                    case 200121614:
                        if (str.equals(decodeString('\0', 91, 23).intern())) {
                            c = 4;
                            break resolved;
                        }
                        break;
                    case 329817920:
                        if (str.equals(decodeString('\0', 204, 19).intern())) {
                            c = 11;
                            break resolved;
                        }
                        break;
                    case 336960212:
                        if (str.equals(decodeString('\ue57d', 534, 12).intern())) {
                            c = 26;
                            break resolved;
                        }
                        break;
                    case 373899945:
                        if (str.equals(decodeString('\u1ffb', 372, 21).intern())) {
                            c = 18;
                            break resolved;
                        }
                        break;
                    case 427609920:
                        if (str.equals(decodeString('\u2b89', 1532, 50).intern())) {
                            c = 62;
                            break resolved;
                        }
                        break;
                    case 604727084:
                        if (str.equals(decodeString('\u5f44', 863, 12).intern())) {
                            c = 42;
                            break resolved;
                        }
                        break;
                    case 675209731:
                        if (str.equals(decodeString('\uf5d9', 148, 10).intern())) {
                            c = 8;
                            break resolved;
                        }
                        break;
                    case 713779451:
                        // A match yields one, and 1 != 0 holds, so the counter update below runs.
                        // A non-match yields 0 and breaks.
                        if ((!str.equals(decodeString('\0', 1358, 26).intern()) ? 0 : one) != 0) {
                            int step = divisor + 95;
                            flagB = step % 128;
                            if (step % 2 == 0) {
                                c = 59;
                                break resolved;
                            }
                            c = 57;
                            break resolved;
                        }
                        break;
                    case 745946635:
                        if (str.equals(decodeString('\u5d62', 482, 14).intern())) {
                            c = 23;
                            break resolved;
                        }
                        break;
                    case 824636291:
                        if (str.equals(decodeString('\0', 158, 21).intern())) {
                            c = 9;
                            break resolved;
                        }
                        break;
                    case 858158177:
                        if (str.equals(decodeString('\u29fa', 1679, 48).intern())) {
                            c = 66;
                            break resolved;
                        }
                        break;
                    case 888727913:
                        // A match gives 1, the test is false, and the break is skipped, so c
                        // becomes 1.
                        if ((str.equals(decodeString('\0', 33, 19).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        c = 1;
                        break resolved;
                    case 892841421:
                        // A match gives 1, so the break is skipped and c becomes 29.
                        if ((str.equals(decodeString('\u0bbd', 583, 11).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        c = 29;
                        break resolved;
                    case 897829864:
                        if (str.equals(decodeString('\0', 875, 11).intern())) {
                            c = 43;
                            break resolved;
                        }
                        break;
                    case 937908693:
                        if (str.equals(decodeString('\0', 1764, 23).intern())) {
                            c = 69;
                            break resolved;
                        }
                        break;
                    case 950749305:
                        if (str.equals(decodeString('\u3ad2', 1313, 45).intern())) {
                            c = 56;
                            break resolved;
                        }
                        break;
                    case 989671232:
                        if (str.equals(decodeString('\u8889', 1145, 26).intern())) {
                            c = 51;
                            break resolved;
                        }
                        break;
                    case 1014009286:
                        if (str.equals(decodeString('\u89fe', 1225, 21).intern())) {
                            c = 53;
                            break resolved;
                        }
                        break;
                    case 1050400725:
                        if (str.equals(decodeString('\u890e', 949, 56).intern())) {
                            c = 46;
                            break resolved;
                        }
                        break;
                    case 1074855404:
                        if (str.equals(decodeString('\0', 1658, 21).intern())) {
                            c = 65;
                            break resolved;
                        }
                        break;
                    case 1118286493:
                        if (str.equals(decodeString('\u307f', 679, 35).intern())) {
                            int step = divisor + 107;
                            flagB = step % 128;
                            int parity = step % 2;
                            c = 34;
                            break resolved;
                        }
                        break;
                    case 1139753057:
                        if (str.equals(decodeString('\0', 571, 12).intern())) {
                            c = 28;
                            break resolved;
                        }
                        break;
                    case 1184739253:
                        if (str.equals(decodeString('\0', 1809, 27).intern())) {
                            c = 71;
                            break resolved;
                        }
                        break;
                    case 1297340448:
                        // This is the same inverted form. A match yields zero, 0 != 1 holds, and c
                        // becomes 13.
                        if ((!str.equals(decodeString('\uf53e', 245, 20).intern()) ? 1 : zero) != 1) {
                            c = 13;
                            break resolved;
                        }
                        break;
                    case 1331885131:
                        if (str.equals(decodeString('\u7782', 743, 15).intern())) {
                            c = 37;
                            break resolved;
                        }
                        break;
                    case 1342927760:
                        if (str.equals(decodeString('\u2f1f', 223, 22).intern())) {
                            c = 12;
                            break resolved;
                        }
                        break;
                    case 1357502028:
                        if (str.equals(decodeString('\0', 652, 16).intern())) {
                            c = 32;
                            break resolved;
                        }
                        break;
                    case 1424096196:
                        // A match gives 71, which differs from 55, so c becomes 5.
                        if ((str.equals(decodeString('\0', 114, 10).intern()) ? 71 : 55) != 55) {
                            c = 5;
                            break resolved;
                        }
                        break;
                    case 1505622627:
                        if (str.equals(decodeString('\u9411', 1748, 16).intern())) {
                            c = 68;
                            break resolved;
                        }
                        break;
                    case 1664904176:
                        // A match makes the ternary pick alt (55), and 55 differs from 69, so c
                        // becomes 54. A non-match picks 69 and breaks.
                        if ((!str.equals(decodeString('\0', 1246, 50).intern()) ? 69 : alt) != 69) {
                            c = 54;
                            break resolved;
                        }
                        break;
                    case 1744647888:
                        if (str.equals(decodeString('\u99ab', 1857, 24).intern())) {
                            c = 73;
                            break resolved;
                        }
                        break;
                    case 1855930960:
                        if (str.equals(decodeString('\u50a9', 413, 26).intern())) {
                            c = 20;
                            break resolved;
                        }
                        break;
                    case 1870619408:
                        if (str.equals(decodeString('\u6864', 1899, 21).intern())) {
                            c = 75;
                            break resolved;
                        }
                        break;
                    case 1884374718:
                        if (str.equals(decodeString('\0', 439, 21).intern())) {
                            c = 21;
                            break resolved;
                        }
                        break;
                    case 2041991951:
                        if (str.equals(decodeString('\ud00c', 124, 16).intern())) {
                            c = 6;
                            break resolved;
                        }
                        break;
                    case 2073767153:
                        if (str.equals(decodeString('\u40fd', 1384, 54).intern())) {
                            c = 58;
                            break resolved;
                        }
                        break;
                    case 2118015322:
                        if (str.equals(decodeString('\ub857', 594, 43).intern())) {
                            c = 30;
                            break resolved;
                        }
                        break;
                    // A hash with no case also ends at the reset to -1.
                    default:
                        break;
                }
                // Every plain break in the switch above lands here, whether the hash had no case
                // or its equals check failed. There is no case for -1 below, so the method returns
                // null.
                c = -1;
            }
            // Codes that share a class are stacked as adjacent cases, so two names can resolve to
            // one class. Any code without a case, including -1, returns null.
            switch (c) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return InteractiveShowActivity.class;
                case 5:
                    return MBBaseActivity.class;
                case 6:
                    return MBCommonActivity.class;
                case 7:
                    return Campaign.class;
                case 8:
                    return CampaignEx.class;
                case 9:
                    return InterVideoOutListener.class;
                case 10:
                    return InterstitialVideoListener.class;
                case 11:
                    return RewardVideoListener.class;
                case 12:
                    return MBInterstitialActivity.class;
                case 13:
                    return InterstitialListener.class;
                case 14:
                case 15:
                    return MBBannerView.class;
                case 16:
                case 17:
                    return MBBannerWebView.class;
                case 18:
                    return MBInterstitialHandler.class;
                case 19:
                    return MBInteractiveHandler.class;
                case 20:
                    return MBInterstitialVideoHandler.class;
                case 21:
                    return MBRewardVideoHandler.class;
                case 22:
                    return InteractiveAdsListener.class;
                case 23:
                    return NativeListener.class;
                case 24:
                    return NativeListener.NativeTrackingListener.class;
                case 25:
                    return NativeListener.NativeAdListener.class;
                case 26:
                    return CampaignUnit.class;
                case 27:
                    return InteractiveAdsCamPaignTag.class;
                case 28:
                    return BaseFragment.class;
                case 29:
                case 30:
                    return BrowserView.class;
                case 31:
                    return WebViewFragment.class;
                case 32:
                    return CommonJumpLoader.class;
                case 33:
                case 34:
                    return MBImageView.class;
                case 35:
                    return MBridgeSDK.class;
                case 36:
                    return MBridgeConstans.class;
                case 37:
                    return LoadingActivity.class;
                case 38:
                    return IDownloadListener.class;
                case 39:
                    return Interactive.class;
                case 40:
                case 41:
                    return InteractiveWebView.class;
                case 42:
                    return interstitial.class;
                case 43:
                case 44:
                    return BaseWebView.class;
                case 45:
                case 46:
                    return WindVaneWebView.class;
                case 47:
                case 48:
                    return MBridgeVideoView.class;
                case 49:
                case 50:
                    return MBridgeVastEndCardView.class;
                case 51:
                case 52:
                    return MBridgeNativeEndCardView.class;
                case 53:
                case 54:
                    return MBridgeClickCTAView.class;
                case 55:
                case 56:
                    return MBridgeBaseView.class;
                case 57:
                case 58:
                    return MBridgeClickMiniCardView.class;
                case 59:
                case 60:
                    return MBridgeContainerView.class;
                case 61:
                case 62:
                    return MBridgeH5EndCardView.class;
                case 63:
                case 64:
                    return MBridgeLandingPageView.class;
                case 65:
                case 66:
                    return MBridgePlayableView.class;
                case 67:
                    return OnMBMediaViewListener.class;
                case 68:
                    return BannerAdListener.class;
                case 69:
                    // Codes 69 to 76 resolve to types declared in this package or nested here, not
                    // to imported SDK classes.
                    return InterVideoOutAdapter.class;
                case 70:
                    return AdapterImpls.RewardedAdapter.ClickCallback.class;
                case 71:
                    return InterstitialVideoAdapter.class;
                case 72:
                    return RewardVideoAdapter.class;
                case 73:
                    return NativeTracker.class;
                case 74:
                    return AdapterImpls.RewardedAdapter.AdListenerWrapper.class;
                case 75:
                    return ForwardingMediaListener.class;
                case 76:
                    return AdapterImpls.RewardedAdapter.BannerAdapter.class;
                case 77:
                    // Code 77 returns the same class as code 3, so two different names lead to
                    // AbstractJSActivity.
                    return AbstractJSActivity.class;
                case 78:
                case 79:
                    return DomainMBCommonActivity.class;
                default:
                    return null;
            }
        }
    }
}
