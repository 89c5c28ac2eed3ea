/*
 * Equality comparison node: matchesOrder accepts a comparison result only when it is zero, and
 * matchesValues accepts two objects only when they are the same reference. label returns interned
 * display text decoded from an int array through BlockCipher2. callCounter and stateIndex are
 * static, shared across instances, and stay within 0 to 127.
 */
package com.dralatec.traceback.ads;

public final class EqualityChecker extends CompareOperation
{
	private static int callCounter = 1;

	public EqualityChecker(Expression left, Expression right,
			Counter marker) {
		super(left, right, marker);
	}

	@Override
	final boolean matchesOrder(int value) {
		int state = stateIndex + 49;
		callCounter = state % 128;
		if (state % 2 == 0) {
			int branch;
			try {
				((EqualityChecker) null).superHashCode();
				branch = value == 0 ? 52 : 41;
			} catch (Throwable throwable) {
				throw throwable;
			}
			if (branch == 41)
				return false;
		} else {
			int branch = value == 0 ? 59 : 18;
			if (branch == 18)
				return false;
		}
		int next = stateIndex + 3;
		callCounter = next % 128;
		if (next % 2 == 0) {
			try {
				((EqualityChecker) null).superHashCode();
			} catch (Throwable throwable) {
				throw throwable;
			}
			return true;
		}
		return true;
	}

	@Override
	final boolean matchesValues(Object first, Object second) {
		boolean fallback = false;
		if (!(first != second ? false : true)) {
			int state = callCounter + 49;
			stateIndex = state % 128;
			return false;
		}
		int state = stateIndex;
		int next = state + 93;
		callCounter = next % 128;
		boolean result = !(next % 2 == 0 ? false : fallback);
		state += 9;
		callCounter = state % 128;
		return result;
	}

	@Override
	public final String label() {
		int state = callCounter + 63;
		stateIndex = state % 128;
		// Both arms of the parity test make the same call with the same arguments, so the text
		// does not depend on the counter.
		String text
				= ((state % 2 != 0 ? 53 : 21) != 21
						   ? decodeString(new int[] { 1364226951, 1667678701 },
										  2)
						   : (decodeString
							  (new int[] { 1364226951, 1667678701 }, 2)))
					  .intern();
		int next = callCounter + 99;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			try {
				int crash = 75 / 0;
			} catch (Throwable throwable) {
				throw throwable;
			}
			return text;
		}
		return text;
	}

	/**
	 * Each pair of ints becomes four chars, taking the high and then the low 16 bits of each int.
	 * The block goes through BlockCipher2.cipherBlock with false as its flag and fills four output
	 * slots. The key is a clone made on each call, so keyTable itself is not passed. encoded needs
	 * an even length, and length may be at most twice encoded.length; for example, two ints yield
	 * four chars and length 2 keeps the first two.
	 */
	private static String decodeString(int[] encoded, int length) {
		char[] block = new char[4];
		char[] decoded = new char[encoded.length << 1];
		int[] key = (int[]) keyTable.clone();
		for (int index = 0; index < encoded.length; index += 2) {
			int state = stateIndex + 1;
			callCounter = state % 128;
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
			state = callCounter + 107;
			stateIndex = state % 128;
		}
		return new String(decoded, 0, length);
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private static int stateIndex;
	private static int[] keyTable = {
		1115982435, 172638350, -1359433755, -36393231, 705465597, 1973407522,
		-924166105, -196870568, -990242454, -2051661931, 938689436,
		-54584427, -480710230, -685653782, -128116419, -748677327,
		-1354079743, 727292341
	};
}
