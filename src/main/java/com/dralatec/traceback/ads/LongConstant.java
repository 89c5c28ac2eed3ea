/*
 * A constant expression holding a Long value with its counter.
 */
package com.dralatec.traceback.ads;

public final class LongConstant extends ValueExpression<Long>
{
    public LongConstant(final Long n, final Counter marker) {
        super(n, marker);
    }
}
