/*
 * Comparison node that accepts only a negative comparison result, with an interned display label
 * decoded through BlockCipher2; value comparisons throw through MismatchReporter. tempState and
 * stateIndex4 are static counters shared by every instance and kept within 0 to 127.
 */
package com.dralatec.traceback.ads;

public final class NegativeChecker extends MismatchReporter
{
	private static int tempState;

	public NegativeChecker
	    (Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	final boolean matchesOrder(int value) {
		int counter = stateIndex4;
		int state = counter + 31;
		tempState = state % 128;
		if (state % 2 != 0) {
			int branch;
			try {
				int length = ((Object[]) null).length;
				branch = value < 0 ? 23 : 22;
			} catch (Throwable throwable) {
				throw throwable;
			}
			if (branch == 22)
				return false;
		} else if (value >= 0)
			return false;
		counter += 105;
		tempState = counter % 128;
		return true;
	}

	@Override
	public final String label() {
		int state = stateIndex4 + 125;
		tempState = state % 128;
		String text = (decodeString4(new int[] { 1027309529, 873477046 },
					       1).intern());
		int next = stateIndex4 + 23;
		tempState = next % 128;
		return text;
	}

	/**
	 * The parity of stateIndex4 + 89 picks the set-up. On the even path, each pair of ints is
	 * split into four 16-bit chars, run through BlockCipher2.cipherBlock with a cloned keyTable2
	 * and written out, and the first length chars are returned. The loop also advances
	 * stateIndex4, so a later call may take the other path.
	 */
	private static String decodeString4(int[] encoded, int length) {
		int state = stateIndex4 + 89;
		tempState = state % 128;
		int index = 0;
		char[] block;
		char[] decoded;
		int[] key;
		if (state % 2 != 0) {
			index = 1;
			block = new char[5];
			decoded = new char[encoded.length + 0];
			key = (int[]) keyTable2.clone();
		} else {
			block = new char[4];
			decoded = new char[encoded.length << 1];
			key = (int[]) keyTable2.clone();
		}
		for (; index < encoded.length; index += 2) {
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
			state = tempState + 71;
			stateIndex4 = state % 128;
		}
		return new String(decoded, 0, length);
	}

	private static int stateIndex4 = 1;
	private static int[] keyTable2 = {
		494661476, -1109192489, 1727621853, 831531713, -1278343921,
		1678504172, -920444270, -157310223, -105657215, -396604943,
		657792231, -232788568, -918469244, -2056433082, -1050373030,
		-680536211, 625732291, -1131084244
	};
}
