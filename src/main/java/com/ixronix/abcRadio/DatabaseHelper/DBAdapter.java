/*
 * Wraps one SQLite table of saved stations behind open, insert, delete and query calls. The
 * constructor only builds the helper. open() must run before any other method, because insertRow,
 * deleteRow, getAllRows and getRow all use the db field, which stays null until open() sets it.
 * The helper creates the table the first time the database file is made, and close() releases the
 * database through that helper.
 */
package com.ixronix.abcRadio.DatabaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites table. Its columns are read by index: 0 the row id, 1 the name, 2 the URL,
 * 3 the type.
 */
public class DBAdapter {

    private static final String DATABASE_NAME = "RadioDb";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_TABLE = "favourites";
    private static final String KEY_ROWID = "_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_URL = "url";
    private static final String KEY_TYPE = "type";
    /**
     * Column order of every cursor these queries return, which is what makes the by-index reads
     * line up.
     */
    private static final String[] ALL_KEYS = {KEY_ROWID, KEY_NAME, KEY_URL, KEY_TYPE};

    private final OpenHelper openHelper;
    private SQLiteDatabase db;

    public DBAdapter(Context context) {
        openHelper = new OpenHelper(context);
    }

    public DBAdapter open() {
        db = openHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        openHelper.close();
    }

    public long insertRow(String name, String url, String type) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, name);
        values.put(KEY_URL, url);
        values.put(KEY_TYPE, type);
        // Returns the new row id, or -1 if SQLite rejects the row. Every column is NOT NULL, so a
        // null argument makes the insert fail this way.
        return db.insert(DATABASE_TABLE, null, values);
    }

    public boolean deleteRow(String name) {
        // Matches on name, not id, so every row with that name is removed; the result is true when
        // at least one row went.
        return db.delete(DATABASE_TABLE, KEY_NAME + " = ?", new String[]{name}) > 0;
    }

    public Cursor getAllRows() {
        return db.query(DATABASE_TABLE, ALL_KEYS, null, null, null, null, null);
    }

    public Cursor getRow(int rowId) {
        // An id with no matching row gives an empty cursor, not null.
        return db.query(DATABASE_TABLE, ALL_KEYS, KEY_ROWID + " = ?", new String[]{String.valueOf(rowId)}, null, null, null);
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps the ids of deleted rows from being handed out again.
            db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_NAME + " TEXT NOT NULL, " + KEY_URL + " TEXT NOT NULL, " + KEY_TYPE + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // There is only the first version.
        }
    }
}
