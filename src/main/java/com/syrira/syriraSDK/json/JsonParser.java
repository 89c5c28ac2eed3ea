package com.syrira.syriraSDK.json;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.localization.Localized;
import com.syrira.syriraSDK.meta.FieldMarker;
import com.syrira.syriraSDK.meta.FieldName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON into the SDK's model classes by reflection. Each field takes the key of its name, or
 * of its @FieldName; fields marked @FieldMarker and static fields are skipped, and keys that the
 * JSON lacks leave the field as it is. Lists, Localized maps and nested models are read by their
 * declared types; a WPAsset becomes the subclass that its "type" names.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static <T> T parse(Class<T> modelClass, JSONObject json) throws JsonParseException {
        try {
            return modelClass.cast(read(modelClass, json));
        } catch (ReflectiveOperationException | JSONException | RuntimeException e) {
            throw new JsonParseException(e);
        }
    }

    /**
     * Sets the fields of model from json, keeping those that json lacks.
     */
    static void fill(Object model, JSONObject json) throws ReflectiveOperationException, JSONException {
        for (Class<?> c = model.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(FieldMarker.class)) {
                    continue;
                }
                FieldName fieldName = field.getAnnotation(FieldName.class);
                String key = fieldName != null ? fieldName.name() : field.getName();
                if (json.has(key)) {
                    field.setAccessible(true);
                    Object value = read(field.getGenericType(), json.get(key));
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(model, value);
                    }
                }
            }
        }
    }

    private static Object read(Type type, Object json) throws ReflectiveOperationException, JSONException {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (raw == String.class) {
            return json.toString();
        }
        if (raw == int.class || raw == Integer.class) {
            return json instanceof Number ? ((Number) json).intValue() : Integer.parseInt(json.toString());
        }
        if (raw == long.class || raw == Long.class) {
            return json instanceof Number ? ((Number) json).longValue() : Long.parseLong(json.toString());
        }
        if (raw == float.class || raw == Float.class) {
            return json instanceof Number ? ((Number) json).floatValue() : Float.parseFloat(json.toString());
        }
        if (raw == double.class || raw == Double.class) {
            return json instanceof Number ? ((Number) json).doubleValue() : Double.parseDouble(json.toString());
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return json instanceof Boolean ? json : Boolean.parseBoolean(json.toString());
        }
        if (raw == JSONObject.class || raw == JSONArray.class || raw == Object.class) {
            return json;
        }
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[]{Object.class};
        if (List.class.isAssignableFrom(raw)) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(read(arguments[0], array.get(i)));
            }
            return list;
        }
        JSONObject object = (JSONObject) json;
        if (Localized.class.isAssignableFrom(raw)) {
            Localized<Object> localized = new Localized<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                localized.put(key, read(arguments[0], object.get(key)));
            }
            return localized;
        }
        if (raw == WPAsset.class) {
            raw = assetClass(object.optString("type"));
        }
        Object model = raw.getDeclaredConstructor().newInstance();
        fill(model, object);
        return model;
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
}
