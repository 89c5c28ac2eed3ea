/*
 * Bridges the Maio ad SDK into the agent framework: getKind reports the SDK version, loadType
 * resolves a string key to an SDK class or to the nested listener, and createHandlers registers
 * two named handlers. One handler installs a caller-supplied listener directly on MaioAds, while
 * the other wraps it in a MaioAdListener bound to the dispatch scope. That wrapper relays each SDK
 * callback first to the owning agent's invokeScript under a decoded event name, then to the
 * wrapped listener if one was given. String keys and event names are stored encoded and rebuilt by
 * decodeString each time they are used.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAgent extends AgentBridge {
    /**
     * Counters that most methods advance and reduce modulo 128, so they stay in 0..127. Their
     * parity picks between paired branches in several methods, and every method here reads and
     * writes this shared static state.
     */
    static int opOffset = 1;
    static int slot;
    /**
     * Character table and XOR key that decodeString combines to rebuild the string constants.
     */
    private static char[] decodeTable = {};
    private static long decodeSalt = 1019702422192945995L;

    /**
     * Passes the name and the wrapped agent unchanged to the superclass constructor.
     */
    public MaioAgent(String agentName, IAgent agent) {
        super(agentName, agent);
    }

    @Override
    public final String getKind() {
        // Returns the version string reported by the Maio SDK; the counter updates around it do
        // not change the result.
        int i = opOffset + 9;
        slot = i % 128;
        int i2 = i % 2;
        String sdkVersion = MaioAds.getSdkVersion();
        int i3 = slot + 65;
        opOffset = i3 % 128;
        int i4 = i3 % 2;
        return sdkVersion;
    }

    // Maps an encoded class name to the matching Maio SDK class.
    @Override
    final Class loadType(String str) {
        int i = opOffset + 25;
        slot = i % 128;
        // A null argument throws NullPointerException here. Dispatch is first on the hash code and
        // then confirmed with equals, because distinct strings can share a hash; a hash match
        // whose string differs leaves index at -1.
        int hashCode = str.hashCode();
        if (i % 2 != 0) {
            int i2 = 28 / 0;
        }
        // An index of -1 reaches the default case of the second switch, so an unknown name yields
        // null rather than an exception.
        int index = -1;
        switch (hashCode) {
            case -1799290762:
                if (str.equals(decodeString('\ud0c7', 0, 7).intern())) {
                    index = 0;
                }
                break;
            case -1455130644:
                if (str.equals(decodeString('\u6b92', 27, 40).intern())) {
                    index = 2;
                }
                break;
            case -1303622385:
                if (str.equals(decodeString('\0', 155, 24).intern())) {
                    int i2 = opOffset + 101;
                    slot = i2 % 128;
                    int i3 = i2 % 2;
                    index = 7;
                }
                break;
            case -1069735125:
                if (str.equals(decodeString('\u957f', 125, 15).intern())) {
                    index = 5;
                }
                break;
            case -278703286:
                if (str.equals(decodeString('\u6954', 140, 15).intern())) {
                    index = 6;
                }
                break;
            case 357386522:
                if (str.equals(decodeString('\u6097', 67, 19).intern())) {
                    index = 3;
                }
                break;
            case 1645178237:
                if (str.equals(decodeString('\0', 179, 26).intern())) {
                    int i2 = slot + 79;
                    opOffset = i2 % 128;
                    int i3 = i2 % 2;
                    index = 8;
                }
                break;
            case 1819361677:
                if (str.equals(decodeString('\0', 7, 20).intern())) {
                    index = 1;
                }
                break;
            case 1914325723:
                if (str.equals(decodeString('\uf3b9', 86, 39).intern())) {
                    int i2 = slot + 25;
                    int i3 = opOffset = i2 % 128;
                    int i4 = i2 % 2;
                    int i5 = i3 + 69;
                    slot = i5 % 128;
                    int i6 = i5 % 2;
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Several keys resolve to one class: indices 1 and 2 both give AdFullscreenActivity, and
        // indices 3 and 4 both give HtmlBasedAdActivity.
        switch (index) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            // Index 8 resolves to the nested wrapper class, not to an SDK type.
            case 8:
                return MaioAdListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // A new map is built on each call, keyed by decoded handler names; each handler reads its
        // listener from the first element of the argument list.
        Map<String, Handler2> hashMap = new HashMap<>();
        hashMap.put(decodeString('\ud2bc', 205, 18).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, EventDispatcher3 scope) {
                // The first argument must be a MaioAdsListenerInterface or null. Any other type
                // throws ClassCastException, and an empty list throws IndexOutOfBoundsException.
                MaioAdsListenerInterface maioAdsListenerInterface = (MaioAdsListenerInterface) list.get(0);
                int i = opOffset + 25;
                slot = i % 128;
                // Installs the listener on the SDK directly, without the scripting wrapper, and
                // returns null to the caller.
                MaioAds.setMaioAdsListener(maioAdsListenerInterface);
                if (i % 2 != 0) {
                    int i2 = 55 / 0;
                }
                return null;
            }
        });
        // Captured so the anonymous handler can create the inner class against this agent with
        // maioAgent.new.
        final MaioAgent maioAgent = this;
        hashMap.put(decodeString('\0', 223, 32).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, EventDispatcher3 scope) {
                // Wraps the listener together with the dispatch scope and returns the wrapper,
                // whose callbacks notify both the script and the listener.
                MaioAdListener maioAdListener = maioAgent.new MaioAdListener((MaioAdsListenerInterface) list.get(0), scope);
                int i = opOffset + 121;
                slot = i % 128;
                if (!(i % 2 != 0)) {
                    return maioAdListener;
                }
                int i2 = 29 / 0;
                return maioAdListener;
            }
        });
        int i = slot + 3;
        opOffset = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    // Decodes an encoded string constant from the table.
    private static String decodeString(char c, int i, int i2) {
        int i3 = opOffset + 119;
        slot = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 0;
        // The result has exactly i2 characters: i is the start offset into decodeTable and c is a
        // per-string key.
        char[] cArr = new char[i2];
        while (i5 < i2) {
            int i6 = slot + 15;
            opOffset = i6 % 128;
            if (i6 % 2 == 0) {
                cArr[i5] = (char) (int) (decodeTable[i >> i5] + (i5 ^ decodeSalt) + c);
                i5 += 7;
                continue;
            }
            // Each character is the table entry at i plus the position, XORed with the position
            // times decodeSalt and with c, then cut to 16 bits by the char cast.
            cArr[i5] = (char) (int) (decodeTable[i + i5] ^ i5 * decodeSalt ^ c);
            i5++;
        }
        return new String(cArr);
    }

    /**
     * Adapter for SDK events. Each callback first reports the event and its arguments to the
     * owning agent's invokeScript, then calls the wrapped delegate if it is not null.
     */
    class MaioAdListener implements ListenerHolder, MaioAdsListenerInterface {
        /**
         * These counters are static, so every wrapper instance shares them; their parity selects
         * between the paired branches in the callbacks.
         */
        private static int callCounter = 1;
        private static int nextState = 0;
        /**
         * Separate table and key, used only by this class's own decodeString.
         */
        private static char[] decodeTable = {};
        private static long decodeSalt = 5546908337075440592L;
        /**
         * Refers to the enclosing agent; all invokeScript calls go through it.
         */
        private MaioAgent owner = MaioAgent.this;
        /**
         * May be null, in which case only the script is notified of each event.
         */
        private MaioAdsListenerInterface delegate;
        private EventDispatcher3 context;

        MaioAdListener(MaioAdsListenerInterface maioAdsListenerInterface, EventDispatcher3 scope) {
            this.delegate = maioAdsListenerInterface;
            this.context = scope;
        }

        @Override
        public void onInitialized() {
            // Reports initialisation to the script before forwarding it to the delegate.
            int i = callCounter + 95;
            nextState = i % 128;
            // z starts true and is cleared only when a delegate exists, so the delegate is called
            // only in that case.
            boolean z = true;
            if (i % 2 == 0) {
                this.owner.invokeScript(this, this.context, decodeString('\uf56e', 0, 38).intern(), new Object[0]);
                if (this.delegate != null) {
                    z = false;
                }
                if (!z) {
                    this.delegate.onInitialized();
                }
            } else {
                this.owner.invokeScript(this, this.context, decodeString('\uf56e', 1, 68).intern(), new Object[1]);
                if (this.delegate != null) {
                    this.delegate.onInitialized();
                }
            }
            int i2 = callCounter + 3;
            nextState = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 78 / 0;
            }
        }

        @Override
        public void onChangedCanShow(String str, boolean z) {
            int i = nextState + 17;
            callCounter = i % 128;
            if (i % 2 == 0) {
                // The flag is boxed with Boolean.valueOf so that it travels in the script's
                // argument array beside the zone string.
                this.owner.invokeScript(this, this.context, decodeString('\u0e60', 77, 93).intern(), str, Boolean.valueOf(z));
            } else {
                this.owner.invokeScript(this, this.context, decodeString('\u0e60', 38, 41).intern(), str, Boolean.valueOf(z));
            }
            MaioAdsListenerInterface maioAdsListenerInterface = this.delegate;
            // Without a delegate, the method returns after notifying the script.
            if (maioAdsListenerInterface == null) {
                int i2 = callCounter + 9;
                nextState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            int i2 = nextState + 85;
            callCounter = i2 % 128;
            if (i2 % 2 == 0) {
                maioAdsListenerInterface.onChangedCanShow(str, z);
                Object[] objArr = (Object[]) null;
                throw null;
            }
            maioAdsListenerInterface.onChangedCanShow(str, z);
            int i3 = callCounter + 9;
            nextState = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onOpenAd(String str) {
            // The script sees the open event before the delegate does, so script-side handling
            // always runs first.
            this.owner.invokeScript(this, this.context, decodeString('\0', 79, 33).intern(), str);
            MaioAdsListenerInterface maioAdsListenerInterface = this.delegate;
            if (maioAdsListenerInterface != null) {
                int i = nextState + 89;
                callCounter = i % 128;
                int i2 = i % 2;
                maioAdsListenerInterface.onOpenAd(str);
                int i3 = nextState + 71;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onClosedAd(String str) {
            // The same order holds here: the script is notified first, then the delegate if one is
            // present.
            this.owner.invokeScript(this, this.context, decodeString('\0', 112, 35).intern(), str);
            MaioAdsListenerInterface maioAdsListenerInterface = this.delegate;
            if (maioAdsListenerInterface != null) {
                int i = nextState + 123;
                callCounter = i % 128;
                int i4 = i % 2;
                maioAdsListenerInterface.onClosedAd(str);
            }
            int i2 = callCounter + 11;
            nextState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onStartedAd(String str) {
            int i = callCounter + 31;
            nextState = i % 128;
            if (i % 2 != 0) {
                // Both branches notify the script and then the delegate with the same string
                // argument.
                this.owner.invokeScript(this, this.context, decodeString('\ub0be', 20363, 120).intern(), str);
                if (this.delegate != null) {
                    this.delegate.onStartedAd(str);
                }
            } else {
                this.owner.invokeScript(this, this.context, decodeString('\ub0be', 147, 36).intern(), str);
                if (this.delegate != null) {
                    this.delegate.onStartedAd(str);
                }
            }
            int i2 = callCounter + 107;
            nextState = i2 % 128;
            if (i2 % 2 != 0) {
                Object[] objArr = (Object[]) null;
                throw null;
            }
        }

        @Override
        public void onFinishedAd(int i, boolean z, int i2, String str) {
            int i3 = nextState + 61;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
            // The two ints and the flag are boxed so that all four callback values reach the
            // script in the SDK's order; the delegate then receives the original primitives.
            this.owner.invokeScript(this, this.context, decodeString('\u01e1', 183, 37).intern(), Integer.valueOf(i), Boolean.valueOf(z), Integer.valueOf(i2), str);
            MaioAdsListenerInterface maioAdsListenerInterface = this.delegate;
            if (maioAdsListenerInterface != null) {
                int i6 = callCounter + 13;
                nextState = i6 % 128;
                int i7 = i6 % 2;
                maioAdsListenerInterface.onFinishedAd(i, z, i2, str);
                if (i7 != 0) {
                    int i8 = 86 / 0;
                }
            }
            int i5 = nextState + 25;
            callCounter = i5 % 128;
            if (i5 % 2 == 0) {
                Object[] objArr = (Object[]) null;
                throw null;
            }
        }

        @Override
        public void onClickedAd(String str) {
            int i = callCounter + 121;
            nextState = i % 128;
            if (i % 2 != 0) {
                // Builds the one-element argument array by hand; the other branch passes the
                // string through varargs, which gives the script the same array shape.
                String name = decodeString('\0', 29179, 36).intern();
                Object[] args = new Object[1];
                args[0] = str;
                this.owner.invokeScript(this, this.context, name, args);
            } else {
                this.owner.invokeScript(this, this.context, decodeString('\0', 220, 36).intern(), str);
            }
            if (this.delegate == null) {
                int i2 = callCounter + 75;
                nextState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            int i4 = nextState + 89;
            callCounter = i4 % 128;
            int i5 = i4 % 2;
            this.delegate.onClickedAd(str);
            int i6 = callCounter + 75;
            nextState = i6 % 128;
            int i7 = i6 % 2;
        }

        @Override
        public void onFailed(FailNotificationReason failNotificationReason, String str) {
            int i = callCounter + 79;
            nextState = i % 128;
            if (i % 2 == 0) {
                this.owner.invokeScript(this, this.context, decodeString('\0', 256, 33).intern(), failNotificationReason, str);
            } else {
                this.owner.invokeScript(this, this.context, decodeString('\0', 10917, 85).intern(), failNotificationReason, str);
            }
            if (this.delegate == null) {
                return;
            }
            int i2 = nextState + 77;
            callCounter = i2 % 128;
            if (i2 % 2 == 0) {
                this.delegate.onFailed(failNotificationReason, str);
                Object[] objArr = (Object[]) null;
                throw null;
            }
            this.delegate.onFailed(failNotificationReason, str);
        }

        @Override
        public final Object getListener() {
            int i = callCounter;
            int i2 = i + 63;
            nextState = i2 % 128;
            int i3 = i2 % 2;
            Object obj = this.delegate;
            int i4 = i + 35;
            nextState = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 32 / 0;
            }
            return obj;
        }

        // Decodes an encoded string constant from the table.
        private static String decodeString(char c, int i, int i2) {
            int i3 = callCounter + 37;
            nextState = i3 % 128;
            int i4 = i3 % 2;
            char[] cArr = new char[i2];
            int i5 = 0;
            while (i5 < i2) {
                int i6 = callCounter + 117;
                nextState = i6 % 128;
                if (i6 % 2 != 0) {
                    cArr[i5] = (char) (int) ((decodeTable[i % i5] ^ i5 * decodeSalt) % c);
                    i5 += 22;
                    continue;
                }
                // Same scheme as the outer decoder, but it uses this class's table and key, so
                // equal arguments need not give the same string in the two classes.
                cArr[i5] = (char) (int) (decodeTable[i + i5] ^ i5 * decodeSalt ^ c);
                i5++;
            }
            return new String(cArr);
        }
    }
}
