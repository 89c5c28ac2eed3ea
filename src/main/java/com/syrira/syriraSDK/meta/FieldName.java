/*
 * Field annotation kept at runtime that carries one required string, name, readable through
 * reflection.
 */
package com.syrira.syriraSDK.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)

public @interface FieldName {
    String name();
}
