/*
 * Accepts a field when its type's fully qualified name starts with a given prefix, ignoring case.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

final class TypePrefixFilter extends ViewListenerHooks.FieldFilter {

    private String prefix;

    TypePrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accepts(Field field) {
        // Only the name prefix is checked, so the modifier, skip-count and type rules of the base
        // filter never apply here.
        return field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
    }
}
