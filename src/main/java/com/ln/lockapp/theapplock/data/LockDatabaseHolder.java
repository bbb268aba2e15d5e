/*
 * Holds the one shared SQLite handle that LockSettings opens and queries.
 */
package com.ln.lockapp.theapplock.data;

import android.database.sqlite.SQLiteDatabase;

public class LockDatabaseHolder {
    public static SQLiteDatabase database;
}
