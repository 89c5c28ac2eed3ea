/*
 * Evaluates a named call by first evaluating every argument. It then takes one of three paths: it
 * logs the first argument for one reserved name, runs a handler found in the dispatcher's
 * configuration, or hands the call to the dispatcher's FunctionProvider. The name is interned and
 * the argument list is copied into the node's own array when the node is built. equals and
 * hashCode use the name and the arguments element by element.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Function call expression - evaluates to function return value
 */
public class FunctionCall extends Expression {
    
    private String name;
    private Expression[] arguments;
    
    /**
     * The list must be non-null. Copying it into an exactly sized array means later changes to the
     * list do not reach this node.
     */
    public FunctionCall(String name, List<Expression> arguments, Counter counter) {
        super(counter);
        this.name = StringInterner.intern(name);
        this.arguments = new Expression[arguments.size()];
        arguments.toArray(this.arguments);
    }
    
    /*package*/ final String getName() {
        return name;
    }
    
    /*package*/ final Expression[] getArguments() {
        return arguments;
    }
    
    @Override
    public Variant evaluate(Scope scope, AdEventRouter dispatcher) {
        // Arguments are evaluated eagerly, before the path is chosen, so they run even for the
        // reserved logging name.
        List<Object> argList = evaluateArguments(scope, dispatcher);
        
        // Reserved name: logs the first argument instead of calling a function
        if (name.equals(decodeString("\u745d\ue5f3\u7917\uccb2").intern())) {
            // This path needs at least one argument. A call with no arguments throws
            // IndexOutOfBoundsException from argList.get(0).
            Logger.log(decodeString("\ub119\u2088\uf3a2\u82c5\u5589").intern() + dispatcher.getLogTag(),
                    String.valueOf(argList.get(0)));
            return new Variant(null);
        } else if (dispatcher.getConfig().获取配置(name) == null) {
            // No configured handler, delegate to the provider
            FunctionProvider provider = dispatcher.getProvider();
            // prepareInvoke is called on the dispatcher right before each provider invocation,
            // never on the other two paths.
            dispatcher.prepareInvoke();
            Object result = provider.invoke(dispatcher, name, argList, scope);
            return new Variant(result);
        } else {
            // Run the configured handler
            Variant res = dispatcher.getConfig()
                    .获取配置(name)
                    .execute(scope, dispatcher, argList);
            // Only handler results go through setEnabled(false). The logging and provider paths
            // return newly built Variants.
            return res.setEnabled(false);
        }
    }
    
    /*package*/ final List<Object> evaluateArguments(Scope scope, AdEventRouter dispatcher) {
        List<Object> argList = new ArrayList<>();
        for (Expression e : arguments) {
            // Each argument is resolved against the same scope and dispatcher, and only its raw
            // value is kept.
            argList.add(e.resolve(scope, dispatcher).getValue());
        }
        return argList;
    }

    @Override
    public String toString() {
        return formatArguments(arguments);
    }
    
    /*package*/ String formatArguments(Object[] arguments) {
        return name + decodeString("\u53db\uc231").intern() + join(arguments) + decodeString("\u9f2f\u0ec4").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FunctionCall that = (FunctionCall) o;

        if (!name.equals(that.name)) return false;
        // Arrays.equals compares the argument arrays by length and then pair by pair using each
        // Expression's equals.
        return Arrays.equals(arguments, that.arguments);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(arguments);
        return result;
    }

    private static long decodeKey = -5680197353264213566L;

    // The first char seeds the XOR stream for the remaining chars
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (int) (chars[i] ^ i * seed ^ decodeKey);
        }
        return new String(decoded);
    }
}
