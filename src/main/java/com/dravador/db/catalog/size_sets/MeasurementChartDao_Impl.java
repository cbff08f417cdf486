/*
 * Looks up rows of the measurement_chart table for coroutine callers and maps one row to a
 * MeasurementChart. Each lookup binds its ids to a pooled RoomSQLiteQuery and runs the read on
 * Room's executor through CoroutinesRoom.execute. The value is handed back through the
 * Continuation. Inside the read, column indices are resolved by name and only the first row is
 * converted. The shared Converters instance decodes three text columns into nested string lists.
 * The statement is released after each read, so every call acquires its own.
 */
package com.dravador.db.catalog.size_sets;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dravador.database.converter.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementChartDao_Impl implements MeasurementChartDao {
  // Database handle passed to both CoroutinesRoom.execute and DBUtil.query; every query in this
  // class runs against it.
  private final RoomDatabase __db;

  // One Converters instance is shared by both lookups and turns the stored text of inches,
  // centimeters and size_systems into List<List<String>>.
  private final Converters __converters = new Converters();

  public MeasurementChartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because this class builds its own Converters instance instead of
  // receiving one from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns Object because the result arrives through $completion in Kotlin's suspend convention;
  // the value is the first row matching both ids, or null when none matches.
  @Override
  public Object getMeasurementChart(final String categoryId, final String sizeSetId,
      Continuation<? super MeasurementChart> $completion) {
    final String _sql = "SELECT * FROM measurement_chart WHERE category_id = ? AND size_set_id = ?";
    // The argument count of 2 must equal the number of ? placeholders in _sql; indices are
    // 1-based, so categoryId binds to 1 and sizeSetId to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "category_id = NULL" is never true in SQL, so a null argument
    // yields an empty cursor and a null result.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (sizeSetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSetId);
    }
    // The signal ties the read to the caller's coroutine so cancelling the coroutine can cancel
    // the database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MeasurementChart>() {
      @Override
      public MeasurementChart call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once by column name before reading; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSetDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_display");
          final int _cursorIndexOfInches = CursorUtil.getColumnIndexOrThrow(_cursor, "inches");
          final int _cursorIndexOfCentimeters = CursorUtil.getColumnIndexOrThrow(_cursor, "centimeters");
          final int _cursorIndexOfSizeSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "size_systems");
          final MeasurementChart _result;
          // Only the first row is read; an empty cursor gives null, and any further matching rows
          // are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryId;
            // Checking isNull first maps a NULL column to a Java null rather than reading it as a
            // string.
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSetDisplay;
            if (_cursor.isNull(_cursorIndexOfSizeSetDisplay)) {
              _tmpSizeSetDisplay = null;
            } else {
              _tmpSizeSetDisplay = _cursor.getString(_cursorIndexOfSizeSetDisplay);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInches)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInches);
            }
            final List<List<String>> _tmpInches;
            // The converter receives null whenever the inches column is NULL, so its handling of
            // null decides what the chart holds.
            _tmpInches = __converters.fromStringToListOfList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCentimeters)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCentimeters);
            }
            final List<List<String>> _tmpCentimeters;
            _tmpCentimeters = __converters.fromStringToListOfList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSizeSystems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSizeSystems);
            }
            final List<List<String>> _tmpSizeSystems;
            _tmpSizeSystems = __converters.fromStringToListOfList(_tmp_2);
            // Argument order must follow the MeasurementChart constructor: id, category id, size
            // set id, display text, inches, centimeters, size systems.
            _result = new MeasurementChart(_tmpId,_tmpCategoryId,_tmpSizeSetId,_tmpSizeSetDisplay,_tmpInches,_tmpCentimeters,_tmpSizeSystems);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the statement to Room's pool even when
          // mapping throws; the statement must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Filters on category alone and builds the chart the same way as the two-id lookup.
  @Override
  public Object getMeasurementChartFromCategory(final String categoryId,
      Continuation<? super MeasurementChart> $completion) {
    final String _sql = "SELECT * FROM measurement_chart WHERE category_id = ?";
    // One placeholder, so the statement is acquired with one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the two-id lookup, a null categoryId never matches and the result is null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction with a cancellation signal, like the two-id lookup.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MeasurementChart>() {
      @Override
      public MeasurementChart call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSetDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_display");
          final int _cursorIndexOfInches = CursorUtil.getColumnIndexOrThrow(_cursor, "inches");
          final int _cursorIndexOfCentimeters = CursorUtil.getColumnIndexOrThrow(_cursor, "centimeters");
          final int _cursorIndexOfSizeSystems = CursorUtil.getColumnIndexOrThrow(_cursor, "size_systems");
          final MeasurementChart _result;
          // The query has no ORDER BY, so when several size sets share a category, the row SQLite
          // returns first becomes the result.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSetDisplay;
            if (_cursor.isNull(_cursorIndexOfSizeSetDisplay)) {
              _tmpSizeSetDisplay = null;
            } else {
              _tmpSizeSetDisplay = _cursor.getString(_cursorIndexOfSizeSetDisplay);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInches)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInches);
            }
            final List<List<String>> _tmpInches;
            // All three list columns go through the same converter method, so the stored text of
            // each must use the format that converter reads.
            _tmpInches = __converters.fromStringToListOfList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCentimeters)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCentimeters);
            }
            final List<List<String>> _tmpCentimeters;
            _tmpCentimeters = __converters.fromStringToListOfList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSizeSystems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSizeSystems);
            }
            final List<List<String>> _tmpSizeSystems;
            _tmpSizeSystems = __converters.fromStringToListOfList(_tmp_2);
            // Uses the same constructor order as the two-id lookup; a column added to the table
            // must be read and passed in both places.
            _result = new MeasurementChart(_tmpId,_tmpCategoryId,_tmpSizeSetId,_tmpSizeSetDisplay,_tmpInches,_tmpCentimeters,_tmpSizeSystems);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement must happen on every path, or
          // pooled statements and cursors are not freed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
