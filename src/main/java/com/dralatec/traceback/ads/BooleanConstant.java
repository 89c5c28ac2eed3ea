package com.dralatec.traceback.ads;

/**
 * The class <code>BooleanConstant</code> represents boolean constants.
 */
public final class BooleanConstant extends ValueExpression<Boolean> {
	/**
	 * Fixed Boolean literal; equality compares both the class and the value.
	 */
	public BooleanConstant(Boolean value, Counter marker) {
		super(value, marker);
	}
}
