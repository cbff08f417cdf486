/*
 * Room data-access implementation of ShowDao over the shows table, newest start first. Times
 * are bound and read as epoch milliseconds and the status by enum name; updateAllShows runs the
 * interface default (delete all, then insert) inside one transaction.
 */
package com.dravador.db.posh.shows.doa;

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
import com.dravador.db.posh.shows.model.Show;
import com.dravador.models.livestream.ShowStatus;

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

/**
 * One replacing insertion adapter and one shared delete statement are built in the constructor and
 * reused. Each query method acquires a pooled RoomSQLiteQuery per call, binds it and releases it
 * after its cursor closes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowDao_Impl implements ShowDao {
  private final RoomDatabase __db;

  // Used when binding time parameters and inserted times and again in the cursor converter, so
  // stored and queried times go through the same methods.
  private final Converters __converters = new Converters();

  // Reused by insertShows; each Show in the list is bound and executed through this one statement.
  private final EntityInsertionAdapter<Show> __insertionAdapterOfShow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShows;

  public ShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShow = new EntityInsertionAdapter<Show>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when a row's key already exists, SQLite deletes the old row and
        // inserts the new one, so inserting a show again overwrites its title, status, viewer
        // count and all times.
        return "INSERT OR REPLACE INTO `shows` (`id`,`title`,`status`,`viewer_count`,`progress_endTime`,`progress_startTime`,`start_time`,`end_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Show value) {
        // Placeholders follow the column order of the query: 1 id, 2 title, 3 status, 4
        // viewer_count, 5 progress_endTime, 6 progress_startTime, 7 start_time, 8 end_time; in the
        // progress pair the end time comes first.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Stored by enum name and read back with ShowStatus.valueOf, so getStatus() must not be
        // null here, and a renamed ShowStatus constant no longer matches rows stored under the old
        // name.
        stmt.bindString(3, value.getStatus().name());
        // The int viewer count is widened to long for binding and read back with getInt.
        stmt.bindLong(4, value.getLiveViewerCount());
        // Both progress times are optional: null becomes SQL NULL, and otherwise the converted
        // long is stored.
        if (value.getProgressEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, __converters.fromZonedDateTimeToLong(value.getProgressEndTime()));
        }
        if (value.getProgressStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, __converters.fromZonedDateTimeToLong(value.getProgressStartTime()));
        }
        // start_time and end_time have no null branch; every query here filters or sorts on them.
        stmt.bindLong(7, __converters.fromZonedDateTimeToLong(value.getStartTime()));
        stmt.bindLong(8, __converters.fromZonedDateTimeToLong(value.getEndTime()));
      }
    };
    // Takes no parameters; deleteAllShows acquires it and releases it after each use.
    this.__preparedStmtOfDeleteAllShows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shows";
      }
    };
  }

  @Override
  public Object getFutureShows(final ZonedDateTime startTime, final Continuation<? super List<Show>> continuation) {
    final String _sql = "SELECT * FROM shows WHERE start_time > ? ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Strict comparison, so a show starting exactly at startTime is not returned as future.
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(startTime));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Show>>() {
      @Override
      public List<Show> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Show> _result = new ArrayList<Show>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPoshShowsModelShow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCurrentShows(final ZonedDateTime startTime, final Continuation<? super List<Show>> continuation) {
    // Inclusive on both ends, with the same value filling both placeholders. With converted t =
    // 100, start 100 and end 100 matches, and so does start 50 and end 150.
    final String _sql = "SELECT * FROM shows WHERE start_time <= ? AND end_time >= ? ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(startTime));
    _statement.bindLong(2, __converters.fromZonedDateTimeToLong(startTime));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Show>>() {
      @Override
      public List<Show> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Show> _result = new ArrayList<Show>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPoshShowsModelShow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMatchingCurrentShowById(final String showId, final ZonedDateTime startTime, final Continuation<? super Show> continuation) {
    // Here the id is the third placeholder, after the time bound twice, and LIMIT 1 under the
    // descending order keeps only the latest-starting match.
    final String _sql = "SELECT * FROM shows WHERE start_time <= ? AND end_time >= ? AND id = ? ORDER BY start_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(startTime));
    _statement.bindLong(2, __converters.fromZonedDateTimeToLong(startTime));
    // A null showId binds SQL NULL, which id = ? never matches, so the call yields null.
    if (showId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, showId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Show>() {
      @Override
      public Show call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Show _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbPoshShowsModelShow(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPastShows(final ZonedDateTime startTime, final Continuation<? super List<Show>> continuation) {
    // Filters on start_time alone; end_time is not checked, so every show that started before
    // startTime is returned whether or not it has ended.
    final String _sql = "SELECT * FROM shows WHERE start_time < ? ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(startTime));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Show>>() {
      @Override
      public List<Show> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Show> _result = new ArrayList<Show>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPoshShowsModelShow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllShows(final Continuation<? super List<Show>> continuation) {
    // Whole table, with no filter; an empty table gives an empty list.
    final String _sql = "SELECT * FROM shows ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Show>>() {
      @Override
      public List<Show> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Show> _result = new ArrayList<Show>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPoshShowsModelShow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getShow(final String showId, final Continuation<? super Show> continuation) {
    final String _sql = "SELECT * FROM shows WHERE id = ? ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, showId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Show>() {
      @Override
      public Show call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Show _result;
          // Only the first row in descending start order is read, so if several rows shared an id
          // the latest start would be returned; with no row, the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbPoshShowsModelShow(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertShows(final List<Show> shows, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: if any row fails, endTransaction rolls back the rows
        // already written by this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfShow.insert(shows);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllShows(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the callable and released in finally after endTransaction, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShows.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllShows.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllShows(final List<Show> shows, final Continuation<? super Unit> continuation) {
    // withTransaction holds one transaction across the suspending default, so the DAO calls it
    // makes join it; an exception leaves nothing from it committed.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return ShowDao.DefaultImpls.updateAllShows(ShowDao_Impl.this, shows, __cont);
      }
    }, continuation);
  }

  // isNull is checked before getLong for the two progress columns, so a NULL there becomes a null
  // time rather than a converted number; start_time and end_time are read directly. A status
  // string that names no ShowStatus constant makes valueOf throw IllegalArgumentException.
  private Show __entityCursorConverter_comDravadorDbPoshShowsModelShow(final Cursor cursor) {
    return new Show(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        ShowStatus.valueOf(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status"))),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "viewer_count")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "progress_endTime")) ? null : __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "progress_endTime"))),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "progress_startTime")) ? null : __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "progress_startTime"))),
        __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "start_time"))),
        __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "end_time"))));
  }

  // Empty, since __converters is created here with new rather than supplied to the database from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
