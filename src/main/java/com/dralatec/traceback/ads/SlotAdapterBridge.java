package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SlotAdapterBridge extends AdNetworkAdapter {
    static int opCounter;
    static int opState = 1;

    static boolean access$3600(String str, String searchStr) {
        int next = opCounter + 107;
        opState = next % 128;
        int parity = next % 2;
        boolean contains = containsIgnoreCase(str, searchStr);
        int next2 = opCounter + 43;
        opState = next2 % 128;
        int parity2 = next2 % 2;
        return contains;
    }

    static boolean access$6000(MRAIDController controller) {
        int next = opState + 9;
        opCounter = next % 128;
        int marker = next % 2 != 0 ? 68 : 92;
        boolean interstitial = isInterstitial(controller);
        if (marker != 92) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int next2 = opCounter + 29;
        opState = next2 % 128;
        int parity = next2 % 2;
        return interstitial;
    }

    @Override
    public final String getDefaultName() {
        int next = opState + 33;
        opCounter = next % 128;
        IAgent agent;
        Class<SlotController> controllerClass;
        int length;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            agent = this.getAgent();
            controllerClass = SlotController.class;
            length = 16;
        } else {
            agent = this.getAgent();
            controllerClass = SlotController.class;
            length = 125;
        }
        return agent.getFirstString(controllerClass,
                decodeString14(0, '\u7475', length).intern());
    }

    @Override
    final Class findClassInternal(String which) {
        int hashCode = which.hashCode();
        int hitMarker = 10;
        int hitFlag = 22;
        int index = 5;
        int miss = 0;
        resolve: {
            switch (hashCode) {
                case -2091081886:
                    if (which.equals(decodeString14(578, '\uaa13', 61).intern())) {
                        index = 26;
                        break resolve;
                    }
                    break;
                case -1988973374:
                    if ((which.equals(decodeString14(941, '\0', 19).intern()) ? 52 : 38) != 38) {
                        index = 40;
                        break resolve;
                    }
                    break;
                case -1815178558:
                    if (which.equals(decodeString14(708, '\0', 12).intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case -1597683118:
                    {
                        if ((which.equals(decodeString14(553, '\u470a', 25).intern()) ? 90 : 99) != 90) {
                            break;
                        }
                        int next = opCounter + 97;
                        opState = next % 128;
                        int parity = next % 2;
                        index = 25;
                        break resolve;
                    }
                case -1571318934:
                    if (which.equals(decodeString14(423, '\ubbad', 16).intern())) {
                        index = 17;
                        break resolve;
                    }
                    break;
                case -1246480821:
                    if (which.equals(decodeString14(86, '\0', 19).intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case -1244359940:
                    if (which.equals(decodeString14(330, '\u1fe4', 38).intern())) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case -1106933518:
                    index = 18;
                    if (which.equals(decodeString14(439, '\0', 12).intern())) {
                        break resolve;
                    }
                    break;
                case -1021894024:
                    if (which.equals(decodeString14(368, '\0', 8).intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case -1021850141:
                    if (which.equals(decodeString14(322, '\uf638', 8).intern())) {
                        index = 11;
                        break resolve;
                    }
                    break;
                case -963432161:
                    if (which.equals(decodeString14(823, '\ucaea', 43).intern())) {
                        index = 35;
                        break resolve;
                    }
                    break;
                case -844922724:
                    if (which.equals(decodeString14(654, '\u6cd3', 9).intern())) {
                        int next = opState + 21;
                        opCounter = next % 128;
                        index = 28;
                        break resolve;
                    }
                    break;
                case -839731829:
                    if (which.equals(decodeString14(34, '\0', 52).intern())) {
                        int next = opCounter + 41;
                        opState = next % 128;
                        if (next % 2 == 0) {
                            index = 0;
                            break resolve;
                        }
                        index = 1;
                        break resolve;
                    }
                    break;
                case -834087372:
                    if (which.equals(decodeString14(16, '\0', 18).intern())) {
                        index = 0;
                        break resolve;
                    }
                    break;
                case -809080567:
                    if ((which.equals(decodeString14(960, '\0', 29).intern()) ? 11 : 97) != 11) {
                        break;
                    }
                    index = 41;
                    break resolve;
                case -626900046:
                    if ((!which.equals(decodeString14(720, '\u79ce', 48).intern()) ? 4 : hitFlag) != 4) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case -524969048:
                    if (which.equals(decodeString14(866, '\0', 18).intern())) {
                        index = 36;
                        break resolve;
                    }
                    break;
                case -523611553:
                    if (which.equals(decodeString14(501, '\0', 29).intern())) {
                        index = 22;
                        break resolve;
                    }
                    break;
                case -444924330:
                    if (which.equals(decodeString14(814, '\0', 9).intern())) {
                        index = 34;
                        break resolve;
                    }
                    break;
                case -371084400:
                    if (which.equals(decodeString14(232, '\u894f', 23).intern())) {
                        int next = opCounter + 125;
                        opState = next % 128;
                        index = 6;
                        break resolve;
                    }
                    break;
                case 82059409:
                    if (which.equals(decodeString14(306, '\u1a67', 5).intern())) {
                        index = 9;
                        break resolve;
                    }
                    break;
                case 148294400:
                    if (which.equals(decodeString14(311, '\uaaf3', 11).intern())) {
                        int next = opCounter + 115;
                        opState = next % 128;
                        index = 10;
                        break resolve;
                    }
                    break;
                case 219434084:
                    if (which.equals(decodeString14(275, '\0', 31).intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                case 649032291:
                    if (which.equals(decodeString14(404, '\ue27a', 19).intern())) {
                        index = 16;
                        break resolve;
                    }
                    break;
                case 732661815:
                    if ((!which.equals(decodeString14(474, '\u34ec', 27).intern()) ? 16 : hitMarker) != 16) {
                        index = 21;
                        int next = opCounter + 91;
                        opState = next % 128;
                        int parity = next % 2;
                        break resolve;
                    }
                    break;
                case 794130622:
                    if (which.equals(decodeString14(154, '\0', 22).intern())) {
                        index = 4;
                        break resolve;
                    }
                    break;
                case 806364942:
                    if (which.equals(decodeString14(389, '\u0b7a', 15).intern())) {
                        index = 15;
                        break resolve;
                    }
                    break;
                case 934279740:
                    if (which.equals(decodeString14(255, '\u381c', 20).intern())) {
                        index = 7;
                        break resolve;
                    }
                    break;
                case 970310243:
                    if (which.equals(decodeString14(376, '\0', 13).intern())) {
                        index = 14;
                        break resolve;
                    }
                    break;
                case 1151799386:
                    if (which.equals(decodeString14(884, '\u8678', 14).intern())) {
                        int next = opState + 115;
                        opCounter = next % 128;
                        int parity = next % 2;
                        index = 37;
                        break resolve;
                    }
                    break;
                case 1165508119:
                    if (which.equals(decodeString14(898, '\0', 10).intern())) {
                        index = 38;
                        break resolve;
                    }
                    break;
                case 1250301011:
                    if ((which.equals(decodeString14(639, '\0', 15).intern()) ? 1 : miss) != 1) {
                        break;
                    }
                    index = 27;
                    break resolve;
                case 1288040881:
                    {
                        if ((which.equals(decodeString14(463, '\uc2e5', 11).intern()) ? 27 : 26) != 27) {
                            break;
                        }
                        int next = opState + 79;
                        opCounter = next % 128;
                        int parity = next % 2;
                        index = 20;
                        break resolve;
                    }
                case 1363789663:
                    if ((which.equals(decodeString14(774, '\uf1a3', 40).intern()) ? 49 : 34) != 49) {
                        break;
                    }
                    index = 33;
                    break resolve;
                case 1486052960:
                    if (which.equals(decodeString14(989, '\ud987', 14).intern())) {
                        index = 42;
                        break resolve;
                    }
                    break;
                case 1501550719:
                    if (which.equals(decodeString14(451, '\0', 12).intern())) {
                        int next = opCounter + 25;
                        opState = next % 128;
                        int parity = next % 2;
                        index = 19;
                        break resolve;
                    }
                    break;
                case 1609452912:
                    if (which.equals(decodeString14(536, '\u5f52', 17).intern())) {
                        index = 24;
                        break resolve;
                    }
                    break;
                case 1764160940:
                    if (which.equals(decodeString14(663, '\uca63', 45).intern())) {
                        index = 29;
                        break resolve;
                    }
                    break;
                case 1779660690:
                    if (which.equals(decodeString14(105, '\u3b1f', 49).intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                case 1951298614:
                    if (which.equals(decodeString14(908, '\u4d72', 33).intern())) {
                        int next = opCounter + 73;
                        opState = next % 128;
                        int parity = next % 2;
                        index = 39;
                        break resolve;
                    }
                    break;
                case 1955869213:
                    if ((which.equals(decodeString14(530, '\u5bb6', 6).intern()) ? 5 : 77) != 5) {
                        break;
                    }
                    index = 23;
                    break resolve;
                case 1955913096:
                    if (which.equals(decodeString14(768, '\u3603', 6).intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case 2109854869:
                    if (which.equals(decodeString14(176, '\u5d45', 56).intern())) {
                        break resolve;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
            case 1:
                return AbstractAdActivity.class;
            case 2:
            case 3:
                return VideoPlayerActivity.class;
            case 4:
            case 5:
                return InterstitialAdActivity.class;
            case 6:
                return VASTVideoViewController.class;
            case 7:
                return VASTAdRepresentation.class;
            case 8:
                return VASTVideoViewController.VASTVideoViewControllerListener.class;
            case 9:
                return Utils.class;
            case 10:
                return StringUtils.class;
            case 11:
            case 12:
                return SlotView.class;
            case 13:
                return SlotType.class;
            case 14:
                return BannerAdapter.class;
            case 15:
                return IntegrationType.class;
            case 16:
                return InterstitialAdapter.class;
            case 17:
                return InterstitialSlot.class;
            case 18:
                return SlotListener.class;
            case 19:
                return SlotResponse.class;
            case 20:
                return SlotContext.class;
            case 21:
                return InterstitialAdapterListener.class;
            case 22:
                return InterstitialAdapterController.class;
            case 23:
                return AdType.class;
            case 24:
                return MRAIDViewListener.class;
            case 25:
            case 26:
                return MRAIDInterstitialActivity.class;
            case 27:
                return MRAIDController.class;
            case 28:
            case 29:
                return MRAIDView.class;
            case 30:
            case 31:
                return MRAIDWebView.class;
            case 32:
            case 33:
                return AdView.class;
            case 34:
            case 35:
                return AdWebView.class;
            case 36:
                return MRAIDController.MRAIDPlacementType.class;
            case 37:
                return SlotController.class;
            case 38:
                return AdListener.class;
            case 39:
                return VASTListenerWrapper.class;
            case 40:
                return MRAIDListenerWrapper.class;
            case 41:
                return InterstitialListenerWrapper.class;
            case 42:
                return SlotListenerWrapper.class;
            default:
                return null;
        }
    }

    public SlotAdapterBridge(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Map<String, Function> createHandlers() {
        Map<String, Function> result = new HashMap<String, Function>();
        result.put(decodeString14(1003, '\0', 15).intern(), new SlotAdapterBridge$5());
        result.put(decodeString14(1018, '\0', 19).intern(), new SlotAdapterBridge$14());
        result.put(decodeString14(1037, '\0', 18).intern(), new SlotAdapterBridge$11());
        result.put(decodeString14(1055, '\u7a3d', 15).intern(), new SlotAdapterBridge$12());
        result.put(decodeString14(1070, '\uf5b5', 22).intern(), new SlotAdapterBridge$19());
        result.put(decodeString14(1092, '\0', 22).intern(), new SlotAdapterBridge$17());
        result.put(decodeString14(1114, '\0', 13).intern(), new SlotAdapterBridge$16());
        result.put(decodeString14(1127, '\0', 19).intern(), new SlotAdapterBridge$18());
        result.put(decodeString14(1146, '\ue358', 31).intern(), new SlotAdapterBridge$20());
        result.put(decodeString14(1177, '\0', 21).intern(), new SlotAdapterBridge$2());
        result.put(decodeString14(1198, '\uf42d', 17).intern(), new SlotAdapterBridge$4());
        result.put(decodeString14(1215, '\ucc08', 17).intern(), new SlotAdapterBridge$1());
        result.put(decodeString14(1232, '\0', 18).intern(), new SlotAdapterBridge$3());
        result.put(decodeString14(1250, '\0', 17).intern(), new SlotAdapterBridge$6());
        result.put(decodeString14(1267, '\u676e', 17).intern(), new SlotAdapterBridge$7());
        result.put(decodeString14(1284, '\u8df4', 25).intern(), new SlotAdapterBridge$9());
        SlotAdapterBridge bridge = this;
        result.put(decodeString14(1309, '\u36c3', 39).intern(), new Function() {
            @Override
            public final Object apply(List<Object> inputs, CallContext request) {
                return SlotAdapterBridge.access$7500(bridge,
                        (VASTVideoViewController.VASTVideoViewControllerListener) inputs.get(0), request);
            }
        });
        result.put(decodeString14(1348, '\0', 25).intern(), new Function() {
            @Override
            public final Object apply(List<Object> inputs, CallContext request) {
                return SlotAdapterBridge.access$7600(bridge, (MRAIDViewListener) inputs.get(0), request);
            }
        });
        result.put(decodeString14(1373, '\u7e99', 35).intern(), new Function() {
            @Override
            public final Object apply(List<Object> inputs, CallContext request) {
                return SlotAdapterBridge.access$7700(bridge, (InterstitialAdapterListener) inputs.get(0), request);
            }
        });
        result.put(decodeString14(1408, '\u35de', 20).intern(), new Function() {
            @Override
            public final Object apply(List<Object> inputs, CallContext request) {
                return SlotAdapterBridge.access$7800(bridge, (SlotListener) inputs.get(0), request);
            }
        });
        int next = opState + 73;
        opCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    private static boolean containsIgnoreCase(String str, String searchStr) {
        int next = opCounter + 23;
        opState = next % 128;
        int parity = next % 2;
        boolean contains = StringUtils.containsIgnoreCase(str, searchStr);
        int next2 = opState + 69;
        opCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((SlotAdapterBridge) null).superHashCode();
                return contains;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return contains;
    }

    private static boolean isInterstitial(MRAIDController actual) {
        int next = opCounter + 77;
        opState = next % 128;
        int flag = next % 2 == 0 ? 0 : 1;
        boolean interstitial = actual.isInterstitial();
        if (flag != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return interstitial;
    }

    static String access$6100(VASTAdRepresentation representation) {
        int next = opState + 81;
        opCounter = next % 128;
        int parity = next % 2;
        String clickThrough = representation.getClickThrough();
        int next2 = opCounter + 29;
        opState = next2 % 128;
        if ((next2 % 2 == 0 ? 18 : 2) != 2) {
            try {
                ((SlotAdapterBridge) null).superHashCode();
                return clickThrough;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return clickThrough;
    }

    static String access$6200(byte[] data) {
        int next = opState + 91;
        opCounter = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        String decompressed = Utils.decompress(data);
        if (flag == 0) {
            try {
                int crash = 51 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int next2 = opCounter + 21;
        opState = next2 % 128;
        int parity = next2 % 2;
        return decompressed;
    }

    static Enum access$6300(String name) {
        int next = opCounter + 29;
        opState = next % 128;
        int marker = next % 2 == 0 ? 38 : 99;
        int index = 0;
        resolve: {
            checkNormal: {
                if (marker != 38) {
                    int hashCode = name.hashCode();
                    if (hashCode == -1986416409) {
                        break checkNormal;
                    }
                    if (hashCode != -1372958932) {
                        index = -1;
                        break resolve;
                    }
                } else {
                    int hashCode = name.hashCode();
                    try {
                        ((SlotAdapterBridge) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (hashCode == -1986416409) {
                        break checkNormal;
                    }
                    if (hashCode != -1372958932) {
                        index = -1;
                        break resolve;
                    }
                }
                if (!name.equals(decodeString14(1434, '\u23a0', 12).intern())) {
                    index = 1;
                }
                if (index != 0) {
                    index = -1;
                    break resolve;
                }
                int next2 = opState + 93;
                opCounter = next2 % 128;
                int parity = next2 % 2;
                index = 1;
                break resolve;
            }
            if (!name.equals(decodeString14(1428, '\u9381', 6).intern())) {
                index = -1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return SlotType.INTERSTITIAL;
        }
        return SlotType.NORMAL;
    }

    static Enum access$6400(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        if (hashCode != 62131165) {
            if (hashCode == 2016710633 && (name.equals(decodeString14(1451, '\0', 6).intern()) ? 19 : 74) != 74) {
                int next = opCounter + 107;
                int state = opState = next % 128;
                int parity = next % 2;
                int next2 = state + 69;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
                index = 1;
            }
        } else if (name.equals(decodeString14(1446, '\0', 5).intern())) {
            index = 0;
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return IntegrationType.DIRECT;
        }
        return IntegrationType.ADMOB;
    }

    static String access$6500(InterstitialSlot slot) {
        int next = opCounter + 21;
        opState = next % 128;
        int parity = next % 2;
        String slotTag = slot.getSlotTag();
        int next2 = opState + 53;
        opCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return slotTag;
        }
        try {
            ((SlotAdapterBridge) null).superHashCode();
            return slotTag;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static Enum access$6600(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        int miss = 0;
        switch (hashCode) {
            case -1372958932:
                if ((name.equals(decodeString14(1434, '\u23a0', 12).intern()) ? 39 : 50) != 50) {
                    index = 1;
                }
                break;
            case 62628790:
                if (name.equals(decodeString14(1468, '\0', 5).intern())) {
                    int next = opState + 85;
                    opCounter = next % 128;
                    if ((next % 2 != 0 ? 1 : miss) != 0) {
                        index = 5;
                        break;
                    }
                    index = 3;
                }
                break;
            case 81665115:
                {
                    if ((!name.equals(decodeString14(1463, '\0', 5).intern()) ? 1 : miss) != 0) {
                        break;
                    }
                    int next = opCounter + 125;
                    opState = next % 128;
                    int parity = next % 2;
                    index = 2;
                    break;
                }
            case 1951953708:
                if (name.equals(decodeString14(1457, '\0', 6).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return null;
                    }
                    return AdType.AUDIO;
                }
                return AdType.VIDEO;
            }
            return AdType.INTERSTITIAL;
        }
        return AdType.BANNER;
    }

    static MRAIDController.MRAIDPlacementType access$6700(MRAIDController controller) {
        int next = opState + 31;
        opCounter = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        MRAIDController.MRAIDPlacementType placementType = controller.getPlacementType();
        if (flag != 1) {
            try {
                int crash = 62 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int next2 = opState + 19;
        opCounter = next2 % 128;
        int parity = next2 % 2;
        return placementType;
    }

    static Enum access$6800(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        int fallback = 40;
        int miss = 0;
        if (hashCode != -2130667879) {
            if (hashCode != -1372958932) {
                if (hashCode == -524969048 && (!name.equals(decodeString14(866, '\0', 18).intern()) ? 1 : miss) != 1) {
                    index = 1;
                }
            } else if (name.equals(decodeString14(1434, '\u23a0', 12).intern())) {
                int next = opCounter + 25;
                opState = next % 128;
                if (next % 2 == 0) {}
                index = 2;
            }
        } else if ((name.equals(decodeString14(1473, '\0', 6).intern()) ? 36 : fallback) == 36) {
            int next = opCounter + 93;
            opState = next % 128;
            int parity = next % 2;
            index = 0;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
            }
            return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
        }
        MRAIDController.MRAIDPlacementType type = MRAIDController.MRAIDPlacementType.INLINE;
        int next = opCounter + 7;
        opState = next % 128;
        int parity = next % 2;
        return type;
    }

    static AdListener access$6900(AdView view) {
        int next = opCounter + 61;
        opState = next % 128;
        int parity = next % 2;
        AdListener listener = view.getListener();
        int next2 = opState + 29;
        opCounter = next2 % 128;
        int parity2 = next2 % 2;
        return listener;
    }

    static void access$7000(AdView view, AdListener listener) {
        int next = opState + 125;
        opCounter = next % 128;
        int marker = next % 2 != 0 ? 18 : 77;
        view.setListener(listener);
        if (marker != 77) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int next2 = opCounter + 79;
        opState = next2 % 128;
        int parity = next2 % 2;
    }

    static SlotType access$7100(SlotContext context) {
        int next = opCounter + 59;
        opState = next % 128;
        int flag = next % 2 == 0 ? 0 : 1;
        SlotType slotType = context.getSlotType();
        if (flag == 0) {
            try {
                int crash = 48 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int next2 = opState + 1;
        opCounter = next2 % 128;
        int parity = next2 % 2;
        return slotType;
    }

    static String access$7200(SlotContext context) {
        int next = opState + 19;
        opCounter = next % 128;
        int parity = next % 2;
        String slotUrl = context.getSlotUrl();
        int next2 = opCounter + 9;
        opState = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 1) {
            return slotUrl;
        }
        try {
            int crash = 71 / 0;
            return slotUrl;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static String access$7300(SlotContext context) {
        int next = opState + 23;
        opCounter = next % 128;
        int parity = next % 2;
        String slotTag = context.getSlotTag();
        int next2 = opCounter + 61;
        opState = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return slotTag;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return slotTag;
    }

    static Map access$7400(SlotContext context) {
        int next = opCounter + 57;
        opState = next % 128;
        int flag = next % 2 == 0 ? 0 : 1;
        Map slotQueryParams = context.getSlotQueryParams();
        if (flag != 1) {
            try {
                int crash = 61 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return slotQueryParams;
    }

    static VASTListenerWrapper access$7500(SlotAdapterBridge bridge,
            VASTVideoViewController.VASTVideoViewControllerListener listener, CallContext request) {
        VASTListenerWrapper wrapper = bridge.new VASTListenerWrapper(listener, request);
        int next = opCounter + 89;
        opState = next % 128;
        if ((next % 2 == 0 ? 61 : 70) != 61) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static MRAIDListenerWrapper access$7600(SlotAdapterBridge bridge, MRAIDViewListener listener,
            CallContext request) {
        MRAIDListenerWrapper wrapper = bridge.new MRAIDListenerWrapper(listener, request);
        int next = opCounter + 27;
        opState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return wrapper;
        }
        try {
            ((SlotAdapterBridge) null).superHashCode();
            return wrapper;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static InterstitialListenerWrapper access$7700(SlotAdapterBridge bridge,
            InterstitialAdapterListener listener, CallContext request) {
        InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, request);
        int next = opCounter + 37;
        opState = next % 128;
        int parity = next % 2;
        return wrapper;
    }

    static SlotListenerWrapper access$7800(SlotAdapterBridge bridge, SlotListener listener,
            CallContext request) {
        SlotListenerWrapper wrapper = bridge.new SlotListenerWrapper(listener, request);
        int next = opState + 83;
        opCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    class InterstitialListenerWrapper implements InterstitialAdapterListener,
            AdEventSink {

        private static int opCounter;

        private static int opState = 1;

        private static short[] shortTable;

        private static int shortKey;

        private static byte[] byteTable;

        private static int intKeyA;

        private static int intKeyB;

        private SlotAdapterBridge outer = SlotAdapterBridge.this;

        private InterstitialAdapterListener delegate;

        private CallContext request;

        InterstitialListenerWrapper(
                InterstitialAdapterListener delegate2, CallContext request) {
            delegate = delegate2;
            this.request = request;
        }

        @Override
        public void onReceiveInterstitialAd(Object interstitialAdapter) {
            int next = opCounter + 9;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString((short) 0,
                    -48, (byte) 106, -391039147, 768527080).intern(),
                    interstitialAdapter);
            InterstitialAdapterListener delegate = this.delegate;
            if ((delegate != null ? 45 : 35) != 35) {
                int next2 = opCounter + 117;
                opState = next2 % 128;
                int marker = next2 % 2 == 0 ? 4 : 37;
                delegate.onReceiveInterstitialAd(interstitialAdapter);
                if (marker != 37) {
                    try {
                        int crash = 62 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int next3 = opCounter + 121;
            opState = next3 % 128;
            int parity3 = next3 % 2;
        }

        @Override
        public void onFailedToReceiveInterstitialAd(Object interstitialAdapter) {
            int next = opCounter + 15;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString((short) 0,
                    -40, (byte) -79, -391039147, 768527130).intern(),
                    interstitialAdapter);
            InterstitialAdapterListener delegate = this.delegate;
            if ((delegate != null ? 51 : 12) == 51) {
                delegate.onFailedToReceiveInterstitialAd(interstitialAdapter);
                int next2 = opState + 65;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
            int next3 = opState + 75;
            opCounter = next3 % 128;
            int parity3 = next3 % 2;
        }

        @Override
        public void onPresentInterstitialScreen(
                Object interstitialAdapter) {
            int next = opCounter + 123;
            opState = next % 128;
            if (next % 2 == 0) {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString((short) 0, 69, (byte) 95,
                        -391039147, 768527188).intern();
                Object[] args = new Object[1];
                args[0] = interstitialAdapter;
                bridge.invokeCallback(this, context, method, args);
                if ((delegate != null ? 15 : 48) == 48) {
                    return;
                }
            } else {
                outer.invokeCallback(this, this.request, decodeString((short) 0,
                        -44, (byte) 103, -391039147, 768527188).intern(),
                        interstitialAdapter);
                if ((delegate != null ? 99 : 29) == 29) {
                    return;
                }
            }
            int next2 = opState + 57;
            opCounter = next2 % 128;
            int parity = next2 % 2;
            delegate.onPresentInterstitialScreen(interstitialAdapter);
        }

        @Override
        public void onDismissInterstitialScreen(
                Object interstitialAdapter) {
            int next = opCounter + 25;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString((short) 0,
                    -44, (byte) 116, -391039147, 768527242).intern(),
                    interstitialAdapter);
            InterstitialAdapterListener delegate = this.delegate;
            if ((delegate != null ? 60 : 68) == 60) {
                delegate.onDismissInterstitialScreen(interstitialAdapter);
                int next2 = opCounter + 19;
                opState = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        @Override
        public void onLeaveApplicationInterstitial(
                Object interstitialAdapter) {
            int next = opCounter + 117;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, request, decodeString((short) 0,
                    -41, (byte) -26, -391039147, 768527296).intern(),
                    interstitialAdapter);
            InterstitialAdapterListener delegate = this.delegate;
            if ((delegate != null ? 4 : 18) != 18) {
                delegate.onLeaveApplicationInterstitial(interstitialAdapter);
                int next2 = opState + 95;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        @Override
        public void onClickInterstitialAd(Object interstitialAdapter) {
            int next = opCounter + 89;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString((short) 0,
                    -50, (byte) -86, -391039147, 768527353).intern(),
                    interstitialAdapter);
            InterstitialAdapterListener delegate = this.delegate;
            if ((delegate == null ? 1 : 0) == 0) {
                delegate.onClickInterstitialAd(interstitialAdapter);
            }
            int next2 = opCounter + 47;
            opState = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onReceiveCustomMethod(String methodName,
                String payload) throws AdapterException {
            int next = opCounter + 25;
            opState = next % 128;
            int parity = next % 2;
            int miss = 0;
            if ((parity == 0 ? 1 : 0) != 0) {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString((short) 0, 59, (byte) 52,
                        -391039147, 768527401).intern();
                Object[] args = new Object[2];
                args[0] = methodName;
                args[1] = payload;
                bridge.invokeCallback(this, context, method, args);
                if (delegate != null) {
                    delegate.onReceiveCustomMethod(methodName, payload);
                }
            } else {
                outer.invokeCallback(this, this.request, decodeString((short) 0,
                        -50, (byte) 101, -391039147, 768527401).intern(),
                        methodName, payload);
                if ((delegate == null ? 1 : miss) != 1) {
                    delegate.onReceiveCustomMethod(methodName, payload);
                }
            }
            int next2 = opCounter + 45;
            opState = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onDestroyCustomEventAdapter(String customName) {
            int next = opCounter + 113;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString((short) 0,
                    -44, (byte) 54, -391039147, 768527449).intern(),
                    customName);
            InterstitialAdapterListener delegate = this.delegate;
            if ((delegate != null ? 48 : 78) != 78) {
                delegate.onDestroyCustomEventAdapter(customName);
                int next2 = opState + 83;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
            int next3 = opState + 123;
            opCounter = next3 % 128;
            if ((next3 % 2 != 0 ? 19 : 79) != 19) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public final Object getDelegate() {
            int next = opCounter + 59;
            opState = next % 128;
            InterstitialAdapterListener listener;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                listener = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        // Decodes a string from the byte or short table.
        private static String decodeString(short offset, int lengthSeed, byte mask,
                int charBase, int indexBase) {
            StringBuilder sb = new StringBuilder();
            int key = shortKey;
            int len = lengthSeed + key;
            int extra = 0;
            int i = 1;
            int fromTable;
            if ((len == -1 ? 46 : 0) != 0) {
                fromTable = 1;
            } else {
                int next = opCounter + 109;
                opState = next % 128;
                int parity = next % 2;
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    len = (byte) (bytes[intKeyA + indexBase] + key);
                } else {
                    len = (short) (shortTable[intKeyA + indexBase] + key);
                    int next = opState + 41;
                    opCounter = next % 128;
                    int parity = next % 2;
                }
            }
            if ((len > 0 ? 1 : 0) == 1) {
                int position = indexBase + len - 2 + intKeyA;
                if ((fromTable != 0 ? 1 : 0) != 0) {
                    int next = opCounter + 23;
                    opState = next % 128;
                    if ((next % 2 == 0 ? 13 : 98) == 98) {
                        extra = 1;
                    }
                }
                int index = position + extra;
                char c = (char) (charBase + intKeyB);
                sb.append(c);
                for (; i < len; i++) {
                    byte[] bytes = byteTable;
                    int nextIndex;
                    short delta;
                    if ((bytes != null ? 11 : 24) != 24) {
                        nextIndex = index - 1;
                        delta = (byte) (bytes[index] + offset);
                    } else {
                        short[] shorts = shortTable;
                        nextIndex = index - 1;
                        delta = (short) (shorts[index] + offset);
                    }
                    c += delta ^ mask;
                    index = nextIndex;
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        static {
            byteTable = new byte[0];
            intKeyA = -768527080;
            intKeyB = 391039220;
            shortKey = 99;
        }
    }

    class SlotListenerWrapper implements SlotListener, AdEventSink {

        private static int opCounter;

        private static int opState = 1;

        private static char[] stringTable;

        private static long stringKey;

        private SlotAdapterBridge outer = SlotAdapterBridge.this;

        private SlotListener delegate;

        private CallContext request;

        @Override
        public void onFailedToLoadSlotView(SlotView SlotView) {
            int next = opState + 45;
            opCounter = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString(0, '\udb6e', 35)
                    .intern(),
                    SlotView);
            SlotListener delegate = this.delegate;
            if ((delegate == null ? 1 : 0) == 0) {
                int next2 = opCounter + 89;
                opState = next2 % 128;
                int marker = next2 % 2 == 0 ? 40 : 86;
                delegate.onFailedToLoadSlotView(SlotView);
                if (marker == 40) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int next3 = opCounter + 1;
            opState = next3 % 128;
            int parity3 = next3 % 2;
        }

        @Override
        public void onReceiveAd(BannerAdapter<?> ad, View Slot) {
            outer.invokeCallback(this, this.request, decodeString(35, '\0',
                    24).intern(), ad, Slot);
            SlotListener delegate = this.delegate;
            if (delegate != null) {
                int next = opState + 5;
                opCounter = next % 128;
                int parity = next % 2;
                delegate.onReceiveAd(ad, Slot);
                int next2 = opState + 77;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
            int next3 = opState + 55;
            opCounter = next3 % 128;
            if ((next3 % 2 != 0 ? 4 : 19) != 4) {
                return;
            }
            try {
                int crash = 54 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onFailedToReceiveAd(BannerAdapter<?> ad, View Slot) {
            int next = opState + 123;
            opCounter = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString(59,
                    '\0', 32).intern(),
                    ad, Slot);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 88 : 80) == 88) {
                int next2 = opState + 67;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
                delegate.onFailedToReceiveAd(ad, Slot);
                int next3 = opState + 29;
                opCounter = next3 % 128;
                int parity3 = next3 % 2;
            }
        }

        @Override
        public void onPresentScreen(BannerAdapter<?> ad, View Slot) {
            int next = opState + 125;
            opCounter = next % 128;
            int parity = next % 2;
            int hit = 1;
            if ((parity != 0 ? 1 : 0) != 1) {
                outer.invokeCallback(this, this.request, decodeString(91,
                        '\0', 28).intern(), ad,
                        Slot);
                if ((delegate != null ? 0 : hit) != 0) {
                    return;
                }
            } else {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString(75, '\0', 19).intern();
                Object[] args = new Object[2];
                args[0] = ad;
                args[1] = Slot;
                bridge.invokeCallback(this, context, method, args);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onPresentScreen(ad, Slot);
            int next2 = opState + 121;
            opCounter = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onDismissScreen(BannerAdapter<?> ad, View Slot) {
            int next = opCounter + 29;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString(119,
                    '\0', 28).intern(), ad, Slot);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 57 : 96) == 57) {
                int next2 = opCounter + 3;
                opState = next2 % 128;
                int marker = next2 % 2 == 0 ? 48 : 7;
                delegate.onDismissScreen(ad, Slot);
                if (marker != 7) {
                    try {
                        ((SlotListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        @Override
        public void onLeaveApplication(BannerAdapter<?> ad, View Slot) {
            int next = opCounter + 55;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString(147,
                    '\0', 31).intern(), ad,
                    Slot);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 22 : 21) != 21) {
                int next2 = opCounter + 55;
                opState = next2 % 128;
                int parity2 = next2 % 2;
                delegate.onLeaveApplication(ad, Slot);
            }
        }

        @Override
        public void onClick(BannerAdapter<?> ad, View Slot) {
            int next = opCounter + 75;
            opState = next % 128;
            int parity = next % 2;
            int miss = 0;
            if (parity == 0) {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString(21138, '\0', 50).intern();
                Object[] args = new Object[2];
                args[0] = ad;
                args[1] = Slot;
                bridge.invokeCallback(this, context, method, args);
                if ((delegate == null ? 1 : miss) == 1) {
                    return;
                }
            } else {
                outer.invokeCallback(this, this.request, decodeString(178,
                        '\0', 20).intern(),
                        ad, Slot);
                if ((delegate == null ? 1 : miss) == 1) {
                    return;
                }
            }
            delegate.onClick(ad, Slot);
            int next2 = opState + 113;
            opCounter = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onClose(BannerAdapter<?> ad, View Slot) {
            int next = opState + 35;
            opCounter = next % 128;
            forward: {
                if (next % 2 != 0) {
                    SlotAdapterBridge bridge = outer;
                    CallContext context = request;
                    String method = decodeString(3775, '\0', 117).intern();
                    Object[] args = new Object[2];
                    args[0] = ad;
                    args[1] = Slot;
                    bridge.invokeCallback(this, context, method, args);
                    if ((delegate != null ? 50 : 13) == 13) {
                        break forward;
                    }
                } else {
                    outer.invokeCallback(this, this.request, decodeString(198,
                            '\0', 20).intern(),
                            ad, Slot);
                    if ((delegate != null ? 0 : 1) != 0) {
                        break forward;
                    }
                }
                delegate.onClose(ad, Slot);
                int next2 = opCounter + 3;
                opState = next2 % 128;
                int parity2 = next2 % 2;
            }
            int next3 = opState + 93;
            opCounter = next3 % 128;
            if ((next3 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int crash = 72 / 0;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onDestroyCustomEventBannerAdapter(
                BannerAdapter<?> adapter, String name) {
            outer.invokeCallback(this, this.request, decodeString(218,
                    '\0', 46).intern(),
                    adapter, name);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 33 : 30) != 30) {
                int next = opState + 29;
                opCounter = next % 128;
                int parity = next % 2;
                delegate.onDestroyCustomEventBannerAdapter(adapter, name);
                int next2 = opState + 3;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        @Override
        public void onReceiveInterstitialAd(
                InterstitialAdapter<?> adapter, Object interstitialAdapter) {
            int next = opState + 121;
            opCounter = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString(264,
                    '\u41c1', 36).intern(), adapter,
                    interstitialAdapter);
            SlotListener delegate = this.delegate;
            if ((delegate == null ? 1 : 0) != 1) {
                delegate.onReceiveInterstitialAd(adapter, interstitialAdapter);
            }
            int next2 = opState + 17;
            opCounter = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onFailedToReceiveInterstitialAd(
                InterstitialAdapter<?> adapter, Object interstitialAdapter) {
            SlotAdapterBridge bridge = outer;
            CallContext context = request;
            int miss = 0;
            bridge.invokeCallback(this, context, decodeString(300,
                    '\0', 44).intern(),
                    adapter, interstitialAdapter);
            SlotListener delegate = this.delegate;
            int hitMarker = 98;
            if ((delegate != null ? 98 : 75) != 75) {
                int next = opCounter + 25;
                opState = next % 128;
                int marker = next % 2 != 0 ? 87 : hitMarker;
                delegate.onFailedToReceiveInterstitialAd(adapter,
                        interstitialAdapter);
                if (marker != 87) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int next2 = opCounter + 1;
            opState = next2 % 128;
            if ((next2 % 2 != 0 ? 1 : miss) != 1) {
                try {
                    ((SlotListenerWrapper) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onPresentInterstitialScreen(
                InterstitialAdapter<?> adapter, Object interstitialAdapter) {
            outer.invokeCallback(this, this.request, decodeString(344,
                    '\0', 40).intern(),
                    adapter, interstitialAdapter);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 64 : 66) == 64) {
                int next = opCounter + 113;
                opState = next % 128;
                int flag = next % 2 == 0 ? 0 : 1;
                delegate.onPresentInterstitialScreen(adapter,
                        interstitialAdapter);
                if (flag != 1) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int next2 = opCounter + 61;
            opState = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int crash = 62 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onDismissInterstitialScreen(
                InterstitialAdapter<?> adapter, Object interstitialAdapter) {
            int next = opState + 79;
            opCounter = next % 128;
            if ((next % 2 != 0 ? 95 : 44) != 44) {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString(2479, '\0', 77).intern();
                Object[] args = new Object[2];
                args[0] = adapter;
                args[1] = interstitialAdapter;
                bridge.invokeCallback(this, context, method, args);
                if (delegate == null) {
                    return;
                }
            } else {
                outer.invokeCallback(this, this.request, decodeString(384,
                        '\0', 40).intern(),
                        adapter, interstitialAdapter);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onDismissInterstitialScreen(adapter, interstitialAdapter);
            int next2 = opCounter + 47;
            opState = next2 % 128;
            int parity = next2 % 2;
        }

        @Override
        public void onLeaveApplicationInterstitial(
                InterstitialAdapter<?> adapter, Object interstitialAdapter) {
            int next = opState + 109;
            opCounter = next % 128;
            int marker = next % 2 != 0 ? 37 : 98;
            int miss = 0;
            if (marker != 98) {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString(7049, '\u0865', 28).intern();
                Object[] args = new Object[2];
                args[0] = adapter;
                args[1] = interstitialAdapter;
                bridge.invokeCallback(this, context, method, args);
                if ((delegate != null ? 1 : miss) != 1) {
                    return;
                }
            } else {
                outer.invokeCallback(this, this.request, decodeString(424,
                        '\u0865', 43).intern(),
                        adapter, interstitialAdapter);
                if (delegate == null) {
                    return;
                }
            }
            int next2 = opCounter + 95;
            opState = next2 % 128;
            if (next2 % 2 == 0) {
                delegate.onLeaveApplicationInterstitial(adapter, interstitialAdapter);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.onLeaveApplicationInterstitial(adapter, interstitialAdapter);
            }
        }

        @Override
        public void onClickInterstitialAd(
                InterstitialAdapter<?> adapter, Object interstitialAdapter) {
            int next = opState + 11;
            opCounter = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, this.request, decodeString(467,
                    '\0', 34).intern(),
                    adapter, interstitialAdapter);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 12 : 20) == 12) {
                delegate.onClickInterstitialAd(adapter, interstitialAdapter);
                int next2 = opState + 63;
                opCounter = next2 % 128;
                int parity2 = next2 % 2;
            }
        }

        @Override
        public void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?>
                interstitialadapter, String name) {
            SlotAdapterBridge bridge = outer;
            CallContext context = request;
            int miss = 0;
            bridge.invokeCallback(this, context, decodeString(501,
                    '\0', 52).intern(),
                    interstitialadapter, name);
            SlotListener delegate = this.delegate;
            if ((delegate != null ? 43 : 10) == 43) {
                int next = opCounter + 5;
                opState = next % 128;
                int flag = next % 2 == 0 ? 1 : miss;
                delegate.onDestroyCustomEventInterstitialAdapter(
                        interstitialadapter, name);
                if (flag != 0) {
                    try {
                        ((SlotListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int next2 = opState + 115;
                opCounter = next2 % 128;
                int parity = next2 % 2;
            }
        }

        @Override
        public final Object getDelegate() {
            int next = opState + 101;
            int state = opCounter = next % 128;
            int parity = next % 2;
            SlotListener delegate = this.delegate;
            int next2 = state + 25;
            opState = next2 % 128;
            int parity2 = next2 % 2;
            return delegate;
        }

        // Decodes a string from the char table.
        private static String decodeString(int offset, char key, int length) {
            int next = opCounter + 47;
            opState = next % 128;
            int parity = next % 2;
            char[] buffer = new char[length];
            for (int i = 0; (i < length ? 89 : 41) != 41; i++) {
                int step = opState + 83;
                opCounter = step % 128;
                int stepParity = step % 2;
                buffer[i] = (char) (stringTable[offset + i] ^ i * stringKey
                        ^ key);
            }
            return new String(buffer);
        }

        SlotListenerWrapper(SlotListener delegate2, CallContext request) {
            delegate = delegate2;
            this.request = request;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        static {
            try {
                char[] table = new char[553];
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(table, 0, 553);
                stringTable = table;
                stringKey = -1474876181846464140L;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

    }

    class MRAIDListenerWrapper implements MRAIDViewListener, AdEventSink {

        private static int opState = 1;

        private static int opCounter;

        private static long longKey;

        private SlotAdapterBridge outer = SlotAdapterBridge.this;

        private MRAIDViewListener delegate;

        private CallContext request;

        @Override
        public void onReceiveAd(MRAIDView adView) {
            int next = opCounter + 17;
            opState = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                outer.invokeCallback(this, this.request, decodeString("")
                        .intern(), adView);
                if ((delegate != null ? 91 : 42) != 42) {
                    delegate.onReceiveAd(adView);
                }
            } else {
                SlotAdapterBridge bridge = outer;
                CallContext request = this.request;
                String method = decodeString("")
                        .intern();
                Object[] args = new Object[1];
                args[0] = adView;
                bridge.invokeCallback(this, request, method, args);
                if (delegate != null) {
                    delegate.onReceiveAd(adView);
                }
            }
            int next2 = opState + 91;
            opCounter = next2 % 128;
            int parity = next2 % 2;
        }

        @Override
        public void onFailedToReceiveAd(MRAIDView adView) {
            int next = opCounter + 103;
            opState = next % 128;
            int parity = next % 2;
            int hit = 1;
            if (parity == 0) {
                SlotAdapterBridge bridge = outer;
                CallContext request = this.request;
                String method = decodeString("")
                        .intern();
                Object[] args = new Object[1];
                args[0] = adView;
                bridge.invokeCallback(this, request, method, args);
                if ((delegate == null ? 0 : hit) == 0) {
                    return;
                }
            } else {
                outer.invokeCallback(this, this.request, decodeString("")
                        .intern(), adView);
                if ((delegate == null ? 0 : hit) == 0) {
                    return;
                }
            }
            delegate.onFailedToReceiveAd(adView);
            int next2 = opCounter + 109;
            opState = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onLeaveApplication(MRAIDView adView) {
            SlotAdapterBridge bridge = outer;
            CallContext request = this.request;
            String method = decodeString("")
                    .intern();
            int hit = 1;
            bridge.invokeCallback(this, request, method, adView);
            MRAIDViewListener listener = delegate;
            if ((listener != null ? 0 : 1) != 1) {
                int next = opCounter + 49;
                opState = next % 128;
                int parity = next % 2;
                listener.onLeaveApplication(adView);
            }
            int next2 = opState + 21;
            opCounter = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : hit) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onClick(MRAIDView adView) {
            outer.invokeCallback(this, request, decodeString("")
                    .intern(), adView);
            MRAIDViewListener listener = delegate;
            if ((listener != null ? 0 : 1) == 0) {
                int next = opCounter + 83;
                opState = next % 128;
                int parity = next % 2;
                listener.onClick(adView);
                if (parity == 0) {
                    try {
                        ((MRAIDListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int next2 = opCounter + 111;
            opState = next2 % 128;
            if ((next2 % 2 == 0 ? 70 : 60) != 70) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onExpand(MRAIDView adView) {
            int next = opState + 95;
            opCounter = next % 128;
            int parity = next % 2;
            int miss = 0;
            if (parity != 0) {
                outer.invokeCallback(this, request, decodeString("")
                        .intern(), adView);
                if ((delegate != null ? 1 : miss) == 0) {
                    return;
                }
            } else {
                outer.invokeCallback(this, request, decodeString("")
                        .intern(), adView);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onExpand(adView);
            int next2 = opCounter + 15;
            opState = next2 % 128;
            int parity2 = next2 % 2;
        }

        @Override
        public void onClose(MRAIDView adView) {
            int next = opState + 75;
            opCounter = next % 128;
            int marker = next % 2 != 0 ? 99 : 76;
            int miss = 0;
            if (marker != 99) {
                outer.invokeCallback(this, this.request, decodeString("")
                        .intern(), adView);
                if ((delegate == null ? 1 : miss) != 0) {
                    int next2 = opState + 77;
                    opCounter = next2 % 128;
                    int parity = next2 % 2;
                    return;
                }
            } else {
                SlotAdapterBridge bridge = outer;
                CallContext request = this.request;
                String method = decodeString("")
                        .intern();
                Object[] args = new Object[1];
                args[0] = adView;
                bridge.invokeCallback(this, request, method, args);
                if (delegate == null) {
                    int next2 = opState + 77;
                    opCounter = next2 % 128;
                    int parity = next2 % 2;
                    return;
                }
            }
            delegate.onClose(adView);
            int next3 = opState + 85;
            opCounter = next3 % 128;
            int parity3 = next3 % 2;
            int next4 = opState + 77;
            opCounter = next4 % 128;
            int parity4 = next4 % 2;
        }

        @Override
        public final Object getDelegate() {
            int next = opState + 63;
            int counter = opCounter = next % 128;
            int parity = next % 2;
            MRAIDViewListener listener = delegate;
            int next2 = counter + 61;
            opState = next2 % 128;
            int parity2 = next2 % 2;
            return listener;
        }

        // Decodes a string: unscrambles it with the key, then strips the 4-char prefix it was xored with.
        private static String decodeString(String obfuscated) {
            Object source = obfuscated;
            int next = opCounter + 41;
            opState = next % 128;
            convert: {
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (obfuscated == null) {
                        break convert;
                    }
                } else if ((obfuscated != null ? 45 : 56) == 56) {
                    break convert;
                }
                source = obfuscated.toCharArray();
                int next2 = opCounter + 69;
                opState = next2 % 128;
                int parity = next2 % 2;
            }
            char[] symbols = (char[]) source;
            char[] swapped = CharTransform.apply(longKey, symbols);
            for (int i = 4; (i < swapped.length ? 50 : 47) != 47; i++) {
                swapped[i] = (char) (swapped[i] ^ swapped[i % 4]
                    ^ (i - 4) * longKey);
            }
            return new String(swapped, 4, swapped.length - 4);
        }

        MRAIDListenerWrapper(MRAIDViewListener delegate2, CallContext request) {
            delegate = delegate2;
            this.request = request;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        static {
            longKey = 4789181682338606688L;
        }

    }

    class VASTListenerWrapper implements VASTVideoViewController.VASTVideoViewControllerListener,
            AdEventSink {

        private static int opCounter;

        private static int opState = 1;

        private static char charKey;

        private static char[] charTable;

        private SlotAdapterBridge outer = SlotAdapterBridge.this;

        private VASTVideoViewController.VASTVideoViewControllerListener delegate;

        private CallContext request;

        @Override
        public void onSetContentView(View view) {
            outer.invokeCallback(this, request, decodeString(
                    "",
                    48, (byte) 36).intern(), view);
            VASTVideoViewController.VASTVideoViewControllerListener delegate = this.delegate;
            if ((delegate != null ? 4 : 50) != 50) {
                int next = opCounter + 115;
                opState = next % 128;
                int flag = next % 2 == 0 ? 1 : 0;
                delegate.onSetContentView(view);
                if (flag == 1) {
                    try {
                        int crash = 63 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int next2 = opCounter + 107;
            opState = next2 % 128;
            int parity = next2 % 2;
        }

        @Override
        public void onStartActivity() {
            int next = opCounter + 69;
            opState = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                outer.invokeCallback(this, request, decodeString(
                        "",
                        50, (byte) 3).intern());
                if ((delegate != null ? 1 : 89) != 1) {
                    return;
                }
            } else {
                outer.invokeCallback(this, request, decodeString(
                        "",
                        47, (byte) 90).intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onStartActivity();
            int next2 = opState + 91;
            opCounter = next2 % 128;
            int parity = next2 % 2;
        }

        @Override
        public void onClick() {
            int next = opState + 49;
            opCounter = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, request, decodeString(
                    "",
                    39, (byte) 116).intern());
            VASTVideoViewController.VASTVideoViewControllerListener delegate = this.delegate;
            if ((delegate != null ? 5 : 94) != 94) {
                int next2 = opState + 25;
                opCounter = next2 % 128;
                int flag = next2 % 2 != 0 ? 0 : 1;
                delegate.onClick();
                if (flag == 0) {
                    try {
                        int crash = 23 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            int next = opCounter + 3;
            opState = next % 128;
            int parity = next % 2;
            outer.invokeCallback(this, request, decodeString(
                    "",
                    40, (byte) 26).intern());
            VASTVideoViewController.VASTVideoViewControllerListener delegate = this.delegate;
            if ((delegate != null ? 36 : 0) == 36) {
                int next2 = opCounter + 119;
                opState = next2 % 128;
                int parity2 = next2 % 2;
                delegate.onFinish();
            }
        }

        @Override
        public void onFail() {
            int next = opCounter + 21;
            opState = next % 128;
            if ((next % 2 == 0 ? 54 : 86) != 86) {
                outer.invokeCallback(this, request, decodeString(
                        "",
                        15, (byte) 111).intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                outer.invokeCallback(this, request, decodeString(
                        "",
                        38, (byte) 23).intern());
                if ((delegate != null ? 1 : 0) == 0) {
                    return;
                }
            }
            int next2 = opCounter + 1;
            opState = next2 % 128;
            int parity = next2 % 2;
            delegate.onFail();
        }

        @Override
        public void onSetRequestedOrientation(int orientation) {
            int next = opCounter + 111;
            opState = next % 128;
            int parity = next % 2;
            int miss = 0;
            if ((parity == 0 ? 1 : 0) != 0) {
                SlotAdapterBridge bridge = outer;
                CallContext context = request;
                String method = decodeString("",
                        48, (byte) 3).intern();
                Object[] args = new Object[1];
                args[0] = orientation;
                bridge.invokeCallback(this, context, method, args);
                if ((delegate != null ? 1 : miss) == 1) {
                    delegate.onSetRequestedOrientation(orientation);
                }
            } else {
                outer.invokeCallback(this, request, decodeString(
                        "",
                        57, (byte) 46).intern(), Integer.valueOf(orientation));
                if (delegate != null) {
                    delegate.onSetRequestedOrientation(orientation);
                }
            }
            int next2 = opCounter + 47;
            opState = next2 % 128;
            if ((next2 % 2 == 0 ? 98 : 26) != 98) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public final Object getDelegate() {
            int next = opState + 113;
            int counter = opCounter = next % 128;
            int parity = next % 2;
            VASTVideoViewController.VASTVideoViewControllerListener listener = delegate;
            int next2 = counter + 13;
            opState = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return listener;
            }
            try {
                int crash = 3 / 0;
                return listener;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        // Decodes a string pairwise through the character grid of CharCipher.
        private static String decodeString(String str, int len, byte k2) {
            char[] s = (char[]) ((str != null) ?
                str.toCharArray() : str);
            char[] table = charTable;
            char key = charKey;
            char[] buf = new char[len];
            if (len % 2 != 0) {
                len--;
                buf[len] = (char) (s[len] - k2);
            }
            if ((len > 1 ? 0 : 1) != 1) {
                for (int i = 0; (i < len ? 0 : 1) != 1; i += 2) {
                    int next = opCounter + 11;
                    opState = next % 128;
                    char c1;
                    char c2;
                    pair: {
                        if (next % 2 == 0) {
                            c1 = s[i];
                            c2 = s[i + 0];
                            if (c1 == c2) {
                                break pair;
                            }
                        } else {
                            c1 = s[i];
                            c2 = s[i + 1];
                            if ((c1 == c2 ? 55 : 16) == 55) {
                                break pair;
                            }
                        }
                        int row1 = CharCipher.rowOf(c1, key);
                        int column1 = CharCipher.columnOf(c1, key);
                        int row2 = CharCipher.rowOf(c2, key);
                        int column2 = CharCipher.columnOf(c2, key);
                        if (column1 == column2) {
                            int shiftedRow1 = CharCipher.shift(row1, key);
                            int shiftedRow2 = CharCipher.shift(row2, key);
                            int index1 = CharCipher.indexAt(shiftedRow1, column1, key);
                            int index2 = CharCipher.indexAt(shiftedRow2, column2, key);
                            buf[i] = table[index1];
                            buf[i + 1] = table[index2];
                            continue;
                        }
                        if (row1 == row2) {
                            int next2 = opCounter + 11;
                            opState = next2 % 128;
                            int parity = next2 % 2;
                            int shiftedColumn1 = CharCipher.shift(column1, key);
                            int shiftedColumn2 = CharCipher.shift(column2, key);
                            int index1 = CharCipher.indexAt(row1, shiftedColumn1, key);
                            int index2 = CharCipher.indexAt(row2, shiftedColumn2, key);
                            buf[i] = table[index1];
                            buf[i + 1] = table[index2];
                            continue;
                        }
                        int index1 = CharCipher.indexAt(row1, column2, key);
                        int index2 = CharCipher.indexAt(row2, column1, key);
                        buf[i] = table[index1];
                        buf[i + 1] = table[index2];
                        continue;
                    }
                    buf[i] = (char) (c1 - k2);
                    buf[i + 1] = (char) (c2 - k2);
                }
            }
            String decoded = new String(buf);
            int next = opCounter + 41;
            opState = next % 128;
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return decoded;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return decoded;
        }

        VASTListenerWrapper(
                VASTVideoViewController.VASTVideoViewControllerListener delegate2,
                CallContext request) {
            delegate = delegate2;
            this.request = request;
        }

        static {
            charTable = "".toCharArray();
            charKey = '\u0006';
        }
    }

    // Decodes a string from the char table.
    static String decodeString14(int offset, char key,
            int length) {
        int next = opCounter + 45;
        opState = next % 128;
        int parity = next % 2;
        char[] buffer = new char[length];
        int i = 0;
        while ((i < length ? 1 : 0) != 0) {
            int step = opCounter + 31;
            opState = step % 128;
            if ((step % 2 == 0 ? 46 : 99) != 46) {
                buffer[i] = (char) (stringTable[offset + i] ^ i *
                        stringKey ^ key);
                i++;
                continue;
            }
            buffer[i] = (char) (stringTable[offset % i] % (i * stringKey) & key);
            i += 50;
        }
        String decoded = new String(buffer);
        int next2 = opCounter + 25;
        opState = next2 % 128;
        int parity2 = next2 % 2;
        return decoded;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] stringTable;

    private static long stringKey;

    static {
        try {
            char[] table = new char[1479];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1479);
            stringTable = table;
            stringKey = -5407758049896365769L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
