/*
 * Negates one sub-expression: evaluate computes the operand's value, converts it with toBoolean
 * and returns the opposite in a new Variant.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>NotOperator</code> implements the operator !.
 */
public final class NotOperator extends Expression {
	private static final long KEY = -3152951871156351805L;

	private Expression operand;

	public NotOperator(Expression operand, Counter marker) {
		super(marker);
		this.operand = operand;
	}

	@Override
	public final String toString() {
		// The decoded prefix sits directly before the operand's own text, with no separator added
		// here.
		return decode("\uced7\u4235").intern() + operand;
	}

	@Override
	public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
		Variant assignee = operand.evaluate(scope, eventRouter);

		return new Variant(!assignee.toBoolean());
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		char seed = chars[0];
		char[] decoded = new char[chars.length - 1];
		// The first char is a seed and not output; char i is XORed with i times the seed and with
		// KEY, and the cast keeps the low 16 bits, so the result is one char shorter.
		for (int i = 1; i < chars.length; i++) {
			decoded[i - 1] = (char) (chars[i] ^ i * seed ^ KEY);
		}
		return new String(decoded);
	}

}
