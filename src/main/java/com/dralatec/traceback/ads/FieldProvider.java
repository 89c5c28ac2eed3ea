/*
 * Supplies the fields to search on an object by collecting them from its runtime class's
 * hierarchy, passing along the id list given at construction.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.List;

final class FieldProvider implements FieldSource {
    private List viewIds;

    FieldProvider(List list) {
        viewIds = list;
    }

    @Override
    public final Field[] getFields(Object obj) {
        // Called only for its side effect, since the returned value is discarded.
        WebViewHelper.injector.getCache();
        List ids = viewIds;
        return ViewListenerHooks.collectHierarchyFields(obj.getClass(), true, -1, ids);
    }
}
