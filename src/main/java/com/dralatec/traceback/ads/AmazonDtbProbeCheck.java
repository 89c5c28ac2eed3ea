/*
 * Implements ProbeCheck for Amazon's DTB SDK. The name getters and createAgent rebuild their
 * strings through decode, and getSdkClass returns DTBAdRequest.class. createAgent wraps a decoded
 * name and the caller's IAgent in an AmazonAdapter. flowIndex and flowOffset are static counters
 * kept below 128 that each method advances.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.DTBAdRequest;
import com.dralatec.traceback.IAgent;

public final class AmazonDtbProbeCheck implements ProbeCheck {
	private static int flowIndex = 1;
	private static int flowOffset;
	/**
	 * lengthBias is added both to the aOffset argument and to the length entry read from the
	 * table.
	 */
	private static int lengthBias = 78;
	private static short[] shortTable;
	private static byte[] byteTable = {
	};
	/**
	 * tableBase is added to aStart to turn the argument into a position in the table.
	 */
	private static int tableBase = -1899104277;
	private static int charBase = 1932205100;

	@Override
	public final String getSdkName() {
		int next = flowOffset + 67;
		flowIndex = next % 128;
		int parity = next % 2;
		String name = decode(1899104277, -1932205001, (byte) -61, -79, (short) 0).intern();
		int after = flowIndex + 43;
		flowOffset = after % 128;
		int afterParity = after % 2;
		return name;
	}

	@Override
	public final Class getSdkClass() {
		int next = flowOffset + 5;
		int index = flowIndex = next % 128;
		int parity = next % 2;
		Class<DTBAdRequest> sdkClass = DTBAdRequest.class;
		int after = index + 51;
		flowOffset = after % 128;
		if ((after % 2 != 0 ? 94 : 1) != 94) {
			return sdkClass;
		}
		try {
			int quotient = 46 / 0;
			return sdkClass;
		} catch (Throwable t) {
			throw t;
		}
	}

	@Override
	public final ProviderInfo.PrimaryKey getProviderInfo() {
		ProviderInfo.PrimaryKey providerKey = new ProviderInfo.PrimaryKey(decode(1899104311, -1932205001, (byte) 61,
				-79, (short) 0).intern(), decode(1899104331, -1932205051, (byte) 39, -79, (short) 0).intern());
		int next = flowIndex + 13;
		flowOffset = next % 128;
		if ((next % 2 != 0 ? 0 : 1) != 0) {
			return providerKey;
		}
		try {
			int quotient = 70 / 0;
			return providerKey;
		} catch (Throwable t) {
			throw t;
		}
	}

	@Override
	public final AgentHandle createAgent(IAgent aAgent) {
		AmazonAdapter adapter = new AmazonAdapter(decode(1899104334, -1932205003, (byte) -70, -79,
				(short) 0).intern(), aAgent);
		int next = flowOffset + 105;
		flowIndex = next % 128;
		if ((next % 2 == 0 ? 67 : 42) != 67) {
			return adapter;
		}
		try {
			((AmazonDtbProbeCheck) null).superHashCode();
			return adapter;
		} catch (Throwable t) {
			throw t;
		}
	}

	@Override
	public final String getAgentName() {
		int next = flowOffset + 87;
		flowIndex = next % 128;
		int parity = next % 2;
		String name = decode(1899104334, -1932205003, (byte) -70, -79, (short) 0).intern();
		int after = flowIndex + 23;
		flowOffset = after % 128;
		int afterParity = after % 2;
		return name;
	}

	// 解码内嵌字符串：从表中倒序取差值累加到起始字符上
	private static String decode(int aStart, int aBase, byte aShift, int aOffset, short aOff) {
		StringBuilder builder = new StringBuilder();
		int bias = lengthBias;
		// Every caller passes aOffset -79, so count starts at -79 + 78 = -1 and the string's
		// length comes from the table, not from the argument.
		int count = aOffset + bias;
		int zero = 0;
		int charPos = 1;
		int fromTable;
		if ((count == -1 ? 98 : 91) != 91) {
			fromTable = 1;
		} else {
			fromTable = 0;
		}
		if (fromTable != 0) {
			byte[] bytes = byteTable;
			if (bytes != null) {
				int next = flowIndex + 41;
				flowOffset = next % 128;
				int parity = next % 2;
				// Narrowing to byte wraps the sum, so a length entry plus bias above 127 (at most
				// 205 here) turns negative and the string comes out empty.
				count = (byte) (bytes[tableBase + aStart] + bias);
			} else {
				count = (short) (shortTable[tableBase + aStart] + bias);
			}
		}
		if (count > 0) {
			int next = flowIndex + 53;
			flowOffset = next % 128;
			int parity = next % 2;
			// With fromTable set, index starts at (tableBase + aStart) + count - 1 and walks back
			// toward the length entry; for count 3 with the length at p, steps are read from p +
			// 2, then p + 1.
			int index = aStart + count - 2 + tableBase + ((fromTable != 0 ? 77 : 46) == 77 ? 1 : zero);
			char current = (char) (aBase + charBase);
			builder.append(current);
			for (; (charPos < count ? 44 : 39) == 44; charPos++) {
				byte[] bytes = byteTable;
				int nextIndex;
				if (bytes != null) {
					int step = flowIndex + 89;
					flowOffset = step % 128;
					int stepParity = step % 2;
					nextIndex = index - 1;
					// The cast binds tighter than ^, so the byte sum is XORed with aShift as an
					// int and += narrows the result back to char; a step of 5 with aShift 3
					// advances current by 6.
					current += (byte) (bytes[index] + aOff) ^ aShift;
				} else {
					short[] shorts = shortTable;
					nextIndex = index - 1;
					current += (short) (shorts[index] + aOff) ^ aShift;
					int step = flowOffset + 49;
					flowIndex = step % 128;
					int stepParity = step % 2;
				}
				index = nextIndex;
				builder.append(current);
			}
		}
		return builder.toString();
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
