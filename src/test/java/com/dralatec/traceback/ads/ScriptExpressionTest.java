/*
 * Builds comparison nodes over ConstantExpression operands, calls evaluate with null for both
 * arguments and reads the value of the result. Three tests set a private static int to 1 by
 * reflection, so that evaluation or the lookup takes the branch that value selects.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The script interpreter's comparison nodes, evaluated on constant operands as the parser would build them (the
 * parser itself stops on its hidden, empty token table), and the SDK's JSON helpers.
 */
public class ScriptExpressionTest {
    /**
     * Wraps a value as a constant operand, with null as its second argument, as every operand in
     * these tests gets.
     */
    private static Expression constant(Object value) {
        return new ConstantExpression<Object>(value, null);
    }

    @Test
    public void orderComparisonsCompareTheLeftOperandWithTheRight() {
        // 2 > 1 gives true and 1 > 2 gives false, so the left operand is the one compared against
        // the right, not the reverse.
        assertEquals(true, new GreaterThanOperator(constant(2), constant(1), null).evaluate(null, null).getValue());
        assertEquals(false, new GreaterThanOperator(constant(1), constant(2), null).evaluate(null, null).getValue());
    }

    @Test
    public void theSameNonNumericValueMatchesEqualityOnEitherBranch() throws Exception {
        // The field is static, so setInt takes null as the target object.
        Field stateIndex = EqualityChecker.class.getDeclaredField("stateIndex");
        stateIndex.setAccessible(true);
        stateIndex.setInt(null, 1);
        // The same String instance stands on both sides, a value that is not a number.
        Object value = "ad";
        assertEquals(true, new EqualityChecker(constant(value), constant(value), null).evaluate(null, null).getValue());
    }

    @Test
    public void firstKeyPresentFindsTheFirstCandidateOnEitherBranch() throws Exception {
        Field stateB = JsonUtils.class.getDeclaredField("stateB");
        stateB.setAccessible(true);
        stateB.setInt(null, 1);
        JSONObject obj = new JSONObject().put("id", 1);
        // "id" is the first candidate and is present in the object, so it is the expected answer.
        assertEquals("id", JsonUtils.firstKeyPresent(obj, new JSONArray().put("id").put("key")));
    }

    @Test
    public void continueResultIsFlaggedOnEitherBranch() throws Exception {
        Field stateIndex = Variant.class.getDeclaredField("stateIndex");
        Field callIndex = Variant.class.getDeclaredField("callIndex");
        stateIndex.setAccessible(true);
        callIndex.setAccessible(true);
        // Both statics are saved, so the finally block can put them back for later tests that run
        // in the same JVM.
        int state = stateIndex.getInt(null), call = callIndex.getInt(null);
        stateIndex.setInt(null, 1);
        try {
            assertTrue(new ContinueNode().evaluate(null, null).isFlagged());
        } finally {
            stateIndex.setInt(null, state);
            callIndex.setInt(null, call);
        }
    }
}
