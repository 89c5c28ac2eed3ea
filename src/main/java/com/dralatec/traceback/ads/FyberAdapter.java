/*
 * Supplies the Fyber ad SDK's details through the NetworkAdapter interface: an adapter name, the
 * SDK class, a credential key pair, an SDK name, and a FyberBridge bound to a given IAgent. Each
 * text value is produced at call time by decryptString. The public methods and decryptString all
 * advance two shared static counters, stateA and stateB, each kept modulo 128, so their values
 * depend on the order of every earlier call.
 */
package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

/**
 * Fyber NetworkAdapter класс.
 * В нем хранится информация об SDK Fyber (имя, класс, ключи)
 * и создается Bridge.
 */
public final class FyberAdapter implements NetworkAdapter {

    @Override
    public String getAdapterName() {
        // With the initial stateA of 1, step is 6, so stateB becomes 6 and the even branch is
        // taken.
        int step = stateA + 5;
        stateB = step % 128;
        String s;
        if ((step % 2 != 0 ? 61 : 94) != 94) {
            s = decryptString('\u186e', "", -480804669, "\0\0\0\0", "").intern();
            try {
                ((FyberAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = decryptString('\u186e', "", -480804669, "\0\0\0\0", "").intern();
        }
        int step2 = stateB + 15;
        stateA = step2 % 128;
        if ((step2 % 2 == 0 ? 52 : 66) != 52) {
            return s;
        }
        try {
            int trap = 25 / 0;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Class getSdkClass() {
        int step = stateA + 89;
        stateB = step % 128;
        Class<Fyber> sdkClass;
        if ((step % 2 != 0 ? 13 : 25) != 25) {
            // Both branches assign Fyber.class, so the returned class does not depend on the
            // counter's parity.
            sdkClass = Fyber.class;
            try {
                ((FyberAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkClass = Fyber.class;
        }
        return sdkClass;
    }

    @Override
    public AdConfig.AdKeyPair getCredentials() {
        // The two halves of the pair come from decryptString calls with different seeds and
        // offsets.
        AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(decryptString('\udad8', "", 0, "\0\0\0\0", "").intern(), decryptString('\u516a', "", 262058497, "\0\0\0\0", "").intern());
        int step = stateB + 87;
        stateA = step % 128;
        if ((step % 2 == 0 ? 45 : 59) != 59) {
            try {
                int trap = 86 / 0;
                return keyPair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return keyPair;
    }

    @Override
    public JsBridge createAdapter(IAgent agent) {
        // The bridge name uses the same decryptString arguments as getSdkName, so both yield the
        // same string.
        FyberBridge bridge = new FyberBridge(decryptString('\ue72c', "", -1066400060, "\0\0\0\0", "").intern(), agent);
        int step = stateB + 21;
        stateA = step % 128;
        int parity = step % 2;
        return bridge;
    }

    @Override
    public String getSdkName() {
        int step = stateA + 11;
        stateB = step % 128;
        int parity = step % 2;
        String s = decryptString('\ue72c', "", -1066400060, "\0\0\0\0", "").intern();
        int step2 = stateA + 11;
        stateB = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * keyC, keyB and keyA are XORed into every output character of decryptString; the counters are
     * not, so results do not depend on call order.
     */
    private static char keyC = '\u3d18';
    private static long keyB;
    private static int keyA;
    private static int stateA = 1;
    private static int stateB;

    // Расшифровка строк: данные XOR-ятся с перемешиваемым состоянием и ключами
    private static String decryptString(char seed, String seedText, int offset, String keyText, String dataText) {
        Object data = dataText;
        Object key = keyText;
        Object state = seedText;
        int counter = stateB;
        int step = counter + 35;
        stateA = step % 128;
        int parity = step % 2;
        // A null dataText leaves dataChars null, so reading its length below throws
        // NullPointerException.
        if (dataText != null) {
            counter += 119;
            stateA = counter % 128;
            int parity2 = counter % 2;
            data = dataText.toCharArray();
        }
        char[] dataChars = (char[]) data;
        if ((keyText != null ? 36 : 5) == 36) {
            int step2 = stateA + 117;
            stateB = step2 % 128;
            int parity3 = step2 % 2;
            key = keyText.toCharArray();
            int step3 = stateA + 49;
            stateB = step3 % 128;
            int parity4 = step3 % 2;
        }
        char[] keyChars = (char[]) key;
        // mixA needs at least four elements, because the loop reads indices 0 to 3, and mixB needs
        // at least three, because index 2 is written.
        char[] mixA = (char[]) ((char[]) (seedText != null ? seedText.toCharArray() : state)).clone();
        char[] mixB = (char[]) keyChars.clone();
        int index = 0;
        mixA[0] = (char) (seed ^ mixA[0]);
        mixB[2] += (char) offset;
        int length = dataChars.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            // The mixer updates mixA and mixB in place before each position, so each output
            // character depends on all earlier mixing steps.
            CharArrayMixer.mix(mixA, mixB, index);
            // The key character is taken one slot behind the index: index 0 reads mixA[3] and
            // index 1 reads mixA[0].
            result[index] = (char) (int) (dataChars[index] ^ mixA[(index + 3) % 4] ^ keyB ^ keyA ^ keyC);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
