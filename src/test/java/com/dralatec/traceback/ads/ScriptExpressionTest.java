package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The script interpreter's comparison nodes, evaluated on constant operands as the parser would build them (the
 * parser itself stops on its hidden, empty token table).
 */
public class ScriptExpressionTest {
    private static Expression constant(Object value) {
        return new ConstantExpression<Object>(value, null);
    }

    @Test
    public void orderComparisonsCompareTheLeftOperandWithTheRight() {
        assertEquals(true, new GreaterThanOperator(constant(2), constant(1), null).evaluate(null, null).getValue());
        assertEquals(false, new GreaterThanOperator(constant(1), constant(2), null).evaluate(null, null).getValue());
    }
}
