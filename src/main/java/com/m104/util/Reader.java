/*
 * Records which job or company numbers the user has read, per table, in a local table backed by an
 * in-memory map. insert writes a flagged row, keeping the table at or below MAX_ROW by first
 * deleting the row with the smallest row value, and marks the number in the map. setReadList loads
 * the stored flags for a comma-separated list of numbers into the map. isReaded consults only that
 * map, so it reports true only after insert or setReadList has run for the number. The key column
 * comes from getFieldName: "j" for the job tables listed there and "c" for every other table.
 */
package com.m104.util;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.m104.MainApp;
import com.m104.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Reader {

	public final static String TBL_READED_SEARCHED_JOBLIST = "readed_searched_joblist";
	public final static String TBL_READED_SEARCHED_COMPANYLIST = "readed_searched_companylist";
	public final static String TBL_READED_SAVED_JOBLIST = "readed_saved_joblist";
	public final static String TBL_READED_SAVED_COMPANYLIST = "readed_saved_companylist";
	public final static String TBL_READED_SUBSCRIBED_JOBLIST = "readed_subscribed_joblist";
	public final static String TBL_READED_MATCHED_JOBLIST = "readed_matched_joblist";
	public final static String TBL_READED_NOTICED_COMPANYLIST = "readed_noticed_companylist";
	public final static String TBL_READED_BROWSED_COMPANYLIST = "readed_browsed_companylist";
	public final static String TBL_READED_DISPATCHED_COMPANYLIST = "readed_dispatched_companylist";
	public final static String TBL_READED_RECOMMEND_JOBLIST = "readed_recommend_joblist";
	public final static String TBL_READED_APPLIED_JOBLIST = "readed_applied_joblist";
	public final static String TBL_APPLIED_JOBLIST = "applied_joblist";

	/**
	 * Row count at which insert starts evicting before it adds a row.
	 */
	public final static int MAX_ROW = 300;

	/**
	 * Minute-precision format for the created column.
	 */
	private final static SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy/MM/dd HH:mm");

	/**
	 * Cache of number to flag, filled by insert and setReadList. Only the flag "1" counts as read.
	 */
	private Map<String, String> hasReadMap = new HashMap<String, String>();
	private Context context;
	private String tableName;

	public Reader(Context context, String tableName) {
		this.context = context;
		this.tableName = tableName;
	}

	/**
	 * Opens its own DBHelper per call and closes it in finally. Errors are printed, and the map
	 * stays unchanged when the failure comes before the insert.
	 */
	public void insert(String no) {
		DBHelper dbHelper = null;
		Cursor c = null;
		
		try {

			String fieldName = getFieldName(tableName);
			dbHelper = new DBHelper(context, MainApp.DB_NAME);
			dbHelper.open();

			c = dbHelper.select("select count(*) from " + tableName);
			if (c.moveToFirst()) {
				int count = Integer.parseInt(c.getString(0));
				c.close();

				// With 300 or more rows, deletes the row with the smallest row value, so a full
				// table stays at 300 after the insert.
				if (count >= MAX_ROW) {
					c = dbHelper.select("select min(row) from " + tableName);
					c.moveToNext();
					dbHelper.update("delete from " + tableName + " where row="
							+ c.getString(0));
					c.close();
				}

			}

			// Deleting any existing entry before inserting means a number read again gets a new
			// row and created time instead of a duplicate.
			dbHelper.update("delete from " + tableName + " where " + fieldName
					+ "=" + DatabaseUtils.sqlEscapeString(no));
			dbHelper.update("insert into " + tableName + " (" + fieldName + ", flag, created) values ("
							+ DatabaseUtils.sqlEscapeString(no) + ", '1', '" + sdf.format(new Date()) + "')");

			hasReadMap.put(no, "1");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null && !c.isClosed())
				c.close();
			if (dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * Merges flags for the listed numbers into the map; entries already there are kept or
	 * overwritten. An empty list skips the database, and errors are swallowed silently.
	 */
	public void setReadList(String noList) {
		DBHelper dbHelper = null;
		Cursor c = null;

		try {

			if (noList.length() > 0) {

				dbHelper = new DBHelper(context, MainApp.DB_NAME);
				dbHelper.open();
				c = dbHelper.select("select " + getFieldName(tableName)
						+ ", flag from " + tableName + " where "
						+ getFieldName(tableName) + " in (" + toSqlList(noList) + ")");

				while (c.moveToNext()) {
					hasReadMap.put(c.getString(0), c.getString(1));
				}
				c.close();

			}

		} catch (Exception e) {
		} finally {
			if (c != null && !c.isClosed())
				c.close();
			if (dbHelper != null)
				dbHelper.close();
		}

	}

	public boolean isReaded(String no) {
		if (hasReadMap.get(no) != null && hasReadMap.get(no).equals("1")) {

			return true;

		} else {

			return false;

		}
	}

	/**
	 * Splits on commas, trims each item, strips one pair of surrounding single quotes, and
	 * re-quotes it with sqlEscapeString. For example, "'A1', B2" becomes 'A1','B2'.
	 */
	private static String toSqlList(String noList) {
		StringBuilder sb = new StringBuilder();
		for (String item : noList.split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
				v = v.substring(1, v.length() - 1);
			if (sb.length() > 0)
				sb.append(",");
			sb.append(DatabaseUtils.sqlEscapeString(v));
		}
		return sb.toString();
	}

	private String getFieldName(String tableName) {

		String fieldName = "c";

		if (tableName.equals(TBL_READED_SEARCHED_JOBLIST)
				|| tableName.equals(TBL_READED_SAVED_JOBLIST)
				|| tableName.equals(TBL_READED_SUBSCRIBED_JOBLIST)
				|| tableName.equals(TBL_READED_MATCHED_JOBLIST)
				|| tableName.equals(TBL_READED_APPLIED_JOBLIST)
				|| tableName.equals(TBL_READED_RECOMMEND_JOBLIST)
				|| tableName.equals(TBL_APPLIED_JOBLIST)) {
			fieldName = "j";
		}

		return fieldName;
	}
	
	/**
	 * Drops the Context reference; insert and setReadList use the context to open the database.
	 */
	public void release() {		
		context = null;		
	}

}
