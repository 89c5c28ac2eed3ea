/*
 * Computes the remainder of two numbers in double, long or int arithmetic chosen from the operand
 * types. Its label comes from decode, which maps each encoded byte through a char table.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>ModuloOperator</code> implements the operator %.
 */
public final class ModuloOperator extends ArithmeticOperator {
	private static final boolean READ_CHARS = true;
	private static final boolean READ_BYTES = true;
	private static final int BASE = 232;
	private static final char[] TABLE = { '\u010d' };

	public ModuloOperator(Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Number combine(Number left, Number right) {
		// Same widening as the other arithmetic operators: 7 % 2.5 gives 2.0 and 7L % 3 gives 1L.
		// An int or long zero divisor throws ArithmeticException, while a double zero divisor
		// yields NaN.
		if ((left instanceof Double) || (right instanceof Double)) {
			return left.doubleValue() % right.doubleValue();
		}
		if ((left instanceof Long) || (right instanceof Long)) {
			return left.longValue() % right.longValue();
		}
		return left.intValue() % right.intValue();
	}

	@Override
	public final String label() {
		return decode(null, null, 127, "\u0081").intern();
	}

	/**
	 * Decodes an obfuscated string constant from bytes, chars or codes.
	 */
	private static String decode(int[] codes, String text, int offset, String encoded) {
		try {
			// ISO-8859-1 turns each char below 256 into one byte; Java bytes are signed, so values
			// above 127 become negative before the offset is added.
			byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
			char[] chars = text != null ? text.toCharArray() : null;
			char[] table = TABLE;
			int base = BASE;
			if (READ_BYTES) {
				int length = bytes.length;
				char[] decoded = new char[length];
				for (int i = 0; i < length; i++) {
					// Bytes are read from last to first, so the output is reversed; each byte plus
					// offset indexes the table and base is subtracted from the entry found.
					decoded[i] = (char) (table[bytes[length - 1 - i] + offset] - base);
				}
				return new String(decoded);
			}
			if (!READ_CHARS) {
				int length = codes.length;
				char[] decoded = new char[length];
				for (int i = 0; i < length; i++) {
					decoded[i] = (char) (table[codes[length - 1 - i] - offset] - base);
				}
				return new String(decoded);
			}
			int length = chars.length;
			char[] decoded = new char[length];
			for (int i = 0; i < length; i++) {
				decoded[i] = (char) (table[chars[length - 1 - i] - offset] - base);
			}
			return new String(decoded);
		} catch (Throwable thrown) {
			// Passing the Throwable through rethrow lets checked exceptions such as
			// UnsupportedEncodingException leave without a throws clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * The unchecked cast to T lets the compiler accept throwing any Throwable; the
	 * RuntimeException return type only allows callers to write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
