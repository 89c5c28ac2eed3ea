/*
 * Supplies the Smaato entries of a ProbeCheck: a name, the SmaatoSdk class, a provider key pair
 * and an adapter wrapping the given IAgent. Each method steps the shared statics tempState and
 * counter by a constant modulo 128, and their parity chooses between branches. Every string comes
 * from decode, which runs StringDecoder with key and then rewrites the characters from index 4 on.
 */
package com.dralatec.traceback.ads;

import com.smaato.sdk.core.SmaatoSdk;
import com.dralatec.traceback.IAgent;

public final class SmaatoProbeCheck implements ProbeCheck {
    private static int tempState;
    private static int counter = 1;
    /**
     * Passed to StringDecoder.decode and, in decode's loop, multiplied into each character from
     * index 4 onward.
     */
    private static long key = 2269591815067063336L;

    @Override
    public final String getSdkName() {
        int state = counter + 19;
        tempState = state % 128;
        int parity = state % 2;
        String name = decode("").intern();
        int state2 = tempState + 23;
        counter = state2 % 128;
        if (state2 % 2 == 0) {
            int trap = 66 / 0;
            return name;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int state = counter + 63;
        // The chained assignment updates tempState and keeps its new value in current for the
        // second step below.
        int current = tempState = state % 128;
        int parity = state % 2;
        Class<SmaatoSdk> sdkClass = SmaatoSdk.class;
        int state2 = current + 103;
        counter = state2 % 128;
        if (state2 % 2 != 0) {
            return sdkClass;
        }
        int trap = 17 / 0;
        return sdkClass;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        // Both halves of the key come from separate decode calls, so each call also advances the
        // shared counters.
        ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decode("").intern(), decode("").intern());
        int state = tempState + 61;
        counter = state % 128;
        if (state % 2 == 0) {
            ((SmaatoProbeCheck) null).superHashCode();
            return primaryKey;
        }
        return primaryKey;
    }

    @Override
    public final AgentHandle createAgent(IAgent agent) {
        // The adapter receives a decoded name together with the caller's agent.
        SmaatoAdapter smaatoAdapter = new SmaatoAdapter(decode("").intern(), agent);
        int state = counter + 53;
        tempState = state % 128;
        int parity = state % 2;
        return smaatoAdapter;
    }

    @Override
    public final String getAgentName() {
        int state = tempState + 95;
        counter = state % 128;
        String str;
        if (state % 2 == 0) {
            str = decode("").intern();
            int length = ((Object[]) null).length;
        } else {
            str = decode("").intern();
        }
        int state2 = tempState + 45;
        counter = state2 % 128;
        if (state2 % 2 != 0) {
            return str;
        }
        ((SmaatoProbeCheck) null).superHashCode();
        return str;
    }

    // The decoded text follows a 4-character header that is dropped.
    private static String decode(String str) {
        char[] chars = null;
        if (str != null) {
            int state = tempState + 17;
            counter = state % 128;
            if (state % 2 != 0) {
                chars = str.toCharArray();
            } else {
                chars = str.toCharArray();
                int trap = 22 / 0;
            }
        }
        char[] decoded = StringDecoder.decode(key, chars);
        int state = counter + 57;
        tempState = state % 128;
        int parity = state % 2;
        // Starts past the four header characters, which act as per-position keys for the rest.
        int index = 4;
        while (index < decoded.length) {
            int step = counter + 21;
            tempState = step % 128;
            if (step % 2 != 0) {
                int back = index - 5;
                decoded[index] = (char) (int) ((decoded[index] | decoded[back]) % (back ^ key));
                index += 101;
                continue;
            }
            // Worked example: at index 4 the character is XORed with decoded[0] and with 0 * key,
            // which is 0; at index 5 with decoded[1] and key itself, truncated to a char.
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * key);
            index++;
        }
        // new String throws if decoded holds fewer than four characters.
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
