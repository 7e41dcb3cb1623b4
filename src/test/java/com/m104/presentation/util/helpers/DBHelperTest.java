/*
 * Opens a DBHelper on a database named helper_test.db and creates a table keyed by name. It
 * inserts one row with a bound argument, then repeats the same bound insert. The test expects the
 * primary-key clash to reach the caller as SQLiteConstraintException.
 */
package com.m104.presentation.util.helpers;

import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A bound write that the database refuses reaches the caller as an error instead of passing as done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {

    @Test
    public void refusedBoundInsertThrows() {
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication(), "helper_test.db");
        helper.open();
        helper.update("create table badge (name text primary key)");
        // The first insert must succeed, so the duplicate below is the only refused write.
        helper.update("insert into badge values (?)", new Object[]{"jobs"});
        assertThrows(SQLiteConstraintException.class,
                () -> helper.update("insert into badge values (?)", new Object[]{"jobs"}));
        helper.close();
    }
}
