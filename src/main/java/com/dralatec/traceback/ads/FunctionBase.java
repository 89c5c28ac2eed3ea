package com.dralatec.traceback.ads;

import java.util.List;

/** An object whose functions scripts call by name, with the helpers its functions use. */
public abstract class FunctionBase implements ActionExecutor, FunctionProvider {

    @Override
    public final Object invoke(AdEventRouter router, String name, List<Object> args, Scope scope) {
        return execute2(name, args, router, scope);
    }

    /** The argument at the index when it has the type, else null. */
    static <T> T getArg(List<Object> args, int index, Class<T> type) {
        if (args == null || index >= args.size() || !type.isInstance(args.get(index))) {
            return null;
        }
        return type.cast(args.get(index));
    }
}
