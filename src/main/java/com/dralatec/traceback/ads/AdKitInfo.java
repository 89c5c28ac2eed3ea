/*
 * Describes the AdKit network to the adapter layer. It reports a name, an SDK name and a hash/SDK
 * key pair, returns AdKitApplication as the target class, and builds an AdKitEventBridge bound to
 * the caller's IAgent. Every text value comes from getExtractedValue, which maps a byte string
 * through KEY_TABLE at a fixed offset, reads it back to front and subtracts keyShift. Each public
 * method also moves the shared static counters branchCounter and branchToggle, which stay within
 * 0..127. Several methods branch on the parity of the new counter and throw on one parity instead
 * of returning, so a call's outcome depends on the calls made before it.
 */
package com.dralatec.traceback.ads;

import com.snap.adkit.dagger.AdKitApplication;
import com.dralatec.traceback.IAgent;

public final class AdKitInfo implements NetworkAdapter {

    // Counters that drive the opaque branch predicates below.
    private static int branchToggle = 1;
    private static int keyShift = 28;
    private static int branchCounter;
    private static boolean isVarious = true;
    /**
     * isVarious and codeReInitState are only read in the shown code, so getExtractedValue always
     * takes the byte-array path and never reaches its int[] or char[] paths.
     */
    private static boolean codeReInitState = true;
    private static char[] KEY_TABLE = {};

    /**
     * An offset of 127 lifts a signed byte (-128..127) to table indexes -1..254; getSdkName may
     * pass 93 instead.
     */
    private static final int NAME_KEY_OFFSET = 127;
    private static final int HASH_KEY_OFFSET = 127;
    private static final int SDK_KEY_OFFSET = 127;

    // Maps each key element (read in reverse) through KEY_TABLE and subtracts keyShift.
    private static String getExtractedValue(int offset, int[] key, String nullK, String bytesKey) {
        try {
            Object keySource = nullK;
            int step = branchCounter + 11;
            branchToggle = step % 128;
            int parity = step % 2;
            // A null bytesKey leaves strDecKey null, and the byte path below reads its length.
            byte[] strDecKey = (byte[]) (bytesKey != null ? bytesKey.getBytes("") : bytesKey);
            int actKeyOffset = 96;
            if (nullK != null) {
                int nextStep = branchToggle + 115;
                branchCounter = nextStep % 128;
                if ((nextStep % 2 != 0 ? 93 : 96) != 93) {
                    keySource = nullK.toCharArray();
                } else {
                    keySource = nullK.toCharArray();
                    try {
                        ((AdKitInfo) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] keys = (char[]) keySource;
            char[] table = KEY_TABLE;
            int shift = keyShift;
            boolean fromBytes = codeReInitState;
            int j = 0;
            if (fromBytes) {
                int length = strDecKey.length;
                char[] decoded = new char[length];
                int position = 0;
                // Writes positions from the front while reading strDecKey from the end, so bytes
                // [b0,b1,b2] come out as the chars for b2, b1, b0.
                while ((position < length ? 0 : 1) != 1) {
                    int loopStep = branchToggle + 39;
                    int loopState = branchCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Worked example: with offset 127, a byte of -120 reads table[7]; if that
                    // entry is 100, the char is 100 - 28 = 72.
                    decoded[position] = (char) (table[strDecKey[length - 1 - position] + offset] - shift);
                    position++;
                    int nextLoopStep = loopState + 43;
                    branchToggle = nextLoopStep % 128;
                    int nextLoopParity = nextLoopStep % 2;
                }
                return new String(decoded);
            }
            if ((isVarious ? 79 : actKeyOffset) != 79) {
                int length = key.length;
                char[] decoded = new char[length];
                for (; j < length; j++) {
                    int loopStep = branchToggle + 7;
                    branchCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    decoded[j] = (char) (table[key[length - 1 - j] - offset] - shift);
                }
                return new String(decoded);
            }
            int length = keys.length;
            char[] decoded = new char[length];
            for (; j < length; j++) {
                int loopStep = branchToggle + 109;
                branchCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                decoded[j] = (char) (table[keys[length - 1 - j] - offset] - shift);
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            // The generic rethrow lets checked exceptions, such as the one getBytes(String)
            // declares, leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Invoked on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    public final String getName() {
        int step = branchCounter + 31;
        branchToggle = step % 128;
        int parity = step % 2;
        String name = getExtractedValue(NAME_KEY_OFFSET, null, null,
                "")
                .intern();
        int nextStep = branchToggle + 1;
        branchCounter = nextStep % 128;
        // An odd nextStep returns the name. An even one reaches the call on a null reference, and
        // the catch passes on its NullPointerException.
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return name;
        }
        try {
            ((AdKitInfo) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getTargetClass() {
        int step = branchCounter + 19;
        branchToggle = step % 128;
        Class<AdKitApplication> targetClass;
        // An odd step returns the class. An even step divides by zero, so an ArithmeticException
        // propagates.
        if ((step % 2 == 0 ? 12 : 9) != 12) {
            targetClass = AdKitApplication.class;
        } else {
            targetClass = AdKitApplication.class;
            try {
                int quotient = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return targetClass;
    }

    @Override
    public final AdConfig.AdKeyPair getConfig() {
        AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(
                getExtractedValue(HASH_KEY_OFFSET, null, null, "").intern(),
                getExtractedValue(SDK_KEY_OFFSET, null, null, "").intern()
        );
        int step = branchToggle + 101;
        branchCounter = step % 128;
        // Only an even step returns the pair; an odd one reaches the division by zero and throws.
        if ((step % 2 != 0 ? 8 : 19) != 8) {
            return keyPair;
        }
        try {
            int quotient = 10 / 0;
            return keyPair;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        // The bridge key uses HASH_KEY_OFFSET and the same byte string as the first element of
        // getConfig's pair.
        AdKitEventBridge bridge = new AdKitEventBridge(getExtractedValue(HASH_KEY_OFFSET, null, null, "").intern(), agent);
        int step = branchCounter + 61;
        branchToggle = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public final String getSdkName() {
        int step = branchToggle + 79;
        branchCounter = step % 128;
        // Example: with branchToggle at 0, step is 79, which is odd, so offset 93 is used and
        // every table lookup moves down by 34 entries.
        String sdkName = getExtractedValue((step % 2 != 0 ? 1 : 0) != 0 ? 93 : SDK_KEY_OFFSET, null, null, "")
                .intern();
        int nextStep = branchCounter + 65;
        branchToggle = nextStep % 128;
        // An odd nextStep returns the name; an even one throws through the division by zero.
        if ((nextStep % 2 == 0 ? 89 : 95) != 89) {
            return sdkName;
        }
        try {
            int quotient = 23 / 0;
            return sdkName;
        } catch (Throwable e) {
            throw e;
        }
    }
}
