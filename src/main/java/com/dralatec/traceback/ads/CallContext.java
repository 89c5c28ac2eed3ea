package com.dralatec.traceback.ads;

import java.util.List;

/** Runs a script's callback by name for an adapter's listener. */
public interface CallContext {
    void dispatch(String functionName, List<Object> args);
}
