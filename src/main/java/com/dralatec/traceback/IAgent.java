package com.dralatec.traceback;

import com.dralatec.traceback.ads.ClassFilter;

import java.lang.reflect.Field;
import java.util.List;

/** What the SDK hands each network adapter. */
public interface IAgent {
    /** The value of a network SDK's static string field. */
    String getFirstString(Class type, String fieldName);

    Field getFirstFieldOfType(Class owner, Class fieldType);

    Field getFirstFieldOfType(Class owner, Class fieldType, int modifiers, int skip);

    ClassFilter.Builder createFieldDefBuilder();

    List<Field> getFields(Class owner, ClassFilter filter);
}
