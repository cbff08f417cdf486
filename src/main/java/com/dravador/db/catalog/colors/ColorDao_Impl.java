/*
 * Room data-access implementation of ColorDao over the colors table: both queries run through
 * CoroutinesRoom.execute, bind the name as a parameter and read rows by column name.
 */
package com.dravador.db.catalog.colors;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each query is taken from Room's pool, run through CoroutinesRoom.execute with false because it
 * only reads, and released in a finally block along with its cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDao_Impl implements ColorDao {
  private final RoomDatabase __db;

  public ColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getAllColors(final Continuation<? super List<Color>> continuation) {
    final String _sql = "SELECT * FROM colors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Color>>() {
      @Override
      public List<Color> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized by the cursor's row count so the list does not grow while filling; an empty
          // table gives an empty list.
          final List<Color> _result = new ArrayList<Color>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogColorsColor(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even when conversion throws, which
          // returns the query to Room's pool; neither may be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getColorFromName(final String name, final Continuation<? super Color> continuation) {
    final String _sql = "SELECT * FROM colors WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, and name fills the single one in the WHERE clause.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Color>() {
      @Override
      public Color call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Color _result;
          // Only the first row is read, which is enough because _id is the primary key; with no
          // match the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogColorsColor(_cursor);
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

  // Looks up the three column indices by name on every call, so each row repeats the lookup;
  // getColumnIndexOrThrow throws if a column is absent, and SQL NULL becomes a Java null.
  private Color __entityCursorConverter_comDravadorDbCatalogColorsColor(final Cursor cursor) {
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(cursor, "rgb");
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
    final String _tmpName = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpRgb = cursor.isNull(_cursorIndexOfRgb) ? null : cursor.getString(_cursorIndexOfRgb);
    final String _tmpMessageId = cursor.isNull(_cursorIndexOfMessageId) ? null : cursor.getString(_cursorIndexOfMessageId);
    return new Color(_tmpName, _tmpRgb, _tmpMessageId);
  }

  // Room asks this for type converters that must be supplied from outside; the colors table needs
  // none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
