package com.dralatec.traceback.ads;

import java.util.List;

/** An object whose functions scripts call by name. */
public interface Buildable {
    Object invoke(String name, List<Object> args, CallContext context, Scope scope);
}
