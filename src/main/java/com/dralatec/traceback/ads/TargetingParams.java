/*
 * Collects ad targeting values through string-named commands and turns them into a JSONObject on
 * request. handleCommand compares the incoming name with strings built by decode and either adds
 * one value to a list, merges a list into it through addUnique, sets the creative type, or returns
 * the result of toJson. The seven lists and creativeType are instance state that accumulates
 * across calls. The static initializer must fill table and key before decode is used.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TargetingParams extends BaseBridge implements Buildable {

    /**
     * Read by decode and assigned only by initDecoder.
     */
    private static long key;
    private static char[] table;
    /**
     * Log tag for the error path in toJson.
     */
    private static String TAG;

    /**
     * Every path that adds to these lists first checks TextUtils.isEmpty and contains, so each
     * list keeps insertion order with no empty or repeated strings.
     */
    private List<String> keywords = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> genres = new ArrayList<>();
    private List<String> languages = new ArrayList<>();
    private List<String> regions = new ArrayList<>();
    private List<String> audiences = new ArrayList<>();
    /**
     * Stays null until a command supplies a non-null type, and toJson leaves it out while null.
     */
    private Advertising.CreativeType creativeType;

    static {
        // This call must come first because decode, used on the next line, reads table and key.
        initDecoder();
        TAG = decode(253, '\0', 20).intern();
    }

    /**
     * Checking own after each add also drops repeats inside recent, and TextUtils.isEmpty treats
     * null as empty. For example, recent [a, "", a, b] merged into own [b] gives [b, a].
     */
    private static void addUnique(List<String> recent, List<String> own) {
        if (recent == null || own == null) return;

        for (String value : recent) {
            if (TextUtils.isEmpty(value) || own.contains(value)) continue;
            own.add(value);
        }
    }

    /**
     * Any empty list and a null creativeType are left out, so an untouched instance yields an
     * empty object.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
         try {
             if (creativeType != null) jsonObject.put(JsonKeys.CREATIVE_TYPE, creativeType.getValue());
             if (keywords.size() > 0) jsonObject.put(JsonKeys.KEYWORDS, new JSONArray(keywords));
             // The first tag goes under the singular key, and the whole list, that first tag
             // included, is added under the plural key only from two tags up. For example, [x]
             // gives only TAG "x", while [x, y] gives TAG "x" and TAGS ["x","y"].
             if (tags.size() > 0) {
                 jsonObject.put(JsonKeys.TAG, tags.get(0));
                if (tags.size() > 1) jsonObject.put(JsonKeys.TAGS, new JSONArray(tags));
             }
             // Categories follow the same singular-then-plural pattern as tags.
             if (categories.size() > 0) {
                 jsonObject.put(JsonKeys.CATEGORY, categories.get(0));
                 if (categories.size() > 1) jsonObject.put(JsonKeys.CATEGORIES, new JSONArray(categories));
             }

             if (genres.size() > 0) jsonObject.put(JsonKeys.GENRES, new JSONArray(genres));
             if (languages.size() > 0) jsonObject.put(JsonKeys.LANGUAGES, new JSONArray(languages));
             if (regions.size() > 0) jsonObject.put(JsonKeys.REGIONS, new JSONArray(regions));
             if (audiences.size() > 0) jsonObject.put(JsonKeys.AUDIENCES, new JSONArray(audiences));
         } catch (JSONException evt) {
             Logger.error(TAG, decode(0, '\u9b7e', 32).intern(), evt);
         }

        return jsonObject;
    }

    @Override
    public final Object handleCommand(String name, List<Object> args, CallContext cxt, Scope scope) {
        if (name.equals(decode(32, '\u7fc4', 12).intern())) {
            // The single-value branches ignore an empty argument and one already in the list.
            String word = getArgument(args, 0, String.class);
            if (keywords != null && !TextUtils.isEmpty(word) && !keywords.contains(word)) {
                keywords.add(word);
            }
        } else if (name.equals(decode(44, '\u0b82', 16).intern())) {
            // The list branches hand off to addUnique, which does nothing when the list argument
            // is null.
            List<String> words = getArgument(args, 0, List.class);
            addUnique(words, keywords);
        } else if (name.equals(decode(60, '\0', 10).intern())) {
            String tag = getArgument(args, 0, String.class);
            if (tags != null && !TextUtils.isEmpty(tag) && !tags.contains(tag)) {
                tags.add(tag);
            }
        } else if (name.equals(decode(70, '\u24c4', 14).intern())) {
            List<String> tagList = getArgument(args, 0, List.class);
            addUnique(tagList, tags);
        } else if (name.equals(decode(84, '\u980a', 11).intern())) {
            String category = getArgument(args, 0, String.class);
            if (categories != null && !TextUtils.isEmpty(category) && !categories.contains(category)) {
                categories.add(category);
            }
        } else if (name.equals(decode(95, '\0', 15).intern())) {
            List<String> categs = getArgument(args, 0, List.class);
            addUnique(categs, categories);
        } else if (name.equals(decode(110, '\u9c4e', 11).intern())) {
            String genre = getArgument(args, 0, String.class);
            if (genres != null && !TextUtils.isEmpty(genre) && !genres.contains(genre)) {
                genres.add(genre);
            }
        } else if (name.equals(decode(121, '\u04fc', 15).intern())) {
            List<String> genreList = getArgument(args, 0, List.class);
            addUnique(genreList, genres);
        } else if (name.equals(decode(136, '\u4970', 18).intern())) {
            String lang = getArgument(args, 0, String.class);
            if (languages != null && !TextUtils.isEmpty(lang) && !languages.contains(lang)) {
                languages.add(lang);
            }
        } else if (name.equals(decode(154, '\u3a67', 22).intern())) {
            List<String> langs = getArgument(args, 0, List.class);
            addUnique(langs, languages);
        } else if (name.equals(decode(176, '\0', 10).intern())) {
            String region = getArgument(args, 0, String.class);
            if (regions != null && !TextUtils.isEmpty(region) && !regions.contains(region)) {
                regions.add(region);
            }
        } else if (name.equals(decode(186, '\0', 14).intern())) {
            List<String> regionList = getArgument(args, 0, List.class);
            addUnique(regionList, regions);
        } else if (name.equals(decode(200, '\ubc3e', 11).intern())) {
            String audience = getArgument(args, 0, String.class);
            if (audiences != null && !TextUtils.isEmpty(audience) && !audiences.contains(audience)) {
                audiences.add(audience);
            }
        } else if (name.equals(decode(211, '\u52e2', 15).intern())) {
            List<String> audList = getArgument(args, 0, List.class);
            addUnique(audList, audiences);
        } else if (name.equals(decode(226, '\0', 15).intern())) {
            Advertising.CreativeType type = getArgument(args, 0, Advertising.CreativeType.class);
            // A null argument keeps the previous creative type.
            if (type != null) creativeType = type;
        } else if (name.equals(decode(241, '\0', 12).intern())) {
            // This is the only branch whose return value is not null.
            return toJson();
        }
        return null;
    }

    // Decodes a string from the character table.
    private static String decode(int offset, char mask, int length) {
        // Each output char is table[offset + i] XOR (i * key) XOR mask, and the cast keeps the low
        // 16 bits. At i = 0 the key term is zero, so the first char is just table[offset] XOR
        // mask. offset + length must not pass the end of table.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (table[offset + i] ^ i * key ^ mask);
        }
        return new String(chars);
    }

    /**
     * Package-private, and it replaces table and key each time it is called.
     */
    static void initDecoder() {
        table = new char[]{};
        key = 402157950411216031L;
    }
};
