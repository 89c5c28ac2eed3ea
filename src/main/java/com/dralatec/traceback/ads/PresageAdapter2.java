/*
 * Implements NetworkAdapter for another ad SDK, with every string built by decodeString from fixed
 * arguments. getConfig pairs two decoded strings, and createAgent wraps the given agent in a
 * PresageAdapter with a decoded id. The static counters lastIndex and nextIndex are stepped by
 * fixed amounts mod 128, and their parity picks branches. decodeString emits span chars. The first
 * is x + xorKey, and each later char adds a table entry, offset by maskedSpan and XORed with mask,
 * to the char before it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageAdapter2 implements NetworkAdapter {

    private static int lastIndex;
    private static int nextIndex = 1;
    private static short[] shortTable;
    /**
     * Added to unmaskedSpan to give the length: -41 + 40 = -1 is the value that tells decodeString
     * to read the length from a table.
     */
    private static int shift = 40;
    private static byte[] byteTable = new byte[]{};
    private static int modulus = 1665584599;
    private static int xorKey = -1715793003;

    @Override
    public String getAdapterName() {
        int i = lastIndex + 31;
        nextIndex = i % 128;
        // From lastIndex 0, i is 31 and odd, so the second argument set is used; its unmaskedSpan
        // of -41 makes span -1.
        return (i % 2 == 0 ? decodeString((short) 1, 116, (byte) 22, 1715793108, -1665584599)
                : decodeString((short) 0, -41, (byte) 107, 1715793108, -1665584599)).intern();
    }

    @Override
    public Class getSdkClass() {
        int i = nextIndex + 57;
        lastIndex = i % 128;
        Class<Presage> sdkClass = Presage.class;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sdkClass;
    }

    @Override
    public AdNetworkConfig.AdKeyPair getConfig() {
        AdNetworkConfig.AdKeyPair config = new AdNetworkConfig.AdKeyPair(
                decodeString((short) 0, -41, (byte) -93, 1715793102, -1665584581).intern(),
                decodeString((short) 0, -41, (byte) 89, 1715793052, -1665584565).intern());
        int i = nextIndex + 107;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return config;
    }

    @Override
    public AdNetworkAdapter createAgent(IAgent agent) {
        PresageAdapter adapter = new PresageAdapter(
                decodeString((short) 0, -41, (byte) 92, 1715793114, -1665584562).intern(), agent);
        int i = lastIndex + 99;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            int zero = 78 / 0;
        }
        return adapter;
    }

    @Override
    public String getVersion() {
        int i = lastIndex + 113;
        nextIndex = i % 128;
        String version = decodeString((short) 0, -41, (byte) 92, 1715793114, -1665584562).intern();
        int i2 = lastIndex + 121;
        nextIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((PresageAdapter2) null).superHashCode();
        }
        return version;
    }

    private static String decodeString(short maskedSpan, int unmaskedSpan, byte mask, int x, int y) {
        StringBuilder builder = new StringBuilder();

        // With unmaskedSpan -41, span is -41 + 40 = -1, which sets e and replaces span with a
        // table entry plus shift.
        int span = unmaskedSpan + shift;
        boolean e = (span == -1);
        if (e) {
            int counter = lastIndex + 47;
            nextIndex = counter % 128;

            int current = lastIndex;
            nextIndex = (current + 123) % 128;
            if (byteTable != null) {
                current += 55;
                nextIndex = current % 128;
                // The parity of the stepped counter picks index y % modulus or modulus + y. The
                // sum is cast to byte, so the length falls in -128..127.
                span = (byte) ((current % 2 == 0 ? byteTable[y % modulus] : byteTable[modulus + y]) + shift);
            } else {
                span = (short) (shortTable[modulus + y] + shift);
            }
        }
        // A span of zero or less appends nothing and returns an empty string.
        if (span > 0) {
            // Starts at the last table entry for this string. With y = -1665584599 and modulus
            // 1665584599, y + modulus is 0, so pos is span - 1 when e is set.
            int pos = y + span - 2 + modulus + (e ? 1 : 0);
            char c = (char) (x + xorKey);

            builder.append(c);
            for (int i = 1; i < span; i++) {
                short delta;
                if (byteTable != null) {
                    int counter = nextIndex + 51;
                    lastIndex = counter % 128;
                    // pos counts down, so the table is read backwards.
                    delta = (byte) (byteTable[pos--] + maskedSpan);
                } else {
                    delta = (short) (shortTable[pos--] + maskedSpan);
                }
                // c is cumulative, so each char depends on every char before it; the compound
                // assignment narrows the sum to 16 bits.
                c += delta ^ mask;
                builder.append(c);
            }
        }

        return builder.toString();
    }

    // Invoked on a null receiver by the counter checks above, so it throws there.
    private int superHashCode() {
        return super.hashCode();
    }

}
