/*
 * Room data-access implementation of ShowTagDao over the show_tags table: reads run through
 * CoroutinesRoom.execute, writes in transactions, the tag bound as a parameter.
 */
package com.dravador.local.data.store.shows.tags;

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
public final class ShowTagDao_Impl implements ShowTagDao {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  // A plain insert with no conflict clause in its SQL.
  private final EntityInsertionAdapter<ShowTag> __insertionAdapterOfShowTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  public ShowTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowTag = new EntityInsertionAdapter<ShowTag>(__db) {
      @Override
      public String createQuery() {
        // `index` is backquoted because INDEX is an SQL keyword. nullif maps the default 0 to NULL
        // so a new, growing index is assigned. Since index is the primary key, passing an index
        // that is already stored makes the insert fail rather than replace.
        return "INSERT INTO `show_tags` (`index`,`tag`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShowTag value) {
        stmt.bindLong(1, value.getIndex());
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No unique index on tag, so the same tag can be stored more than once; this delete
        // removes every copy.
        return "DELETE FROM show_tags WHERE tag = ?";
      }
    };
  }

  @Override
  public Object getAllTags(final Continuation<? super List<ShowTag>> continuation) {
    // Ascending index returns the tags in the order they were inserted.
    final String _sql = "SELECT * FROM show_tags ORDER BY `index`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, cancellable through the signal when the coroutine is
    // cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShowTag>>() {
      @Override
      public List<ShowTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, never null.
          final List<ShowTag> _result = new ArrayList<ShowTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorLocalDataStoreShowsTagsShowTag(_cursor));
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
  public Object insert(final ShowTag showTag, final Continuation<? super Unit> continuation) {
    // The insert runs in a transaction; a constraint exception from a duplicate index rolls it
    // back and reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowTag.insert(showTag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTag(final String tag, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction, then released in finally
        // after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
        if (tag == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, tag);
        }
        __db.beginTransaction();
        try {
          // Deleting a tag that is not stored changes no rows and raises nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTag.release(_stmt);
        }
      }
    }, continuation);
  }

  private ShowTag __entityCursorConverter_comDravadorLocalDataStoreShowsTagsShowTag(final Cursor cursor) {
    // Columns are found by name; a missing one throws IllegalArgumentException.
    return new ShowTag(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "index")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tag")));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
