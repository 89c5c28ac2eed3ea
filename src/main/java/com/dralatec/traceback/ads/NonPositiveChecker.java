/*
 * Comparison node that accepts a comparison result of zero or less, with a display label decoded
 * through Cipher2. callCounter2 and stateIndex2 are shared static counters kept within 0 to 127.
 */
package com.dralatec.traceback.ads;

public final class NonPositiveChecker extends MismatchReporter
{
	private static int callCounter2;

	public NonPositiveChecker
	    (Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	final boolean matchesOrder(int value) {
		int state = callCounter2 + 115;
		int next = state % 128;
		stateIndex2 = next;
		if (value > 0)
			return false;
		next += 13;
		callCounter2 = next % 128;
		return true;
	}

	@Override
	public final String label() {
		int state = callCounter2 + 67;
		stateIndex2 = state % 128;
		String text
		    = (decodeString("\u6232\u841e\uc7f2\ud9e0")
		       .intern());
		state = callCounter2 + 1;
		stateIndex2 = state % 128;
		if (state % 2 == 0) {
			try {
				((NonPositiveChecker) null).superHashCode();
			} catch (Throwable throwable) {
				throw throwable;
			}
			return text;
		}
		return text;
	}

	/**
	 * Runs the input two chars at a time through Cipher2.decrypt with the four char keys, passed
	 * in the order keyD, keyA, keyC, keyB. The first resulting char holds the text length and the
	 * text starts after it. The input therefore needs an even length, and the stored length must
	 * not exceed the chars that follow it.
	 */
	private static String decodeString(String encoded) {
		int state = stateIndex2 + 89;
		callCounter2 = state % 128;
		char[] chars
		    = (char[]) ((encoded != null ? 1 : 0) != 0 ? encoded.toCharArray()
				: null);
		char[] decoded = new char[chars.length];
		char[] pair = new char[2];
		for (int index = 0; (index < chars.length ? 0 : 1) != 1; index += 2) {
			state = callCounter2 + 91;
			stateIndex2 = state % 128;
			pair[0] = chars[index];
			pair[1] = chars[index + 1];
			Cipher2.decrypt(pair, keyD, keyA, keyC, keyB);
			decoded[index] = pair[0];
			decoded[index + 1] = pair[1];
		}
		int length = decoded[0];
		String result = new String(decoded, 1, length);
		state = stateIndex2 + 83;
		callCounter2 = state % 128;
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private static int stateIndex2 = 1;
	private static char keyA = '\uab2b';
	private static char keyB = '\u980d';
	private static char keyC = '\u47ee';
	private static char keyD = '\ubbb6';
}
