/*
 * Adds two sub-expressions: evaluate computes the left value then the right, concatenates them
 * when either is a String, and otherwise converts both to numbers and adds them in the widest type
 * present. The label is rebuilt on each call by decode, which runs the encoded chars through
 * CharPairCipher in pairs under four fixed keys.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>AddOperator</code> implements the operator +.
 */
public final class AddOperator extends CompositeNode {

	private static final char KEY_0 = '\u5487';
	private static final char KEY_1 = '\u6705';
	private static final char KEY_2 = '\u2eee';
	private static final char KEY_3 = '\u9df7';

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		// Chars are taken two at a time, so an odd-length input would index past the end at
		// chars[i + 1].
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

	public AddOperator(Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
		Variant leftResult = getLeft().evaluate(scope, eventRouter);
		Variant rightResult = getRight().evaluate(scope, eventRouter);

		// Both sides are always evaluated first; a null value beside a String concatenates as the
		// text null.
		if (leftResult.getValue() instanceof String || rightResult.getValue() instanceof String) {
			return new Variant(leftResult.getValue() + "" + rightResult.getValue());
		}

		Number left = leftResult.toNumber();
		Number right = rightResult.toNumber();

		// Double wins over Long and Long over Integer: 2 + 3L gives the long 5, 2 + 1.5 gives 3.5,
		// and int or long addition wraps silently on overflow.
		if ((left instanceof Double) || (right instanceof Double)) {
			return new Variant(left.doubleValue() + right.doubleValue());
		}
		if ((left instanceof Long) || (right instanceof Long)) {
			return new Variant(left.longValue() + right.longValue());
		}
		return new Variant(left.intValue() + right.intValue());
	}

	@Override
	public final String label() {
		return decode("\u8144\uf230").intern();
	}

}
