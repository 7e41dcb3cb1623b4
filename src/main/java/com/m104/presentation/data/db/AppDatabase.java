/*
 * Holds a single process-wide Room database named "userdata", containing the search, browse and
 * address history tables. getAppDatabase builds it on first use with two explicit migrations, a
 * destructive fallback and a creation callback that installs size-limiting triggers. Later calls
 * return the cached instance until destroyInstance clears it.
 */
package com.m104.presentation.data.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.m104.presentation.data.dao.BrowseHistoryDao;
import com.m104.presentation.data.dao.OrgBrowseUserReadDao;
import com.m104.presentation.data.dao.SearchHistoryDao;
import com.m104.presentation.data.entity.db.BrowseHistoryEntity;
import com.m104.presentation.data.entity.db.OrgBrowseUserReadEntity;
import com.m104.presentation.data.entity.db.SearchAddressHistoryEntity;
import com.m104.presentation.data.entity.db.SearchHistoryEntity;

import timber.log.Timber;

@Database(entities = {
        SearchHistoryEntity.class, BrowseHistoryEntity.class, OrgBrowseUserReadEntity.class,
        SearchAddressHistoryEntity.class
}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static  AppDatabase sInstance;
    public abstract SearchHistoryDao searchHistoryDao();
    public abstract BrowseHistoryDao browseHistoryDao();
    public abstract OrgBrowseUserReadDao orgBrowseUserReadDao();
    // Both migration steps only create search_address_history with IF NOT EXISTS, so a version-1
    // database can run 1→2 and then 2→3 without a duplicate-table error.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The concatenation yields "Migrating database from 1 > 2... version: %s", and %s is
            // filled with the version the database currently reports.
            Timber.w("Migrating database from " + 1 + " > " + 2 +"... version: %s", database.getVersion());
            migrationSearchAddressHistory(database);
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Timber.w("Migrating database from " + 2 + " > " + 3 +"... version: %s", database.getVersion());
            migrationSearchAddressHistory(database);
        }
    };
    // Triggers that keep the history tables bounded in size
    private static RoomDatabase.Callback callback=new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // After each insert, deletes rows older than the 201st-newest timestamp. Example: with
            // 250 distinct timestamps, the subquery picks the 201st and the 49 older rows are
            // deleted, leaving 201. With 200 rows or fewer the subquery returns NULL, the
            // comparison is never true, and nothing is deleted.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS truncate_search_history AFTER INSERT ON search_history " +
                    "BEGIN " +
                        "delete from search_history where timestamp < " +
                    "    (select timestamp from search_history order by timestamp desc limit 1 offset 200);" +
                    "END;");

            db.execSQL("CREATE TRIGGER IF NOT EXISTS truncate_browsed_history " +
                    "AFTER INSERT ON search_history " +
                    "BEGIN " +
                    "delete from browse_history " +
                    "where type = 0 and _id NOT IN " +
                    "    (select _id from browse_history where type = 0 order by browse_date desc limit 300);" +
                    "END;");

            db.execSQL("CREATE TRIGGER IF NOT EXISTS truncate_browsed_history_type1 " +
                    "AFTER INSERT ON search_history " +
                    "BEGIN " +
                    "delete from browse_history " +
                    "where type = 1 and _id NOT IN " +
                    "    (select _id from browse_history where type = 1 order by browse_date desc limit 300);" +
                    "END;");

        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (sInstance == null) {
            // Uses the application context, so the cached instance never holds on to the caller's
            // activity.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                    context.getApplicationContext(), AppDatabase.class, "userdata");
            // When an upgrade has no migration path, Room drops and recreates the tables, losing
            // stored history; paths covered by the two migrations keep their data.
            builder.fallbackToDestructiveMigration();
            builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3);
            builder.addCallback(callback);
            sInstance = builder.build();
        }
        return sInstance;
    }

    // The column set must match what Room expects for SearchAddressHistoryEntity, or Room's schema
    // check fails when the database is opened after the migration.
    private static void migrationSearchAddressHistory(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `search_address_history` " +
                "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`address_text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, " +
                "`longitude` REAL NOT NULL)");
    }

    // Only drops the cached reference; the next getAppDatabase call builds a new instance.
    public static void destroyInstance() {
        sInstance = null;
    }

}
