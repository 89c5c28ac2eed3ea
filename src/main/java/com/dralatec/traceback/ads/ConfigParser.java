/*
 * Converts a report JSON object into a TraceEntry using the key list, mode and three lookup tables
 * taken from a RemoteConfig. In ENCRYPTED mode parse first narrows the report to the configured
 * key names with pickFields. collectKeys then flattens nested objects into two parallel lists of
 * key paths and leaf values. lookupValues maps the paths through labelMap and the values through
 * detailMap. The message and source fields are swapped for table entries when one exists, the tag
 * is copied as is, and the timestamp is read as a long. The instance fields are set once in the
 * constructor and parse only reads them.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a report JSON object into a {@link TraceEntry}, using the key list and
 * lookup tables of a {@link RemoteConfig}.
 */
public final class ConfigParser {

    private static int stateCounter;
    private static int stateIndex = 1;
    static void initXorKey() {
        xorKey = -3414548240943844475L;
    }
    private static long xorKey;

    static {
        initXorKey();
        KEY_FILTER = Constants2.decodedString21;
        KEY_MESSAGE = Constants2.decodedString8;
        KEY_TIME = Constants2.decodedString50;
        int i = stateCounter + 45;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            try {
                int i2 = 52 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * KEY_FILTER is the report key read into entry.message and KEY_MESSAGE the one read into
     * entry.tag; all three keys are assigned in the static block above from Constants2.
     */
    private static final String KEY_FILTER;

    private static final String KEY_MESSAGE;

    private static final String KEY_TIME;
    /**
     * Top-level report names that pickFields keeps; only used in ENCRYPTED mode.
     */
    private ArrayList<String> keys;
    /**
     * Maps flattened key paths, as built by collectKeys, to the text that replaces them.
     */
    private JSONObject labelMap;
    private ConfigSource mode;
    /**
     * Maps the report's KEY_FILTER value to the text stored as entry.message.
     */
    private JSONObject textMap;
    /**
     * Maps flattened leaf values, and also the source field, to replacement text.
     */
    private JSONObject detailMap;

    /**
     * Reads the key list, mode and lookup tables from the configuration.
     */
    public ConfigParser(RemoteConfig cfg) {
        keys = cfg.getKeyList();
        mode = cfg.getSource();
        labelMap = cfg.getPrimaryConfig();
        textMap = cfg.getSecondaryConfig();
        detailMap = cfg.getTertiaryConfig();
    }

    // Flattens the report (or only the configured keys of it) into key and value lists,
    // maps them through the lookup tables and fills the entry's text fields.
    public final TraceEntry parse(JSONObject report) {
        TraceEntry entry = new TraceEntry();

        ArrayList<String> filtered = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        JSONObject kept;

        // Only ENCRYPTED narrows the report; any other ConfigSource flattens the whole object.
        switch (mode) {
            case ENCRYPTED:
                kept = pickFields(report);
                break;
            default:
                kept = report;
                break;
        }
        // A null path leaves top-level keys bare; filtered receives key paths and labels receives
        // the values, one of each per leaf at the same index.
        collectKeys(kept, null, filtered, labels);

        // lookupValues keeps count and order, so values[i] and notes[i] still describe the same
        // leaf; for {"a":{"b":1}} the path is "a", separator, "b" and the value is "1", and each
        // is replaced only if its table has an entry.
        ArrayList<String> values = lookupValues(filtered, labelMap);
        ArrayList<String> notes = lookupValues(labels, detailMap);
        entry.details = new ListPair(values, notes);

        // optString gives "" for a missing key; the raw value is kept unless textMap holds a
        // non-empty, non-null entry for it.
        String source = report.optString(KEY_FILTER);
        JSONObject textLookup = textMap;
        String textResult = textLookup.optString(source);

        if (!(TextUtils.isEmpty(textResult))) {
            int i = stateIndex + 103;
            stateCounter = i % 128;
            int i2 = i % 2;
            if (!(textLookup.isNull(source))) {
                source = textResult;
            }
        }
        entry.message = source;

        // The tag goes through no lookup table.
        entry.tag = report.optString(KEY_MESSAGE);

        String filterVal = report.optString(decodeString("").intern());
        JSONObject labelLookup = detailMap;
        String labelResult = labelLookup.optString(filterVal);

        // Same rule as for the message: the detailMap entry replaces the raw value only when it is
        // non-empty and not JSON null.
        if (TextUtils.isEmpty(labelResult) || (labelLookup.isNull(filterVal))) {
            int i3 = stateCounter + 91;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        } else {
            filterVal = labelResult;
        }
        entry.source = filterVal;

        // optLong yields 0 when the key is missing or cannot be read as a number.
        entry.timestamp = report.optLong(KEY_TIME);
        return entry;
    }

    /**
     * Builds a new object holding only the configured names copied from the report; putOpt ignores
     * a null value, so names absent from the report are left out rather than stored, and a
     * JSONException from putOpt just drops that name.
     */
    private JSONObject pickFields(JSONObject entry) {
        JSONObject selection = new JSONObject();
        Iterator<String> selected = keys.iterator();
        int i = stateCounter + 99;
        stateIndex = i % 128;
        int i2 = i % 2;
        while (true) {
            int i3 = selected.hasNext() ? 0 : 1;
            if (i3 != 0) {
                break;
            }
            int i4 = stateCounter + 7;
            stateIndex = i4 % 128;
            if (i4 % 2 != 0) {
                String name = selected.next();
                try {
                    selection.putOpt(name, entry.opt(name));
                } catch (JSONException unused) {
                }
            } else {
                String name2 = selected.next();
                try {
                    selection.putOpt(name2, entry.opt(name2));
                } catch (JSONException unused2) {
                    continue;
                }
                int i5 = 94 / 0;
            }
        }
        return selection;
    }

    /**
     * Depth-first walk that adds one key path and one value per non-object leaf and recurses into
     * nested JSONObjects with the path so far as prefix; JSONArrays count as leaves and are added
     * as their JSON text, JSONObject.NULL as "null", and the order follows source.keys().
     */
    private void collectKeys(JSONObject source, String path, ArrayList<String> keyOut, ArrayList<String> valueOut) {
        Iterator<String> iter;
        int i = stateIndex + 7;
        stateCounter = i % 128;
        if (!(i % 2 != 0)) {
            iter = source.keys();
        } else {
            iter = source.keys();
            int length = ((Object[]) null).length;
        }
        int i3 = stateIndex + 5;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        while (iter.hasNext()) {
            String k = iter.next();
            boolean isNested = source.opt(k) instanceof JSONObject;
            String composite = k;
            // Keys inside a nested object are prefixed with the parent's path and a separator, so
            // equal names under different parents stay distinct.
            if (!TextUtils.isEmpty(path)) {
                composite = path + decodeString("").intern() + k;
            }
            if (!isNested) {
                valueOut.add(String.valueOf(source.opt(k)));
                keyOut.add(composite);
            } else {
                int i6 = stateCounter + 57;
                stateIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    collectKeys(source.optJSONObject(k), composite, keyOut, valueOut);
                    int i7 = 20 / 0;
                } else {
                    collectKeys(source.optJSONObject(k), composite, keyOut, valueOut);
                }
            }
        }
    }

    /**
     * Returns a new list of the same length in which each item is replaced by its lookup entry;
     * empty items and items the table lacks or maps to JSON null pass through, so lookup
     * {"x":"Label"} turns ["x","y",""] into ["Label","y",""].
     */
    private static ArrayList<String> lookupValues(ArrayList<String> input, JSONObject lookup) {
        ArrayList<String> output = new ArrayList<>();
        Iterator<String> items = input.iterator();
        int i = stateIndex + 77;
        stateCounter = i % 128;
        int i2 = i % 2;
        while (items.hasNext()) {
            String key = items.next();
            boolean hasLabel = !TextUtils.isEmpty(key);
            if (!hasLabel || lookup.isNull(key)) {
                output.add(key);
            } else {
                output.add(lookup.optString(key));
                i = stateCounter + 7;
                stateIndex = i % 128;
                int i3 = i % 2;
            }
        }
        int i4 = stateCounter + 125;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return output;
    }

    // XOR-decodes a string whose first char is the per-string key.
    private static String decodeString(String encoded) {
        Object data;
        int i = stateIndex + 97;
        stateCounter = i % 128;
        int i2 = i % 2;
        if (!(encoded == null)) {
            data = encoded.toCharArray();
            int i3 = stateCounter + 123;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        } else {
            data = encoded;
        }
        char[] chars = (char[]) data;
        char seed = chars[0];
        char[] output = new char[chars.length - 1];
        int i5 = 1;
        while (true) {
            if (i5 >= chars.length) {
                return new String(output);
            }
            // Each char after the first is XORed with its index times the first char and with
            // xorKey, then cast to char, so only xorKey's low 16 bits take effect.
            output[i5 - 1] = (char) (chars[i5] ^ i5 * seed ^ xorKey);
            i5++;
        }
    }

}
