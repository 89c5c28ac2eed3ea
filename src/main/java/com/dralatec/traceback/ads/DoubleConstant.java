package com.dralatec.traceback.ads;

/**
 * The class <code>DoubleConstant</code> represents double constants.
 */
public final class DoubleConstant extends ValueExpression<Double> {
	/**
	 * Fixed Double literal; equality compares both the class and the value.
	 */
	public DoubleConstant(Double value, Counter marker) {
		super(value, marker);
	}
}
