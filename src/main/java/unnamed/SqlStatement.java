package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * An object that represents an SQL statement, including string and its argument list.
 *
 * @param <T> The type of query arguments.
 */
public class SqlStatement<T>
{
    private String sql = "";

    private ArrayList<Object> args = new ArrayList<Object>();

    public SqlStatement(String sql, ArrayList<Object> args)
    {
        this.sql = sql;
        // The list is kept, not copied, so the statement and the builder that made it share one
        // list.
        this.args = args;
    }

    public String getSql()
    {
        return sql;
    }

    public <T> T[] getArgs()
    {
        // rawQuery binds only String arguments. A statement whose text contains lowercase "select"
        // therefore gets a String[], and every argument must then be a String, or toArray throws
        // ArrayStoreException. The check is case-sensitive and matches anywhere in the text.
        if ( sql.contains("select") )
        {
            return (T[]) args.toArray(new String[args.size()]);
        }

        return (T[]) args.toArray(new Object[args.size()]);
    }

    /**
     * An SQL statement builder with concept of fluent interface.
     */
    public static class SqlBuilder
    {
        private String tableName = "";

        private String whereSql = "";

        private ArrayList<Object> whereArgs = new ArrayList<Object>();

        /**
         * Constructor
         *
         * @param tableName The table name.
         */
        public SqlBuilder(final String tableName)
        {
            this.tableName = tableName;
        }

        /**
         * Create a SELECT statement.
         *
         * @param columns The columns to fetch.
         * @return The builder itself.
         */
        public SqlBuilder select(final String[] columns)
        {
            String cols = "";

            for ( String t : columns )
            {
                if ( cols.length() > 0 )
                {
                    cols += ", ";
                }

                cols += t;
            }

            // This appends rather than assigns, so calling select or update twice on one builder
            // joins both texts into one statement.
            whereSql += "select " + cols + " from " + tableName;

            return this;
        }

        /**
         * Create an UPDATE statement.
         *
         * @param map Pairs (column name; column value) to update.
         * @return The builder itself.
         */
        public SqlBuilder update(final LinkedHashMap<String, Object> map)
        {
            String sets = "";

            for ( String key : map.keySet() )
            {
                if ( sets.length() > 0 )
                {
                    sets += ", ";
                }

                sets += key + "=?";
                // Values are added in key order, which a LinkedHashMap keeps as insertion order,
                // so they line up with the ? placeholders in sets.
                whereArgs.add(map.get(key));
            }

            whereSql += "update " + tableName + " set " + sets;

            return this;
        }

        /**
         * The build method that actually builds the statement and returns it.
         *
         * @return A new <code>SqlStatement</code> object.
         */
        public SqlStatement build()
        {
            return new SqlStatement(whereSql, whereArgs);
        }
    }
}
