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
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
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
import com.mintegral.msdk.widget.MTGImageView;

/**
 * Base for the ad adapters in this package. The concrete subclass below supplies loadType, which
 * turns a name string into an SDK class reference.
 */
public abstract class AdapterImpls extends AgentBridge {
    private static int baseStep = 1;
    private static int[] decodeTable = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};

    /**
     * The only concrete adapter here. Its loadType has no modifier, so only code in
     * com.dralatec.traceback.ads can call it directly.
     */
    public static class BannerAdapter extends AdapterImpls {
        /**
         * Shared by every call, because it is static. It starts at 0 and is only rewritten as a
         * sum modulo 128 of non-negative values, so it always stays in 0..127.
         */
        static int state;
        /**
         * Starts at 1 and is kept in 0..127 the same way as state. The two counters feed each
         * other: some matches write state from step, and others write step from state.
         */
        static int step = 1;

        // Maps an encoded class name to the SDK class it stands for; unknown names give null.
        @Override
        Class loadType(String str) {
            int index;
            // The lookup runs in two stages. This switch turns the name into an index, and the
            // switch on index below turns that index into a class. A null name throws
            // NullPointerException here, from hashCode, before any comparison happens.
            switch (str.hashCode()) {
                // Every case follows the same pattern. The hash only narrows the search, so equals
                // must confirm the match. Two different strings can share a hash code, and a
                // string that hits a known hash without being equal gets index -1, which leads to
                // null.
                case -2128525576:
                    // The string returned by intern() equals the one decryptString returns. Since
                    // the test uses equals and not ==, interning never changes whether a name
                    // matches.
                    if (str.equals(decryptString('\u1432', 914, 11).intern())) {
                        index = 43;
                        break;
                    }
                    // Each non-match inside a case sets index to -1 explicitly. Without this,
                    // index would not be definitely assigned, and the switch below would not
                    // compile.
                    index = -1;
                    break;
                case -2127096804:
                    if (str.equals(decryptString('\ud7e6', 620, 39).intern())) {
                        index = 29;
                        break;
                    }
                    index = -1;
                    break;
                case -2107186802:
                    if (str.equals(decryptString('\0', 695, 16).intern())) {
                        index = 32;
                        break;
                    }
                    index = -1;
                    break;
                case -2088438133:
                    if (str.equals(decryptString('\0', 2011, 58).intern())) {
                        index = 87;
                        break;
                    }
                    index = -1;
                    break;
                case -2083223016:
                    if (str.equals(decryptString('\0', 532, 30).intern())) {
                        index = 25;
                        break;
                    }
                    index = -1;
                    break;
                case -2030516682:
                    if (str.equals(decryptString('\u3826', 1866, 53).intern())) {
                        index = 83;
                        break;
                    }
                    index = -1;
                    break;
                case -1980005015:
                    if (str.equals(decryptString('\udc55', 1073, 15).intern())) {
                        index = 51;
                        break;
                    }
                    index = -1;
                    break;
                case -1978654101:
                    if (str.equals(decryptString('\ucbcb', 1127, 38).intern())) {
                        index = 55;
                        break;
                    }
                    index = -1;
                    break;
                case -1969670564:
                    if (str.equals(decryptString('\u8ba6', 2322, 53).intern())) {
                        // The counters change only when a name in one of these few cases matches.
                        // A miss, or a name in any other case, leaves them untouched. For example,
                        // with step at its initial 1, this sets state to 1 + 39 = 40.
                        int next = step + 39;
                        // The modulo keeps state in range no matter how large step has grown. With
                        // step = 127, for instance, next = 166 and state becomes 38.
                        state = next % 128;
                        index = 95;
                        break;
                    }
                    index = -1;
                    break;
                case -1940754118:
                    if (str.equals(decryptString('\0', 111, 18).intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case -1919192581:
                    if (str.equals(decryptString('\u5ef7', 283, 23).intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case -1876403509:
                    if (str.equals(decryptString('\u66d2', 804, 16).intern())) {
                        index = 38;
                        break;
                    }
                    index = -1;
                    break;
                case -1874906197:
                    if (str.equals(decryptString('\0', 1681, 24).intern())) {
                        index = 78;
                        break;
                    }
                    index = -1;
                    break;
                case -1812546352:
                    if (str.equals(decryptString('\0', 1787, 58).intern())) {
                        index = 81;
                        break;
                    }
                    index = -1;
                    break;
                case -1766796574:
                    if (str.equals(decryptString('\u7c3c', 673, 22).intern())) {
                        index = 31;
                        break;
                    }
                    index = -1;
                    break;
                case -1702626105:
                    if (str.equals(decryptString('\ua909', 1613, 18).intern())) {
                        index = 76;
                        break;
                    }
                    index = -1;
                    break;
                case -1674303146:
                    if (str.equals(decryptString('\0', 18, 16).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -1656370481:
                    if (str.equals(decryptString('\0', 1477, 15).intern())) {
                        index = 72;
                        break;
                    }
                    index = -1;
                    break;
                case -1537112313:
                    if (str.equals(decryptString('\0', 2679, 21).intern())) {
                        index = 109;
                        break;
                    }
                    index = -1;
                    break;
                case -1522474666:
                    if (str.equals(decryptString('\u1d37', 2759, 23).intern())) {
                        index = 111;
                        break;
                    }
                    index = -1;
                    break;
                case -1519949615:
                    if (str.equals(decryptString('\u73df', 2569, 18).intern())) {
                        index = 105;
                        break;
                    }
                    index = -1;
                    break;
                case -1507367077:
                    if (str.equals(decryptString('\0', 562, 24).intern())) {
                        // This branch reads state and writes step, the reverse of the branch
                        // above. The order in which names are looked up therefore affects what
                        // later lookups store.
                        int next = state + 15;
                        step = next % 128;
                        index = next % 2 == 0 ? 70 : 26;
                        break;
                    }
                    index = -1;
                    break;
                case -1458291270:
                    if (str.equals(decryptString('\0', 163, 17).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case -1386216024:
                    if (str.equals(decryptString('\uac20', 463, 21).intern())) {
                        index = 22;
                        break;
                    }
                    index = -1;
                    break;
                case -1331404914:
                    if (str.equals(decryptString('\0', 2436, 22).intern())) {
                        index = 99;
                        break;
                    }
                    index = -1;
                    break;
                case -1325137233:
                    if (str.equals(decryptString('\0', 152, 11).intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case -1298418334:
                    if (str.equals(decryptString('\0', 586, 22).intern())) {
                        index = 27;
                        break;
                    }
                    index = -1;
                    break;
                case -1265212384:
                    if (str.equals(decryptString('\u279d', 2611, 17).intern())) {
                        index = 107;
                        break;
                    }
                    index = -1;
                    break;
                case -1077685820:
                    if (str.equals(decryptString('\u4950', 1225, 19).intern())) {
                        index = 60;
                        break;
                    }
                    index = -1;
                    break;
                case -1061727315:
                    if (str.equals(decryptString('\0', 375, 16).intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case -1058625022:
                    if (str.equals(decryptString('\0', 2587, 24).intern())) {
                        index = 106;
                        break;
                    }
                    index = -1;
                    break;
                case -931831919:
                    if (str.equals(decryptString('\0', 326, 13).intern())) {
                        // For example, step = 40 gives next = 145, so state becomes 17.
                        int next = step + 105;
                        state = next % 128;
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                case -920590771:
                    if (str.equals(decryptString('\u285e', 2069, 22).intern())) {
                        index = 88;
                        break;
                    }
                    index = -1;
                    break;
                case -894298414:
                    if (str.equals(decryptString('\0', 2221, 24).intern())) {
                        index = 92;
                        break;
                    }
                    index = -1;
                    break;
                case -837791748:
                    if (str.equals(decryptString('\0', 2530, 18).intern())) {
                        index = 103;
                        break;
                    }
                    index = -1;
                    break;
                case -811615267:
                    if (str.equals(decryptString('\u222c', 2091, 54).intern())) {
                        index = 89;
                        break;
                    }
                    index = -1;
                    break;
                case -782993726:
                    if (str.equals(decryptString('\u76a8', 1295, 11).intern())) {
                        index = 64;
                        break;
                    }
                    index = -1;
                    break;
                case -667901878:
                    if (str.equals(decryptString('\0', 2145, 22).intern())) {
                        index = 90;
                        break;
                    }
                    index = -1;
                    break;
                case -558926374:
                    if (str.equals(decryptString('\0', 2167, 54).intern())) {
                        int next = step + 47;
                        state = next % 128;
                        index = 91;
                        break;
                    }
                    index = -1;
                    break;
                case -464794090:
                    if (str.equals(decryptString('\0', 711, 23).intern())) {
                        index = 33;
                        break;
                    }
                    index = -1;
                    break;
                case -461263347:
                    if (str.equals(decryptString('\0', 833, 45).intern())) {
                        index = 40;
                        break;
                    }
                    index = -1;
                    break;
                case -396369642:
                    if (str.equals(decryptString('\0', 2782, 51).intern())) {
                        index = 112;
                        break;
                    }
                    index = -1;
                    break;
                case -309169646:
                    if (str.equals(decryptString('\ua489', 2485, 21).intern())) {
                        index = 101;
                        break;
                    }
                    index = -1;
                    break;
                case -249445036:
                    if (str.equals(decryptString('\0', 820, 13).intern())) {
                        index = 39;
                        break;
                    }
                    index = -1;
                    break;
                case -228661957:
                    if (str.equals(decryptString('\ub5de', 1705, 56).intern())) {
                        index = 79;
                        break;
                    }
                    index = -1;
                    break;
                case -201859056:
                    if (str.equals(decryptString('\0', 1397, 10).intern())) {
                        index = 68;
                        break;
                    }
                    index = -1;
                    break;
                case -156796625:
                    if (str.equals(decryptString('\0', 1919, 17).intern())) {
                        index = 84;
                        break;
                    }
                    index = -1;
                    break;
                case -140242185:
                    if (str.equals(decryptString('\u8cb6', 1306, 18).intern())) {
                        index = 65;
                        break;
                    }
                    index = -1;
                    break;
                case -126256187:
                    if (str.equals(decryptString('\0', 1278, 17).intern())) {
                        index = 63;
                        break;
                    }
                    index = -1;
                    break;
                case -121577375:
                    if (str.equals(decryptString('\u2e13', 1165, 12).intern())) {
                        index = 56;
                        break;
                    }
                    index = -1;
                    break;
                case -75274960:
                    if (str.equals(decryptString('\0', 200, 8).intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -33766813:
                    if (str.equals(decryptString('\u8cd0', 239, 25).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case 106461468:
                    if (str.equals(decryptString('\0', 982, 25).intern())) {
                        // For example, state = 100 gives next = 133, so step becomes 5.
                        int next = state + 33;
                        step = next % 128;
                        index = next % 2 == 0 ? 9 : 47;
                        break;
                    }
                    index = -1;
                    break;
                case 148631506:
                    if (str.equals(decryptString('\0', 180, 20).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 154057692:
                    if (str.equals(decryptString('\uec2c', 1177, 17).intern())) {
                        index = 57;
                        break;
                    }
                    index = -1;
                    break;
                case 200121614:
                    if (str.equals(decryptString('\0', 129, 23).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 329817920:
                    if (str.equals(decryptString('\uad02', 264, 19).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 336960212:
                    if (str.equals(decryptString('\u2fbb', 970, 12).intern())) {
                        index = 46;
                        break;
                    }
                    index = -1;
                    break;
                case 388542383:
                    if (str.equals(decryptString('\0', 925, 8).intern())) {
                        index = 44;
                        break;
                    }
                    index = -1;
                    break;
                case 522506349:
                    if (str.equals(decryptString('\0', 75, 20).intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 604727084:
                    if (str.equals(decryptString('\0', 1385, 12).intern())) {
                        index = 67;
                        break;
                    }
                    index = -1;
                    break;
                case 675209731:
                    if (str.equals(decryptString('\0', 208, 10).intern())) {
                        int next = step + 5;
                        state = next % 128;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case 713779451:
                    if (str.equals(decryptString('\ube37', 1985, 26).intern())) {
                        index = 86;
                        break;
                    }
                    index = -1;
                    break;
                case 745946635:
                    if (str.equals(decryptString('\u2349', 659, 14).intern())) {
                        index = 30;
                        break;
                    }
                    index = -1;
                    break;
                case 751945826:
                    if (str.equals(decryptString('\u5eb0', 2245, 56).intern())) {
                        index = 93;
                        break;
                    }
                    index = -1;
                    break;
                case 787683072:
                    if (str.equals(decryptString('\u6b54', 1115, 12).intern())) {
                        index = 54;
                        break;
                    }
                    index = -1;
                    break;
                case 824636291:
                    if (str.equals(decryptString('\0', 218, 21).intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case 830238336:
                    if (str.equals(decryptString('\0', 1211, 14).intern())) {
                        index = 59;
                        break;
                    }
                    index = -1;
                    break;
                case 849576491:
                    if (str.equals(decryptString('\0', 764, 19).intern())) {
                        index = 36;
                        break;
                    }
                    index = -1;
                    break;
                case 879499863:
                    if (str.equals(decryptString('\ua867', 1631, 50).intern())) {
                        index = 77;
                        break;
                    }
                    index = -1;
                    break;
                case 888727913:
                    if (str.equals(decryptString('\ub526', 34, 19).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 892841421:
                    if (str.equals(decryptString('\udb9e', 1019, 11).intern())) {
                        index = 49;
                        break;
                    }
                    index = -1;
                    break;
                case 897829864:
                    if (str.equals(decryptString('\0', 1419, 11).intern())) {
                        index = 70;
                        break;
                    }
                    index = -1;
                    break;
                case 923005467:
                    if (str.equals(decryptString('\0', 53, 22).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 937908693:
                    if (str.equals(decryptString('\0', 2413, 23).intern())) {
                        index = 98;
                        break;
                    }
                    index = -1;
                    break;
                case 959888309:
                    if (str.equals(decryptString('\u38d1', 1324, 61).intern())) {
                        index = 66;
                        break;
                    }
                    index = -1;
                    break;
                case 963675317:
                    if (str.equals(decryptString('\uaa77', 391, 50).intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                case 985183301:
                    if (str.equals(decryptString('\uce20', 2628, 51).intern())) {
                        index = 108;
                        break;
                    }
                    index = -1;
                    break;
                case 989671232:
                    if (str.equals(decryptString('\0', 1761, 26).intern())) {
                        index = 80;
                        break;
                    }
                    index = -1;
                    break;
                case 1014009286:
                    if (str.equals(decryptString('\ud499', 1845, 21).intern())) {
                        index = 82;
                        break;
                    }
                    index = -1;
                    break;
                case 1027072306:
                    if (str.equals(decryptString('\0', 339, 36).intern())) {
                        int next = step + 25;
                        state = next % 128;
                        index = next % 2 != 0 ? 53 : 18;
                        break;
                    }
                    index = -1;
                    break;
                case 1074855404:
                    if (str.equals(decryptString('\ue054', 2301, 21).intern())) {
                        index = 94;
                        break;
                    }
                    index = -1;
                    break;
                case 1079743836:
                    if (str.equals(decryptString('\0', 2375, 22).intern())) {
                        index = 96;
                        break;
                    }
                    index = -1;
                    break;
                case 1090486275:
                    if (str.equals(decryptString('\0', 1561, 52).intern())) {
                        index = 75;
                        break;
                    }
                    index = -1;
                    break;
                case 1138147458:
                    if (str.equals(decryptString('\u2252', 1244, 19).intern())) {
                        index = 61;
                        break;
                    }
                    index = -1;
                    break;
                case 1139753057:
                    if (str.equals(decryptString('\ub13f', 1007, 12).intern())) {
                        index = 48;
                        break;
                    }
                    index = -1;
                    break;
                case 1163838042:
                    if (str.equals(decryptString('\u3226', 608, 12).intern())) {
                        index = 28;
                        break;
                    }
                    index = -1;
                    break;
                case 1164173445:
                    if (str.equals(decryptString('\u84b8', 2700, 59).intern())) {
                        index = 110;
                        break;
                    }
                    index = -1;
                    break;
                case 1184739253:
                    if (str.equals(decryptString('\u2d7f', 2458, 27).intern())) {
                        int next = state + 7;
                        step = next % 128;
                        index = next % 2 == 0 ? 71 : 100;
                        break;
                    }
                    index = -1;
                    break;
                case 1194888483:
                    if (str.equals(decryptString('\0', 734, 15).intern())) {
                        index = 34;
                        break;
                    }
                    index = -1;
                    break;
                case 1253985693:
                    if (str.equals(decryptString('\0', 889, 25).intern())) {
                        index = 42;
                        break;
                    }
                    index = -1;
                    break;
                case 1297340448:
                    if (str.equals(decryptString('\uad01', 306, 20).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case 1306792763:
                    if (str.equals(decryptString('\0', 484, 27).intern())) {
                        index = 23;
                        break;
                    }
                    index = -1;
                    break;
                case 1331885131:
                    if (str.equals(decryptString('\u9be2', 1263, 15).intern())) {
                        index = 62;
                        break;
                    }
                    index = -1;
                    break;
                case 1355875652:
                    if (str.equals(decryptString('\u4dea', 1492, 55).intern())) {
                        int next = state + 57;
                        step = next % 128;
                        index = next % 2 == 0 ? 110 : 73;
                        break;
                    }
                    index = -1;
                    break;
                case 1357502028:
                    if (str.equals(decryptString('\ufcd6', 1099, 16).intern())) {
                        index = 53;
                        break;
                    }
                    index = -1;
                    break;
                case 1448823153:
                    if (str.equals(decryptString('\0', 95, 16).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 1491724830:
                    if (str.equals(decryptString('\0', 933, 37).intern())) {
                        index = 45;
                        break;
                    }
                    index = -1;
                    break;
                case 1505622627:
                    if (str.equals(decryptString('\u8620', 2397, 16).intern())) {
                        index = 97;
                        break;
                    }
                    index = -1;
                    break;
                case 1541095059:
                    if (str.equals(decryptString('\uac25', 783, 21).intern())) {
                        int next = state + 65;
                        step = next % 128;
                        index = next % 2 == 0 ? 73 : 37;
                        break;
                    }
                    index = -1;
                    break;
                case 1607057168:
                    if (str.equals(decryptString('\u978d', 1088, 11).intern())) {
                        index = 52;
                        break;
                    }
                    index = -1;
                    break;
                case 1659288939:
                    if (str.equals(decryptString('\u05ef', 878, 11).intern())) {
                        index = 41;
                        break;
                    }
                    index = -1;
                    break;
                case 1704806948:
                    if (str.equals(decryptString('\u3ec2', 1547, 14).intern())) {
                        index = 74;
                        break;
                    }
                    index = -1;
                    break;
                case 1744647888:
                    if (str.equals(decryptString('\0', 2506, 24).intern())) {
                        index = 102;
                        break;
                    }
                    index = -1;
                    break;
                case 1746536452:
                    if (str.equals(decryptString('\ud7f7', 1430, 47).intern())) {
                        index = 71;
                        break;
                    }
                    index = -1;
                    break;
                case 1792690910:
                    if (str.equals(decryptString('\ue363', 441, 22).intern())) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                case 1870619408:
                    if (str.equals(decryptString('\u9e91', 2548, 21).intern())) {
                        index = 104;
                        break;
                    }
                    index = -1;
                    break;
                case 1884374718:
                    if (str.equals(decryptString('\u14a4', 511, 21).intern())) {
                        index = 24;
                        break;
                    }
                    index = -1;
                    break;
                case 1991923194:
                    if (str.equals(decryptString('\ue65f', 1194, 17).intern())) {
                        index = 58;
                        break;
                    }
                    index = -1;
                    break;
                case 2004707743:
                    if (str.equals(decryptString('\0', 1936, 49).intern())) {
                        index = 85;
                        break;
                    }
                    index = -1;
                    break;
                case 2038381641:
                    if (str.equals(decryptString('\0', 749, 15).intern())) {
                        index = 35;
                        break;
                    }
                    index = -1;
                    break;
                case 2095560678:
                    if (str.equals(decryptString('\0', 1407, 12).intern())) {
                        index = 69;
                        break;
                    }
                    index = -1;
                    break;
                case 2118015322:
                    if (str.equals(decryptString('\0', 1030, 43).intern())) {
                        index = 50;
                        break;
                    }
                    index = -1;
                    break;
                // Any hash code without a case here, including the hash of the empty string, ends
                // with index -1 and a null result.
                default:
                    index = -1;
                    break;
            }
            // The index values run from 0 to 112. Adding a name means adding a hash case above and
            // an index case here. If a new name's hash equals an existing case label, it must be
            // tested inside that same case, because Java rejects duplicate case labels.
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
                // This is written fully qualified because a class with the same simple name is
                // returned for index 106 from a different package. Importing either one would make
                // the other ambiguous.
                case 5:
                    // A fully qualified name is used here, as above, because the simple name
                    // appears more than once across the SDK packages used here.
                    return com.mintegral.msdk.video.js.activity.AbstractJSActivity.class;
                case 6:
                    return com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity.class;
                case 7:
                    return MTGActivity.class;
                case 8:
                    return MTGCommonActivity.class;
                case 9:
                    return MTGAuthorityActivity.class;
                case 10:
                    return com.mintegral.msdk.out.Campaign.class;
                case 11:
                    return com.mintegral.msdk.base.entity.CampaignEx.class;
                case 12:
                    return com.mintegral.msdk.videocommon.listener.InterVideoOutListener.class;
                case 13:
                    return com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                case 14:
                    return com.mintegral.msdk.out.RewardVideoListener.class;
                case 15:
                    return MTGInterstitialActivity.class;
                case 16:
                    return com.mintegral.msdk.out.InterstitialListener.class;
                // Several index pairs share one return. Two different names can therefore yield
                // the same class, and a caller cannot tell from the result which name was given.
                case 17:
                case 18:
                    return MTGBannerView.class;
                case 19:
                case 20:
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
                    return com.mintegral.msdk.interactiveads.out.InteractiveAdsListener.class;
                case 28:
                case 29:
                    return WallFragment.class;
                case 30:
                    return com.mintegral.msdk.out.NativeListener.class;
                case 31:
                    return com.mintegral.msdk.out.NativeListener.NativeTrackingListener.class;
                case 32:
                    return com.mintegral.msdk.out.NativeListener.NativeAdListener.class;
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
                    return WallView.class;
                case 46:
                    return com.mintegral.msdk.base.entity.CampaignUnit.class;
                case 47:
                    return com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag.class;
                case 48:
                    return com.mintegral.msdk.base.fragment.BaseFragment.class;
                case 49:
                case 50:
                    return com.mintegral.msdk.base.webview.BrowserView.class;
                case 51:
                    return com.mintegral.msdk.base.webview.WebViewFragment.class;
                case 52:
                    return AppReceiver.class;
                case 53:
                    return com.mintegral.msdk.click.CommonJumpLoader.class;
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
                    return com.mintegral.msdk.out.LoadingActivity.class;
                case 63:
                    return com.mintegral.msdk.out.IDownloadListener.class;
                case 64:
                    return com.mintegral.msdk.interactiveads.jscommon.Interactive.class;
                case 65:
                case 66:
                    return com.mintegral.msdk.interactiveads.activity.InteractiveWebView.class;
                case 67:
                    return com.mintegral.msdk.interstitial.jscommon.interstitial.class;
                case 68:
                    return BidManager.class;
                case 69:
                    return BidResponsed.class;
                // This BaseWebView is from the mtgjscommon package. Indices 107 and 108 return the
                // class of the same simple name from mtgsignalcommon. Keep both fully qualified.
                case 70:
                case 71:
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                // This WindVaneWebView is from the mtgjscommon package. Indices 109 and 110 return
                // the class of the same simple name from mtgsignalcommon.
                case 72:
                case 73:
                    return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                case 74:
                case 75:
                    return MTGAlertDialog.class;
                case 76:
                case 77:
                    return MintegralVideoView.class;
                case 78:
                case 79:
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
                    return com.mintegral.msdk.out.BannerAdListener.class;
                // From index 98 onward, the results are adapter classes from this package rather
                // than SDK types. Renaming or moving any of them changes what these names resolve
                // to.
                case 98:
                    return InterVideoAdapter.class;
                // InterstitialAdapter, InterstitialVideoForwarder and NativeAdAdapter are referred
                // to as nested types of BannerAdapter. Moving them out of BannerAdapter requires
                // updating these references.
                case 99:
                    return AdapterImpls.BannerAdapter.InterstitialAdapter.class;
                case 100:
                    return AdapterImpls.BannerAdapter.InterstitialVideoForwarder.class;
                case 101:
                    return RewardVideoAdapter.class;
                case 102:
                    return NativeTrackingAdapter.class;
                case 103:
                    return AdapterImpls.BannerAdapter.NativeAdAdapter.class;
                case 104:
                    return MediaViewAdapter.class;
                case 105:
                    return BannerListenerAdapter.class;
                // This is the second AbstractJSActivity, from the video.signal package. Index 5
                // returns the one from video.js.
                case 106:
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                case 107:
                case 108:
                    return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                case 109:
                case 110:
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                case 111:
                case 112:
                    return DomainMTGCommonActivity.class;
                // This is reached for index -1, that is, for any unmatched name. Callers must
                // handle a null result rather than expect an exception.
                default:
                    return null;
            }
        }
    }
}
