/*
 * Resolves a requested class name to a class from the ad SDK or to one of the bridge's own
 * listener types, and derives a default name from a string that the agent looks up.
 * findClassInternal takes the name's hash code to select a case and compares the name with a
 * string built by decode. It turns a match into an index, then turns the index into a Class, and
 * returns null for anything unmatched. getName2 fetches and caches the value from the agent and
 * passes it to setName, and getDefaultName shortens that value. The static counters counter and
 * counter2 are updated on many paths, and in some cases their parity decides which class comes
 * back.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.TestInfo;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdContainer;
import com.millennialmedia.internal.AdMetadata;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementMetadata;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMActivity;
import com.millennialmedia.internal.MMIntentWrapperActivity;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.PlayList;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.adcontrollers.AdController;
import com.millennialmedia.internal.adcontrollers.LightboxController;
import com.millennialmedia.internal.adcontrollers.VASTVideoController;
import com.millennialmedia.internal.adcontrollers.WebController;
import com.millennialmedia.internal.adwrapper.AdWrapper;
import com.millennialmedia.internal.video.InlineWebVideoView;
import com.millennialmedia.internal.video.LightboxView;
import com.millennialmedia.internal.video.MMVideoView;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import com.dralatec.traceback.IAgent;

public final class AdEventBridge extends JsBridge {

	// Shared counters whose parity steers the branches below.
	static int counter2 = 1;
	/**
	 * Starts at 0, and counter2 starts at 1. Both are only raised by positive offsets and then
	 * reduced modulo 128, so each stays between 0 and 127.
	 */
	static int counter;
	private static char[] stringChars;
	private static long stringKey;
	/**
	 * Holds the agent lookup result cached by getName2. It stays null until a lookup returns a
	 * value, so a null result causes another lookup on the next call.
	 */
	private String adUnitId;

	/**
	 * All state comes from JsBridge, which receives the name and agent unchanged.
	 */
	public AdEventBridge(String name, IAgent agent) {
		super(name, agent);
	}

	/**
	 * Returns the mapped Class, or null when the name is unknown or the chosen index has no class;
	 * a null name throws NullPointerException at hashCode().
	 */
	@Override
	final Class findClassInternal(String name) {
		// First map the (encoded) class name to an index, then the index to the class.
		int index = 11;
		// A labelled block: a matching case leaves it with break match, which skips the index = -1
		// fallback at the end.
		match: {
			// The hash code only picks a candidate case, and equals confirms it, because different
			// strings can share a hash code.
			switch (name.hashCode()) {
				case -2112796289:
					if (name.equals(decode(928, '\0', 19).intern())) {
						index = 58;
						break match;
					}
					break;
				case -2089473447:
					// This is the only case that keeps the initial index 11, so a match returns
					// MMWebView, the same class as index 12.
					if (name.equals(decode(142, '\0', 9).intern())) {
						break match;
					}
					break;
				case -2001045979:
					if (name.equals(decode(720, '\u8f3f', 18).intern())) {
						index = 47;
						break match;
					}
					break;
				case -1937827642:
					if (name.equals(decode(530, '\0', 23).intern())) {
						// 35 yields MMIntentWrapperActivity.
						int next = counter2 + 19;
						counter = next % 128;
						index = 35;
						break match;
					}
					break;
				case -1889281594:
					// This check is negated: a mismatch breaks to the -1 fallback, and a match
					// falls through to set index 29.
					if (!name.equals(decode(442, '\0', 18).intern())) {
						break;
					}
					counter2 = (counter + 39) % 128;
					index = 29;
					break match;
				case -1771346764:
					if (name.equals(decode(947, '\u2245', 20).intern())) {
						index = 59;
						break match;
					}
					break;
				case -1716191362:
					if (name.equals(decode(674, '\0', 11).intern())) {
						index = 42;
						break match;
					}
					break;
				case -1366746198:
					if (name.equals(decode(151, '\0', 38).intern())) {
						index = 12;
						break match;
					}
					break;
				case -1354498665:
					if (name.equals(decode(685, '\u2470', 12).intern())) {
						index = 43;
						break match;
					}
					break;
				case -1331404914:
					if (name.equals(decode(877, '\u36f4', 22).intern())) {
						// 56 yields InterstitialAdListener2.
						int next = counter + 33;
						counter2 = next % 128;
						index = 56;
						break match;
					}
					break;
				case -1278033713:
					if (name.equals(decode(5, '\u09f3', 10).intern())) {
						index = 1;
						break match;
					}
					break;
				case -1275452944:
					if (name.equals(decode(797, '\u874b', 13).intern())) {
						index = 52;
						break match;
					}
					break;
				case -1170141121:
					if (name.equals(decode(738, '\udc26', 12).intern())) {
						index = 48;
						break match;
					}
					break;
				case -1082464128:
					if (name.equals(decode(503, '\u3ad4', 8).intern())) {
						counter2 = (counter + 113) % 128;
						index = 32;
						break match;
					}
					break;
				case -1059356248:
					if (name.equals(decode(482, '\0', 21).intern())) {
						index = 31;
						break match;
					}
					break;
				case -967881211:
					if (name.equals(decode(206, '\0', 16).intern())) {
						// 14 yields MMWebViewOptions.
						int next = counter + 111;
						counter2 = next % 128;
						index = 14;
						break match;
					}
					break;
				case -946083846:
					if (name.equals(decode(991, '\u2af5', 23).intern())) {
						index = 61;
						break match;
					}
					break;
				case -809080567:
					if (name.equals(decode(899, '\uf33a', 29).intern())) {
						index = 57;
						break match;
					}
					break;
				case -751072710:
					if (name.equals(decode(810, '\0', 28).intern())) {
						index = 53;
						break match;
					}
					break;
				case -630655854:
					if (name.equals(decode(520, '\u46ae', 10).intern())) {
						index = 34;
						break match;
					}
					break;
				case -616337818:
					// Index 62 is set before the comparison. A mismatch still ends at -1 through
					// the plain break, and a match keeps 62 unless the parity test below replaces
					// it.
					index = 62;
					if (name.equals(decode(611, '\ub33d', 12).intern())) {
						int next = counter + 23;
						counter2 = next % 128;
						// The parity of counter + 23 decides the result. With counter 0, next is
						// 23, which is odd, so index 38 returns DemandSource. With counter 1, next
						// is 24, which is even, so index stays 62 and the second switch returns
						// null.
						if (next % 2 != 0) {
							index = 38;
						}
						break match;
					}
					break;
				case -348325474:
					if (name.equals(decode(15, '\0', 39).intern())) {
						counter = (counter2 + 25) % 128;
						index = 2;
						break match;
					}
					break;
				case -219241679:
					if (name.equals(decode(655, '\0', 19).intern())) {
						int next = counter + 83;
						counter2 = next % 128;
						// The result also depends on counter here. With counter 0, next is 83,
						// which is odd, giving 41 (AdPlacementMetadata). With counter 1, next is
						// 84, which is even, giving 34 (AdMetadata).
						index = next % 2 == 0 ? 34 : 41;
						break match;
					}
					break;
				case -196277021:
					if (name.equals(decode(103, '\0', 19).intern())) {
						index = 8;
						break match;
					}
					break;
				case -163796646:
					if (name.equals(decode(708, '\u760b', 12).intern())) {
						index = 46;
						break match;
					}
					break;
				case -150968480:
					if (name.equals(decode(697, '\u5e7b', 9).intern())) {
						index = 44;
						break match;
					}
					break;
				case -72887600:
					if (name.equals(decode(511, '\0', 9).intern())) {
						index = 33;
						break match;
					}
					break;
				case -1053043:
					if (name.equals(decode(308, '\0', 14).intern())) {
						index = 21;
						break match;
					}
					break;
				case 2115:
					if (name.equals(decode(706, '\ue35f', 2).intern())) {
						counter2 = (counter + 3) % 128;
						index = 45;
						break match;
					}
					break;
				case 73486970:
					if (name.equals(decode(0, '\0', 5).intern())) {
						index = 0;
						break match;
					}
					break;
				case 129944908:
					if (name.equals(decode(274, '\0', 26).intern())) {
						index = 19;
						break match;
					}
					break;
				case 164034560:
					if (name.equals(decode(222, '\0', 11).intern())) {
						index = 15;
						break match;
					}
					break;
				case 320151695:
					if (name.equals(decode(322, '\uc08e', 14).intern())) {
						index = 22;
						break match;
					}
					break;
				case 409586876:
					if (name.equals(decode(300, '\ud929', 8).intern())) {
						index = 20;
						break match;
					}
					break;
				case 411121297:
					if (name.equals(decode(750, '\u500c', 18).intern())) {
						counter = (counter2 + 81) % 128;
						index = 49;
						break match;
					}
					break;
				case 487704034:
					if (name.equals(decode(61, '\u2f31', 11).intern())) {
						index = 4;
						break match;
					}
					break;
				case 607148630:
					if (name.equals(decode(356, '\u9d6e', 13).intern())) {
						index = 24;
						break match;
					}
					break;
				case 632873600:
					if (name.equals(decode(967, '\0', 24).intern())) {
						index = 60;
						break match;
					}
					break;
				case 642436394:
					if (name.equals(decode(369, '\u4779', 21).intern())) {
						index = 25;
						break match;
					}
					break;
				case 649032291:
					if (name.equals(decode(390, '\0', 19).intern())) {
						index = 26;
						break match;
					}
					break;
				case 732661815:
					if (name.equals(decode(409, '\ueae6', 27).intern())) {
						index = 27;
						break match;
					}
					break;
				case 755708796:
					if (name.equals(decode(854, '\0', 23).intern())) {
						index = 55;
						break match;
					}
					break;
				case 777920635:
					if (name.equals(decode(838, '\0', 16).intern())) {
						index = 54;
						break match;
					}
					break;
				case 870380111:
					if (name.equals(decode(54, '\ufd68', 7).intern())) {
						index = 3;
						break match;
					}
					break;
				case 874390598:
					if (name.equals(decode(635, '\0', 20).intern())) {
						index = 40;
						break match;
					}
					break;
				case 1057517146:
					if (name.equals(decode(256, '\0', 18).intern())) {
						index = 18;
						break match;
					}
					break;
				case 1145503791:
					if (name.equals(decode(72, '\0', 11).intern())) {
						index = 5;
						break match;
					}
					break;
				case 1229221076:
					if (name.equals(decode(233, '\0', 13).intern())) {
						index = 16;
						break match;
					}
					break;
				case 1297340448:
					if (name.equals(decode(336, '\0', 20).intern())) {
						index = 23;
						break match;
					}
					break;
				case 1302943115:
					if (name.equals(decode(246, '\0', 10).intern())) {
						index = 17;
						break match;
					}
					break;
				case 1416396434:
					if (!name.equals(decode(460, '\0', 22).intern())) {
						break;
					}
					index = 30;
					break match;
				case 1456502626:
					if (name.equals(decode(122, '\0', 12).intern())) {
						index = 9;
						break match;
					}
					break;
				case 1472587863:
					if (!name.equals(decode(553, '\u3323', 52).intern())) {
						break;
					}
					index = 36;
					break match;
				case 1485629997:
					if (name.equals(decode(189, '\0', 17).intern())) {
						index = 13;
						break match;
					}
					break;
				case 1596126859:
					if (name.equals(decode(778, '\u82f9', 19).intern())) {
						index = 51;
						break match;
					}
					break;
				case 1749748328:
					if (!name.equals(decode(623, '\u8eec', 12).intern())) {
						break;
					}
					index = 39;
					break match;
				case 1787536408:
					if (name.equals(decode(768, '\0', 10).intern())) {
						index = 50;
						break match;
					}
					break;
				case 1885066191:
					if (name.equals(decode(83, '\0', 8).intern())) {
						index = 6;
						break match;
					}
					break;
				case 1942105373:
					if (name.equals(decode(91, '\u413a', 12).intern())) {
						index = 7;
						break match;
					}
					break;
				case 1943165458:
					if (name.equals(decode(134, '\ufd01', 8).intern())) {
						index = 10;
						break match;
					}
					break;
				case 1989572116:
					if (name.equals(decode(605, '\ue017', 6).intern())) {
						index = 37;
						break match;
					}
					break;
				case 2001146706:
					if (name.equals(decode(436, '\ubfbc', 6).intern())) {
						index = 28;
						break match;
					}
					break;
				default:
					break;
			}
			// Reached when no hash case fits or when equals fails inside a case; -1 has no entry
			// below, so the method returns null.
			index = -1;
		}
		// Several indices share a class: 1 and 2, 11 and 12, and 35 and 36. Indices 6 and 18 both
		// give VASTParser.Creative, and index 34 can come from two different names.
		switch (index) {
			case 0:
				return MMSDK.class;
			case 1:
			case 2:
				return MMActivity.class;
			case 3:
				return AppInfo.class;
			case 4:
				return AdPlacement.class;
			case 5:
				return VASTParser.CompanionAd.class;
			case 6:
				return VASTParser.Creative.class;
			case 7:
				return CreativeInfo.class;
			case 8:
				return AdPlacementReporter.class;
			case 9:
				return AdPlacement.RequestState.class;
			case 10:
				return PlayList.class;
			case 11:
			case 12:
				return MMWebView.class;
			case 13:
				return MMWebView.MMWebViewListener.class;
			case 14:
				return MMWebView.MMWebViewOptions.class;
			case 15:
				return MMVideoView.class;
			case 16:
				return VASTVideoView.class;
			case 17:
				return VASTParser.class;
			case 18:
				return VASTParser.Creative.class;
			case 19:
				return XIncentivizedEventListener.class;
			case 20:
				return InlineAd.class;
			case 21:
				return InlineAd.InlineListener.class;
			case 22:
				return InterstitialAd.class;
			case 23:
				return InterstitialAd.InterstitialListener.class;
			case 24:
				return InlineAdapter.class;
			case 25:
				return InlineAdapter.InlineAdapterListener.class;
			case 26:
				return InterstitialAdapter.class;
			case 27:
				return InterstitialAdapter.InterstitialAdapterListener.class;
			case 28:
				return VASTParser.Button.class;
			case 29:
				return BidRequestListener.class;
			case 30:
				return VPAIDWebView.VPAIDVideoViewListener.class;
			case 31:
				return VASTVideoView.VASTVideoViewListener.class;
			case 32:
				return TestInfo.class;
			case 33:
				return AdWrapper.class;
			case 34:
				return AdMetadata.class;
			case 35:
			case 36:
				return MMIntentWrapperActivity.class;
			case 37:
				return AdPlacementReporter.Bidder.class;
			case 38:
				return AdPlacementReporter.DemandSource.class;
			case 39:
				return AdPlacementReporter.SuperAuction.class;
			case 40:
				return AdPlacementReporter.PlayListItemReporter.class;
			case 41:
				return AdPlacementMetadata.class;
			case 42:
				return AdContainer.class;
			case 43:
				return VPAIDWebView.class;
			case 44:
				return VASTParser.MediaFile.class;
			case 45:
				return VASTParser.Ad.class;
			case 46:
				return LightboxView.class;
			case 47:
				return InlineWebVideoView.class;
			case 48:
				return AdController.class;
			case 49:
				return LightboxController.class;
			case 50:
				return LightboxController.LightboxAd.class;
			case 51:
				return VASTVideoController.class;
			case 52:
				return WebController.class;
			case 53:
				return IncentivizedListener.class;
			case 54:
				return InlineAdListener.class;
			case 55:
				return InlineAdapterCallback.class;
			case 56:
				return InterstitialAdListener2.class;
			case 57:
				return InterstitialAdapterCallback.class;
			case 58:
				return WebViewListener.class;
			case 59:
				return AdEventBridge.BidListener.class;
			case 60:
				return VpaidListener.class;
			case 61:
				return VastListener.class;
			// Covers -1 and index 62, so unknown names and the even-parity outcome of the
			// DemandSource case both return null.
			default:
				return null;
		}
	}

	/**
	 * Returns the part of the looked-up value before the first match of a one-character separator,
	 * or null when no value is available.
	 */
	@Override
	public final String getDefaultName() {
		// This call may contact the agent, since getName2 fetches the value when nothing is cached
		// yet.
		String adUnitId = getName2();
		if (adUnitId != null) {
			counter = (counter2 + 71) % 128;
			// String.split treats its argument as a regular expression. Element 0 is the text
			// before the first separator, or the whole value if the separator does not occur. An
			// empty value gives an empty string.
			return adUnitId.split(decode(1014, '\u748c', 1).intern())[0];
		}
		// This path is reached only when getName2 produced null, and the counter is still advanced
		// before returning.
		counter = (counter2 + 63) % 128;
		return null;
	}

	/**
	 * Returns the cached adUnitId, or fetches it from the agent under MMSDK.class and a decoded
	 * key, then stores it in the field and through setName.
	 */
	@Override
	public final String getName2() {
		// The parity of counter + 77 picks the branch. With counter 0, next is 77, which is odd,
		// so the else-branch returns any cached value. With counter 1, next is 78, which is even,
		// so the first branch runs.
		int next = counter + 77;
		counter2 = next % 128;
		if (next % 2 == 0) {
			// Division by zero: this branch always throws.
			int trap = 29 / 0;
			if (adUnitId != null) {
				return adUnitId;
			}
		} else if (adUnitId != null) {
			// Once a non-null value is cached, this returns it without calling the agent again,
			// provided the parity test above takes this path.
			return adUnitId;
		}
		// Assigning inside the argument makes the field and setName receive the same value,
		// including null when the agent finds nothing.
		setName(adUnitId = getAgent().getFirstString(MMSDK.class, decode(1015, '\0', 17).intern()));
		// The counter is updated only after a lookup, so calls that return a cached value skip
		// this update.
		counter2 = (counter + 81) % 128;
		return adUnitId;
	}
}
