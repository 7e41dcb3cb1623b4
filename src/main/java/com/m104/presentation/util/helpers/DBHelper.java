/*
 * Thin wrapper over a SQLite database file. The constructor prepares a SQLiteOpenHelper, open
 * obtains the writable database, and the query, update, insert and transaction methods all run on
 * that one handle. open must run before any of them, because db stays null until then. The helper
 * creates no tables itself, so schema statements go through update.
 */
package com.m104.presentation.util.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Map;

public class DBHelper {
    private static final int DATABASE_VERSION = 1;
    private SQLiteDatabase db;
    private DatabaseHelper dbHelper;

    /**
     * @param context     context (公用)
     * @param DBFILE_NAME Database name
     */
    public DBHelper(Context context, final String DBFILE_NAME) {
        // The application context is kept so the helper holds no reference to a shorter-lived
        // Activity; a null context is passed on as null.
        dbHelper = new DatabaseHelper((context != null) ? context.getApplicationContext() : context, DBFILE_NAME);
    }

    /**
     * 打開資料庫
     */
    public void open() {
        // The file is created on the first call; getWritableDatabase throws SQLiteException if the
        // database cannot be opened.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * 查詢 SQL 語法
     *
     * @param sql       SQL 語法
     * @param selection 條件式
     * @return Cursor
     */
    public Cursor select(String sql, String selection[]) {
        // The caller owns the returned Cursor and must close it; selection values fill the ?
        // placeholders in order.
        return db.rawQuery(sql, selection);
    }

    /**
     * 查詢 SQL 語法
     *
     * @param sql SQL 語法
     * @return Cursor
     */
    public Cursor select(String sql) {
        return db.rawQuery(sql, null);
    }

    /**
     * 更新資料庫內容
     *
     * @param SQL SQL 語法
     */
    public void update(String SQL) {
        // Errors from execSQL reach the caller, as they do from the bound variant below.
        db.execSQL(SQL);
    }

    /**
     * 更新資料庫內容
     *
     * @param SQL   SQL 語法
     * @param where 條件式物件
     */

    public void update(String SQL, Object[] where) {
        // String, Long, Integer, Double and byte[] values are bound, and any other value is skipped
        // without using up a position. For {"a", 5, 7L}, "a" binds to 1, 5 to 2 and 7L to 3.
        SQLiteStatement stmt = db.compileStatement(SQL);
        if (where != null) {
            int index = 1;
            for (Object obj : where) {
                if (obj instanceof String) {
                    stmt.bindString(index++, (String) obj);
                } else if (obj instanceof Long) {
                    stmt.bindLong(index++, (Long) obj);
                } else if (obj instanceof Integer) {
                    stmt.bindLong(index++, (Integer) obj);
                } else if (obj instanceof Double) {
                    stmt.bindDouble(index++, (Double) obj);
                } else if (obj instanceof byte[]) {
                    stmt.bindBlob(index++, (byte[]) obj);
                }
            }
        }
        // Failures are printed and rethrown, and the statement is always closed in finally.
        try {
            stmt.execute();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            stmt.close();
        }
    }

    /**
     * 執行Transaction交易處理
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    /**
     * 確認Transaction交易
     */
    public void endTransaction() {
        try {
            // The transaction is marked successful before it ends, so everything run since
            // beginTransaction is committed; this class offers no way to roll back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 插入資料
     *
     * @param table_name
     * @param args
     */
    public long insert(String table_name, Map<String, String> args) {
        long flag = 0;
        ContentValues initialValues = new ContentValues();
        // Every value is stored as a string, and a null map throws NullPointerException.
        for (String key : args.keySet()) {
            initialValues.put(key, args.get(key));
        }
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails; the initial 0 is always
        // overwritten.
        flag = db.insert(table_name, null, initialValues);
        return flag;
    }


    private static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * The version is fixed at 1, so onUpgrade is never reached, and onCreate adds no tables.
         */
        DatabaseHelper(Context context, final String DBFILE_NAME) {
            super(context, DBFILE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

    /**
     * 釋放資料庫
     */
    public void close() {
        // Closing the open helper also closes db; open must be called again before any further
        // use.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Null until open has been called.
     */
    public SQLiteDatabase getDb() {
        return db;
    }
}
