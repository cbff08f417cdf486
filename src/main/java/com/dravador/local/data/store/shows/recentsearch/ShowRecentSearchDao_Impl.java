/*
 * Room data-access implementation of ShowRecentSearchDao over the show_recent_search table;
 * replacing on insert lets a repeated query move to the newest id.
 */
package com.dravador.local.data.store.shows.recentsearch;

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

import com.dravador.database.converter.Converters;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowRecentSearchDao_Impl implements ShowRecentSearchDao {
  // Database that every query and write here runs on.
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  // Builds the insert that replaces on conflict.
  private final EntityInsertionAdapter<ShowRecentSearch> __insertionAdapterOfShowRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShowRecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowRecentSearch = new EntityInsertionAdapter<ShowRecentSearch>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so a new id is assigned. The unique index on
        // query makes a repeated query conflict, and REPLACE deletes the old row before inserting.
        // For example, "cats" stored at id 3 and saved again gets a new id and is listed first by
        // getAll.
        return "INSERT OR REPLACE INTO `show_recent_search` (`id`,`query`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowRecentSearch value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM show_recent_search";
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<ShowRecentSearch>> continuation) {
    // The highest id comes first, which is the most recently inserted row.
    final String _sql = "SELECT * FROM show_recent_search ORDER BY id DESC";
    // 0 placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, cancellable through the signal when the coroutine is
    // cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowRecentSearch>>() {
      @Override
      public List<ShowRecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, never null.
          final List<ShowRecentSearch> _result = new ArrayList<ShowRecentSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorLocalDataStoreShowsRecentsearchShowRecentSearch(_cursor));
          }
          return _result;
        } finally {
          // Cursor and statement are freed even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ShowRecentSearch showRecentSearch, final Continuation<? super Unit> continuation) {
    // The write runs in a transaction; an exception before setTransactionSuccessful rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowRecentSearch.insert(showRecentSearch);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire lends out the shared compiled statement; release in finally returns it even when
        // the delete throws.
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

  private ShowRecentSearch __entityCursorConverter_comDravadorLocalDataStoreShowsRecentsearchShowRecentSearch(final Cursor cursor) {
    // Columns are found by name; a missing one throws IllegalArgumentException.
    return new ShowRecentSearch(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "query")));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
