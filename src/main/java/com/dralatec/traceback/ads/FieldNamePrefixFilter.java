/*
 * A field filter that accepts a field when the fully qualified class name of the field's declared
 * type (not the field's own name) starts with the given prefix, ignoring case.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

final class FieldNamePrefixFilter extends ReflectHelper.FieldFilter {
    private String prefix;

    FieldNamePrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accepts(Field field) {
        return field.getType().getName().toLowerCase().startsWith(this.prefix.toLowerCase());
    }
}
