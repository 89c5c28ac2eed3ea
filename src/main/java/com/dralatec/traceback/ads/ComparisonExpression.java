package com.dralatec.traceback.ads;

/**
 * A comparison of two operands: numbers by value, other values of one class by their order, and any other
 * pair by the comparison's own rule.
 */
public abstract class ComparisonExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public ComparisonExpression(Expression left, Expression right, Counter counter) {
        super(counter);
        this.left = left;
        this.right = right;
    }

    /** Whether the comparison holds for the result of comparing the operands. */
    abstract boolean matchesResult(int result);

    /** The comparison's result for operands that have no order. */
    abstract boolean matchesValues(Object left, Object right);

    public abstract String getSymbol();

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter router) {
        Object leftValue = left.resolve(scope, router).getValue();
        Object rightValue = right.resolve(scope, router).getValue();
        if (leftValue instanceof Number && rightValue instanceof Number) {
            return new Variant(matchesResult(Double.compare(((Number) leftValue).doubleValue(), ((Number) rightValue).doubleValue())));
        }
        if (leftValue instanceof Comparable && rightValue != null && leftValue.getClass() == rightValue.getClass()) {
            return new Variant(matchesResult(((Comparable) leftValue).compareTo(rightValue)));
        }
        return new Variant(matchesValues(leftValue, rightValue));
    }

    @Override
    public String toString() {
        return String.valueOf(left) + getSymbol() + right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComparisonExpression that = (ComparisonExpression) o;
        return left.equals(that.left) && right.equals(that.right);
    }

    @Override
    public int hashCode() {
        return 31 * left.hashCode() + right.hashCode();
    }
}
