package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ItemConfig {
    private static char[] cipherData = {};
    private String name;
    private String path;
    private boolean enabled;
    private List<String> tags;
    private List<ConfigFlags> entries;
    private Map<String, ItemProperty> properties;
    private Map<String, ActionDefinition> layers;

    public ItemConfig(final String ownerName, String configSection, JSONObject value) {
        this.name = StringInterner.intern(configSection);
        this.path = StringInterner.intern(value.optString(decode(new int[]{}, "", true).intern()));
        this.enabled = value.optBoolean(decode(new int[]{}, "", true).intern());
        List mapArray = JsonUtils.mapArray(value.optJSONArray(decode(new int[]{}, "", false).intern()), new ValueReader<String>() {
            @Override
            public final String readValue(Object obj) {
                return (String) obj;
            }
        });
        if (mapArray == null) {
            mapArray = new ArrayList();
        }
        this.tags = mapArray;
        mapArray = JsonUtils.mapArray(value.optJSONArray(decode(new int[]{}, "", false).intern()), new ValueReader<ConfigFlags>() {
            @Override
            public final ConfigFlags readValue(Object obj) {
                return new ConfigFlags((JSONObject) obj);
            }
        });
        if (mapArray == null) {
            mapArray = new ArrayList();
        }
        this.entries = mapArray;
        Map map = JsonUtils.toMap(value.optJSONObject(decode(new int[]{}, "", false).intern()), new JsonUtils.KeyValueReader<ItemProperty>() {
            @Override
            public final ItemProperty readValue(JSONObject object, String key) {
                return new ItemProperty(object.optJSONObject(key));
            }
        });
        if (map == null) {
            map = new HashMap();
        }
        this.properties = map;
        map = JsonUtils.toMap(value.optJSONObject(decode(new int[]{}, "", false).intern()), new JsonUtils.KeyValueReader<ActionDefinition>() {
            @Override
            public final ActionDefinition readValue(JSONObject object, String key) {
                return new ActionDefinition(ownerName, key, object.optJSONObject(key));
            }
        });
        if (map == null) {
            map = new HashMap();
        }
        this.layers = map;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Map<String, ActionDefinition> getLayers() {
        return this.layers;
    }

    public final List<ConfigFlags> getEntries() {
        return this.entries;
    }

    public final Map<String, ItemProperty> getProperties() {
        return this.properties;
    }

    // Decodes an obfuscated string: params holds start, length, shift and rotation in the character table.
    private static String decode(int[] params, String flags, boolean reverse) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            int index = 0;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(cipherData, start, chars, 0, length);
            if (flagBytes != null) {
                char[] decoded = new char[length];
                char previous = '\u0000';
                for (int position = 0; position < length; position++) {
                    if (flagBytes[position] == 1) {
                        decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                    } else {
                        decoded[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = decoded[position];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int position = 0; position < length; position++) {
                    reversed[position] = chars[length - position - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
