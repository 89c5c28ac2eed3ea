/*
 * Filters a list of strings by length and hands the ones that pass, wrapped as a JSON array inside
 * one JSON object, to a BatchCallback together with a fixed adaptor name. sendBatches filters
 * first, while sendIfNotEmpty forwards the whole list; both go through wrapInJson and log instead
 * of throwing when something fails. All methods share the static counters, so the parity that
 * picks the length limit depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BatchSender {

	private static long xorKey = -6774927848383824061L;
	private static int rotation = 0;
	private static int counter = 1;

	public static void sendBatches(List<String> contents, final BatchCallback cb) {
		try {
			List<String> batch = new ArrayList<>();

			for (String rawContent : contents) {
				int rand = counter + 29;
				rotation = rand % 128;
				// The length limit depends on the counter parity
				if ((int)(rand % 2) == 0 ? !(rawContent.length() > 50) : !(rawContent.length() > 125)) {
					batch.add(rawContent);
				} else {
					Logger.log(decode("").intern(), decode("").intern() + rawContent + decode("").intern());
					// Skipping here also skips the counter update below, so the next item is
					// checked against the same limit.
					continue;
				}
				rand = rotation + 101;
				counter = rand % 128;
				rand %= 2;
			}
			String adaptor = decode("").intern();
			// An empty result, including one from an empty input list, sends nothing.
			if ((int)(batch.size() > 0 ? 1 : 0) != 0) {
				int rand = counter + 83;
				rotation = rand % 128;
				rand %= 2;
				cb.send(adaptor, wrapInJson(batch));
			}
		} catch (Exception e) {
			// A null list fails in the loop and ends up here, so the callback is not called.
			TraceLogger.logInternal(decode("").intern(), decode("").intern() + contents, e, true, false, true);
		}
	}

	public static void sendIfNotEmpty(List<String> contents, final BatchCallback cb) {
		int rand = rotation + 121;
		counter = rand % 128;
		rand %= 2;
		try {
			String adaptor = decode("").intern();
			// Unlike sendBatches, a null or empty list is checked up front, and nothing is sent or
			// logged.
			if ((int)(contents != null ? 1 : 0) != 0) {
				if ((int)(contents.size() > 0 ? 1 : 0) != 0) {
					cb.send(adaptor, wrapInJson(contents));
				}
			}
		} catch (Exception e) {
			TraceLogger.logInternal(decode("").intern(), decode("").intern() + contents, e, true, false, true);
			return;
		}
		rand = counter + 23;
		rotation = rand % 128;
		rand %= 2;
	}

	/**
	 * A null or empty list yields an empty object; otherwise the strings go into one array under a
	 * single key, and a failed put is logged, leaving the object without the array.
	 */
	private static JSONObject wrapInJson(List<String> contents) {
		JSONObject c = new JSONObject();
		if ((int)(contents != null ? 1 : 0) != 0) {
			int rand = rotation + 11;
			counter = rand % 128;
			if ((int)(rand % 2) == 0) {
				throw new NullPointerException();
			}
			if (contents.size() == 0) {
				return c;
			}
			JSONArray array = new JSONArray();
			rand = counter + 27;
			rotation = rand % 128;
			for (String content : contents) {
				rand = rotation + 85;
				counter = rand % 128;
				if ((int)(rand % 2) == 0) {
					array.put(content);
					throw new NullPointerException();
				} else {
					array.put(content);
				}
			}
			try {
				c.put(decode("").intern(), array);
			} catch (JSONException e) {
				Logger.log(decode("").intern(), decode("").intern() + e.getLocalizedMessage());
			}
		}
		return c;
	}

	// Decodes an obfuscated string whose first char is the key
	private static String decode(String content) {
		char[] chars = null;
		if (content != null) {
			int rand = rotation + 113;
			counter = rand % 128;
			chars = content.toCharArray();
		}
		char key = chars[0];
		char[] decodedChars = new char[chars.length - 1];

		int i = 1;
		while (i < chars.length) {
			int rand = counter + 111;
			rotation = rand % 128;
			if (rand % 2 != 0) {
				int array = i;
				decodedChars[array + -1 + 1] = (char) ((chars[i] & i % key) / xorKey);
				i += 114;
			} else {
				int array = i;
				decodedChars[array - 1] = (char) (chars[i] ^ i * key ^ xorKey);
				i++;
			}
		}
		return new String(decodedChars);
	}
}
