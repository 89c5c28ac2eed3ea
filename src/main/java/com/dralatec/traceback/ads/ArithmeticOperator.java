/*
 * Base of the binary numeric operators: evaluate resolves both operands in the given scope and
 * context, converts each to a Number, and wraps combine's result in a Variant.
 */
package com.dralatec.traceback.ads;

public abstract class ArithmeticOperator extends CompositeNode
{
	public ArithmeticOperator
	    (Expression left, Expression right, Counter marker) {
		super(left, right, marker);
	}

	@Override
	public final Variant
	evaluate(Scope scope, AdEventRouter context) {
		return new Variant(combine(((getLeft().resolve
					     (scope, context))
					    .toNumber()),
					   ((getRight().resolve
					     (scope, context))
					    .toNumber())));
	}

	public abstract Number combine(Number left, Number right);
}
