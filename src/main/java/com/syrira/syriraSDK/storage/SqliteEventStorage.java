/*
 * Stores outgoing events in SQLite, encrypted. save uses the header's clientId and clientSequence
 * as row id and order key, and writes the AesHelper-encrypted JSON to the message column.
 * loadEvents returns events oldest sequence first, decrypted and parsed, up to a limit, while
 * deleteSent and clear remove rows. One writable database is opened in the constructor and used by
 * every method.
 */
package com.syrira.syriraSDK.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.utils.AesHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class SqliteEventStorage implements EventStorage {

    private DatabaseHelper helper;
    private AesHelper codec;
    private SQLiteDatabase database;

    public SqliteEventStorage(Context context, AesHelper codec) {
        this.helper = new DatabaseHelper(context);
        this.codec = codec;
        // Opening here may create or upgrade the schema through DatabaseHelper, on the
        // constructing thread.
        this.database = helper.getWritableDatabase();
    }

    @Override
    public final List<JSONObject> loadEvents(final int limit) {
        List<JSONObject> jsonArray = new ArrayList<>();
        // sequence is a BIGINT column, so SQLite stores numeric text as integers and sorts
        // numerically: 9 comes before 10.
        String sqlQuery = "SELECT  * FROM events "
                + "ORDER BY sequence ASC "
                + "LIMIT " + limit;
        Cursor cursor = database.rawQuery(sqlQuery, null);
        // A row whose message fails to decrypt or parse is logged and skipped, then deleted once
        // the cursor is closed. Later rows are still read.
        List<String> unreadableIds = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                try {
                    // column 15 holds the encrypted message
                    JSONObject eventsJson = new JSONObject(codec.decrypt(cursor.getString(15)));
                    jsonArray.add(eventsJson);
                } catch (JSONException | NullPointerException e) {
                    Logger.debug("error in populating eventsJsonArray: " + e);
                    unreadableIds.add(cursor.getString(cursor.getColumnIndex("id")));
                }
            }
        } finally {
            cursor.close();
        }
        if (!unreadableIds.isEmpty()) {
            // Removing them keeps the same broken rows from filling the LIMIT window on every
            // later load.
            deleteSent(unreadableIds);
        }
        return jsonArray;
    }

    @Override
    public final void clear() {
        Logger.info("Deleting events");
        database.delete("events", null, null);
    }

    @Override
    public void deleteSent(final List<String> eventIds) {
        Logger.info("Delete sent events");
        // Rows go one delete at a time; an empty list does nothing, and an unknown id matches no
        // row.
        for (String eventId : eventIds) {
            Logger.debug("Deleting sent events with id: " + eventId);
            database.delete("events", "id = ?", new String[]{String.valueOf(eventId)});
        }
    }

    @Override
    public final void save(JSONObject jsonObject) {
        Log.d("syriraSDK", "Saving in-app action event to db");
        ContentValues contentValues = new ContentValues();
        try {
            // A missing clientId, clientSequence or type throws a JSONException that the catch
            // below logs, so the event is not stored.
            String eventId = jsonObject.getJSONObject("header").getString("clientId");
            String sequence = jsonObject.getJSONObject("header").getString("clientSequence");
            String category = jsonObject.getString("type");
            contentValues.put("id", eventId);
            contentValues.put("sequence", sequence);
            contentValues.put("category", category);
            contentValues.put("message", codec.encrypt(jsonObject.toString()));
            // insert reports a conflict by returning -1 rather than throwing, so a repeated
            // clientId keeps the existing row and adds nothing.
            database.insert("events", null, contentValues);
            Log.d("syriraSDK", "Saved to db: " + sequence);
        } catch (Exception e) {
            Logger.debug("saveEvent error: " + e);
        }
    }
}
