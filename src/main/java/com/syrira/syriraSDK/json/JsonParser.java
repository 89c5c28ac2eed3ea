/*
 * Binds JSON onto objects by reflection: parse builds an instance through its no-argument
 * constructor and hands it to fill, which sets each eligible field from its key by passing the
 * value and the field's generic type to convert. convert recurses through list elements, map
 * values and nested objects, and each nested object goes back through fill. A failure on any field
 * ends the whole parse as a JsonParseException naming the class and field.
 */
package com.syrira.syriraSDK.json;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.meta.FieldName;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps JSON onto the model classes by reflection: each field takes the key of its name, or the
 * one its @FieldName gives; @FieldMarker and static fields are left alone, and so are keys the
 * JSON lacks. Lists take arrays, maps (Localized among them) take objects, and a WPAsset field
 * takes the subclass that the object's "type" names: image, color or text.
 */
public final class JsonParser {

    public static <T> T parse(Class<T> type, JSONObject json) throws JsonParseException {
        T target = newInstance(type);
        fill(target, json);
        return target;
    }

    static void fill(Object target, JSONObject json) throws JsonParseException {
        // Walks from the runtime class up to, but not including, Object, so inherited fields are
        // filled too; a subclass's fields are set before its superclass's.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(FieldMarker.class)) {
                    continue;
                }
                FieldName name = field.getAnnotation(FieldName.class);
                String key = name != null ? name.name() : field.getName();
                // A missing key and an explicit JSON null both leave the field as the constructor
                // set it.
                if (!json.has(key) || json.isNull(key)) {
                    continue;
                }
                try {
                    // Lets private fields be set; without it set throws IllegalAccessException.
                    field.setAccessible(true);
                    field.set(target, convert(json.get(key), field.getGenericType()));
                } catch (JSONException | IllegalAccessException | RuntimeException e) {
                    throw new JsonParseException(c.getSimpleName() + "." + field.getName(), e);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) throws JsonParseException, JSONException {
        Class<?> raw = rawClass(type);
        // Object fields, and values already of the field's type, are returned as they are; maps
        // and collections are excluded so their elements still get converted.
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof Map || value instanceof Collection)) {
            return value;
        }
        if (raw == String.class) {
            return value.toString();
        }
        if (raw == int.class || raw == Integer.class) {
            // JSON numbers are narrowed, so 3.9 gives 3; text is parsed, so "12" gives 12 and
            // "abc" throws.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (raw == long.class || raw == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        }
        if (raw == double.class || raw == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
        }
        if (raw == float.class || raw == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
        }
        if (raw == boolean.class || raw == Boolean.class) {
            // Any text but "true", ignoring case, gives false.
            return value instanceof Boolean ? value : Boolean.parseBoolean(value.toString());
        }
        if (raw.isEnum()) {
            // Needs the constant's exact name; anything else throws IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) raw, value.toString());
        }
        if (Collection.class.isAssignableFrom(raw)) {
            JSONArray array = (JSONArray) value;
            // An interface such as List gets an ArrayList; a concrete class needs a no-argument
            // constructor.
            Collection list = raw.isInterface() ? new ArrayList() : (Collection) newInstance(raw);
            for (int i = 0; i < array.length(); i++) {
                // Elements take the first type argument; under a raw List they stay as plain JSON
                // values.
                list.add(array.isNull(i) ? null : convert(array.get(i), typeArgument(type, 0)));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            JSONObject object = (JSONObject) value;
            Map map = raw.isInterface() ? new HashMap() : (Map) newInstance(raw);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values take the last type argument, so Map<String, X> and a one-argument type
                // both give X.
                map.put(key, object.isNull(key) ? null : convert(object.get(key), typeArgument(type, -1)));
            }
            return map;
        }
        JSONObject object = (JSONObject) value;
        if (raw == WPAsset.class) {
            // A missing "type" gives an empty string from optString, which falls to the default
            // case and builds a plain WPAsset.
            raw = assetClass(object.optString("type"));
        }
        Object child = newInstance(raw);
        fill(child, object);
        return child;
    }

    private static Class<? extends WPAsset> assetClass(String type) {
        switch (type) {
            case "image":
                return WPImage.class;
            case "color":
                return WPColor.class;
            case "text":
                return WPText.class;
            default:
                return WPAsset.class;
        }
    }

    /**
     * The index-th type argument (-1: the last, the value of a map or Localized); Object when the
     * type names none.
     */
    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            return arguments[index < 0 ? arguments.length - 1 : index];
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Type variables, wildcards and generic arrays become Object, so convert passes their
        // values through unchanged.
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    private static <T> T newInstance(Class<T> type) throws JsonParseException {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JsonParseException("Cannot create " + type.getName(), e);
        }
    }
}
