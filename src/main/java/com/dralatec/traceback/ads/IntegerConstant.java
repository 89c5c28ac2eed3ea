package com.dralatec.traceback.ads;

/**
 * The class <code>IntegerConstant</code> represents integer constants.
 */
public final class IntegerConstant extends ValueExpression<Integer> {
	/**
	 * Fixed Integer literal; equality compares both the class and the value.
	 */
	public IntegerConstant(Integer value, Counter marker) {
		super(value, marker);
	}
}
