/*
 * Connects InMobi ad callbacks to the JsBridge machinery of the agent. findClassInternal resolves
 * string keys to InMobi classes and to the wrapper classes defined here, and createHandlers
 * registers named functions that wrap a caller's listener or convert text into SDK enum values.
 * Each wrapper (NativeAdRelay, VideoEventRelay, InterstitialAdRelay, BannerEventForwarder, and
 * inside InMobiAdapterVariant the BannerForwarder and ListenerWrapper) reports an event through
 * invokeCallback before handing it to the listener it wraps. Handler names, class keys and event
 * names are held in encoded form and rebuilt on each use by small static helpers. Static int pairs
 * such as baseCounter and cursor are stepped by most methods and shared by all instances; in
 * several methods their parity picks between two alternative branches.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances carry only what JsBridge keeps for the client id and agent; the decoding tables and
 * step counters below are static, so every bridge and every wrapper created from any bridge reads
 * and writes the same values.
 */
public class AdListenerBridge extends JsBridge {
    /**
     * Step counter paired with cursor: each write stores (other counter + an odd constant) % 128,
     * so starting from 1 and 0 both stay within 0..127 and never overflow. For example cursor 120
     * plus 11 gives 131, stored as 3; several methods test the parity of the sum before the
     * reduction to choose a branch.
     */
    static int baseCounter = 1;
    static int cursor;
    /**
     * Encoded characters read by decodeString12; a call with start s and length n reads entries s
     * through s + n - 1, so that slice must lie inside the 851 entries filled by the static block.
     */
    private static char[] keyTable;
    /**
     * Multiplier folded into every decoded character as index * keySeed; at index 0 the product is
     * zero, so the first character of each slice depends only on its table entry and the per-call
     * offset char.
     */
    private static long keySeed;

    // Unpacks the character table from its byte form and sets the seed used with it.
    static {
        try {
            // The array size and the count passed to get must agree: asking the char view for more
            // chars than the bytes supply throws BufferUnderflowException, which the catch below
            // passes on unchanged.
            char[] cs = new char[851];
            // ByteBuffer is big-endian unless told otherwise, so each pair of bytes becomes one
            // char with the first byte as its high half; ISO-8859-1 turns every char below 256
            // into exactly one byte, which keeps the byte count at twice the number of chars read.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 851);
            keyTable = cs;
            keySeed = -1478755850281503974L;
        } catch (Throwable undeclared) {
            // rethrow lets the caught Throwable leave the initializer without being declared or
            // wrapped here; the JVM then reports a non-Error exception from class initialisation
            // as ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces the value of readInternalString after stepping baseCounter from cursor; the lookup
     * order and fallbacks are those of readInternalString.
     */
    static String fetchString() {
        int next = cursor + 11;
        baseCounter = next % 128;
        String s;
        if ((next % 2 == 0 ? 37 : 15) != 15) {
            s = readInternalString();
            try {
                ((AdListenerBridge) null).superHashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            s = readInternalString();
        }
        return s;
    }

    /**
     * Both arguments go to JsBridge unchanged. The static initializer has completed before any
     * constructor runs, so keyTable and keySeed are ready for the decoding that findClassInternal
     * and createHandlers perform.
     */
    public AdListenerBridge(String clientId, IAgent agent) {
        super(clientId, agent);
    }

  // Resolves the class registered under the given key, or null if the key is unknown.
  @Override
  Class findClassInternal(String s) {
    // Two stages: the first switch narrows the key by String.hashCode and then confirms it with
    // equals against a key rebuilt by decodeString12, producing caseIndex; the second switch turns
    // caseIndex into a Class literal. A key whose hash matches a case but whose text differs gets
    // -1 and therefore null, so a hash collision never returns a class. A null key throws
    // NullPointerException at hashCode.
    int hashCode = s.hashCode();
    int fallbackMarker = 41;
    // caseIndex starts at 21 rather than -1 because the -1304544044 case only overwrites it on a
    // mismatch; a matching key there keeps 21 and resolves to NativeAdEventListener.
    // fallbackMarker, one and zero only feed the ternaries below.
    int caseIndex = 21;
    int one = 1;
    int zero = 0;
    switch (hashCode) {
      case -2044438337:
        // intern() returns the canonical instance of the decoded key, but equals compares
        // characters, so the comparison gives the same answer with or without interning.
        if (s.equals(decodeString12(150, '\0', 19).intern())) {
          caseIndex = 7;
          break;
        }
        caseIndex = -1;
        break;
      case -1769689844:
        // The test reads inverted: a match makes !equals false and yields zero, and zero != 1
        // holds, so a match takes caseIndex 12 (InMobiSdk) while a mismatch falls through to -1.
        if ((!s.equals(decodeString12(221, '\0', 9).intern()) ? 1 : zero) != 1) {
          caseIndex = 12;
          break;
        }
        caseIndex = -1;
        break;
      case -1716191362:
        if (s.equals(decodeString12(139, '\0', 11).intern())) {
          // Counter writes inside a matched case only move cursor for later parity tests;
          // caseIndex, and so the returned class, is decided by the assignment after them.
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
        // A match yields 0, and 0 != 0 is false, so caseIndex keeps its starting 21; any other
        // text yields 1 and sets -1, giving null.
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
        // Same inverted form as the InMobiSdk case: equal text yields zero, which differs from 1,
        // so the match sets caseIndex 1, one of the two keys that resolve to
        // com.inmobi.rendering.InMobiAdActivity.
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
          caseIndex = 10;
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
        // A match selects 93, which equals 93, so the -1 branch is skipped and caseIndex becomes 5
        // (AdUnit.AdMarkupType); any other text selects 76 and sets -1.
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
          caseIndex = 8;
          break;
        }
        caseIndex = -1;
        break;
      case 515339810:
        if (s.equals(decodeString12(245, '\0', 10).intern())) {
          int next = baseCounter + 45;
          cursor = next % 128;
          caseIndex = 14;
          break;
        }
        caseIndex = -1;
        break;
      case 957243679:
        // A match picks 85, which differs from 64, so caseIndex becomes 19
        // (BannerAdEventListener); other text picks 64 and sets -1.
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
          caseIndex = 20;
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
      // Hashes not listed above cannot name any registered class, so the key resolves to null
      // without any string decoding.
      default:
        caseIndex = -1;
        break;
    }
    // Several indices share a result: 0 and 1 both return com.inmobi.rendering.InMobiAdActivity
    // and 2 and 3 the activity in com.inmobi.ads.rendering, so two different keys resolve to each.
    // Indices 17 to 24 alternate between an SDK listener type and the wrapper class in this file
    // that extends it, and -1 falls to the default null.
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
        return InterstitialAdRelay.class;
      case 19:
        return BannerAdEventListener.class;
      case 20:
        return BannerEventForwarder.class;
      case 21:
        return NativeAdEventListener.class;
      case 22:
        return NativeAdRelay.class;
      case 23:
        return VideoEventListener.class;
      case 24:
        return VideoEventRelay.class;
      default:
        return null;
    }
  }

  @Override
  public final String getDefaultName() {
    // The bridge's default name is the InMobi SDK version string reported by
    // InMobiSdk.getVersion(), so it follows the linked SDK; the counter steps around the call do
    // not change the returned value.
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
    // A new HashMap is built on each call, keyed by decoded, interned handler names; nine
    // functions are added here and InMobiAdapterVariant adds more on top of the returned map. Each
    // function takes its input from the positional parameters list and casts element 0, so a
    // missing argument throws IndexOutOfBoundsException and a wrong type ClassCastException before
    // any SDK call.
    Map<String, JsBridge.Function> handlers = new HashMap<String, JsBridge.Function>();
    handlers.put(decodeString12(468, '\u76e0', 12).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        // Ignores both the parameters and the call context; the result comes from the fallback
        // chain in readInternalString.
        return readInternalString();
      }
    });
    // Captured by the anonymous functions below so each wrapper they create is an inner instance
    // of this bridge, the one it later reports events through.
    AdListenerBridge bridge = this;
    handlers.put(decodeString12(480, '\ubb8f', 35).intern(), new JsBridge.Function() {
      @Override
      public final Object apply(List<Object> parameters, CallContext callContext) {
        // The wrapper keeps both the caller's listener and the CallContext of this particular
        // call, so every event it reports later carries the context in which the listener was
        // wrapped.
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
        // The three conversion handlers return null for text they do not recognise, and a null
        // argument throws NullPointerException at hashCode inside the converter.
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
        // Hands back the container's data model as returned by AdContainer.getDataModel; the
        // argument must already be an AdContainer or the cast fails.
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
    // Order of attempts: a.d() first, returned only when it yields a non-null String; a null
    // result or a NoSuchMethodError moves on to a.e(); any other Throwable from a.d(), or any
    // Throwable from a.e(), moves on to hw.e(); if that throws, hx.f() is called and its own
    // exception, if any, reaches the caller.
    fallback: {
      secondAttempt: {
        try {
          try {
            String value = com.inmobi.commons.a.a.d();
            // instanceof is false for null, so a null return does not end the search but leads to
            // the a.e() attempt; toString on a String returns that same object.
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
        // Whatever a.e() returns, null included, goes straight back to the caller without the
        // String check applied to a.d().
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

  /**
   * The qualified form bridge.new binds the wrapper to the given bridge, which is what lets a
   * static method build an inner-class instance. The listener may be null, in which case the
   * wrapper still reports events but forwards nothing.
   */
  static InterstitialAdRelay createInterstitialListener(AdListenerBridge bridge, InterstitialAdEventListener listener, CallContext callContext) {
    InterstitialAdRelay wrapper = bridge.new InterstitialAdRelay(listener, callContext);
    int i = baseCounter + 97;
    cursor = i % 128;
    int i2 = i % 2;
    return wrapper;
  }

  /**
   * Same pattern for banner listeners: the BannerEventForwarder belongs to the given bridge and
   * reports through it.
   */
  static BannerEventForwarder createBannerListener(AdListenerBridge bridge, BannerAdEventListener listener, CallContext callContext) {
    BannerEventForwarder wrapper = bridge.new BannerEventForwarder(listener, callContext);
    int i = cursor + 35;
    baseCounter = i % 128;
    int i2 = i % 2;
    return wrapper;
  }

  /**
   * Same pattern for native ad listeners: the NativeAdRelay reports through the given bridge
   * before forwarding to the listener.
   */
  static NativeAdRelay createNativeListener(AdListenerBridge bridge, NativeAdEventListener listener, CallContext callContext) {
    NativeAdRelay wrapper = bridge.new NativeAdRelay(listener, callContext);
    int i = cursor + 87;
    baseCounter = i % 128;
    int i2 = i % 2;
    return wrapper;
  }

  /**
   * Same pattern for video listeners: the VideoEventRelay keeps the listener and context and
   * reports through the given bridge.
   */
  static VideoEventRelay createVideoListener(AdListenerBridge bridge, VideoEventListener listener, CallContext callContext) {
    VideoEventRelay wrapper = bridge.new VideoEventRelay(listener, callContext);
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

  /**
   * Maps placement text to the SDK's PlacementType in two steps: hash and decoded-key checks set
   * index, then index 0 gives PLACEMENT_TYPE_INLINE, 1 gives PLACEMENT_TYPE_FULLSCREEN and any
   * other value null. A hash other than the two recognised ones sets -1 straight away, so unknown
   * text returns null, and a null argument throws at hashCode.
   */
  static Enum toPlacementType(String s) {
    int i = cursor + 75;
    baseCounter = i % 128;
    int i2 = i % 2;
    // index starts at 0, the inline placement, so a path that never assigns it ends on
    // PLACEMENT_TYPE_INLINE.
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
      // Reached only for hash -1097819034: confirming the text gives index 1 and the fullscreen
      // placement, while a colliding string with other text gives -1 and null.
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

  /**
   * Hash picks the candidate key and equals confirms it: the first recognised text gives index 0
   * and AD_MARKUP_TYPE_INM_HTML, the second gives 1 and AD_MARKUP_TYPE_INM_JSON, and index 2 gives
   * AD_MARKUP_TYPE_UNKNOWN. index starts at -1, so unknown text and colliding hashes whose text
   * differs both end in null; null input throws at hashCode.
   */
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
    // The HTML type is kept in a local so the counter step can run before the return; the step
    // does not change the value returned.
    AdUnit.AdMarkupType type = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
    int i = cursor + 13;
    baseCounter = i % 128;
    int i2 = i % 2;
    return type;
  }

  /**
   * Forwards to AdContainer.getDataModel and returns its result as is; a null container throws
   * NullPointerException at that call.
   */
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

  /**
   * Same hash-then-equals pattern as toAdMarkupType: index 0 gives
   * AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN, 1 gives AD_CREATIVE_TYPE_VIDEO and 2 gives
   * AD_CREATIVE_TYPE_DISPLAY. The nested if chain tests the hash first, so at most one decoded key
   * is built and compared per call, and other text leaves index at -1 and returns null.
   */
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
    // base captures cursor once, so both baseCounter writes before the loop derive from the same
    // starting value; the second write replaces the first.
    int base = cursor;
    int i = base + 67;
    baseCounter = i % 128;
    int i2 = i % 2;
    // Each output char is keyTable[start + index] XOR (index * keySeed) XOR offSet, computed as a
    // long and cut to its low 16 bits by the int and char casts. At index 0 the product is 0, so
    // with offSet '\0' the first output char equals keyTable[start]. start + length beyond 851
    // makes the loop throw ArrayIndexOutOfBoundsException, and length 0 yields a zero-length
    // string.
    char[] cArr = new char[length];
    int index = 0;
    int i3 = base + 41;
    baseCounter = i3 % 128;
    int i4 = i3 % 2;
    // The ternary only tests index < length; the values 65 and 2 carry no other meaning.
    for (; (index < length ? 65 : 2) != 2; index++) {
      int i5 = cursor + 93;
      baseCounter = i5 % 128;
      int i6 = i5 % 2;
      cArr[index] = (char) (int) (keyTable[start + index] ^ index * keySeed ^ offSet);
    }
    return new String(cArr);
  }

  /**
   * Casts the Throwable to the inferred type T so the compiler treats it as unchecked, letting
   * checked exceptions pass through undeclared and unwrapped. It never returns normally; the
   * RuntimeException return type exists so callers can write throw rethrow(e) and the compiler
   * sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable exp) throws T {
    throw (T) exp;
  }

  /**
   * Bridge variant that adds support for InMobiInterstitial.InterstitialAdListener2 and
   * InMobiBanner.BannerAdListener: its class lookup and handler table each gain two entries on top
   * of the parent's, and it supplies the two wrapper classes for those listener types while
   * leaving everything else to AdListenerBridge.
   */
  public static final class InMobiAdapterVariant extends AdListenerBridge {

    private static int cursor2 = 1;
    private static char keyA = '\u5557';
    private static char keyB = '\ua708';
    private static char keyB2 = '\ub04f';
    private static int cursorBase;
    private static char keyD = '\u30a5';

    /**
     * Adds nothing to the parent constructor; the variant differs only through its overridden
     * lookup and handler table.
     */
    public InMobiAdapterVariant(String str, IAgent iAgent) {
      super(str, iAgent);
    }

    @Override
    final Class findClassInternal(String s) {
      // -1 means the key is not handled here and sends it to super.findClassInternal, so every key
      // the parent resolves still resolves through this variant.
      int index = -1;
      int hashCode = s.hashCode();
      // Hash first, then equals against a name rebuilt by lookupName; a colliding hash with
      // different text leaves index at -1 and falls through to the parent lookup.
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
      // 0 resolves to InterstitialAdListener2 and 1 to BannerAdListener; any other value defers to
      // the parent, which may itself return null.
      if (index != 0) {
        if (index != 1) {
          return super.findClassInternal(s);
        }
        return InMobiBanner.BannerAdListener.class;
      }
      Class listenerClass = InMobiInterstitial.InterstitialAdListener2.class;
      int i = cursorBase + 51;
      cursor2 = i % 128;
      int i2 = i % 2;
      return listenerClass;
    }
        // Counters driving the obfuscated control flow.
        private static int adapterVariantOffset = 1;
        private static int adapterVariantBase = 0;
        // Keys for decoding handler names.
        private static char keyC1 = '\u5557';
        private static char keyC2 = '\ua708';
        private static char keyK1 = '\ub04f';
        private static char keyK2 = '\u30a5';

        // Decodes an encoded name two characters at a time; the first decoded char holds the length.
        private static String lookupName(String name) {
            Object source = name;
            int step = adapterVariantBase + 87;
            int next = step % 128;
            adapterVariantOffset = next;
            convert: {
                if (step % 2 == 0) {
                    try {
                        int unused = 25 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (name == null) {
                        break convert;
                    }
                } else if (name == null) {
                    break convert;
                }
                next += 69;
                adapterVariantBase = next % 128;
                if (next % 2 != 0) {
                    source = name.toCharArray();
                    try {
                        ((AdListenerBridge) null).superHashCode();
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    source = name.toCharArray();
                }
            }
            // A null name leaves source null, so the cast yields null and chars.length throws
            // NullPointerException; callers must pass a non-null encoded string.
            char[] chars = (char[]) source;
            char[] out = new char[chars.length];
            // One two-char buffer is reused for every pair; its contents after each transform are
            // copied into out before the next pair overwrites them.
            char[] pair = new char[2];

            // Works in pairs: PairCipher.transform is handed the two-element array and the four
            // key chars, and the array's contents afterwards are copied back to the same two
            // positions. An odd-length input reads chars[length] on its last pass and throws
            // ArrayIndexOutOfBoundsException, so encoded names must have an even length.
            for (int i = 0; i < chars.length; i += 2) {
                int pairStep = adapterVariantOffset + 87;
                adapterVariantBase = pairStep % 128;
                int pairParity = pairStep % 2;
                pair[0] = chars[i];
                int nextIndex = i + 1;
                pair[1] = chars[nextIndex];
                PairCipher.transform(pair, keyK1, keyK2, keyC1, keyC2);
                out[i] = pair[0];
                out[nextIndex] = pair[1];
            }

            // out[0] is a length, not text: the result is out[1] through out[nameLength]. For
            // example a decoded array of 6 chars whose first char has value 4 gives a 4-char name
            // taken from positions 1 to 4; a stored length above length - 1 throws
            // StringIndexOutOfBoundsException.
            int nameLength = out[0];
            return new String(out, 1, nameLength);
        }

        @Override
        final Map<String, Function> createHandlers() {
            // Starts from the parent's map, so the nine base handlers stay registered; HashMap.put
            // replaces any parent entry whose name decodes to the same string.
            Map<String, Function> handlers = super.createHandlers();
            final InMobiAdapterVariant adapterVariant = this;
            // Each added function casts its first argument to the variant's listener type and
            // wraps it with the CallContext of the current call, mirroring the parent's wrapper
            // handlers.
            handlers.put(lookupName("").intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext ctx) {
                    return InMobiAdapterVariant.newListenerWrapper(adapterVariant, (InMobiInterstitial.InterstitialAdListener2) args.get(0), ctx);
                }
            });
            handlers.put(lookupName("").intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext ctx) {
                    return InMobiAdapterVariant.newBannerForwarder(adapterVariant, (InMobiBanner.BannerAdListener) args.get(0), ctx);
                }
            });
            int step = adapterVariantOffset + 105;
            adapterVariantBase = step % 128;
            if (step % 2 == 0) {
                return handlers;
            }
            try {
                int length = ((Object[]) null).length;
                return handlers;
            } catch (Throwable error) {
                throw error;
            }
        }

        /**
         * Builds a ListenerWrapper owned by the given variant; the wrapper reports each
         * interstitial event through that variant before forwarding it to the listener.
         */
        static ListenerWrapper newListenerWrapper(InMobiAdapterVariant variant, InMobiInterstitial.InterstitialAdListener2 listener, CallContext ctx) {
            ListenerWrapper wrapper = variant.new ListenerWrapper(listener, ctx);
            int step = adapterVariantOffset + 71;
            adapterVariantBase = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        /**
         * Builds a BannerForwarder owned by the given variant, which later reports each banner
         * event through that variant before passing it on.
         */
        static BannerForwarder newBannerForwarder(InMobiAdapterVariant variant, InMobiBanner.BannerAdListener listener, CallContext ctx) {
            BannerForwarder forwarder = variant.new BannerForwarder(listener, ctx);
            int step = adapterVariantBase + 1;
            adapterVariantOffset = step % 128;
            if (step % 2 == 0) {
                try {
                    int unused = 31 / 0;
                    return forwarder;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return forwarder;
        }

        /**
         * Wraps an InMobiBanner.BannerAdListener. Each callback first calls the owning variant's
         * invokeCallback with this wrapper, the stored CallContext, an event name rebuilt by
         * makeKey and the callback's own arguments, then calls the same method on the delegate if
         * one is set. Because the report comes first, an exception from invokeCallback stops the
         * event before the delegate sees it.
         */
        final class BannerForwarder implements InMobiBanner.BannerAdListener, AdEventSink {
            // Counters driving the obfuscated control flow.
            private static int callCount = 1;
            private static int callStep = 0;
            /**
             * Subtracted from every char in makeKey after rhs is added, so the net change per char
             * is rhs - 63; with rhs 160 that is +97.
             */
            private static int add = 63;
            /**
             * Captured at construction so callbacks report through the InMobiAdapterVariant that
             * created this forwarder.
             */
            private InMobiAdapterVariant adapter = InMobiAdapterVariant.this;
            /**
             * May be null: each callback still reports, and only the forwarding step is skipped.
             */
            private InMobiBanner.BannerAdListener delegate;
            private CallContext ctx;

            /**
             * Stores both references as given; the context is passed back with every report this
             * forwarder makes.
             */
            BannerForwarder(InMobiBanner.BannerAdListener delegate, CallContext ctx) {
                this.delegate = delegate;
                this.ctx = ctx;
            }

            @Override
            public final void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                int step = callStep + 121;
                callCount = step % 128;
                int parity = step % 2;
                // The wrapper itself goes first in the report, followed by the stored context, the
                // event name and the banner that raised the event.
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(34, 160, 20, false, "").intern(),
                        inMobiBanner);
                // The delegate is read once into a local, so the null check and the call use the
                // same reference.
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callStep + 69;
                    callCount = next % 128;
                    int nextParity = next % 2;
                    delegate.onAdLoadSucceeded(inMobiBanner);
                }
            }

            @Override
            public final void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                int step = callStep + 97;
                callCount = step % 128;
                int parity = step % 2;
                // Failure reports carry both the banner and the request status, in the order the
                // SDK supplies them, and the delegate receives the same two objects.
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(31, 159, 30, false, "").intern(),
                        inMobiBanner,
                        inMobiAdRequestStatus);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callCount + 19;
                    callStep = next % 128;
                    int nextParity = next % 2;
                    delegate.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
                }
            }

            @Override
            public final void onAdDisplayed(InMobiBanner inMobiBanner) {
                int step = callCount + 29;
                callStep = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(30, 161, 19, true, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callCount + 123;
                    callStep = next % 128;
                    int nextParity = next % 2;
                    delegate.onAdDisplayed(inMobiBanner);
                }
            }

            @Override
            public final void onAdDismissed(InMobiBanner inMobiBanner) {
                int step = callStep + 11;
                callCount = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(30, 161, 16, false, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callCount + 73;
                    callStep = next % 128;
                    int nextParity = next % 2 != 0 ? 1 : 0;
                    delegate.onAdDismissed(inMobiBanner);
                    if (nextParity == 1) {
                        try {
                            int unused = 56 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            }

            @Override
            public final void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                int step = callCount + 61;
                callStep = step % 128;
                int parity = step % 2;
                // Both parity branches report the banner and the interaction map and then forward
                // them when a delegate exists; they differ in whether the argument array is built
                // by hand and in the makeKey arguments used for the event name.
                if (parity != 0) {
                    InMobiAdapterVariant variant = this.adapter;
                    CallContext context = this.ctx;
                    String key = makeKey(99, 17338, 37, false, "").intern();
                    Object[] eventArgs = new Object[2];
                    eventArgs[0] = inMobiBanner;
                    eventArgs[1] = map;
                    variant.invokeCallback(this, context, key, eventArgs);
                    if (this.delegate != null) {
                        this.delegate.onAdInteraction(inMobiBanner, map);
                    }
                } else {
                    this.adapter.invokeCallback(
                            this,
                            this.ctx,
                            makeKey(32, 162, 21, false, "").intern(),
                            inMobiBanner,
                            map);
                    if (this.delegate != null) {
                        this.delegate.onAdInteraction(inMobiBanner, map);
                    }
                }
                int next = callStep + 47;
                callCount = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public final void onUserLeftApplication(InMobiBanner inMobiBanner) {
                int step = callCount + 27;
                callStep = step % 128;
                int parity = step % 2;
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(38, 163, 21, true, "").intern(),
                        inMobiBanner);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int next = callStep + 99;
                    callCount = next % 128;
                    int nextParity = next % 2 == 0 ? 4 : 48;
                    delegate.onUserLeftApplication(inMobiBanner);
                    if (nextParity == 4) {
                        try {
                            ((BannerForwarder) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            }

            @Override
            public final void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                // Unlike the other callbacks, this one reports before any counter write; the
                // banner and reward map go to the report and then to the delegate.
                this.adapter.invokeCallback(
                        this,
                        this.ctx,
                        makeKey(42, 162, 20, false, "").intern(),
                        inMobiBanner,
                        map);
                InMobiBanner.BannerAdListener delegate = this.delegate;
                if (delegate != null) {
                    int step = callCount + 89;
                    callStep = step % 128;
                    int parity = step % 2 != 0 ? 47 : 18;
                    delegate.onAdRewardActionCompleted(inMobiBanner, map);
                    if (parity == 47) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                int step = callCount + 57;
                callStep = step % 128;
                if (step % 2 != 0) {
                    try {
                        ((BannerForwarder) null).superHashCode();
                        return;
                    } catch (Throwable error) {
                        throw error;
                    }
                }
            }

            @Override
            public final Object getListener() {
                // Returns the wrapped listener, which may be null; the two counter writes do not
                // change what is returned.
                int counter = callCount;
                int step = counter + 1;
                callStep = step % 128;
                int parity = step % 2;
                InMobiBanner.BannerAdListener delegate = this.delegate;
                int next = counter + 125;
                callStep = next % 128;
                int nextParity = next % 2;
                return delegate;
            }

            // Decodes an event key: shifts each char, rotates by shift and optionally reverses.
            private static String makeKey(int keyDigest, int rhs, int shift, boolean skip, String rawKey) {
                Object source = rawKey;
                if (rawKey != null) {
                    int step = callCount + 59;
                    callStep = step % 128;
                    if (step % 2 != 0) {
                        source = rawKey.toCharArray();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    } else {
                        source = rawKey.toCharArray();
                    }
                }
                char[] chars = (char[]) source;
                // keyDigest fixes the output length and must not exceed rawKey's length, or
                // chars[i] throws ArrayIndexOutOfBoundsException; the char arithmetic wraps modulo
                // 65536. Example: an input char of value 65 with rhs 160 becomes 65 + 160 - 63 =
                // 162.
                char[] out = new char[keyDigest];

                for (int i = 0; i < keyDigest; ++i) {
                    out[i] = (char) (chars[i] + rhs);
                    out[i] -= add;
                }

                // Left rotation by shift: the chars from position shift onward move to the front
                // and the first shift chars to the end. For keyDigest 5 and shift 2, abcde becomes
                // cdeab; a shift equal to keyDigest leaves the order unchanged, and a larger one
                // makes arraycopy throw.
                if (shift > 0) {
                    char[] swap = new char[keyDigest];
                    System.arraycopy(out, 0, swap, 0, keyDigest);
                    int tail = keyDigest - shift;
                    System.arraycopy(swap, 0, out, tail, shift);
                    System.arraycopy(swap, shift, out, 0, tail);
                }

                if (skip) {
                    char[] shuffled = new char[keyDigest];
                    int step = callCount + 67;
                    callStep = step % 128;
                    int parity = step % 2;
                    int i = 0;
                    while (i < keyDigest) {
                        int next = callCount + 63;
                        callStep = next % 128;
                        if (next % 2 != 0) {
                            shuffled[i] = out[(keyDigest >>> i) + 0];
                            i += 21;
                            continue;
                        }
                        // This step reads from the far end of out, so out[keyDigest - 1] lands at
                        // index 0, out[keyDigest - 2] at index 1, and so on.
                        shuffled[i] = out[keyDigest - i - 1];
                        i++;
                    }

                    out = shuffled;
                }

                return new String(out);
            }

            /**
             * Calls Object.hashCode through super, the only superclass of this wrapper.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        private static char decodeKey = '\u5557';
        private static char decodeKeyAlt = '\ub04f';

        // Reports each InMobi interstitial event through the owning variant, then forwards it to the wrapped listener.
        final class ListenerWrapper implements InMobiInterstitial.InterstitialAdListener2, AdEventSink {

            private static int guardIndex = 1;
            private static int guardSeed = 0;
            /**
             * Multiplied by the char index and XORed into each decoded char, so the char at index
             * 0 is changed only by the per-call key.
             */
            private static long decodeMultiplier = -4308927307725602548L;
            /**
             * Encoded event names read by decode; each call takes length consecutive chars
             * starting at its offset.
             */
            private static char[] encodedChars = {'\u57aa', '\u5681', '\u558f', '\u54a2', '\u53a1', '\u52ac', '\u51df', '\u50de',
                    '\u5ff7', '\u5ee6', '\u5dfa', '\u5c0b', '\u5b32', '\u5a1b', '\u5907', '\u583e', '\u4750', '\u465b',
                    '\u455e', '\u4469', '\u4376', '\u426d', '\u40d9', '\u4fd9', '\u4eac', '\u4da1', '\u4c9a', '\u4bc3',
                    '\u4aff', '\u49d0', '\u48ea', '\u77f3', '\u7625', '\u750e', '\u7412', '\u732b', '\u7236', '\u713b',
                    'I', '\u0162', '\u026c', '\u0341', '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905',
                    '\u0a19', '\u0be8', '\u0cd1', '\u0df8', '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a',
                    '\u1495', '\u158e', '\u173a', '\u183a', '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d02', '\u1e39',
                    '\u1f0b', '\u2011', '\u21e9', '\u22fa', '\u23fd', '\u24c0', 'I', '\u0162', '\u026c', '\u0341',
                    '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905', '\u0a19', '\u0be8', '\u0cd1', '\u0df8',
                    '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a', '\u1495', '\u158e', '\u173a', '\u183a',
                    '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d1c', '\u1e33', '\u1f09', '\u2010', '\u21d3', '\u22f9',
                    '\u23fb', '\u24c7', '\u25d5', '\u26d9', '\u27ac', '\u28b1', '\u2984', '\uaed6', '\uaffd', '\uacf3',
                    '\uadde', '\uaadd', '\uabd0', '\ua8a3', '\ua9a2', '\ua68b', '\ua79a', '\ua486', '\ua577', '\ua24e',
                    '\ua367', '\ua07b', '\ua142', '\ube2c', '\ubf27', '\ubc22', '\ubd15', '\uba0a', '\ubb11', '\ub9a5',
                    '\ub6a5', '\ub7d0', '\ub4dd', '\ub5e6', '\ub2bf', '\ub39d', '\ub0a6', '\ub180', '\u8e8a', '\u8f6d',
                    '\u8c77', '\u8d46', '\u8a58', '\u8b5b', '\u884a', '\u8938', '\u8625', '\u873c', '\u841c', '\u850a',
                    '\u83eb', '\u80e3', '\u81e6', '\u9ec3', '\u9fce', '\u9cbb', '\ubebe', '\ubf95', '\ubc9b', '\ubdb6',
                    '\ubab5', '\ubbb8', '\ub8cb', '\ub9ca', '\ub6e3', '\ub7f2', '\ub4ee', '\ub51f', '\ub226', '\ub30f',
                    '\ub013', '\ub12a', '\uae44', '\uaf4f', '\uac4a', '\uad7d', '\uaa62', '\uab79', '\ua9cd', '\ua6cd',
                    '\ua7b8', '\ua4b5', '\ua58e', '\ua2d7', '\ua3e3', '\ua0c2', '\ua1ec', '\u9ef3', '\u9f1b', '\u9c1a',
                    '\u9d16', '\u9a15', '\u9b26', '\u9822', '\u9953', '\u9646', '\u9773', 'I', '\u0162', '\u026c',
                    '\u0341', '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905', '\u0a19', '\u0be8', '\u0cd1',
                    '\u0df8', '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a', '\u1495', '\u158e', '\u173a',
                    '\u183a', '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d07', '\u1e35', '\u1f04', '\u2018', '\u21c4',
                    '\u22e5', '\u23eb', '\u24d4', '\u25dc', '\u26dd', '\u27b1', 'I', '\u0162', '\u026c', '\u0341',
                    '\u0442', '\u054f', '\u063c', '\u073d', '\u0814', '\u0905', '\u0a19', '\u0be8', '\u0cd1', '\u0df8',
                    '\u0ee4', '\u0fdd', '\u10b3', '\u11b8', '\u12bd', '\u138a', '\u1495', '\u158e', '\u173a', '\u183a',
                    '\u194f', '\u1a42', '\u1b79', '\u1c20', '\u1d14', '\u1e35', '\u1f1b', '\u2004', '\u21ec', '\u22ed',
                    '\u23e1', '\u24c1', '\u25d4', '\u5953', '\u5878', '\u5b76', '\u5a5b', '\u5d58', '\u5c55', '\u5f26',
                    '\u5e27', '\u510e', '\u501f', '\u5303', '\u52f2', '\u55cb', '\u54e2', '\u57fe', '\u56c7', '\u49a9',
                    '\u48a2', '\u4ba7', '\u4a90', '\u4d8f', '\u4c94', '\u4e20', '\u4120', '\u4055', '\u4358', '\u4263',
                    '\u453a', '\u4403', '\u4728', '\u4606', '\u790b', '\u78e8', '\u7bf7', '\u7ae1', '\u7dca', '\u7cc3',
                    '\u7fc9', '\u7ebc', '\u147c', '\u1557', '\u1659', '\u1774', '\u1077', '\u117a', '\u1209', '\u1308',
                    '\u1c21', '\u1d30', '\u1e2c', '\u1fdd', '\u18e4', '\u19cd', '\u1ad1', '\u1be8', '\u0486', '\u058d',
                    '\u0688', '\u07bf', '\u00a0', '\u01bb', '\u030f', '\u0c0f', '\u0d7a', '\u0e77', '\u0f4c', '\u0815',
                    '\u0921', '\u0a00', '\u0b2e', '\u342c', '\u35dc', '\u36ca', '\u37de', '\u30f4', '\u31e1', '\ub26a',
                    '\ub341', '\ub04f', '\ub162', '\ub661', '\ub76c', '\ub41f', '\ub51e', '\uba37', '\ubb26', '\ub83a',
                    '\ub9cb', '\ubef2', '\ubfdb', '\ubcc7', '\ubdfe', '\ua290', '\ua39b', '\ua09e', '\ua1a9', '\ua6b6',
                    '\ua7ad', '\ua519', '\uaa19', '\uab6c', '\ua861', '\ua94e', '\uae14', '\uaf16', '\uac0d', '\uad07',
                    '\u9232', '\u93c5', '\u90db', '\u91fa', '\u96f7', '\u97e3', '\u94f3', '\u9582', '\u9a94', '\u9ba2',
                    '\u98bb', '\u99b2', '\u9f48', '\u9c5d'};

            private CallContext callContext;
            /**
             * Listener given to the constructor; null is allowed, and then events are reported but
             * not forwarded.
             */
            private InMobiInterstitial.InterstitialAdListener2 yayListener;
            /**
             * Captured when the wrapper is built so every report goes through the
             * InMobiAdapterVariant that created it.
             */
            private InMobiAdapterVariant owner = InMobiAdapterVariant.this;

            // Decodes a slice of encodedChars with the given key.
            private static String decode(int offset, char key, int length) {
                int step = guardSeed + 61;
                guardIndex = step % 128;
                int stepParity = step % 2;
                // Builds length chars, each encodedChars[offset + index] XOR (index *
                // decodeMultiplier) XOR key, keeping the low 16 bits; offset + length beyond the
                // table makes the read throw ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                int zero = 0;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        String str = new String(chars);
                        int next = guardIndex + 83;
                        guardSeed = next % 128;
                        if ((next % 2 == 0 ? 1 : zero) != 0) {
                            return str;
                        }
                        try {
                            ((ListenerWrapper) null).superHashCode();
                            return str;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int next = guardIndex + 33;
                    guardSeed = next % 128;
                    int nextParity = next % 2;
                    chars[index] = (char) (encodedChars[offset + index] ^ index * decodeMultiplier ^ key);
                    index++;
                }
            }

            ListenerWrapper(InMobiInterstitial.InterstitialAdListener2 listener, CallContext callContext) {
                this.yayListener = listener;
                this.callContext = callContext;
            }

            @Override
            public final void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                // The ad and its status reach invokeCallback first and then the listener
                // unchanged; nothing is retried or translated.
                owner.invokeCallback(this, callContext, decode(0, '\u57e3', 38).intern(), ad, status);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    listener.onAdLoadFailed(ad, status);
                    int inner = guardSeed + 105;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                }
                int last = guardSeed + 9;
                guardIndex = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final void onAdReceived(InMobiInterstitial ad) {
                int first = guardIndex + 25;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // Reported with the ad alone; the listener hears of the received ad only after
                // invokeCallback returns.
                owner.invokeCallback(this, callContext, decode(38, '\0', 36).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 69;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdReceived(ad);
                }
                int last = guardSeed + 111;
                guardIndex = last % 128;
                if (last % 2 == 0) {
                    try {
                        ((ListenerWrapper) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdLoadSucceeded(InMobiInterstitial ad) {
                int first = guardIndex + 101;
                guardSeed = first % 128;
                int firstParity = first % 2;
                owner.invokeCallback(this, callContext, decode(74, '\0', 41).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 119;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdLoadSucceeded(ad);
                }
            }

            @Override
            public final void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
                int first = guardIndex + 117;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // Rewards go to the bridge and to the listener as the same map reference from the
                // SDK.
                owner.invokeCallback(this, callContext, decode(115, '\uae9f', 49).intern(), ad, rewards);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 73;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdRewardActionCompleted(ad, rewards);
                }
                int last = guardIndex + 15;
                guardSeed = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final void onAdDisplayFailed(InMobiInterstitial ad) {
                owner.invokeCallback(this, callContext, decode(164, '\ubef7', 41).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 103;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdDisplayFailed(ad);
                    int after = guardSeed + 1;
                    guardIndex = after % 128;
                    int afterParity = after % 2;
                }
                int last = guardIndex + 119;
                guardSeed = last % 128;
                if (last % 2 != 0) {
                    try {
                        ((ListenerWrapper) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdWillDisplay(InMobiInterstitial ad) {
                int first = guardIndex + 13;
                guardSeed = first % 128;
                int firstParity = first % 2;
                // The report precedes the listener's onAdWillDisplay, so whatever the bridge does
                // with the report happens before the app's own handler runs.
                owner.invokeCallback(this, callContext, decode(205, '\0', 39).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 95;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onAdWillDisplay(ad);
                    if (innerParity == 0) {
                        try {
                            ((ListenerWrapper) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int after = guardSeed + 83;
                    guardIndex = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public final void onAdDisplayed(InMobiInterstitial ad) {
                int first = guardSeed + 35;
                guardIndex = first % 128;
                int firstParity = first % 2;
                // The parity of guardSeed + 35 picks one of two branches; each reports the ad and
                // then forwards it when yayListener is non-null.
                if (firstParity == 0) {
                    InMobiAdapterVariant variant = owner;
                    CallContext context = callContext;
                    String event = decode(25848, '\0', 6).intern();
                    Object[] args = new Object[1];
                    args[0] = ad;
                    variant.invokeCallback(this, context, event, args);
                    if (yayListener != null) {
                        yayListener.onAdDisplayed(ad);
                    }
                } else {
                    owner.invokeCallback(this, callContext, decode(244, '\0', 37).intern(), ad);
                    if (yayListener != null) {
                        yayListener.onAdDisplayed(ad);
                    }
                }
                int last = guardIndex + 83;
                guardSeed = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
                int first = guardIndex + 49;
                guardSeed = first % 128;
                int firstParity = first % 2;
                owner.invokeCallback(this, callContext, decode(281, '\u591a', 39).intern(), ad, params);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 65;
                    guardIndex = inner % 128;
                    boolean innerEven = inner % 2 == 0;
                    listener.onAdInteraction(ad, params);
                    if (innerEven) {
                        try {
                            ((ListenerWrapper) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int last = guardIndex + 91;
                guardSeed = last % 128;
                if (last % 2 != 0) {
                    try {
                        ((ListenerWrapper) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onAdDismissed(InMobiInterstitial ad) {
                // Dismissal follows the same order: report through the owner, then notify the
                // listener if present.
                owner.invokeCallback(this, callContext, decode(320, '\u1435', 37).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 81;
                    guardIndex = inner % 128;
                    boolean innerEven = inner % 2 == 0;
                    listener.onAdDismissed(ad);
                    if (innerEven) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int last = guardIndex + 119;
                guardSeed = last % 128;
                if (last % 2 != 0) {
                    try {
                        int quotient = 28 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public final void onUserLeftApplication(InMobiInterstitial ad) {
                owner.invokeCallback(this, callContext, decode(357, '\ub223', 45).intern(), ad);
                InMobiInterstitial.InterstitialAdListener2 listener = yayListener;
                if (listener != null) {
                    int inner = guardSeed + 103;
                    guardIndex = inner % 128;
                    int innerParity = inner % 2;
                    listener.onUserLeftApplication(ad);
                    int after = guardIndex + 77;
                    guardSeed = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public final Object getListener() {
                // Returns yayListener, possibly null, on either parity branch.
                int first = guardIndex + 81;
                guardSeed = first % 128;
                InMobiInterstitial.InterstitialAdListener2 listener;
                if (first % 2 != 0) {
                    listener = yayListener;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener = yayListener;
                }
                return listener;
            }

            private int superHashCode() {
                return super.hashCode();
            }

        }

        private int superHashCode() {
            return super.hashCode();
        }
  }

    static int count = 1;

    static int flowCounter = 1;
    static int flowIndex;
    private static char[] cipherTable;
    private static long cipherKey;

    /**
     * Wraps a NativeAdEventListener for this bridge. Each callback reports through the bridge's
     * invokeCallback and then, when a listener is set, passes the same arguments on; the callbacks
     * typed with Object cast their argument to InMobiNative first, so another type throws
     * ClassCastException before anything is reported.
     */
    class NativeAdRelay extends NativeAdEventListener implements AdEventSink {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static char[] cipherTable;
        private static long cipherKey;

        private AdListenerBridge outer;
        private NativeAdEventListener listener;
        private CallContext requestContext;

        static {
            char[] table = new char[592];
            try {
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(table, 0, 592);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            cipherTable = table;
            cipherKey = -2921013039097008152L;
        }

        /**
         * outer is set to the enclosing bridge here, which every callback reports through;
         * listener may be null.
         */
        NativeAdRelay(NativeAdEventListener listener, CallContext requestContext) {
            outer = AdListenerBridge.this;
            this.listener = listener;
            this.requestContext = requestContext;
        }

        @Override
        public void onAdLoadSucceeded(Object o) {
            // The cast to InMobiNative precedes the report, so a wrong argument type fails before
            // the bridge or the listener hears of the event. The parity of flowIndex + 71 picks
            // one of two report branches, and both return early when no listener is set.
            int step = flowIndex + 71;
            flowCounter = step % 128;
            InMobiNative nativeAd = (InMobiNative) o;
            if (step % 2 != 0) {
                outer.invokeCallback(this, requestContext, decodeString12(128, '\uad80', 39).intern(), nativeAd);
                if (listener == null) {
                    return;
                }
            } else {
                String method = decodeString12(23697, '\uad80', 46).intern();
                Object[] paramType = new Object[1];
                paramType[0] = nativeAd;
                outer.invokeCallback(this, requestContext, method, paramType);
                if (listener == null) {
                    return;
                }
            }
            // Reached only with a non-null listener; the counter writes on either side of the
            // forward do not gate it.
            flowIndex = (flowCounter + 53) % 128;
            listener.onAdLoadSucceeded(nativeAd);
            flowIndex = (flowCounter + 111) % 128;
        }

        @Override
        public void onAdFetchSuccessful(Object o, AdMetaInfo adMetaInfo) {
                // Reports the native ad with its AdMetaInfo, then forwards both when a listener
                // exists; unlike the single-argument load callback there is no branch on counter
                // parity.
                flowIndex = (flowCounter + 53) % 128;
                InMobiNative nativeAd = (InMobiNative)o;
                outer.invokeCallback(this, requestContext,
                        decodeString12(0, '\u2f55', 41).intern(), nativeAd, adMetaInfo);
                if (listener != null) {
                    flowCounter = (flowIndex + 125) % 128;
                    listener.onAdFetchSuccessful(nativeAd, adMetaInfo);
                    flowCounter = (flowIndex + 11) % 128;
                }
                flowCounter = (flowIndex + 95) % 128;
        }

        @Override
        public void onAdLoadSucceeded(Object o, AdMetaInfo adMetaInfo) {
            flowIndex = (flowCounter + 19) % 128;
            InMobiNative nativeAd = (InMobiNative) o;
            outer.invokeCallback(this, requestContext, decodeString12(41, '\u5948', 53).intern(), nativeAd, adMetaInfo);
            if (listener != null) {
                int step = flowIndex + 57;
                flowCounter = step % 128;
                listener.onAdLoadSucceeded(nativeAd, adMetaInfo);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
            flowIndex = (flowCounter + 3) % 128;
            InMobiNative nativeAd = (InMobiNative) o;
            // The failure status is passed to the report and then to the listener exactly as
            // received.
            outer.invokeCallback(this, requestContext, decodeString12(167, '\ub4c7', 36).intern(), nativeAd, inMobiAdRequestStatus);
            if (listener != null) {
                flowIndex = (flowCounter + 63) % 128;
                listener.onAdLoadFailed(nativeAd, inMobiAdRequestStatus);
            }
            flowIndex = (flowCounter + 117) % 128;
        }

        @Override
        public void onAdReceived(InMobiNative nativeAd) {
            int step = flowCounter + 97;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                outer.invokeCallback(this, requestContext, decodeString12(94, '\u487c', 34).intern(), nativeAd);
                if (listener == null) {
                    return;
                }
            } else {
                String method = decodeString12(89, '\u487c', 82).intern();
                Object[] paramType = new Object[1];
                paramType[0] = nativeAd;
                outer.invokeCallback(this, requestContext, method, paramType);
                if (listener == null) {
                    return;
                }
            }
            listener.onAdReceived(nativeAd);
            flowCounter = (flowIndex + 87) % 128;
        }

        @Override
        public void onAdFullScreenDismissed(InMobiNative nativeAd) {
            flowIndex = (flowCounter + 37) % 128;
            outer.invokeCallback(this, requestContext, decodeString12(203, '\ub85e', 45).intern(), nativeAd);
            if (listener != null) {
                listener.onAdFullScreenDismissed(nativeAd);
            }

            int step = flowIndex + 35;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        private static char[] substitutionTable;
        private static long substitutionKey = 0l;
        private static int rollingIndex0 = 0;
        private static int rollingIndex1 = 1;

        @Override
        public void onAdStatusChanged(InMobiNative nBeacon) {
            AdListenerBridge cursorB;
            CallContext callB;

            cursorB = this.outer; callB = this.requestContext;

            // Reports the status change first; the listener is read into codeC once so the null
            // test and the call use one reference.
            String event = decode(456, '\u2f29', 39).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = nBeacon;
            cursorB.invokeCallback(this, callB, event, args);

            NativeAdEventListener codeC = this.listener;
            if ((codeC != null ? 8 : 34) == 8) {
                int step = rollingIndex0 + 27;
                rollingIndex1 = step % 128;
                int flag = step % 2 != 0 ? 25 : zero;
                codeC.onAdStatusChanged(nBeacon);
                if (flag != 25) {
                    try {
                        ((NativeAdRelay) null).super$hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int next = rollingIndex1 + 71;
                rollingIndex0 = next % 128;
                int parity = next % 2;
            }
        }

        @Override
        public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
            AdListenerBridge cursorA;
            CallContext argCtx;
            InMobiNative nDevice;
            int step = rollingIndex1 + 95;
            rollingIndex0 = step % 128;
            int parity = step % 2;
            int zero = 0;
            // Whichever parity branch runs, the report is made before the listener's
            // onAdFullScreenDisplayed, and the listener is skipped when null.
            if ((parity != 0 ? 0 : 1) != 0) {
                cursorA = this.outer; argCtx = this.requestContext; nDevice = inMobiNative;

                cursorA.invokeCallback(this, argCtx, decode(295, '\0', 45).intern(), nDevice);

                if (this.listener != null) {
                    this.listener.onAdFullScreenDisplayed(inMobiNative);
                }
            }
            else {

                cursorA = this.outer; argCtx = this.requestContext; nDevice = inMobiNative;

                cursorA.invokeCallback(this, argCtx, decode(5862, '\0', 36).intern(), nDevice);

                if ((this.listener != null ? 1 : zero) == 1) {
                    this.listener.onAdFullScreenDisplayed(inMobiNative);
                }
            }
            int next = rollingIndex1 + 33;
            rollingIndex0 = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onAdImpressed(InMobiNative nContact) {
            CallContext ctxB;
            String compHashB;
            int step = rollingIndex1 + 47;
            rollingIndex0 = step % 128;
            if ((step % 2 != 0 ? 12 : 47) != 47) {
                AdListenerBridge bridge = this.outer;
                ctxB = this.requestContext;
                compHashB = decode(27647, '\uc153', 44).intern();
                Object[] args = new Object[1];
                args[0] = nContact;
                bridge.invokeCallback(this, ctxB, compHashB, args);

                if ((this.listener != null ? 18 : 57) == 57) {
                    return;
                }
            }
            else {
                this.outer.invokeCallback(this, this.requestContext, decode(388, '\uc153', 35).intern(), nContact);

                if ((this.listener != null ? 67 : 97) != 67) {
                    return;
                }
            }
            // Reached only when a listener is set, because each branch above returns early without
            // one.
            listener.onAdImpressed(nContact);
            int next = rollingIndex1 + 35;
            rollingIndex0 = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onAdFullScreenWillDisplay(InMobiNative nTouch) {
            int step = rollingIndex0 + 5;
            rollingIndex1 = step % 128;
            forward: {
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    this.outer.invokeCallback(this, this.requestContext, decode(248, '\0', 47).intern(), nTouch);
                    if (this.listener == null) {
                        break forward;
                    }
                } else {
                    this.outer.invokeCallback(this, this.requestContext, decode(4387, '\0', 5).intern(), nTouch);
                    if ((this.listener != null ? 4 : 70) == 70) {
                        break forward;
                    }
                }
                int next = rollingIndex1 + 99;
                rollingIndex0 = next % 128;
                int parity = next % 2;
                this.listener.onAdFullScreenWillDisplay(nTouch);
            }
            int next = rollingIndex1 + 49;
            rollingIndex0 = next % 128;
            if (next % 2 != 0) {
                try {
                    int unused = 86 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onAdClicked(InMobiNative ownerRef) {
            AdListenerBridge receiverA;
            CallContext ctxA;
            int anchor = rollingIndex0 + 49;
            rollingIndex1 = anchor % 128;
            if ((anchor % 2 == 0 ? 1 : 0) != 0) {
                receiverA = this.outer; ctxA = this.requestContext;

                String event = decode(22063, '\u63b3', 92).intern();
                Object[] args = new Object[1];
                args[0] = ownerRef;
                receiverA.invokeCallback(this, ctxA, event, args);

                if (null == this.listener) {
                    return;
                }
            }
            else {

                this.outer.invokeCallback(this, this.requestContext, decode(423, '\u63b3', 33).intern(), ownerRef);

                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onAdClicked(ownerRef);
            int next = rollingIndex0 + 75;
            rollingIndex1 = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onUserWillLeaveApplication(InMobiNative nInvite) {
            int test = rollingIndex1 + 19;
            rollingIndex0 = test % 128;
            int alt = test % 2 != 0 ? 47 : 5;
            int zero = 0;
            if (alt != 47) {

                this.outer.invokeCallback(this, this.requestContext, decode(340, '\uc825', 48).intern(), nInvite);

                if (this.listener != null) {
                    this.listener.onUserWillLeaveApplication(nInvite);
                }
            }
            else {
                AdListenerBridge bridge = this.outer;
                CallContext ctx = this.requestContext;
                String event = decode(10183, '\uc825', 6).intern();
                Object[] args = new Object[1];
                args[0] = nInvite;
                bridge.invokeCallback(this, ctx, event, args);

                if ((this.listener != null ? 1 : zero) != 0) {
                    this.listener.onUserWillLeaveApplication(nInvite);
                }
            }
            int next = rollingIndex1 + 1;
            rollingIndex0 = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus errorStatus) {
            AdListenerBridge outerRef2;
            CallContext ctxC;
            // Only the status is reported, since this callback has no ad object; it is then
            // forwarded if a listener is set.
            outerRef2 = this.outer; ctxC = this.requestContext; outerRef2.invokeCallback(this, ctxC, decode(540, '\u7b92', 52).intern(), errorStatus);

            NativeAdEventListener current = listener;
            if (current != null) {
                int cmpFlagB = rollingIndex0 + 3;
                rollingIndex1 = cmpFlagB % 128;
                int flag = cmpFlagB % 2 == 0 ? 93 : 92;
                current.onRequestPayloadCreationFailed(errorStatus);
                if (flag != 92) {
                    try {
                        int unused = 43 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int next = rollingIndex1 + 83;
            rollingIndex0 = next % 128;
            if ((next % 2 != 0 ? 25 : 70) != 25) {
                return;
            }
            try {
                int unused = 16 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void onRequestPayloadCreated(byte[] lRef) {
            AdListenerBridge receiverB;
            CallContext classContext;
            String keyHashB;
            int nextVal = rollingIndex0 + 93;
            rollingIndex1 = nextVal % 128;
            int branch = nextVal % 2 == 0 ? 76 : 42;
            int zero = 0;
            // Both parity branches report the payload before deciding whether a listener exists;
            // with one, the payload is forwarded after a counter step.
            if (branch != 76) {
                receiverB = this.outer;
                classContext = this.requestContext;
                keyHashB = decode(495, '\0', 45).intern();
                receiverB.invokeCallback(this, classContext, keyHashB, new Object[]{lRef});

                if ((this.listener != null ? 1 : zero) == 0) {
                    return;
                }
            }
            else {
                receiverB = this.outer;
                classContext = this.requestContext;
                keyHashB = decode(28243, '\0', 74).intern();
                Object[] args = new Object[1];
                args[0] = lRef;
                receiverB.invokeCallback(this, classContext, keyHashB, args);

                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            }
            int next = rollingIndex0 + 57;
            rollingIndex1 = next % 128;
            int parity = next % 2;
            this.listener.onRequestPayloadCreated(lRef);
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener, possibly null.
            int step = rollingIndex1 + 117;
            rollingIndex0 = step % 128;
            NativeAdEventListener listenerB;

            if ((step % 2 != 0 ? 1 : 0) != 0) {
                listenerB = this.listener;
                try {
                    int unused = 34 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            else {
                listenerB = this.listener;
            }
            return listenerB;
        }

        private static String decode(int n, char k1, int length) {
            int step = rollingIndex0 + 125;
            rollingIndex1 = step % 128;
            if (step % 2 == 0) {
            }
            char[] tx = new char[length];

            int j = 0;

            while (true) {
                if ((j < length ? 1 : 0) != 1) {
                    String d = new String(tx);
                    int next = rollingIndex0 + 71;
                    rollingIndex1 = next % 128;
                    if (next % 2 == 0) {
                        try {
                            ((NativeAdRelay) null).super$hashCode();
                            return d;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return d;
                }
                int next = rollingIndex0 + 115;
                rollingIndex1 = next % 128;
                int parity = next % 2;
                tx[j] = (char) (int) (substitutionTable[n + j] ^ j * substitutionKey ^ k1);
                j++;
            }
        }

        private int super$hashCode() {
            return super.hashCode();

        }
    }

    /**
     * Wraps a VideoEventListener: completion, skip and audio-state events are reported through the
     * bridge and then passed to the delegate when one was given.
     */
    class VideoEventRelay extends VideoEventListener implements AdEventSink {
        private static int flowCounter = 1;
        private static int flowIndex;
        private static long cipherKey = -4067834148352669009L;

        private AdListenerBridge outer;
        private VideoEventListener delegate;
        private CallContext requestContext;


        @Override
        public void onVideoCompleted(InMobiNative nativeAd) {
            flowCounter = (flowIndex + 21) % 128;
            // Report precedes the forward, as in the other relays; the native ad is the only
            // argument for this event.
            outer.invokeCallback(this, requestContext, decodeString("").intern(), nativeAd);
            if (delegate != null) {
                delegate.onVideoCompleted(nativeAd);
            }
            flowIndex = (flowCounter + 99) % 128;
        }

        @Override
        public void onVideoSkipped(InMobiNative nativeAd) {
            flowIndex = (flowCounter + 9) % 128;
            outer.invokeCallback(this, requestContext, decodeString("").intern(), nativeAd);

            if (delegate != null) {
                int step = flowIndex + 11;
                flowCounter = step % 128;
                delegate.onVideoSkipped(nativeAd);
                if (step % 2 == 0) {
                    int fault = 40 / 0;
                }
            }
        }

        @Override
        public void onAudioStateChanged(InMobiNative nativeAd, boolean b) {
            flowIndex = (flowCounter + 39) % 128;
            // The audio flag is boxed to Boolean when passed among invokeCallback's object
            // arguments and reaches the delegate as the original boolean.
            outer.invokeCallback(this, requestContext, decodeString("").intern(), nativeAd, b);
            if (delegate != null) {
                int step = flowIndex + 33;
                flowCounter = step % 128;
                delegate.onAudioStateChanged(nativeAd, b);
                if (step % 2 == 0) {
                    int fault = 61 / 0;
                }
            }

            flowIndex = (flowCounter + 61) % 128;
        }

        /**
         * outer is set to the enclosing bridge; delegate may be null, and the context is kept for
         * every report.
         */
        VideoEventRelay(VideoEventListener delegate, CallContext requestContext) {
            outer = AdListenerBridge.this;
            this.delegate =  delegate;
            this.requestContext =  requestContext;
        }

        @Override
        public final Object getListener() {
            int step = flowCounter + 99;
            flowIndex = step % 128;
            // The delegate, possibly null, is read once into a local and returned after the
            // counter writes.
            VideoEventListener returnDelegate = delegate;
            if (step % 2 != 0) {
                ((VideoEventRelay) null).superHashCode();
            }
            int next = flowIndex + 95;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int fault = 75 / 0;
            }
            return returnDelegate;
        }

        // Decodes an obfuscated string literal
        private static String decodeString(String str) {
            Object source = str;
            int step = flowIndex + 19;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                if (str != null) {
                    source = str.toCharArray();
                }
            } else {
                int fault = 15 / 0;
                if (str != null) {
                    source = str.toCharArray();
                }
            }
            // CharCipher.decode runs on the whole array first; the loop then XORs each char from
            // index 4 on with one of the first four chars, cycling by i % 4, and with (i - 4) *
            // cipherKey. Since the loop starts at 4 those four key chars are never changed, and
            // they are dropped from the result: a 10-char array yields 6 chars, while fewer than 4
            // makes the String constructor throw.
            char[] letters = CharCipher.decode(cipherKey, (char[]) source);
            for(int i = 4; i < letters.length; ++i) {
                letters[i] = (char) (letters[i] ^ letters[i % 4] ^ (i - 4) * cipherKey);
                flowCounter = (flowIndex + 55) % 128;
            }

            return new String(letters, 4, letters.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
    static int bridgeIndex1 = 1;
    static int bridgeIndex0;
    private static char[] substitutionTable;
    private static long substitutionKey = 0l;

    /**
     * Relays interstitial ad events through the bridge to the wrapped listener.
     */
    class InterstitialAdRelay extends InterstitialAdEventListener implements AdEventSink {

        private AdListenerBridge outer;
        private CallContext session;
        /**
         * Listener passed in by the caller; null is allowed, and then events are reported only.
         */
        private InterstitialAdEventListener delegate;

        /**
         * 743 encoded chars read by decodeString; each event passes its own offset, mask and
         * length.
         */
        private static char[] dataTable;
        private static long dataKey = 0l;
        private static int rollingIndexC = 0;
        private static int rollingIndexD = 1;

        static {
            // ISO-8859-1 is a charset every Java platform must support, so the catch is not
            // expected to run; if it did, class initialisation would fail rather than continue
            // with an unfilled table.
            char[] raw = new char[743];
            try {
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(raw, 0, 743);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            dataTable = raw;
            dataKey = -7828789028473989500L;
        }
        /**
         * Set to the enclosing bridge in the constructor and used for every report this relay
         * makes.
         */
        private AdListenerBridge owner;

        InterstitialAdRelay(InterstitialAdEventListener delegate, CallContext session) {
            this.owner = AdListenerBridge.this;
            this.delegate = delegate;
            this.session = session;
        }

        @Override
        public void onAdClicked(InMobiInterstitial adInterstitial, Map<Object, Object> map) {
            // Interstitial clicks are reported with the ad and the click parameter map, then both
            // are forwarded to the delegate if set.
            owner.invokeCallback(this, session, decodeString(276, (char) 0, 39).intern(), adInterstitial, map);
            if (delegate != null) {
                rollingIndexC = (rollingIndexD + 37) % 128;
                delegate.onAdClicked(adInterstitial, map);
                rollingIndexC = (rollingIndexD + 45) % 128;
            }
        }

        @Override
        public void onAdFetchSuccessful(InMobiInterstitial adInterstitial, AdMetaInfo info) {
            int step = rollingIndexC + 23;
            rollingIndexD = step % 128;
            if (step % 2 != 0) {
                // One branch passes the ad and AdMetaInfo as separate arguments and the other
                // builds an Object[] by hand; both forward to the delegate afterwards.
                owner.invokeCallback(this, session, decodeString(0, (char) 0, 47).intern(), adInterstitial, info);
                if (delegate != null) {
                    delegate.onAdFetchSuccessful(adInterstitial, info);
                }
            } else {
                Object[] args = new Object[3];
                args[0] = adInterstitial;
                args[1] = info;
                owner.invokeCallback(this, session, decodeString(0, (char) 0, 94).intern(), args);
                if (delegate != null) {
                    delegate.onAdFetchSuccessful(adInterstitial, info);
                }
            }
            int tail = rollingIndexD + 31;
            rollingIndexC = tail % 128;
            if (tail % 2 == 0) {
                return;
            }
            ((InterstitialAdRelay) null).callSuperHashCode();
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial adInterstitial, InMobiAdRequestStatus status) {
            // Report, then forward with the same status; the counter step between them does not
            // gate the forward.
            owner.invokeCallback(this, session, decodeString(194, (char) 15067, 42).intern(), adInterstitial, status);
            if (delegate != null) {
                int step = rollingIndexC + 5;
                rollingIndexD = step % 128;
                delegate.onAdLoadFailed(adInterstitial, status);
                if (step % 2 == 0) {
                    ((InterstitialAdRelay) null).callSuperHashCode();
                }
            }
            rollingIndexD = (rollingIndexC + 47) % 128;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial adInterstitial) {
            int step = rollingIndexC + 101;
            rollingIndexD = step % 128;
            if (step % 2 == 0) {
                Object[] args = new Object[1];
                args[0] = adInterstitial;
                owner.invokeCallback(this, session, decodeString(13591, (char) 0, 122).intern(), args);
                if (delegate != null) {
                    delegate.onAdLoadSucceeded(adInterstitial);
                }
            } else {
                owner.invokeCallback(this, session, decodeString(149, (char) 0, 45).intern(), adInterstitial);
                if (delegate != null) {
                    delegate.onAdLoadSucceeded(adInterstitial);
                }
            }
            int tail = rollingIndexD + 83;
            rollingIndexC = tail % 128;
            if (tail % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial adInterstitial, AdMetaInfo info) {
            // Overload carrying AdMetaInfo: reported together with the ad, then passed to the
            // delegate's matching overload.
            rollingIndexD = (rollingIndexC + 65) % 128;
            owner.invokeCallback(this, session, decodeString(90, (char) 15760, 59).intern(), adInterstitial, info);
            if (delegate != null) {
                rollingIndexD = (rollingIndexC + 31) % 128;
                delegate.onAdLoadSucceeded(adInterstitial, info);
                rollingIndexC = (rollingIndexD + 97) % 128;
            }
        }

        @Override
        public void onAdFetchFailed(InMobiInterstitial adInterstitial,
                                       InMobiAdRequestStatus status) {
            int step = rollingIndexC + 77;
            rollingIndexD = step % 128;
            if (step % 2 != 0) {
                // When the delegate is null either branch returns right after the report;
                // otherwise control reaches the single forward below.
                owner.invokeCallback(this, session, decodeString(47, (char) 0, 43).intern(), adInterstitial, status);
                if (delegate == null) {
                    return;
                }
            } else {
                Object[] args = new Object[2];
                args[0] = adInterstitial;
                args[1] = status;
                owner.invokeCallback(this, session, decodeString(90, (char) 0, 97).intern(), args);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdFetchFailed(adInterstitial, status);
            rollingIndexD = (rollingIndexC + 101) % 128;
        }

        @Override
        public void onAdReceived(InMobiInterstitial adInterstitial) {
            owner.invokeCallback(this, session, decodeString(236, (char) 8511, 40).intern(), adInterstitial);
            if (delegate != null) {
                rollingIndexC = (rollingIndexD + 25) % 128;
                delegate.onAdReceived(adInterstitial);
                rollingIndexC = (rollingIndexD + 1) % 128;
            }
            int tail = rollingIndexD + 109;
            rollingIndexC = tail % 128;
            if (tail % 2 != 0) {
                int i = 20 / 0;
            }
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial adInterstitial) {
            rollingIndexD = (rollingIndexC + 73) % 128;
            owner.invokeCallback(this, session, decodeString(315, (char) 12847, 43).intern(), adInterstitial);
            if (delegate != null) {
                int step = rollingIndexC + 105;
                rollingIndexD = step % 128;
                delegate.onAdWillDisplay(adInterstitial);
                if (step % 2 == 0) {
                    int i = 69 / 0;
                }
            }
        }

        @Override
        public void onAdDisplayed(final InMobiInterstitial adInterstitial) {
            int step = rollingIndexC + 111;
            rollingIndexD = step % 128;
            if (step % 2 != 0) {
                // Both parity branches report the ad and then forward it; they differ only in how
                // the argument list for invokeCallback is built.
                owner.invokeCallback(this, session, decodeString(358, (char) 43977, 41).intern(), adInterstitial);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial);
                }
            } else {
                Object[] args = new Object[1];
                args[0] = adInterstitial;
                owner.invokeCallback(this, session, decodeString(20352, (char) 43977, 72).intern(), args);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial);
                }
            }
            rollingIndexD = (rollingIndexC + 19) % 128;
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial adInterstitial,
                                     AdMetaInfo info) {
            int step = rollingIndexD + 5;
            rollingIndexC = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback(this, session, decodeString(399, (char) 0, 55).intern(), adInterstitial, info);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial, info);
                }
            } else {
                Object[] args = new Object[2];
                args[0] = adInterstitial;
                args[1] = info;
                owner.invokeCallback(this, session, decodeString(28617, (char) 0, 94).intern(), args);
                if (delegate != null) {
                    delegate.onAdDisplayed(adInterstitial, info);
                }
            }
            rollingIndexD = (rollingIndexC + 111) % 128;
        }

        @Override
        public void onAdDisplayFailed(final InMobiInterstitial adInterstitial) {
            rollingIndexD = (rollingIndexC + 59) % 128;
            owner.invokeCallback(this, session, decodeString(454, (char) 8055, 45).intern(), adInterstitial);
            if (delegate != null) {
                int step = rollingIndexD + 85;
                rollingIndexC = step % 128;
                delegate.onAdDisplayFailed(adInterstitial);
                if (step % 2 != 0) {
                    int i = 10 / 0;
                }
            }
        }

        @Override
        public void onAdDismissed(InMobiInterstitial adInterstitial) {
            owner.invokeCallback(this, session, decodeString(499, (char) 0, 41).intern(), adInterstitial);
            if (delegate != null) {
                int step = rollingIndexD + 53;
                rollingIndexC = step % 128;
                delegate.onAdDismissed(adInterstitial);
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            rollingIndexD = (rollingIndexC + 67) % 128;
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial adInterstitial) {
            owner.invokeCallback(this, session, decodeString(540, (char) 0, 49).intern(), adInterstitial);
            if (delegate != null) {
                rollingIndexC = (rollingIndexD + 109) % 128;
                delegate.onUserLeftApplication(adInterstitial);
                rollingIndexC = (rollingIndexD + 57) % 128;
            }
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial adInterstitial, Map<Object, Object> rewards) {
            // Reward maps are reported with the ad and passed to the delegate as the same
            // reference.
            owner.invokeCallback(this, session, decodeString(589, (char) 37363, 45).intern(), adInterstitial, rewards);
            if (delegate != null) {
                int step = rollingIndexD + 1;
                rollingIndexC = step % 128;
                delegate.onRewardsUnlocked(adInterstitial, rewards);
                if (step % 2 != 0) {
                    int i = 11 / 0;
                }
            }
            int tail = rollingIndexC + 81;
            rollingIndexD = tail % 128;
            if (tail % 2 == 0) {
                ((InterstitialAdRelay) null).callSuperHashCode();
            }
        }

        @Override
        public void onRequestPayloadCreated(byte[] payload) {
            // The payload array is passed to invokeCallback inside a one-element Object[] and then
            // forwarded to the delegate if one exists.
            owner.invokeCallback(this, session, decodeString(634, (char) 0, 51).intern(), new Object[]{payload});
            if (delegate != null) {
                int step = rollingIndexD + 27;
                rollingIndexC = step % 128;
                delegate.onRequestPayloadCreated(payload);
                if (step % 2 != 0) {
                    ((InterstitialAdRelay) null).callSuperHashCode();
                }
                rollingIndexC = (rollingIndexD + 83) % 128;
            }
        }

        @Override
        public void onRequestPayloadCreationFailed(InMobiAdRequestStatus adRequestStatus) {
            rollingIndexD = (rollingIndexC + 31) % 128;
            // No ad object exists at this stage, so the status alone is reported and forwarded.
            owner.invokeCallback(this, session, decodeString(685, (char) 0, 58).intern(), adRequestStatus);
            if (delegate != null) {
                int step = rollingIndexC + 97;
                rollingIndexD = step % 128;
                delegate.onRequestPayloadCreationFailed(adRequestStatus);
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final Object getListener() {
            int step = rollingIndexC + 115;
            rollingIndexD = step % 128;
            // Returns the delegate given at construction, possibly null.
            InterstitialAdEventListener listener = delegate;
            if (step % 2 == 0) {
                int i = 48 / 0;
            }
            return listener;
        }

        // Decodes a string from the encoded table, starting at offset, using the table key and mask.
        private static String decodeString(int offset, char mask, int length) {
            // Same XOR form as decodeString12, using dataTable, dataKey and the per-call mask; the
            // counter writes inside the loop do not touch the output, and offset + length beyond
            // 743 makes the read throw.
            char[] outputArray = new char[length];
            rollingIndexC = (rollingIndexD + 89) % 128;
            for (int i = 0; i < length; i++) {
                int temp = rollingIndexC;
                rollingIndexD = (temp + 35) % 128;
                outputArray[i] = (char) (dataTable[offset + i] ^ (i * dataKey) ^ mask);
                rollingIndexD = (temp + 21) % 128;
            }
            return new String(outputArray);
        }

        /**
         * Calls the superclass's hashCode.
         */
        private int callSuperHashCode() {
            return super.hashCode();
        }
    }

    static int __cursor;
    static int __baseCounter = 1;
    private static char[] __keyTable;
    private static long __keySeed;

  /**
   * Wraps a banner listener: every event is first reported to the owning bridge,
   * then passed on to the wrapped listener when there is one.
   */
  class BannerEventForwarder extends BannerAdEventListener implements AdEventSink {
    private static int flowIndex = 1;
    private static int flowState;
    private static char[] keyTable = {};
    private static long decodeKey = -2699352129547340989L;
    /**
     * Null allowed: the report still happens and only the forwarding is skipped.
     */
    private BannerAdEventListener listener;
    /**
     * CallContext captured when the wrapper was made and passed with every report.
     */
    private CallContext host;

    @Override
    public final Object getListener() {
      // Returns the wrapped listener, read once into tmp; the counter writes around it do not
      // change the value.
      int index = flowIndex;
      int step = index + 41;
      flowState = step % 128;
      int parity = step % 2;
      BannerAdEventListener tmp = this.listener;
      int check = index + 109;
      flowState = check % 128;
      if ((check % 2 != 0 ? 1 : 0) != 1) {
        return tmp;
      }
      try {
        int length = ((Object[]) null).length;
        return tmp;
      } catch (Throwable error) {
        throw error;
      }
    }

    @Override
    public void onAdLoadSucceeded(Object mediator, AdMetaInfo info) {
      int step = flowIndex + 53;
      flowState = step % 128;
      int parity = step % 2;
      // The mediator argument is cast to InMobiBanner before anything else, so only banner objects
      // are accepted; the banner and AdMetaInfo are reported, then forwarded if a listener is set.
      InMobiBanner banner = (InMobiBanner) mediator;
      AdListenerBridge owner = AdListenerBridge.this;
      CallContext host = this.host;
      String methodName = decodeString(78, '\0', 53).intern();
      Object[] args = new Object[2];
      args[0] = banner;
      int one = 1;
      args[1] = info;
      owner.invokeCallback(this, host, methodName, args);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 60 : 24) == 60) {
        int check = flowIndex + 39;
        flowState = check % 128;
        int branch = check % 2 == 0 ? 0 : one;
        listener.onAdLoadSucceeded(banner, info);
        if (branch != 0) {
          try {
            int quotient = 15 / 0;
          } catch (Throwable error) {
            throw error;
          }
        }
      }
    }

    @Override
    public void onAdLoadSucceeded(Object mediator) {
      // The parity of flowIndex + 105 decides between two report branches; each returns early
      // without a listener and otherwise reaches the forward below.
      int step = flowIndex + 105;
      flowState = step % 128;
      InMobiBanner banner;
      if (step % 2 != 0) {
        banner = (InMobiBanner) mediator;
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(29387, '\0', 114).intern();
        Object[] args = new Object[1];
        args[0] = banner;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 38 : 57) == 57) {
          return;
        }
      } else {
        banner = (InMobiBanner) mediator;
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(131, '\0', 39).intern(), banner);
        if ((this.listener != null ? 82 : 62) == 62) {
          return;
        }
      }
      this.listener.onAdLoadSucceeded(banner);
      int after = flowIndex + 9;
      flowState = after % 128;
      int parity = after % 2;
    }

    @Override
    public void onAdFetchSuccessful(Object mediator, AdMetaInfo adMetaInfo) {
      int step = flowState + 53;
      flowIndex = step % 128;
      int parity = step % 2;
      InMobiBanner banner = (InMobiBanner) mediator;
      // Reports the fetched banner with its metadata before the listener, read once into a local,
      // receives the same pair.
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(0, '\0', 41).intern(), banner, adMetaInfo);
      BannerAdEventListener listener = this.listener;
      if ((listener == null ? 1 : 0) != 1) {
        int check = flowState + 123;
        flowIndex = check % 128;
        int branch = check % 2 == 0 ? 19 : 2;
        listener.onAdFetchSuccessful(banner, adMetaInfo);
        if (branch != 2) {
          try {
            int length = ((Object[]) null).length;
          } catch (Throwable error) {
            throw error;
          }
        }
      }
    }

    @Override
    public void onAdLoadFailed(Object mediator, InMobiAdRequestStatus status) {
      InMobiBanner banner = (InMobiBanner) mediator;
      // Failure is reported with the banner and status, then forwarded unchanged to the listener
      // if present.
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(170, '\u49b6', 36).intern(), banner, status);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 16 : 12) == 16) {
        int check = flowIndex + 1;
        flowState = check % 128;
        int branch = check % 2 != 0 ? 60 : 48;
        listener.onAdLoadFailed(banner, status);
        if (branch != 48) {
          try {
            ((BannerEventForwarder) null).superHashCode();
          } catch (Throwable error) {
            throw error;
          }
        }
        int after = flowState + 27;
        flowIndex = after % 128;
        int parity = after % 2;
      }
    }

    @Override
    public void onAdClicked(Object sender, Map params) {
      // params is a raw Map and is passed unchanged to both the report and the listener.
      InMobiBanner banner = (InMobiBanner) sender;
      AdListenerBridge owner = AdListenerBridge.this;
      CallContext host = this.host;
      String methodName = decodeString(206, '\uf865', 33).intern();
      Object[] args = new Object[2];
      int zero = 0;
      args[0] = banner;
      args[1] = params;
      owner.invokeCallback(this, host, methodName, args);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 86 : 63) == 86) {
        int check = flowIndex + 111;
        flowState = check % 128;
        int branch = check % 2 != 0 ? 1 : zero;
        listener.onAdClicked(banner, params);
        if (branch == 1) {
          try {
            ((BannerEventForwarder) null).superHashCode();
          } catch (Throwable error) {
            throw error;
          }
        }
        int after = flowState + 39;
        flowIndex = after % 128;
        int parity = after % 2;
      }
    }

    @Override
    public void onAdDisplayed(InMobiBanner bannerView) {
      int step = flowIndex + 119;
      flowState = step % 128;
      int parity = step % 2;
      // The displayed banner is reported first; the listener call and its counter step follow only
      // when a listener exists.
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(239, '\u8250', 35).intern(), bannerView);
      BannerAdEventListener listener = this.listener;
      if ((listener != null ? 56 : 31) == 56) {
        listener.onAdDisplayed(bannerView);
        int after = flowIndex + 1;
        flowState = after % 128;
        int afterParity = after % 2;
      }
    }

    @Override
    public void onAdDismissed(InMobiBanner bannerView) {
      int step = flowIndex + 59;
      flowState = step % 128;
      // Both parity branches report the dismissal and return early without a listener; otherwise
      // the dismissal is forwarded below.
      if (step % 2 != 0) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(22376, '\ud47c', 52).intern();
        Object[] args = new Object[1];
        args[0] = bannerView;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 21 : 91) == 91) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(274, '\ud47c', 35).intern(), bannerView);
        if (this.listener == null) {
          return;
        }
      }
      this.listener.onAdDismissed(bannerView);
      int after = flowState + 111;
      flowIndex = after % 128;
      int parity = after % 2;
    }

    @Override
    public void onUserLeftApplication(InMobiBanner bannerView) {
      int step = flowIndex + 123;
      flowState = step % 128;
      // Both branches report that the user left the application before any listener call, and
      // return when no listener is set.
      if ((step % 2 != 0 ? 91 : 18) != 18) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(28642, '\0', 88).intern();
        Object[] args = new Object[1];
        args[0] = bannerView;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 6 : 15) == 15) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(309, '\0', 43).intern(), bannerView);
        if (this.listener == null) {
          return;
        }
      }
      int before = flowIndex + 87;
      flowState = before % 128;
      int beforeParity = before % 2;
      this.listener.onUserLeftApplication(bannerView);
      int after = flowState + 115;
      flowIndex = after % 128;
      int afterParity = after % 2;
    }

    @Override
    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
      int step = flowIndex + 45;
      flowState = step % 128;
      // Reward maps follow the same order: report through the bridge, then forward to the listener
      // if one exists.
      if ((step % 2 != 0 ? 1 : 0) != 0) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(23950, '\ubed7', 4).intern();
        Object[] args = new Object[2];
        args[0] = inMobiBanner;
        args[1] = map;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 53 : 8) == 8) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(352, '\ubed7', 39).intern(), inMobiBanner, map);
        if (this.listener == null) {
          return;
        }
      }
      this.listener.onRewardsUnlocked(inMobiBanner, map);
      int after = flowState + 59;
      flowIndex = after % 128;
      int parity = after % 2;
    }

    /**
     * super() runs BannerAdEventListener's no-argument constructor; both fields are stored as
     * given.
     */
    BannerEventForwarder(BannerAdEventListener listener, CallContext host) {
      super();
      this.listener = listener;
      this.host = host;
    }

    @Override
    public void onAdFetchFailed(InMobiBanner bannerView, InMobiAdRequestStatus status) {
      int step = flowState + 91;
      flowIndex = step % 128;
      // Parity of flowState + 91 picks the branch; both report the banner and status and return
      // early when no listener is set.
      int branch = step % 2 == 0 ? 73 : 13;
      int zero = 0;
      if (branch != 13) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String methodName = decodeString(45, '\u5186', 52).intern();
        Object[] args = new Object[2];
        args[0] = bannerView;
        args[1] = status;
        owner.invokeCallback(this, host, methodName, args);
        if ((this.listener != null ? 19 : 28) != 19) {
          return;
        }
      } else {
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(41, '\u5186', 37).intern(), bannerView, status);
        if ((this.listener != null ? 1 : zero) != 1) {
          return;
        }
      }
      this.listener.onAdFetchFailed(bannerView, status);
      int after = flowState + 59;
      flowIndex = after % 128;
      int parity = after % 2;
    }

    @Override
    public void onRequestPayloadCreated(byte[] bytes) {
      int index2 = flowState + 109;
      flowIndex = index2 % 128;
      // With no listener set, either branch steps the counter and returns; otherwise the bytes
      // reach the listener after the report.
      if (index2 % 2 == 0) {
        AdListenerBridge owner = AdListenerBridge.this;
        CallContext host = this.host;
        String name = decodeString(6936, '\ub007', 40).intern();
        Object[] args = new Object[1];
        args[0] = bytes;
        owner.invokeCallback(this, host, name, args);
        if ((this.listener != null ? 52 : 34) == 34) {
          int skip = flowState + 119;
          flowIndex = skip % 128;
          int skipParity = skip % 2;
          return;
        }
      } else {
        Object[] args = new Object[]{bytes};
        AdListenerBridge.this.invokeCallback(this, this.host, decodeString(391, '\ub007', 45).intern(), args);
        if (this.listener == null) {
          int skip = flowState + 119;
          flowIndex = skip % 128;
          int skipParity = skip % 2;
          return;
        }
      }
      int before = flowIndex + 115;
      flowState = before % 128;
      int beforeParity = before % 2;
      this.listener.onRequestPayloadCreated(bytes);
      int after = flowIndex + 99;
      flowState = after % 128;
      int afterParity = after % 2;
      int last = flowState + 119;
      flowIndex = last % 128;
      int lastParity = last % 2;
    }

    @Override
    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
      // Only the status is reported, as no banner exists when payload creation fails; it is
      // forwarded after that if a listener is set.
      AdListenerBridge.this.invokeCallback(this, this.host, decodeString(436, '\u8181', 52).intern(), status);
      BannerAdEventListener listener = this.listener;
      if ((listener == null ? 1 : 0) != 1) {
        int check = flowState + 115;
        flowIndex = check % 128;
        int parity = check % 2;
        listener.onRequestPayloadCreationFailed(status);
      }
      int after = flowState + 117;
      flowIndex = after % 128;
      if ((after % 2 == 0 ? 55 : 9) != 55) {
        return;
      }
      try {
        ((BannerEventForwarder) null).superHashCode();
        return;
      } catch (Throwable error) {
        throw error;
      }
    }

    /**
     * Each output char is keyTable[i + index] XOR (index * decodeKey) XOR c with the low 16 bits
     * kept; i + length beyond keyTable's size makes the read throw ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int i, char c, int length) {
      int step = flowState + 81;
      flowIndex = step % 128;
      char[] charArray;
      int index;
      if ((step % 2 == 0 ? 1 : 0) != 0) {
        charArray = new char[length];
        index = 1;
      } else {
        charArray = new char[length];
        index = 0;
      }
      for (; (index < length ? 0 : 1) != 1; index++) {
        int round = flowIndex + 69;
        flowState = round % 128;
        int roundParity = round % 2;
        charArray[index] = (char) (int) (keyTable[i + index] ^ index * decodeKey ^ c);
      }
      return new String(charArray);
    }

    /**
     * Calls the superclass's hashCode.
     */
    private int superHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Calls JsBridge's hashCode through super.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
