/*
 * Room data-access implementation of TimeStampDao over the time_stamps table, where each row pairs
 * a tag string with a last-update Date stored as a long. The constructor builds a reusable insert
 * adapter and a shared delete-all statement on the same RoomDatabase. Every public method hands a
 * Callable to CoroutinesRoom.execute, which runs the work through Room's coroutine support and
 * resumes the given Continuation with the result. Writes run inside begin, mark-successful, end
 * transactions, and one Converters instance maps Date to long on the way in and back on the way
 * out.
 */
package com.dravador.db.timestamps.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravador.database.converter.Converters;
import com.dravador.db.timestamps.model.TimeStamp;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class TimeStampDao_Impl implements TimeStampDao {
  /**
   * Database that every statement and transaction here goes through; the insert adapter and the
   * shared statement are bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeStamp> __insertionAdapterOfTimeStamp;

  /**
   * Date/long mapper shared by the insert binding and the read in getTimeStamp, so writes and
   * reads use the same encoding.
   */
  private final Converters __converters = new Converters();

  /**
   * Compiled on acquire and handed back with release after each use, so repeated clears reuse one
   * statement instead of compiling a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTimeStamps;

  public TimeStampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeStamp = new EntityInsertionAdapter<TimeStamp>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose row clashes with an existing unique key overwrite that
        // row instead of failing; bind fills the tag first, then the timestamp.
        return "INSERT OR REPLACE INTO `time_stamps` (`time_stamp_tag`,`last_update_dtm`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeStamp value) {
        if (value.getTimeStampTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimeStampTag());
        }
        final Long _tmp;
        // A null result from the converter is bound as SQL NULL below rather than unboxed into
        // bindLong.
        _tmp = __converters.fromDateToLong(value.getLastUpdateDtm());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllTimeStamps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_stamps";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TimeStamp timeStamp, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The write commits only if setTransactionSuccessful is reached; if the insert throws,
        // endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTimeStamp.insert(timeStamp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllTimeStamps(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTimeStamps.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllTimeStamps.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTimeStamp(final String timeStampTag,
      final Continuation<? super TimeStamp> continuation) {
    final String _sql = "SELECT * FROM time_stamps WHERE time_stamp_tag=?";
    // Taken from Room's query pool with one argument slot and bound on the calling thread before
    // the work is scheduled; the finally below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL means the equality test matches no row, so a null tag makes the method return
    // null.
    if (timeStampTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStampTag);
    }
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TimeStamp>() {
      @Override
      public TimeStamp call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * column order does not matter; a missing column
          // throws.
          final int _cursorIndexOfTimeStampTag = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp_tag");
          final int _cursorIndexOfLastUpdateDtm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_dtm");
          final TimeStamp _result;
          // Only the first row is read; with no matching row the result is null instead of an
          // exception.
          if (_cursor.moveToFirst()) {
            final String _tmpTimeStampTag;
            if (_cursor.isNull(_cursorIndexOfTimeStampTag)) {
              _tmpTimeStampTag = null;
            } else {
              _tmpTimeStampTag = _cursor.getString(_cursorIndexOfTimeStampTag);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateDtm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDtm);
            }
            final Date _tmpLastUpdateDtm;
            _tmpLastUpdateDtm = __converters.fromLongToDate(_tmp);
            // The date is required, so a row whose stored value converts to a null Date fails here
            // instead of yielding a TimeStamp without a date.
            if (_tmpLastUpdateDtm == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
            _result = new TimeStamp(_tmpTimeStampTag,_tmpLastUpdateDtm);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on success and on exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTimeStamps(final List<String> tags,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Built per call because the IN list needs one placeholder per tag; for three tags the SQL
        // reads DELETE FROM time_stamps where (time_stamp_tag IN (?,?,?)).
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM time_stamps where (");
        _stringBuilder.append("time_stamp_tag");
        _stringBuilder.append(" IN (");
        final int _inputSize = tags.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders are 1-based and filled in list order; a null entry binds SQL NULL, which
        // matches no row under IN.
        int _argIndex = 1;
        for (String _item : tags) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empty because this class creates its own Converters instance rather than taking one from the
   * database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
