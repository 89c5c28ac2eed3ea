/*
 * Implements ProbeCheck for the maio SDK (MaioAds). It returns names and provider info rebuilt by
 * decodeString, and a MaioAgent that wraps the caller's IAgent. decodeString builds each string
 * from byteTable or shortTable using its numeric arguments and the static offsets. createAgent and
 * getAgentName call decodeString with identical arguments, and that path does not depend on the
 * counters, so the agent receives the same string getAgentName returns. cursorA and cursorB are
 * static counters shared by all methods and kept in 0..127 by modulo 128.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import jp.maio.sdk.android.MaioAds;

public final class MaioProbeCheck implements ProbeCheck {

    @Override
    public final String getSdkName() {
        cursorA = (cursorB + 83) % 128;
        String s = decodeString(1897822365, 378808704, (byte) 0, -58, (short) 96).intern();
        int step = cursorB + 73;
        cursorA = step % 128;
        // The parity of cursorB decides whether the null call below throws before the name is
        // returned.
        if (step % 2 != 0) {
            // Throws NullPointerException.
            ((MaioProbeCheck) null).superHashCode();
        }
        return s;
    }

    @Override
    public final Class getSdkClass() {
        // current is read once, so the final cursorA uses the value from before this call.
        int current = cursorB;
        int step = current + 93;
        cursorA = step % 128;
        if (step % 2 != 0) {
            // Throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        cursorA = (current + 73) % 128;
        return MaioAds.class;
    }

    @Override
    public final Providers.ProviderInfo getProviderInfo() {
        Providers.ProviderInfo info = new Providers.ProviderInfo(
        decodeString(1897822391, 378808697, (byte) 0, -70, (short) -112).intern(),
        decodeString(1897822405, 378808647, (byte) 0, -82, (short) 0).intern()
        );
        cursorB = (cursorA + 75) % 128;
        return info;
    }

    @Override
    public final AgentHandle createAgent(IAgent agent) {
        // Uses the same decodeString arguments as getAgentName, so the agent gets that name.
        MaioAgent maioAgent = new MaioAgent(decodeString(1897822407, 378808707, (byte) 0, -81, (short) -9).intern(), agent);
        cursorB = (cursorA + 31) % 128;
        return maioAgent;
    }

    @Override
    public final String getAgentName() {
        cursorA = (cursorB + 9) % 128;
        String s = decodeString(1897822407, 378808707, (byte) 0, -81, (short) -9).intern();
        cursorB = (cursorA + 21) % 128;
        return s;
    }

    private static int cursorA;
    private static int cursorB = 1;
    /**
     * lengthOffset is added to lengthSeed to give the char count. keyOffset turns the large index
     * arguments into table positions. keyBase turns charSeed into the first char.
     */
    private static int lengthOffset = 85;
    private static int keyOffset = -1897822365;
    private static int keyBase = -378808598;

    private static byte[] byteTable = {};

    private static short[] shortTable;

    // Rebuilds an obfuscated string from the lookup tables.
    private static String decodeString(int index, int charSeed, byte mask, int lengthSeed, short shift) {
        StringBuilder sb = new StringBuilder();
        // For getAgentName, -81 + 85 gives 4 chars. Only a sum of -1 switches to reading the
        // length from a table.
        int length = lengthSeed + lengthOffset;
        boolean fromTable;
        if (length == -1) {
            cursorA = (cursorB + 59) % 128;
            fromTable = true;
        } else {
            fromTable = false;
        }
        if (fromTable) {
            int step = cursorA + 115;
            cursorB = step % 128;
            if (step % 2 == 0) {
                // Throws NullPointerException.
                ((MaioProbeCheck) null).superHashCode();
            }
            if (byteTable != null) {
                // byteTable takes precedence; shortTable is used only when byteTable is null.
                length = (byte) (byteTable[keyOffset + index] + lengthOffset);
            } else {
                length = (short) (shortTable[keyOffset + index] + lengthOffset);
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            // Starts at the far end and walks backwards. For getAgentName, 1897822407 + 4 - 2 -
            // 1897822365 gives position 44.
            int pos = index + length - 2 + keyOffset + (fromTable ? 1 : 0);
            char c = (char) (charSeed + keyBase);
            sb.append(c);
            for (int n = 1; n < length; n++) {
                byte[] table = byteTable;
                if (table != null) {
                    int current = cursorA;
                    cursorB = (current + 85) % 128;
                    // Each char is the previous char plus the shifted table entry XORed with mask,
                    // so values accumulate along the string.
                    c += (byte) (table[pos] + shift) ^ mask;
                    cursorB = (current + 89) % 128;
                    pos--;
                } else {
                    c += (short) (shortTable[pos] + shift) ^ mask;
                    pos--;
                }
                sb.append(c);
                cursorA = (cursorB + 81) % 128;
            }
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
