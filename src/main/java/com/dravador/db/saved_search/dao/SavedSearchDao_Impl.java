/*
 * Room data-access implementation of SavedSearchDao over the saved_search table, in the shape
 * Room generates: inserts replace a row with the same serverId, every query binds its values as
 * parameters, and updateAll runs the interface default (delete all, then insert) inside one
 * transaction.
 */
package com.dravador.db.saved_search.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravador.db.saved_search.model.SavedSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds one insertion adapter and two shared delete statements. Each select acquires and binds a
 * pooled RoomSQLiteQuery and then passes it to __queryList, which takes over the statement and
 * releases it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedSearchDao_Impl implements SavedSearchDao {
  private final RoomDatabase __db;

  // Shared by both insert overloads: the list form binds and executes once per element, and the
  // single form also reports the new row id.
  private final EntityInsertionAdapter<SavedSearch> __insertionAdapterOfSavedSearch;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SavedSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedSearch = new EntityInsertionAdapter<SavedSearch>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow this column order, and every field has a null branch, so any
        // column may be stored as SQL NULL.
        return "INSERT OR REPLACE INTO `saved_search` (`keyword`,`display`,`type`,`deptId`,`serverId`,`filterJson`,`insertDtm`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedSearch value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeptId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerId());
        }
        if (value.getFilterJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilterJson());
        }
        if (value.getInsertDtm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsertDtm());
        }
      }
    };
    // Has one parameter, which delete binds before its transaction starts.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM saved_search WHERE serverId = ?";
      }
    };
    // Takes no parameters; reused by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from saved_search";
      }
    };
  }

  @Override
  public Object insert(final List<SavedSearch> savedSearches, final Continuation<Unit> continuation) {
    // The whole list goes in one transaction; an exception before setTransactionSuccessful leaves
    // none of its rows written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedSearch.insert(savedSearches);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final SavedSearch savedSearch, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the inserted row. Under REPLACE the
          // displaced row is deleted first, so the returned id can differ from that old row's id.
          long _result = __insertionAdapterOfSavedSearch.insertAndReturnId(savedSearch);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllSavedSearchesForDepartment(final String deptId,
      final Continuation<List<SavedSearch>> continuation) {
    // The brand type is fixed in the SQL and only deptId is a parameter; a null deptId binds NULL
    // and matches no row.
    final String _sql = "select * from saved_search where type = 'brand' and deptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deptId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deptId);
    }
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getAllSavedSearchesForDepartmentIds(final List<String> deptId,
      final Continuation<List<SavedSearch>> continuation) {
    // Builds the IN list with one placeholder per id: for three ids the SQL ends in IN (?,?,?),
    // and the ids bind to 1, 2 and 3 in list order. An empty list gives IN (), which SQLite treats
    // as false, so no rows come back. A null list throws on size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from saved_search where type = 'brand' and deptId IN (");
    final int _inputSize = deptId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, since the loop
    // binds exactly that many.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : deptId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getAllSavedSearchesForDepartmentWithLimit(final String deptId, final int limit,
      final Continuation<List<SavedSearch>> continuation) {
    final String _sql = "select * from saved_search where type = 'brand' and deptId = ? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deptId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deptId);
    }
    // The limit is bound after deptId. SQLite treats a negative limit as no limit, and 0 returns
    // no rows.
    _statement.bindLong(2, limit);
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getAllSavedSearchesWithLimit(final int limit,
      final Continuation<List<SavedSearch>> continuation) {
    final String _sql = "select * from saved_search where type = 'brand' limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getAllPartiallyMatchingSavedSearches(final String keyword, final String deptId,
      final Continuation<List<SavedSearch>> continuation) {
    // Only rows of type kw are read. Both patterns are used as given and no wildcards are added,
    // so without % or _ each LIKE acts as a whole-value comparison, case-insensitive for ASCII
    // letters.
    final String _sql = "select * from saved_search where type = 'kw' and deptId like ? and keyword like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows the SQL order, so deptId goes first even though keyword is the first method
    // parameter.
    if (deptId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deptId);
    }
    if (keyword == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, keyword);
    }
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getAllPartiallyMatchingSavedSearches(final String keyword, final int limit,
      final Continuation<List<SavedSearch>> continuation) {
    // Same keyword pattern as the overload above, with no department filter, and capped by limit.
    final String _sql = "select * from saved_search where type = 'kw' and keyword like ? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (keyword == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyword);
    }
    _statement.bindLong(2, limit);
    return __queryList(_statement, continuation);
  }

  @Override
  public Object delete(final String serverId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null serverId binds NULL and deletes nothing, since serverId = NULL is never true.
        if (serverId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, serverId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the shared statement goes back for reuse even if the
          // delete throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<SavedSearch> savedSearches, final Continuation<? super Unit> continuation) {
    // withTransaction holds one transaction across the suspending default, so the DAO calls it
    // makes join it; an exception leaves nothing from it committed.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return SavedSearchDao.DefaultImpls.updateAll(SavedSearchDao_Impl.this, savedSearches, __cont);
      }
    }, continuation);
  }

  /** Runs a select on a background thread and reads every row; the statement is released after. */
  private Object __queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<SavedSearch>> continuation) {
    // Callers pass a statement they have just acquired and bound, and they must not touch it again
    // after this call.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedSearch>>() {
      @Override
      public List<SavedSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; no match gives an empty list.
          final List<SavedSearch> _result = new ArrayList<SavedSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbSavedSearchModelSavedSearch(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Each column is looked up by name and throws IllegalArgumentException if it is absent;
  // getString returns null for a NULL column, so nullable fields come back as stored.
  private SavedSearch __entityCursorConverter_comDravadorDbSavedSearchModelSavedSearch(final Cursor cursor) {
    return new SavedSearch(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "keyword")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "display")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "deptId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "serverId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "filterJson")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "insertDtm")));
  }

  // Empty, because every SavedSearch column is plain text and no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
