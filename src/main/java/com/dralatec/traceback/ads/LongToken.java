package com.dralatec.traceback.ads;

public final class LongToken extends ValueExpression<Long>
{
    public LongToken(final Long n, final Counter marker) {
        super(n, marker);
    }
}
