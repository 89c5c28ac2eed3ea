/*
 * Comparison node that accepts a comparison result of zero or more, with a display label decoded
 * by an XOR routine. stateIndex3 and tempState are shared static counters kept within 0 to 127.
 */
package com.dralatec.traceback.ads;

public final class NonNegativeChecker extends MismatchReporter
{
	private static long xorKey = -5665954698301523212L;
	private static int tempState;

	public NonNegativeChecker
	    (Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	final boolean matchesOrder(int value) {
		int state = stateIndex3 + 13;
		int next = state % 128;
		tempState = next;
		if (state % 2 != 0) {
			int branch;
			try {
				int crash = 90 / 0;
				branch = value >= 0 ? 61 : 49;
			} catch (Throwable throwable) {
				throw throwable;
			}
			if (branch == 49)
				return false;
		} else if (value < 0)
			return false;
		next += 95;
		stateIndex3 = next % 128;
		return true;
	}

	@Override
	public final String label() {
		int state = tempState + 73;
		stateIndex3 = state % 128;
		String text
		    = decodeString
			  ("\uf503\ucfc9\ud0cf").intern();
		state = stateIndex3 + 45;
		tempState = state % 128;
		return text;
	}

	/**
	 * The first char is a seed and is not output. Char i, counting from 1, becomes chars[i] XOR
	 * i*seed XOR xorKey, and the cast to char keeps only the low 16 bits, so three input chars
	 * give two output chars. An empty string throws at chars[0].
	 */
	private static String decodeString(String encoded) {
		Object source = encoded;
		if (encoded != null) {
			int state = stateIndex3 + 123;
			tempState = state % 128;
			source = encoded.toCharArray();
		}
		char[] chars = (char[]) source;
		char seed = chars[0];
		int index = 1;
		char[] decoded = new char[chars.length - 1];
		int state = tempState + 101;
		while (true) {
			stateIndex3 = state % 128;
			if (index >= chars.length)
				return new String(decoded);
			decoded[index - 1]
			    = (char) (int) (chars[index] ^ index * seed ^ xorKey);
			index++;
			state = tempState + 115;
		}
	}

	private static int stateIndex3 = 1;
}
