package com.dralatec.traceback.ads;

import java.util.List;

/** What a script's call by name reaches when the script defines no function of that name. */
public interface FunctionProvider {
    Object invoke(AdEventRouter router, String name, List<Object> args, Scope scope);
}
