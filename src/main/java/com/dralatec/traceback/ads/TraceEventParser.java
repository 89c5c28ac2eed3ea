package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TraceEventParser {
    private static char gridSize;
    private static char[] alphabet;
    private static final String nameKey;
    private static final String valueKey;
    private static final String countKey;
    private final ArrayList<String> ignoredKeys;
    private final ConfigSource mode;
    private final JSONObject renamedKeys;
    private final JSONObject aliasKeys;
    private final JSONObject valueAliases;

    static {
        initCipher();
        nameKey = EventKeys.stringConstant021;
        valueKey = EventKeys.stringConstant044;
        countKey = EventKeys.stringConstant050;
    }

    public TraceEventParser(RemoteConfig config) {
        ignoredKeys = config.getKeyList();
        mode = config.getSource();
        renamedKeys = config.getPrimaryConfig();
        aliasKeys = config.getSecondaryConfig();
        valueAliases = config.getTertiaryConfig();
    }

    public final TraceEvent parse(JSONObject params) {
        TraceEvent traceEvent = new TraceEvent();
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        final JSONObject obj;
        switch (mode) {
            case EXTERNAL:
                obj = withoutIgnored(params);
                break;
            default:
                obj = params;
                break;
        }

        flatten(obj, null, keys, values);
        ArrayList<String> filteredKeys = filterKeys(keys, renamedKeys);
        ArrayList<String> filteredValues = filterKeys(values, valueAliases);
        traceEvent.payload = new KeyValueLists(filteredKeys, filteredValues);

        final String name = params.optString(nameKey);
        final String event = aliasKeys.optString(name);

        traceEvent.eventName = !TextUtils.isEmpty(event) && !aliasKeys.isNull(name) ? event : name;
        traceEvent.source = params.optString(valueKey);

        String cn = params.optString(unscramble(4, "", (byte) 45).intern());
        String cnTranslation = valueAliases.optString(cn);

        traceEvent.detail = (!TextUtils.isEmpty(cnTranslation) && !valueAliases.isNull(cn))
                ? cnTranslation : cn;
        traceEvent.timestamp = params.optLong(countKey);

        return traceEvent;
    }

    // Copies only the configured keys into a new object.
    private JSONObject withoutIgnored(JSONObject obj) {
        JSONObject cleanObj = new JSONObject();
        for (String bad : ignoredKeys) {
            try {
                cleanObj.putOpt(bad, obj.opt(bad));
            } catch (JSONException e) {
                // keys that cannot be copied are skipped
            }
        }
        return cleanObj;
    }

    private void flatten(JSONObject obj, String path,
                         ArrayList<String> keys, ArrayList<String> values) {
        Iterator<String> itr = obj.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            boolean isContainer = obj.opt(key) instanceof JSONObject;
            String subpath = !TextUtils.isEmpty(path) ? path + unscramble(1, "", (byte) 29).intern() + key : key;

            if (!isContainer) {
                String value = String.valueOf(obj.opt(key));
                keys.add(subpath);
                values.add(value);
            } else {
                flatten(obj.optJSONObject(key), subpath, keys, values);
            }
        }
    }

    private static ArrayList<String>
    filterKeys(ArrayList<String> keys, JSONObject translations) {
        ArrayList<String> filteredKeys = new ArrayList<>();
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                filteredKeys.add(key);
                continue;
            }
            if (!translations.isNull(key)) {
                filteredKeys.add(translations.optString(key));
            } else {
                filteredKeys.add(key);
            }
        }
        return filteredKeys;
    }

    // Decodes an obfuscated string constant, two characters at a time over a grid.
    private static String unscramble(int size, String k, byte off) {
        char[] key = k != null ? k.toCharArray() : null;
        char[] table = alphabet;
        char rot = gridSize;
        char[] d = new char[size];
        if (size % 2 != 0) {
            --size;
            d[size] = (char) (key[size] - off);
        }
        if (size > 1) {
            for (int i = 0; i < size; i += 2) {
                if (key[i] == key[i + 1]) {
                    d[i] = (char) (key[i] - off);
                    d[i + 1] = (char) (key[i + 1] - off);
                } else {
                    int row1 = IntOps.divide(key[i], rot);
                    int col1 = IntOps.remainder(key[i], rot);
                    int row2 = IntOps.divide(key[i + 1], rot);
                    int col2 = IntOps.remainder(key[i + 1], rot);
                    if (col1 == col2) {
                        int prow1 = IntOps.previousIndex(row1, rot);
                        int prow2 = IntOps.previousIndex(row2, rot);
                        int r1 = IntOps.multiplyAdd(prow1, col1, rot);
                        int r2 = IntOps.multiplyAdd(prow2, col2, rot);
                        d[i] = table[r1];
                        d[i + 1] = table[r2];
                    } else if (row1 == row2) {
                        int pcol1 = IntOps.previousIndex(col1, rot);
                        int pcol2 = IntOps.previousIndex(col2, rot);
                        int r1 = IntOps.multiplyAdd(row1, pcol1, rot);
                        int r2 = IntOps.multiplyAdd(row2, pcol2, rot);
                        d[i] = table[r1];
                        d[i + 1] = table[r2];
                    } else {
                        int r1 = IntOps.multiplyAdd(row1, col2, rot);
                        int r2 = IntOps.multiplyAdd(row2, col1, rot);
                        d[i] = table[r1];
                        d[i + 1] = table[r2];
                    }
                }
            }
        }
        return new String(d);
    }

    static void initCipher() {
        gridSize = '\u0003';
        alphabet = new char[]{};
    }
}
