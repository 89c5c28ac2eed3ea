package com.dralatec.traceback;

import com.dralatec.traceback.ads.ClassFilter;

import java.lang.reflect.Field;
import java.util.List;

/**
 * What the SDK hands each network adapter: reflective reads of the ad SDK's own fields.
 */
public interface IAgent {
    String getFirstString(Class type, String fieldName);

    Field getFirstFieldOfType(Class owner, Class fieldType);

    Field getFirstFieldOfType(Class owner, Class fieldType, int modifiers, int skip);

    ClassFilter.Builder createFieldDefBuilder();

    List<Field> getFields(Class owner, ClassFilter filter);
}
