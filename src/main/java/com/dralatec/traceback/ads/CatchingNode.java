/*
 * Evaluates a try/catch construct of the expression tree. The try block runs in a new Scope over
 * the caller's. If it throws anything, the catch block runs instead, with the thrown object bound
 * under the error name. Equality and hashing compare all three fields, and a null field matches
 * only a null field.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

public final class CatchingNode extends Node {

    private BlockExpression tryNode;
    private BlockExpression catchNode;
    private VariableReference errorBinding;

    public CatchingNode(BlockExpression tryNode, BlockExpression catchNode, VariableReference errorBinding) {
        this.tryNode = tryNode;
        this.catchNode = catchNode;
        this.errorBinding = errorBinding;
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter router) {
        Variant value;
        try {
            if (tryNode != null) {
                value = tryNode.evaluate(new Scope(scope), router);
            } else {
                value = new Variant(null);
            }
        } catch (Throwable th) {
            if (catchNode != null) {
            	Map<String, Object> bindings = new HashMap<>();
                if (errorBinding != null) {
                	bindings.put(StringInterner.intern(errorBinding.getName()), th);
                }
                value = catchNode.evaluate(new Scope(bindings, scope), router);
            } else {
                value = new Variant(null);
            }
        }

        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CatchingNode that = (CatchingNode) o;

        if (tryNode != null ? !tryNode.equals(that.tryNode) : that.tryNode != null) return false;
        if (catchNode != null ? !catchNode.equals(that.catchNode) : that.catchNode != null) return false;
        return errorBinding != null ? errorBinding.equals(that.errorBinding) : that.errorBinding == null;

    }

    @Override
    public final int hashCode() {
        int result = tryNode != null ? tryNode.hashCode() : 0;
        result = 31 * result + (catchNode != null ? catchNode.hashCode() : 0);
        // Example: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        result = 31 * result + (errorBinding != null ? errorBinding.hashCode() : 0);
        return result;
    }
}
