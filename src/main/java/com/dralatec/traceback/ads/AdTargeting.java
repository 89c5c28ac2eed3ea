/*
 * Holds ad targeting settings, seven lists of strings plus a creative type, and fills and reads
 * them through execute2, which maps a method name to one of sixteen actions. Fourteen actions add
 * strings to a list, one sets the creative type and one returns the state as JSON built by toJson.
 * Method names and log text are built by decodeString from the static decodeChars table, so the
 * static initializer must fill that table first. The static counters flowSeed and flowState are
 * shared by every call and every instance.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects ad targeting settings and serializes them to JSON.
 */
public final class AdTargeting extends FunctionBase implements ActionExecutor {

	/**
	 * Multiplier that decodeString multiplies by each character's index and XORs into that
	 * character; set by initDecodeTables.
	 */
	private static long decodeKey8;
	// Counters driving the opaque branch predicates.
	private static int flowSeed = 1;
	/**
	 * Table read by decodeString: each call reads count entries starting at offset, so offset plus
	 * count must stay within its length.
	 */
	private static char[] decodeChars;
	/**
	 * Log tag passed to TracebackLogger when serialization fails; decoded once in the static
	 * initializer.
	 */
	private static String TAG;
	/**
	 * Each update sets one counter to the other plus a constant, modulo 128, so both stay within 0
	 * to 127 after their first update.
	 */
	private static int flowState;

	/**
	 * Creative type of the ad.
	 */
	private Advertising.CreativeType creativeType;
	
	/**
	 * Keywords to target.
	 */
	private List<String> keywords = new ArrayList<String>();
	
	/**
	 * Content URLs.
	 */
	private List<String> contentUrls = new ArrayList<String>();
			
	/**
	 * Tags to target.
	 */
	private List<String> tags = new ArrayList<String>();
	
	/**
	 * Keywords to block.
	 */
	private List<String> blockedKeywords = new ArrayList<String>();
	
	/**
	 * Blocked URLs.
	 */
	private List<String> blockedUrls = new ArrayList<String>();
	
	/**
	 * Tags to block.
	 */
	private List<String> blockedTags = new ArrayList<String>();
	
	/**
	 * Excluded categories.
	 */
	private List<String> excludedCategories = new ArrayList<String>();

	static {
		// Must come first, because TAG on the next line is decoded from the table this call fills.
		initDecodeTables();
		TAG = decodeString('\0', 253, 20).intern();
		int seed = flowSeed + 65;
		// With flowSeed at its first value of 1, seed is 66, so flowState begins at 66.
		flowState = seed % 128;
		if (seed % 2 != 0) {
			((AdTargeting) null).superHashCode();
		}
	}

	/**
	 * Add the non-empty strings of one list to another, skipping duplicates.
	 * @param strings the list of strings to add.
	 * @param list the list to add to.
	 */
	private static void addUniqueStrings(List<String> strings, List<String> list) {
		// A null source list adds nothing; a null target list still runs the loop but adds
		// nothing.
		if (strings != null) {
			int seed = flowSeed + 69;
			flowState = seed % 128;
			Iterator<String> iterator = strings.iterator();
			if (seed % 2 != 0) {
				((AdTargeting) null).superHashCode();
			}
			while (iterator.hasNext()) {
				String s = iterator.next();
				// Null and empty strings are skipped, and contains keeps each value once in
				// first-seen order; each check scans the target list, so adding n strings to a
				// list of m costs up to n times (m + n) comparisons.
				if (list != null && !TextUtils.isEmpty(s)) {
					int state = flowState + 83;
					flowSeed = state % 128;
					boolean contains = list.contains(s);
					if (state % 2 == 0) {
						int trap = 12 / 0;
					}
					if (!contains) {
						int next = flowState + 113;
						flowSeed = next % 128;
						list.add(s);
					}
				}
				int step = flowSeed + 55;
				flowState = step % 128;
			}
		}
	}
	
	
	/**
	 * Converts this object to a JSON object.
	 * 
	 * @return the JSON representation of this object.
	 */
	private JSONObject toJson() {
		// If any put throws JSONException, the keys written before it stay in the object, the
		// error is logged and that partial object is still returned.
		JSONObject jsonObject = new JSONObject();
		try {
			// Each key is written only when its value is present, so a new instance with nothing
			// set serializes to an empty object.
			if ((creativeType != null)) {
				int state = flowState + 107;
				flowSeed = state % 128;
				jsonObject.put(EventKeys.stringConstant068, creativeType.getValue());
			}
			
			if (keywords.size() > 0) {
				jsonObject.put(EventKeys.stringConstant036, new JSONArray(keywords));
			}
			
			// One content URL is written under its own key, and the whole list goes under a second
			// key only from two URLs up: [a] gives one key, [a, b] gives both.
			if (contentUrls.size() > 0) {
				jsonObject.put(EventKeys.stringConstant031, contentUrls.get(0));
				if (contentUrls.size() > 1) {
					jsonObject.put(EventKeys.stringConstant032, new JSONArray(contentUrls));
				}
			}
			
			if (tags.size() > 0) {
				int seed = flowSeed + 91;
				flowState = seed % 128;
				if ((seed % 2 != 0)) {
					jsonObject.put(EventKeys.stringConstant033, tags.get(1));
				} else {
					jsonObject.put(EventKeys.stringConstant033, tags.get(0));
				}
				
				// As with content URLs, the list key is written only when there are at least two
				// tags.
				if (tags.size() > 1) {
					jsonObject.put(EventKeys.stringConstant034, new JSONArray(tags));
				}
			}
			
			if (blockedKeywords.size() > 0) {
				jsonObject.put(EventKeys.stringConstant042, new JSONArray(blockedKeywords));
			}
			
			if (blockedUrls.size() > 0) {
				jsonObject.put(EventKeys.stringConstant043, new JSONArray(blockedUrls));
			}
			
			if (blockedTags.size() > 0) {
				jsonObject.put(EventKeys.stringConstant040, new JSONArray(blockedTags));
			}
			
			if (excludedCategories.size() > 0) {
				jsonObject.put(EventKeys.stringConstant038, new JSONArray(excludedCategories));
			}
		} catch (JSONException e) {
			TracebackLogger.logErrorSilently(TAG, decodeString('\0', 0, 32).intern(), e);
		}
		
		return jsonObject;
	}
	
	/**
	 * Execute a specified traceback method.
	 * @param method the method to execute
	 * @param args the arguments to pass to the traceback method
	 * @param dispatcher event dispatcher
	 * @param scriptScope script scope
	 * @return the result of the execution if any, null otherwise
	 */
	@Override
	public final Object execute2(String method, List<Object> args, EventDispatcher3 dispatcher, Scope scriptScope) {
		int state = flowState + 61;
		flowSeed = state % 128;
		boolean trap = state % 2 == 0;
		// Stays -1 when no case matches, so an unknown name reaches the default branch and the
		// call returns null.
		int action = -1;
		// method must be non-null, since hashCode is called on it before any other check.
		int hash = method.hashCode();
		if (trap) {
			((AdTargeting) null).superHashCode();
		}
		// Dispatch on the name's hash, then confirm with the decoded name.
		switch (hash) {
		case -1836320845:
			// A name is decoded only after its hash matches, so each call decodes at most one
			// name.
			if (method.equals(decodeString('\0', 32, 12).intern())) {
				action = 0;
			}
			break;
		case -138999055:
			if (method.equals(decodeString('\0', 44, 16).intern())) {
				action = 1;
			}
			break;
		case -829387892:
			if (method.equals(decodeString('\0', 60, 10).intern())) {
				action = 2;
			}
			break;
		case -1255404982:
			if (method.equals(decodeString('\0', 70, 14).intern())) {
				action = 3;
			}
			break;
		case -1655555110:
			if (method.equals(decodeString('\0', 84, 11).intern())) {
				int seed = flowSeed + 29;
				flowState = seed % 128;
				action = 4;
			}
			break;
		case -270474344:
			if (method.equals(decodeString('\0', 95, 15).intern())) {
				int seed = flowSeed + 61;
				flowState = seed % 128;
				action = 5;
			}
			break;
		case -1833890347:
			if (method.equals(decodeString('\0', 110, 11).intern())) {
				int seed = flowSeed + 85;
				flowState = seed % 128;
				action = 6;
			}
			break;
		case -1790951405:
			if (method.equals(decodeString('\0', 121, 15).intern())) {
				action = 7;
			}
			break;
		case 2104387294:
			// This case and the one for 1758597363 pass a non-zero key, so every decoded character
			// of these names is also XORed with that key.
			if (method.equals(decodeString('\u25dd', 136, 18).intern())) {
				action = 8;
			}
			break;
		case -1071125348:
			if (method.equals(decodeString('\0', 154, 22).intern())) {
				action = 9;
			}
			break;
		case -747967915:
			if (method.equals(decodeString('\0', 176, 10).intern())) {
				action = 10;
			}
			break;
		case -189277037:
			if (method.equals(decodeString('\0', 186, 14).intern())) {
				action = 11;
			}
			break;
		case 177098421:
			if (method.equals(decodeString('\0', 200, 11).intern())) {
				action = 12;
			}
			break;
		case 1758597363:
			if (method.equals(decodeString('\u7ecc', 211, 15).intern())) {
				action = 13;
			}
			break;
		case 20418827:
			if (method.equals(decodeString('\0', 226, 15).intern())) {
				action = 14;
			}
			break;
		case 1947965186:
			if (method.equals(decodeString('\0', 241, 12).intern())) {
				action = 15;
			}
			break;
		default:
			break;
		}

		// Actions 0 to 13 come in pairs for the same field, the even one adding one string and the
		// odd one adding a list through addUniqueStrings: keywords, content URLs, tags, blocked
		// keywords, blocked URLs, blocked tags, excluded categories.
		switch (action) {
			case 0: {
				// The single-string cases use the same filter as addUniqueStrings: a null or empty
				// value, or one already in the list, is not added.
				String s = getArg(args, 0, String.class);
				List<String> list = keywords;
				if (list != null) {
					int next = flowState + 11;
					flowSeed = next % 128;
					if (!TextUtils.isEmpty(s)) {
						int after = flowState + 35;
						flowSeed = after % 128;
						if (!list.contains(s)) {
							list.add(s);
						}
					}
				}
				break;
			}
			case 1:
				addUniqueStrings(getArg(args, 0, List.class), keywords);
				break;
			case 2: {
				String s = getArg(args, 0, String.class);
				List<String> list = contentUrls;
				if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
					int next = flowState + 105;
					flowSeed = next % 128;
					boolean trapAfterAdd = next % 2 == 0;
					list.add(s);
					if (trapAfterAdd) {
						int length = ((Object[]) null).length;
					}
				}
				break;
			}
			case 3:
				addUniqueStrings(getArg(args, 0, List.class), contentUrls);
				break;
			case 4: {
				String s = getArg(args, 0, String.class);
				List<String> tags = this.tags;
				if (tags != null && !TextUtils.isEmpty(s)) {
					int next = flowState + 111;
					flowSeed = next % 128;
					if (!tags.contains(s)) {
						tags.add(s);
					}
				}
				break;
			}
			case 5:
				addUniqueStrings(getArg(args, 0, List.class), this.tags);
				break;
			case 6: {
				String s = getArg(args, 0, String.class);
				List<String> list = blockedKeywords;
				if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
					list.add(s);
				}
				break;
			}
			case 7:
				addUniqueStrings(getArg(args, 0, List.class), blockedKeywords);
				break;
			case 8: {
				String s = getArg(args, 0, String.class);
				List<String> list = blockedUrls;
				if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
					int next = flowSeed + 23;
					flowState = next % 128;
					list.add(s);
				}
				break;
			}
			case 9:
				addUniqueStrings(getArg(args, 0, List.class), blockedUrls);
				break;
			case 10: {
				String s = getArg(args, 0, String.class);
				List<String> list = blockedTags;
				if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
					list.add(s);
				}
				break;
			}
			case 11:
				addUniqueStrings(getArg(args, 0, List.class), blockedTags);
				break;
			case 12: {
				String s = getArg(args, 0, String.class);
				List<String> list = excludedCategories;
				if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
					list.add(s);
				}
				break;
			}
			case 13:
				addUniqueStrings(getArg(args, 0, List.class), excludedCategories);
				break;
			case 14: {
				// A null type leaves the earlier value in place, so this action cannot clear the
				// creative type.
				Advertising.CreativeType type = getArg(args, 0, Advertising.CreativeType.class);
				if (type != null) {
					creativeType = type;
				}
				int next = flowSeed + 113;
				flowState = next % 128;
				break;
			}
			case 15:
				// This is the only action that returns a value; every other action ends with the
				// null return below.
				return toJson();
			default:
				break;
		}
		return null;
	}

	/**
	 * Rebuilds count characters: character i is decodeChars[offset + i] XOR (decodeKey8 times i)
	 * XOR key, and the char cast keeps the low 16 bits. At i = 0 the product is zero, so with a
	 * key of zero the first character is the table entry unchanged.
	 */
	private static String decodeString(char key, int offset, int count) {
		int start = flowState + 29;
		flowSeed = start % 128;
		char[] cArr = new char[count];
		int index = 0;
		// Every call moves both shared counters, one step per decoded character.
		while (index < count) {
			int state = flowState + 85;
			int seed = flowSeed = state % 128;
			cArr[index] = (char) ((decodeChars[offset + index] ^ (decodeKey8 * ((long) index))) ^ ((long) key));
			index++;
			int next = seed + 113;
			flowState = next % 128;
		}
		// Callers intern the result, so repeated decodes of one name resolve to a single string
		// instance.
		String str = new String(cArr);
		return str;
	}

	/**
	 * Sets the table and the multiplier that decodeString reads; the static initializer calls it
	 * before it decodes anything.
	 */
	static void initDecodeTables() {
		char[] chars = new char[]{};
		decodeChars = chars;
		decodeKey8 = 4970854448234888076L;
	}

	/**
	 * Returns the hashCode inherited from the superclass, skipping any override in this class.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
