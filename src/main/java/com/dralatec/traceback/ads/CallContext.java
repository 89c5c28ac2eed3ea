package com.dralatec.traceback.ads;

import java.util.List;

/**
 * The script call that a handler runs in; an adapter's listener reports an ad event through it to the
 * script function of that name.
 */
public interface CallContext {
    void onEvent(String name, List<Object> args);
}
