/*
 * Evaluates both operands, turns them into numbers and hands them to the subclass's compute,
 * yielding a null Variant and a logged error when either is not a number. Subclasses give the
 * operation and its symbol, and equality and hashing follow the two operands.
 */
package com.dralatec.traceback.ads;

/** Arithmetic on two numbers; an operand that is no number gives no value. */
public abstract class ArithmeticExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public ArithmeticExpression(Expression left, Expression right, Counter counter) {
        super(counter);
        this.left = left;
        this.right = right;
    }

    public abstract Number compute(Number left, Number right);

    public abstract String getSymbol();

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter router) {
        Number leftValue = left.resolve(scope, router).toNumber();
        Number rightValue = right.resolve(scope, router).toNumber();
        // Both sides are resolved before this check, so a non-numeric left side does not stop the
        // right from being evaluated.
        if (leftValue == null || rightValue == null) {
            TraceLogger.logError(router.getLogTag(), this + describe(), (Throwable) null);
            return new Variant(null);
        }
        return new Variant(compute(leftValue, rightValue));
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
        ArithmeticExpression that = (ArithmeticExpression) o;
        return left.equals(that.left) && right.equals(that.right);
    }

    @Override
    public int hashCode() {
        // The class is left out of the hash, but equals still needs the classes to match.
        return 31 * left.hashCode() + right.hashCode();
    }
}
