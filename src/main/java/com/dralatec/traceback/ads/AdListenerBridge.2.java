package com.dralatec.traceback.ads;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdListenerBridge extends JsBridge {
  private static char[] keyTable;
  private static long keySeed;
  static int baseCounter = 1;
  static int cursor;

  // Resolves the class registered under the given key, or null if the key is unknown.
  @Override
  Class findInternal(String s) {
    int hashCode = s.hashCode();
    int fallbackMarker = 41;
    int caseIndex = 21;
    int one = 1;
    int zero = 0;
    switch (hashCode) {
      case -2044438337:
        if (s.equals(decodeString12(150, '\0', 19).intern())) {
          caseIndex = 7;
          break;
        }
        caseIndex = -1;
        break;
      case -1769689844:
        if ((!s.equals(decodeString12(221, '\0', 9).intern()) ? 1 : zero) != 1) {
          caseIndex = 12;
          break;
        }
        caseIndex = -1;
        break;
      case -1716191362:
        if (s.equals(decodeString12(139, '\0', 11).intern())) {
          int next = baseCounter + 21;
          cursor = next % 128;
          int parity = next % 2;
          caseIndex = 6;
          break;
        }
        caseIndex = -1;
        break;
      case -1405271692:
        if (s.equals(decodeString12(261, '\0', 25).intern())) {
          caseIndex = 16;
          break;
        }
        caseIndex = -1;
        break;
      case -1401317165:
        if (s.equals(decodeString12(430, '\u91ca', 18).intern())) {
          caseIndex = 23;
          break;
        }
        caseIndex = -1;
        break;
      case -1304544044:
        if ((s.equals(decodeString12(386, '\0', 21).intern()) ? 0 : one) != 0) {
          caseIndex = -1;
        }
        break;
      case -1283382335:
        if (s.equals(decodeString12(448, '\0', 20).intern())) {
          caseIndex = 24;
          break;
        }
        caseIndex = -1;
        break;
      case -1191271642:
        if (s.equals(decodeString12(407, '\0', 23).intern())) {
          int next = cursor + 39;
          baseCounter = next % 128;
          int parity = next % 2;
          caseIndex = 22;
          break;
        }
        caseIndex = -1;
        break;
      case -1062227179:
        if ((!s.equals(decodeString12(16, '\0', 37).intern()) ? 1 : zero) != 1) {
          int next = cursor + 111;
          baseCounter = next % 128;
          int parity = next % 2;
          caseIndex = 1;
          break;
        }
        caseIndex = -1;
        break;
      case -808014786:
        if (s.equals(decodeString12(230, '\uad33', 15).intern())) {
          caseIndex = 13;
          break;
        }
        caseIndex = -1;
        break;
      case -595852006:
        if (s.equals(decodeString12(191, '\u9a2a', 12).intern())) {
          int next = cursor + 43;
          baseCounter = next % 128;
          caseIndex = (next % 2 != 0 ? 82 : fallbackMarker) != 82 ? 112 : 10;
          break;
        }
        caseIndex = -1;
        break;
      case -560158238:
        if (s.equals(decodeString12(53, '\u58c5', 18).intern())) {
          caseIndex = 2;
          break;
        }
        caseIndex = -1;
        break;
      case -541364416:
        if (s.equals(decodeString12(0, '\ud443', 16).intern())) {
          int next = baseCounter + 95;
          cursor = next % 128;
          if (next % 2 != 0) {}
          caseIndex = 0;
          break;
        }
        caseIndex = -1;
        break;
      case -313331215:
        if (s.equals(decodeString12(313, '\0', 29).intern())) {
          caseIndex = 18;
          break;
        }
        caseIndex = -1;
        break;
      case -235933147:
        if ((s.equals(decodeString12(127, '\ubd7c', 12).intern()) ? 93 : 76) != 93) {
          caseIndex = -1;
          break;
        }
        caseIndex = 5;
        break;
      case -204096109:
        if (s.equals(decodeString12(71, '\u05f0', 41).intern())) {
          caseIndex = 3;
          break;
        }
        caseIndex = -1;
        break;
      case -93733047:
        if (s.equals(decodeString12(112, '\ubde3', 15).intern())) {
          caseIndex = 4;
          break;
        }
        caseIndex = -1;
        break;
      case -32161126:
        if (s.equals(decodeString12(203, '\u32ef', 18).intern())) {
          int next = baseCounter + 89;
          cursor = next % 128;
          int parity = next % 2;
          caseIndex = 11;
          break;
        }
        caseIndex = -1;
        break;
      case 99044255:
        if (s.equals(decodeString12(169, '\u74f7', 13).intern())) {
          int next = baseCounter + 57;
          cursor = next % 128;
          caseIndex = next % 2 != 0 ? 72 : 8;
          break;
        }
        caseIndex = -1;
        break;
      case 515339810:
        if (s.equals(decodeString12(245, '\0', 10).intern())) {
          int next = baseCounter + 45;
          cursor = next % 128;
          caseIndex = next % 2 != 0 ? 96 : 14;
          break;
        }
        caseIndex = -1;
        break;
      case 957243679:
        if ((s.equals(decodeString12(342, '\ud6f9', 21).intern()) ? 85 : 64) != 64) {
          caseIndex = 19;
          break;
        }
        caseIndex = -1;
        break;
      case 1070516081:
        if (s.equals(decodeString12(363, '\u7975', 23).intern())) {
          int next = baseCounter + 55;
          cursor = next % 128;
          caseIndex = next % 2 != 0 ? 80 : 20;
          break;
        }
        caseIndex = -1;
        break;
      case 1228411167:
        if (s.equals(decodeString12(286, '\0', 27).intern())) {
          int next = baseCounter + 47;
          cursor = next % 128;
          int parity = next % 2;
          caseIndex = 17;
          break;
        }
        caseIndex = -1;
        break;
      case 1955888231:
        if (s.equals(decodeString12(255, '\0', 6).intern())) {
          caseIndex = 15;
          break;
        }
        caseIndex = -1;
        break;
      case 2035398868:
        if (s.equals(decodeString12(182, '\ub575', 9).intern())) {
          caseIndex = 9;
          break;
        }
        caseIndex = -1;
        break;
      default:
        caseIndex = -1;
        break;
    }
    switch (caseIndex) {
      case 0:
      case 1:
        return InMobiAdActivity.class;
      case 2:
      case 3:
        return com.inmobi.ads.rendering.InMobiAdActivity.class;
      case 4:
        return NativeVideoView.class;
      case 5:
        return AdUnit.AdMarkupType.class;
      case 6:
        return AdContainer.class;
      case 7:
        return AdContainer.RenderingProperties.class;
      case 8:
        return AdContainer.RenderingProperties.PlacementType.class;
      case 9:
        return AdContainer.EventType.class;
      case 10:
        return InMobiBanner.class;
      case 11:
        return InMobiInterstitial.class;
      case 12:
        return InMobiSdk.class;
      case 13:
        return InMobiAdRequest.class;
      case 14:
        return ViewableAd.class;
      case 15:
        return AdUnit.class;
      case 16:
        return NativeRecyclerViewAdapter.class;
      case 17:
        return InterstitialAdEventListener.class;
      case 18:
        return InterstitialListenerWrapper.class;
      case 19:
        return BannerAdEventListener.class;
      case 20:
        return BannerListenerWrapper.class;
      case 21:
        return NativeAdEventListener.class;
      case 22:
        return NativeListenerWrapper.class;
      case 23:
        return VideoEventListener.class;
      case 24:
        return VideoListenerWrapper.class;
      default:
        return null;
    }
  }

  @Override
  public final String getDefaultName() {
    int i = baseCounter + 11;
    cursor = i % 128;
    int i2 = i % 2;
    String version = InMobiSdk.getVersion();
    int i3 = baseCounter + 117;
    cursor = i3 % 128;
    int i4 = i3 % 2;
    return version;
  }

  @Override
  Map<String, JsBridge.Function> createHandlers() {
    Map<String, JsBridge.Function> handlers = new HashMap<String, JsBridge.Function>();
    handlers.put(decodeString12(468, '\u76e0', 12).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return readInternalString();
      }
    });
    AdListenerBridge bridge = this;
    handlers.put(decodeString12(480, '\ubb8f', 35).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return AdListenerBridge.createInterstitialListener(bridge, (InterstitialAdEventListener) parameters.get(0), callContext);
      }
    });
    handlers.put(decodeString12(515, '\uc5a5', 29).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return AdListenerBridge.createBannerListener(bridge, (BannerAdEventListener) parameters.get(0), callContext);
      }
    });
    handlers.put(decodeString12(544, '\u0897', 29).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return AdListenerBridge.createNativeListener(bridge, (NativeAdEventListener) parameters.get(0), callContext);
      }
    });
    handlers.put(decodeString12(573, '\ua454', 26).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return AdListenerBridge.createVideoListener(bridge, (VideoEventListener) parameters.get(0), callContext);
      }
    });
    handlers.put(decodeString12(599, '\0', 20).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return toPlacementType((String) parameters.get(0));
      }
    });
    handlers.put(decodeString12(619, '\0', 19).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return toAdMarkupType((String) parameters.get(0));
      }
    });
    handlers.put(decodeString12(638, '\u5626', 12).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return getDataModel((AdContainer) parameters.get(0));
      }
    });
    handlers.put(decodeString12(650, '\u1cbf', 17).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        return toCreativeType((String) parameters.get(0));
      }
    });
    int i = AdListenerBridge.cursor + 115;
    baseCounter = i % 128;
    if ((i % 2 == 0 ? 5 : 77) != 5) {
      return handlers;
    }
    try {
      int i2 = 77 / 0;
      return handlers;
    } catch (Throwable th) {
      throw th;
    }
  }

  // Tries the SDK's internal sources in turn until one of them answers.
  static String readInternalString() {
    int i = baseCounter + 93;
    cursor = i % 128;
    int i2 = i % 2;
    fallback: {
      secondAttempt: {
        try {
          try {
            String value = com.inmobi.commons.a.a.d();
            if ((value instanceof String ? 1 : 0) != 0) {
              return value.toString();
            }
          } catch (NoSuchMethodError error) {
            break secondAttempt;
          }
        } catch (Throwable th) {
          break fallback;
        }
        int i3 = cursor + 13;
        baseCounter = i3 % 128;
        int i4 = i3 % 2;
      }
      try {
        return com.inmobi.commons.a.a.e();
      } catch (Throwable th) {
        // continue with the next source
      }
    }
    try {
      return com.inmobi.hw.e();
    } catch (Throwable th) {
      return com.inmobi.hx.f();
    }
  }

  static InterstitialListenerWrapper createInterstitialListener(AdListenerBridge bridge, InterstitialAdEventListener listener, CallContext callContext) {
    InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, callContext);
    int i = baseCounter + 97;
    cursor = i % 128;
    int i2 = i % 2;
    return wrapper;
  }

  static BannerListenerWrapper createBannerListener(AdListenerBridge bridge, BannerAdEventListener listener, CallContext callContext) {
    BannerListenerWrapper wrapper = bridge.new BannerListenerWrapper(listener, callContext);
    int i = cursor + 35;
    baseCounter = i % 128;
    int i2 = i % 2;
    return wrapper;
  }

  static NativeListenerWrapper createNativeListener(AdListenerBridge bridge, NativeAdEventListener listener, CallContext callContext) {
    NativeListenerWrapper wrapper = bridge.new NativeListenerWrapper(listener, callContext);
    int i = cursor + 87;
    baseCounter = i % 128;
    int i2 = i % 2;
    return wrapper;
  }

  static VideoListenerWrapper createVideoListener(AdListenerBridge bridge, VideoEventListener listener, CallContext callContext) {
    VideoListenerWrapper wrapper = bridge.new VideoListenerWrapper(listener, callContext);
    int i = cursor + 1;
    baseCounter = i % 128;
    if ((i % 2 == 0 ? 1 : 0) != 1) {
      return wrapper;
    }
    try {
      ((AdListenerBridge) null).superHashCode();
      return wrapper;
    } catch (Throwable th) {
      throw th;
    }
  }

  static Enum toPlacementType(String s) {
    int i = cursor + 75;
    baseCounter = i % 128;
    int i2 = i % 2;
    int index = 0;
    resolved: {
      secondKey: {
        if ((i2 == 0 ? 0 : 1) != 0) {
          int hashCode = s.hashCode();
          if (hashCode == -1097819034) {
            break secondKey;
          }
          if (hashCode != 1554700484) {
            index = -1;
            break resolved;
          }
        } else {
          int hashCode = s.hashCode();
          try {
            ((AdListenerBridge) null).superHashCode();
          } catch (Throwable th) {
            throw th;
          }
          if (hashCode == -1097819034) {
            break secondKey;
          }
          if (hashCode != 1554700484) {
            index = -1;
            break resolved;
          }
        }
        if ((s.equals(decodeString12(667, '\ud5d5', 21).intern()) ? 11 : 36) != 36) {
          int i4 = cursor + 59;
          baseCounter = i4 % 128;
          if ((i4 % 2 == 0 ? 0 : 1) != 1) {
            index = 1;
          }
          break resolved;
        }
        index = -1;
        break resolved;
      }
      if (!s.equals(decodeString12(688, '\0', 25).intern())) {
        index = -1;
      } else {
        int i4 = cursor + 19;
        baseCounter = i4 % 128;
        int i5 = i4 % 2;
        index = 1;
      }
    }
    if (index != 0) {
      if (index != 1) {
        return null;
      }
      return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
    }
    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
  }

  static Enum toAdMarkupType(String s) {
    int index = -1;
    int hashCode = s.hashCode();
    int zero = 0;
    if (hashCode != 556003820) {
      if (hashCode != 556062505) {
        if (hashCode == 1382961856 && s.equals(decodeString12(759, '\0', 22).intern())) {
          int i = baseCounter + 33;
          cursor = i % 128;
          if ((i % 2 == 0 ? 1 : zero) != 0) {
            index = 2;
          } else {
            index = 3;
          }
        }
      } else if (s.equals(decodeString12(736, '\u0293', 23).intern())) {
        int i = cursor + 77;
        baseCounter = i % 128;
        if (i % 2 == 0) {}
        index = 1;
      }
    } else if (s.equals(decodeString12(713, '\0', 23).intern())) {
      index = 0;
    }
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          return null;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
      }
      return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
    }
    AdUnit.AdMarkupType type = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    int i = cursor + 13;
    baseCounter = i % 128;
    int i2 = i % 2;
    return type;
  }

  static Object getDataModel(AdContainer container) {
    int i = cursor + 53;
    baseCounter = i % 128;
    int marker = i % 2 == 0 ? 60 : 45;
    Object dataModel = container.getDataModel();
    if (marker == 60) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable th) {
        throw th;
      }
    }
    return dataModel;
  }

  static Enum toCreativeType(String s) {
    int index = -1;
    int hashCode = s.hashCode();
    int zero = 0;
    if (hashCode != -2102692847) {
      if (hashCode != -1357644918) {
        if (hashCode == 235669401 && s.equals(decodeString12(781, '\u6ec0', 24).intern())) {
          int i = cursor + 103;
          baseCounter = i % 128;
          if (i % 2 == 0) {}
          index = 0;
        }
      } else if (s.equals(decodeString12(805, '\0', 22).intern())) {
        index = 1;
      }
    } else if ((!s.equals(decodeString12(827, '\0', 24).intern()) ? 1 : zero) != 1) {
      int i = baseCounter + 121;
      cursor = i % 128;
      int i2 = i % 2;
      index = 2;
    }
    if (index != 0) {
      if (index != 1) {
        if (index != 2) {
          return null;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
      }
      return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
    }
    AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    int i = cursor + 13;
    baseCounter = i % 128;
    if (i % 2 == 0) {
      try {
        int length = ((Object[]) null).length;
        return type;
      } catch (Throwable th) {
        throw th;
      }
    }
    return type;
  }

  // Decodes a run of the key table starting at the given offset.
  static String decodeString12(int start, char offSet, int length) {
    int base = cursor;
    int i = base + 67;
    baseCounter = i % 128;
    int i2 = i % 2;
    char[] cArr = new char[length];
    int index = 0;
    int i3 = base + 41;
    baseCounter = i3 % 128;
    int i4 = i3 % 2;
    for (; (index < length ? 65 : 2) != 2; index++) {
      int i5 = cursor + 93;
      baseCounter = i5 % 128;
      int i6 = i5 % 2;
      cArr[index] = (char) (int) (keyTable[start + index] ^ index * keySeed ^ offSet);
    }
    return new String(cArr);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable exp) throws T {
    throw (T) exp;
  }

  public static final class InMobiAdapterVariant extends AdListenerBridge {

    private static int cursor2 = 1;
    private static char keyA = '\u5557';
    private static char keyB = '\ua708';
    private static char keyB2 = '\ub04f';
    private static int cursorBase;
    private static char keyD = '\u30a5';

    public InMobiAdapterVariant(String str, IAgent iAgent) {
      super(str, iAgent);
    }

    @Override
    final Class findInternal(String s) {
      int index = -1;
      int hashCode = s.hashCode();
      if (hashCode != 1505622627) {
        if (hashCode == 1719861807
            && (s.equals(lookupName("")
            .intern()) ? 40 : 55) != 55) {
          index = 0;
        }
      } else if ((s.equals(lookupName("")
          .intern()) ? 12 : 47) == 12) {
        int i = cursorBase + 11;
        int wrapped = i % 128;
        cursor2 = wrapped;
        if (i % 2 == 0) {
          index = 0;
        } else {
          index = 1;
        }
        wrapped += 57;
        cursorBase = wrapped % 128;
        int i2 = wrapped % 2;
      }
      if (index != 0) {
        if (index != 1) {
          return super.findInternal(s);
        }
        return InMobiBanner.BannerAdListener.class;
      }
      Class listenerClass = InMobiInterstitial.InterstitialAdListener2.class;
      int i = cursorBase + 51;
      cursor2 = i % 128;
      int i2 = i % 2;
      return listenerClass;
    }
  }
}
