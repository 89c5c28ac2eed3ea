package com.dralatec.traceback.ads;

import java.math.BigDecimal;

/**
 * Base class for expressions that perform comparison between two
 * {@link Expression} that evaluate to a value.
 * <p>
 * The values are compared as decimal numbers when both can be parsed as such,
 * otherwise {@link #matchesValues(Object, Object)} decides the result.
 */
public abstract class CompareOperation extends CompositeNode {

    /**
     * Creates a compare operation on two expressions.
     *
     * @param left  The left operand
     * @param right The right operand
     * @param accept The marker that this expression resides at
     */
    public CompareOperation(Expression left, Expression right, Counter accept) {
        super(left, right, accept);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Variant evaluate(Scope scope, AdEventRouter runtime) {
        Object a = this.getLeft().resolve(scope, runtime).getValue(),
                b = this.getRight().resolve(scope, runtime).getValue();
        try {
            BigDecimal bd = new BigDecimal(a.toString());
            int comparison = bd.compareTo(new BigDecimal(b.toString()));
            return new Variant(this.matchesOrder(comparison));
        } catch (Exception e) {
            return new Variant(this.matchesValues(a, b));
        }
    }

    /**
     * Determines whether the given result of a numeric comparison corresponds to the intended
     * operation.
     *
     * @param order The result of the comparison
     * @return true if the comparison result matches the operation, otherwise false
     */
    abstract boolean matchesOrder(int order);

    /**
     * Compares the given values when they cannot be compared as numbers.
     *
     * @param a first  value to compare
     * @param b second value to compare
     * @return true if the values match the operation, otherwise false
     */
    abstract boolean matchesValues(Object a, Object b);
}
