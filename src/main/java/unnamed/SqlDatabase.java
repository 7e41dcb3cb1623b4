package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Wrapper for SQLiteDatabase
 */
public class SqlDatabase
{
    private SqliteHelper helper;
    /**
     * Null until open() runs. Every method that reads or writes goes through this field, so call
     * open() first.
     */
    private SQLiteDatabase database;

    /**
     * Constructor
     *
     * @param context The context.
     * @param databaseName The name of database.
     */
    public SqlDatabase(Context context, String databaseName)
    {
        if ( context != null )
        {
            // Only the application context is kept, so the helper holds no reference to a
            // shorter-lived context such as an activity. A null context is passed on unchanged.
            context = context.getApplicationContext();
        }

        helper = new SqliteHelper(context, databaseName);
    }

    /**
     * Get a writable database.
     */
    public void open()
    {
        database = helper.getWritableDatabase();
    }

    /**
     * Given a query, return the result.
     *
     * @param sql The SQL statement.
     * @return The query result.
     */
    public Cursor query(String sql)
    {
        return database.rawQuery(sql, null);
    }

    /**
     * Given a query with arguments, return the result.
     *
     * @param sql The SQL statement.
     * @param args The arguments.
     * @return The query result.
     */
    public Cursor query(String sql, String[] args)
    {
        return database.rawQuery(sql, args);
    }

    /**
     * Execute a SQL statement.
     *
     * @param sql The SQL statement.
     */
    public void execSql(String sql)
    {
        database.execSQL(sql);
    }

    /**
     * Execute a prepared statement, binding String, integer, floating-point and null arguments in order; other arguments are skipped.
     *
     * @param preparedSql The SQL statement with placeholders.
     * @param arguments The arguments.
     */
    public void executeWithArgs(final String preparedSql, Object[] arguments)
    {
        final SQLiteStatement statement = database.compileStatement(preparedSql);

        if ( arguments != null )
        {
            // SQLite bind indexes start at 1. The index moves only when an argument is bound,
            // so a skipped argument shifts the later ones forward.
            int i = 1;

            for ( Object argument : arguments )
            {
                if ( argument instanceof String )
                {
                    statement.bindString(i++, (String) argument);
                }
                else if ( argument instanceof Long || argument instanceof Integer
                        || argument instanceof Short || argument instanceof Byte )
                {
                    statement.bindLong(i++, ((Number) argument).longValue());
                }
                else if ( argument instanceof Double || argument instanceof Float )
                {
                    statement.bindDouble(i++, ((Number) argument).doubleValue());
                }
                else if ( argument == null )
                {
                    statement.bindNull(i++);
                }
            }
        }

        // Execution errors are printed and reach the caller, as compile errors do. The statement
        // is closed either way.
        try
        {
            statement.execute();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            throw e;
        }
        finally
        {
            statement.close();
        }
    }

    public void beginTransaction()
    {
        database.beginTransaction();
    }

    /**
     * Commits the transaction opened by beginTransaction(). endTransaction runs even if marking
     * success throws, and in that case the transaction is rolled back instead.
     */
    public void commitTransaction()
    {
        try
        {
            database.setTransactionSuccessful();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            database.endTransaction();
        }
    }

    /**
     * Rolls back the transaction opened by beginTransaction() if it is still open, as when a
     * statement failed before commitTransaction(); otherwise does nothing.
     */
    public void rollbackTransaction()
    {
        if ( database != null && database.inTransaction() )
        {
            database.endTransaction();
        }
    }

    /**
     * Close the database.
     */
    public void close()
    {
        // Closing the helper closes the database handed out by open(). open() must run again
        // before any further query.
        if ( helper != null )
        {
            helper.close();
        }
    }

    /**
     * Given a function ID, returns its description.
     *
     * @param fun_id The function ID.
     * @return Its description.
     */
    public String getFunctionDescript(final String... fun_id)
    {
        // Returns an empty string if anything fails, including when no row matches: moveToNext
        // then returns false and getString throws, which is caught here.
        String s = "";
        Cursor c = null;

        try
        {
            open();
            // The varargs array is the bind array for the single placeholder, so callers pass
            // exactly one ID.
            c = query("SELECT fun_descript FROM function01tree WHERE fun_no=?", fun_id);
            c.moveToNext();
            s = c.getString(0);
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            if ( c != null )
            {
                c.close();
            }
            close();
        }

        return s;
    }

    static class SqliteHelper extends SQLiteOpenHelper
    {
        /**
         * Constructor
         *
         * @param context A context.
         * @param name The name of database.
         */
        SqliteHelper(Context context, String name)
        {
            // Version 1 with an empty onCreate and onUpgrade. This helper never creates tables, so
            // the named database must already hold the tables that are queried.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            /* nothing to create */
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            /* no upgrade needed */
        }
    }
}
