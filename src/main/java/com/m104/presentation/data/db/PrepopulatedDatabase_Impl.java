/*
 * Builds the SQLite layer behind PrepopulatedDatabase. createOpenHelper gives RoomOpenHelper a
 * delegate that creates, drops and checks six lookup tables, then asks the configured factory for
 * the real open helper. When the database opens, the delegate stores it in mDatabase and starts
 * the invalidation tracker. The tracker watches the table list from createInvalidationTracker,
 * which must name the same tables that createAllTables builds. clearAllTables empties every table
 * in one transaction, and searchFilterDao lazily makes one DAO that all callers share.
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

import com.m104.presentation.data.dao.SearchFilterDao;
import com.m104.presentation.data.dao.SearchFilterDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrepopulatedDatabase_Impl extends PrepopulatedDatabase {
  // Volatile, so the unlocked first read in searchFilterDao sees an instance that is fully built
  // inside the synchronized block.
  private volatile SearchFilterDao _searchFilterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 4 goes to the delegate. RoomOpenHelper compares it and the first hash string
    // given at the end of this call with what the file already stores, then decides whether to
    // create, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // fun_no has no NOT NULL, and onValidateSchema expects exactly that (notNull false,
        // primary key position 1). If the DDL changes without a matching change there, every later
        // open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `function01tree` (`fun_no` INTEGER, `fun_type` INTEGER, `fun_order` INTEGER, `fun_parent_no` INTEGER, `fun_descript` TEXT, `fun_level` INTEGER, PRIMARY KEY(`fun_no`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workarea_mapping` (`work_no` INTEGER, `area_no` INTEGER, PRIMARY KEY(`work_no`))");
        // pkid is the only AUTOINCREMENT, NOT NULL key in this schema, and its validation entry
        // expects notNull true to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_to_school_pk` (`pkid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lon` TEXT, `lat` TEXT, `fun_parent_no_descript` TEXT, `fun_parent_no` INTEGER, `fun_no` INTEGER, `fun_descript` TEXT, `school_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languageTree` (`fun_no` INTEGER, `language_no` INTEGER, `can_input` INTEGER, `language_order` INTEGER, PRIMARY KEY(`fun_no`))");
        // Uses the same column layout as function01tree but is a separate table, so the two are
        // validated and cleared on their own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `functionMrtTree` (`fun_no` INTEGER, `fun_type` INTEGER, `fun_order` INTEGER, `fun_parent_no` INTEGER, `fun_descript` TEXT, `fun_level` INTEGER, PRIMARY KEY(`fun_no`))");
        // tool_no is a NOT NULL text key. An insert without it is rejected by SQLite, not filled
        // in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tool_icon_mapping` (`tool_no` TEXT NOT NULL, `tool_icon` TEXT, PRIMARY KEY(`tool_no`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper, or the next open
        // treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8d41b80120fc98bbf560b4f213acf5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six entity tables and leaves room_master_table in place. Registered
        // callbacks are told about the destructive migration only after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `function01tree`");
        _db.execSQL("DROP TABLE IF EXISTS `workarea_mapping`");
        _db.execSQL("DROP TABLE IF EXISTS `area_to_school_pk`");
        _db.execSQL("DROP TABLE IF EXISTS `languageTree`");
        _db.execSQL("DROP TABLE IF EXISTS `functionMrtTree`");
        _db.execSQL("DROP TABLE IF EXISTS `tool_icon_mapping`");
        // mCallbacks can be null when no callbacks were registered, so every notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once for a brand-new file, after createAllTables. It only forwards the event to
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, and callbacks run last so they see a
        // database whose tracker is ready.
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
        // Removes Room's FTS sync triggers before any migration runs. The shadow-table map in
        // createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty. There are no views or FTS content tables here whose state would need
      // rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way. Build the expected TableInfo from a column map, read
        // the live one, and return failure on the first mismatch, so later tables are not checked.
        // Column arguments are name, declared type, notNull, primary-key position (1 is the first
        // key column, 0 means not part of the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsFunction01tree = new HashMap<String, TableInfo.Column>(6);
        _columnsFunction01tree.put("fun_no", new TableInfo.Column("fun_no", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunction01tree.put("fun_type", new TableInfo.Column("fun_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunction01tree.put("fun_order", new TableInfo.Column("fun_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunction01tree.put("fun_parent_no", new TableInfo.Column("fun_parent_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunction01tree.put("fun_descript", new TableInfo.Column("fun_descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunction01tree.put("fun_level", new TableInfo.Column("fun_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets. An index added to the DDL above must also be added
        // here, or equals fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunction01tree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunction01tree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunction01tree = new TableInfo("function01tree", _columnsFunction01tree, _foreignKeysFunction01tree, _indicesFunction01tree);
        // Reads the columns, keys and indices that actually exist in the open database file for
        // comparison.
        final TableInfo _existingFunction01tree = TableInfo.read(_db, "function01tree");
        // The message names the entity class and prints both the expected and found table, so a
        // mismatch can be traced to one column.
        if (!_infoFunction01tree.equals(_existingFunction01tree)) {
          return new RoomOpenHelper.ValidationResult(false, "function01tree(com.m104.presentation.data.entity.db.SearchFilterEntity).\n"
                  + " Expected:\n" + _infoFunction01tree + "\n"
                  + " Found:\n" + _existingFunction01tree);
        }
        // work_no is the only key column. area_no is a plain nullable value, so each work_no maps
        // to at most one area_no.
        final HashMap<String, TableInfo.Column> _columnsWorkareaMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsWorkareaMapping.put("work_no", new TableInfo.Column("work_no", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkareaMapping.put("area_no", new TableInfo.Column("area_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkareaMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkareaMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkareaMapping = new TableInfo("workarea_mapping", _columnsWorkareaMapping, _foreignKeysWorkareaMapping, _indicesWorkareaMapping);
        final TableInfo _existingWorkareaMapping = TableInfo.read(_db, "workarea_mapping");
        if (!_infoWorkareaMapping.equals(_existingWorkareaMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "workarea_mapping(com.m104.presentation.data.entity.db.WorkAreaMappingEntity).\n"
                  + " Expected:\n" + _infoWorkareaMapping + "\n"
                  + " Found:\n" + _existingWorkareaMapping);
        }
        // pkid is checked as notNull true, key position 1. The seven other columns are nullable
        // and carry no key.
        final HashMap<String, TableInfo.Column> _columnsAreaToSchoolPk = new HashMap<String, TableInfo.Column>(8);
        _columnsAreaToSchoolPk.put("pkid", new TableInfo.Column("pkid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("fun_parent_no_descript", new TableInfo.Column("fun_parent_no_descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("fun_parent_no", new TableInfo.Column("fun_parent_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("fun_no", new TableInfo.Column("fun_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("fun_descript", new TableInfo.Column("fun_descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaToSchoolPk.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaToSchoolPk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaToSchoolPk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaToSchoolPk = new TableInfo("area_to_school_pk", _columnsAreaToSchoolPk, _foreignKeysAreaToSchoolPk, _indicesAreaToSchoolPk);
        final TableInfo _existingAreaToSchoolPk = TableInfo.read(_db, "area_to_school_pk");
        if (!_infoAreaToSchoolPk.equals(_existingAreaToSchoolPk)) {
          return new RoomOpenHelper.ValidationResult(false, "area_to_school_pk(com.m104.presentation.data.entity.db.AreaToSchoolEntity).\n"
                  + " Expected:\n" + _infoAreaToSchoolPk + "\n"
                  + " Found:\n" + _existingAreaToSchoolPk);
        }
        // Expects fun_no to be the whole primary key of languageTree, so each fun_no has one row
        // holding language_no, can_input and language_order.
        final HashMap<String, TableInfo.Column> _columnsLanguageTree = new HashMap<String, TableInfo.Column>(4);
        _columnsLanguageTree.put("fun_no", new TableInfo.Column("fun_no", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTree.put("language_no", new TableInfo.Column("language_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTree.put("can_input", new TableInfo.Column("can_input", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTree.put("language_order", new TableInfo.Column("language_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageTree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageTree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageTree = new TableInfo("languageTree", _columnsLanguageTree, _foreignKeysLanguageTree, _indicesLanguageTree);
        final TableInfo _existingLanguageTree = TableInfo.read(_db, "languageTree");
        if (!_infoLanguageTree.equals(_existingLanguageTree)) {
          return new RoomOpenHelper.ValidationResult(false, "languageTree(com.m104.presentation.data.entity.db.LanguageTreeEntity).\n"
                  + " Expected:\n" + _infoLanguageTree + "\n"
                  + " Found:\n" + _existingLanguageTree);
        }
        // Same six columns as function01tree, checked against the functionMrtTree name so a drift
        // in either table is reported separately.
        final HashMap<String, TableInfo.Column> _columnsFunctionMrtTree = new HashMap<String, TableInfo.Column>(6);
        _columnsFunctionMrtTree.put("fun_no", new TableInfo.Column("fun_no", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionMrtTree.put("fun_type", new TableInfo.Column("fun_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionMrtTree.put("fun_order", new TableInfo.Column("fun_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionMrtTree.put("fun_parent_no", new TableInfo.Column("fun_parent_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionMrtTree.put("fun_descript", new TableInfo.Column("fun_descript", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFunctionMrtTree.put("fun_level", new TableInfo.Column("fun_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionMrtTree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFunctionMrtTree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFunctionMrtTree = new TableInfo("functionMrtTree", _columnsFunctionMrtTree, _foreignKeysFunctionMrtTree, _indicesFunctionMrtTree);
        final TableInfo _existingFunctionMrtTree = TableInfo.read(_db, "functionMrtTree");
        if (!_infoFunctionMrtTree.equals(_existingFunctionMrtTree)) {
          return new RoomOpenHelper.ValidationResult(false, "functionMrtTree(com.m104.presentation.data.entity.db.SearchMrtFilterEntity).\n"
                  + " Expected:\n" + _infoFunctionMrtTree + "\n"
                  + " Found:\n" + _existingFunctionMrtTree);
        }
        final HashMap<String, TableInfo.Column> _columnsToolIconMapping = new HashMap<String, TableInfo.Column>(2);
        // tool_no is the only column checked as notNull true outside area_to_school_pk, matching
        // the NOT NULL in its DDL.
        _columnsToolIconMapping.put("tool_no", new TableInfo.Column("tool_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolIconMapping.put("tool_icon", new TableInfo.Column("tool_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolIconMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolIconMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolIconMapping = new TableInfo("tool_icon_mapping", _columnsToolIconMapping, _foreignKeysToolIconMapping, _indicesToolIconMapping);
        final TableInfo _existingToolIconMapping = TableInfo.read(_db, "tool_icon_mapping");
        if (!_infoToolIconMapping.equals(_existingToolIconMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "tool_icon_mapping(com.m104.presentation.data.entity.db.ToolIconMappingEntity).\n"
                  + " Expected:\n" + _infoToolIconMapping + "\n"
                  + " Found:\n" + _existingToolIconMapping);
        }
        // Reached only when all six tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb8d41b80120fc98bbf560b4f213acf5", "aebf871455fa8ac7ebcd80cb261994e0");
    // The callback passes every lifecycle event from the helper back into the delegate above. The
    // factory from config picks the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views. The six names given to the tracker must match the created
    // tables, because a table left out here would never notify observers when its rows change.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "function01tree","workarea_mapping","area_to_school_pk","languageTree","functionMrtTree","tool_icon_mapping");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods so the invalidation tracker sees the change.
      // All six deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `function01tree`");
      _db.execSQL("DELETE FROM `workarea_mapping`");
      _db.execSQL("DELETE FROM `area_to_school_pk`");
      _db.execSQL("DELETE FROM `languageTree`");
      _db.execSQL("DELETE FROM `functionMrtTree`");
      _db.execSQL("DELETE FROM `tool_icon_mapping`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and rolls back
      // otherwise. The full checkpoint flushes the write-ahead log, and its cursor is closed at
      // once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If an outer transaction is still open, the
      // file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes it declares as needed, so they can be checked
    // against the converters supplied at runtime.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchFilterDao.class, SearchFilterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so the set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared. A move to schema version 4 from an older file depends on
    // migrations given to the builder, or on the destructive path.
    return new ArrayList<Migration>();
  }

  @Override
  public SearchFilterDao searchFilterDao() {
    // Double-checked locking. The fast path skips the lock once set, and the recheck inside the
    // lock keeps two threads from each making a DAO.
    if (_searchFilterDao != null) {
      return _searchFilterDao;
    } else {
      synchronized(this) {
        if(_searchFilterDao == null) {
          _searchFilterDao = new SearchFilterDao_Impl(this);
        }
        return _searchFilterDao;
      }
    }
  }
}
