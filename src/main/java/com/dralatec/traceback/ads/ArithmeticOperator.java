package com.dralatec.traceback.ads;

public abstract class ArithmeticOperator extends CompositeNode
{
	public ArithmeticOperator
	    (Expression left, Expression right, Marker marker) {
		super(left, right, marker);
	}

	/**
	 * The left operand is evaluated and converted before the right one. Keep this order if
	 * evaluation has side effects.
	 */
	@Override
	public final Variant
	evaluate(ActionScope scope, ConnectorContext context) {
		return new Variant(combine(((getLeft().evaluateChain
					     (scope, context))
					    .toNumber()),
					   ((getRight().evaluateChain
					     (scope, context))
					    .toNumber())));
	}

	public abstract Number combine(Number left, Number right);
}
