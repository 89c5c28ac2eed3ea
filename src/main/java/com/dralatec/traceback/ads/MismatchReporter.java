/*
 * Abstract comparison base whose value match never succeeds. matchesValues always throws a
 * RuntimeException whose message joins two decoded fragments with first and second by string
 * concatenation, so null values appear as "null". Subclasses supply matchesOrder.
 */
package com.dralatec.traceback.ads;

public abstract class MismatchReporter extends CompareOperation
{
	public MismatchReporter
	    (Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	final boolean matchesValues(Object first, Object second) {
		throw new RuntimeException(decodeString(new int[] {
							    242778367,
							    -1641336248, 1009121032,
							    1890075563,
							    1893961879,
							    1117271870,
							    1688716191,
							    1516106966
							}, 15).intern()
					       + first
					       + decodeString(new int[] {
								  1379202002,
								  -2079252008,
								  230076046,
								  -1604555251
							      }, 5).intern()
					       + second);
	}

	/**
	 * Uses the same pair-of-ints scheme through BlockCipher2 with its own keyTable, cloned on each
	 * call. Eight ints give sixteen chars, of which the first 15 are kept; four ints give eight,
	 * of which 5 are kept.
	 */
	private static String decodeString(int[] encoded, int length) {
		int state = stateIndex + 13;
		callCounter = state % 128;
		char[] block = new char[4];
		char[] decoded = new char[encoded.length << 1];
		int[] key = (int[]) keyTable.clone();
		state = stateIndex + 9;
		callCounter = state % 128;
		for (int index = 0; index < encoded.length; index += 2) {
			block[0] = (char) (encoded[index] >> 16);
			block[1] = (char) encoded[index];
			int nextIndex = index + 1;
			block[2] = (char) (encoded[nextIndex] >> 16);
			block[3] = (char) encoded[nextIndex];
			BlockCipher2.cipherBlock(block, key, false);
			int outIndex = index << 1;
			decoded[outIndex] = block[0];
			decoded[outIndex + 1] = block[1];
			decoded[outIndex + 2] = block[2];
			decoded[outIndex + 3] = block[3];
		}
		return new String(decoded, 0, length);
	}

	private static int stateIndex;
	private static int callCounter = 1;
	private static int[] keyTable = {
		1448030803, 1416975295, 1242110116, -703737172, -1517984801,
		-1360883593, 518053583, -163204236, -1509099732, 26879303,
		-1489598151, -362857927, -1982214410, 719381289, -744214886,
		894947838, 1450641224, 462064916
	};
}
