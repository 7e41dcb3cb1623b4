/*
 * Exports a database table as one parameterised INSERT statement per row and replays such exports
 * into databases. exportTable opens the database through SqlDatabase and selects every row.
 * buildInsertScripts then walks the cursor and calls buildInsertScript for each row. importTables
 * takes a list of those wrappers and, for each one, empties the named table and runs its inserts
 * inside a transaction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.m104.db.DBData2InsertScriptWrapper;
import com.m104.db.DBData2InsertScriptWrapper.DBData2InsertScriptModel;

import java.util.ArrayList;
import java.util.List;

public class DbTransfer {

	/**
	 * 將cursor目前這一筆轉換成新增的script
	 */
	private static DBData2InsertScriptModel buildInsertScript(String table, Cursor cursor) {
		String[] columns = cursor.getColumnNames();
		List<String> columnNames = new ArrayList<>();
		List<String> values = new ArrayList<>();
		List<String> prepareStatement = new ArrayList<>();
		for (int i = 0, len = columns.length; i < len; i++) {
			int type = Cursor.FIELD_TYPE_STRING;
			String value;
			try {
				type = cursor.getType(i);
				value = cursor.getString(i);
			} catch (SQLiteException e) {
				type = Cursor.FIELD_TYPE_STRING;
				value = "<unprintable>";
			}
			columnNames.add(columns[i]);

			if (type == Cursor.FIELD_TYPE_STRING) {
				prepareStatement.add(value);
				values.add("?");
			} else {
				values.add(value);
			}
		}
		String strColumns = joinColumns(columnNames, false);
		String strValues = joinColumns(values, false);
		String[] strPrepareStatements = prepareStatement.toArray(new String[prepareStatement.size()]);

		StringBuilder builder = new StringBuilder();
		builder.append("INSERT INTO ")
				.append(table)
				.append(" (")
				.append(strColumns)
				.append(") VALUES (")
				.append(strValues)
				.append(")");

		String sqlScript = builder.toString();

		return new DBData2InsertScriptModel(sqlScript, strPrepareStatements);
	}

	/**
	 * Puts a space before and a comma after each entry, then cuts the last comma; with
	 * addStatement true each entry becomes ?. An empty list throws
	 * StringIndexOutOfBoundsException, because substring gets an end of -1.
	 */
	private static String joinColumns(List<String> columns, boolean addStatement) {
		StringBuilder sql = new StringBuilder();
		String COMMA = ",";

		for (String type : columns) {
			sql.append(" ");
			if (addStatement) {
				sql.append("?");
			} else {
				sql.append(type);
			}
			sql.append(COMMA);
		}
		String sqlStr = sql.toString();
		return sqlStr.substring(0, sqlStr.length() - COMMA.length());
	}

	/**
	 * 將cursor轉換成新增的scripts
	 */
	private static List<DBData2InsertScriptModel> buildInsertScripts(final String table, final Cursor cursor) {
		List<DBData2InsertScriptModel> scripts = new ArrayList<>();
		if (cursor != null) {
			// Moving to position -1 makes the first moveToNext land on row 0, and the caller's
			// cursor position is restored afterwards.
			int position = cursor.getPosition();
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				scripts.add(buildInsertScript(table, cursor));
			}
			cursor.moveToPosition(position);
		}
		return scripts;
	}

	public static DBData2InsertScriptWrapper exportTable(Context context, final String dbName, final String table) {
		// If opening or querying fails, the error is printed and reaches the caller, so no empty
		// list stands in for the table's rows.
		DBData2InsertScriptWrapper tableInfo = new DBData2InsertScriptWrapper(dbName, table);
		List<DBData2InsertScriptModel> scripts = new ArrayList<>();
		Cursor cursor = null;
		SqlDatabase database = null;

		try {
			database = new SqlDatabase(context, dbName);
			database.open();
			String SQL = "select * from " + table;
			cursor = database.query(SQL);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Rows are read before the cursor is closed, and the cursor is closed before its
			// database.
			if (cursor != null) {
				scripts = buildInsertScripts(table, cursor);
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
		}
		tableInfo.setList(scripts);
		return tableInfo;
	}


	public static void importTables(Context context, List<DBData2InsertScriptWrapper> data) {
		if (data != null) {

			for (DBData2InsertScriptWrapper item : data) {
				SqlDatabase database = null;

				try {
					database = new SqlDatabase(context, item.getDbName());

					database.open();

					// The delete and the inserts share one transaction, committed only after the
					// last insert. If any statement fails, the finally block rolls it back and
					// the old rows stay.
					database.beginTransaction();

					database.execSql("delete from " + item.getTableName());

					for (DBData2InsertScriptModel script : item.getList()) {
						// The cast passes the String array itself as the bind arguments, one per ?
						// in order.
						database.executeWithArgs(script.getSqlScript(), (Object[]) script.getPrepareStatement());
					}

					database.commitTransaction();

				} catch (Exception e) {
					// A failure is only printed, and the loop goes on to the next wrapper, so the
					// remaining tables are still imported.
					e.printStackTrace();
				} finally {
					if (database != null) {
						database.rollbackTransaction();
						database.close();
					}
				}
			}
		}
	}
}
