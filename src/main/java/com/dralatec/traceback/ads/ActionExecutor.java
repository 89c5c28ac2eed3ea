package com.dralatec.traceback.ads;

import java.util.List;

/** An object whose functions scripts call by name. */
public interface ActionExecutor {
    Object execute2(String name, List<Object> args, EventDispatcher3 dispatcher, Scope scope);
}
