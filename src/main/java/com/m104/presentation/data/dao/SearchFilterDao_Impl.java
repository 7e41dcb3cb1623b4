/*
 * Implements SearchFilterDao on the prepopulated database (written by hand as Room's compiler
 * generates it). The tables and columns are those PrepopulatedDatabase_Impl creates and validates
 * (function01tree, functionMrtTree, area_to_school_pk, workarea_mapping, languageTree,
 * tool_icon_mapping): the DAO's queries name the tables by their entity names, so each query is
 * run here against the prepopulated schema with the same selection, order and bindings.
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

import com.m104.presentation.data.entity.db.AreaToSchoolEntity;
import com.m104.presentation.data.entity.db.LangCertEntity;
import com.m104.presentation.data.entity.db.LanguageTreeEntity;
import com.m104.presentation.data.entity.db.SearchFilterEntity;
import com.m104.presentation.data.entity.db.SearchFilterKeyValueEntity;
import com.m104.presentation.data.entity.db.SearchMrtFilterEntity;
import com.m104.presentation.data.entity.db.ToolIconMappingEntity;
import com.m104.presentation.data.entity.db.WorkAreaMappingEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each table has one insertion adapter and one table-wide delete statement; reads come back as
 * Flowables that query again on table changes, Singles that query once per subscription, or one
 * blocking list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchFilterDao_Impl implements SearchFilterDao {
  // The one database every adapter, shared statement and query here works on; the change tracking
  // behind the Flowables comes from it too.
  private final RoomDatabase __db;

  // Each insertion adapter holds one INSERT OR REPLACE statement and binds one entity's fields to
  // it by position for each row.
  private final EntityInsertionAdapter<SearchFilterEntity> __insertionAdapterOfSearchFilterEntity;

  // Writes to functionMrtTree, whose six columns have the same names and order as
  // function01tree's.
  private final EntityInsertionAdapter<SearchMrtFilterEntity> __insertionAdapterOfSearchMrtFilterEntity;

  private final EntityInsertionAdapter<AreaToSchoolEntity> __insertionAdapterOfAreaToSchoolEntity;

  private final EntityInsertionAdapter<WorkAreaMappingEntity> __insertionAdapterOfWorkAreaMappingEntity;

  private final EntityInsertionAdapter<LanguageTreeEntity> __insertionAdapterOfLanguageTreeEntity;

  private final EntityInsertionAdapter<ToolIconMappingEntity> __insertionAdapterOfToolIconMappingEntity;

  // Each shared statement compiles its DELETE once and hands it out through acquire and release,
  // so repeated clears reuse the compiled form.
  private final SharedSQLiteStatement __preparedStmtOfClearPrimaryCategoryTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAllMrtCategoryTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAreaToSchoolTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAllWorkAreaMappingTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAllLangCertTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAllToolIconMappingTable;

  // Only stores the database and builds the adapters and statements; no SQL is compiled or run
  // until the first insert, clear or query.
  public SearchFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes follow the column list in createQuery exactly; reordering one without the other
    // would write values into the wrong columns.
    this.__insertionAdapterOfSearchFilterEntity = new EntityInsertionAdapter<SearchFilterEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that collides on a primary key or unique column replace the
        // stored row instead of failing the insert, so loading the same data twice does not throw.
        return "INSERT OR REPLACE INTO `function01tree` (`fun_no`,`fun_type`,`fun_order`,`fun_parent_no`,`fun_descript`,`fun_level`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchFilterEntity value) {
        // Each nullable field becomes SQL NULL when absent; otherwise Integer and Long values go
        // through bindLong, Integers widened to long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
        if (value.getParent_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_no());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          // The description is the only text column of the six; the other five are bound as
          // integers.
          stmt.bindString(5, value.getDescription());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevel());
        }
      }
    };
    this.__insertionAdapterOfSearchMrtFilterEntity = new EntityInsertionAdapter<SearchMrtFilterEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same six columns and binding order as function01tree, but into the separate
        // functionMrtTree table.
        return "INSERT OR REPLACE INTO `functionMrtTree` (`fun_no`,`fun_type`,`fun_order`,`fun_parent_no`,`fun_descript`,`fun_level`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchMrtFilterEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
        if (value.getParentNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParentNo());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevel());
        }
      }
    };
    this.__insertionAdapterOfAreaToSchoolEntity = new EntityInsertionAdapter<AreaToSchoolEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eight columns in this order: pkid, lon, lat, fun_parent_no_descript, fun_parent_no,
        // fun_no, fun_descript, school_name; bind indexes 1 to 8 follow it.
        return "INSERT OR REPLACE INTO `area_to_school_pk` (`pkid`,`lon`,`lat`,`fun_parent_no_descript`,`fun_parent_no`,`fun_no`,`fun_descript`,`school_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AreaToSchoolEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Longitude and latitude are bound as text, so they are stored exactly as the entity's
        // strings hold them.
        if (value.getLon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLon());
        }
        if (value.getLat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLat());
        }
        if (value.getFunParentNoDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFunParentNoDesc());
        }
        if (value.getFunParentNo() == null) {
          stmt.bindNull(5);
        } else {
          // The parent and child function numbers are bound as integers, while their descriptions
          // and the school name are text.
          stmt.bindLong(5, value.getFunParentNo());
        }
        if (value.getFunNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFunNo());
        }
        if (value.getFunDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFunDesc());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolName());
        }
      }
    };
    this.__insertionAdapterOfWorkAreaMappingEntity = new EntityInsertionAdapter<WorkAreaMappingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Two integer columns, each row pairing one work number with one area number.
        return "INSERT OR REPLACE INTO `workarea_mapping` (`work_no`,`area_no`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WorkAreaMappingEntity value) {
        if (value.getWorkNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getWorkNo());
        }
        if (value.getAreaNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAreaNo());
        }
      }
    };
    this.__insertionAdapterOfLanguageTreeEntity = new EntityInsertionAdapter<LanguageTreeEntity>(__db) {
      @Override
      protected String createQuery() {
        // The entity's id goes into fun_no, the column name function01tree also uses, which
        // getCertForLang joins on.
        return "INSERT OR REPLACE INTO `languageTree` (`fun_no`,`language_no`,`can_input`,`language_order`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageTreeEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLangNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLangNo());
        }
        if (value.getCanInput() == null) {
          stmt.bindNull(3);
        } else {
          // can_input is an Integer on the entity and is stored as an integer, or NULL when the
          // entity holds none.
          stmt.bindLong(3, value.getCanInput());
        }
        if (value.getLanguageOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLanguageOrder());
        }
      }
    };
    this.__insertionAdapterOfToolIconMappingEntity = new EntityInsertionAdapter<ToolIconMappingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both columns of the tool icon table are text, so the tool number is bound with
        // bindString and later matched as a string.
        return "INSERT OR REPLACE INTO `tool_icon_mapping` (`tool_no`,`tool_icon`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ToolIconMappingEntity value) {
        if (value.getToolNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getToolNo());
        }
        if (value.getToolIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToolIcon());
        }
      }
    };
    // Deletes every row with no WHERE clause; each clear method runs it inside its own
    // transaction.
    this.__preparedStmtOfClearPrimaryCategoryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Table names are unquoted here but backticked in the inserts; both forms name the same
        // tables.
        final String _query = "DELETE FROM function01tree";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllMrtCategoryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM functionMrtTree";
        return _query;
      }
    };
    this.__preparedStmtOfClearAreaToSchoolTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_to_school_pk";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllWorkAreaMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workarea_mapping";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllLangCertTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM languageTree";
        return _query;
      }
    };
    // The last of six table-wide deletes, one for each table the insert methods write.
    this.__preparedStmtOfClearAllToolIconMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tool_icon_mapping";
        return _query;
      }
    };
  }

  // Emits every function01tree row on subscription and again each time Room sees that table
  // change, so an insert or clear produces a fresh list.
  @Override
  public Flowable<List<SearchFilterEntity>> getAll() {
    // No WHERE or ORDER BY: every row, in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM function01tree";
    // Taken from Room's statement pool with zero arguments; it is kept for the life of the
    // Flowable and returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table name array is what Room
    // watches to decide when to run the Callable again.
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        // false for maybeCopy and a null cancellation signal: the cursor is read directly and the
        // read cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name at each run; a column missing from the table throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          // Sized from the row count up front, so the list does not grow while rows are added.
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            // Each column is tested for NULL first, since what getLong returns for NULL is left to
            // the cursor implementation; testing keeps a missing value as a null Long.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            // Arguments follow the column order id, type, order, parent number, description,
            // level; swapping two of the same type would still compile and mix the fields.
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, while the statement stays
          // bound for the next run.
          _cursor.close();
        }
      }

      // The bound statement is reused each time the Flowable queries again, so it goes back to the
      // pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getAll, limited to rows whose fun_type equals the argument; there is no ORDER
  // BY, so row order is not fixed.
  @Override
  public Flowable<List<SearchFilterEntity>> getByType(final int type) {
    // The parentheses around the placeholder only group one bound value; this is an equality test,
    // not an IN list.
    final String _sql = "SELECT * FROM function01tree WHERE fun_type = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, before the Flowable is built, so every later run uses the type passed to this
    // call.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          // One SearchFilterEntity per row; a table with no rows of this type yields an empty list
          // rather than an error.
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Looks up rows by a set of fun_no values; the ids arrive as strings and are bound as text.
  @Override
  public Flowable<List<SearchFilterEntity>> getDescriptionById(final String[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time because its length depends on the array.
    _stringBuilder.append("SELECT * FROM function01tree WHERE fun_no in (");
    final int _inputSize = id.length;
    // One placeholder per id: three ids give IN (?,?,?), an argument count of 3 and bindings at 1,
    // 2 and 3. An empty array leaves IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is just the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : id) {
      // A null entry is bound as SQL NULL, which no IN comparison matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // SQLite bind indexes start at 1, so the index moves on after each binding.
      _argIndex ++;
    }
    // The values bound above are what every later run uses; changing the array after this call
    // does not change the bindings.
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          // Duplicate ids in the array do not duplicate rows: each matching row appears once
          // however often its id is listed.
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, like the other Flowable reads, since the same bound
        // statement serves every run.
        _statement.release();
      }
    });
  }

  // A blocking counterpart of getDescriptionById that returns only fun_no and fun_descript as
  // key-value pairs, on the calling thread and without watching the table.
  @Override
  public List<SearchFilterKeyValueEntity> getDescriptionByIdSync(final String[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // key is backticked because KEY is an SQLite keyword; the aliases give the two result columns
    // known names.
    _stringBuilder.append("SELECT fun_no as `key`, fun_descript as value FROM function01tree WHERE fun_no in (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Throws if this thread carries a coroutine context inherited from a suspending transaction,
    // where this blocking query would not join that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are fixed rather than looked up: key is column 0 and value column 1, matching
      // the SELECT list order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDescription = 1;
      final List<SearchFilterKeyValueEntity> _result = new ArrayList<SearchFilterKeyValueEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchFilterKeyValueEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // fun_no is read as a string here, although the Flowable reads take the same column as a
          // Long.
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new SearchFilterKeyValueEntity(_tmpId,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so the statement returns to the pool right after the cursor
      // closes instead of in finalize.
      _statement.release();
    }
  }

  // Every row at fun_level 1 in function01tree, of any fun_type, with no fixed order.
  @Override
  public Flowable<List<SearchFilterEntity>> getLocation() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_level = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          // Rows whose fun_level is NULL do not satisfy the equality test, so they never appear
          // here.
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Rows with fun_type 0 only, in ascending fun_order.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllMajor() {
    // In SQLite a NULL sorts before every number in ascending order, so rows with no fun_order
    // come first.
    final String _sql = "SELECT * FROM function01tree WHERE fun_type = 0 ORDER BY `fun_order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Rows of types 10 and 20 together, highest fun_level first; rows at the same level have no
  // fixed order between them.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllExpertise() {
    // Under DESC, SQLite puts rows with a NULL fun_level after all numbered levels.
    final String _sql = "SELECT * FROM function01tree WHERE fun_type in (10, 20) ORDER BY fun_level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Types 12 and 22, highest fun_level first, mapped exactly as getAll maps its rows.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllSkills() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_type in (12, 22) ORDER BY fun_level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Types 13 and 23, highest fun_level first; the whole list is built again from scratch after
  // every change to the table.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllCert() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_type in (13, 23) ORDER BY fun_level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Types 11 and 21, highest fun_level first.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllIndustries() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_type in (11, 21) ORDER BY fun_level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Type 21 alone, out of the pair getAllIndustries reads, in the same highest-level-first order.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllIndustryAreas() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_type = 21 ORDER BY fun_level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Same selection and order as getAllExpertise: types 10 and 20, highest fun_level first.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllJobTitles() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_type in (10, 20) ORDER BY fun_level DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Type 99 rows at level 1 only, in ascending fun_order; both conditions must hold, so deeper
  // type-99 rows are left out.
  @Override
  public Flowable<List<SearchFilterEntity>> getAllCountries() {
    final String _sql = "SELECT * FROM function01tree WHERE fun_type = 99 AND fun_level = 1 ORDER BY `fun_order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"function01tree"}, new Callable<List<SearchFilterEntity>>() {
      @Override
      public List<SearchFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentno = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchFilterEntity> _result = new ArrayList<SearchFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentno;
            if (_cursor.isNull(_cursorIndexOfParentno)) {
              _tmpParentno = null;
            } else {
              _tmpParentno = _cursor.getLong(_cursorIndexOfParentno);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            _item = new SearchFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentno,_tmpDescription,_tmpLevel);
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

  // Inserts the whole list as one unit: if any row throws, setTransactionSuccessful is never
  // reached and endTransaction rolls back every row written so far.
  @Override
  public void insertAllPrimaryCategory(final List<SearchFilterEntity> entityList) {
    // The same coroutine-context check as the blocking read, made before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its compiled statement for each entity in list order; an empty
      // list writes nothing and still commits.
      __insertionAdapterOfSearchFilterEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always closes; it commits only when marked successful.
      __db.endTransaction();
    }
  }

  // Deletes every function01tree row in one transaction; once it commits, each open Flowable
  // watching that table runs again and emits an empty list.
  @Override
  public void clearPrimaryCategoryTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the shared statement
    // goes back even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPrimaryCategoryTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows that executeUpdateDelete returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPrimaryCategoryTable.release(_stmt);
    }
  }

  // Reads every functionMrtTree row, with the same six columns as function01tree, into
  // SearchMrtFilterEntity.
  @Override
  public Flowable<List<SearchMrtFilterEntity>> getMrt() {
    final String _sql = "SELECT * FROM functionMrtTree";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only functionMrtTree is watched, so changes to function01tree do not run this query again.
    return RxRoom.createFlowable(__db, false, new String[]{"functionMrtTree"}, new Callable<List<SearchMrtFilterEntity>>() {
      @Override
      public List<SearchMrtFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_no");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_order");
          final int _cursorIndexOfParentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_parent_no");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_descript");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fun_level");
          final List<SearchMrtFilterEntity> _result = new ArrayList<SearchMrtFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchMrtFilterEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            final Long _tmpParentNo;
            if (_cursor.isNull(_cursorIndexOfParentNo)) {
              _tmpParentNo = null;
            } else {
              _tmpParentNo = _cursor.getLong(_cursorIndexOfParentNo);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            }
            // Argument order matches SearchFilterEntity's: id, type, order, parent number,
            // description, level.
            _item = new SearchMrtFilterEntity(_tmpId,_tmpType,_tmpOrder,_tmpParentNo,_tmpDescription,_tmpLevel);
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

  // Same all-or-nothing transaction as insertAllPrimaryCategory, writing into functionMrtTree.
  @Override
  public void insertAllMrtCategory(final List<SearchMrtFilterEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchMrtFilterEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties functionMrtTree in one transaction, after which getMrt emits an empty list.
  @Override
  public void clearAllMrtCategoryTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMrtCategoryTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllMrtCategoryTable.release(_stmt);
    }
  }

  // The list may hold subtypes of AreaToSchoolEntity; each goes through the base type's eight
  // bindings, so only those fields reach the table.
  @Override
  public void insertAllAreaToSchool(final List<? extends AreaToSchoolEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaToSchoolEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties area_to_school_pk in one transaction; none of the reads here query that table, so no
  // Flowable in this class runs again.
  @Override
  public void clearAreaToSchoolTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAreaToSchoolTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAreaToSchoolTable.release(_stmt);
    }
  }

  // All mappings are written in one transaction, and a row that collides on a key replaces the
  // stored one.
  @Override
  public void insertAllWorkAreaMapping(final List<? extends WorkAreaMappingEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkAreaMappingEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every work-area mapping row in one transaction.
  @Override
  public void clearAllWorkAreaMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllWorkAreaMappingTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllWorkAreaMappingTable.release(_stmt);
    }
  }

  // Writes language tree rows in one transaction; getCertForLang watches languageTree, so its open
  // Flowables query again after the commit.
  @Override
  public void insertAllLangCert(final List<? extends LanguageTreeEntity> langCertEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageTreeEntity.insert(langCertEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties languageTree, after which getCertForLang emits empty lists for every language number.
  @Override
  public void clearAllLangCertTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllLangCertTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllLangCertTable.release(_stmt);
    }
  }

  // Lists the entries for one language number, taking each entry's description from function01tree
  // through the shared fun_no.
  @Override
  public Flowable<List<LangCertEntity>> getCertForLang(final int langNo) {
    // LEFT JOIN keeps every matching languageTree row even when function01tree has no row with its
    // fun_no, and description is then NULL. The aliases id, description and is_support_score fix
    // the result column names.
    final String _sql = "SELECT languageTree.fun_no AS id, function01tree.fun_descript AS description, languageTree.can_input AS is_support_score FROM languageTree LEFT JOIN function01tree ON function01tree.fun_no = languageTree.fun_no WHERE languageTree.language_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, langNo);
    // Both tables are watched, so inserting into or clearing either one runs the query again.
    return RxRoom.createFlowable(__db, false, new String[]{"languageTree","function01tree"}, new Callable<List<LangCertEntity>>() {
      @Override
      public List<LangCertEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Read by position 0, 1 and 2 in SELECT order, not by name; adding a column ahead of
          // these in the SELECT would shift every read.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfDescription = 1;
          final int _cursorIndexOfIsSupportScore = 2;
          final List<LangCertEntity> _result = new ArrayList<LangCertEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LangCertEntity _item;
            // Built empty and filled through setters, unlike the other entities here, which take
            // every field in their constructor.
            _item = new LangCertEntity();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpDescription;
            // NULL here means no function01tree row matched, so the entry carries a null
            // description.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final Integer _tmpIsSupportScore;
            if (_cursor.isNull(_cursorIndexOfIsSupportScore)) {
              _tmpIsSupportScore = null;
            } else {
              // can_input is read as an integer and passed on as an Integer, null when the column
              // is NULL.
              _tmpIsSupportScore = _cursor.getInt(_cursorIndexOfIsSupportScore);
            }
            _item.setIsSupportScore(_tmpIsSupportScore);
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

  // Adds or replaces tool icon rows in one transaction; the Single-returning reads below see the
  // change only when subscribed again.
  @Override
  public void insertAllToolIconMapping(final List<ToolIconMappingEntity> toolIconMappingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToolIconMappingEntity.insert(toolIconMappingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every tool icon row in one transaction; a list a Single has already delivered keeps
  // its old contents.
  @Override
  public void clearAllToolIconMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllToolIconMappingTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllToolIconMappingTable.release(_stmt);
    }
  }

  // Returns tool icon rows whose tool_no is in the given array, matched as text; ids with no row
  // are simply absent from the result.
  @Override
  public Single<List<ToolIconMappingEntity>> getToolIconByToolNo(final String[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tool_icon_mapping WHERE tool_no IN (");
    final int _inputSize = id.length;
    // Two ids produce IN (?,?) with bind indexes 1 and 2; a null id is bound as NULL and matches
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // createSingle runs the Callable once per subscription and watches no table. The returned list
    // is never null, so the Single succeeds with a list, empty when nothing matches.
    return RxRoom.createSingle(new Callable<List<ToolIconMappingEntity>>() {
      @Override
      public List<ToolIconMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both columns are looked up by name, since SELECT * leaves their positions to the table
          // definition.
          final int _cursorIndexOfToolNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_no");
          final int _cursorIndexOfToolIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_icon");
          final List<ToolIconMappingEntity> _result = new ArrayList<ToolIconMappingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToolIconMappingEntity _item;
            final String _tmpToolNo;
            if (_cursor.isNull(_cursorIndexOfToolNo)) {
              _tmpToolNo = null;
            } else {
              _tmpToolNo = _cursor.getString(_cursorIndexOfToolNo);
            }
            final String _tmpToolIcon;
            if (_cursor.isNull(_cursorIndexOfToolIcon)) {
              _tmpToolIcon = null;
            } else {
              _tmpToolIcon = _cursor.getString(_cursorIndexOfToolIcon);
            }
            // Built with the tool number first and the icon second, the same order as the insert's
            // columns.
            _item = new ToolIconMappingEntity(_tmpToolNo,_tmpToolIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound so each new subscription can run it again; it returns to the
      // pool only on garbage collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the full tool icon table once per subscription, in no fixed order.
  @Override
  public Single<List<ToolIconMappingEntity>> getAllToolIcons() {
    final String _sql = "SELECT * FROM tool_icon_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ToolIconMappingEntity>>() {
      @Override
      public List<ToolIconMappingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToolNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_no");
          final int _cursorIndexOfToolIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tool_icon");
          final List<ToolIconMappingEntity> _result = new ArrayList<ToolIconMappingEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToolIconMappingEntity _item;
            final String _tmpToolNo;
            if (_cursor.isNull(_cursorIndexOfToolNo)) {
              _tmpToolNo = null;
            } else {
              _tmpToolNo = _cursor.getString(_cursorIndexOfToolNo);
            }
            final String _tmpToolIcon;
            if (_cursor.isNull(_cursorIndexOfToolIcon)) {
              _tmpToolIcon = null;
            } else {
              _tmpToolIcon = _cursor.getString(_cursorIndexOfToolIcon);
            }
            _item = new ToolIconMappingEntity(_tmpToolNo,_tmpToolIcon);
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

  // No type converters are needed, since every column here maps straight to Long, Integer or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
