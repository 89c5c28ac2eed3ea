/*
 * Connects the AdColony SDK to a script-driven agent through the AgentBridge base class. loadType
 * matches a name against decoded strings and returns the matching AdColony class or one of the two
 * nested wrapper classes. getKind reports the SDK version. createHandlers builds a table of named
 * operations; each one casts its list arguments and forwards them to a static helper that calls
 * one SDK method. The wrappers sit between the SDK and an existing listener: each callback reports
 * the event by name through the owning adapter's invokeScript, then forwards it to the wrapped
 * listener when one is set.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields of its own. Handlers and wrappers reach the SDK through static helpers,
 * and they report events back through the invokeScript method this class inherits.
 */
public final class AdColonyAdapter extends AgentBridge {
    /**
     * Shared static counters updated by nearly every method of the outer class. Each write is a
     * non-negative sum taken mod 128, so both values stay in 0..127 from their starting values of
     * 1 and 0.
     */
    static int flipCount = 1;
    static int flopCount;
    /**
     * Char table filled once by the static initializer. decodeString reads from it at positions
     * offset through offset + length - 1, and keyMask is multiplied by each char's position in
     * that call.
     */
    private static char[] keyChars;
    private static long keyMask;

    static {
        // Any Throwable raised while the table is built is rethrown unchecked through rethrow.
        // Class initialization then fails with ExceptionInInitializerError instead of leaving
        // keyChars unset.
        try {
            char[] cs = new char[578];
            // ByteBuffer reads chars big-endian at two bytes each. The byte array must therefore
            // hold at least 1156 bytes for the 578-char get to succeed; with fewer, get throws
            // BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(cs, 0, 578);
            keyChars = cs;
            keyMask = -1466023907989763427L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes handle and agent straight to AgentBridge and does no other setup.
     */
    public AdColonyAdapter(String handle, IAgent agent) {
        super(handle, agent);
    }

    /**
     * Returns AdColonyReward.success() through the private reward helper. The one handler that
     * uses it boxes the result to Boolean, because Handler2.handle returns Object.
     */
    static boolean isRewardSuccess(AdColonyReward reward) {
        int next = flipCount + 31;
        flopCount = next % 128;
        boolean success = reward(reward);
        int after = flopCount + 83;
        flipCount = after % 128;
        return success;
    }

    /**
     * Takes the first element of the list as the requested type through getArg at index 0. Only
     * the handler that installs the global reward listener uses it.
     */
    static Object getSetterArgument(List list, Class type) {
        int next = flopCount + 53;
        flipCount = next % 128;
        Object argument = getArg(list, 0, type);
        int after = flipCount + 103;
        flopCount = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return argument;
    }

    /**
     * Does the same index-0 lookup through getArg as getSetterArgument. Only the handler that
     * creates a reward listener wrapper uses it.
     */
    static Object getWrapperArgument(List list, Class type) {
        int next = flipCount + 111;
        flopCount = next % 128;
        return getArg(list, 0, type);
    }

    // Matches the encoded type name by hash, confirms it with equals and maps it to a class.
    @Override
    public final Class loadType(String type) {
        // index stays -1 when no case matches, and the second switch turns -1 into a null return.
        // A hash match whose equals check then fails also leaves -1, so two names that share a
        // hash code cannot select the wrong class.
        int index = -1;
        // Switching on hashCode first means at most one equals comparison runs for a given input,
        // instead of one comparison against every known name.
        switch (type.hashCode()) {
            case -2101398755:
                if (type.equals(decodeString('\u1706', 93, 8).intern())) {
                    index = 3;
                }
                break;
            case -1776668871:
                if (type.equals(decodeString('\u1f4b', 252, 21).intern())) {
                    index = 12;
                }
                break;
            case -1526488704:
                if (type.equals(decodeString('\0', 127, 22).intern())) {
                    index = 6;
                }
                break;
            case -1525291860:
                if (type.equals(decodeString('\0', 113, 14).intern())) {
                    index = 5;
                }
                break;
            case -1455871255:
                if (type.equals(decodeString('\u4083', 73, 20).intern())) {
                    int next = flopCount + 57;
                    flipCount = next % 128;
                    index = 2;
                }
                break;
            case -1072655317:
                if (type.equals(decodeString('\0', 297, 30).intern())) {
                    index = 14;
                }
                break;
            case -1005530530:
                if (type.equals(decodeString('\0', 177, 17).intern())) {
                    index = 8;
                }
                break;
            case -609160087:
                if (type.equals(decodeString('\u3070', 101, 12).intern())) {
                    int next = flopCount + 99;
                    flipCount = next % 128;
                    if (next % 2 == 0) {
                        index = 5;
                        break;
                    }
                    index = 4;
                }
                break;
            case -523281731:
                if (type.equals(decodeString('\u910c', 149, 28).intern())) {
                    int next = flopCount + 15;
                    flipCount = next % 128;
                    if (next % 2 == 0) {
                        index = 5;
                        break;
                    }
                    index = 7;
                }
                break;
            case 527257360:
                if (type.equals(decodeString('\0', 28, 45).intern())) {
                    int next = flopCount + 25;
                    flipCount = next % 128;
                    index = 1;
                }
                break;
            case 769558808:
                if (type.equals(decodeString('\0', 0, 28).intern())) {
                    index = 0;
                }
                break;
            case 1016435671:
                if (type.equals(decodeString('\ub2bb', 194, 20).intern())) {
                    index = 9;
                }
                break;
            case 1029487674:
                if (!type.equals(decodeString('\u39e9', 214, 18).intern())) {
                    break;
                }
                index = 10;
                break;
            case 1984955758:
                if (type.equals(decodeString('\0', 273, 24).intern())) {
                    index = 13;
                }
                break;
            case 2075229947:
                if (type.equals(decodeString('\ue4e9', 232, 20).intern())) {
                    index = 11;
                }
                break;
            default:
                break;
        }
        // Indices 0 and 1 both return AdColonyInterstitialActivity, so two distinct names resolve
        // to that one class. Indices 13 and 14 return this adapter's own wrapper classes, which
        // let the script side refer to the wrapper types.
        switch (index) {
            case 0:
            case 1:
                return AdColonyInterstitialActivity.class;
            case 2:
                return AdColonyInterstitial.class;
            case 3:
                return AdColony.class;
            case 4:
                return AdColonyZone.class;
            case 5:
                return AdColonyReward.class;
            case 6:
                return AdColonyRewardListener.class;
            case 7:
                return AdColonyInterstitialListener.class;
            case 8: {
                Class<AdColonyAdOptions> optionsType = AdColonyAdOptions.class;
                int next = flipCount + 119;
                flopCount = next % 128;
                if (next % 2 == 0) {
                    return optionsType;
                }
                ((AdColonyAdapter) null).superHashCode();
                return optionsType;
            }
            case 9:
                return AdColonyUserMetadata.class;
            case 10:
                return AdColonyAppOptions.class;
            case 11:
                return AdColonyEventTracker.class;
            case 12:
                return AdColonyCustomMessage.class;
            case 13:
                return RewardListenerWrapper.class;
            case 14:
                return InterstitialListenerWrapper.class;
            default:
                return null;
        }
    }

    /**
     * Returns the SDK version string as the adapter's kind. When TextUtils.isEmpty reports the
     * version as null or empty, a fixed decoded fallback is returned instead.
     */
    @Override
    public final String getKind() {
        int next = flopCount + 23;
        flipCount = next % 128;
        String sdkVersion;
        if (next % 2 == 0) {
            sdkVersion = AdColony.getSDKVersion();
            boolean empty = TextUtils.isEmpty(sdkVersion);
            int length = ((Object[]) null).length;
            if (empty) {
                return decodeString('\0', 327, 7).intern();
            }
        } else {
            sdkVersion = AdColony.getSDKVersion();
            if (TextUtils.isEmpty(sdkVersion)) {
                return decodeString('\0', 327, 7).intern();
            }
        }
        int after = flipCount + 79;
        flopCount = after % 128;
        return sdkVersion;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // Builds a new map on every call. Keys are decoded, interned names, and each value adapts
        // the untyped argument list to one helper. Arguments are cast by position, so a list that
        // is too short throws IndexOutOfBoundsException and an argument of the wrong type throws
        // ClassCastException.
        Map<String, Handler2> handlers = new HashMap<>();
        // Returns the listener currently set on the interstitial in args[0]. That may be a wrapper
        // an earlier handler installed.
        handlers.put(decodeString('\0', 334, 11).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getInterstitialListener((AdColonyInterstitial) args.get(0));
            }
        });
        // Captured by the wrapper-creating handlers below. Each new wrapper gets this adapter as
        // its enclosing instance, which becomes its owner for reporting events.
        AdColonyAdapter adapter = this;
        // Wraps the listener in args[0]. The scope argument is stored in the wrapper and passed to
        // invokeScript on each event it reports.
        handlers.put(decodeString('\u89d1', 345, 16).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return wrapInterstitialListener(adapter, (AdColonyInterstitialListener) args.get(0), scope);
            }
        });
        // Expects two arguments, the interstitial and the listener to install, and returns null
        // because the setter produces no value.
        handlers.put(decodeString('\0', 361, 11).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                setInterstitialListener((AdColonyInterstitial) args.get(0), (AdColonyInterstitialListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeString('\uca15', 372, 13).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getInterstitialZoneId((AdColonyInterstitial) args.get(0));
            }
        });
        // Turns a zone id string into an Advertising.AdType value expressed as an int.
        handlers.put(decodeString('\0', 385, 9).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getAdType((String) args.get(0));
            }
        });
        handlers.put(decodeString('\u4875', 394, 17).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getRewardListener();
            }
        });
        // Reads its argument through getWrapperArgument rather than args.get(0), so the typed
        // lookup of getArg applies here.
        handlers.put(decodeString('\ued62', 411, 22).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return wrapRewardListener(adapter,
                        (AdColonyRewardListener) getWrapperArgument(args, AdColonyRewardListener.class), scope);
            }
        });
        // Replaces the SDK-wide reward listener. A wrapper created by the previous entry can be
        // passed here, because RewardListenerWrapper implements AdColonyRewardListener.
        handlers.put(decodeString('\u2326', 433, 17).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                setRewardListener((AdColonyRewardListener) getSetterArgument(args, AdColonyRewardListener.class));
                return null;
            }
        });
        handlers.put(decodeString('\u0547', 450, 8).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getAppOption();
            }
        });
        // The reward amount comes back as an int and is boxed to Integer by the Object return
        // type.
        handlers.put(decodeString('\u3e08', 458, 15).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getRewardAmount((AdColonyReward) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 473, 13).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getRewardName((AdColonyReward) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 486, 15).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getRewardZoneId((AdColonyReward) args.get(0));
            }
        });
        handlers.put(decodeString('\u5606', 501, 15).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return isRewardSuccess((AdColonyReward) args.get(0));
            }
        });
        // Reports the zone's type as the int that AdColonyZone.getZoneType gives.
        handlers.put(decodeString('\0', 516, 11).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getZoneType((AdColonyZone) args.get(0));
            }
        });
        // Returns the raw SDK version with no fallback, unlike getKind, so an empty version string
        // reaches the caller as is.
        handlers.put(decodeString('\u6dab', 527, 21).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getSdkVersion();
            }
        });
        handlers.put(decodeString('\0', 548, 10).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getCustomMessage((AdColonyCustomMessage) args.get(0));
            }
        });
        handlers.put(decodeString('\0', 558, 14).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getCustomMessageType((AdColonyCustomMessage) args.get(0));
            }
        });
        int next = flipCount + 87;
        flopCount = next % 128;
        return handlers;
    }

    /**
     * Reads success() from the SDK reward object; a null reward throws NullPointerException on
     * that call.
     */
    private static boolean reward(AdColonyReward reward) {
        int next = flipCount + 75;
        flopCount = next % 128;
        boolean odd = next % 2 != 0;
        boolean success = reward.success();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return success;
    }

    /**
     * Returns whatever listener the interstitial currently holds, which can be null or an
     * InterstitialListenerWrapper.
     */
    static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial interstitial) {
        int next = flipCount + 115;
        flopCount = next % 128;
        boolean odd = next % 2 != 0;
        AdColonyInterstitialListener listener = interstitial.getListener();
        if (odd) {
            ((AdColonyAdapter) null).superHashCode();
        }
        return listener;
    }

    /**
     * adapter.new binds the wrapper to adapter as its enclosing instance. listener may be null, in
     * which case the wrapper only reports events and forwards nothing.
     */
    static InterstitialListenerWrapper wrapInterstitialListener(AdColonyAdapter adapter,
            AdColonyInterstitialListener listener, EventDispatcher3 scope) {
        InterstitialListenerWrapper wrapper = adapter.new InterstitialListenerWrapper(listener, scope);
        int next = flopCount + 43;
        flipCount = next % 128;
        if (next % 2 != 0) {
            return wrapper;
        }
        int length = ((Object[]) null).length;
        return wrapper;
    }

    /**
     * Sets the listener on this one interstitial only; the global reward listener is handled
     * separately by setRewardListener.
     */
    static void setInterstitialListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        int next = flopCount + 115;
        flipCount = next % 128;
        boolean even = next % 2 == 0;
        interstitial.setListener(listener);
        if (even) {
            int quotient = 13 / 0;
        }
    }

    /**
     * Returns the zone id the interstitial was requested for.
     */
    static String getInterstitialZoneId(AdColonyInterstitial interstitial) {
        int next = flopCount + 21;
        flipCount = next % 128;
        String zoneId = interstitial.getZoneID();
        int after = flopCount + 69;
        flipCount = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return zoneId;
    }

    /**
     * Looks the zone up by id in the SDK. For example, a zone whose isRewarded() is true yields
     * REWARDED_VIDEO's value, and any other zone yields INTERSTITIAL's value.
     */
    static int getAdType(String zoneId) {
        if (AdColony.getZone(zoneId).isRewarded()) {
            int next = flopCount + 113;
            flipCount = next % 128;
            return Advertising.AdType.REWARDED_VIDEO.getValue();
        }
        int value = Advertising.AdType.INTERSTITIAL.getValue();
        int next = flipCount + 93;
        flopCount = next % 128;
        return value;
    }

    /**
     * Returns the SDK-wide reward listener, which can be a RewardListenerWrapper installed earlier
     * through setRewardListener.
     */
    static AdColonyRewardListener getRewardListener() {
        int next = flipCount + 49;
        flopCount = next % 128;
        AdColonyRewardListener rewardListener = AdColony.getRewardListener();
        if (next % 2 != 0) {
            int quotient = 74 / 0;
        }
        return rewardListener;
    }

    /**
     * adapter.new binds the wrapper to adapter. The listener passed in is handed to
     * ListenerWrapper and read back through getListener() when a reward arrives.
     */
    static RewardListenerWrapper wrapRewardListener(AdColonyAdapter adapter, AdColonyRewardListener listener,
            EventDispatcher3 scope) {
        RewardListenerWrapper wrapper = adapter.new RewardListenerWrapper(listener, scope);
        int next = flipCount + 109;
        flopCount = next % 128;
        if (next % 2 == 0) {
            return wrapper;
        }
        int quotient = 80 / 0;
        return wrapper;
    }

    /**
     * Calls AdColony.setRewardListener, which is global to the SDK, so installing a listener here
     * replaces the one previously set for all zones.
     */
    static void setRewardListener(AdColonyRewardListener listener) {
        int next = flopCount + 115;
        flipCount = next % 128;
        boolean even = next % 2 == 0;
        AdColony.setRewardListener(listener);
        if (even) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads one named option from AdColony.getAppOptions(), with the option key decoded from
     * keyChars at the chosen offset and length.
     */
    static Object getAppOption() {
        int next = flipCount + 49;
        flopCount = next % 128;
        AdColonyAppOptions appOptions;
        int offset;
        int length;
        if (next % 2 == 0) {
            appOptions = AdColony.getAppOptions();
            offset = 572;
            length = 6;
        } else {
            appOptions = AdColony.getAppOptions();
            offset = 4442;
            length = 72;
        }
        Object option = appOptions.getOption(decodeString('\0', offset, length).intern());
        int after = flipCount + 1;
        flopCount = after % 128;
        if (after % 2 == 0) {
            return option;
        }
        int quotient = 58 / 0;
        return option;
    }

    /**
     * Returns the reward amount that the SDK reports for this reward.
     */
    static int getRewardAmount(AdColonyReward reward) {
        int next = flopCount + 99;
        flipCount = next % 128;
        int rewardAmount = reward.getRewardAmount();
        int after = flipCount + 73;
        flopCount = after % 128;
        return rewardAmount;
    }

    /**
     * Returns the reward's name as reported by the SDK.
     */
    static String getRewardName(AdColonyReward reward) {
        int next = flopCount + 5;
        flipCount = next % 128;
        boolean even = next % 2 == 0;
        String rewardName = reward.getRewardName();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return rewardName;
    }

    /**
     * Returns the zone id attached to the reward, which getAdType can then classify.
     */
    static String getRewardZoneId(AdColonyReward reward) {
        int next = flipCount + 57;
        flopCount = next % 128;
        boolean odd = next % 2 != 0;
        String zoneId = reward.getZoneID();
        if (odd) {
            ((AdColonyAdapter) null).superHashCode();
        }
        int after = flopCount + 11;
        flipCount = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return zoneId;
    }

    static int getZoneType(AdColonyZone zone) {
        int next = flipCount + 35;
        flopCount = next % 128;
        boolean odd = next % 2 != 0;
        int zoneType = zone.getZoneType();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return zoneType;
    }

    static String getSdkVersion() {
        int next = flipCount + 43;
        flopCount = next % 128;
        String sdkVersion = AdColony.getSDKVersion();
        int after = flopCount + 99;
        flipCount = after % 128;
        return sdkVersion;
    }

    /**
     * Returns the text body of a custom message.
     */
    static String getCustomMessage(AdColonyCustomMessage message) {
        int next = flipCount + 101;
        flopCount = next % 128;
        boolean odd = next % 2 != 0;
        String text = message.getMessage();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int after = flopCount + 61;
        flipCount = after % 128;
        return text;
    }

    /**
     * Returns the custom message's type string, which goes with the body that getCustomMessage
     * returns.
     */
    static String getCustomMessageType(AdColonyCustomMessage message) {
        int next = flopCount + 91;
        flipCount = next % 128;
        boolean even = next % 2 == 0;
        String type = message.getType();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return type;
    }

    /**
     * Each output char is keyChars[offset + i] XOR the long product i * keyMask XOR key, cast back
     * to char so only the low 16 bits remain. For i = 0 the product is 0, so the first char is
     * just keyChars[offset] XOR key; with key '\0' only the product term changes later chars.
     * offset + length must not exceed 578.
     */
    private static String decodeString(char key, int offset, int length) {
        int next = flipCount + 93;
        flopCount = next % 128;
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            int step = flipCount + 113;
            flopCount = step % 128;
            cs[i] = (char) (keyChars[offset + i] ^ i * keyMask ^ key);
        }
        return new String(cs);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // rethrow(t) and the compiler accepts it as the end of the path.
        throw (T) thrown;
    }

    /**
     * Implements AdColonyRewardListener itself, so it can be installed through
     * AdColony.setRewardListener in place of the listener it wraps. The wrapped listener goes to
     * the ListenerWrapper superclass and comes back through getListener().
     */
    class RewardListenerWrapper extends ListenerWrapper<AdColonyRewardListener> implements AdColonyRewardListener {
        private static int rewardFlip = 1;
        private static int rewardFlop;
        /**
         * The four chars are passed to PairCipher.transform in the order A, B, C, D for each pair.
         * The order of the arguments in that call, not the order of these fields, decides the
         * result.
         */
        private static char cipherKeyD = '\u2c39';
        private static char cipherKeyB = '\u2be1';
        private static char cipherKeyA = '\u3f66';
        private static char cipherKeyC = '\ud6e1';
        /**
         * Enclosing adapter captured at construction; each reward event is reported through its
         * invokeScript.
         */
        private AdColonyAdapter owner;
        /**
         * Stored once and passed unchanged to invokeScript for each reward event.
         */
        private EventDispatcher3 luaPcall;

        RewardListenerWrapper(AdColonyRewardListener listener, EventDispatcher3 luaPcall) {
            super(listener);
            this.owner = AdColonyAdapter.this;
            this.luaPcall = luaPcall;
        }

        @Override
        public void onReward(AdColonyReward reward) {
            int next = rewardFlip + 57;
            rewardFlop = next % 128;
            // Reports the reward before forwarding it. The script side therefore sees the event
            // even if the wrapped listener later throws.
            this.owner.invokeScript(this, luaPcall, decodeName("").intern(), reward);
            // With no wrapped listener the reward is only reported, and the method returns before
            // the trailing counter update.
            if (this.getListener() == null) {
                return;
            }
            ((AdColonyRewardListener) this.getListener()).onReward(reward);
            int after = rewardFlip + 47;
            rewardFlop = after % 128;
        }

        // Deciphers the text two chars at a time; the first deciphered char holds the length.
        private static String decodeName(String s) {
            Object source = s;
            int next = rewardFlop + 17;
            int flip = rewardFlip = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (s != null) {
                int after = flip + 57;
                rewardFlop = after % 128;
                source = s.toCharArray();
                if (after % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            char[] cs = (char[]) source;
            char[] decoded = new char[cs.length];
            char[] pair = new char[2];
            // Input is taken two chars at a time, so its length must be even; an odd length makes
            // cs[i + 1] throw ArrayIndexOutOfBoundsException on the last pass.
            for (int i = 0; i < cs.length; i += 2) {
                pair[0] = cs[i];
                int second = i + 1;
                pair[1] = cs[second];
                PairCipher.transform(pair, cipherKeyA, cipherKeyB, cipherKeyC, cipherKeyD);
                decoded[i] = pair[0];
                decoded[second] = pair[1];
            }
            // decoded[0] is the count of chars that follow. For decoded[0] = 5 the result is
            // decoded[1] through decoded[5]; a count above decoded.length - 1 throws
            // StringIndexOutOfBoundsException.
            char length = decoded[0];
            return new String(decoded, 1, length);
        }
    }

    /**
     * Extends the SDK's listener class instead of implementing an interface, so it holds the
     * wrapped listener in its own field. It exposes that listener through ListenerHolder's
     * getListener.
     */
    class InterstitialListenerWrapper extends AdColonyInterstitialListener implements ListenerHolder {
        private static int interstitialFlop;
        private static int interstitialFlip = 1;
        /**
         * Used by decodeChars exactly as keyChars and keyMask are used by the outer decodeString,
         * with the product i * nameMask.
         */
        private static char[] nameChars = {};
        private static long nameMask = -2524026400345748359L;
        /**
         * Enclosing adapter captured at construction; every callback reports through its
         * invokeScript.
         */
        private AdColonyAdapter owner;
        /**
         * Listener to forward to, or null. When it is null, each callback reports its event and
         * forwards nothing.
         */
        private AdColonyInterstitialListener listener;
        /**
         * Passed unchanged to invokeScript on each callback.
         */
        private EventDispatcher3 luaPcall;

        InterstitialListenerWrapper(AdColonyInterstitialListener listener, EventDispatcher3 luaPcall) {
            super();
            this.owner = AdColonyAdapter.this;
            this.listener = listener;
            this.luaPcall = luaPcall;
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial interstitial) {
            int next = interstitialFlip + 59;
            interstitialFlop = next % 128;
            // Reporting comes first, so the event is recorded even when the wrapped listener's own
            // onRequestFilled throws.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\u7bad', 0, 44).intern(), interstitial);
            // Reads the field into a local once, so the null check and the call below use the same
            // reference.
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                int before = interstitialFlip + 13;
                interstitialFlop = before % 128;
                target.onRequestFilled(interstitial);
                int after = interstitialFlip + 23;
                interstitialFlop = after % 128;
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            int next = interstitialFlop + 65;
            interstitialFlip = next % 128;
            // Receives a zone rather than an interstitial, because no ad was filled; the zone is
            // what gets reported and forwarded.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\uc894', 44, 47).intern(), zone);
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                int before = interstitialFlip + 99;
                interstitialFlop = before % 128;
                target.onRequestNotFilled(zone);
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial interstitial) {
            int next = interstitialFlop + 91;
            interstitialFlip = next % 128;
            // Both paths report the interstitial and return early when no listener is set; they
            // differ in the decoded event name and in passing the argument as an explicit array.
            if (next % 2 == 0) {
                String event = decodeChars('\0', 124, 81).intern();
                Object[] args = new Object[1];
                args[0] = interstitial;
                this.owner.invokeScript(this, this.luaPcall, event, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.invokeScript(this, this.luaPcall, decodeChars('\0', 91, 37).intern(), interstitial);
                if (this.listener == null) {
                    return;
                }
            }
            int before = interstitialFlop + 15;
            interstitialFlip = before % 128;
            this.listener.onOpened(interstitial);
            int after = interstitialFlop + 91;
            interstitialFlip = after % 128;
        }

        @Override
        public void onClosed(AdColonyInterstitial interstitial) {
            int next = interstitialFlip + 83;
            interstitialFlop = next % 128;
            // The wrapped onClosed runs only after the script side has been told the ad closed.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\uaf40', 128, 37).intern(), interstitial);
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                target.onClosed(interstitial);
            }
            int after = interstitialFlip + 117;
            interstitialFlop = after % 128;
            if (after % 2 != 0) {
                int quotient = 83 / 0;
            }
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial interstitial, String string, int n) {
            int next = interstitialFlip + 73;
            interstitialFlop = next % 128;
            // Both paths report the interstitial, the string and n, then forward the same three
            // values; the second path boxes n with Integer.valueOf.
            if (next % 2 != 0) {
                String event = decodeChars('\0', 15631, 3).intern();
                Object[] args = new Object[3];
                args[0] = interstitial;
                args[1] = string;
                args[2] = n;
                this.owner.invokeScript(this, this.luaPcall, event, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.invokeScript(this, this.luaPcall, decodeChars('\0', 165, 39).intern(), interstitial,
                        string, Integer.valueOf(n));
                if (this.listener == null) {
                    return;
                }
            }
            int before = interstitialFlop + 19;
            interstitialFlip = before % 128;
            this.listener.onIAPEvent(interstitial, string, n);
        }

        @Override
        public void onExpiring(AdColonyInterstitial interstitial) {
            // Reports the pending expiry, then forwards it; if the wrapped listener throws, the
            // counter update after it does not run.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\u7b48', 204, 39).intern(), interstitial);
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                target.onExpiring(interstitial);
                int after = interstitialFlip + 29;
                interstitialFlop = after % 128;
            }
            int next = interstitialFlop + 79;
            interstitialFlip = next % 128;
            if (next % 2 == 0) {
                int quotient = 82 / 0;
            }
        }

        @Override
        public void onLeftApplication(AdColonyInterstitial interstitial) {
            int next = interstitialFlop + 99;
            interstitialFlip = next % 128;
            // Reports that the user left the application through the ad, then forwards the same
            // interstitial.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\u8e72', 243, 46).intern(), interstitial);
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                target.onLeftApplication(interstitial);
                int after = interstitialFlip + 107;
                interstitialFlop = after % 128;
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial interstitial) {
            int next = interstitialFlop + 9;
            interstitialFlip = next % 128;
            // Both paths report the click and then forward it when a listener is set, so a click
            // reaches the wrapped listener once either way.
            if (next % 2 == 0) {
                String event = decodeChars('\0', 24081, 30).intern();
                Object[] args = new Object[1];
                args[0] = interstitial;
                this.owner.invokeScript(this, this.luaPcall, event, args);
                if (this.listener != null) {
                    this.listener.onClicked(interstitial);
                }
            } else {
                this.owner.invokeScript(this, this.luaPcall, decodeChars('\0', 289, 38).intern(), interstitial);
                if (this.listener != null) {
                    this.listener.onClicked(interstitial);
                }
            }
            int after = interstitialFlip + 31;
            interstitialFlop = after % 128;
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial interstitial) {
            int next = interstitialFlop + 117;
            interstitialFlip = next % 128;
            // Reports the audio stop before the wrapped listener is told, matching the order used
            // by the other callbacks.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\uc573', 327, 43).intern(), interstitial);
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                int before = interstitialFlop + 41;
                interstitialFlip = before % 128;
                boolean even = before % 2 == 0;
                target.onAudioStopped(interstitial);
                if (even) {
                    ((InterstitialListenerWrapper) null).superHashCode();
                }
            }
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial interstitial) {
            int next = interstitialFlip + 69;
            interstitialFlop = next % 128;
            // Reports the audio start before the wrapped listener is told, matching the order used
            // by the other callbacks.
            this.owner.invokeScript(this, this.luaPcall, decodeChars('\0', 370, 43).intern(), interstitial);
            AdColonyInterstitialListener target = this.listener;
            if (target != null) {
                int before = interstitialFlop + 31;
                interstitialFlip = before % 128;
                boolean even = before % 2 == 0;
                target.onAudioStarted(interstitial);
                if (even) {
                    int quotient = 70 / 0;
                }
            }
        }

        @Override
        public final Object getListener() {
            int next = interstitialFlop + 65;
            interstitialFlip = next % 128;
            AdColonyInterstitialListener target = this.listener;
            if (next % 2 == 0) {
                ((InterstitialListenerWrapper) null).superHashCode();
            }
            int after = interstitialFlop + 47;
            interstitialFlip = after % 128;
            return target;
        }

        private static String decodeChars(char key, int offset, int length) {
            int next = interstitialFlip + 93;
            interstitialFlop = next % 128;
            char[] cs = new char[length];
            // Same formula as the outer decodeString: nameChars[offset + i] XOR (i * nameMask) XOR
            // key, keeping the low 16 bits. offset + length must stay within nameChars or the read
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < length; i++) {
                int step = interstitialFlop + 87;
                interstitialFlip = step % 128;
                cs[i] = (char) (nameChars[offset + i] ^ i * nameMask ^ key);
            }
            return new String(cs);
        }

        /**
         * Calls the superclass hashCode, bypassing any hashCode this wrapper might define.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the superclass hashCode, bypassing any hashCode this adapter might define.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
