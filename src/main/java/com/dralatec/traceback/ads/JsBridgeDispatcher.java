/*
 * Maps script function names to the public static methods of a fixed list of holder classes,
 * collected once in the constructor, and calls them by name. invoke fills each parameter by its
 * declared type (the router, the scope, or else the whole argument list), calls the method
 * reflectively, and returns null for an unknown name or after logging any exception.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The script functions that the SDK itself offers: the static methods of its function holders, found by name.
 * A method takes, in its own order, the router, the call's arguments and the scope.
 */
public final class JsBridgeDispatcher implements FunctionProvider {
    private static final Class[] HOLDERS = {
            TraceHelper.class, ListenerBindings.class, ImpExtraFunctions.class, ErrorReportFunction.class, FieldDefFunction.class
    };

    private final Map<String, Method> methods = new HashMap<>();

    public JsBridgeDispatcher() {
        for (Class holder : HOLDERS) {
            for (Method method : holder.getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())) {
                    // The name is the only key, so overloads or equal names across holders keep
                    // whichever method is met last, and getDeclaredMethods gives no fixed order.
                    methods.put(method.getName(), method);
                }
            }
        }
    }

    public boolean has(String name) {
        return methods.containsKey(name);
    }

    @Override
    public Object invoke(AdEventRouter router, String name, List<Object> args, Scope scope) {
        Method method = methods.get(name);
        if (method == null) {
            return null;
        }
        List<Object> values = new ArrayList<>();
        for (Class type : method.getParameterTypes()) {
            if (type == AdEventRouter.class) {
                values.add(router);
            } else if (type == Scope.class) {
                values.add(scope);
            } else {
                // Every parameter that is neither a router nor a scope gets the same whole
                // argument list, not one element of it.
                values.add(args);
            }
        }
        try {
            return method.invoke(null, values.toArray());
        } catch (Exception e) {
            TraceLogger.logError(router.getLogTag(), name, e);
            return null;
        }
    }
}
