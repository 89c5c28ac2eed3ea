/*
 * Evaluates a call by resolving the callee and then each argument in order before dispatching.
 * ActionExecutor and Buildable targets get the method name and argument values directly. Any other
 * target goes through reflection, and a Class target means a static call with a null receiver.
 * Lookup walks the class and then its superclasses, taking the first declared method whose name
 * matches and whose boxed parameter types accept the given types. Any failure is logged and yields
 * a Variant holding null.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A call of a method on a value: objects that take calls by name get the name and the arguments; any other
 * object, or class for its static methods, is called through reflection. Explicit parameter types pick among
 * methods of one name; without them the arguments' classes do.
 */
public final class MethodCallExpression extends Expression {
    private final Expression callee;
    private final String method;
    private final List<Expression> parameterTypes;
    private final List<Expression> arguments;

    public MethodCallExpression(Expression callee, String method, List<Expression> parameterTypes, List<Expression> arguments, Counter counter) {
        super(counter);
        this.callee = callee;
        this.method = StringInterner.intern(method);
        this.parameterTypes = parameterTypes;
        this.arguments = arguments;
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        Object target = callee.resolve(scope, router).getValue();
        List<Object> args = new ArrayList<>();
        for (Expression argument : arguments) {
            args.add(argument.resolve(scope, router).getValue());
        }
        try {
            if (target instanceof ActionExecutor) {
                return new Variant(((ActionExecutor) target).execute2(method, args, router, scope));
            }
            if (target instanceof Buildable) {
                return new Variant(((Buildable) target).invoke(method, args, router, scope));
            }
            // A null target throws a NullPointerException at getClass, which the catch below turns
            // into a logged null result.
            Class type = target instanceof Class ? (Class) target : target.getClass();
            Method found = find(type, types(scope, router, args));
            // Needed because getDeclaredMethods also returns private and package-private methods,
            // which invoke would otherwise refuse.
            found.setAccessible(true);
            return new Variant(found.invoke(target instanceof Class ? null : target, args.toArray()));
        } catch (Exception e) {
            TraceLogger.logError(router.getLogTag(), method + describe(), e);
            return new Variant(null);
        }
    }

    private Class[] types(Scope scope, AdEventRouter router, List<Object> args) {
        // With explicit parameter types, the array takes their count, not the argument count. Each
        // of those expressions must resolve to a Class, or the cast throws and the call yields
        // null.
        Class[] types = new Class[parameterTypes != null ? parameterTypes.size() : args.size()];
        for (int i = 0; i < types.length; i++) {
            // A null argument leaves a null type, which accepts lets match any parameter.
            types[i] = parameterTypes != null ? (Class) parameterTypes.get(i).resolve(scope, router).getValue()
                    : args.get(i) != null ? args.get(i).getClass() : null;
        }
        return types;
    }

    /** The method of the name whose parameters take the types, in the class or its superclasses. */
    private Method find(Class type, Class[] types) throws NoSuchMethodException {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            for (Method candidate : current.getDeclaredMethods()) {
                // The first match wins. Subclasses are searched before superclasses and interfaces
                // are never searched. Among overloads of one class, the order of
                // getDeclaredMethods decides.
                if (candidate.getName().equals(method) && accepts(candidate.getParameterTypes(), types)) {
                    return candidate;
                }
            }
        }
        throw new NoSuchMethodException(method);
    }

    private static boolean accepts(Class[] parameters, Class[] types) {
        if (parameters.length != types.length) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            // Primitive parameters are compared in boxed form with no widening. For example, an
            // int parameter becomes Integer, so an Integer argument passes but a Long argument
            // does not.
            if (types[i] != null && !box(parameters[i]).isAssignableFrom(types[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class box(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        // void is the only other primitive, and it maps to Void.
        return type == short.class ? Short.class : Void.class;
    }

    @Override
    public String toString() {
        // The argument list prints straight after the name, as in callee.name[a, b].
        return callee + "." + method + arguments;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodCallExpression)) {
            return false;
        }
        MethodCallExpression that = (MethodCallExpression) o;
        // Only parameterTypes may be null, hence Objects.equals for it alone.
        return callee.equals(that.callee) && method.equals(that.method) && Objects.equals(parameterTypes, that.parameterTypes)
                && arguments.equals(that.arguments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(callee, method, parameterTypes, arguments);
    }
}
