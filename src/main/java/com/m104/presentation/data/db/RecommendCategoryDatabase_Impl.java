/*
 * Builds the SQLite layer behind RecommendCategoryDatabase. It holds two tables with the same
 * layout, each mapping a text id to a nullable recommend_ids text. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and validates both tables, and onOpen stores the
 * database and starts the tracker for them. clearAllTables empties both in one transaction, and
 * recommendCategoryDao lazily shares a single DAO.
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

import com.m104.presentation.data.dao.RecommendCategoryDao;
import com.m104.presentation.data.dao.RecommendCategoryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendCategoryDatabase_Impl extends RecommendCategoryDatabase {
  // Volatile for the same double-checked publication that recommendCategoryDao relies on.
  private volatile RecommendCategoryDao _recommendCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 22, the one RecommendCategoryDatabase declares. The first hash passed at the
    // end of this call must match the one createAllTables writes, or the file is treated as
    // changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a NOT NULL text key, so each id has one row. recommend_ids is stored as a single
        // nullable text value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_category_recommend` (`id` TEXT NOT NULL, `recommend_ids` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `job_category_recommend` (`id` TEXT NOT NULL, `recommend_ids` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that later opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '018d8283c78fa30c3fd9898a95b952ac')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two data tables, then tells callbacks that a destructive migration
        // happened.
        _db.execSQL("DROP TABLE IF EXISTS `area_category_recommend`");
        _db.execSQL("DROP TABLE IF EXISTS `job_category_recommend`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after a new file's tables are created; it just forwards to callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker started before callbacks run, so they can use
        // both.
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
        // Clears FTS sync triggers before migration. No shadow tables are registered here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Both tables are validated the same way: id is TEXT, notNull true, key position 1, and
        // recommend_ids is TEXT, nullable and not a key.
        final HashMap<String, TableInfo.Column> _columnsAreaCategoryRecommend = new HashMap<String, TableInfo.Column>(2);
        _columnsAreaCategoryRecommend.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaCategoryRecommend.put("recommend_ids", new TableInfo.Column("recommend_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaCategoryRecommend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaCategoryRecommend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaCategoryRecommend = new TableInfo("area_category_recommend", _columnsAreaCategoryRecommend, _foreignKeysAreaCategoryRecommend, _indicesAreaCategoryRecommend);
        final TableInfo _existingAreaCategoryRecommend = TableInfo.read(_db, "area_category_recommend");
        // Returns at the first mismatch, so job_category_recommend is checked only if
        // area_category_recommend matched.
        if (!_infoAreaCategoryRecommend.equals(_existingAreaCategoryRecommend)) {
          return new RoomOpenHelper.ValidationResult(false, "area_category_recommend(com.m104.presentation.data.entity.db.AreaCategoryRecommendEntity).\n"
                  + " Expected:\n" + _infoAreaCategoryRecommend + "\n"
                  + " Found:\n" + _existingAreaCategoryRecommend);
        }
        final HashMap<String, TableInfo.Column> _columnsJobCategoryRecommend = new HashMap<String, TableInfo.Column>(2);
        _columnsJobCategoryRecommend.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobCategoryRecommend.put("recommend_ids", new TableInfo.Column("recommend_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobCategoryRecommend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobCategoryRecommend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobCategoryRecommend = new TableInfo("job_category_recommend", _columnsJobCategoryRecommend, _foreignKeysJobCategoryRecommend, _indicesJobCategoryRecommend);
        final TableInfo _existingJobCategoryRecommend = TableInfo.read(_db, "job_category_recommend");
        if (!_infoJobCategoryRecommend.equals(_existingJobCategoryRecommend)) {
          return new RoomOpenHelper.ValidationResult(false, "job_category_recommend(com.m104.presentation.data.entity.db.JobCategoryRecommendEntity).\n"
                  + " Expected:\n" + _infoJobCategoryRecommend + "\n"
                  + " Found:\n" + _existingJobCategoryRecommend);
        }
        // Both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "018d8283c78fa30c3fd9898a95b952ac", "2d4ee74ed6fee9177497fa621cc21400");
    // Routes the helper's lifecycle events into the delegate. The factory from config supplies the
    // SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names must be listed so changes to either one notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "area_category_recommend","job_category_recommend");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes sit in one transaction, so a failure leaves both tables unchanged.
      _db.execSQL("DELETE FROM `area_category_recommend`");
      _db.execSQL("DELETE FROM `job_category_recommend`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, checkpoints the write-ahead log and runs VACUUM only when no outer
      // transaction remains open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes it reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecommendCategoryDao.class, RecommendCategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this database declares no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RecommendCategoryDao recommendCategoryDao() {
    // Double-checked locking keeps this to one DAO instance across threads.
    if (_recommendCategoryDao != null) {
      return _recommendCategoryDao;
    } else {
      synchronized(this) {
        if(_recommendCategoryDao == null) {
          _recommendCategoryDao = new RecommendCategoryDao_Impl(this);
        }
        return _recommendCategoryDao;
      }
    }
  }
}
