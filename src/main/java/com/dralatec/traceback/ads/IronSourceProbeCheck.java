/*
 * Implements ProbeCheck for the IronSource SDK. Each method returns a name, the IronSource class,
 * provider info or an agent for that SDK. Every string comes from decodeText and is interned.
 * createAgent chooses between two IronSourceProxy types according to isSdkAvailable, which tries
 * Class.forName unless ShrinkCheck reports active. The static cursorA and cursorB are shared by
 * all methods and reassigned modulo 128, so they stay in 0..127, and the branch a method takes
 * depends on the calls made before it.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

public final class IronSourceProbeCheck implements ProbeCheck {

    @Override
    public final String getSdkName() {
        cursorB = (cursorA + 35) % 128;
        String s = decodeText("").intern();
        cursorB = (cursorA + 1) % 128;
        return s;
    }

    @Override
    public final Class getSdkClass() {
        // The parity of cursorA decides the path: with cursorA at 1, step is 72, which is even, so
        // the call below throws before IronSource.class is returned.
        int step = cursorA + 71;
        cursorB = step % 128;
        if (step % 2 == 0) {
            // Throws NullPointerException.
            ((IronSourceProbeCheck) null).superHashCode();
        }
        cursorA = (cursorB + 23) % 128;
        return IronSource.class;
    }

    @Override
    public final Providers.ProviderInfo getProviderInfo() {
        String name = decodeText("").intern();
        String version = decodeText("").intern();
        Providers.ProviderInfo info = new Providers.ProviderInfo(name, version);
        cursorA = (cursorB + 63) % 128;
        return info;
    }

    @Override
    public final AgentHandle createAgent(IAgent agent) {
        cursorB = (cursorA + 65) % 128;
        // A true result yields an ImpressionDataProxy. Otherwise an IronSourceSdkProxy wraps the
        // same IAgent.
        if (isSdkAvailable()) {
            return new IronSourceProxy.ImpressionDataProxy(
                    decodeText("").intern(),
                    agent
            );
        }
        IronSourceProxy.IronSourceSdkProxy interstitialAgent = new IronSourceProxy.IronSourceSdkProxy(
                decodeText("").intern(),
                agent
        );
        cursorA = (cursorB + 97) % 128;
        return interstitialAgent;
    }

    /**
     * Any Throwable from ShrinkCheck.isActive or Class.forName inside the try makes the result
     * false. A successful load returns true. When ShrinkCheck is active, no class is loaded and
     * control falls through past the try.
     */
    private static boolean isSdkAvailable() {
        int step = cursorB + 79;
        cursorA = step % 128;
        try {
            // On an odd step, the null array access throws inside the try, so the catch returns
            // false.
            if (step % 2 != 0) {
                boolean active = ShrinkCheck.isActive();
                // Throws NullPointerException.
                int length = ((Object[]) null).length;
                if (!active) {
                    Class.forName(decodeText("").intern());
                    return true;
                }
            } else if (!ShrinkCheck.isActive()) {
                Class.forName(decodeText("").intern());
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        // Reached only when ShrinkCheck.isActive() returned true. On an odd step the null access
        // below is outside the try and propagates to the caller.
        cursorB = (cursorA + 91) % 128;
        int next = cursorB + 71;
        cursorA = next % 128;
        if (next % 2 != 0) {
            // Throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        return true;
    }

    @Override
    public final String getAgentName() {
        int step = cursorA + 71;
        cursorB = step % 128;
        String s;
        if (step % 2 != 0) {
            s = decodeText("").intern();
        } else {
            s = decodeText("").intern();
            // Throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        cursorA = (cursorB + 49) % 128;
        return s;
    }

    /**
     * Both counters start at 0 and 1, and every update is a sum taken modulo 128.
     */
    private static int cursorA;
    private static int cursorB = 1;

    /**
     * Passed to StringDecoder.decode and mixed again into each char in the decodeText loop.
     */
    private static long key = 207437324367033205L;

    // Decodes an obfuscated string; the first four decoded chars are a prefix that is dropped.
    private static String decodeText(String text) {
        cursorB = (cursorA + 49) % 128;
        char[] input = text != null ? text.toCharArray() : null;
        char[] tmp = StringDecoder.decode(key, input);
        // Starts at 4 to skip the prefix. On an even step, char i is XORed with one of the first
        // four chars (i % 4) and with key times (i - 4), then i advances by one. For i = 5 this is
        // tmp[5] ^ tmp[1] ^ key. On an odd step, i jumps by 33.
        int i = 4;
        while (i < tmp.length) {
            int step = cursorB + 85;
            cursorA = step % 128;
            if (step % 2 == 0) {
                tmp[i] = (char) (tmp[i] ^ tmp[i % 4] ^ (key * (i - 4)));
                ++i;
            } else {
                tmp[i] = (char) ((tmp[i] ^ tmp[i >> 5]) - (i / 4 - key));
                i += 33;
            }
        }
        // tmp needs at least four chars: exactly four gives an empty string, and fewer makes the
        // String constructor throw.
        return new String(tmp, 4, tmp.length - 4);
    }

    /**
     * Calls Object.hashCode, since the class extends nothing else.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
