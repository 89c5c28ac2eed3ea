package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class PangleProbeCheck implements ProbeCheck {
	private static int flowOffset;
	private static char tableWidth = '\u0005';
	private static int flowIndex = 1;
	private static char[] alphabet = {};

	@Override
	public final String getSdkName() {
		int next = flowIndex + 45;
		flowOffset = next % 128;
		int parity = next % 2;
		String name = decode(35,
				"",
				(byte) 75).intern();
		int after = flowIndex + 115;
		flowOffset = after % 128;
		int afterParity = after % 2;
		return name;
	}

	@Override
	public final Class getSdkClass() {
		int index = flowIndex;
		int next = index + 13;
		flowOffset = next % 128;
		int parity = next % 2;
		Class<TTAdSdk> sdkClass = TTAdSdk.class;
		int after = index + 75;
		flowOffset = after % 128;
		int afterParity = after % 2;
		return sdkClass;
	}

	@Override
	public final ProviderInfo.PrimaryKey getProviderInfo() {
		ProviderInfo.PrimaryKey providerKey = new ProviderInfo.PrimaryKey(decode(20,
				"",
				(byte) 112).intern(), decode(3, "", (byte) 97).intern());
		int next = flowOffset + 109;
		flowIndex = next % 128;
		if ((next % 2 == 0 ? 0 : 1) != 1) {
			try {
				((PangleProbeCheck) null).superHashCode();
				return providerKey;
			} catch (Throwable t) {
				throw t;
			}
		}
		return providerKey;
	}

	@Override
	public final AgentHandle createAgent(IAgent aAgent) {
		PangleAdapter adapter = new PangleAdapter(decode(9, "", (byte) 23).intern(), aAgent);
		int next = flowOffset + 5;
		flowIndex = next % 128;
		if ((next % 2 == 0 ? 67 : 93) != 67) {
			return adapter;
		}
		try {
			int quotient = 79 / 0;
			return adapter;
		} catch (Throwable t) {
			throw t;
		}
	}

	@Override
	public final String getAgentName() {
		int next = flowIndex + 123;
		flowOffset = next % 128;
		int length;
		int factor;
		if ((next % 2 != 0 ? 96 : 39) != 39) {
			length = 51;
			factor = 99;
		} else {
			length = 9;
			factor = 23;
		}
		return decode(length, "", (byte) factor).intern();
	}

	// 解码内嵌字符串：成对字符在字符表中按行列替换
	private static String decode(int aLength, String str, byte aFactor) {
		Object source = str;
		if (str != null) {
			int next = flowOffset + 17;
			flowIndex = next % 128;
			int parity = next % 2;
			source = str.toCharArray();
		}
		char[] chars = (char[]) source;
		char[] table = alphabet;
		char width = tableWidth;
		char[] result = new char[aLength];
		if ((aLength % 2 != 0 ? 12 : 8) == 12) {
			int index = flowIndex;
			int next = index + 43;
			flowOffset = next % 128;
			int parity = next % 2;
			aLength--;
			result[aLength] = (char) (chars[aLength] - aFactor);
			int after = index + 91;
			flowOffset = after % 128;
			int afterParity = after % 2;
		}
		int pos = 0;
		if ((aLength <= 1 ? 0 : 1) != 0) {
			while (pos < aLength) {
				char first = chars[pos];
				int nextPos = pos + 1;
				char second = chars[nextPos];
				if ((first == second ? 21 : 35) != 35) {
					result[pos] = (char) (first - aFactor);
					result[nextPos] = (char) (second - aFactor);
				} else {
					int firstRow = IntOps.divide(first, width);
					int firstCol = IntOps.remainder(first, width);
					int secondRow = IntOps.divide(second, width);
					int secondCol = IntOps.remainder(second, width);
					if (firstCol == secondCol) {
						int next = flowIndex + 121;
						flowOffset = next % 128;
						int parity = next % 2;
						int prevFirstRow = IntOps.previousIndex(firstRow, width);
						int prevSecondRow = IntOps.previousIndex(secondRow, width);
						int firstIndex = IntOps.multiplyAdd(prevFirstRow, firstCol, width);
						int secondIndex = IntOps.multiplyAdd(prevSecondRow, secondCol, width);
						result[pos] = table[firstIndex];
						result[nextPos] = table[secondIndex];
					} else if (firstRow == secondRow) {
						int prevFirstCol = IntOps.previousIndex(firstCol, width);
						int prevSecondCol = IntOps.previousIndex(secondCol, width);
						int firstIndex = IntOps.multiplyAdd(firstRow, prevFirstCol, width);
						int secondIndex = IntOps.multiplyAdd(secondRow, prevSecondCol, width);
						result[pos] = table[firstIndex];
						result[nextPos] = table[secondIndex];
					} else {
						int firstIndex = IntOps.multiplyAdd(firstRow, secondCol, width);
						int secondIndex = IntOps.multiplyAdd(secondRow, firstCol, width);
						result[pos] = table[firstIndex];
						result[nextPos] = table[secondIndex];
					}
				}
				pos += 2;
				int next = flowIndex + 9;
				flowOffset = next % 128;
				int parity = next % 2;
			}
		}
		return new String(result);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
