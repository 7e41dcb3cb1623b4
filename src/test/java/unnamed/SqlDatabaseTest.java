/*
 * Creates a table with a required name, then runs executeWithArgs with a bound null for that
 * column. The test expects SQLiteException to reach it rather than being swallowed.
 */
package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A statement that fails reaches its caller instead of passing as a write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqlDatabaseTest {

    @Test(expected = SQLiteException.class)
    public void failedStatementReachesTheCaller() {
        SqlDatabase db = new SqlDatabase(RuntimeEnvironment.getApplication(), "statement.db");
        db.open();
        db.execSql("create table record (id integer primary key, name text not null)");
        // The finally block closes the database even while the expected exception leaves the
        // method, so the file is not left open.
        try {
            db.executeWithArgs("insert into record (id, name) values (?, ?)", new Object[] {1, null});
        } finally {
            db.close();
        }
    }
}
