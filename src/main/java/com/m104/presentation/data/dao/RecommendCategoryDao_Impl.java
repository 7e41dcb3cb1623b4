/*
 * Stores and reads per-id recommendation strings in two parallel tables, area_category_recommend
 * and job_category_recommend, through the Room database passed to the constructor. The constructor
 * builds one insertion adapter and one shared DELETE statement per table. The insert and clear
 * methods run these inside their own transactions. The get methods return Flowables that rerun a
 * SELECT by id whenever the watched table changes. The two halves share only the database and
 * never touch each other's table.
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

import com.m104.presentation.data.entity.db.AreaCategoryRecommendEntity;
import com.m104.presentation.data.entity.db.JobCategoryRecommendEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RecommendCategoryDao_Impl implements RecommendCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AreaCategoryRecommendEntity> __insertionAdapterOfAreaCategoryRecommendEntity;

  private final EntityInsertionAdapter<JobCategoryRecommendEntity> __insertionAdapterOfJobCategoryRecommendEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAreaTable;

  private final SharedSQLiteStatement __preparedStmtOfClearJobTable;

  public RecommendCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert uses OR REPLACE, so a row whose id is already stored replaces the existing row
    // instead of failing the statement, and the rest of the batch in the caller's transaction is
    // kept.
    this.__insertionAdapterOfAreaCategoryRecommendEntity = new EntityInsertionAdapter<AreaCategoryRecommendEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `area_category_recommend` (`id`,`recommend_ids`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AreaCategoryRecommendEntity value) {
        // id has no null branch and is always bound as a string, while recommend_ids is stored as
        // SQL NULL when absent.
        stmt.bindString(1, value.getId());
        if (value.getRecommendIds() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecommendIds());
        }
      }
    };
    this.__insertionAdapterOfJobCategoryRecommendEntity = new EntityInsertionAdapter<JobCategoryRecommendEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `job_category_recommend` (`id`,`recommend_ids`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, JobCategoryRecommendEntity value) {
        stmt.bindString(1, value.getId());
        if (value.getRecommendIds() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecommendIds());
        }
      }
    };
    // Each clear statement is compiled once and reused; the acquire/release pair in the clear
    // methods hands the same compiled statement back for the next call.
    this.__preparedStmtOfClearAreaTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_category_recommend";
        return _query;
      }
    };
    this.__preparedStmtOfClearJobTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM job_category_recommend";
        return _query;
      }
    };
  }

  /**
   * The whole list is inserted in one transaction, and the returned row ids follow list order. If
   * any insert throws, setTransactionSuccessful is skipped and endTransaction rolls everything
   * back. Example: for a list of three where the second row aborts, the method throws and none of
   * the three rows is kept.
   */
  @Override
  public long[] insertAreaRecommend(List<AreaCategoryRecommendEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAreaCategoryRecommendEntity.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction, all-or-nothing insert as insertAreaRecommend, applied to
   * job_category_recommend.
   */
  @Override
  public long[] insertJobRecommend(List<JobCategoryRecommendEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfJobCategoryRecommendEntity.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of deleted rows, for example 4 for a table holding four rows and 0 for an
   * empty one. The statement is released in the outer finally, so it goes back to the pool even
   * when the delete throws.
   */
  @Override
  public int clearAreaTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAreaTable.acquire();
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
      __preparedStmtOfClearAreaTable.release(_stmt);
    }
  }

  /**
   * Same as clearAreaTable, applied to job_category_recommend; observers of getJobRecommend are
   * notified of the emptied table.
   */
  @Override
  public int clearJobTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearJobTable.acquire();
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
      __preparedStmtOfClearJobTable.release(_stmt);
    }
  }

  /**
   * The id is bound once, when the Flowable is built, and every emission reruns that same bound
   * query. Any write to area_category_recommend, including clearAreaTable, triggers a new
   * emission, which is an empty list when no row matches. The pooled query is released only in
   * finalize, so it stays usable for all reruns until the callable is collected.
   */
  @Override
  public Flowable<List<AreaCategoryRecommendEntity>> getAreaRecommend(String id) {
    final String _sql = "SELECT * FROM area_category_recommend WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"area_category_recommend"}, new Callable<List<AreaCategoryRecommendEntity>>() {
      @Override
      public List<AreaCategoryRecommendEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecommendIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_ids");
          // The list is presized to the row count, so the loop never has to grow it.
          final List<AreaCategoryRecommendEntity> _result = new ArrayList<AreaCategoryRecommendEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AreaCategoryRecommendEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRecommendIds;
            // Keeps a NULL recommend_ids as null in the entity, mirroring how the insert adapter
            // writes a null value.
            if (_cursor.isNull(_cursorIndexOfRecommendIds)) {
              _tmpRecommendIds = null;
            } else {
              _tmpRecommendIds = _cursor.getString(_cursorIndexOfRecommendIds);
            }
            _item = new AreaCategoryRecommendEntity(_tmpId,_tmpRecommendIds);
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

  /**
   * Job counterpart of getAreaRecommend; it re-emits on every write to job_category_recommend.
   */
  @Override
  public Flowable<List<JobCategoryRecommendEntity>> getJobRecommend(String id) {
    final String _sql = "SELECT * FROM job_category_recommend WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"job_category_recommend"}, new Callable<List<JobCategoryRecommendEntity>>() {
      @Override
      public List<JobCategoryRecommendEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecommendIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_ids");
          final List<JobCategoryRecommendEntity> _result = new ArrayList<JobCategoryRecommendEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobCategoryRecommendEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRecommendIds;
            if (_cursor.isNull(_cursorIndexOfRecommendIds)) {
              _tmpRecommendIds = null;
            } else {
              _tmpRecommendIds = _cursor.getString(_cursorIndexOfRecommendIds);
            }
            _item = new JobCategoryRecommendEntity(_tmpId,_tmpRecommendIds);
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

  /**
   * Returns an empty list because every column here is a plain String, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
