/*
 * Runs DbTransfer against a database file. An import of two inserts, the second breaking a
 * not-null column, must leave only the earlier rows. An export of a table that was never created
 * must throw SQLiteException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.m104.db.DBData2InsertScriptWrapper;
import com.m104.db.DBData2InsertScriptWrapper.DBData2InsertScriptModel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Importing a table keeps its old rows when an insert fails, and a failed export is not an empty one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbTransferTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void failedInsertKeepsTheOldRows() {
        SqlDatabase db = new SqlDatabase(app, "transfer.db");
        db.open();
        db.execSql("create table record (id integer primary key, name text not null)");
        db.execSql("insert into record (id, name) values (1, 'a'), (2, 'b')");
        // The database is closed before the import, so DbTransfer opens the file itself.
        db.close();

        // The exported rows were written before the name column became required.
        DBData2InsertScriptWrapper table = new DBData2InsertScriptWrapper("transfer.db", "record");
        table.setList(Arrays.asList(
                new DBData2InsertScriptModel("INSERT INTO record ( id, name) VALUES ( 3, ?)", new String[] {"c"}),
                new DBData2InsertScriptModel("INSERT INTO record ( id, name) VALUES ( 4, null)", new String[0])));
        // Row 3 is valid and row 4 is refused. Expecting only a,b afterwards means the import must
        // act as one unit, so the good row 3 is undone too.
        DbTransfer.importTables(app, Collections.singletonList(table));

        db.open();
        // group_concat joins every name into one string, so one read checks both the old rows and
        // that nothing was added.
        Cursor cursor = db.query("select group_concat(name) from record");
        cursor.moveToFirst();
        assertEquals("a,b", cursor.getString(0));
        cursor.close();
        db.close();
    }

    @Test(expected = SQLiteException.class)
    public void exportOfAMissingTableFails() {
        DbTransfer.exportTable(app, "transfer.db", "record");
    }
}
