/*
 * Turns pricing JSON text into PricingItem objects and maps. parseItemMap splits a response object
 * into one JSON string per top-level key, and parseItem turns one such string into a PricingItem
 * tagged with its key. Parse errors are printed and produce empty results rather than thrown
 * exceptions.
 */
package com.syrira.syriraSDK.pricing.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PricingParser {

    /**
     * If value is not valid JSON, json stays null and is still passed to buildItem.
     */
    public static PricingItem parseItem(String sku, String value) {
        JSONObject json = null;
        try {
            json = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buildItem(sku, json);
    }

    private static PricingItem buildItem(String sku, JSONObject json) {
        try {
            String itemSku = json.getString("sku");
            String idPT = json.getString("idPT");
            // start and end are read as numbers and kept as decimal strings, so 1700 becomes
            // "1700".
            String start = String.valueOf(json.getLong("start"));
            String end = String.valueOf(json.getLong("end"));
            String status = json.getString("status");
            String group = json.getString("group");
            // sku is the caller's map key, while itemSku is the "sku" field inside the JSON, and
            // the two may differ.
            return new PricingItem(sku, itemSku, idPT, start, end, status, group);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or mistyped field gives an empty PricingItem instead of a partly filled
            // one.
            return new PricingItem();
        }
    }

    public static Map<String, String> parseItemMap(String response) {
        try {
            Map<String, String> hashMap = new HashMap<>();
            JSONObject json = new JSONObject(response);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value must be a JSON object. A single non-object value makes getJSONObject
                // throw, and then the whole map is replaced by an empty one.
                hashMap.put(key, json.getJSONObject(key).toString());
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }
}
