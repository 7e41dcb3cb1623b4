/*
 * Keeps an in-memory map of read flags for the values stored in one SQLite table of the main app
 * database. The map is filled from the table at construction, then extended by later writes and by
 * targeted lookups for lists of ids. Read checks consult only the map, never the database.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.m104.MainApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReadStateCache {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    private Context context;

    /**
     * Maps each value to its stored flag; only "1" counts as read.
     */
    private Map<String, String> readFlags = new HashMap<String, String>();

    private String tableName;

    public ReadStateCache(Context context, String tableName) {
        this.context = context;
        this.tableName = tableName;
        loadReadFlags();
    }

    /**
     * Opening, querying and closing all happen in one try block, so a failure is printed and
     * leaves the map partly filled.
     */
    private void loadReadFlags() {
        try {
            String columnName = columnFor(tableName);
            SqlDatabase db = new SqlDatabase(context.getApplicationContext(), MainApp.mainDbName);
            db.open();
            // Every row is treated as read, whatever its flag column holds.
            Cursor cursor = db.query("select " + columnName + " from " + tableName);
            String val;
            while (cursor.moveToNext()) {
                val = cursor.getString(0);
                readFlags.put(val, "1");
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markRead(String value) {
        try {
            String columnName = columnFor(tableName);
            SqlDatabase db = new SqlDatabase(context.getApplicationContext(), MainApp.mainDbName);
            db.open();

            // Caps the table at 300 rows. When it is full, the row with the smallest row value is
            // removed before inserting; for example, at 300 rows a new value leaves 300 afterward.
            Cursor cursor = db.query("select count(*) from " + tableName);
            if (cursor.moveToFirst()) {
                int count = Integer.parseInt(cursor.getString(0));
                cursor.close();
                if (count >= 300) {
                    cursor = db.query("select min(row) from " + tableName);
                    cursor.moveToNext();
                    db.execSql("delete from " + tableName + " where row=" + cursor.getString(0));
                    cursor.close();
                }
            }
            // Deleting any existing entry first keeps one row per value and re-inserts it with a
            // fresh created timestamp.
            String deleteSql = "delete from " + tableName + " where " + columnName + "=?";
            Object[] deleteArgs = {value};
            db.executeWithArgs(deleteSql, deleteArgs);
            String insertSql = "insert into " + tableName + " (" + columnName + ", flag, created) values (?,?,?)";
            Object[] insertArgs = {value, "1", dateFormat.format(new Date())};
            db.executeWithArgs(insertSql, insertArgs);
            db.close();
            // The map is updated only after the database writes succeed.
            readFlags.put(value, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty ids skip the database. Flags that are found overwrite map entries, and ids absent from
     * the table keep whatever the map already held.
     */
    public void loadFlags(String ids) {
        try {
            if (ids.length() > 0) {
                SqlDatabase db = new SqlDatabase(context.getApplicationContext(), MainApp.mainDbName);
                db.open();
                Cursor cursor = db.query("select " + columnFor(tableName) + ", flag from " + tableName + " where " + columnFor(tableName) + " in (" + quoteIdList(ids) + ")");
                while (cursor.moveToNext()) {
                    readFlags.put(cursor.getString(0), cursor.getString(1));
                }
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "'a', b" splits into 'a' and b, the quotes around the first are stripped, and both
     * are re-escaped to give 'a','b'.
     */
    private static String quoteIdList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String part : ids.split(",")) {
            String v = part.trim();
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1);
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(DatabaseUtils.sqlEscapeString(v));
        }
        return sb.toString();
    }

    public boolean isRead(String value) {
        if (readFlags.get(value) != null && readFlags.get(value).equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Seven job tables use column j; every other table name maps to c.
     */
    private String columnFor(String tableName) {
        if (tableName.equals("readed_searched_joblist") || tableName.equals("readed_saved_joblist") || tableName
                .equals("readed_subscribed_joblist") || tableName.equals("readed_matched_joblist") || tableName
                .equals("readed_applied_joblist") || tableName.equals("readed_recommend_joblist") || tableName
                .equals("applied_joblist")) {
            return "j";
        } else {
            return "c";
        }
    }

    /**
     * After this, markRead and loadFlags fail on the null context inside their try blocks and only
     * print the error; isRead still works from the map.
     */
    public void detachContext() {
        context = null;
    }
}
