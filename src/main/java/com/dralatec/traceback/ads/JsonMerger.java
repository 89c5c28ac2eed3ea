package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for copying, merging and reading JSON objects.
 *
 * @see JSONArray
 * @see JSONObject
 */
public final class JsonMerger {

    // Lookup table and settings used by decryptString
    private static int offset = 81;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] table = {};

    /**
     * Copies a JSON object without removing {@link EventKeys#REMOVED_KEY}.
     *
     * @param source the JSON to copy
     * @return a copy of the given JSON; if the copy operation fails, a blank JSON object
     * is returned
     * @see #copyJson(JSONObject, boolean)
     */
    public static JSONObject copyJson(JSONObject source) {
        JSONObject res = copyJson(source, false);
        return res;
    }

    /**
     * Makes a deep copy of a JSON object by serializing and parsing it, so that the original
     * object is left untouched.
     *
     * @param source the JSON object to copy (optional)
     * @param stripKey {@code true} to remove {@link EventKeys#REMOVED_KEY} from the copy;
     * {@code false} otherwise
     * @return a deep copy of the given JSON object. If {@code source} is null or if
     * copying fails, this method will return a new {@code JSONObject} with no values.
     * @see #copyKeys(JSONObject, JSONObject, boolean)
     */
    public static JSONObject copyJson(JSONObject source, boolean stripKey) {
        if (source != null) {
            try {
                JSONObject res = new JSONObject(new String(source.toString()));
                if (!stripKey) {
                    return res;
                }
                res.remove(EventKeys.REMOVED_KEY);
                return res;
            } catch (JSONException e) {
                // fall through to an empty object
            }
        }
        return new JSONObject();
    }

    /**
     * Copies all of the values of one JSON object into another.
     *
     * @param orig the JSON object to merge into
     * @param copy the JSON object whose values are copied (optional)
     * @return the object passed as {@code orig}, now also holding the values of {@code copy}
     * @see #copyKeys(JSONObject, JSONObject, boolean)
     */
    public static JSONObject mergeJson(JSONObject orig, JSONObject copy) {
        JSONObject res = copyKeys(orig, copy, false);
        return res;
    }

    /**
     * Copies all of the values from the copy JSON object into the original object under the
     * same keys, overwriting any existing keys with the same names.
     *
     * @param orig the JSON object to merge into
     * @param copy the JSON object whose values are copied (optional)
     * @param stripKey {@code true} to remove {@link EventKeys#REMOVED_KEY} from the result
     * after copying; {@code false} otherwise
     * @return the object passed as {@code orig}
     */
    public static JSONObject copyKeys(JSONObject orig, JSONObject copy, boolean stripKey) {
        if (copy != null) {
            Iterator<String> keys = copy.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    orig.put(key, copy.get(key));
                } catch (JSONException e) {
                    Logger.logErrorSilently(
                            decryptString(null, null, 127, "").intern(),
                            decryptString(null, null, 127, "").intern(),
                            e);
                }
            }
            if (stripKey) {
                orig.remove(EventKeys.REMOVED_KEY);
            }
        }
        return orig;
    }

    /**
     * Reads all of the non-null values in a JSON array into a list.
     *
     * @param array the JSON array to read the values from
     * @return a list containing the values of the JSON array; if the JSON array is null,
     * returns null
     * @see #mapToList(JSONArray, ArrayMapper)
     */
    public static <T> List<T> toList(JSONArray array) {
        List list = mapToList(array, new ArrayMapper<Object>() {
            @Override
            public Object readElement(JSONArray array, int index) {
                return array.opt(index);
            }
        });
        return list;
    }

    /**
     * Maps a JSON array using a mapping function that reads an element from the array via a
     * specified index. Elements mapped to null are skipped.
     *
     * @param array the JSON array to read elements from
     * @param mapper the mapper that maps elements from the JSON array
     * @return a list of the non-null elements read from the JSON array; this method returns null
     * if the JSON array is null
     * @see #toList(JSONArray)
     * @see #getStringList(JSONObject, String, List)
     */
    public static <T> List<T> mapToList(JSONArray array, ArrayMapper<T> mapper) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            T object = mapper.readElement(array, i);
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }

    /**
     * Reads the values of a JSON array via {@link JSONArray#opt(int) JSONArray.opt()}.
     *
     * @param json the JSON containing a reference to the JSON array
     * @param arrayName the name of the array within the JSON
     * @param defaultValue a default value for the list to return if the specified array does not
     * exist within the given JSON (optional)
     * @return a list of the values read from the JSON array or the default value if the specified
     * JSON array is not found
     */
    public static List<String> getStringList(
            JSONObject json, String arrayName, List<String> defaultValue) {
        JSONArray array = json.optJSONArray(arrayName);
        if (array == null) {
            return defaultValue;
        }
        List list = mapToList(array, new ArrayMapper<Object>() {
            @Override
            public Object readElement(JSONArray array, int index) {
                return array.opt(index);
            }
        });
        return list;
    }

    /**
     * Truncates string values in a {@link JSONObject}, descending into nested objects and arrays.
     * String values that are empty are removed.
     *
     * @param json the {@code JSONObject} containing the string values
     * @param maxLength the maximum number of characters to keep in the values
     */
    public static void truncateStrings(JSONObject json, int maxLength) {
        try {
            JSONArray array = json.names();
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                String str = array.optString(i);
                String truncated = truncateValue(json.opt(str), maxLength);
                if (truncated != null) {
                    if (truncated.equals("")) {
                        truncated = null;
                    }
                    // putting null removes the key
                    json.put(str, truncated);
                }
            }
        } catch (JSONException e) {
            Logger.logErrorSilently(
                    decryptString(null, null, 127, "").intern(),
                    decryptString(null, null, 127, "").intern(),
                    e);
        }
    }

    /**
     * Truncates the string values in a JSON array.
     *
     * @param array the array containing the string values
     * @param maxLength the maximum number of characters that values should contain
     * @throws JSONException
     */
    private static void truncateArrayStrings(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            String truncateValue = truncateValue(array.opt(i), maxLength);
            if (truncateValue != null) {
                array.put(i, truncateValue);
            }
        }
    }

    /**
     * Returns the truncated value of an object if it is a string. Objects of type
     * {@link JSONObject} and {@link JSONArray} are traversed and their string values are truncated
     * in place; for those and for any other non-string object the method returns {@code null}.
     *
     * @param value the value whose string value to truncate
     * @param maxLength the maximum number of characters to keep in the returned string
     */
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateStrings((JSONObject) value, maxLength);
            return null;
        }
        if (value instanceof JSONArray) {
            truncateArrayStrings((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            String str = (String) value;
            return str.length() > maxLength
                    ? new StringBuilder().append(str.substring(0, maxLength))
                    .append(decryptString(null, null, 127, "").intern())
                    .toString() : str;
        }
        return null;
    }

    /**
     * Creates a map containing the keys of a JSON object that are mapped to string values from that
     * JSON object.
     *
     * @param json the JSON object to convert to a string map
     * @return a map containing all of the keys in the given JSON object mapped to their string
     * values; this method returns null if the given JSON object is null
     * @see #mapObject(JSONObject, ObjectMapper)
     */
    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> mapObject = mapObject(json, new ObjectMapper<String>() {
            @Override
            public String readValue(JSONObject json, String key) {
                return json.optString(key, null);
            }
        });
        return mapObject;
    }

    /**
     * Creates a Java Map that maps keys of a JSON object to values from that object. For each key
     * in the JSON object, its value is read via a provided object mapper.
     *
     * @param json the JSON object to convert to a Java Map
     * @param mapper the object mapper that maps keys and values
     * @return a Java Map with values of type T that maps keys from the JSON object to their
     * respective values from the object as read using the given mapper; if the given JSON object is
     * null, returns null
     * @see #toStringMap(JSONObject)
     */
    public static <T> Map<String, T> mapObject(JSONObject json, ObjectMapper<T> mapper) {
        if (json == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, mapper.readValue(json, key));
        }
        return map;
    }

    /**
     * Builds a JSON object holding the four given values. If {@code orderId} is below zero,
     * all four entries are set to -1.
     *
     * @return the built JSON object
     */
    public static JSONObject buildRecord(int pkgName, int productId, long orderId, long purchaseTime) {
        JSONObject json = new JSONObject();
        try {
            if (orderId > -1L) {
                json.put(decryptString(null, null, 127, "").intern(), pkgName);
                json.put(decryptString(null, null, 127, "").intern(), productId);
                json.put(decryptString(null, null, 127, "").intern(), orderId);
                json.put(decryptString(null, null, 127, "").intern(), purchaseTime);
            } else {
                json.put(decryptString(null, null, 127, "").intern(), -1);
                json.put(decryptString(null, null, 127, "").intern(), -1);
                json.put(decryptString(null, null, 127, "").intern(), -1);
                json.put(decryptString(null, null, 127, "").intern(), -1);
            }
        } catch (JSONException e) {
            Logger.logErrorSilently(
                    decryptString(null, null, 127, "").intern(),
                    decryptString(null, null, 127, "").intern(),
                    e);
        }
        return json;
    }

    /**
     * Determines whether an input string matches any of a set of regular expression patterns.
     *
     * @param input the input to match against the patterns
     * @param patterns a JSON array containing a set of String patterns to match the input against
     * @return {@code true} if any of the given patterns matches the given input; {@code false}
     * otherwise (this includes the case where either argument is null or
     * <code>patterns.length() == 0</code>)
     */
    public static boolean matchesAnyPattern(String input, JSONArray patterns) {
        if (input != null && patterns != null) {
            for (int i = 0; i < patterns.length(); i++) {
                if (input.matches(patterns.optString(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the first key in a list of keys that exists in a JSON object.
     *
     * @param object the JSON object to check for keys
     * @param keys a list of keys to search for
     * @return the first of the given keys that the object has; if no matching
     * keys are found, returns {@code null}
     */
    public static String firstExistingKey(JSONObject object, JSONArray keys) {
        if (object != null && keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.optString(i);
                if (object.has(key)) {
                    return key;
                }
            }
        }
        return null;
    }

    private static String decryptString(int[] codes, String chars, int shift, String bytes) {
        try {
            byte[] byteValues = bytes != null ? bytes.getBytes("") : null;
            char[] charValues = chars != null ? chars.toCharArray() : null;
            char[] table = JsonMerger.table;
            int offset = JsonMerger.offset;
            if (useBytes) {
                int length = byteValues.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[byteValues[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            if (useChars) {
                int length = charValues.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[charValues[length - 1 - i] - shift] - offset);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An interface intended for use when mapping one JSONObject into a map of key-value pairs.
     *
     * @see #mapObject(JSONObject, ObjectMapper)
     */
    public interface ObjectMapper<T> {

        /**
         * Reads the value of a certain key in a JSONObject.
         *
         * @param json the JSONObject to read the value from
         * @param key the key whose value to read in the given JSONObject
         * @return the mapped value
         */
        T readValue(JSONObject json, String key);
    }

    /**
     * An interface intended for use when mapping one array into a list.
     *
     * @see #mapToList(JSONArray, ArrayMapper)
     */
    public interface ArrayMapper<T> {

        /**
         * Reads an element from a JSON array.
         *
         * @param array the array from which to read the element
         * @param index the index of the element in the array
         * @return the mapping of the element
         */
        T readElement(JSONArray array, int index);
    }
}
