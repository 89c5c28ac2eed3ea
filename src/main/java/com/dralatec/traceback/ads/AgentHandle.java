package com.dralatec.traceback.ads;

import java.util.List;

/**
 * A network adapter, as a ProbeCheck descriptor creates it: the connector registers its handlers,
 * and the script calls them by name.
 */
public abstract class AgentHandle extends FunctionBase {
    public abstract void registerHandlers();

    public abstract Object invoke(String name, List<Object> args, CallContext callContext, Scope scope);
}
