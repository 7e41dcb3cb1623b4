/*
 * Implements BrowseHistoryDao on a RoomDatabase with fixed SQL against the browse_history table.
 * Writes (insert, clear, trim, delete by ids) run synchronously on the calling thread, each in its
 * own transaction that commits only if the statement completes without throwing. Reads bind their
 * arguments when called but query only when the returned Single is subscribed, turning each cursor
 * row into a new BrowseHistoryEntity. browse_date passes through RoomConverter in both directions,
 * and every read and the trim order rows by SQLite's datetime() of that stored text. The
 * constructor builds the insert adapter and two reusable delete statements once; all later calls
 * share them.
 */
package com.m104.presentation.data.dao;

import android.database.Cursor;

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
import com.m104.presentation.data.entity.db.BrowseHistoryEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BrowseHistoryDao_Impl implements BrowseHistoryDao {
  /**
   * Database that compiles every statement here and supplies the transaction wrapped around each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds one entity per row; the bind order in the constructor must
   * follow the column list in createQuery.
   */
  private final EntityInsertionAdapter<BrowseHistoryEntity> __insertionAdapterOfBrowseHistoryEntity;

  /**
   * Reused compiled statement: acquire() lends it and release() in a finally returns it even when
   * the delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfRetainEntries;

  public BrowseHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowseHistoryEntity = new EntityInsertionAdapter<BrowseHistoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a uid of 0 into NULL, so an unsaved entity does not write _id 0 and SQLite
        // can assign the key when _id is an INTEGER PRIMARY KEY. OR ABORT makes a constraint
        // conflict throw, which ends the calling transaction without success.
        return "INSERT OR ABORT INTO `browse_history` (`_id`,`id_ck_n`,`no`,`type`,`browse_date`,`source`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BrowseHistoryEntity value) {
        // Indexes 1 to 6 follow the column order of the INSERT above, so adding a column means
        // changing both places together.
        stmt.bindLong(1, value.getUid());
        // The Android statement rejects a null string in bindString, so user id, no, source and
        // the converted date must all be non-null when inserting.
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getNo());
        stmt.bindLong(4, value.getType());
        final String _tmp;
        // The text from RoomConverter is what datetime(browse_date) sorts in the queries below. If
        // datetime() cannot parse a value it yields NULL, and those rows sort last in DESC order.
        _tmp = RoomConverter.fromOffsetDateTime(value.getBrowseDate());
        stmt.bindString(5, _tmp);
        stmt.bindString(6, value.getSource());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM browse_history";
        return _query;
      }
    };
    this.__preparedStmtOfRetainEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery keeps the user's newest count rows of the given type, and the outer clause
        // deletes that user's rows of the type whose _id is outside that set. Example with count 3,
        // user rows newest first: 7 (type 0), 6 (type 1), 5 (type 0), 4 (type 0), 3 (type 0). With
        // type 0 the kept set is {7,5,4}, so 3 is deleted and 6 stays. With count 0 nothing is
        // kept, and a negative count lifts the LIMIT.
        final String _query = "DELETE FROM browse_history WHERE _id NOT IN (SELECT _id FROM browse_history WHERE id_ck_n = ?1 AND type = ?3 ORDER BY datetime(browse_date) DESC LIMIT ?2) AND type = ?3 AND id_ck_n = ?1";
        return _query;
      }
    };
  }

  @Override
  public long[] insertBrowseHistory(final BrowseHistoryEntity... browseHistory) {
    // The whole batch is one transaction. If any row aborts, endTransaction runs without
    // setTransactionSuccessful and the rows already inserted roll back. Otherwise the returned
    // rowids match the order of the arguments.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfBrowseHistoryEntity.insertAndReturnIdsArray(browseHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearTable() {
    __db.assertNotSuspendingTransaction();
    // Returns how many rows the DELETE removed, which is 0 on an empty table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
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

  @Override
  public int retainEntries(final String user_id, final int type, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRetainEntries.acquire();
    // Placeholders are numbered in the SQL (?1 user, ?2 LIMIT, ?3 type), not in parameter order. count
    // therefore goes to index 2 and type to index 3, and swapping them would change which rows
    // survive.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, user_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, type);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRetainEntries.release(_stmt);
    }
  }

  @Override
  public Single<List<BrowseHistoryEntity>> getJobBrowseHistory(final String user_id) {
    // Selects this user's type 0 rows newest first by the parsed browse_date. An empty match makes
    // the Single succeed with an empty list, not fail.
    final String _sql = "SELECT * FROM browse_history WHERE id_ck_n = ? AND type = 0 ORDER BY datetime(browse_date) DESC";
    // The query object is taken from Room's pool with one argument slot and bound now. call()
    // reads it on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, user_id);
    return RxRoom.createSingle(new Callable<List<BrowseHistoryEntity>>() {
      @Override
      public List<BrowseHistoryEntity> call() throws Exception {
        // Runs without a cancellation signal. The cursor is closed in finally even if mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found once before the loop; a missing column throws and errors
          // the Single.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ck_n");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          // Pre-sizes the list to the row count so adding rows does not grow it.
          final List<BrowseHistoryEntity> _result = new ArrayList<BrowseHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrowseHistoryEntity _item;
            _item = new BrowseHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpNo;
            _tmpNo = _cursor.getString(_cursorIndexOfNo);
            _item.setNo(_tmpNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBrowseDate);
            // Parses the stored text back through RoomConverter, the counterpart of
            // fromOffsetDateTime used on insert.
            _item.setBrowseDate(RoomConverter.toOffsetDateTime(_tmp));
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is garbage-collected. Until then every
      // resubscription reruns the same bound SQL.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BrowseHistoryEntity>> getOrgBrowseHistory(final String user_id) {
    // Same mapping as getJobBrowseHistory, filtered to type 1.
    final String _sql = "SELECT * FROM browse_history WHERE id_ck_n = ? AND type = 1 ORDER BY datetime(browse_date) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, user_id);
    return RxRoom.createSingle(new Callable<List<BrowseHistoryEntity>>() {
      @Override
      public List<BrowseHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ck_n");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final List<BrowseHistoryEntity> _result = new ArrayList<BrowseHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrowseHistoryEntity _item;
            _item = new BrowseHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpNo;
            _tmpNo = _cursor.getString(_cursorIndexOfNo);
            _item.setNo(_tmpNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBrowseDate);
            _item.setBrowseDate(RoomConverter.toOffsetDateTime(_tmp));
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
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

  @Override
  public Single<List<BrowseHistoryEntity>> getCompanyPostHistory(final String user_id) {
    // Same mapping as getJobBrowseHistory, filtered to type 2; no limited variant exists for this
    // type.
    final String _sql = "SELECT * FROM browse_history WHERE id_ck_n = ? AND type = 2 ORDER BY datetime(browse_date) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, user_id);
    return RxRoom.createSingle(new Callable<List<BrowseHistoryEntity>>() {
      @Override
      public List<BrowseHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ck_n");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final List<BrowseHistoryEntity> _result = new ArrayList<BrowseHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrowseHistoryEntity _item;
            _item = new BrowseHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpNo;
            _tmpNo = _cursor.getString(_cursorIndexOfNo);
            _item.setNo(_tmpNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBrowseDate);
            _item.setBrowseDate(RoomConverter.toOffsetDateTime(_tmp));
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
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

  @Override
  public Single<List<BrowseHistoryEntity>> getLastJobBrowseHistory(final String user_id,
      final int limit) {
    // Same as getJobBrowseHistory but capped by the second bound argument: limit 5 returns at most
    // the five newest type 0 rows, 0 returns an empty list and a negative value returns all of
    // them.
    final String _sql = "SELECT * FROM browse_history WHERE id_ck_n = ? AND type = 0 ORDER BY datetime(browse_date) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<BrowseHistoryEntity>>() {
      @Override
      public List<BrowseHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ck_n");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final List<BrowseHistoryEntity> _result = new ArrayList<BrowseHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrowseHistoryEntity _item;
            _item = new BrowseHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpNo;
            _tmpNo = _cursor.getString(_cursorIndexOfNo);
            _item.setNo(_tmpNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBrowseDate);
            _item.setBrowseDate(RoomConverter.toOffsetDateTime(_tmp));
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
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

  @Override
  public Single<List<BrowseHistoryEntity>> getLastOrgBrowseHistory(final String user_id,
      final int limit) {
    // Limited form of getOrgBrowseHistory, with type 1 and limit bound at index 2.
    final String _sql = "SELECT * FROM browse_history WHERE id_ck_n = ? AND type = 1 ORDER BY datetime(browse_date) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<BrowseHistoryEntity>>() {
      @Override
      public List<BrowseHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ck_n");
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final List<BrowseHistoryEntity> _result = new ArrayList<BrowseHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BrowseHistoryEntity _item;
            _item = new BrowseHistoryEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpNo;
            _tmpNo = _cursor.getString(_cursorIndexOfNo);
            _item.setNo(_tmpNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBrowseDate);
            _item.setBrowseDate(RoomConverter.toOffsetDateTime(_tmp));
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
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

  @Override
  public int deleteBrowseHistory(final String user_id, final Long... uid) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt on each call because the IN list needs one placeholder per id. For uid
    // {5, 9} it becomes "DELETE FROM browse_history WHERE id_ck_n = ? AND _id IN (?,?)", with the
    // user at index 1, 5 at 2 and 9 at 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM browse_history WHERE id_ck_n = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND _id IN (");
    // A null array still gets one placeholder, bound to NULL below. _id IN (NULL) never matches,
    // so 0 rows are deleted. An empty array yields IN (), which SQLite accepts and which matches
    // nothing.
    final int _inputSize = (uid == null) ? 1 : uid.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh instead of taken from a shared statement, since its text varies with the
    // number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, user_id);
    _argIndex = 2;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Each element fills the next index after the user id. A null element binds NULL and matches
      // no row.
      for (Long _item : uid) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The delete commits only if executeUpdateDelete returns; the result is the number of rows
    // removed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no type converters to inject; RoomConverter is reached through static calls only.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
