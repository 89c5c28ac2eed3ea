package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Callback that processes a list of values.
 */
public interface ListHandler {
    Object process(List<Object> arrayList);
}
