/*
 * Reads a remote configuration JSON object into a name, a validity flag, a value list, a source
 * kind with an optional key list, and three nested config objects. The constructor drives
 * everything: parseHeader fills the name, flag and values, the source field picks INLINE or
 * EXTERNAL, and only EXTERNAL reads keys; then the three sub-objects are taken from one parent
 * object. Every JSON key comes from decodeString reading a shared static table, and the getters at
 * the end expose the same fields under further names.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {
	private String configName;
	private boolean valid;
	private ConfigSource source;

	private static int parseState = 0;
	private static int parseCounter = 1;

	private ArrayList<String> keyList = new ArrayList<>();
	private ArrayList<String> valueList = new ArrayList<>();

	private JSONObject primaryConfig = new JSONObject();
	private JSONObject secondaryConfig = new JSONObject();
	private JSONObject tertiaryConfig = new JSONObject();

	private static char[] flatTable = {};
	private static long flatSalt = -2456292952307475285L;

	public RemoteConfig(JSONObject json) {
		parseHeader(json);
		String sourceName = json.optString(decodeString(15, '\0', 4).intern());
		int sourceIndex = -1;
		// Hashing first and then comparing with equals keeps a hash collision from selecting a
		// source; the case constants must stay equal to the hash codes of the strings decoded at
		// offsets 19 and 23. A missing field gives an empty string, which matches neither case.
		switch (sourceName.hashCode()) {
			case 96673:
				if (sourceName.equals(decodeString(23, '\0', 3).intern())) {
					sourceIndex = 1;
				}
				break;
			case 3529469:
				if (sourceName.equals(decodeString(19, '\0', 4).intern())) {
					sourceIndex = 0;
				}
				break;
		}
		// Only index 0 selects EXTERNAL; both the matched index 1 and the unmatched -1 fall
		// through to INLINE, which leaves the key list empty.
		if (sourceIndex != 0) {
			source = ConfigSource.INLINE;
		} else {
			source = ConfigSource.EXTERNAL;
			parseKeys(json);
		}
		// Each sub-object keeps its empty default unless both the parent object and that child are
		// present and not JSON null.
		if (!json.isNull(decodeString(32, '\u4407', 7).intern()) && !json.optJSONObject(decodeString(32, '\u4407', 7).intern()).isNull(decodeString(39, '\0', 10).intern())) {
			primaryConfig = json.optJSONObject(decodeString(32, '\u4407', 7).intern()).optJSONObject(decodeString(39, '\0', 10).intern());
		}
		if (!json.isNull(decodeString(32, '\u4407', 7).intern()) && !json.optJSONObject(decodeString(32, '\u4407', 7).intern()).isNull(decodeString(49, '\ube48', 5).intern())) {
			secondaryConfig = json.optJSONObject(decodeString(32, '\u4407', 7).intern()).optJSONObject(decodeString(49, '\ube48', 5).intern());
		}
		if (!json.isNull(decodeString(32, '\u4407', 7).intern()) && !json.optJSONObject(decodeString(32, '\u4407', 7).intern()).isNull(decodeString(54, '\ucaab', 6).intern())) {
			tertiaryConfig = json.optJSONObject(decodeString(32, '\u4407', 7).intern()).optJSONObject(decodeString(54, '\ucaab', 6).intern());
		}
	}

	/**
	 * Sets valid only when both header fields are present, the name is non-empty and the array has
	 * entries; every invalid path leaves valueList as the empty list set at construction.
	 */
	private void parseHeader(JSONObject json) {
		int rand = parseState + 69;
		parseCounter = rand % 128;
		rand %= 2;
		if (!json.isNull(decodeString(0, '\0', 6).intern())) {
			rand = parseState + 73;
			parseCounter = rand % 128;
			rand %= 2;
			if (!json.isNull(decodeString(6, '\0', 9).intern())) {
				this.configName = json.optString(decodeString(6, '\0', 9).intern());
				JSONArray array = json.optJSONArray(decodeString(0, '\0', 6).intern());
				if (!TextUtils.isEmpty(configName) && array.length() != 0) {
					this.valid = true;
				} else {
					this.valid = false;
					return;
				}
				this.valueList = new ArrayList<>(array.length());
				int i = 0;
				while (i < array.length()) {
					rand = parseState + 1;
					parseCounter = rand % 128;
					if (rand % 2 != 0) {
						// optString turns non-string elements into their string form.
						this.valueList.add(array.optString(i));
						i++;
					} else {
						this.valueList.add(array.optString(i));
						i += 25;
					}
				}
			} else {
				this.valid = false;
			}
		} else {
			this.valid = false;
		}
	}

	/**
	 * Empty entries are skipped, while duplicates are kept in array order.
	 */
	private void parseKeys(JSONObject json) {
		JSONArray array = json.optJSONArray(decodeString(26, '\0', 6).intern());
		int i = 0;
		while (i < array.length()) {
			int rand = parseState + 35;
			parseCounter = rand % 128;
			rand %= 2;
			String key = array.optString(i);
			if (!TextUtils.isEmpty(key)) {
				rand = parseState + 79;
				parseCounter = rand % 128;
				if (rand % 2 != 0) {
					keyList.add(key);
				} else {
					this.keyList.add(key);
					throw new NullPointerException();
				}
			}
			i++;
		}
		int rand = parseCounter + 67;
		parseState = rand % 128;
		rand %= 2;
	}

	public final ArrayList<String> getKeyList() {
		int rand = parseCounter + 55;
		parseState = rand % 128;
		rand = parseState + 81;
		parseCounter = rand % 128;
		if (rand % 2 == 0) {
			throw new NullPointerException();
		}
		return this.keyList;
	}

	public final ConfigSource getSource() {
		int rand = parseState + 21;
		parseCounter = rand % 128;
		if (rand % 2 == 0) {
			throw new NullPointerException();
		}
		return this.source;
	}

	public final ArrayList<String> getValueList() {
		int rand = parseState + 21;
		parseCounter = rand % 128;
		if (rand % 2 == 0) {
			int array = 2 / 0;
			return this.valueList;
		}
		return this.valueList;
	}

	public final String getConfigName() {
		int rand = parseState + 31;
		parseCounter = rand % 128;
		if (rand % 2 == 0) {
			throw new NullPointerException();
		}
		return this.configName;
	}

	public final boolean isValid() {
		int rand = parseCounter + 115;
		parseState = rand % 128;
		if (rand % 2 != 0) {
			throw new NullPointerException();
		}
		return this.valid;
	}

	public final JSONObject getPrimaryConfig() {
		int rand = parseCounter + 7;
		parseState = rand % 128;
		if (rand % 2 != 0) {
			int array = 56 / 0;
			return primaryConfig;
		}
		return this.primaryConfig;
	}

	public final JSONObject getSecondaryConfig() {
		int current = parseCounter;
		int rand = current + 37;
		parseState = rand % 128;
		JSONObject config = secondaryConfig;
		rand = current + 55;
		parseState = rand % 128;
		return config;
	}

	public final JSONObject getTertiaryConfig() {
		int current = parseState;
		int rand = current + 7;
		parseCounter = rand % 128;
		JSONObject config = tertiaryConfig;
		rand = current + 47;
		parseCounter = rand % 128;
		return config;
	}

	// Decodes a string from the flat table at the given offset
	private static String decodeString(int initIndex, char key, int length) {
		int i = parseCounter + 29;
		parseState = i % 128;
		i %= 2;
		char[] decodedString = new char[length];
		int index = 0;

		while (index < length) {
			int flat = parseCounter + 123;
			parseState = flat % 128;
			flat %= 2;
			decodedString[index] = (char) (flatTable[ initIndex+ index] ^ index * flatSalt ^ key);
			index++;

			flat = parseCounter + 11;
			parseState = flat % 128;
			flat %= 2;
		}
		return new String(decodedString);
	}

	// The same values under the names that the config readers use.
	public final ArrayList<String> getRuleKeys() {
		return getKeyList();
	}

	public final ArrayList<String> getExcludeList() {
		return getValueList();
	}

	public final JSONObject getPayload() {
		return getPrimaryConfig();
	}

	/**
	 * Counts the collected keys, so it is 0 for INLINE sources and when every key entry was empty.
	 */
	public final int getRetryCount() {
		return getKeyList().size();
	}

	/**
	 * Counts the header values, which is 0 whenever parseHeader found the header invalid.
	 */
	public final int getMaxDepth() {
		return getValueList().size();
	}
}
