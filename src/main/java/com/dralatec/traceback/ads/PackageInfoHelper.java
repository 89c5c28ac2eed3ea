/*
 * Reads install and update times of a package through the app's package manager, returning 0 when
 * the lookup fails, and holds two nested ProbeCheck implementations for two classes of one ad SDK.
 * Each nested check reports an SDK class, a provider info, agent and SDK names and a new adapter,
 * with every string built by a private decoder over a static array. Each nested class keeps its
 * own lastIndex and seedIndex, rewritten modulo 128 as its methods run, so call order changes
 * later parity tests.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

public final class PackageInfoHelper {

    /**
     * Stays null when the no-argument constructor is used; both time getters then land in their
     * catch and return 0.
     */
    private  Context context;


    public PackageInfoHelper() {
    }


    public PackageInfoHelper(Context forContext) {
        super();
        // Keeping the application context rather than the passed one avoids holding a
        // shorter-lived context, such as an activity.
        this.context = forContext.getApplicationContext();
    }



    public final long getFirstInstallTime(String fromPackageName) {
        try {
            // Flag 0 asks for no optional fields; the install time is part of the basic package
            // info. An unknown package makes the lookup throw, and the catch turns that into 0.
            PackageInfo info = context.getPackageManager().getPackageInfo(fromPackageName, 0x00000000);
            return info.firstInstallTime;
        } catch (Throwable n) {
            // A return of 0 cannot be told apart from a real time of 0, so callers should treat 0
            // as unknown.
            return 0L;
        }
    }



    public final long getLastUpdateTime(String fromPackageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(fromPackageName, 0x00000000);
            // Same lookup as above, so an app that was never updated reports its install time
            // here.
            return info.lastUpdateTime;
        } catch (Throwable n) {
            return 0L;
        }
    }

    /**
     * Probe check for the SDK's Offer class; its names come from decodeText over the shared char
     * table.
     */
    public final static class HyprMXOfferNetwork implements ProbeCheck {

        @Override public AgentHandle createAgent(IAgent forIAgent) {
            // The reverse flag is true here, so the decoded characters are flipped before the
            // shift is removed.
            HyprMXAdapter.HyprMXHelperAdapter agent = new HyprMXAdapter.HyprMXHelperAdapter(decodeText("",
                    new int[] {  }, true).intern(), forIAgent);
            int next = lastIndex + 5;
            seedIndex = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return (agent);
        }



        @Override public Providers.ProviderInfo getProviderInfo() {
            Providers.ProviderInfo info = new Providers.ProviderInfo(decodeText("",
                    new int[] {  }, false).intern(), decodeText("",
                    new int[] {  }, false).intern());
            lastIndex = (seedIndex + 77) % 128;
            return (info);
        }



        @Override public Class getSdkClass() {
            int r = lastIndex + 73;
            seedIndex = r % 128;
            Class sdkClass = Offer.class;
            if (r % 2 == 0) {
                ((HyprMXOfferNetwork) null).superHashCode();
            }
            int next = lastIndex + 13;
            seedIndex = next % 128;
            if (next % 2 == 0) {
                ((HyprMXOfferNetwork) null).superHashCode();
            }
            return (sdkClass);
        }



        @Override public String getAgentName() {
            int r = lastIndex + 61;
            seedIndex = r % 128;
            // The parity of r only chooses the reverse flag; the encoded text and layout are the
            // same in both calls.
            return ((r % 2 == 0
                    ? decodeText("", new int[] {  }, true)
                    : decodeText("", new int[] {  }, false)).intern());
        }



        @Override public String getSdkName() {
            int r = seedIndex + 23;
            lastIndex = r % 128;
            return ((r % 2 != 0
                    ? decodeText("", new int[] {  }, true)
                    : decodeText("", new int[] {  }, false)).intern());
        }



        /**
         * Shared source of encoded characters; each layout names a slice of it by offset and
         * length.
         */
        private static char[]  table = {};



        private static int                lastIndex = 0;



        private static int                seedIndex = 1;



        /**
         * The layout holds offset, length, shift and rotation in that order; the steps run as
         * slice, unpack, rotate, reverse, shift.
         */
        private static String decodeText(final String encoded, final int[] layout,
                final boolean reverse) {
            try {
                byte[] flags = null;
                int r = seedIndex + 81;
                lastIndex = r % 128;
                if (r % 2 != 0) {
                    int fail = 61 / 0;
                } else if (encoded != null) {
                    flags = encoded.getBytes("");
                }
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] chars = new char[length];
                // The layout must fit inside the table, since offset + length past its end makes
                // the copy throw.
                System.arraycopy(table, offset, chars, 0, length);
                // The encoded bytes act as per-character flags: each output is twice the table
                // char plus the flag, minus the previous output. E.g. chars 3 and 5 with flags 1
                // and 0 give 7, then 10 - 7 = 3.
                if (flags != null) {
                    char[] unpacked = new char[length];
                    char previous = 0;
                    for (int i = 0; i < length; i++) {
                        if (flags[i] == 1) {
                            unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            unpacked[i] = (char) ((chars[i] << 1) - previous);
                            seedIndex = (lastIndex + 11) % 128;
                        }
                        previous = unpacked[i];
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation places; for length 5, rotation 2 turns "abcde" into
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    int i = 0;
                    while (i < length) {
                        int next = lastIndex + 101;
                        seedIndex = next % 128;
                        if (next % 2 == 0) {
                            reversed[i] = chars[(length >>> i) / 0];
                            i += 71;
                            continue;
                        }
                        reversed[i] = chars[length - i - 1];
                        i++;
                    }
                    chars = reversed;
                }
                // Every character drops by the same shift value.
                if (shift > 0) {
                    for (int i = 0; i < length; i++) {
                        chars[i] -= layout[2];
                    }
                }
                return new String(chars);
            } catch (Throwable thrown) {
                // Writing throw before the call gives the compiler a path that ends here; the call
                // throws the original exception unchanged, checked or not.
                throw rethrow(thrown);
            }
        }



        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }



        private int superHashCode() {
            return super.hashCode();
        }
    }
    /**
     * Probe check for the SDK's PlacementType class; its strings come from decodeChunks, which
     * runs packed ints through BlockCipher with the chunks keys.
     */
    public final static class HyprMxPlacementNetwork implements ProbeCheck {

        @Override public AgentHandle createAgent(IAgent forIAgent) {
            // The core adapter gets the decoded name together with the caller's agent.
            HyprMXAdapter.HyprMXCoreAdapter agent = new HyprMXAdapter.HyprMXCoreAdapter(decodeChunks(new int[] {  }, 8)
                    .intern(), forIAgent);
            seedIndex = (lastIndex + 101) % 128;
            return (agent);
        }



        @Override public Providers.ProviderInfo getProviderInfo() {
            Providers.ProviderInfo info = new Providers.ProviderInfo(decodeChunks(new int[] {  }, 20)
                    .intern(), decodeChunks(new int[] {  }, 3)
                    .intern());
            seedIndex = (lastIndex + 57) % 128;
            return (info);
        }



        @Override public Class getSdkClass() {
            seedIndex = (lastIndex + 81) % 128;
            Class sdkClass = PlacementType.class;
            int next = seedIndex + 79;
            lastIndex = next % 128;
            if (next % 2 != 0) {
                ((HyprMxPlacementNetwork) null).superHashCode();
            }
            return (sdkClass);
        }



        @Override public String getAgentName() {
            seedIndex = (lastIndex + 107) % 128;
            String name = decodeChunks(new int[] {  }, 6).intern();
            int next = lastIndex + 115;
            seedIndex = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return (name);
        }



        @Override public String getSdkName() {
            int r = seedIndex + 17;
            lastIndex = r % 128;
            // The parity of r chooses between two result lengths over the same packed data.
            String name = (r % 2 != 0
                    ? decodeChunks(new int[] {  }, 105)
                    : decodeChunks(new int[] {  }, 46)).intern();
            int next = lastIndex + 11;
            seedIndex = next % 128;
            if (next % 2 == 0) {
                int fail = 89 / 0;
            }
            return (name);
        }



        /**
         * Key material for BlockCipher; decodeChunks only ever passes a copy of it.
         */
        private static int[]            chunks = {};



        private static int                 lastIndex = 0;



        private static int                 seedIndex = 1;



        // each pair of ints holds four characters that are decrypted as one block
        private static String decodeChunks(final int[] packed, final int length) {
            int r = lastIndex + 31;
            seedIndex = r % 128;
            char[] block;
            if (r % 2 != 0) {
                block = new char[4];
            } else {
                block = new char[3];
            }
            char[] result = new char[packed.length << 1];
            // Cloning means the static keys stay as declared, whatever apply does to its argument.
            int[] keys = chunks.clone();
            for (int i = 0; i < packed.length; i += 2) {
                lastIndex = (seedIndex + 3) % 128;
                // Each int carries two chars, high 16 bits first; e.g. 0x00410042 gives 'A' then
                // 'B'.
                block[0] = (char) (packed[i] >> 16);
                block[1] = (char) packed[i];
                block[2] = (char) (packed[i + 1] >> 16);
                block[3] = (char) packed[i + 1];
                BlockCipher.apply(block, keys, false);
                // Pair i fills output slots 2i to 2i + 3; e.g. i = 2 writes slots 4 to 7.
                int at = i << 1;
                result[at] = block[0];
                result[at + 1] = block[1];
                result[at + 2] = block[2];
                result[at + 3] = block[3];
            }
            // Trims padding from the last block; eight decoded chars with length 6 keep the first
            // six.
            return new String(result, 0, length);
        }



        private int superHashCode() {
            return super.hashCode();
        }

    }
}
