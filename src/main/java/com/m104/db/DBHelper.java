package com.m104.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one of the app's local SQLite databases by name (the data files the old version keeps:
 * notice, setting, badge_count, search_query_record, function01tree and the other tables), runs
 * SQL text on it and closes it again. Callers open, work and close in one block.
 */
public class DBHelper {

    private final Context context;
    private final String dbName;
    private SQLiteDatabase db;

    public DBHelper(Context context, String dbName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbName = dbName;
    }

    /**
     * Opens the database file, creating it when it does not exist yet.
     */
    public DBHelper open() {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        }
        return this;
    }

    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
        db = null;
    }

    /**
     * Runs a query; the caller reads and closes the cursor.
     */
    public Cursor select(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor select(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * Runs a statement that returns no rows (update, delete, insert).
     */
    public void update(String sql) {
        db.execSQL(sql);
    }

    public long insert(String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }
}
