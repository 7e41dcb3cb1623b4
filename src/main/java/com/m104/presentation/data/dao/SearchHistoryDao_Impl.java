/*
 * Implements SearchHistoryDao on the "userdata" AppDatabase (written by hand as Room's compiler
 * generates it). search_history stores the TYPE and both query maps through RoomConverter (TYPE as
 * its ordinal, maps as JSON text); search_address_history has the columns AppDatabase's migration
 * creates. Writes run on the calling thread in their own transaction; reads bind their arguments
 * when called and query on each subscription, Flowables again whenever search_history changes.
 */
package com.m104.presentation.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.m104.presentation.data.entity.converter.RoomConverter;
import com.m104.presentation.data.entity.db.SearchAddressHistoryEntity;
import com.m104.presentation.data.entity.db.SearchHistoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Data-access implementation that keeps one RoomDatabase and a fixed set of adapters and
 * statements, all built in the constructor and reused by every call. Insert, delete and clear
 * methods run synchronously on the calling thread, each inside its own transaction. The query
 * methods bind their arguments immediately and return Rx streams that perform the actual SELECT
 * later, on subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  // Shared by every adapter and query below, so all transactions, statements and cursors go
  // through this one database instance.
  private final RoomDatabase __db;

  // Reused by every insertAll call; its statement text comes from createQuery and its values from
  // bind, in column order.
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final EntityInsertionAdapter<SearchAddressHistoryEntity> __insertionAdapterOfSearchAddressHistoryEntity;

  // Deletes by primary key alone, so an entity passed to delete only needs a correct uid; its
  // other fields are never read.
  private final EntityDeletionOrUpdateAdapter<SearchHistoryEntity> __deletionAdapterOfSearchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<SearchAddressHistoryEntity> __deletionAdapterOfSearchAddressHistoryEntity;

  // Pooled statement behind clearTable; each acquire must be matched by a release, which
  // clearTable does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only wires the adapters to the given database; SQL is compiled when a statement is first
  // acquired, not here, so building this object does not touch the database file.
  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so an entity that was never saved gets a key
        // assigned by the table instead of writing id 0. OR REPLACE means an entity whose uid
        // matches an existing row overwrites that row rather than failing.
        return "INSERT OR REPLACE INTO `search_history` (`_id`,`type`,`display_text`,`query_string`,`query_string_label`,`date`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        // Placeholder indexes 1 to 7 follow the column list in createQuery, so adding or
        // reordering a column means changing both places together.
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        // The enum is stored as the int that RoomConverter produces, and the read path maps it
        // back with intToSearchHistoryType, so those two conversions must stay inverse to each
        // other.
        _tmp = RoomConverter.searchHistoryTypeToInt(value.getType());
        stmt.bindLong(2, _tmp);
        if (value.getDisplayText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayText());
        }
        final String _tmp_1;
        // The query map goes in as the converter's JSON text; if the converter returns null, the
        // column is bound as SQL NULL rather than as a string.
        _tmp_1 = RoomConverter.mapToJson(value.getQueryString());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RoomConverter.mapToJson(value.getQueryStringLabel());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Date and timestamp are optional on this entity: a null getter becomes SQL NULL, and the
        // read path turns NULL back into null.
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimestamp());
        }
      }
    };
    this.__insertionAdapterOfSearchAddressHistoryEntity = new EntityInsertionAdapter<SearchAddressHistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same key handling as search_history: a uid of 0 becomes NULL and gets a generated key,
        // and a matching uid replaces the existing row.
        return "INSERT OR REPLACE INTO `search_address_history` (`uid`,`address_text`,`timestamp`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchAddressHistoryEntity value) {
        stmt.bindLong(1, value.getUid());
        // There is no null branch here, unlike the search_history binder, so address text is
        // expected to be non-null when inserting.
        stmt.bindString(2, value.getAddressText());
        stmt.bindLong(3, value.getTimestamp());
        // Coordinates are bound as doubles and read back with getDouble, so their precision is
        // kept as is.
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
      }
    };
    this.__deletionAdapterOfSearchHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchHistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // The row is matched on _id only; if no row has that id, nothing is deleted and handle
        // reports 0.
        return "DELETE FROM `search_history` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfSearchAddressHistoryEntity = new EntityDeletionOrUpdateAdapter<SearchAddressHistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `search_address_history` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchAddressHistoryEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Deletes every row of search_history and leaves search_address_history untouched.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  // Inserts the entities in a single transaction, so either all of them are written or, if one
  // fails, none are. The returned array has one row id per argument, in argument order; for
  // example, inserting a new entity with uid 0 followed by an existing one with uid 5 could return
  // {12, 5}.
  @Override
  public Long[] insertAll(final SearchHistoryEntity... users) {
    // Room check that this blocking call is not being made from inside a suspending transaction on
    // this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls back every row of the batch.
      final Long[] _result = __insertionAdapterOfSearchHistoryEntity.insertAndReturnIdsArrayBox(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the inserted or replaced address row, widened from long to Long. Because
  // of nullif, a uid of 0 yields a newly assigned id.
  @Override
  public Long insertSearchAddressHistory(final SearchAddressHistoryEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSearchAddressHistoryEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed: 1 if a row with the entity's uid existed, otherwise 0.
  @Override
  public int delete(final SearchHistoryEntity user) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and gets a single handle result, so the return value is exactly the
      // affected-row count of this one delete.
      _total += __deletionAdapterOfSearchHistoryEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Works like delete, but on search_address_history keyed by uid, and returns 0 when no row
  // matches.
  @Override
  public int deleteSearchAddressHistory(final SearchAddressHistoryEntity user) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSearchAddressHistoryEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many search_history rows were deleted, which is 0 on an empty table.
  @Override
  public int clearTable() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the statement even when the transaction throws, so the pooled
    // statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of rows changed, which becomes the method's
        // return value.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Emits every search_history row, newest timestamp first, and emits again after each committed
  // change to search_history for as long as it is subscribed.
  @Override
  public Flowable<List<SearchHistoryEntity>> getAll() {
    // Rows with a NULL timestamp sort after all non-null ones under SQLite's DESC ordering,
    // because NULL counts as the smallest value.
    final String _sql = "SELECT * FROM search_history ORDER BY timestamp DESC";
    // A query with no arguments is acquired once here and reused for every re-run of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query is not wrapped in a transaction, and the table array names
    // the table whose invalidation triggers a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        // No cancellation signal is passed, so a running query completes before the Flowable can
        // react to disposal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed from SELECT *, so column
          // order in the table does not matter; a missing column makes this lookup fail.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string");
          final int _cursorIndexOfQueryStringLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string_label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The list is presized to the cursor's row count, so an empty table yields an empty list
          // rather than null.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final int _tmpUid;
            // _id is read as an int, so the uid held by the entity is limited to the int range
            // even though inserts bind it as a long.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final SearchHistoryEntity.TYPE _tmpType;
            final int _tmp;
            // A NULL type cell reads as 0 through getInt before the converter maps it back to an
            // enum.
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = RoomConverter.intToSearchHistoryType(_tmp);
            _item.setType(_tmpType);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            _item.setDisplayText(_tmpDisplayText);
            final Map<String, String> _tmpQueryString;
            final String _tmp_1;
            // Each nullable text column is checked with isNull first, so SQL NULL stays null
            // instead of depending on how getString treats NULL.
            if (_cursor.isNull(_cursorIndexOfQueryString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQueryString);
            }
            // A NULL column passes null to jsonToMap; whatever the converter returns for null
            // becomes the entity's query map.
            _tmpQueryString = RoomConverter.jsonToMap(_tmp_1);
            _item.setQueryString(_tmpQueryString);
            final Map<String, String> _tmpQueryStringLabel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueryStringLabel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQueryStringLabel);
            }
            _tmpQueryStringLabel = RoomConverter.jsonToMap(_tmp_2);
            _item.setQueryStringLabel(_tmpQueryStringLabel);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            // Timestamp is boxed so that a NULL column keeps a null timestamp instead of becoming
            // 0.
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to RoomSQLiteQuery's pool only when this callable is garbage
      // collected, because every re-emission reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the search_history rows whose _id is in ids, newest first, and re-queries whenever
  // search_history changes. Ids with no matching row are simply absent, and the order follows
  // timestamp, not the order of ids.
  @Override
  public Flowable<List<SearchHistoryEntity>> getByIds(final int[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM search_history WHERE _id IN (");
    // A null array fails here with a NullPointerException before any query is built.
    final int _inputSize = ids.length;
    // One placeholder is added per id, so ids {3, 7} produce "IN (?,?)" with 3 bound at index 1
    // and 7 at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY timestamp DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or the acquired
    // query would not fit the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound at call time, so changing the caller's array after this method returns does
    // not alter the query.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string");
          final int _cursorIndexOfQueryStringLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string_label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final SearchHistoryEntity.TYPE _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = RoomConverter.intToSearchHistoryType(_tmp);
            _item.setType(_tmpType);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            _item.setDisplayText(_tmpDisplayText);
            final Map<String, String> _tmpQueryString;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQueryString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQueryString);
            }
            _tmpQueryString = RoomConverter.jsonToMap(_tmp_1);
            _item.setQueryString(_tmpQueryString);
            final Map<String, String> _tmpQueryStringLabel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueryStringLabel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQueryStringLabel);
            }
            _tmpQueryStringLabel = RoomConverter.jsonToMap(_tmp_2);
            _item.setQueryStringLabel(_tmpQueryStringLabel);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns at most the five most recent address rows. As a Single it runs the query once per
  // subscription and does not re-emit when the table changes.
  @Override
  public Single<List<SearchAddressHistoryEntity>> getSearchAddressHistory() {
    // LIMIT 5 is fixed in the SQL; getting more or fewer addresses means changing this text.
    final String _sql = "SELECT * FROM search_address_history ORDER BY timestamp DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle is not given the database or a table list, so, unlike the Flowables, it watches
    // no table.
    return RxRoom.createSingle(new Callable<List<SearchAddressHistoryEntity>>() {
      @Override
      public List<SearchAddressHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Address columns are looked up by name, so the migration-created column order does not
          // matter, but every one of these names must exist.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "address_text");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<SearchAddressHistoryEntity> _result = new ArrayList<SearchAddressHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchAddressHistoryEntity _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpAddressText;
            // Address text, timestamp and coordinates are read without isNull checks, matching the
            // insert binder, which always binds them as non-null values.
            _tmpAddressText = _cursor.getString(_cursorIndexOfAddressText);
            final long _tmpTimestamp;
            // Timestamp here is a primitive long, so a NULL cell would read as 0 instead of null.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            // Unlike search history, this entity is built through its constructor in a fixed
            // argument order of uid, text, timestamp, latitude and longitude.
            _item = new SearchAddressHistoryEntity(_tmpUid,_tmpAddressText,_tmpTimestamp,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the search_history rows of one TYPE, newest first, and re-emits after changes to the
  // table.
  @Override
  public Flowable<List<SearchHistoryEntity>> getByType(final SearchHistoryEntity.TYPE type) {
    final String _sql = "SELECT * FROM search_history WHERE type = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The enum argument is converted with the same converter that inserts use, so a row matches
    // only if it was written with the same type-to-int mapping.
    _tmp = RoomConverter.searchHistoryTypeToInt(type);
    _statement.bindLong(_argIndex, _tmp);
    // The single bound argument stays fixed for the life of this Flowable; a different type needs
    // a new call.
    return RxRoom.createFlowable(__db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string");
          final int _cursorIndexOfQueryStringLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string_label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final SearchHistoryEntity.TYPE _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = RoomConverter.intToSearchHistoryType(_tmp);
            _item.setType(_tmpType);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            _item.setDisplayText(_tmpDisplayText);
            final Map<String, String> _tmpQueryString;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQueryString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQueryString);
            }
            _tmpQueryString = RoomConverter.jsonToMap(_tmp_1);
            _item.setQueryString(_tmpQueryString);
            final Map<String, String> _tmpQueryStringLabel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueryStringLabel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQueryStringLabel);
            }
            _tmpQueryStringLabel = RoomConverter.jsonToMap(_tmp_2);
            _item.setQueryStringLabel(_tmpQueryStringLabel);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the search_history rows whose type is any of the given types, newest first, and re-emits
  // after table changes.
  @Override
  public Flowable<List<SearchHistoryEntity>> getByTypes(final SearchHistoryEntity.TYPE[] types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM search_history WHERE type IN (");
    final int _inputSize = types.length;
    // For types {A, B, C}, three placeholders are appended and the converted ints of A, B and C
    // are bound at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY timestamp DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each enum goes through searchHistoryTypeToInt before binding, the same mapping the insert
    // binder uses, so the IN list compares stored ints.
    for (SearchHistoryEntity.TYPE _item : types) {
      final int _tmp;
      _tmp = RoomConverter.searchHistoryTypeToInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string");
          final int _cursorIndexOfQueryStringLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string_label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final SearchHistoryEntity.TYPE _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = RoomConverter.intToSearchHistoryType(_tmp);
            _item.setType(_tmpType);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            _item.setDisplayText(_tmpDisplayText);
            final Map<String, String> _tmpQueryString;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQueryString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQueryString);
            }
            _tmpQueryString = RoomConverter.jsonToMap(_tmp_1);
            _item.setQueryString(_tmpQueryString);
            final Map<String, String> _tmpQueryStringLabel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueryStringLabel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQueryStringLabel);
            }
            _tmpQueryStringLabel = RoomConverter.jsonToMap(_tmp_2);
            _item.setQueryStringLabel(_tmpQueryStringLabel);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits up to maxCount of the newest search_history rows of one TYPE and re-queries after table
  // changes.
  @Override
  public Flowable<List<SearchHistoryEntity>> getByTypeWithLimit(final SearchHistoryEntity.TYPE type, final int maxCount) {
    final String _sql = "SELECT * FROM search_history WHERE type = ? ORDER BY timestamp DESC LIMIT ?";
    // Two arguments: the type at index 1 and the limit at index 2, matching the order of the ?
    // marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = RoomConverter.searchHistoryTypeToInt(type);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // maxCount is bound as the LIMIT value, so 0 yields an empty list and a negative value removes
    // the cap under SQLite's LIMIT rules.
    _statement.bindLong(_argIndex, maxCount);
    return RxRoom.createFlowable(__db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string");
          final int _cursorIndexOfQueryStringLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string_label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final SearchHistoryEntity.TYPE _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = RoomConverter.intToSearchHistoryType(_tmp);
            _item.setType(_tmpType);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            _item.setDisplayText(_tmpDisplayText);
            final Map<String, String> _tmpQueryString;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQueryString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQueryString);
            }
            _tmpQueryString = RoomConverter.jsonToMap(_tmp_1);
            _item.setQueryString(_tmpQueryString);
            final Map<String, String> _tmpQueryStringLabel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueryStringLabel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQueryStringLabel);
            }
            _tmpQueryStringLabel = RoomConverter.jsonToMap(_tmp_2);
            _item.setQueryStringLabel(_tmpQueryStringLabel);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits up to maxCount of the newest rows whose type is among types, and re-queries after table
  // changes.
  @Override
  public Flowable<List<SearchHistoryEntity>> getByTypesWithLimit(final SearchHistoryEntity.TYPE[] types, final int maxCount) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM search_history WHERE type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The LIMIT placeholder comes after the IN list, so it receives the last index.
    _stringBuilder.append(") ORDER BY timestamp DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count is the types plus one for LIMIT; for 3 types the query has 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (SearchHistoryEntity.TYPE _item : types) {
      final int _tmp;
      _tmp = RoomConverter.searchHistoryTypeToInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    // After the loop the index is reset to 1 + inputSize explicitly, so with 3 types maxCount is
    // bound at index 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, maxCount);
    return RxRoom.createFlowable(__db, false, new String[]{"search_history"}, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "display_text");
          final int _cursorIndexOfQueryString = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string");
          final int _cursorIndexOfQueryStringLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "query_string_label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final SearchHistoryEntity.TYPE _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = RoomConverter.intToSearchHistoryType(_tmp);
            _item.setType(_tmpType);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            _item.setDisplayText(_tmpDisplayText);
            final Map<String, String> _tmpQueryString;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQueryString)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQueryString);
            }
            _tmpQueryString = RoomConverter.jsonToMap(_tmp_1);
            _item.setQueryString(_tmpQueryString);
            final Map<String, String> _tmpQueryStringLabel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQueryStringLabel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQueryStringLabel);
            }
            _tmpQueryStringLabel = RoomConverter.jsonToMap(_tmp_2);
            _item.setQueryStringLabel(_tmpQueryStringLabel);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // RoomConverter is only called through static methods here, so no converter instances need to be
  // supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
