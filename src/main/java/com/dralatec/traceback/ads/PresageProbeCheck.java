package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageProbeCheck implements ProbeCheck {
    private static int tempState;
    private static int counter = 1;
    private static char mask = '\u0005';
    private static char[] table = {};

    @Override
    public final String getSdkName() {
        int state = counter + 31;
        tempState = state % 128;
        int parity = state % 2;
        String name = decodeBytes(18, "", (byte) 29).intern();
        int state2 = tempState + 99;
        counter = state2 % 128;
        int parity2 = state2 % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int state = tempState + 111;
        counter = state % 128;
        Class<Presage> sdkClass;
        if (state % 2 != 0) {
            sdkClass = Presage.class;
        } else {
            sdkClass = Presage.class;
            ((PresageProbeCheck) null).superHashCode();
        }
        int state2 = tempState + 43;
        counter = state2 % 128;
        int parity = state2 % 2;
        return sdkClass;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decodeBytes(16, "", (byte) 87).intern(), decodeBytes(3, "", (byte) 33).intern());
        int state = tempState + 35;
        counter = state % 128;
        if (state % 2 != 0) {
            return primaryKey;
        }
        int length = ((Object[]) null).length;
        return primaryKey;
    }

    @Override
    public final AgentHandle createAgent(IAgent agent) {
        PresageAdapter presageAdapter = new PresageAdapter(decodeBytes(5, "", (byte) 85).intern(), agent);
        int state = tempState + 7;
        counter = state % 128;
        int parity = state % 2;
        return presageAdapter;
    }

    @Override
    public final String getAgentName() {
        int state = tempState + 59;
        counter = state % 128;
        int length;
        int shift;
        if (state % 2 == 0) {
            length = 4;
            shift = 110;
        } else {
            length = 5;
            shift = 85;
        }
        String name = decodeBytes(length, "", (byte) shift).intern();
        int state2 = counter + 53;
        tempState = state2 % 128;
        if (state2 % 2 == 0) {
            return name;
        }
        int trap = 84 / 0;
        return name;
    }

    // Decodes character pairs by looking them up in the table; equal pairs are only shifted.
    private static String decodeBytes(int length, String str, byte shift) {
        char[] chars = str != null ? str.toCharArray() : null;
        char[] alphabet = table;
        char size = mask;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            int state = tempState + 21;
            counter = state % 128;
            int parity = state % 2;
            for (int pos = 0; pos < length; pos += 2) {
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
                        int step = tempState + 25;
                        counter = step % 128;
                        int parity2 = step % 2;
                        int previousIndex = IntOps.previousIndex(divide, size);
                        int previousIndex2 = IntOps.previousIndex(divide2, size);
                        result[pos] = alphabet[IntOps.multiplyAdd(previousIndex, remainder, size)];
                        result[next] = alphabet[IntOps.multiplyAdd(previousIndex2, remainder2, size)];
                    } else if (divide != divide2) {
                        result[pos] = alphabet[IntOps.multiplyAdd(divide, remainder2, size)];
                        result[next] = alphabet[IntOps.multiplyAdd(divide2, remainder, size)];
                    } else {
                        int previousIndex = IntOps.previousIndex(remainder, size);
                        int previousIndex2 = IntOps.previousIndex(remainder2, size);
                        result[pos] = alphabet[IntOps.multiplyAdd(divide, previousIndex, size)];
                        result[next] = alphabet[IntOps.multiplyAdd(divide2, previousIndex2, size)];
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
