package com.syrira.syriraSDK.storage;

import java.util.List;

import org.json.JSONObject;

/**
 * In the SQLite implementation, the ids given to deleteSent are the header clientId values that
 * save stored.
 */
public interface EventStorage {

    // Loads the events from underlying storage up to the defined limit
    List<JSONObject> loadEvents(int limit);

    // Deletes the sent events with the given ids
    void deleteSent(List<String> eventIds);

    // Clears all to start clean
    void clear();

    // Saves an event to underlying storage
    void save(JSONObject jsonObject);
}
