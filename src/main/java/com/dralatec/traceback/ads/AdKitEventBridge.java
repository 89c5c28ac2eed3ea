/*
 * Gives a script layer reflective access to the Snap AdKit SDK through the JsBridge base class.
 * findClassInternal turns a class name into one of the imported AdKit classes, and createHandlers
 * builds a table of named functions. Two nested forwarders wrap SDK listeners, report each event
 * to the bridge's invokeCallback and then pass it on to the wrapped listener. The static helpers
 * each call one AdKit getter. All names are produced at runtime by decode from a table that the
 * static initializer fills, so that initializer must succeed before any lookup works.
 */
package com.dralatec.traceback.ads;

import com.snap.adkit.adprovider.AdKitAdProvider;
import com.snap.adkit.adprovider.AdKitMediaResolver;
import com.snap.adkit.adprovider.AdKitViewReceiptStoreApi;
import com.snap.adkit.adregister.AdEndCardAffordance;
import com.snap.adkit.adregister.AdKitPreference;
import com.snap.adkit.adregister.AdRegisterer;
import com.snap.adkit.adsession.AdKitInteraction;
import com.snap.adkit.adsession.AdKitSession;
import com.snap.adkit.adsession.BannerInteraction;
import com.snap.adkit.adsession.BottomSnapInteraction;
import com.snap.adkit.adsource.AdKitSourceDataStore;
import com.snap.adkit.config.AdKitConfigurationProvider;
import com.snap.adkit.config.AdKitConstants;
import com.snap.adkit.config.AdKitTweakData;
import com.snap.adkit.dagger.AdKitApplication;
import com.snap.adkit.dagger.AdKitSessionComponent;
import com.snap.adkit.dagger.DaggerAdKitComponent;
import com.snap.adkit.external.AdKitAd;
import com.snap.adkit.external.AdKitMediaAssets;
import com.snap.adkit.external.AdMediaMetaData;
import com.snap.adkit.external.AppInstallMediaMetaData;
import com.snap.adkit.external.BOLTMediaSource;
import com.snap.adkit.external.BannerView;
import com.snap.adkit.external.BannerView_MembersInjector;
import com.snap.adkit.external.InterstitialAdsActivity;
import com.snap.adkit.external.InterstitialAdsActivity_MembersInjector;
import com.snap.adkit.external.MediaSource;
import com.snap.adkit.external.SnapAdEventListener;
import com.snap.adkit.external.SnapAdKit;
import com.snap.adkit.external.SnapAdKitEvent;
import com.snap.adkit.external.SnapAdKit_Factory;
import com.snap.adkit.external.SnapAdSize;
import com.snap.adkit.external.ThreeVMediaMetaData;
import com.snap.adkit.external.WebViewMediaMetaData;
import com.snap.adkit.external.ZIPMediaSource;
import com.snap.adkit.mediadownloader.AdKitMediaSourceFactory;
import com.snap.adkit.playback.AdPlayback;
import com.snap.adkit.playback.AdPlaybackModel;
import com.snap.adkit.playback.PlayerEventListener;
import com.snap.adkit.player.AdKitPlayer;
import com.snap.adkit.player.AppInstallAdPlayer;
import com.snap.adkit.player.ThreeVAdPlayer;
import com.snap.adkit.player.WebViewAdPlayer;
import com.snap.adkit.presenter.BannerPresenter;
import com.snap.adkit.presenter.BannerPresenterImpl;
import com.snap.adkit.repository.AdKitRepository;
import com.snap.adkit.ui.URLBar;
import com.snap.adkit.ui.WebPageView;
import com.snap.openview.viewgroup.OpenLayout;
import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.models.PlaybackPageModel;
import com.snapchat.kit.sdk.playback.api.ui.MediaErrorListener;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.MediaStateListener;
import com.snapchat.kit.sdk.playback.api.ui.PageEventListener;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCorePlayerEventListener;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdKitEventBridge extends JsBridge {

    /**
     * Shared static counters. Each assignment to them in this class is one of them plus a positive
     * constant, reduced % 128, so starting from 0 and 1 they stay within 0..127. The nested
     * classes declare their own fields with these names, which shadow these ones there.
     */
    static int flowIndex;
    static int flowToggle = 1;
    /**
     * Packed table that decode reads by offset and length. Every name this class looks up or
     * registers comes out of it.
     */
    private static char[] encodedChars;
    /**
     * Long mixed into every character in decode, multiplied by that character's position within
     * its run.
     */
    private static long charKey;

    // Loads the packed string table used by decode().
    static {
        try {
            // Reads the byte sequence as 2-byte chars in ByteBuffer's default big-endian order,
            // copying exactly 1451 of them into the table.
            char[] chars = new char[1451];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1451);
            encodedChars = chars;
            charKey = 6596983682657463898L;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so the class fails to
            // initialize and later uses of it fail as well.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the rewarded-video flag that isLoadRewardedVideoAd reads from the tweak data. data
     * must be non-null, because the getter is called on it directly.
     */
    static boolean getLoadRewardedVideoAd(AdKitTweakData data) {
        int step = flowIndex + 95;
        flowToggle = step % 128;
        int branch = step % 2 == 0 ? 95 : 74;
        boolean result = isLoadRewardedVideoAd(data);
        if (branch == 95) {
            try {
                ((AdKitEventBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowIndex + 49;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Holds no state of its own beyond what JsBridge keeps. The handlers and forwarders are
     * created later, through createHandlers.
     */
    public AdKitEventBridge(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Asks the agent for a string tied to AdKitConstants under a decoded key, and returns the
     * agent's answer unchanged.
     */
    @Override
    public final String getDefaultName() {
        int step = flowToggle + 3;
        flowIndex = step % 128;
        int parity = step % 2;
        // intern() returns the pooled copy of the decoded key, so equal keys share one String
        // instance across calls.
        String firstString = getAgent().getFirstString(AdKitConstants.class, decode(0, '\uec11', 12).intern());
        int next = flowToggle + 39;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return firstString;
        }
        try {
            int length = ((Object[]) null).length;
            return firstString;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resolves a name to an AdKit class in two steps. A switch on name.hashCode() narrows the
     * candidates, and an equals check against a decoded name confirms the match. The confirmed
     * case sets an index, and a second switch maps that index to a Class. A name that matches
     * nothing returns null.
     */
    @Override
    final Class findClassInternal(String name) {
        // hashCode alone is not enough, because different strings can share a hash. Every case
        // therefore re-checks equals before it accepts the name.
        int hashCode = name.hashCode();
        // miss, one and zero feed only the ternaries in the cases below. None of them is ever
        // returned.
        int miss = 35;
        // Starts at 19. The one case that confirms a match without assigning index leaves it at
        // 19, which maps to ZIPMediaSource.
        int index = 19;
        int one = 1;
        int zero = 0;
        // Inside this labeled block, "break resolve" keeps the chosen index. A plain "break" only
        // leaves the switch and falls through to the line that resets index to -1.
        resolve: {
            switch (hashCode) {
                case -2126688259:
                    // Inverted test: on a match, !equals is false, so the ternary yields zero, the
                    // != 1 check holds, and index becomes 44. On a mismatch, the plain break leads
                    // to -1.
                    if ((!name.equals(decode(811, '\u5aa9', 15).intern()) ? 1 : zero) != 1) {
                        index = 44;
                        break resolve;
                    }
                    break;
                case -2109817014:
                    if (name.equals(decode(304, '\u51fe', 15).intern())) {
                        index = 14;
                        break resolve;
                    }
                    break;
                case -2096164375:
                    if (name.equals(decode(240, '\0', 9).intern())) {
                        index = 9;
                        break resolve;
                    }
                    break;
                case -2073569779:
                    if (name.equals(decode(982, '\0', 16).intern())) {
                        index = 54;
                        break resolve;
                    }
                    break;
                case -1802285260:
                    if (name.equals(decode(462, '\uba58', 26).intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                case -1783430076:
                    if (name.equals(decode(1025, '\ub666', 6).intern())) {
                        index = 57;
                        break resolve;
                    }
                    break;
                case -1731226317:
                    // On a match, the ternary gives 1, so the condition fails and control reaches
                    // index = 48. On a mismatch, it breaks out to -1.
                    if ((name.equals(decode(871, '\0', 31).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 48;
                    break resolve;
                case -1684464679:
                    if (name.equals(decode(581, '\0', 24).intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case -1677512771:
                    if ((name.equals(decode(135, '\0', 16).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 4;
                    break resolve;
                case -1425534770:
                    index = 27;
                    if (name.equals(decode(521, '\u59b9', 15).intern())) {
                        int step = flowIndex + 23;
                        flowToggle = step % 128;
                        if ((step % 2 == 0 ? 1 : zero) != 1) {
                            index = 26;
                        }
                        break resolve;
                    }
                    break;
                case -1387661185:
                    if (name.equals(decode(605, '\ua7cf', 16).intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case -1367858988:
                    if (name.equals(decode(406, '\0', 20).intern())) {
                        index = 20;
                        break resolve;
                    }
                    break;
                case -1261496803:
                    if (name.equals(decode(660, '\0', 21).intern())) {
                        int step = flowIndex + 109;
                        flowToggle = step % 128;
                        if (step % 2 == 0) {
                            index = 16;
                            break resolve;
                        }
                        index = 35;
                        break resolve;
                    }
                    break;
                case -1169195042:
                    // index is preset before the check. On a mismatch, the plain break still
                    // reaches the reset to -1, so the preset 37 never escapes.
                    index = 37;
                    if (name.equals(decode(701, '\u5726', 23).intern())) {
                        break resolve;
                    }
                    break;
                case -1085070881:
                    if (name.equals(decode(965, '\u48cc', 17).intern())) {
                        int step = flowToggle + 37;
                        flowIndex = step % 128;
                        index = 53;
                        break resolve;
                    }
                    break;
                case -896212616:
                    if (name.equals(decode(920, '\u3766', 18).intern())) {
                        index = 50;
                        break resolve;
                    }
                    break;
                case -853548972:
                    if (name.equals(decode(768, '\0', 11).intern())) {
                        index = 41;
                        break resolve;
                    }
                    break;
                case -833893477:
                    if (name.equals(decode(353, '\u6ce6', 19).intern())) {
                        index = 17;
                        break resolve;
                    }
                    break;
                case -794378402:
                    if (name.equals(decode(779, '\u2ba6', 18).intern())) {
                        index = 42;
                        break resolve;
                    }
                    break;
                case -556347570:
                    if (name.equals(decode(638, '\0', 10).intern())) {
                        index = 33;
                        break resolve;
                    }
                    break;
                case -536992407:
                    if (name.equals(decode(681, '\0', 20).intern())) {
                        int step = flowIndex + 37;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        index = 36;
                        break resolve;
                    }
                    break;
                case -421170436:
                    if (name.equals(decode(121, '\u1c25', 14).intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                case -372732115:
                    if ((name.equals(decode(955, '\u88c9', 10).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 52;
                    break resolve;
                case -201689816:
                    if (name.equals(decode(860, '\0', 11).intern())) {
                        index = 47;
                        break resolve;
                    }
                    break;
                case -201085129:
                    if (name.equals(decode(563, '\0', 18).intern())) {
                        index = 29;
                        break resolve;
                    }
                    break;
                case -166923364:
                    if ((!name.equals(decode(797, '\0', 14).intern()) ? 1 : zero) != 1) {
                        index = 43;
                        break resolve;
                    }
                    break;
                case -13086977:
                    if (name.equals(decode(938, '\0', 17).intern())) {
                        index = 51;
                        break resolve;
                    }
                    break;
                case 638213:
                    if (name.equals(decode(1052, '\ucd8e', 33).intern())) {
                        index = 59;
                        break resolve;
                    }
                    break;
                case 52344163:
                    if (name.equals(decode(488, '\0', 14).intern())) {
                        index = 24;
                        break resolve;
                    }
                    break;
                case 53459531:
                    if (name.equals(decode(734, '\uafd2', 15).intern())) {
                        index = 39;
                        break resolve;
                    }
                    break;
                case 209813236:
                    if (name.equals(decode(273, '\u932e', 16).intern())) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case 238711447:
                    if (name.equals(decode(502, '\0', 19).intern())) {
                        index = 25;
                        break resolve;
                    }
                    break;
                case 315977966:
                    // The ternary yields 80 only when the names match, so only a match skips the
                    // break and sets 55. Any other result falls through to -1.
                    if ((name.equals(decode(998, '\0', 17).intern()) ? 80 : miss) != 80) {
                        break;
                    }
                    index = 55;
                    break resolve;
                case 493617942:
                    if (name.equals(decode(266, '\u41d9', 7).intern())) {
                        int step = flowToggle + 27;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        index = 11;
                        break resolve;
                    }
                    break;
                case 532059322:
                    if (name.equals(decode(426, '\u0420', 21).intern())) {
                        index = 21;
                        break resolve;
                    }
                    break;
                case 568679262:
                    // A match leaves index at its initial 19.
                    if (name.equals(decode(392, '\0', 14).intern())) {
                        break resolve;
                    }
                    break;
                case 617466675:
                    if (name.equals(decode(536, '\0', 12).intern())) {
                        index = 27;
                        break resolve;
                    }
                    break;
                case 802159391:
                    if (name.equals(decode(195, '\u26fb', 26).intern())) {
                        index = 7;
                        break resolve;
                    }
                    break;
                case 812288148:
                    if ((name.equals(decode(249, '\0', 17).intern()) ? 94 : 71) != 94) {
                        break;
                    }
                    index = 10;
                    break resolve;
                case 819383394:
                    if (name.equals(decode(161, '\u9cc2', 34).intern())) {
                        index = 6;
                        break resolve;
                    }
                    break;
                case 961844241:
                    if (name.equals(decode(151, '\ua9b0', 10).intern())) {
                        index = 5;
                        break resolve;
                    }
                    break;
                case 983488578:
                    // 75 comes only from a match, which sets index 1, mapped to
                    // InterstitialAdsActivity just like index 0.
                    if ((name.equals(decode(35, '\u59ca', 47).intern()) ? 75 : 16) != 75) {
                        break;
                    }
                    index = 1;
                    break resolve;
                case 1072184065:
                    if ((!name.equals(decode(902, '\u07d7', 18).intern()) ? 1 : zero) != 1) {
                        index = 49;
                        break resolve;
                    }
                    break;
                case 1144294352:
                    if (name.equals(decode(289, '\0', 15).intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case 1167652647:
                    if (name.equals(decode(548, '\uc63b', 15).intern())) {
                        index = 28;
                        break resolve;
                    }
                    break;
                case 1170621222:
                    if (name.equals(decode(621, '\0', 17).intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case 1326182655:
                    if (name.equals(decode(319, '\0', 11).intern())) {
                        int step = flowToggle + 65;
                        flowIndex = step % 128;
                        if (step % 2 != 0) {
                            index = 10;
                            break resolve;
                        }
                        index = 15;
                        break resolve;
                    }
                    break;
                case 1370090684:
                    if (name.equals(decode(826, '\u6e9c', 15).intern())) {
                        index = 45;
                        break resolve;
                    }
                    break;
                case 1483942803:
                    if (name.equals(decode(1031, '\0', 21).intern())) {
                        int step = flowIndex + 17;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        index = 58;
                        break resolve;
                    }
                    break;
                case 1565525244:
                    if (name.equals(decode(841, '\u3871', 19).intern())) {
                        index = 46;
                        break resolve;
                    }
                    break;
                case 1579485465:
                    if (name.equals(decode(330, '\u9d12', 23).intern())) {
                        index = 16;
                        break resolve;
                    }
                    break;
                case 1621796865:
                    if (name.equals(decode(82, '\0', 39).intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case 1685783514:
                    if (name.equals(decode(372, '\0', 20).intern())) {
                        int step = flowIndex + 105;
                        flowToggle = step % 128;
                        int parity = step % 2;
                        index = 18;
                        break resolve;
                    }
                    break;
                case 1698516862:
                    if (name.equals(decode(724, '\u17cf', 10).intern())) {
                        index = 38;
                        break resolve;
                    }
                    break;
                case 1788341123:
                    if (name.equals(decode(648, '\u4ace', 12).intern())) {
                        int step = flowToggle + 111;
                        flowIndex = step % 128;
                        int parity = step % 2;
                        index = 34;
                        break resolve;
                    }
                    break;
                case 1939424499:
                    if (name.equals(decode(12, '\0', 23).intern())) {
                        index = 0;
                        break resolve;
                    }
                    break;
                case 1985097533:
                    if (name.equals(decode(447, '\u20c6', 15).intern())) {
                        int step = flowIndex + 39;
                        flowToggle = step % 128;
                        index = 22;
                        break resolve;
                    }
                    break;
                case 2005087213:
                    if (name.equals(decode(749, '\0', 19).intern())) {
                        index = 40;
                        break resolve;
                    }
                    break;
                case 2122930369:
                    if (name.equals(decode(221, '\u08ae', 19).intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                case 2124319284:
                    if (name.equals(decode(1015, '\0', 10).intern())) {
                        index = 56;
                        break resolve;
                    }
                    break;
                default:
                    break;
            }
            // Reached by the default case and by every hash hit whose equals check failed, so
            // those names map to no class.
            index = -1;
        }
        // Maps the confirmed index to a class. -1 and any index without a case return null.
        switch (index) {
            case 0:
            // Indices 0 and 1 share InterstitialAdsActivity, just as 5 and 6 share BannerView, so
            // two different names resolve to each of these classes.
            case 1:
                return InterstitialAdsActivity.class;
            case 2:
                return InterstitialAdsActivity_MembersInjector.class;
            case 3:
                return AdKitConstants.class;
            case 4:
                return AdKitApplication.class;
            case 5:
            case 6:
                return BannerView.class;
            case 7:
                return BannerView_MembersInjector.class;
            case 8:
                return SnapAdEventListener.class;
            case 9:
                return SnapAdKit.class;
            case 10:
                return SnapAdKit_Factory.class;
            case 11:
                return AdKitAd.class;
            case 12:
                return AdKitMediaAssets.class;
            case 13:
                return AdMediaMetaData.class;
            case 14:
                return BOLTMediaSource.class;
            case 15:
                return MediaSource.class;
            case 16:
                return AppInstallMediaMetaData.class;
            case 17:
                return ThreeVMediaMetaData.class;
            case 18:
                return WebViewMediaMetaData.class;
            case 19:
                return ZIPMediaSource.class;
            case 20:
                return DaggerAdKitComponent.class;
            case 21:
                return AdKitSessionComponent.class;
            case 22:
                return AdKitRepository.class;
            case 23:
                return AdKitConfigurationProvider.class;
            case 24:
                return AdKitTweakData.class;
            case 25:
                return AdEndCardAffordance.class;
            case 26:
                return AdKitPreference.class;
            case 27:
                return AdRegisterer.class;
            case 28:
                return AdKitAdProvider.class;
            case 29:
                return AdKitMediaResolver.class;
            case 30:
                return AdKitViewReceiptStoreApi.class;
            case 31:
                return AdKitInteraction.class;
            case 32:
                return BannerInteraction.class;
            case 33:
                return SnapAdSize.class;
            case 34:
                return AdKitSession.class;
            case 35:
                return BottomSnapInteraction.class;
            case 36:
                return AdKitSourceDataStore.class;
            case 37:
                return AdKitMediaSourceFactory.class;
            case 38:
                return AdPlayback.class;
            case 39:
                return AdPlaybackModel.class;
            case 40:
                return PlayerEventListener.class;
            case 41:
                return AdKitPlayer.class;
            case 42:
                return AppInstallAdPlayer.class;
            case 43:
                return ThreeVAdPlayer.class;
            case 44:
                return WebViewAdPlayer.class;
            case 45:
                return BannerPresenter.class;
            case 46:
                return BannerPresenterImpl.class;
            case 47:
                return WebPageView.class;
            case 48:
                return PlaybackCorePlayerEventListener.class;
            case 49:
                return MediaStateListener.class;
            case 50:
                return MediaErrorListener.class;
            case 51:
                return PageEventListener.class;
            case 52:
                return MediaState.class;
            case 53:
                return PlaybackPageModel.class;
            case 54:
                return PageEventTrigger.class;
            case 55:
                return NavigateDirection.class;
            case 56:
                return OpenLayout.class;
            case 57:
                return URLBar.class;
            case 58:
                // Indices 58 and 59 return the nested forwarder classes declared below, so scripts
                // can look them up by name as well.
                return AdEventForwarder.class;
            case 59:
                return PlaybackEventForwarder.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call, keyed by decoded names. If two keys decoded equal, the
     * later put would replace the earlier handler.
     */
    @Override
    final Map<String, JsBridge.Function> createHandlers() {
        Map<String, JsBridge.Function> handlers = new HashMap<>();
        handlers.put(decode(1085, '\u406b', 27).intern(), new AdKitEventBridge$4());
        handlers.put(decode(1112, '\0', 31).intern(), new AdKitEventBridge$10());
        handlers.put(decode(1143, '\u370f', 16).intern(), new AdKitEventBridge$6());
        handlers.put(decode(1159, '\0', 12).intern(), new AdKitEventBridge$8());
        handlers.put(decode(1171, '\u1a2c', 23).intern(), new AdKitEventBridge$11());
        handlers.put(decode(1194, '\0', 22).intern(), new AdKitEventBridge$14());
        handlers.put(decode(1216, '\u361a', 21).intern(), new AdKitEventBridge$12());
        handlers.put(decode(1237, '\u76ce', 29).intern(), new AdKitEventBridge$13());
        handlers.put(decode(1266, '\0', 24).intern(), new AdKitEventBridge$15());
        handlers.put(decode(1290, '\u0511', 18).intern(), new AdKitEventBridge$2());
        handlers.put(decode(1308, '\0', 31).intern(), new AdKitEventBridge$3());
        handlers.put(decode(1339, '\0', 24).intern(), new AdKitEventBridge$1());
        handlers.put(decode(1363, '\u207a', 22).intern(), new AdKitEventBridge$5());
        // Captured so the anonymous functions can pass this exact bridge instance to the static
        // forwarder factories.
        AdKitEventBridge bridge = this;
        handlers.put(decode(1385, '\0', 27).intern(), new JsBridge.Function() {
            @Override
            public final Object apply(List<Object> args, CallContext context) {
                // args.get(0) must be a SnapAdEventListener or null, or the cast throws
                // ClassCastException. An empty list throws IndexOutOfBoundsException from
                // List.get. Each call builds a new forwarder bound to the caller's context.
                return AdKitEventBridge.newAdEventForwarder(bridge, (SnapAdEventListener) args.get(0), context);
            }
        });
        handlers.put(decode(1412, '\0', 39).intern(), new JsBridge.Function() {
            @Override
            public final Object apply(List<Object> args, CallContext context) {
                // Same contract as the previous handler, but the first argument must be a
                // PlaybackCorePlayerEventListener or null, and the result is a
                // PlaybackEventForwarder.
                return AdKitEventBridge.newPlaybackEventForwarder(bridge, (PlaybackCorePlayerEventListener) args.get(0), context);
            }
        });
        int step = flowToggle + 107;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 86 : 34) != 86) {
            return handlers;
        }
        try {
            ((AdKitEventBridge) null).baseHashCode();
            return handlers;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads getLoadRewardedVideoAd from the tweak data. A null data throws NullPointerException at
     * the getter call.
     */
    private static boolean isLoadRewardedVideoAd(AdKitTweakData data) {
        int step = flowToggle + 57;
        flowIndex = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        boolean loadRewardedVideoAd = data.getLoadRewardedVideoAd();
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowToggle + 11;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 57 : 14) != 57) {
            return loadRewardedVideoAd;
        }
        try {
            int quotient = 12 / 0;
            return loadRewardedVideoAd;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the publisher slot id straight from the tweak data, after advancing the shared
     * counters on both sides of the call.
     */
    static String getPublisherSlotId(AdKitTweakData data) {
        int step = flowIndex + 23;
        flowToggle = step % 128;
        int parity = step % 2;
        String publisherSlotId = data.getPublisherSlotId();
        int next = flowToggle + 93;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return publisherSlotId;
    }

    /**
     * Returns the AdPlayback held by the given player. player must be non-null.
     */
    static AdPlayback getPlayback(AdKitPlayer player) {
        int step = flowToggle + 117;
        flowIndex = step % 128;
        int parity = step % 2;
        AdPlayback playback = player.getPlayback();
        int next = flowIndex + 51;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return playback;
    }

    /**
     * Fetches the SnapAdKit instance through the static AdKitApplication accessor. This helper
     * takes no argument and keeps no copy.
     */
    static SnapAdKit getSnapAdKit() {
        int step = flowIndex + 57;
        flowToggle = step % 128;
        int parity = step % 2;
        SnapAdKit snapAdKit = AdKitApplication.getSnapAdKit();
        int next = flowIndex + 95;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return snapAdKit;
        }
        try {
            int length = ((Object[]) null).length;
            return snapAdKit;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the media metadata attached to the ad. The concrete subtype, such as app-install or
     * web-view metadata, decides which of the helpers below applies.
     */
    static AdMediaMetaData getAdMediaMetaData(AdKitAd ad) {
        int step = flowToggle + 69;
        flowIndex = step % 128;
        int branch = step % 2 != 0 ? 74 : 23;
        AdMediaMetaData adMediaMetaData = ad.getAdMediaMetaData();
        if (branch == 74) {
            try {
                int quotient = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adMediaMetaData;
    }

    /**
     * Reads the package id from app-install metadata.
     */
    static String getPackageId(AppInstallMediaMetaData data) {
        int step = flowToggle + 119;
        flowIndex = step % 128;
        int parity = step % 2;
        String packageId = data.getPackageId();
        int next = flowIndex + 97;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return packageId;
        }
        try {
            int quotient = 19 / 0;
            return packageId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the app title from app-install metadata.
     */
    static String getAppTitle(AppInstallMediaMetaData data) {
        int step = flowToggle + 19;
        flowIndex = step % 128;
        int parity = step % 2;
        String appTitle = data.getAppTitle();
        int next = flowToggle + 107;
        flowIndex = next % 128;
        int nextParity = next % 2;
        return appTitle;
    }

    /**
     * App-install overload. The web-view overload below has the same name, and Java picks between
     * them by the static type of the argument.
     */
    static String getBrandHeadlineMsg(AppInstallMediaMetaData data) {
        int step = flowIndex + 89;
        flowToggle = step % 128;
        int parity = step % 2;
        String brandHeadlineMsg = data.getBrandHeadlineMsg();
        int next = flowIndex + 95;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return brandHeadlineMsg;
    }

    /**
     * Reads the brand name from web-view metadata.
     */
    static String getBrandName(WebViewMediaMetaData data) {
        int step = flowToggle + 47;
        flowIndex = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        String brandName = data.getBrandName();
        if (branch != 1) {
            try {
                int quotient = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return brandName;
    }

    /**
     * Reads the URL from web-view metadata.
     */
    static String getUrl(WebViewMediaMetaData data) {
        int step = flowToggle + 43;
        flowIndex = step % 128;
        int branch = step % 2 != 0 ? 91 : 1;
        String url = data.getUrl();
        if (branch == 91) {
            try {
                int quotient = 68 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowIndex + 113;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return url;
    }

    /**
     * Web-view overload of getBrandHeadlineMsg. It is chosen when the argument's static type is
     * WebViewMediaMetaData.
     */
    static String getBrandHeadlineMsg(WebViewMediaMetaData data) {
        int step = flowToggle + 43;
        flowIndex = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        String brandHeadlineMsg = data.getBrandHeadlineMsg();
        if (branch == 0) {
            try {
                ((AdKitEventBridge) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowIndex + 51;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return brandHeadlineMsg;
    }

    /**
     * Declared to return Object although the value is an AdKitMediaAssets, so a caller that needs
     * the asset type must cast it.
     */
    static Object getAssets(AdMediaMetaData data) {
        int step = flowToggle + 23;
        flowIndex = step % 128;
        int parity = step % 2;
        AdKitMediaAssets assets = data.getAssets();
        int next = flowIndex + 95;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return assets;
            } catch (Throwable e) {
                throw e;
            }
        }
        return assets;
    }

    /**
     * Hands the listener to kit.setupListener. When that listener is an AdEventForwarder, events
     * the kit delivers to it reach the bridge's invokeCallback before the wrapped listener.
     */
    static void setupListener(SnapAdKit kit, SnapAdEventListener listener) {
        int step = flowIndex + 43;
        flowToggle = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        kit.setupListener(listener);
        if (branch == 1) {
            try {
                int quotient = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Uses bridge.new, so the forwarder's enclosing instance, and therefore its $self, is the
     * bridge passed in, not whatever object happens to call this.
     */
    static AdEventForwarder newAdEventForwarder(AdKitEventBridge bridge, SnapAdEventListener listener, CallContext context) {
        AdEventForwarder forwarder = bridge.new AdEventForwarder(listener, context);
        int step = flowIndex + 113;
        flowToggle = step % 128;
        int parity = step % 2;
        return forwarder;
    }

    static PlaybackEventForwarder newPlaybackEventForwarder(AdKitEventBridge bridge, PlaybackCorePlayerEventListener listener,
            CallContext context) {
        // Like newAdEventForwarder, this binds the new forwarder to the given bridge and context.
        PlaybackEventForwarder forwarder = bridge.new PlaybackEventForwarder(listener, context);
        int step = flowToggle + 85;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 54 : 65) != 54) {
            return forwarder;
        }
        try {
            int quotient = 40 / 0;
            return forwarder;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a run of the packed string table.
    private static String decode(int offset, char key, int length) {
        int step = flowToggle + 7;
        flowIndex = step % 128;
        int parity = step % 2;
        // Builds exactly length characters. Runs in the table lie back to back: offset 12 with
        // length 23 ends at 35, where the next run (35, 47) starts, and 1412 + 39 reaches the full
        // 1451.
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 0 : 1) == 0) {
            int inner = flowToggle + 35;
            flowIndex = inner % 128;
            if ((inner % 2 != 0 ? 0 : 1) != 1) {
                chars[index] = (char) (int) (encodedChars[offset << index] - (index - charKey) + key);
                index += 80;
                continue;
            }
            // On this path, each output char is encodedChars[offset + i] XOR (i * charKey) XOR
            // key. The XOR is done in long arithmetic, and the int and char casts keep the low 16
            // bits. offset + length must stay within 1451.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
            index++;
        }
        // Builds the String from the filled buffer. intern() at the call sites then returns the
        // pooled copy.
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked, and T is inferred as RuntimeException at
        // call sites, so checked exceptions pass through undeclared. The RuntimeException return
        // type lets callers write "throw sneakyThrow(e)" so the compiler treats that path as
        // ending there.
        throw (T) thrown;
    }

    /**
     * Wraps a PlaybackCorePlayerEventListener. Each playback callback is first reported to the
     * bridge's invokeCallback with a decoded event name and the event's arguments. It is then
     * passed to the wrapped listener if there is one. getListener, from AdEventSink, exposes the
     * wrapped listener.
     */
    class PlaybackEventForwarder implements PlaybackCorePlayerEventListener, AdEventSink {
        /**
         * These counters belong to this class and shadow the outer ones, so nothing here changes
         * AdKitEventBridge.flowIndex or flowToggle.
         */
        private static int flowToggle = 1;
        /**
         * decodeString tries the byte source first while this flag is set. Otherwise
         * decodeFromChars chooses between the chars string and the codes array.
         */
        private static boolean decodeFromBytes = true;
        private static boolean decodeFromChars = true;
        private static int flowIndex;
        /**
         * Subtracted from every table entry that decodeString looks up.
         */
        private static int charOffset = 244;
        /**
         * Lookup table that decodeString indexes with each source value shifted by the offset
         * argument.
         */
        private static char[] charTable = {};
        /**
         * The outer bridge, captured at construction. Every event is reported through its
         * invokeCallback.
         */
        private AdKitEventBridge $self = AdKitEventBridge.this;
        /**
         * May be null. Each callback checks it before forwarding, so a forwarder with no delegate
         * only notifies the bridge.
         */
        private PlaybackCorePlayerEventListener delegate;
        private CallContext context;

        /**
         * Stores the wrapped listener and the context that invokeCallback receives with every
         * event.
         */
        PlaybackEventForwarder(PlaybackCorePlayerEventListener listener, CallContext context) {
            delegate = listener;
            this.context = context;
        }

        /**
         * Reports the media id and state to the bridge, then to the delegate when one is set. If
         * invokeCallback throws, the delegate is never reached.
         */
        @Override
        public void onMediaStateUpdate(String id, MediaState state) {
            int step = flowIndex + 31;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 1 : 0) != 1) {
                $self.invokeCallback(this, context,
                        decodeString(127, null, null,
                        "")
                        .intern(), id, state);
                // With no delegate it returns here, so the bridge has already seen the event and
                // nothing else does.
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                AdKitEventBridge bridge = $self;
                CallContext callContext = context;
                String name = decodeString(26, null, null,
                        "")
                        .intern();
                Object[] args = new Object[3];
                args[0] = id;
                args[1] = state;
                bridge.invokeCallback(this, callContext, name, args);
                if ((delegate != null ? 13 : 3) == 3) {
                    return;
                }
            }
            delegate.onMediaStateUpdate(id, state);
            int next = flowToggle + 11;
            flowIndex = next % 128;
            int nextParity = next % 2;
        }

        /**
         * Reports the page, trigger and state to the bridge first, then forwards the same three
         * values to the delegate.
         */
        @Override
        public void onPageHidden(PlaybackPageModel page, PageEventTrigger trigger, MediaState state) {
            int step = flowIndex + 125;
            flowToggle = step % 128;
            int parity = step % 2;
            $self.invokeCallback(this, context,
                    decodeString(127, null, null,
                    "")
                    .intern(), page, trigger, state);
            // Reads the field once, so the null check and the call use the same reference.
            PlaybackCorePlayerEventListener listener = delegate;
            if ((listener != null ? 1 : 0) == 1) {
                listener.onPageHidden(page, trigger, state);
                int next = flowToggle + 83;
                flowIndex = next % 128;
                int nextParity = next % 2;
            }
        }

        /**
         * Same pattern as onPageHidden: bridge callback first, then the delegate if present. With
         * no delegate it returns right after the callback.
         */
        @Override
        public void onPageVisible(PlaybackPageModel page, PageEventTrigger trigger, MediaState state) {
            int step = flowIndex + 81;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                $self.invokeCallback(this, context,
                        decodeString(127, null, null,
                        "")
                        .intern(), page, trigger, state);
                if (delegate == null) {
                    int skip = flowIndex + 7;
                    flowToggle = skip % 128;
                    int skipParity = skip % 2;
                    return;
                }
            } else {
                AdKitEventBridge bridge = $self;
                CallContext callContext = context;
                String name = decodeString(15, null, null,
                        "")
                        .intern();
                Object[] args = new Object[3];
                args[0] = page;
                args[1] = trigger;
                args[2] = state;
                bridge.invokeCallback(this, callContext, name, args);
                if ((delegate == null ? 1 : zero) == 1) {
                    int skip = flowIndex + 7;
                    flowToggle = skip % 128;
                    int skipParity = skip % 2;
                    return;
                }
            }
            int next = flowToggle + 39;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 60 : 20) != 60) {
                delegate.onPageVisible(page, trigger, state);
            } else {
                delegate.onPageVisible(page, trigger, state);
                try {
                    ((PlaybackEventForwarder) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = flowIndex + 7;
            flowToggle = last % 128;
            int lastParity = last % 2;
        }

        /**
         * Carries no arguments. The bridge hears only the event name, then the delegate is asked
         * to close the player if it exists.
         */
        @Override
        public void onRequestClosePlayer() {
            int step = flowToggle + 91;
            flowIndex = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity != 0 ? 1 : 0) != 0) {
                $self.invokeCallback(this, context,
                        decodeString(29, null, null,
                        "")
                        .intern());
                if ((delegate != null ? 20 : 63) != 20) {
                    return;
                }
            } else {
                $self.invokeCallback(this, context,
                        decodeString(127, null, null,
                        "")
                        .intern());
                if ((delegate == null ? 0 : one) == 0) {
                    return;
                }
            }
            int next = flowToggle + 95;
            flowIndex = next % 128;
            int nextParity = next % 2;
            delegate.onRequestClosePlayer();
        }

        /**
         * Passes the media id and the Throwable to the bridge, then hands the same error to the
         * delegate if one is set.
         */
        @Override
        public void onMediaError(String id, Throwable error) {
            int step = flowIndex + 89;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AdKitEventBridge bridge = $self;
                CallContext callContext = context;
                String name = decodeString(86, null, null,
                        "")
                        .intern();
                Object[] args = new Object[4];
                args[0] = id;
                args[1] = error;
                bridge.invokeCallback(this, callContext, name, args);
                if ((delegate != null ? 1 : zero) == 1) {
                    delegate.onMediaError(id, error);
                }
            } else {
                $self.invokeCallback(this, context,
                        decodeString(127, null, null,
                        "")
                        .intern(), id, error);
                if ((delegate != null ? 41 : 52) == 41) {
                    delegate.onMediaError(id, error);
                }
            }
            int next = flowToggle + 69;
            flowIndex = next % 128;
            int nextParity = next % 2;
        }

        /**
         * timeMs is boxed with Long.valueOf because invokeCallback takes its event arguments as
         * objects. The delegate still receives the primitive value.
         */
        @Override
        public void onPageChanging(PlaybackPageModel fromPage, PlaybackPageModel toPage, PageEventTrigger trigger,
                NavigateDirection direction, MediaState state, long timeMs) {
            int step = flowIndex + 39;
            flowToggle = step % 128;
            int parity = step % 2;
            $self.invokeCallback(this, context,
                    decodeString(127, null, null,
                    "")
                    .intern(), fromPage, toPage, trigger, direction, state, Long.valueOf(timeMs));
            PlaybackCorePlayerEventListener listener = delegate;
            if ((listener != null ? 51 : 11) != 11) {
                int next = flowIndex + 83;
                flowToggle = next % 128;
                int nextParity = next % 2;
                listener.onPageChanging(fromPage, toPage, trigger, direction, state, timeMs);
                int last = flowToggle + 29;
                flowIndex = last % 128;
                int lastParity = last % 2;
            }
        }

        /**
         * Signals the end of the playlist to the bridge with no arguments, then to the delegate if
         * it is set.
         */
        @Override
        public void onPlaylistCompleted() {
            int step = flowIndex + 45;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                $self.invokeCallback(this, context,
                        decodeString(125, null, null,
                        "")
                        .intern());
                if ((delegate != null ? 38 : 8) != 8) {
                    delegate.onPlaylistCompleted();
                }
            } else {
                $self.invokeCallback(this, context,
                        decodeString(127, null, null,
                        "")
                        .intern());
                if (delegate != null) {
                    delegate.onPlaylistCompleted();
                }
            }
            int next = flowIndex + 21;
            flowToggle = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                try {
                    ((PlaybackEventForwarder) null).baseHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Returns the wrapped listener, which may be null, so callers can recover what this
         * forwarder stands in front of.
         */
        @Override
        public final Object getListener() {
            int step = flowToggle + 39;
            int index = flowIndex = step % 128;
            int parity = step % 2;
            PlaybackCorePlayerEventListener listener = delegate;
            int next = index + 121;
            flowToggle = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        // Decodes an event name from bytes, an index array or characters, depending on the flags.
        private static String decodeString(int offset, int[] codes, String chars, String bytes) {
            int step = flowIndex + 69;
            flowToggle = step % 128;
            int parity = step % 2;
            byte[] sourceBytes;
            try {
                sourceBytes = bytes != null ? bytes.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            // A null chars argument leaves sourceChars null. Only the branch that decodeFromChars
            // selects reads it.
            char[] sourceChars = chars != null ? chars.toCharArray() : null;
            char[] table = charTable;
            int shift = PlaybackEventForwarder.charOffset;
            boolean useBytes = decodeFromBytes;
            int index = 0;
            if (useBytes) {
                int length = sourceBytes.length;
                char[] result = new char[length];
                while ((index < length ? 11 : 6) == 11) {
                    int inner = flowIndex + 7;
                    flowToggle = inner % 128;
                    if (inner % 2 == 0) {
                        result[index] = (char) (table[sourceBytes[(length << 1) / index] + offset] >>> shift);
                        index += 121;
                        continue;
                    }
                    // Reads the source backwards: output position i takes source[length - 1 - i].
                    // For length 3, result[0] comes from source[2] and result[2] from source[0].
                    // The value plus offset indexes the table, and shift is subtracted. Bytes are
                    // signed in Java, so a source byte ranges from -128 to 127.
                    result[index] = (char) (table[sourceBytes[length - 1 - index] + offset] - shift);
                    index++;
                }
                return new String(result);
            }
            if ((decodeFromChars ? 1 : 0) != 1) {
                int length = codes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    // The codes path walks in reverse like the byte path, but it subtracts offset
                    // from each code instead of adding it.
                    result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
                String decoded = new String(result);
                int next = flowToggle + 49;
                flowIndex = next % 128;
                int nextParity = next % 2;
                return decoded;
            }
            int length = sourceChars.length;
            char[] result = new char[length];
            int next = flowIndex + 15;
            flowToggle = next % 128;
            int nextParity = next % 2;
            for (; index < length; index++) {
                // The character path also walks in reverse and subtracts offset from each char
                // value before the table lookup.
                result[index] = (char) (table[sourceChars[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }

        /**
         * Calls Object.hashCode through super, which gives the identity-based hash of this
         * forwarder.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a SnapAdEventListener. Every onEvent is reported to the bridge's invokeCallback with
     * the event and slot id, then forwarded to the wrapped listener if it is non-null. getListener
     * returns that wrapped listener.
     */
    class AdEventForwarder implements SnapAdEventListener, AdEventSink {
        private static int flowToggle = 1;
        /**
         * This class's own long key for decodeName, separate from the outer charKey.
         */
        private static long charKey = -8345504554854648951L;
        private static int flowIndex;
        private AdKitEventBridge $self = AdKitEventBridge.this;
        private SnapAdEventListener delegate;
        private CallContext context;

        AdEventForwarder(SnapAdEventListener listener, CallContext context) {
            delegate = listener;
            this.context = context;
        }

        /**
         * Builds a two-element argument array, the event and the slot id, for the bridge callback.
         * The callback always runs before the delegate.
         */
        @Override
        public void onEvent(SnapAdKitEvent event, String slotId) {
            AdKitEventBridge bridge = this.$self;
            CallContext callContext = context;
            String name = decodeName("")
                    .intern();
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = event;
            args[1] = slotId;
            bridge.invokeCallback(this, callContext, name, args);
            SnapAdEventListener listener = delegate;
            if ((listener != null ? 1 : 0) != 0) {
                int step = flowToggle + 1;
                flowIndex = step % 128;
                int branch = step % 2 != 0 ? 1 : zero;
                listener.onEvent(event, slotId);
                if (branch == 1) {
                    try {
                        ((AdEventForwarder) null).baseHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = flowIndex + 39;
            flowToggle = next % 128;
            int nextParity = next % 2;
        }

        /**
         * Returns the wrapped SnapAdEventListener, which may be null when the forwarder was
         * created without one.
         */
        @Override
        public final Object getListener() {
            int index = flowIndex;
            int step = index + 99;
            flowToggle = step % 128;
            int parity = step % 2;
            SnapAdEventListener listener = delegate;
            int next = index + 117;
            flowToggle = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        // Decodes an event name; the first character is the per-string key.
        private static String decodeName(String encoded) {
            Object source = encoded;
            int step = flowIndex + 5;
            flowToggle = step % 128;
            int parity = step % 2;
            int index = 1;
            if ((parity == 0 ? 0 : 1) != 1) {
                int present;
                try {
                    int quotient = 23 / 0;
                    present = encoded != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (present == 1) {
                    source = encoded.toCharArray();
                }
            } else if (encoded != null) {
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            // The first character is the key for this string and never appears in the output. The
            // input needs at least that one character, and a null input fails here.
            char first = chars[0];
            // The output is one character shorter than the input, because the key character is
            // dropped.
            char[] result = new char[chars.length - 1];
            while (index < chars.length) {
                int inner = flowToggle + 97;
                flowIndex = inner % 128;
                if (inner % 2 != 0) {
                    result[index % 0] = (char) (int) (chars[index] & index >> first ^ charKey);
                    index += 127;
                    continue;
                }
                // On this path, output i - 1 comes from input i as chars[i] XOR (i * first) XOR
                // charKey. For a 4-char input, positions 1, 2 and 3 become a 3-char result, with
                // multipliers 1, 2 and 3.
                result[index - 1] = (char) (int) (chars[index] ^ index * first ^ charKey);
                index++;
            }
            return new String(result);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the superclass hashCode. This class adds no override of its own in between.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    // The handler classes below are named by createHandlers, but their bodies are not in the first commit:
    // each one returns nothing.
    static final class AdKitEventBridge$1 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$2 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$3 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$4 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$5 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$6 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$8 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$10 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$11 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$12 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$13 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$14 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdKitEventBridge$15 implements JsBridge.Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }
}
