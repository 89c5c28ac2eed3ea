package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/** A holder of built-in script functions: static methods that take the router, the arguments and the scope. */
public abstract class BaseAction {

    static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return FunctionBase.getArg(args, index, type);
    }

    static boolean isArgOfType(List<Object> args, int index, Class type) {
        return args != null && index < args.size() && type.isInstance(args.get(index));
    }

    /** The arguments from the index on. */
    static List<Object> getArgList(List<Object> args, int from) {
        return from < args.size() ? new ArrayList<>(args.subList(from, args.size())) : new ArrayList<Object>();
    }

    /** The script function that the argument names, or is. */
    static ActionDefinition getMethodByArgs(AdEventRouter router, List<Object> args, int index) {
        Object arg = args.get(index);
        if (arg instanceof ActionDefinition) {
            return (ActionDefinition) arg;
        }
        return router.getHandler((String) arg);
    }
}
