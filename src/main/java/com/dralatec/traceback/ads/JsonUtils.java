/*
 * Holds static JSON helpers for copying, merging, truncating and converting org.json values.
 * Copies go through a text round-trip. Merges and truncation change the object passed in.
 * Conversions to lists and maps run a reader callback per item or key. Nearly every method also
 * advances the shared counters stateA and stateB, each new value derived from the other.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
	// Counters advanced on every call; their parity picks between equivalent paths, some of which deliberately throw.
	private static int stateA = 1;
	private static int stateB = 0;
	/**
	 * Source characters for decodeString; each logged message, payload key and truncation suffix
	 * is read from a slice of it.
	 */
	private static char[] decodeTable =  {};
	private static long decodeKey = -3062737052368965931L;

	public static JSONObject copyObject(JSONObject jsonObject) {
		stateA = (stateB + 9) % 128;
		JSONObject copy = copyObjectOptionally(jsonObject, false);
		stateB = (stateA + 9) % 128;
		return copy;
	}

	/**
	 * Serializes to text and parses back, so nested objects and arrays in the copy are new
	 * instances. A null input or a parse failure yields a fresh empty object, never null.
	 */
	public static JSONObject copyObjectOptionally(JSONObject jsonObject, boolean removeInternalKey) {
		stateA = (stateB + 73) % 128;
		if (stateA % 2 == 0) {
			((JsonUtils) null).superHashCode();
		}
		if (jsonObject != null) {
			try {
				JSONObject jSONObject = new JSONObject(new String(jsonObject.toString()));
				// Removal touches only the copy's top level; an INTERNAL_KEY inside nested objects
				// stays.
				if (removeInternalKey) {
					stateA = (stateB + 91) % 128;
					jSONObject.remove(JsonKeys.INTERNAL_KEY);
				}
				return jSONObject;
			} catch (JSONException jSONException) {
				// an unparsable copy falls back to an empty object
			}
		}
		JSONObject jSONObject1 = new JSONObject();
		stateA = (stateB + 3) % 128;
		if (stateA % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return jSONObject1;
	}

	/**
	 * Passes false, so INTERNAL_KEY survives the merge.
	 */
	public static JSONObject mergeJson(JSONObject json1, JSONObject source) {
		stateB = (stateA + 59) % 128;
		return mergeJsonOptionally(json1, source, false);
	}

	/**
	 * Mutates and returns json1. Source values overwrite keys of the same name and are stored by
	 * reference, so nested containers end up shared. A null source returns json1 untouched; json1
	 * must be non-null when source has keys.
	 */
	public static JSONObject mergeJsonOptionally(JSONObject json1, JSONObject source, boolean removeSourceKey) {
		if (source != null) {
			Iterator<String> itr;
			stateB = (stateA + 47) % 128;
			if (stateB % 2 == 0) {
				itr = source.keys();
			} else {
				itr = source.keys();
				int unused = 62 / 0;
			}
			stateB = (stateA + 75) % 128;
			while (itr.hasNext()) {
				stateA = (stateB + 49) % 128;
				String key = itr.next();
				try {
					json1.put(key, source.get(key));
					if (stateA % 2 == 0) {
						((JsonUtils) null).superHashCode();
					}
				} catch (JSONException e) {
					// A failed put is logged and the loop moves on to the next key.
					Logger.logError(decodeString(0, '\0', 9).intern(), decodeString(9, '\u684b', 19).intern(), e);
				}
			}

			// Runs after the merge, so INTERNAL_KEY is stripped even when only json1 had it.
			if (removeSourceKey)
				json1.remove(JsonKeys.INTERNAL_KEY);
		}
		return json1;

	}

	/**
	 * Items are read with optString, so numbers and booleans become their text form. A null array
	 * returns null.
	 */
	public static <T> List<T> toList(JSONArray array) {
		List<T> toList = mapArray(array, new ArrayItemReader<T>() {
			@Override
			@SuppressWarnings("unchecked")
			public T readItem(JSONArray jsonArray, int index) {
				return (T) jsonArray.optString(index);
			}
		});
		stateB = (stateA + 31) % 128;
		if (stateB % 2 != 0) {
			int unused = 70 / 0;
		}
		return toList;
	}

	/**
	 * Keeps array order and drops items the reader returns as null; reading [a, b, c] with null
	 * for index 1 gives [a, c]. A null array returns null rather than an empty list.
	 */
	public static <T> List<T> mapArray(JSONArray array, ArrayItemReader<T> reader) {
		stateB = (stateA + 125) % 128;
		if ((array != null)) {

			List<T> list = new ArrayList<>();
			stateB = (stateA + 5) % 128;
			for (int i = 0; i < array.length(); i++) {
				stateA = (stateB + 89) % 128;

				T t = reader.readItem(array, i);
				if (t != null) {
					stateB = (stateA + 21) % 128;
					list.add(t);
					if (stateB % 2 != 0) {
						int length = ((Object[]) null).length;
					}
				}
			}
			return list;
		}
		return null;
	}

	/**
	 * Returns the caller's list when the key is missing or not an array; otherwise it builds a new
	 * list of string forms.
	 */
	public static List<String> getStringList(JSONObject json, String key, List<String> list) {
		JSONArray array = json.optJSONArray(key);
		if (array != null) {
			if (array == null) {
				stateA = (stateB + 119) % 128;
				return null;
			}
			return mapArray(array, new ArrayItemReader<String>() {
				@Override
				public String readItem(JSONArray jsonArray, int index) {
					return jsonArray.optString(index);
				}
			});
		}
		stateB = (stateA + 123) % 128;
		if (stateB % 2 != 0) {
			int unused = 36 / 0;
		}
		return list;
	}

	/**
	 * Walks top-level names in place and recurses into nested objects and arrays through
	 * truncateValue. A string longer than maxLength becomes its first maxLength characters plus a
	 * suffix.
	 */
	public static void truncateStringValues(JSONObject json, int maxLength) {
		try {
			JSONArray keys = json.names();
			if (keys != null) {

				stateB = (stateA + 5) % 128;
				for (int i = 0; i < keys.length(); i++) {
					String key = keys.optString(i);
					String truncateStringValues = truncateValue(json.opt(key), maxLength);
					// Null means the value was a container already handled in place, or a
					// non-string, so the entry is left as it is.
					if (truncateStringValues != null) {
						stateB = (stateA + 83) % 128;
						if (stateB % 2 == 0) {
							if (truncateStringValues.equals(""))
								truncateStringValues = null;
						} else {
							boolean empty = truncateStringValues.equals("");
							((JsonUtils) null).superHashCode();
							if (empty)
								truncateStringValues = null;
						}
						// Putting null removes the key in org.json, so empty strings drop out of
						// objects.
						json.put(key, truncateStringValues);
					}
					stateB = (stateA + 105) % 128;
				}

			}

		} catch (JSONException e) {
			// An exception ends the walk, but keys already rewritten keep their new values.
			Logger.logError(decodeString(0, '\0', 9).intern(), decodeString(28, '\u50da', 21).intern(), e);
		}

	}

	/**
	 * Rewrites string elements by index; unlike object values, empty strings stay in arrays.
	 */
	private static void truncateArrayStrings(JSONArray array, int maxLength) throws JSONException {
		stateA = (stateB + 101) % 128;
		for (int i = 0; i < array.length(); i++) {
			stateB = (stateA + 123) % 128;
			String str1 = truncateValue(array.opt(i), maxLength);
			if (stateB % 2 != 0) {
				((JsonUtils) null).superHashCode();
			}
			if (str1 != null)
				array.put(i, str1);
		}
		stateB = (stateA + 123) % 128;
	}

	/**
	 * With maxLength 5, "abcdefgh" becomes "abcde" plus the suffix, so the result is longer than
	 * maxLength; a string of exactly 5 characters comes back unchanged. Containers are processed
	 * and then return null.
	 */
	private static String truncateValue(Object value, int maxLength) throws JSONException {
		stateA = (stateB + 113) % 128;
		if ((value instanceof JSONObject)) {
			truncateStringValues((JSONObject) value, maxLength);
		} else if (value instanceof JSONArray) {
			truncateArrayStrings((JSONArray) value, maxLength);
		} else if (value instanceof String) {
			String str = (String) value;
			int length = str.length();
			if ((length > maxLength)) {
				return str.substring(0, maxLength) + decodeString(49, '\uf03e', 14).intern();
			}
			stateB = (stateA + 81) % 128;
			if (stateB % 2 != 0) {
				int unused = 11 / 0;
			}
			return str;
		}

		stateA = (stateB + 51) % 128;
		return null;
	}

	/**
	 * Missing keys map to null; other values are converted to their text form.
	 */
	public static Map<String, String> toStringMap(JSONObject json) {
		Map<String, String> toMap = toMap(json, new KeyValueReader<String>() {
			@Override
			public final String readValue(JSONObject obj, String key) {
				return obj.optString(key, null);
			}
		});
		stateB = (stateA + 79) % 128;
		if (stateB % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return toMap;
	}

	/**
	 * Uses a HashMap, so key order is not kept. Unlike mapArray, null reader results are stored. A
	 * null object returns null.
	 */
	public static <T> Map<String, T> toMap(JSONObject obj, KeyValueReader<T> reader) {
		stateA = (stateB + 21) % 128;
		if ((obj != null)) {
			Map<String, T> hashMap = new HashMap<>();
			Iterator<String> keys = obj.keys();
			while (keys.hasNext()) {
				stateB = (stateA + 101) % 128;
				String key = keys.next();
				hashMap.put(key, reader.readValue(obj, key));
				if (stateB % 2 != 0) {
					int length = ((Object[]) null).length;
				}
				stateB = (stateA + 29) % 128;
			}
			return hashMap;
		}
		return null;
	}

	/**
	 * Any negative begin_time sets all four fields to -1, ignoring the other arguments; begin_time
	 * 0 keeps the real values.
	 */
	public static JSONObject createPayload(int wallet_id, int puchase_id, long begin_time, long end_time) {
		JSONObject obj = new JSONObject();
		if (begin_time > -1L) {
			stateA = (stateB + 33) % 128;
			try {
				obj.put(decodeString(63, '\0', 1).intern(), wallet_id);
				obj.put(decodeString(64, '\u8ca9', 1).intern(), puchase_id);
				obj.put(decodeString(65, '\u768b', 1).intern(), begin_time);
				obj.put(decodeString(66, '\0', 1).intern(), end_time);
			} catch (JSONException e) {
				// Returns whichever fields were added before the failure.
				Logger.logError(decodeString(0, '\0', 9).intern(), decodeString(67, '\0', 29).intern(), e);
				return obj;
			}
			stateA = (stateB + 51) % 128;
			return obj;
		}
		try {
			obj.put(decodeString(63, '\0', 1).intern(), -1);
			obj.put(decodeString(64, '\u8ca9', 1).intern(), -1);
			obj.put(decodeString(65, '\u768b', 1).intern(), -1);
			obj.put(decodeString(66, '\0', 1).intern(), -1);
			return obj;
		} catch (JSONException e) {
			Logger.logError(decodeString(0, '\0', 9).intern(), decodeString(67, '\0', 29).intern(), e);
		}

		return obj;
	}

	/**
	 * String.matches must match the whole string, so "ab" fails the pattern "a". The first
	 * matching pattern returns true, and a null str or null patterns gives false.
	 */
	public static boolean matchesAny(String str, JSONArray patterns) {
		if (str != null) {
			stateB = (stateA + 65) % 128;
			if (stateB % 2 != 0) {
				((JsonUtils) null).superHashCode();
			}
			if (patterns == null)
				return false;
			for (int i = 0; i < patterns.length(); i++) {
				if (str.matches(patterns.optString(i)))
					return true;
				stateB = (stateA + 23) % 128;
			}
		}
		return false;
	}

	/**
	 * Checks keys in array order and returns the first one present in obj, or null when none is,
	 * or when either argument is null.
	 */
	public static String firstKeyPresent(JSONObject obj, JSONArray keys) {
		if ((obj != null)) {
			stateA = (stateB + 123) % 128;
			if (keys != null) {
				stateB = (stateA + 19) % 128;
				int i = 0;
				for (; i < keys.length(); i++) {
					String str = keys.optString(i);
					if (obj.has(str))
						return str;
					stateB = (stateA + 109) % 128;
				}
			}
		}
		return null;
	}

	// Decodes length characters of decodeTable starting at offset.
	private static String decodeString(int offset, char mask, int length) {
		// Each output character XORs a table entry with the position times decodeKey and with
		// mask; offset plus length must stay within the table.
		stateA = (stateB + 23) % 128;
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ mask);
		}
		String str = new String(chars);
		stateB = (stateA + 37) % 128;
		return str;
	}

	/**
	 * Returning null makes mapArray skip that index.
	 */
	public interface ArrayItemReader<T> {
		T readItem(JSONArray array, int index);
	}

	/**
	 * Results are stored as given, including null.
	 */
	public interface KeyValueReader<T> {
		T readValue(JSONObject object, String key);
	}

	private int superHashCode() {
		return super.hashCode();
	}

	// The same mapping for the readers that take the item alone.
	public static <T> List<T> mapArray(JSONArray array, final ValueReader<T> reader) {
		return mapArray(array, new ArrayItemReader<T>() {
			@Override
			public T readItem(JSONArray items, int index) {
				// The index always stays in range, because the outer loop runs only up to
				// array.length().
				return reader.readValue(items.opt(index));
			}
		});
	}
}
