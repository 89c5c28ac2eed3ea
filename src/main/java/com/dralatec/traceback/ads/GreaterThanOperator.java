package com.dralatec.traceback.ads;

/**
 * The class <code>GreaterThanOperator</code> implements the operator &gt; .
 */
public final class GreaterThanOperator extends MismatchReporter {
	private static final char KEY_0 = '\u268e';
	private static final char KEY_1 = '\u669a';
	private static final char KEY_2 = '\u3b0c';
	private static final char KEY_3 = '\uaabe';

	public GreaterThanOperator(Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	/**
	 * True only for a positive comparison result, that is, when the left operand orders after the
	 * right.
	 */
	@Override
	final boolean matchesOrder(int aValue) {
		return aValue > 0;
	}

	@Override
	public final String label() {
		return decode("\u9452\u8ae3").intern();
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		// The encoded length must be even, since chars are decrypted in pairs; the first decoded
		// char gives the result length and must not exceed length minus one.
		char[] chars = encoded.toCharArray();
		char[] decoded = new char[chars.length];
		char[] pair = new char[2];
		for (int i = 0; i < chars.length; i += 2) {
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			CharPairCipher.decrypt(pair, KEY_0, KEY_1, KEY_2, KEY_3);
			decoded[i] = pair[0];
			decoded[i + 1] = pair[1];
		}
		// the first decoded char holds the length of the result
		return new String(decoded, 1, decoded[0]);
	}

}
