package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class TapjoyProbeCheck implements ProbeCheck {
    private static int counter = 1;
    private static char mask = '\u0005';
    private static int tempState;
    private static char[] table = {};

    @Override
    public final String getSdkName() {
        int state = counter + 25;
        tempState = state % 128;
        int parity = state % 2;
        String name = decodeChars(17, "", (byte) 86).intern();
        int state2 = counter + 67;
        tempState = state2 % 128;
        if (state2 % 2 == 0) {
            return name;
        }
        int trap = 21 / 0;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int base = counter;
        int state = base + 35;
        tempState = state % 128;
        int parity = state % 2;
        Class<Tapjoy> sdkClass = Tapjoy.class;
        int state2 = base + 39;
        tempState = state2 % 128;
        int parity2 = state2 % 2;
        return sdkClass;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decodeChars(17, "", (byte) 11).intern(), decodeChars(3, "", (byte) 85).intern());
        int state = tempState + 11;
        counter = state % 128;
        if (state % 2 != 0) {
            return primaryKey;
        }
        ((TapjoyProbeCheck) null).superHashCode();
        return primaryKey;
    }

    @Override
    public final AgentHandle createAgent(IAgent agent) {
        TapjoyBridge tapjoyBridge = new TapjoyBridge(decodeChars(6, "", (byte) 84).intern(), agent);
        int state = tempState + 5;
        counter = state % 128;
        if (state % 2 != 0) {
            return tapjoyBridge;
        }
        ((TapjoyProbeCheck) null).superHashCode();
        return tapjoyBridge;
    }

    @Override
    public final String getAgentName() {
        int state = counter + 109;
        tempState = state % 128;
        int parity = state % 2;
        String name = decodeChars(6, "", (byte) 84).intern();
        int state2 = counter + 29;
        tempState = state2 % 128;
        if (state2 % 2 != 0) {
            ((TapjoyProbeCheck) null).superHashCode();
            return name;
        }
        return name;
    }

    // Decodes character pairs by looking them up in the table; equal pairs are only shifted.
    private static String decodeChars(int length, String str, byte shift) {
        int state = counter + 55;
        int current = state % 128;
        tempState = current;
        int parity = state % 2;
        char[] chars;
        if (str == null) {
            chars = null;
        } else {
            current += 99;
            counter = current % 128;
            if (current % 2 == 0) {
                chars = str.toCharArray();
                int trap = 81 / 0;
            } else {
                chars = str.toCharArray();
            }
        }
        char[] alphabet = table;
        char size = mask;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            int step = tempState + 59;
            counter = step % 128;
            int pos;
            if (step % 2 == 0) {
                pos = 1;
            } else {
                pos = 0;
            }
            for (; pos < length; pos += 2) {
                char first = chars[pos];
                int next = pos + 1;
                char second = chars[next];
                if (first == second) {
                    result[pos] = (char) (first - shift);
                    result[next] = (char) (second - shift);
                } else {
                    int divide = IntOps.divide(first, size);
                    int remainder = IntOps.remainder(first, size);
                    int divide2 = IntOps.divide(second, size);
                    int remainder2 = IntOps.remainder(second, size);
                    if (remainder == remainder2) {
                        int step2 = tempState + 9;
                        counter = step2 % 128;
                        int parity2 = step2 % 2;
                        int previousIndex = IntOps.previousIndex(divide, size);
                        int previousIndex2 = IntOps.previousIndex(divide2, size);
                        int multiplyAdd = IntOps.multiplyAdd(previousIndex, remainder, size);
                        int multiplyAdd2 = IntOps.multiplyAdd(previousIndex2, remainder2, size);
                        result[pos] = alphabet[multiplyAdd];
                        result[next] = alphabet[multiplyAdd2];
                    } else if (divide == divide2) {
                        int previousIndex = IntOps.previousIndex(remainder, size);
                        int previousIndex2 = IntOps.previousIndex(remainder2, size);
                        int multiplyAdd = IntOps.multiplyAdd(divide, previousIndex, size);
                        int multiplyAdd2 = IntOps.multiplyAdd(divide2, previousIndex2, size);
                        result[pos] = alphabet[multiplyAdd];
                        result[next] = alphabet[multiplyAdd2];
                    } else {
                        int multiplyAdd = IntOps.multiplyAdd(divide, remainder2, size);
                        int multiplyAdd2 = IntOps.multiplyAdd(divide2, remainder, size);
                        result[pos] = alphabet[multiplyAdd];
                        result[next] = alphabet[multiplyAdd2];
                        int step3 = counter + 69;
                        tempState = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                }
            }
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
