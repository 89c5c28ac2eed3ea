/*
 * Creates and migrates the local SQLite database behind SqliteEventStorage. It holds one events
 * table keyed by a 36-character id, with many text columns, an encrypted message and a sequence
 * number used for ordering. onCreate builds the table from scratch, and onUpgrade rebuilds it for
 * databases older than version 7.
 */
package com.syrira.syriraSDK.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Raising this version number makes Android call onUpgrade with the stored version on the
        // next open.
        super(context, "xanadu_sdk_a", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: message is the 16th column, index 15, which SqliteEventStorage
        // reads by position.
        db.execSQL("CREATE TABLE events("
                + "id VARCHAR(36) PRIMARY KEY,"
                + "category TEXT,"
                + "time TEXT, "
                + "revenue TEXT, "
                + "purchaseType TEXT, "
                + "currencyCode TEXT, "
                + "googleOrderId TEXT, "
                + "purchaseData TEXT, "
                + "downloadTimeStamp TEXT, "
                + "firstRunTimeStamp TEXT, "
                + "createdAt TEXT, "
                + "dpAnalyticsData TEXT, "
                + "referrer TEXT, "
                + "action TEXT, "
                + "sendStatus TEXT DEFAULT false, "
                + "message MEDIUMTEXT, "
                + "sequence BIGINT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old table first gains message and sequence so its columns line up with the new
        // table. The final INSERT ... SELECT * copies by position and needs the same count and
        // order.
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE events ADD COLUMN message MEDIUMTEXT ");
            db.execSQL("ALTER TABLE events ADD COLUMN sequence BIGINT ");
            db.execSQL("ALTER TABLE events RENAME TO events_old");
            db.execSQL("CREATE TABLE events("
                    + "id VARCHAR(36) PRIMARY KEY,"
                    + "category TEXT,"
                    + "time TEXT, "
                    + "revenue TEXT, "
                    + "purchaseType TEXT, "
                    + "currencyCode TEXT, "
                    + "googleOrderId TEXT, "
                    + "purchaseData TEXT, "
                    + "downloadTimeStamp TEXT, "
                    + "firstRunTimeStamp TEXT, "
                    + "createdAt TEXT, "
                    + "dpAnalyticsData TEXT, "
                    + "referrer TEXT, "
                    + "action TEXT, "
                    + "sendStatus TEXT DEFAULT false, "
                    + "message MEDIUMTEXT, "
                    + "sequence BIGINT )");
            db.execSQL(" INSERT INTO events SELECT * FROM events_old");
        }
    }
}
