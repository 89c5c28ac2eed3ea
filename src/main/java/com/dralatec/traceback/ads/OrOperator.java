/*
 * Combines two sub-expressions with logical OR after converting each value with toBoolean. The
 * label decode treats the first char as a seed and XORs each later char with its position times
 * the seed and with KEY.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>OrOperator</code> implements the operator ||.
 */
public final class OrOperator extends CompositeNode {
	private static final long KEY = 3477340436709811629L;

	public OrOperator(Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
		// || short-circuits, so the right side is evaluated only when the left is false, and its
		// effects through scope or eventRouter are otherwise skipped.
		return new Variant(getLeft().evaluate(scope, eventRouter).toBoolean()
				|| getRight().evaluate(scope, eventRouter).toBoolean());
	}

	@Override
	public final String label() {
		return decode("\u0655\ua384\ua97b").intern();
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		char seed = chars[0];
		char[] decoded = new char[chars.length - 1];
		for (int i = 1; i < chars.length; i++) {
			decoded[i - 1] = (char) (chars[i] ^ i * seed ^ KEY);
		}
		return new String(decoded);
	}

}
