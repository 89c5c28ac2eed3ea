/*
 * Turns a string name into a Class object from a fixed set of Mintegral SDK types and listener
 * proxy classes, and returns null for any name outside that set. The lookup in findClassInternal
 * runs in two stages. First, a switch on the name's hash code, confirmed by an equals check
 * against a decodeString result, picks an integer index. Second, another switch maps that index to
 * a class literal. A few names have no fixed index: they advance the two static counters of
 * EventReporter and pick one of two indexes by the parity of the new value, so their result
 * depends on how many such lookups ran before.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mintegral.msdk.interactiveads.activity.InteractiveWebView;
import com.mintegral.msdk.interactiveads.jscommon.Interactive;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;

/**
 * Abstract parent of EventReporter, which extends it and supplies the concrete findClassInternal.
 * Because it is abstract, lookups must go through an instance of a concrete subclass such as
 * EventReporter.
 */
public abstract class AdClassResolver extends AdNetworkAdapter {

    /**
     * Static nested subclass of its own enclosing class, so it can be created without an outer
     * AdClassResolver instance. The decodeString helper called below comes through the
     * AdClassResolver hierarchy, since this class does not declare it.
     */
    public static class EventReporter extends AdClassResolver {
        /**
         * Static, so every lookup on every EventReporter instance reads and writes this one value.
         * It starts at 0 by Java default. After its first write it always lies between 0 and 127,
         * because each write takes a non-negative sum modulo 128.
         */
        static int sequence;
        /**
         * Starts at 1, unlike sequence. If no earlier lookup has written it, the first counter
         * case that reads it sees an odd base. For example, the -1874906197 case computes 1 + 33 =
         * 34.
         */
        static int generation = 1;

        /**
         * Maps an encoded class name to a Mintegral SDK class or one of the
         * listener proxies; returns {@code null} when the name is unknown.
         */
        @Override
        Class findClassInternal(String name) {
            // Default index. It reaches the second switch only when the 824636291 case matches and
            // leaves the labeled block without assigning, which gives InterVideoOutListener. Every
            // other path overwrites it, either with a case's own index or with -1.
            int index = 12;
            // The labeled block sets up two exits. break resolve jumps past the index = -1 at the
            // block's end and keeps the chosen index. A plain break leaves only the switch, so
            // control falls into that assignment and the method ends up returning null.
            resolve: {
                // The hash code narrows the name to at most one candidate string. Distinct strings
                // can share a hash, so each case still confirms with equals. A null name throws
                // NullPointerException here, before any counter is touched. Each lookup makes at
                // most one decodeString call and one equals comparison.
                switch (name.hashCode()) {
                    // Case labels are in ascending hash order. A new name needs its
                    // String.hashCode value as a new label. If that value is already present, the
                    // extra equals check belongs inside the existing case, because Java rejects
                    // duplicate case constants.
                    case -2128525576:
                        // The decodeString result is interned before the comparison. Since equals
                        // compares contents, the match outcome is the same whether or not the
                        // argument is the canonical interned instance. In the fixed cases, the
                        // first argument grows with the assigned index: 19 gives 0, 35 gives 1, 54
                        // gives 2.
                        if (name.equals(decodeString(915, '\ucb3d', 11).intern())) {
                            index = 43;
                            break resolve;
                        }
                        // Hash matched but the contents did not. This plain break exits only the
                        // switch, so the block's last statement sets index to -1 and the lookup
                        // returns null. Every case ends with the same fallback, so no hash
                        // collision can return a wrong class.
                        break;
                    case -2127096804:
                        if (name.equals(decodeString(621, '\uc649', 39).intern())) {
                            index = 29;
                            break resolve;
                        }
                        break;
                    case -2107186802:
                        if (name.equals(decodeString(696, '\0', 16).intern())) {
                            index = 32;
                            break resolve;
                        }
                        break;
                    case -2088438133:
                        if (name.equals(decodeString(2012, '\0', 58).intern())) {
                            index = 87;
                            break resolve;
                        }
                        break;
                    case -2083223016:
                        if (name.equals(decodeString(533, '\ue5eb', 30).intern())) {
                            index = 25;
                            break resolve;
                        }
                        break;
                    case -2030516682:
                        if (name.equals(decodeString(1867, '\0', 53).intern())) {
                            index = 83;
                            break resolve;
                        }
                        break;
                    case -1980005015:
                        if (name.equals(decodeString(1074, '\0', 15).intern())) {
                            index = 51;
                            break resolve;
                        }
                        break;
                    case -1978654101:
                        if (name.equals(decodeString(1128, '\0', 38).intern())) {
                            index = 55;
                            break resolve;
                        }
                        break;
                    case -1969670564:
                        if (name.equals(decodeString(2323, '\0', 53).intern())) {
                            index = 95;
                            break resolve;
                        }
                        break;
                    case -1940754118:
                        if (name.equals(decodeString(112, '\u7f7f', 18).intern())) {
                            // Index 5 returns the AbstractJSActivity imported from the
                            // video.js.activity package. A different class with the same simple
                            // name is returned for index 106.
                            index = 5;
                            break resolve;
                        }
                        break;
                    case -1919192581:
                        if (name.equals(decodeString(284, '\0', 23).intern())) {
                            index = 15;
                            break resolve;
                        }
                        break;
                    case -1876403509:
                        if (name.equals(decodeString(805, '\u832e', 16).intern())) {
                            index = 38;
                            break resolve;
                        }
                        break;
                    case -1874906197:
                        if (name.equals(decodeString(1682, '\0', 24).intern())) {
                            // Advances the shared counters before choosing. With generation at its
                            // initial 1, counter is 34 and sequence becomes 34. The even value
                            // selects index 78 (MintegralVastEndCardView), and an odd counter
                            // would select index 1 (MIntegralSDKFactory). So this one name can
                            // resolve to different classes on different calls.
                            int counter = generation + 33;
                            // counter never exceeds 127 + 33 = 160, so the modulo keeps sequence
                            // between 0 and 127 and the sum cannot overflow an int.
                            sequence = counter % 128;
                            if (counter % 2 != 0) {
                                // Index 1 is also assigned directly by the 888727913 case, so this
                                // odd branch and that name both lead to MIntegralSDKFactory.
                                index = 1;
                                break resolve;
                            }
                            index = 78;
                            break resolve;
                        }
                        break;
                    case -1812546352:
                        if (name.equals(decodeString(1788, '\uee23', 58).intern())) {
                            index = 81;
                            break resolve;
                        }
                        break;
                    case -1766796574:
                        if (name.equals(decodeString(674, '\0', 22).intern())) {
                            // Reads sequence and writes generation, the reverse of the -1874906197
                            // case. Continuing that trace with sequence at 34: counter is 153,
                            // generation becomes 25, and the odd value selects index 31
                            // (NativeListener.NativeTrackingListener) rather than 8
                            // (MTGCommonActivity).
                            int counter = sequence + 119;
                            generation = counter % 128;
                            // This case tests counter % 2 == 0, while the -1874906197 case tests
                            // != 0. Each case's own test decides which of its two indexes belongs
                            // to the even counter.
                            if (counter % 2 == 0) {
                                index = 8;
                                break resolve;
                            }
                            index = 31;
                            break resolve;
                        }
                        break;
                    case -1702626105:
                        if (name.equals(decodeString(1614, '\0', 18).intern())) {
                            index = 76;
                            break resolve;
                        }
                        break;
                    case -1674303146:
                        if (name.equals(decodeString(19, '\ua6c6', 16).intern())) {
                            index = 0;
                            break resolve;
                        }
                        break;
                    case -1656370481:
                        if (name.equals(decodeString(1478, '\u45aa', 15).intern())) {
                            // With sequence at 0 and no earlier writes, counter is 51, which is
                            // odd. generation becomes 51 and the result is index 72
                            // (WindVaneWebView). An even counter gives 85 (MintegralBaseView), the
                            // same index the 2004707743 case assigns directly.
                            int counter = sequence + 51;
                            generation = counter % 128;
                            if (counter % 2 == 0) {
                                index = 85;
                                break resolve;
                            }
                            index = 72;
                            break resolve;
                        }
                        break;
                    case -1537112313:
                        if (name.equals(decodeString(2680, '\0', 21).intern())) {
                            index = 109;
                            break resolve;
                        }
                        break;
                    case -1522474666:
                        if (name.equals(decodeString(2760, '\0', 23).intern())) {
                            index = 111;
                            break resolve;
                        }
                        break;
                    case -1519949615:
                        if (name.equals(decodeString(2570, '\ua7ed', 18).intern())) {
                            index = 105;
                            break resolve;
                        }
                        break;
                    case -1507367077:
                        if (name.equals(decodeString(563, '\0', 24).intern())) {
                            index = 26;
                            break resolve;
                        }
                        break;
                    case -1458291270:
                        if (name.equals(decodeString(164, '\u0c98', 17).intern())) {
                            // Index 8 is also reachable through the even branch of the -1766796574
                            // case, so two different names can lead to MTGCommonActivity.
                            index = 8;
                            break resolve;
                        }
                        break;
                    case -1386216024:
                        if (name.equals(decodeString(464, '\0', 21).intern())) {
                            index = 22;
                            break resolve;
                        }
                        break;
                    case -1331404914:
                        if (name.equals(decodeString(2437, '\u9ca9', 22).intern())) {
                            index = 99;
                            break resolve;
                        }
                        break;
                    case -1325137233:
                        if (name.equals(decodeString(153, '\0', 11).intern())) {
                            index = 7;
                            break resolve;
                        }
                        break;
                    case -1298418334:
                        if (name.equals(decodeString(587, '\u6021', 22).intern())) {
                            index = 27;
                            break resolve;
                        }
                        break;
                    case -1265212384:
                        if (name.equals(decodeString(2612, '\0', 17).intern())) {
                            index = 107;
                            break resolve;
                        }
                        break;
                    case -1077685820:
                        if (name.equals(decodeString(1226, '\u80e6', 19).intern())) {
                            index = 60;
                            break resolve;
                        }
                        break;
                    case -1061727315:
                        if (name.equals(decodeString(376, '\ufe7f', 16).intern())) {
                            index = 19;
                            break resolve;
                        }
                        break;
                    case -1058625022:
                        if (name.equals(decodeString(2588, '\0', 24).intern())) {
                            index = 106;
                            break resolve;
                        }
                        break;
                    case -931831919:
                        if (name.equals(decodeString(327, '\uc86d', 13).intern())) {
                            index = 17;
                            break resolve;
                        }
                        break;
                    case -920590771:
                        if (name.equals(decodeString(2070, '\0', 22).intern())) {
                            index = 88;
                            break resolve;
                        }
                        break;
                    case -894298414:
                        if (name.equals(decodeString(2222, '\0', 24).intern())) {
                            index = 92;
                            break resolve;
                        }
                        break;
                    case -837791748:
                        if (name.equals(decodeString(2531, '\udd53', 18).intern())) {
                            index = 103;
                            break resolve;
                        }
                        break;
                    case -811615267:
                        if (name.equals(decodeString(2092, '\0', 54).intern())) {
                            index = 89;
                            break resolve;
                        }
                        break;
                    case -782993726:
                        if (name.equals(decodeString(1296, '\u5b95', 11).intern())) {
                            index = 64;
                            break resolve;
                        }
                        break;
                    case -667901878:
                        if (name.equals(decodeString(2146, '\0', 22).intern())) {
                            index = 90;
                            break resolve;
                        }
                        break;
                    case -558926374:
                        if (name.equals(decodeString(2168, '\0', 54).intern())) {
                            index = 91;
                            break resolve;
                        }
                        break;
                    case -464794090:
                        if (name.equals(decodeString(712, '\u4486', 23).intern())) {
                            index = 33;
                            break resolve;
                        }
                        break;
                    case -461263347:
                        if (name.equals(decodeString(834, '\u4d6f', 45).intern())) {
                            index = 40;
                            break resolve;
                        }
                        break;
                    case -396369642:
                        if (name.equals(decodeString(2783, '\0', 51).intern())) {
                            index = 112;
                            break resolve;
                        }
                        break;
                    case -309169646:
                        if (name.equals(decodeString(2486, '\u2e5d', 21).intern())) {
                            index = 101;
                            break resolve;
                        }
                        break;
                    case -249445036:
                        if (name.equals(decodeString(821, '\ua3dd', 13).intern())) {
                            index = 39;
                            break resolve;
                        }
                        break;
                    case -228661957:
                        if (name.equals(decodeString(1706, '\u923c', 56).intern())) {
                            index = 79;
                            break resolve;
                        }
                        break;
                    case -201859056:
                        if (name.equals(decodeString(1398, '\udfd4', 10).intern())) {
                            index = 68;
                            break resolve;
                        }
                        break;
                    case -156796625:
                        if (name.equals(decodeString(1920, '\0', 17).intern())) {
                            index = 84;
                            break resolve;
                        }
                        break;
                    case -140242185:
                        if (name.equals(decodeString(1307, '\0', 18).intern())) {
                            index = 65;
                            break resolve;
                        }
                        break;
                    case -126256187:
                        if (name.equals(decodeString(1279, '\u7ec5', 17).intern())) {
                            index = 63;
                            break resolve;
                        }
                        break;
                    case -121577375:
                        if (name.equals(decodeString(1166, '\uf50f', 12).intern())) {
                            index = 56;
                            break resolve;
                        }
                        break;
                    case -75274960:
                        if (name.equals(decodeString(201, '\0', 8).intern())) {
                            index = 10;
                            break resolve;
                        }
                        break;
                    case -33766813:
                        if (name.equals(decodeString(240, '\u455d', 25).intern())) {
                            index = 13;
                            break resolve;
                        }
                        break;
                    case 106461468:
                        if (name.equals(decodeString(983, '\ud989', 25).intern())) {
                            // Reads generation and writes sequence. With generation at 1, counter
                            // is 122 and sequence becomes 122. The even value selects index 47
                            // (InteractiveAdsCamPaignTag). An odd counter gives 99
                            // (InterstitialListenerProxy), the same index the -1331404914 case
                            // assigns directly.
                            int counter = generation + 121;
                            sequence = counter % 128;
                            if (counter % 2 != 0) {
                                index = 99;
                                break resolve;
                            }
                            index = 47;
                            break resolve;
                        }
                        break;
                    case 148631506:
                        if (name.equals(decodeString(181, '\0', 20).intern())) {
                            index = 9;
                            break resolve;
                        }
                        break;
                    case 154057692:
                        if (name.equals(decodeString(1178, '\0', 17).intern())) {
                            index = 57;
                            break resolve;
                        }
                        break;
                    case 200121614:
                        if (name.equals(decodeString(130, '\ud2e6', 23).intern())) {
                            index = 6;
                            break resolve;
                        }
                        break;
                    case 329817920:
                        if (name.equals(decodeString(265, '\udd4f', 19).intern())) {
                            // With sequence at 0, counter is 13, which is odd. generation becomes
                            // 13 and index 14 (RewardVideoListener) is chosen. An even counter
                            // gives 72 (WindVaneWebView), which the -1656370481 case can also
                            // produce.
                            int counter = sequence + 13;
                            generation = counter % 128;
                            if (counter % 2 == 0) {
                                index = 72;
                                break resolve;
                            }
                            index = 14;
                            break resolve;
                        }
                        break;
                    case 336960212:
                        if (name.equals(decodeString(971, '\u03b4', 12).intern())) {
                            index = 46;
                            break resolve;
                        }
                        break;
                    case 388542383:
                        if (name.equals(decodeString(926, '\0', 8).intern())) {
                            index = 44;
                            break resolve;
                        }
                        break;
                    case 522506349:
                        if (name.equals(decodeString(76, '\0', 20).intern())) {
                            index = 3;
                            break resolve;
                        }
                        break;
                    case 604727084:
                        if (name.equals(decodeString(1386, '\0', 12).intern())) {
                            index = 67;
                            break resolve;
                        }
                        break;
                    case 675209731:
                        if (name.equals(decodeString(209, '\0', 10).intern())) {
                            index = 11;
                            break resolve;
                        }
                        break;
                    case 713779451:
                        if (name.equals(decodeString(1986, '\0', 26).intern())) {
                            index = 86;
                            break resolve;
                        }
                        break;
                    case 745946635:
                        if (name.equals(decodeString(660, '\u2c68', 14).intern())) {
                            index = 30;
                            break resolve;
                        }
                        break;
                    case 751945826:
                        if (name.equals(decodeString(2246, '\0', 56).intern())) {
                            index = 93;
                            break resolve;
                        }
                        break;
                    case 787683072:
                        if (name.equals(decodeString(1116, '\0', 12).intern())) {
                            index = 54;
                            break resolve;
                        }
                        break;
                    case 824636291:
                        // a match keeps the initial index
                        if (name.equals(decodeString(219, '\0', 21).intern())) {
                            break resolve;
                        }
                        break;
                    case 830238336:
                        if (name.equals(decodeString(1212, '\uae30', 14).intern())) {
                            index = 59;
                            break resolve;
                        }
                        break;
                    case 849576491:
                        if (name.equals(decodeString(765, '\0', 19).intern())) {
                            index = 36;
                            break resolve;
                        }
                        break;
                    case 879499863:
                        if (name.equals(decodeString(1632, '\0', 50).intern())) {
                            index = 77;
                            break resolve;
                        }
                        break;
                    case 888727913:
                        if (name.equals(decodeString(35, '\ub539', 19).intern())) {
                            index = 1;
                            break resolve;
                        }
                        break;
                    case 892841421:
                        if (name.equals(decodeString(1020, '\u67de', 11).intern())) {
                            index = 49;
                            break resolve;
                        }
                        break;
                    case 897829864:
                        if (name.equals(decodeString(1420, '\0', 11).intern())) {
                            index = 70;
                            break resolve;
                        }
                        break;
                    case 923005467:
                        if (name.equals(decodeString(54, '\uc8b2', 22).intern())) {
                            index = 2;
                            break resolve;
                        }
                        break;
                    case 937908693:
                        if (name.equals(decodeString(2414, '\0', 23).intern())) {
                            index = 98;
                            break resolve;
                        }
                        break;
                    case 959888309:
                        if (name.equals(decodeString(1325, '\u49ef', 61).intern())) {
                            index = 66;
                            break resolve;
                        }
                        break;
                    case 963675317:
                        if (name.equals(decodeString(392, '\0', 50).intern())) {
                            index = 20;
                            break resolve;
                        }
                        break;
                    case 985183301:
                        if (name.equals(decodeString(2629, '\0', 51).intern())) {
                            index = 108;
                            break resolve;
                        }
                        break;
                    case 989671232:
                        if (name.equals(decodeString(1762, '\0', 26).intern())) {
                            index = 80;
                            break resolve;
                        }
                        break;
                    case 1014009286:
                        if (name.equals(decodeString(1846, '\u17f6', 21).intern())) {
                            index = 82;
                            break resolve;
                        }
                        break;
                    case 1027072306:
                        if (name.equals(decodeString(340, '\u2856', 36).intern())) {
                            index = 18;
                            break resolve;
                        }
                        break;
                    case 1074855404:
                        if (name.equals(decodeString(2302, '\u325a', 21).intern())) {
                            index = 94;
                            break resolve;
                        }
                        break;
                    case 1079743836:
                        if (name.equals(decodeString(2376, '\0', 22).intern())) {
                            index = 96;
                            break resolve;
                        }
                        break;
                    case 1090486275:
                        if (name.equals(decodeString(1562, '\u1549', 52).intern())) {
                            index = 75;
                            break resolve;
                        }
                        break;
                    case 1138147458:
                        if (name.equals(decodeString(1245, '\u276a', 19).intern())) {
                            index = 61;
                            break resolve;
                        }
                        break;
                    case 1139753057:
                        if (name.equals(decodeString(1008, '\u5fd5', 12).intern())) {
                            index = 48;
                            break resolve;
                        }
                        break;
                    case 1163838042:
                        if (name.equals(decodeString(609, '\u9a89', 12).intern())) {
                            index = 28;
                            break resolve;
                        }
                        break;
                    case 1164173445:
                        if (name.equals(decodeString(2701, '\ub0b5', 59).intern())) {
                            index = 110;
                            break resolve;
                        }
                        break;
                    case 1184739253:
                        if (name.equals(decodeString(2459, '\u2d50', 27).intern())) {
                            // With sequence at 0, counter is 119, which is odd. generation becomes
                            // 119 and index 100 (InterstitialVideoListenerProxy) is chosen. An
                            // even counter gives 80 (MintegralNativeEndCardView), which the
                            // 989671232 case assigns directly.
                            int counter = sequence + 119;
                            generation = counter % 128;
                            if (counter % 2 == 0) {
                                index = 80;
                                break resolve;
                            }
                            index = 100;
                            break resolve;
                        }
                        break;
                    case 1194888483:
                        if (name.equals(decodeString(735, '\u336d', 15).intern())) {
                            index = 34;
                            break resolve;
                        }
                        break;
                    case 1253985693:
                        if (name.equals(decodeString(890, '\0', 25).intern())) {
                            index = 42;
                            break resolve;
                        }
                        break;
                    case 1297340448:
                        if (name.equals(decodeString(307, '\u57a8', 20).intern())) {
                            // Moves both counters in one call. With sequence at 0, counter is 103
                            // and sets generation to 103. Then 103 + 43 = 146 sets sequence to 18.
                            // A match here yields index 16 (InterstitialListener) whatever the two
                            // parities computed along the way.
                            int counter = sequence + 103;
                            int nextCounter = generation = counter % 128;
                            int counterParity = counter % 2;
                            // Builds on the generation value just written rather than on the older
                            // sequence. That is why a single match here changes both shared
                            // counters before returning.
                            int followingCounter = nextCounter + 43;
                            sequence = followingCounter % 128;
                            int followingParity = followingCounter % 2;
                            index = 16;
                            break resolve;
                        }
                        break;
                    case 1306792763:
                        if (name.equals(decodeString(485, '\0', 27).intern())) {
                            index = 23;
                            break resolve;
                        }
                        break;
                    case 1331885131:
                        if (name.equals(decodeString(1264, '\u5e83', 15).intern())) {
                            index = 62;
                            break resolve;
                        }
                        break;
                    case 1355875652:
                        if (name.equals(decodeString(1493, '\uc70b', 55).intern())) {
                            index = 73;
                            break resolve;
                        }
                        break;
                    case 1357502028:
                        if (name.equals(decodeString(1100, '\0', 16).intern())) {
                            index = 53;
                            break resolve;
                        }
                        break;
                    case 1448823153:
                        if (name.equals(decodeString(96, '\ud1a5', 16).intern())) {
                            index = 4;
                            break resolve;
                        }
                        break;
                    case 1491724830:
                        if (name.equals(decodeString(934, '\0', 37).intern())) {
                            // With sequence at 0, counter is 75, which is odd. generation becomes
                            // 75 and index 45 (WallView) is chosen. An even counter gives 3
                            // (VideoWebViewActivity), which the 522506349 case assigns directly.
                            int counter = sequence + 75;
                            generation = counter % 128;
                            if (counter % 2 == 0) {
                                index = 3;
                                break resolve;
                            }
                            index = 45;
                            break resolve;
                        }
                        break;
                    case 1505622627:
                        if (name.equals(decodeString(2398, '\0', 16).intern())) {
                            index = 97;
                            break resolve;
                        }
                        break;
                    case 1541095059:
                        if (name.equals(decodeString(784, '\u2d33', 21).intern())) {
                            index = 37;
                            break resolve;
                        }
                        break;
                    case 1607057168:
                        if (name.equals(decodeString(1089, '\0', 11).intern())) {
                            index = 52;
                            break resolve;
                        }
                        break;
                    case 1659288939:
                        if (name.equals(decodeString(879, '\u3e28', 11).intern())) {
                            // With sequence at 0, counter is 119, which is odd. generation becomes
                            // 119 and index 41 (WallService) is chosen. An even counter gives 11
                            // (CampaignEx), which the 675209731 case also assigns directly.
                            int counter = sequence + 119;
                            generation = counter % 128;
                            if (counter % 2 == 0) {
                                index = 11;
                                break resolve;
                            }
                            index = 41;
                            break resolve;
                        }
                        break;
                    case 1704806948:
                        if (name.equals(decodeString(1548, '\u5e20', 14).intern())) {
                            index = 74;
                            break resolve;
                        }
                        break;
                    case 1744647888:
                        if (name.equals(decodeString(2507, '\u54bf', 24).intern())) {
                            index = 102;
                            break resolve;
                        }
                        break;
                    case 1746536452:
                        if (name.equals(decodeString(1431, '\uca8a', 47).intern())) {
                            index = 71;
                            break resolve;
                        }
                        break;
                    case 1792690910:
                        if (name.equals(decodeString(442, '\0', 22).intern())) {
                            index = 21;
                            break resolve;
                        }
                        break;
                    case 1870619408:
                        if (name.equals(decodeString(2549, '\u8a94', 21).intern())) {
                            index = 104;
                            break resolve;
                        }
                        break;
                    case 1884374718:
                        if (name.equals(decodeString(512, '\u818f', 21).intern())) {
                            index = 24;
                            break resolve;
                        }
                        break;
                    case 1991923194:
                        if (name.equals(decodeString(1195, '\0', 17).intern())) {
                            index = 58;
                            break resolve;
                        }
                        break;
                    case 2004707743:
                        if (name.equals(decodeString(1937, '\ud17e', 49).intern())) {
                            // Same index as the even branch of the -1656370481 case, so
                            // MintegralBaseView can come from either name.
                            index = 85;
                            break resolve;
                        }
                        break;
                    case 2038381641:
                        if (name.equals(decodeString(750, '\0', 15).intern())) {
                            index = 35;
                            break resolve;
                        }
                        break;
                    case 2095560678:
                        if (name.equals(decodeString(1408, '\0', 12).intern())) {
                            index = 69;
                            break resolve;
                        }
                        break;
                    case 2118015322:
                        if (name.equals(decodeString(1031, '\0', 43).intern())) {
                            index = 50;
                            break resolve;
                        }
                        break;
                    // A hash code outside the table reaches the -1 assignment without any
                    // decodeString call, string comparison or counter update. Unknown names
                    // therefore leave sequence and generation unchanged.
                    default:
                        break;
                }
                // Reached only through a plain break or the default case. So an unknown name, or a
                // known hash with different contents, yields index -1, which the second switch
                // maps to null.
                index = -1;
            }
            // Second stage: turns the index into a class literal. Indexes run from 0 to 112.
            // Several consecutive pairs, such as 17/18 and 19/20, share one class because two
            // distinct names in the first stage resolve to the same type.
            switch (index) {
                case 0:
                    return MTGConfiguration.class;
                case 1:
                    return MIntegralSDKFactory.class;
                case 2:
                    return MTGRewardVideoActivity.class;
                case 3:
                    return VideoWebViewActivity.class;
                case 4:
                    return AbstractActivity.class;
                case 5:
                    return AbstractJSActivity.class;
                case 6:
                    return InteractiveShowActivity.class;
                case 7:
                    return MTGActivity.class;
                case 8:
                    return MTGCommonActivity.class;
                case 9:
                    return MTGAuthorityActivity.class;
                case 10:
                    return Campaign.class;
                case 11:
                    return CampaignEx.class;
                case 12:
                    // Index 12 is never assigned by any case. It comes only from the initial value
                    // kept by the 824636291 match.
                    return InterVideoOutListener.class;
                case 13:
                    return InterstitialVideoListener.class;
                case 14:
                    return RewardVideoListener.class;
                case 15:
                    return MTGInterstitialActivity.class;
                case 16:
                    return InterstitialListener.class;
                case 17:
                case 18:
                    // Indexes 17 and 18 come from two different names, the -931831919 and
                    // 1027072306 cases, and both resolve to MTGBannerView.
                    return MTGBannerView.class;
                case 19:
                case 20:
                    // Index 19 comes from the -1061727315 case and index 20 from the 963675317
                    // case. Both give MTGBannerWebView.
                    return MTGBannerWebView.class;
                case 21:
                    return MTGInterstitialHandler.class;
                case 22:
                    return MTGInteractiveHandler.class;
                case 23:
                    return MTGInterstitialVideoHandler.class;
                case 24:
                    return MTGRewardVideoHandler.class;
                case 25:
                    return MTGBidInterstitialVideoHandler.class;
                case 26:
                    return MTGBidRewardVideoHandler.class;
                case 27:
                    return InteractiveAdsListener.class;
                case 28:
                case 29:
                    return WallFragment.class;
                case 30:
                    return NativeListener.class;
                case 31:
                    // Nested member type of NativeListener. Index 31 is set only by the odd branch
                    // of the -1766796574 case, so this class is returned only when that case's
                    // counter is odd.
                    return NativeListener.NativeTrackingListener.class;
                case 32:
                    return NativeListener.NativeAdListener.class;
                case 33:
                    return AppWallTrackingListener.class;
                case 34:
                    return TabListFragment.class;
                case 35:
                    return ShuffleFragment.class;
                case 36:
                    return MintegralAdActivity.class;
                case 37:
                    return BottomRefreshListView.class;
                case 38:
                    return TabPageIndicator.class;
                case 39:
                case 40:
                    return WallViewPager.class;
                case 41:
                    return WallService.class;
                case 42:
                    return ImpressionCampaignExModel.class;
                case 43:
                    return TabListView.class;
                case 44:
                case 45:
                    // Index 44 comes from the 388542383 case. Index 45 comes only from the odd
                    // branch of the 1491724830 case.
                    return WallView.class;
                case 46:
                    return CampaignUnit.class;
                case 47:
                    return InteractiveAdsCamPaignTag.class;
                case 48:
                    return BaseFragment.class;
                case 49:
                case 50:
                    return BrowserView.class;
                case 51:
                    return WebViewFragment.class;
                case 52:
                    return AppReceiver.class;
                case 53:
                    return CommonJumpLoader.class;
                case 54:
                case 55:
                    return MTGImageView.class;
                case 56:
                    return MIntegralSDK.class;
                case 57:
                    return MIntegralConstans.class;
                case 58:
                    return RoverCampaignUnit.class;
                case 59:
                    return MtgWallHandler.class;
                case 60:
                    return MTGOfferWallHandler.class;
                case 61:
                    return MtgBidCommonHandler.class;
                case 62:
                    return LoadingActivity.class;
                case 63:
                    return IDownloadListener.class;
                case 64:
                    return Interactive.class;
                case 65:
                case 66:
                    return InteractiveWebView.class;
                case 67:
                    return interstitial.class;
                case 68:
                    return BidManager.class;
                case 69:
                    return BidResponsed.class;
                case 70:
                case 71:
                    return BaseWebView.class;
                case 72:
                case 73:
                    return WindVaneWebView.class;
                case 74:
                case 75:
                    return MTGAlertDialog.class;
                case 76:
                case 77:
                    // The pairs from here through 94/95 each join one fixed case with a second
                    // name. For example, 76 comes from -1702626105 and 77 from 879499863, and both
                    // give MintegralVideoView.
                    return MintegralVideoView.class;
                case 78:
                case 79:
                    // Index 78 is produced only by the even branch of the -1874906197 case. Index
                    // 79 comes from the -228661957 case.
                    return MintegralVastEndCardView.class;
                case 80:
                case 81:
                    return MintegralNativeEndCardView.class;
                case 82:
                case 83:
                    return MintegralClickCTAView.class;
                case 84:
                case 85:
                    return MintegralBaseView.class;
                case 86:
                case 87:
                    return MintegralClickMiniCardView.class;
                case 88:
                case 89:
                    return MintegralContainerView.class;
                case 90:
                case 91:
                    return MintegralH5EndCardView.class;
                case 92:
                case 93:
                    return MintegralLandingPageView.class;
                case 94:
                case 95:
                    return MintegralPlayableView.class;
                case 96:
                    return OnMTGMediaViewListener.class;
                case 97:
                    return BannerAdListener.class;
                case 98:
                    // Indexes 98 to 105 return listener proxy classes that are not imported, so
                    // Java resolves them from this package or as member types in scope. Each proxy
                    // has one direct case, except index 99, which the 106461468 case can also
                    // produce.
                    return InterVideoOutListenerProxy.class;
                case 99:
                    return InterstitialListenerProxy.class;
                case 100:
                    // Index 100 has no direct case. It is reached only through the odd branch of
                    // the 1184739253 case.
                    return InterstitialVideoListenerProxy.class;
                case 101:
                    return RewardVideoListenerProxy.class;
                case 102:
                    return NativeTrackingListenerProxy.class;
                case 103:
                    return NativeAdListenerProxy.class;
                case 104:
                    return MediaViewListenerProxy.class;
                case 105:
                    // The qualification through AdClassResolver.EventReporter places
                    // BannerListenerProxy as a member type of this nested class, unlike the other
                    // proxies, which are named by simple name.
                    return AdClassResolver.EventReporter.BannerListenerProxy.class;
                case 106:
                    // Written fully qualified because the simple name AbstractJSActivity is
                    // already bound by the import from the video.js.activity package. This is a
                    // different class from the one returned for index 5.
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                case 107:
                case 108:
                    // Fully qualified for the same reason: BaseWebView as a simple name refers to
                    // the mtgjscommon.base import used by indexes 70 and 71.
                    return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                case 109:
                case 110:
                    // Fully qualified because WindVaneWebView as a simple name is the
                    // mtgjscommon.windvane import returned for indexes 72 and 73.
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                case 111:
                case 112:
                    // Index 111 comes from the -1522474666 case and 112 from the -396369642 case.
                    return DomainMTGCommonActivity.class;
                default:
                    // Reached for index -1 and for any value the first stage never assigns.
                    // Callers must handle a null result for every name outside the table.
                    return null;
            }
        }
    }
}
