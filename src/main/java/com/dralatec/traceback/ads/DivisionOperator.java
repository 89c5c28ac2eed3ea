/*
 * Division node: combine picks double, long or int arithmetic from the runtime types of its two
 * Numbers, and label returns interned display text built by a private decoding routine. The static
 * counters stepCounter and stateIndex are shared by every instance and call, stay within 0 to 127
 * through the modulo, and decide which arm of each parity test runs.
 */
package com.dralatec.traceback.ads;

public final class DivisionOperator extends ArithmeticOperator
{
	public DivisionOperator(Expression left, Expression right,
				Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Number combine(Number dividend, Number divisor) {
		if (dividend instanceof Double || divisor instanceof Double)
			return dividend.doubleValue() / divisor.doubleValue();
		if (!(dividend instanceof Long)) {
			int state = stepCounter + 65;
			stateIndex = state % 128;
			if (state % 2 != 0) {
				boolean divisorIsLong = divisor instanceof Long;
				int branch;
				try {
					((DivisionOperator) null).superHashCode();
					branch = divisorIsLong ? 8 : 62;
				} catch (Throwable throwable) {
					throw throwable;
				}
				if (branch != 62)
					return dividend.longValue()
							/ divisor.longValue();
			} else if (divisor instanceof Long)
				return dividend.longValue() / divisor.longValue();
			// Reached only when neither operand is a Double or a Long, so both are narrowed with
			// intValue.
			Integer integer = dividend.intValue() / divisor.intValue();
			state = stateIndex + 103;
			stepCounter = state % 128;
			return integer;
		}
		return dividend.longValue() / divisor.longValue();
	}

	@Override
	public final String label() {
		int state = stepCounter + 3;
		stateIndex = state % 128;
		String text = (decodeString(null, null, 127, "\u0081").intern());
		int next = stepCounter + 121;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			try {
				int crash = 65 / 0;
			} catch (Throwable throwable) {
				throw throwable;
			}
			return text;
		}
		return text;
	}

	/**
	 * Builds a string from one of three inputs, chosen by the static flags: a byte string read as
	 * ISO-8859-1, a char string, or an int array. Each mode walks its input backwards, so output
	 * slot i comes from input slot length-1-i. It looks that code up in charTable, adding offset
	 * in the byte mode and subtracting it in the others, then subtracts shiftKey.
	 */
	private static String decodeString
	(int[] codes, String chars, int offset, String bytes) {
		try {
			Object byteSource = bytes;
			Object charSource = chars;
			if (bytes != null) {
				int state = stateIndex + 53;
				stepCounter = state % 128;
				if (state % 2 == 0) {
					byteSource = bytes.getBytes("ISO-8859-1");
					int crash = 89 / 0;
				} else {
					byteSource = bytes.getBytes("ISO-8859-1");
				}
			}
			byte[] byteCodes = (byte[]) byteSource;
			if (chars != null) {
				int state = stateIndex + 15;
				stepCounter = state % 128;
				charSource = chars.toCharArray();
			}
			char[] charCodes = (char[]) charSource;
			if (useByteDecoding) {
				int state = stateIndex + 25;
				stepCounter = state % 128;
				int count = byteCodes.length;
				char[] decoded = new char[count];
				for (int index = 0; index < count; index++) {
					state = stepCounter + 103;
					stateIndex = state % 128;
					decoded[index] = (char) (charTable[(byteCodes[count - 1
								   - index])
							  + offset]
								- shiftKey);
				}
				return new String(decoded);
			}
			if (useCharMap) {
				int count = charCodes.length;
				char[] decoded = new char[count];
				for (int index = 0; index < count; index++)
					decoded[index]
					    = (char) (charTable
						      [charCodes[count - 1 - index] - offset]
						      - shiftKey);
				return new String(decoded);
			}
			int count = codes.length;
			char[] decoded = new char[count];
			for (int index = 0; index < count; index++) {
				int state = stateIndex + 59;
				stepCounter = state % 128;
				decoded[index]
				    = (char) (charTable[codes[count - 1 - index] - offset]
					      - shiftKey);
			}
			return new String(decoded);
		} catch (Throwable throwable) {
			// Any failure, including the checked UnsupportedEncodingException that getBytes
			// declares, is rethrown unchanged via sneakyThrow.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The unchecked cast to the type variable lets a checked exception leave a method that
	 * declares none; the RuntimeException return type only lets callers write throw
	 * sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow
	(Throwable throwable) throws T {
		throw (T) throwable;
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private static int stepCounter = 1;
	private static int stateIndex;
	private static char[] charTable = new char[] { '\u00f6' };
	private static boolean useCharMap = true;
	private static int shiftKey = 199;
	private static boolean useByteDecoding = true;
}
