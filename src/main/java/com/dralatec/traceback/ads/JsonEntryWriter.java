/*
 * Declares add, update, set, remove and clear writes into a JSONObject container under a key of
 * type K with a value of type T. The At forms also take an index of any type.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public interface JsonEntryWriter<K, T> {
    void addEntry(JSONObject container, K key, T value);

    void addEntryAt(JSONObject container, K key, Object index, T value);

    void updateEntry(JSONObject container, K key, T value);

    void updateEntryAt(JSONObject container, K key, Object index, T value);

    void removeEntry(JSONObject container, K key, T value);

    void setEntry(JSONObject container, K key, T value);

    void setEntryAt(JSONObject container, K key, Object index, T value);

    void clearEntry(JSONObject container, K key, T value);
}
