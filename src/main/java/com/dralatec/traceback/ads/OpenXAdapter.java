/*
 * Implements NetworkAdapter for one ad SDK. It reports a decoded name and the imported SDK
 * settings class, and returns null for the config, the agent and the version. Each method steps
 * the static counters index and seed by a fixed amount, keeps them in 0..127 with % 128, and lets
 * the parity of the stepped value pick a branch. decodeString passes the input and key through
 * CharMixer2.mix, unmasks the result with its first four chars, then drops those four.
 */
package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

public final class OpenXAdapter implements NetworkAdapter {

    private static int index;
    private static int seed = 1;
    private static long key = -4520727344099127739L;

    @Override
    public String getAdapterName() {
        // From the initial index of 0, i1 is 103, so seed becomes 103 and the odd value skips the
        // first branch.
        int i1 = index + 103;
        seed = i1 % 128;
        String name = decodeString("").intern();
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = seed + 75;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            ((OpenXAdapter) null).superHashCode();
        }
        return name;
    }

    @Override
    public Class getSdkClass() {
        int i1 = seed + 29;
        index = i1 % 128;
        Class<OXSettings> sdkClass = OXSettings.class;
        if (i1 % 2 != 0) {
            ((OpenXAdapter) null).superHashCode();
        }
        int i2 = seed + 69;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            int zero = 62 / 0;
        }
        return sdkClass;
    }

    @Override
    public AdNetworkConfig.AdKeyPair getConfig() {
        int i1 = seed + 1;
        int i2 = index = i1 % 128;
        int i4 = i2 + 111;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            ((OpenXAdapter) null).superHashCode();
        }
        // Always null, whatever the counters hold; the counter step only changes seed and index.
        return null;
    }

    @Override
    public AdNetworkAdapter createAgent(IAgent agent) {
        int i1 = seed + 69;
        int i2 = index = i1 % 128;
        int i4 = i2 + 125;
        seed = i4 % 128;
        return null;
    }

    @Override
    public String getVersion() {
        int i1 = index + 105;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            ((OpenXAdapter) null).superHashCode();
        }
        return null;
    }

    private static String decodeString(String input) {
        long offset;

        char[] ca = input != null ? input.toCharArray() : null;
        // CharMixer2.mix receives the static key and the chars, or null when input is null; the
        // loop edits the array it returns in place.
        char[] chars = CharMixer2.mix(key, ca);
        for (int i = 4; i < chars.length; i++) {
            offset = key * (i - 4);
            // The first four chars act as a repeating key: chars[4] is XORed with chars[0] and
            // offset 0, and chars[5] with chars[1] and key. The char cast keeps the low 16 bits of
            // the long result.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ offset);
            int i2 = seed + 25;
            index = i2 % 128;
        }
        // Skips the four key chars, so only positions 4 onward form the result.
        String decoded = new String(chars, 4, chars.length - 4);
        int i3 = seed + 79;
        index = i3 % 128;
        return decoded;
    }

    // Invoked on a null receiver by the counter checks above, so it throws there.
    private int superHashCode() {
        return super.hashCode();
    }

}
