package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Base of the objects whose functions a script calls by name: reads their arguments.
 */
public abstract class FunctionBase {
    static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }
}
