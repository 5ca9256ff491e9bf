/*
 * Manages one SQLite table keyed by event_key, storing the check flag and the URI as text.
 */
package com.elvavan.shrm.network;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Remembers each session written to the device calendar: its key (date and times), the check flag
 * and the calendar event's uri.
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context) {
        // Raising version 1 runs onUpgrade, which drops the table and every stored row before
        // creating it again.
        super(context, "calendar_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE calendar_event (event_key TEXT PRIMARY KEY, event_check TEXT, event_uri TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS calendar_event");
        onCreate(db);
    }

    public void insertCalendarEvent(String key, String check, String uri) {
        ContentValues values = new ContentValues();
        values.put("event_key", key);
        values.put("event_check", check);
        values.put("event_uri", uri);
        // CONFLICT_REPLACE overwrites the row with an existing key instead of failing, so saving
        // one session twice keeps a single row.
        getWritableDatabase().insertWithOnConflict("calendar_event", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
