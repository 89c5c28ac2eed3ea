package com.dralatec.traceback.ads;

/**
 * Represents a statically typed constant value.
 */
public class ConstantExpression<T> extends Expression {

    private T value;

    public ConstantExpression(T value, Counter counter) {
        super(counter);
        this.value = value;
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
        // Each call wraps the stored value in a new Variant. The scope and router are ignored.
        return new Variant(value);
    }

    @Override
    public String toString() {
        return "" + value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ConstantExpression that = (ConstantExpression) o;
        // Null-safe equality: two null values are equal, and a null value never equals a non-null
        // one.
        return !(value != null ? !value.equals(that.value) : that.value != null);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

}
