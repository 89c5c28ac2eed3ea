/*
 * Implements NetworkAdapter for a third ad SDK. It returns a decoded name and the imported
 * AdManager class, and null for the config, the agent and the version. The static counters
 * lastIndex and nextIndex are stepped mod 128 inside every method and inside the decode loop.
 * decodeString follows the same span/table scheme as the decoders above, but counter parity also
 * chooses how the start position is formed and, per char, whether c is shifted or added to.
 */
package com.dralatec.traceback.ads;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

public final class RfmAdapter implements NetworkAdapter {

    private static int lastIndex;
    private static int nextIndex = 1;
    private static short[] shortTable;
    private static int shift = 121;
    private static byte[] byteTable = new byte[]{};
    private static int modulus = -2038967671;
    private static int xorKey = -237812789;

    @Override
    public String getAdapterName() {
        int i = lastIndex + 33;
        nextIndex = i % 128;
        // Here span is -100 + 121 = 21, not -1, so no length is read from a table and the string
        // has 21 chars.
        String name = decodeString((short) 0, -100, (byte) -113, 237812888, 2038967671).intern();
        int i2 = lastIndex + 3;
        nextIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int zero = 52 / 0;
        }
        return name;
    }

    @Override
    public Class getSdkClass() {
        int i = nextIndex + 123;
        lastIndex = i % 128;
        Class<AdManager> sdkClass = AdManager.class;
        if (i % 2 != 0) {
            ((RfmAdapter) null).superHashCode();
        }
        return sdkClass;
    }

    @Override
    public AdNetworkConfig.AdKeyPair getConfig() {
        int i = lastIndex + 33;
        nextIndex = i % 128;
        if (i % 2 == 0) {
            ((RfmAdapter) null).superHashCode();
        }
        // Always null; the parity check changes nothing but the counters.
        return null;
    }

    @Override
    public AdNetworkAdapter createAgent(IAgent agent) {
        int i = nextIndex + 27;
        int i1 = lastIndex = i % 128;
        int i3 = i1 + 37;
        nextIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int zero = 12 / 0;
        }
        // Always null, so no agent is created for this network.
        return null;
    }

    @Override
    public String getVersion() {
        int i = nextIndex + 21;
        int i1 = lastIndex = i % 128;
        int i3 = i1 + 97;
        nextIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((RfmAdapter) null).superHashCode();
        }
        return null;
    }

    private static String decodeString(short maskedSpan, int unmaskedSpan, byte mask, int x, int y) {
        StringBuilder builder = new StringBuilder();

        int span = unmaskedSpan + shift;
        boolean e = (span == -1);
        if (e) {
            if (byteTable != null) {
                // Unlike the previous decoder, the length index is always modulus + y, with no
                // parity choice.
                span = (byte) (byteTable[modulus + y] + shift);
            } else {
                span = (short) (shortTable[modulus + y] + shift);
            }
        }
        if (span > 0) {
            int counter = nextIndex + 79;
            lastIndex = counter % 128;
            int pos;
            // An odd counter gives (y + span) % 4 * modulus. An even one gives y + span - 2 +
            // modulus, which is span - 2 here because y and modulus cancel.
            if (counter % 2 != 0) {
                pos = (y + span) % 4 * modulus;
            } else {
                pos = y + span - 2 + modulus;
            }
            // A table-read length moves the start one entry further, as in the previous decoder.
            if (e) pos += 1;
            char c = (char) (x + xorKey);

            builder.append(c);
            for (int i = 1; i < span; i++) {
                int step = lastIndex + 29;
                nextIndex = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (byteTable == null) {
                    // Without byteTable, every char adds the masked shortTable entry and pos moves
                    // back one.
                    c += ((short) (shortTable[pos--] + maskedSpan) ^ mask);
                } else {
                    // step % 128 is the nextIndex just stored, so next is nextIndex + 21.
                    int next = step % 128 + 21;
                    lastIndex = next % 128;
                    if (next % 2 != 0) {
                        // An odd next shifts c right by the masked entry instead of adding to it,
                        // and moves pos forward 48 rather than back one.
                        c >>= ((byte) (byteTable[pos] >> maskedSpan) & mask);
                        pos += 48;
                    } else {
                        // An even next adds the masked entry as the previous decoder does, reading
                        // backwards.
                        c += ((byte) (byteTable[pos--] + maskedSpan) ^ mask);
                    }
                }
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
