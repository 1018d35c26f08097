/*
 * Thin wrapper that opens a DBAdapter on construction and forwards inserts, deletes by name and
 * row queries to it; the connection stays open until closeDB is called.
 */
package com.ixronix.abcRadio.DatabaseHelper;

import android.content.Context;
import android.database.Cursor;

public class DBActions {

    private DBAdapter radioDB;
    private Context context;

    public DBActions(Context context) {

        this.context = context;
        openDB();
    }

    private void openDB() {
        radioDB = new DBAdapter(context);
        radioDB.open();
    }

    public void closeDB() {
        radioDB.close();
    }

    public long insertData(String r_name, String r_url, String r_type) {
        return radioDB.insertRow(r_name, r_url, r_type);
    }

    public boolean deleteRow(String radio_name) {
        return radioDB.deleteRow(radio_name);
    }

    /**
     * The Cursor is handed back without being kept, so closing it is up to the caller.
     */
    public Cursor getRows()
    {
        return radioDB.getAllRows();
    }

    public Cursor getRow(int rowId)
    {
        return radioDB.getRow(rowId);
    }
}
