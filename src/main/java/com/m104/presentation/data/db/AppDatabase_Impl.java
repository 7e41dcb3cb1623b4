/*
 * Builds the SQLite layer behind AppDatabase (written by hand as Room's compiler generates it).
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops and checks the four history
 * tables of schema version 3 (search_address_history with the columns AppDatabase's migrations
 * create), then asks the configured factory for the real open helper. The invalidation tracker
 * watches the same four tables, and each DAO is made lazily once and shared.
 */
package com.m104.presentation.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.m104.presentation.data.dao.BrowseHistoryDao;
import com.m104.presentation.data.dao.BrowseHistoryDao_Impl;
import com.m104.presentation.data.dao.OrgBrowseUserReadDao;
import com.m104.presentation.data.dao.OrgBrowseUserReadDao_Impl;
import com.m104.presentation.data.dao.SearchHistoryDao;
import com.m104.presentation.data.dao.SearchHistoryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the concrete Room database. RoomOpenHelper drives the delegate through create,
 * migrate, validate and open as the file on disk requires, and a failing schema report from
 * onValidateSchema stops the open. Once onOpen has run, mDatabase and the invalidation tracker are
 * ready, so DAOs built later share this instance's connection and change notifications.
 * clearAllTables empties the four tables in one transaction and then compacts the file. Each DAO
 * getter publishes a single instance through double-checked locking on this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
  // that read it on the unlocked fast path; null until its getter first runs.
  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile BrowseHistoryDao _browseHistoryDao;

  private volatile OrgBrowseUserReadDao _orgBrowseUserReadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version RoomOpenHelper compares with the file's user_version to choose
    // between create, migrate or plain open. The first hash string given below must equal the one
    // stored in room_master_table, or the open is rejected as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing `_id` values, even those of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `display_text` TEXT, `query_string` TEXT, `query_string_label` TEXT, `date` TEXT, `timestamp` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `browse_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_ck_n` TEXT, `no` TEXT, `type` INTEGER NOT NULL, `browse_date` TEXT, `source` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `org_browse_user_read` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_ck_n` TEXT, `browse_no` TEXT, `browse_date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_address_history` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address_text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // room_master_table holds one row, with id 42. INSERT OR REPLACE overwrites it rather than
        // adding a second row when the create runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7e0f834df4c5daec9f137c79008833d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table has a foreign key, so the drop order does not matter; IF EXISTS lets a partial
        // schema be dropped without error.
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `browse_history`");
        _db.execSQL("DROP TABLE IF EXISTS `org_browse_user_read`");
        _db.execSQL("DROP TABLE IF EXISTS `search_address_history`");
        // mCallbacks is null when the builder registered no callbacks, so every callback loop here
        // guards against it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker is initialised before the user callbacks run, so a
        // callback that queries or writes already goes through a tracked connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; FTS sync triggers are removed so migrations can alter
        // tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity matches the seven columns. Each Column holds the name, declared type,
        // not-null flag, primary-key position (1 for the key, 0 otherwise), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("display_text", new TableInfo.Column("display_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("query_string", new TableInfo.Column("query_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("query_string_label", new TableInfo.Column("query_string_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        // TableInfo.read reports what the file actually contains. equals compares it with the
        // expected columns, foreign keys and indices, so a type or nullability drift fails even
        // when the column names match.
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          // The first mismatching table returns at once; tables checked later in this method are
          // not examined, and the message carries both the expected and the found layout.
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.m104.presentation.data.entity.db.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowseHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsBrowseHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("id_ck_n", new TableInfo.Column("id_ck_n", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("no", new TableInfo.Column("no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("browse_date", new TableInfo.Column("browse_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistory.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowseHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowseHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowseHistory = new TableInfo("browse_history", _columnsBrowseHistory, _foreignKeysBrowseHistory, _indicesBrowseHistory);
        final TableInfo _existingBrowseHistory = TableInfo.read(_db, "browse_history");
        if (!_infoBrowseHistory.equals(_existingBrowseHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "browse_history(com.m104.presentation.data.entity.db.BrowseHistoryEntity).\n"
                  + " Expected:\n" + _infoBrowseHistory + "\n"
                  + " Found:\n" + _existingBrowseHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsOrgBrowseUserRead = new HashMap<String, TableInfo.Column>(4);
        _columnsOrgBrowseUserRead.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgBrowseUserRead.put("id_ck_n", new TableInfo.Column("id_ck_n", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgBrowseUserRead.put("browse_no", new TableInfo.Column("browse_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrgBrowseUserRead.put("browse_date", new TableInfo.Column("browse_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrgBrowseUserRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrgBrowseUserRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrgBrowseUserRead = new TableInfo("org_browse_user_read", _columnsOrgBrowseUserRead, _foreignKeysOrgBrowseUserRead, _indicesOrgBrowseUserRead);
        final TableInfo _existingOrgBrowseUserRead = TableInfo.read(_db, "org_browse_user_read");
        if (!_infoOrgBrowseUserRead.equals(_existingOrgBrowseUserRead)) {
          return new RoomOpenHelper.ValidationResult(false, "org_browse_user_read(com.m104.presentation.data.entity.db.OrgBrowseUserReadEntity).\n"
                  + " Expected:\n" + _infoOrgBrowseUserRead + "\n"
                  + " Found:\n" + _existingOrgBrowseUserRead);
        }
        // Every column here is NOT NULL. For example, if a migration had made `address_text` plain
        // TEXT, read would give notNull false against true here, and the open would fail.
        final HashMap<String, TableInfo.Column> _columnsSearchAddressHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsSearchAddressHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAddressHistory.put("address_text", new TableInfo.Column("address_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAddressHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAddressHistory.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchAddressHistory.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchAddressHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchAddressHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchAddressHistory = new TableInfo("search_address_history", _columnsSearchAddressHistory, _foreignKeysSearchAddressHistory, _indicesSearchAddressHistory);
        final TableInfo _existingSearchAddressHistory = TableInfo.read(_db, "search_address_history");
        if (!_infoSearchAddressHistory.equals(_existingSearchAddressHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_address_history(com.m104.presentation.data.entity.db.SearchAddressHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchAddressHistory + "\n"
                  + " Found:\n" + _existingSearchAddressHistory);
        }
        // Success only after all four tables match; RoomOpenHelper then records the identity hash
        // and finishes the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d7e0f834df4c5daec9f137c79008833d", "9708d0aeec6d59fdc6c3b255f25fde29");
    // The helper is configured with the database name from the builder and with the RoomOpenHelper
    // above as its callback, which is how the delegate's create, migrate and validate steps get
    // run.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory makes the real helper, so the SQLite implementation can be swapped
    // without changes here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS table with shadow tables and the schema
    // defines no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables that DAO queries observe; a write to any of them notifies
    // observers registered on that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history","browse_history","org_browse_user_read","search_address_history");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the four deletes all-or-nothing; if any fails, endTransaction rolls
      // back because it was never marked successful.
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counters, so a table whose last `_id` was 57 gives
      // the next inserted row 58.
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `browse_history`");
      _db.execSQL("DELETE FROM `org_browse_user_read`");
      _db.execSQL("DELETE FROM `search_address_history`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on failure as well, so the transaction is always closed before the cleanup steps.
      super.endTransaction();
      // Flushes the write-ahead log into the main file so the VACUUM can shrink it; the returned
      // cursor is closed at once to release it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the three DAO interfaces to the converter classes its implementation declares,
    // so Room can check them against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrowseHistoryDao.class, BrowseHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrgBrowseUserReadDao.class, OrgBrowseUserReadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations are declared, so the spec set here and the migration list below are both
    // empty; upgrades to version 3 rely on migrations passed through the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Fast path without the lock once the DAO exists. The check is repeated inside the lock, so
    // two threads that both saw null still create only one instance.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public BrowseHistoryDao browseHistoryDao() {
    // Same double-checked pattern as searchHistoryDao, locking on this same object.
    if (_browseHistoryDao != null) {
      return _browseHistoryDao;
    } else {
      synchronized(this) {
        if(_browseHistoryDao == null) {
          _browseHistoryDao = new BrowseHistoryDao_Impl(this);
        }
        return _browseHistoryDao;
      }
    }
  }

  @Override
  public OrgBrowseUserReadDao orgBrowseUserReadDao() {
    // Same double-checked pattern; all three getters share the lock on this instance, so creating
    // one DAO briefly blocks the first creation of the others.
    if (_orgBrowseUserReadDao != null) {
      return _orgBrowseUserReadDao;
    } else {
      synchronized(this) {
        if(_orgBrowseUserReadDao == null) {
          _orgBrowseUserReadDao = new OrgBrowseUserReadDao_Impl(this);
        }
        return _orgBrowseUserReadDao;
      }
    }
  }
}
