/*
 * Uses plain SQLite to write a database file holding the two recommendation tables, Room's master
 * table and one job row, marks it version 22, then opens it through RecommendCategoryDatabase and
 * reads the row back through its DAO. destroyInstance runs first, so getAppDatabase builds a new
 * instance on this file rather than reusing one from an earlier test.
 */
package com.m104.presentation.data.db;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The recommendation database opens a file that an earlier install wrote at its declared schema version, 22, with
 * its rows kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendCategoryDatabaseTest {

    @Test
    public void fileWrittenAtTheDeclaredVersionOpensWithItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("recommend_category"), null)) {
            file.execSQL("CREATE TABLE `area_category_recommend` (`id` TEXT NOT NULL, `recommend_ids` TEXT, PRIMARY KEY(`id`))");
            file.execSQL("CREATE TABLE `job_category_recommend` (`id` TEXT NOT NULL, `recommend_ids` TEXT, PRIMARY KEY(`id`))");
            // Room keeps the schema identity hash in row 42 of room_master_table and compares it
            // on open, so a hash that differs from the database class makes Room refuse the file.
            file.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            file.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, '018d8283c78fa30c3fd9898a95b952ac')");
            file.execSQL("INSERT INTO job_category_recommend VALUES ('2007001000', '2007001004,2007001006')");
            // Setting user_version to the declared schema version means Room finds nothing to
            // migrate when it opens the file.
            file.setVersion(22);
        }
        RecommendCategoryDatabase.Companion.destroyInstance();
        RecommendCategoryDatabase database = RecommendCategoryDatabase.Companion.getAppDatabase(context);
        List<?> rows = database.recommendCategoryDao().getJobRecommend("2007001000").blockingFirst();
        assertEquals(1, rows.size());
    }
}
