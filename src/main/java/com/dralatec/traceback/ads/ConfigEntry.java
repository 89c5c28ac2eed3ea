package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigEntry {
    private static long cipherKey = 7251253415148461511L;
    private static char[] cipherData = {};
    private String cachedValue;
    private Scope projectScope;
    private JSONObject json;
    private String name;
    private String type;
    private String url;
    private String hash;
    private String version;
    private List<String> names;
    private LocalizedText meta;
    private Map<String, ItemConfig> items;
    private Scope rootScope;

    public ConfigEntry(String configSection, Scope projectScope) {
        try {
            json = new JSONObject(configSection);
            this.projectScope = projectScope;
            name = json.optString(decode(0, '\u0000', 4).intern());
            type = json.optString(decode(4, '\u0000', 11).intern());
            url = json.optString(decode(15, '\u0000', 7).intern());
            hash = json.optString(decode(22, '\u55b5', 6).intern());
            version = json.optString(decode(28, '\u0000', 6).intern());
        } catch (Throwable th) {
            LogHelper.logError(name, decode(34, '\u4a2a', 31).intern(), th);
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getVersion() {
        return this.version;
    }

    public final Scope getRoot() {
        if (this.rootScope == null) {
            final ConfigEntry configEntry = this;
            this.rootScope = new Scope(JsonUtils.toMap(this.json.optJSONObject(decode(65, (char) 0, 6).intern()), new JsonUtils.KeyValueReader<Object>() {
                private static final char KEY_PART_1 = '\ud9be';
                private static final char KEY_PART_2 = '\u82c4';
                private static final char KEY_PART_3 = '\uf035';
                private static final char KEY_PART_4 = '\u6150';

                @Override
                public final Object readValue(JSONObject object, String key) {
                    try {
                        String ownerName = configEntry.name;
                        String value = object.optString(key);
                        List<Token> tokens = Resolver.tokenize(ownerName, value, value);
                        Expression expression = new ExpressionParser(ownerName, value).parseExpression(tokens);
                        return expression;
                    } catch (Throwable th) {
                        LogHelper.logError(configEntry.name, new StringBuilder().append(decodeText("").intern()).append(key).append(decodeText("").intern()).append(object.optString(key)).toString(), th);
                        return null;
                    }
                }

                // Decrypts the text two chars at a time; the first decrypted char holds the text length.
                private static String decodeText(String encoded) {
                    char[] chars = null;
                    if (encoded != null) {
                        chars = encoded.toCharArray();
                    }
                    char[] decoded = new char[chars.length];
                    char[] block = new char[2];
                    for (int index = 0; index < chars.length; index += 2) {
                        block[0] = chars[index];
                        block[1] = chars[index + 1];
                        BlockCipher.decrypt(block, KEY_PART_1, KEY_PART_2, KEY_PART_3, KEY_PART_4);
                        decoded[index] = block[0];
                        decoded[index + 1] = block[1];
                    }
                    return new String(decoded, 1, decoded[0]);
                }
            }), this.projectScope, true);
            this.rootScope.declareKeys(JsonUtils.mapArray(this.json.optJSONArray(decode(71, '\ud036', 7).intern()), new ValueReader<String>() {
                @Override
                public final String readValue(Object obj) {
                    return (String) obj;
                }
            }));
        }
        return this.rootScope;
    }

    public final LocalizedText getMeta() {
        if (this.meta == null) {
            this.meta = new LocalizedText(this.json.optJSONObject(decode(78, '\u0000', 9).intern()));
        }
        return this.meta;
    }

    public final Map<String, ItemConfig> getItems() {
        if (this.items == null) {
            final ConfigEntry configEntry = this;
            this.items = JsonUtils.toMap(this.json.optJSONObject(decode(87, (char) 63270, 9).intern()), new JsonUtils.KeyValueReader() {
                @Override
                public final Object readValue(JSONObject object, String key) {
                    return new ItemConfig(configEntry.name, key, object.optJSONObject(key));
                }
            });
        }
        return this.items;
    }

    public final List<String> getNames() {
        if (this.names == null) {
            this.names = JsonUtils.mapArray(this.json.optJSONArray(decode(96, '\u0000', 8).intern()), new ValueReader<String>() {
                @Override
                public final String readValue(Object obj) {
                    return (String) obj;
                }
            });
        }
        return this.names;
    }

    public final String findValue(String version) {
        if (this.cachedValue == null) {
            Map stringMap = JsonUtils.toStringMap(this.json.optJSONObject(decode(104, '\u0000', 18).intern()));
            if (stringMap != null) {
                List<String> keys = new ArrayList(stringMap.keySet());
                Collections.sort(keys, new Comparator<String>() {
                    @Override
                    public final int compare(String first, String second) {
                        return UrlHelper.compareVersions(first, second);
                    }
                });
                String match = null;
                for (String key : keys) {
                    if (UrlHelper.compareVersions(version, key) >= 0) {
                        match = (String) stringMap.get(key);
                    }
                }
                this.cachedValue = match;
            }
        }
        return this.cachedValue;
    }

    // Decodes an obfuscated string from the embedded character table.
    private static String decode(int offset, char mask, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ mask);
            index++;
        }
        return new String(chars);
    }
}
