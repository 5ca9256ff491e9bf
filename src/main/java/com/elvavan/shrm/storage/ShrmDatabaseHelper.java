/*
 * Caches data in SQLite using two tables: webservice holds one reply per endpoint name and
 * notification holds one count per user id. Reads go through one helper that returns a single
 * value and turns a missing row into the empty string. Writes to webservice replace any earlier
 * row for the same endpoint. load and getResponse are aliases of getWebserviceData, and save and
 * saveResponse are aliases of saveWebserviceData, so every name reaches the same row.
 */
package com.elvavan.shrm.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Offline cache: the last reply of each endpoint, keyed by endpoint name, plus a per-user
 * notification count. A key never saved reads as "".
 */
public class ShrmDatabaseHelper extends SQLiteOpenHelper {

    public ShrmDatabaseHelper(Context context) {
        // Uses the database file "shrm_cache.db" at schema version 1. Raising the version runs
        // onUpgrade.
        super(context, "shrm_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // endpoint is the primary key, which is what lets the replace-on-conflict save overwrite a
        // row instead of adding a second one.
        db.execSQL("CREATE TABLE webservice (endpoint TEXT PRIMARY KEY, response TEXT, extra TEXT)");
        db.execSQL("CREATE TABLE notification (user_id TEXT PRIMARY KEY, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade throws away every cached reply and count and recreates the tables empty.
        db.execSQL("DROP TABLE IF EXISTS webservice");
        db.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(db);
    }

    /**
     * Runs a query with one bound argument and returns the first column of the first row, or ""
     * when no row matches. A stored SQL NULL comes back as null, not as "". The cursor is closed
     * in finally, even if getString throws.
     */
    private String read(String sql, String key) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{key});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public String getWebserviceData(String endpoint) {
        return read("SELECT response FROM webservice WHERE endpoint = ?", endpoint);
    }

    public String getResponse(String endpoint) {
        return getWebserviceData(endpoint);
    }

    public String load(String endpoint) {
        return getWebserviceData(endpoint);
    }

    public void saveWebserviceData(String endpoint, String response, String extra) {
        ContentValues values = new ContentValues();
        values.put("endpoint", endpoint);
        values.put("response", response);
        values.put("extra", extra);
        // CONFLICT_REPLACE turns a second save for the same endpoint into an overwrite, so the
        // table keeps at most one row per endpoint.
        getWritableDatabase().insertWithOnConflict("webservice", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveResponse(String endpoint, String response, String extra) {
        saveWebserviceData(endpoint, response, extra);
    }

    public void save(String endpoint, String response, String extra) {
        saveWebserviceData(endpoint, response, extra);
    }

    public void clearWebserviceData() {
        getWritableDatabase().delete("webservice", null, null);
    }

    /**
     * The INTEGER count comes back as text, such as "3", or as "" for an unknown user.
     */
    public String getNotificationCount(String userId) {
        return read("SELECT count FROM notification WHERE user_id = ?", userId);
    }

    public void insertNotificationCount(String userId, int count) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("count", count);
        // A plain insert: a second insert for the same user_id breaks the primary key, so insert
        // returns -1 and the old row stays. updateNotificationCount is the way to change an
        // existing count.
        getWritableDatabase().insert("notification", null, values);
    }

    /** Returns the number of rows changed. */
    public int updateNotificationCount(String userId, int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        // For example, this returns 0 for a user with no row, which tells the caller to insert
        // instead.
        return getWritableDatabase().update("notification", values, "user_id = ?", new String[]{userId});
    }
}
