/*
 * Implements inequality for CompareOperation: an ordering result matches when nonzero, and two
 * values match when they are different references. The label is unmasked with KEY and then decoded
 * position by position.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>NotEqualsOperator</code> implements the operator !=.
 */
public final class NotEqualsOperator extends CompareOperation {
	private static final long KEY = 6570319386195706216L;

	public NotEqualsOperator(Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	final boolean matchesOrder(int aValue) {
		return aValue != 0;
	}

	@Override
	final boolean matchesValues(Object left, Object right) {
		return left != right;
	}

	@Override
	public final String label() {
		return decode("\ud6e2\ue153\ud6c3\u2006\u9014\u6148").intern();
	}

	/**
	 * Decodes an obfuscated string constant; the first four chars are the mask.
	 */
	private static String decode(String encoded) {
		char[] chars = StringMask.unmask(KEY, encoded.toCharArray());
		for (int i = 4; i < chars.length; i++) {
			// Each char past the fourth is XORed with one of the four leading mask chars, chosen
			// by i % 4, and with its offset from the fourth position times KEY.
			chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * KEY);
		}
		return new String(chars, 4, chars.length - 4);
	}

}
