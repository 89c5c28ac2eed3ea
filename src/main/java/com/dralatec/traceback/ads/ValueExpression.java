/*
 * Holds one fixed value that evaluate wraps in a new Variant on each call, ignoring scope and
 * router. equals needs the same runtime class and equal values, two nulls counting as equal; the
 * marker plays no part.
 */
package com.dralatec.traceback.ads;

/**
 * The class <code>ValueExpression</code> represents an expression that has a fixed value.
 */
public class ValueExpression<T> extends Expression {
	private T value;

	public ValueExpression(T value, Counter marker) {
		super(marker);
		this.value = value;
	}

	@Override
	public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
		return new Variant(this.value);
	}

	@Override
	public String toString() {
		// A null value prints as null.
		return "" + value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ValueExpression that = (ValueExpression) o;

		if (value != null ? !value.equals(that.value) : that.value != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Returning 0 for null keeps hashCode consistent with equals treating two nulls as equal.
		return value != null ? value.hashCode() : 0;
	}

}
