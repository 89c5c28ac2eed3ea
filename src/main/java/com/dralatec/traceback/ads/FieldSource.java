/*
 * Contract for supplying the reflective Field array for a given object.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

public abstract interface FieldSource { public abstract Field[] getFields(Object object); }
