/*
 * Manages a separate SQLite database holding exclude-filter settings and extended user info, with
 * string-map helpers to read and write it. init builds the one shared instance on the application
 * object and must run before getInstance. Each write runs in its own transaction and logs failures
 * instead of throwing. Reads turn every row into a map from the requested column names to text
 * values. insertOrUpdate runs a query first, then either inserts or updates on the same table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.m104.MainApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MiscDbHelper extends SQLiteOpenHelper
{
    /**
     * Set only by init; calling init again replaces it.
     */
    private static volatile MiscDbHelper instance = null;

    public static final void init(String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler)
    {
        synchronized ( MiscDbHelper.class )
        {
            instance = new MiscDbHelper(MainApp.getInstance(), name, factory, version, errorHandler);
        }
    }

    /**
     * Throws until init has run.
     */
    public static final MiscDbHelper getInstance()
    {
        if ( instance == null )
        {
            throw new NullPointerException("You must initial MiscDBHelper first.");
        }

        return instance;
    }

    public MiscDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cf, int version, DatabaseErrorHandler errorHandler)
    {
        super(context, name, cf, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        createTables(db);
    }

    /**
     * Runs only CREATE TABLE IF NOT EXISTS, so tables that already exist keep their columns and
     * rows across a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion)
    {
        createTables(sqliteDatabase);
    }

    private void createTables(SQLiteDatabase sqliteDatabase)
    {
        // 建立排除設定表
        StringBuilder sb = new StringBuilder();

        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("exclude_filter(_id INTEGER PRIMARY KEY  NOT NULL , type VARCHAR NOT NULL , code VARCHAR NOT NULL , description VARCHAR NOT NULL ); ");

        sqliteDatabase.execSQL(sb.toString());

        //建立新的user_extends_info table
        sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append("user_extends_info(id_no VARCHAR PRIMARY KEY  NOT NULL ,");
        sb.append("pid VARCHAR NOT NULL , ");
        sb.append("resume_clinic_status VARCHAR NOT NULL , ");
        sb.append("resume_clinic_role VARCHAR NOT NULL ); ");
        sqliteDatabase.execSQL(sb.toString());
    }

    /**
     * Returns the new row id, or -1 if the insert fails or no database is available; the error is
     * logged, not thrown.
     */
    public long insert(String table, ContentValues contentValues)
    {
        SQLiteDatabase db = getWritableDatabase();
        long id = -1;

        if ( db != null )
        {
            try
            {
                db.beginTransaction();
                id = db.insert(table, null, contentValues);
                db.setTransactionSuccessful();
            }
            catch ( Exception e )
            {
                LogUtils.logThrowable(e);
            }
            finally
            {
                db.endTransaction();
            }
        }

        return id;
    }

    /**
     * Returns the new row id when no row matches, otherwise the number of rows updated, so what
     * the result means depends on the branch. The inserted row gets only contentValues; the where
     * arguments are not added to it.
     */
    public long insertOrUpdate(String table, String[] tableColumns, String where, String[] selectionArgs, ContentValues contentValues)
    {
        long count = 0;

        // Only the row count matters here, but tableColumns must be non-null: with null, reading a
        // matching row fails, an empty list comes back and a new row is inserted.
        List<Map<String, String>> result = query2(table, tableColumns, where, selectionArgs);

        if ( result.size() == 0 )
        {
            count = insert(table, contentValues);
            LogUtils.debug(table + " add contentvalues by id: " + count);
        }
        else
        {
            SQLiteDatabase db = getWritableDatabase();

            if ( db != null )
            {
                try
                {
                    db.beginTransaction();
                    count = db.update(table, contentValues, where, selectionArgs);
                    LogUtils.debug(table + " update contentvalues by id: " + count);
                    db.setTransactionSuccessful();
                }
                catch ( Exception e )
                {
                    LogUtils.logThrowable(e);
                }
                finally
                {
                    db.endTransaction();
                }
            }
        }

        return count;
    }

    /**
     * Returns the number of deleted rows, or 0 on failure.
     */
    public long delete(String table, String whereClause, String[] whereArgs)
    {
        long removedCount = 0;

        SQLiteDatabase db = getWritableDatabase();

        if ( db != null )
        {
            try
            {
                db.beginTransaction();
                removedCount = db.delete(table, whereClause, whereArgs);
                LogUtils.debug("remove id: " + removedCount);
                db.setTransactionSuccessful();
            }
            catch ( Exception e )
            {
                LogUtils.logThrowable(e);
            }
            finally
            {
                db.endTransaction();
            }
        }

        return removedCount;
    }

    public long deleteAll(String table)
    {
        // A null where clause deletes every row of the table.
        long removedCount = delete(table, null, null);
        LogUtils.debug("remove id: " + removedCount);
        return removedCount;
    }

    public List<Map<String, String>> query2(String table, String[] tableColumns, String selection, String[] selectionArgs)
    {
        return queryWithOptions(table, tableColumns, selection, selectionArgs, null, null, null);
    }

    /**
     * Values are read by position and keyed by the matching name in tableColumns, which is also
     * the projection, so order always lines up; every value is returned as text.
     */
    public List<Map<String, String>> queryWithOptions(String table, String[] tableColumns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy)
    {
        List<Map<String, String>> resultList = new ArrayList<Map<String,String>>();
        // Opening the database and running the query happen before the try, so errors there reach
        // the caller instead of being logged.
        Cursor cursor = getReadableDatabase().query(table, tableColumns, selection, selectionArgs, groupBy, having, orderBy);

        try
        {
            if ( cursor.getCount() > 0 )
            {
                while ( cursor.moveToNext() )
                {
                    Map<String, String> map = new HashMap<String, String>();

                    int index = 0;
                    for ( String column : tableColumns )
                    {
                        String columnValue = cursor.getString(index++);
                        map.put(column, columnValue);
                    }
                    resultList.add(map);
                }
            }
        }
        catch ( Exception e )
        {
            LogUtils.logThrowable(e);
        }
        finally
        {
            if ( cursor != null )
            {
                try
                {
                    cursor.close();
                }
                catch ( Exception e )
                {
                    LogUtils.logThrowable(e);
                }
            }
        }

        return resultList;
    }
    
    // Column names of the local tables
    public interface TableColumns
    {
        /**
         * Column lists for the tableColumns argument of query2 and queryWithOptions; these strings
         * become the keys of the result maps.
         */
        String[] excludeFilterColumns = { "_id", "type", "code", "description" };
        String[] userExtendsInfoColumns = { "id_no", "pid", "resume_clinic_role", "resume_clinic_status" };
    }

    // Does nothing
    public static void updateStub(final String table, final String tableColumns[], final String whereClause, final String whereArgs[])
    {
    };
}
