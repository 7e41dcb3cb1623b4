/*
 * Implements OrgBrowseUserReadDao on a RoomDatabase against the org_browse_user_read table. The
 * three writes run synchronously, each inside its own transaction that commits only when its
 * statement completes. The two deletes reuse statements compiled once in the constructor.
 * getAllForUser returns a Flowable that queries on subscription and again whenever Room reports a
 * change to org_browse_user_read, so inserts, prunes and clears made here reach its subscribers.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.m104.presentation.data.entity.db.OrgBrowseUserReadEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrgBrowseUserReadDao_Impl implements OrgBrowseUserReadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrgBrowseUserReadEntity> __insertionAdapterOfOrgBrowseUserReadEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimestampBeyondSync;

  private final SharedSQLiteStatement __preparedStmtOfClearTableSync;

  public OrgBrowseUserReadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrgBrowseUserReadEntity = new EntityInsertionAdapter<OrgBrowseUserReadEntity>(__db) {
      @Override
      protected String createQuery() {
        // A uid of 0 becomes NULL through nullif so it is not written as 0. browse_date is bound
        // as a long, so ordering and pruning compare plain integers.
        return "INSERT OR ABORT INTO `org_browse_user_read` (`_id`,`id_ck_n`,`browse_no`,`browse_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OrgBrowseUserReadEntity value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getBrowseNo());
        stmt.bindLong(4, value.getBrowseDate());
      }
    };
    this.__preparedStmtOfDeleteTimestampBeyondSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strictly less than: with timeStamp 1000, a row at 999 is deleted and one at 1000 stays.
        // Other users' rows are untouched.
        final String _query = "DELETE FROM org_browse_user_read WHERE id_ck_n = ? AND browse_date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTableSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM org_browse_user_read";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertAllSync(final OrgBrowseUserReadEntity... orgBrowseUserReadEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The boxed variant returns Long[] in argument order. An aborting row rolls back the whole
      // batch, because the transaction ends without being marked successful.
      final Long[] _result = __insertionAdapterOfOrgBrowseUserReadEntity.insertAndReturnIdsArrayBox(orgBrowseUserReadEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTimestampBeyondSync(final String userId, final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    // Binds user and cutoff onto the shared statement, whose release in finally returns it for the
    // next call. The return value is the number of rows deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimestampBeyondSync.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStamp);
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
      __preparedStmtOfDeleteTimestampBeyondSync.release(_stmt);
    }
  }

  @Override
  public int clearTableSync() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row for all users; the result is 0 when the table is already empty.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTableSync.acquire();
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
      __preparedStmtOfClearTableSync.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OrgBrowseUserReadEntity>> getAllForUser(final String userId) {
    // Newest first by the numeric browse_date, limited to one user.
    final String _sql = "SELECT * FROM org_browse_user_read WHERE id_ck_n = ? order by browse_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Passing the table name makes Room rerun call() after each committed change to
    // org_browse_user_read and emit the new list. false means the query is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"org_browse_user_read"}, new Callable<List<OrgBrowseUserReadEntity>>() {
      @Override
      public List<OrgBrowseUserReadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ck_n");
          final int _cursorIndexOfBrowseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_no");
          final int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browse_date");
          final List<OrgBrowseUserReadEntity> _result = new ArrayList<OrgBrowseUserReadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrgBrowseUserReadEntity _item;
            _item = new OrgBrowseUserReadEntity();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpBrowseNo;
            _tmpBrowseNo = _cursor.getString(_cursorIndexOfBrowseNo);
            _item.setBrowseNo(_tmpBrowseNo);
            final long _tmpBrowseDate;
            // Read with getLong to match the long bound on insert, keeping values beyond the int
            // range intact.
            _tmpBrowseDate = _cursor.getLong(_cursorIndexOfBrowseDate);
            _item.setBrowseDate(_tmpBrowseDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is collected, since the Flowable reruns
      // the same bound SQL on every change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed; every column here is a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
