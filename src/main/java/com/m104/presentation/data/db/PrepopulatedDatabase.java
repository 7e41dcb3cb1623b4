/*
 * Supplies the app's single Room database, which is seeded from a database file shipped in the
 * app's assets, and rewrites its search-filter lookup tables from API results. On first access,
 * getAppDatabase compares a version number saved in shared preferences with VERSION. If they
 * differ, it deletes the on-device file and copies the asset over it before Room opens it. Room's
 * onOpen callback then saves VERSION, so later launches skip the copy. Each update method converts
 * an API page into database rows, clears the matching table and inserts the new rows through
 * searchFilterDao, reporting the outcome and the converted row count in a UseCaseResult.
 */
package com.m104.presentation.data.db;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.m104.cac.m104v2api.api.category.entity.CategoryNodeEntity;
import com.m104.cac.m104v2api.api.custom.entity.LanguageTreeEntity;
import com.m104.cac.m104v2api.api.custom.entity.MrtEntity;
import com.m104.cac.m104v2api.api.custom.entity.WorkAreaMappingEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.presentation.data.dao.SearchFilterDao;
import com.m104.presentation.data.entity.db.SearchFilterEntity;
import com.m104.presentation.data.entity.db.SearchMrtFilterEntity;
import com.m104.presentation.data.entity.db.ToolIconMappingEntity;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.model.UseCaseResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Room generates the concrete subclass, so this class only holds static setup, the DAO accessor
 * and the table-refresh helpers built on that DAO.
 */
public abstract class PrepopulatedDatabase extends RoomDatabase {
    /**
     * Compared with the number saved under PREF_KEY; raising it makes the next first call to
     * getAppDatabase replace the on-device file with the asset copy.
     */
    private static final int VERSION = 49;
    /**
     * Stored in the "user_data" preferences; a missing key reads as 0.
     */
    private static final String PREF_KEY = "pre-populated_db_version";
    /**
     * Cached instance, set only inside the synchronized getAppDatabase and cleared by
     * destroyInstance.
     */
    private static PrepopulatedDatabase sInstance;

    /**
     * Only logs and leaves the schema as it is, but having a registered path from 1 to 2 lets Room
     * keep the data instead of falling back to a destructive rebuild.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Timber.w("Migrating database from 1 > 2... version: %s", database.getVersion());
        }
    };
    /**
     * Adds area_to_school_pk, filled from the existing area_to_school rows.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Timber.w("Migrating database from 2 > 3... version: %s", database.getVersion());
            createAreaToSchoolPkTable(database);
        }
    };
    /**
     * Version 4 adds the tool icon mapping table through the helper calls below.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Timber.w("Migrating database from 3 > 4... version: %s", database.getVersion());
            createMrtPkTable(database);
            createToolIconMappingTable(database);
        }
    };

    /**
     * Synchronized so that two threads cannot both copy the asset file or build two instances. The
     * file copy runs before the builder, so Room always opens the copied file. For example, a
     * saved value of 48 against VERSION 49 triggers the delete and copy, while a fresh install
     * reads 0 and also copies. If the preferences object is null, the version check and copy are
     * skipped.
     */
    public static synchronized PrepopulatedDatabase getAppDatabase(final Context context) {
        if (sInstance == null) {
            final SharedPreferences preferences = context.getSharedPreferences("user_data",
                    Context.MODE_PRIVATE);
            final boolean[] copyFailed = {false};
            if (preferences != null) {
                final int version = preferences.getInt(PREF_KEY, 0);
                // only copy database when version has changed...
                if (version != VERSION) {
                    Timber.w("Pre-Populated DB changed! current: %s, new %s ! Proceed upgrading...",
                            version, VERSION);
                    copyAttachedDatabase(context, "m104db");
                    copyFailed[0] = !context.getDatabasePath("m104db").exists();
                } else {
                    Timber.w("Pre-Populated DB (version: %s) does not require upgrade...", version);
                }
            }

            // Migrations cover versions 1 to 4; any other gap between the file's schema version
            // and Room's falls back to dropping and recreating the tables.
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                    PrepopulatedDatabase.class, "m104db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Timber.w("onOpen DB path: %s, version: %s", db.getPath(), db.getVersion());
                            // The version is saved only after Room has actually opened the
                            // database, so if the process dies between the copy and the open, the
                            // next launch copies again.
                            if (!copyFailed[0]) {
                                preferences.edit().putInt(PREF_KEY, VERSION).apply();
                            }
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Timber.w("onDestructiveMigration DB path: %s, version: %s", db.getPath(), db.getVersion());
                        }
                    })
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    /**
     * Only drops the cached reference; the next getAppDatabase call rechecks the saved version and
     * builds a new instance.
     */
    public static void destroyInstance() {
        sInstance = null;
    }

    @NonNull
    public abstract SearchFilterDao searchFilterDao();

    /**
     * Replaces the database named targetDbName with the asset at "databases/<name>". An
     * IOException is logged and not rethrown, and the partly written file is deleted, so
     * getAppDatabase still goes on to build the database at that path.
     */
    private static void copyAttachedDatabase(final Context context, final String targetDbName) {
        final File dbPath = context.getDatabasePath(targetDbName);

        // If the database already exists, delete it
        if (dbPath.exists()) {
            // Context.deleteDatabase removes the database file together with its journal files;
            // its boolean result is only logged.
            Timber.i("upgrade and delete DB '%s' successful: %s", targetDbName, context.deleteDatabase(targetDbName));
        }

        // Make sure we have a path to the file
        dbPath.getParentFile().mkdirs();

        // Try to copy database file
        try (InputStream inputStream = context.getAssets().open("databases/" + targetDbName);
             OutputStream output = new FileOutputStream(dbPath)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which stops the loop; each pass copies at most the
            // 8192-byte buffer.
            while ((length = inputStream.read(buffer, 0, 8192)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
            output.close();
            inputStream.close();
        } catch (final IOException e) {
            Timber.w(e, "Failed to open target file '%s'", targetDbName);
            e.printStackTrace();
            context.deleteDatabase(targetDbName);
        }
    }

    /**
     * Gives each copied row an auto-incremented pkid; CREATE uses IF NOT EXISTS, while the INSERT
     * copies every row of area_to_school each time it runs.
     */
    private static void createAreaToSchoolPkTable(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS area_to_school_pk (pkid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, lon TEXT, lat TEXT, fun_parent_no_descript TEXT, " +
                "fun_parent_no integer, fun_no integer, fun_descript TEXT, school_name TEXT)");
        database.execSQL("INSERT INTO area_to_school_pk (lon, lat, fun_parent_no_descript, fun_parent_no, fun_no, fun_descript, school_name) SELECT lon, lat, fun_parent_no_descript, " +
                "fun_parent_no, fun_no, fun_descript, school_name FROM area_to_school");
    }

    /**
     * One row per tool_no, which is the primary key and cannot be null.
     */
    private static void createToolIconMappingTable(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS tool_icon_mapping (tool_no TEXT PRIMARY KEY NOT NULL, tool_icon TEXT)");
    }

    private static void createMrtPkTable(SupportSQLiteDatabase database) {
    }

    /**
     * Rebuilds the primary category table from an API page. String fields are parsed to numbers,
     * with a null funType read as 0 and a null description as an empty string. A node whose funNo,
     * funOrder, funParentNo or funLevel is null or not numeric throws NumberFormatException and is
     * logged and skipped. For example, with 10 nodes where 2 have a bad funOrder, 8 rows are
     * inserted and the payload is 8. If data or its list is null, the table is left untouched and
     * the payload is 0.
     */
    public UseCaseResult<Integer> updatePrimaryCategoryTable(final ApiResultEntity<PaginationEntity<CategoryNodeEntity>> result) {
        final UseCaseResult<Integer> receipt = new UseCaseResult<>();
        if (result.getSuccess()) {
            receipt.setOK();

            final PaginationEntity<CategoryNodeEntity> entity = result.getData();
            if (entity != null && entity.getList() != null) {
                final List<CategoryNodeEntity> nodes = entity.getList();
                final int size = nodes.size();

                int updateCount = 0;
                final List<SearchFilterEntity> newList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    final CategoryNodeEntity node = nodes.get(i);
                    try {
                        newList.add(new SearchFilterEntity(Long.parseLong(node.getFunNo()),
                                node.getFunType() == null ? 0 : Integer.parseInt(node.getFunType()),
                                Integer.parseInt(node.getFunOrder()),
                                Long.parseLong(node.getFunParentNo()),
                                node.getFunDescript() == null ? "" : node.getFunDescript(),
                                Integer.parseInt(node.getFunLevel())));
                        updateCount++;
                    } catch (NumberFormatException e) {
                        Timber.w(e, "Failed to convert category entity %s", node);
                    }
                }
                // The old contents are cleared even when the new list is empty, so an empty page
                // leaves an empty table; skipped nodes are not kept from the old rows.
                searchFilterDao().clearPrimaryCategoryTable();
                searchFilterDao().insertAllPrimaryCategory(newList);

                receipt.setPayload(updateCount);
            } else {
                receipt.setPayload(0);
            }
        } else { // Fail
            receipt.setFail();
            // On an unsuccessful result, no table is touched and the error model is built from the
            // same result.
            receipt.setError(Api.newErrorModelFromEntity(result));
        }
        return receipt;
    }

    /**
     * Same flow for MRT rows. Only no and parentNo are parsed, with null read as 0L. Type, order
     * and level are passed through unchanged, and a null description becomes an empty string.
     */
    public UseCaseResult<Integer> updateMrtCategoryTable(final ApiResultEntity<PaginationEntity<MrtEntity>> result) {
        final UseCaseResult<Integer> receipt = new UseCaseResult<>();
        if (result.getSuccess()) {
            receipt.setOK();

            final PaginationEntity<MrtEntity> entity = result.getData();
            if (entity != null && entity.getList() != null) {
                final List<MrtEntity> nodes = entity.getList();
                final int size = nodes.size();

                int updateCount = 0;
                final List<SearchMrtFilterEntity> newList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    final MrtEntity node = nodes.get(i);
                    try {
                        newList.add(new SearchMrtFilterEntity(node.getNo() == null ? 0L : Long.parseLong(node.getNo()),
                                node.getType(), node.getOrder(),
                                node.getParentNo() == null ? 0L : Long.parseLong(node.getParentNo()),
                                node.getDescript() == null ? "" : node.getDescript(),
                                node.getLevel()));
                        updateCount++;
                    } catch (NumberFormatException e) {
                        Timber.w(e, "Failed to convert category entity %s", node);
                    }
                }
                // Replaces the whole MRT table with the rows that converted, after the full list
                // has been built.
                searchFilterDao().clearAllMrtCategoryTable();
                searchFilterDao().insertAllMrtCategory(newList);

                receipt.setPayload(updateCount);
            } else {
                receipt.setPayload(0);
            }
        } else { // Fail
            receipt.setFail();
            receipt.setError(Api.newErrorModelFromEntity(result));
        }
        return receipt;
    }

    /**
     * Same clear-and-insert flow for work-area pairs; the database entity is fully qualified
     * because the API entity with the same simple name is imported. The workNo and areaNo values
     * are handed to the constructor as they are.
     */
    public UseCaseResult<Integer> updateWorkAreaMappingTable(final ApiResultEntity<PaginationEntity<WorkAreaMappingEntity>> result) {
        final UseCaseResult<Integer> receipt = new UseCaseResult<>();
        if (result.getSuccess()) {
            receipt.setOK();

            final PaginationEntity<WorkAreaMappingEntity> entity = result.getData();
            if (entity != null && entity.getList() != null) {
                final List<WorkAreaMappingEntity> nodes = entity.getList();
                final int size = nodes.size();

                int updateCount = 0;
                final List<com.m104.presentation.data.entity.db.WorkAreaMappingEntity> newList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    final WorkAreaMappingEntity node = nodes.get(i);
                    try {
                        newList.add(new com.m104.presentation.data.entity.db.WorkAreaMappingEntity(node.getWorkNo(), node.getAreaNo()));
                        updateCount++;
                    } catch (NumberFormatException e) {
                        Timber.w(e, "Failed to convert WorkAreaMappingEntity entity %s", node);
                    }
                }
                // The payload counts rows added to newList, which is what gets inserted here.
                searchFilterDao().clearAllWorkAreaMappingTable();
                searchFilterDao().insertAllWorkAreaMapping(newList);

                receipt.setPayload(updateCount);
            } else {
                receipt.setPayload(0);
            }
        } else { // Fail
            receipt.setFail();
            receipt.setError(Api.newErrorModelFromEntity(result));
        }
        return receipt;
    }

    /**
     * Same flow for the language tree; its rows go to the table cleared and filled by the LangCert
     * DAO calls. FunNo, langNo, canInput and languageOrder are passed as they are.
     */
    public UseCaseResult<Integer> updateLanguageTreeTable(final ApiResultEntity<PaginationEntity<LanguageTreeEntity>> result) {
        final UseCaseResult<Integer> receipt = new UseCaseResult<>();
        if (result.getSuccess()) {
            receipt.setOK();

            final PaginationEntity<LanguageTreeEntity> entity = result.getData();
            if (entity != null && entity.getList() != null) {
                final List<LanguageTreeEntity> nodes = entity.getList();
                final int size = nodes.size();

                int updateCount = 0;
                final List<com.m104.presentation.data.entity.db.LanguageTreeEntity> newList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    final LanguageTreeEntity node = nodes.get(i);
                    try {
                        newList.add(new com.m104.presentation.data.entity.db.LanguageTreeEntity(node.getFunNo(),
                                node.getLangNo(),
                                node.getCanInput(),
                                node.getLanguageOrder()));
                        updateCount++;
                    } catch (NumberFormatException e) {
                        Timber.w(e, "Failed to convert LanguageTreeEntity entity %s", node);
                    }
                }
                searchFilterDao().clearAllLangCertTable();
                searchFilterDao().insertAllLangCert(newList);

                receipt.setPayload(updateCount);
            } else {
                receipt.setPayload(0);
            }
        } else { // Fail
            receipt.setFail();
            receipt.setError(Api.newErrorModelFromEntity(result));
        }
        return receipt;
    }

    /**
     * Marks the result OK first and switches to fail if any exception is thrown while clearing,
     * inserting or sizing the list. A null list therefore ends in the fail branch, because
     * list.size() throws if nothing earlier does. On failure the error is set to null, so callers
     * get no detail. The payload is the size of the given list.
     */
    public UseCaseResult<Integer> updateToolIconMappingTable(final List<ToolIconMappingEntity> list) {
        final UseCaseResult<Integer> receipt = new UseCaseResult<>();
        receipt.setOK();
        try {
            searchFilterDao().clearAllToolIconMappingTable();
            searchFilterDao().insertAllToolIconMapping(list);

            receipt.setPayload(list.size());
        } catch (final Exception e) {
            receipt.setFail();
            receipt.setError(null);
        }
        return receipt;
    }

}
