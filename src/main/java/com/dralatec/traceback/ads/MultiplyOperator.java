/*
 * Multiplies two numbers in double, long or int arithmetic chosen from the operand types. Its
 * label is built by decode, which copies a slice of TABLE and then, in this fixed order,
 * optionally rebuilds it from per-char bits, rotates it, reverses it and shifts it down;
 * reordering these steps changes the output.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>MultiplyOperator</code> implements the operator *.
 */
public final class MultiplyOperator extends ArithmeticOperator {
	private static final char[] TABLE = { '\u0015' };

	public MultiplyOperator(Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Number combine(Number left, Number right) {
		// int and long products wrap silently on overflow: 65536 * 65536 as ints gives 0.
		if ((left instanceof Double) || (right instanceof Double)) {
			return left.doubleValue() * right.doubleValue();
		}
		if ((left instanceof Long) || (right instanceof Long)) {
			return left.longValue() * right.longValue();
		}
		return left.intValue() * right.intValue();
	}

	@Override
	public final String label() {
		return decode("\0", new int[] { 0, 1, 0, 0 }, false).intern();
	}

	/**
	 * Decodes an obfuscated string constant.
	 *
	 * @param bits   per-char low bits, or null
	 * @param params start in the table, length, shift and rotation
	 * @param reverse whether the result is reversed
	 */
	private static String decode(String bits, int[] params, boolean reverse) {
		try {
			// When bits is non-null it must hold at least length bytes, one per output char.
			byte[] bytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
			int start = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] chars = new char[length];
			// start plus length must stay inside TABLE, or arraycopy throws
			// IndexOutOfBoundsException, which rethrow passes on.
			System.arraycopy(TABLE, start, chars, 0, length);
			if (bytes != null) {
				char[] decoded = new char[length];
				char previous = '\0';
				for (int i = 0; i < length; i++) {
					if (bytes[i] == 1) {
						// Each char is doubled, gains its low bit from bits and has the previous
						// decoded char subtracted, so every output char depends on the one before
						// it.
						decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
					} else {
						decoded[i] = (char) ((chars[i] << 1) - previous);
					}
					previous = decoded[i];
				}
				chars = decoded;
			}
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				// Rotates left by rotation, which must not exceed length: with length 4 and
				// rotation 1, abcd becomes bcda.
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse) {
				char[] reversed = new char[length];
				for (int i = 0; i < length; i++) {
					reversed[i] = chars[length - i - 1];
				}
				chars = reversed;
			}
			if (shift > 0) {
				for (int i = 0; i < length; i++) {
					// Subtracts params[2], the same value held in shift.
					chars[i] -= params[2];
				}
			}
			return new String(chars);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The unchecked cast lets any Throwable escape unchecked; the return type only allows throw
	 * rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
