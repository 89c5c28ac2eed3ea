/*
 * Wraps the LifeStreet SlotController SDK behind NetworkAdapter. Every string, including the name,
 * both credential halves, the bridge key and the version, is produced by decodeWith. decodeWith is
 * a per-character stream decoder: it seeds a state array and a key array from its arguments, steps
 * them with CharArrayMixer for each position, and XORs the result into the encoded text. The
 * counters mask and cursor are shared statics updated modulo 128 around each call.
 */
package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

public final class SlotControllerAdapter implements NetworkAdapter {
    private static int offset;
    private static int cursor = 1;
    /**
     * Only the low 16 bits of this key affect output, because each decoded value is cast to char.
     */
    private static long key = 3189604925132853006L;
    private static int mask;
    private static char seed;

    @Override
    public final String getName() {
        int next = mask + 69;
        cursor = next % 128;
        int parity = next % 2;
        String s = decodeWith('\ua0ea', "", 0, "",
                "")
                .intern();
        int next2 = mask + 97;
        cursor = next2 % 128;
        int parity2 = next2 % 2;
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int next = mask + 3;
        int next1 = cursor = next % 128;
        int parity = next % 2;
        Class<SlotController> c = SlotController.class;
        int next2 = next1 + 111;
        mask = next2 % 128;
        if ((next2 % 2 != 0 ? 27 : 40) != 27) {
            return c;
        }
        try {
            int zero = 35 / 0;
            return c;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdKeys.AdKeyPair getCredentials() {
        // The two halves differ only in the initial character and the increment passed to
        // decodeWith.
        AdKeys.AdKeyPair b = new AdKeys.AdKeyPair(decodeWith('\0', "", 347990277, "",
                "")
                .intern(),
                decodeWith('\ue5cc', "", -111855091, "", "")
                .intern());
        int next = cursor + 73;
        mask = next % 128;
        int parity = next % 2;
        return b;
    }

    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        SlotAdapterBridge bridge = new SlotAdapterBridge(decodeWith('\0', "", 0, "",
                "").intern(), agent);
        int next = cursor + 47;
        mask = next % 128;
        int parity = next % 2;
        return bridge;
    }

    @Override
    public final String getVersion() {
        int next = cursor + 65;
        mask = next % 128;
        // The parity chooses the increment: with cursor at 1, next is 66 and even, so increment 0
        // is used; an odd next uses 1.
        String s = ((next % 2 != 0 ? 1 : 0) != 1
                ? decodeWith('\0', "", 0, "",
                "")
                : decodeWith('\0', "", 1, "",
                "")).intern();
        int next1 = cursor + 67;
        mask = next1 % 128;
        int parity = next1 % 2;
        return s;
    }

    // Stream decoder: mixes a seeded state per character and XORs it with the encoded text.
    private static String decodeWith(char initialChar, String seedText, int increment,
            String keyText, String encodedText) {
        Object seedSource = seedText;
        int next = mask + 111;
        cursor = next % 128;
        int parity = next % 2;
        // Null encoded, seed or key text is left as null rather than converted, and a null seed or
        // key then fails at the clone that follows.
        char[] encoded = (char[]) ((encodedText != null ? 39 : 87) != 87 ? encodedText.toCharArray() : encodedText);
        char[] keyArray = (char[]) ((keyText != null ? 82 : 31) != 31 ? keyText.toCharArray() : keyText);
        if ((seedText != null ? 6 : 59) != 59) {
            int next2 = mask + 29;
            cursor = next2 % 128;
            int parity2 = next2 % 2;
            seedSource = seedText.toCharArray();
        }
        char[] state = (char[]) ((char[]) seedSource).clone();
        char[] keyState = (char[]) keyArray.clone();
        int index = 0;
        // The initial character perturbs only the first state slot, and the increment is added to
        // the third key slot, so keyText needs at least three characters.
        state[0] = (char) (initialChar ^ state[0]);
        keyState[2] += (char) increment;
        int length = encoded.length;
        char[] decoded = new char[length];
        for (; (index < length ? 65 : 14) == 65; index++) {
            int next3 = mask + 25;
            cursor = next3 % 128;
            int parity3 = next3 % 2;
            CharArrayMixer.mix(state, keyState, index);
            // Each output character uses the state slot just behind the index mod 4, for example
            // state[3] at index 0 and state[0] at index 1. The state must therefore hold at least
            // four characters.
            decoded[index] = (char) (int) (encoded[index] ^ state[(index + 3) % 4] ^ key ^ offset ^ seed);
        }
        String result = new String(decoded);
        int next4 = cursor + 73;
        mask = next4 % 128;
        int parity4 = next4 % 2;
        return result;
    }
}
