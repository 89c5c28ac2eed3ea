/*
 * Copies real resource IDs into the public fields of stand-alone classes at run time. A subclass
 * implements patchResourceIdsAtRuntime and calls remapClass for each class it needs patched.
 * remapClass sets each public field to the ID of the same name found in the app package's
 * generated R inner class.
 */
package com.mivofen.ane;

import java.lang.reflect.Field;

public abstract class ResourcesRemapper {

    public void remap(android.content.Context context) {
        patchResourceIdsAtRuntime(context);
    }

    /**
     * Builds the class name from the package. For example, package "a.b" and base "layout" give
     * "a.b.R$layout", and the ID is read from the field with the same name.
     */
    private int getRemappedId(android.content.Context context, String rClassBaseName, String fieldName) {
        int resId = 0;
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(".R$");
        sb.append(rClassBaseName);
        String rClassName = sb.toString();
        try {
            Class<?> rClass = Class.forName(rClassName);
            Field field = rClass.getField(fieldName);
            // Any missing class or field, or any read failure, falls through to the catch and
            // gives 0.
            resId = field.getInt(new Integer(0));
        } catch (Exception e) {
            // Unknown resource maps to 0
            resId = 0;
        }
        return resId;
    }

    protected void remapClass(android.content.Context context, String remappingClassName, String rClassBaseName) {
        try {
            Class<?> remappingClass = Class.forName(remappingClassName);
            Field[] reflectedFields = remappingClass.getFields();
            for (Field reflectedField : reflectedFields) {
                String fieldName = reflectedField.getName();
                int realId = getRemappedId(context, rClassBaseName, fieldName);
                // setInt ignores the object argument for static fields; the fields are written as
                // static fields.
                reflectedField.setInt(remappingClass, realId);
                Extension.debug("Remap resources: %s.%s <- %s.R$%s.%s",
                        remappingClass.getName(), reflectedField.getName(), context.getPackageName(), rClassBaseName, reflectedField.getName());
            }
        } catch (Exception e) {
            Extension.debug("Remap error: %s", e.getMessage());
            e.printStackTrace();
        }
    }

    abstract protected void patchResourceIdsAtRuntime(android.content.Context context);
}
