/*
 * Tests whether a JSON object's value under a configured key is in a configured list. The key, the
 * list and the enabled flag are taken from a RemoteConfig.
 */
package com.dralatec.traceback.ads;


import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("unused") public final class JsonValueMatcher {

	private String valueKey;

	private List<String> allowedValues;

	private boolean enabled;

	public JsonValueMatcher() {
	}

	public JsonValueMatcher(RemoteConfig config) {
		valueKey = config.getConfigName();
		allowedValues = config.getValueList();
		enabled = config.isValid();
	}

	public boolean matches(JSONObject json) {
		// opt returns the stored object as is, so a number such as 5 never equals the string "5"
		// in the list. A missing key gives null.
		return allowedValues.contains(json.opt(valueKey));
	}

	public boolean getEnabled() {
		return enabled;
	}
}
