/*
 * Room data-access implementation of FollowingBrandsDao over the following_brands table. Every
 * value is bound as a parameter; the follow time is kept as epoch milliseconds.
 */
package com.dravador.local.data.store.brands;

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

/**
 * Each DAO method hands a Callable to CoroutinesRoom.execute. The three writes pass true for the
 * transaction flag and wrap their statement in begin and end transaction; the two reads pass false
 * and a cancellation signal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowingBrandsDao_Impl implements FollowingBrandsDao {
  private final RoomDatabase __db;

  // Created here rather than supplied by the database, so the conversion of insert_dtm is fixed by
  // this class; getRequiredConverters reflects that.
  private final Converters __converters = new Converters();

  // Built once in the constructor and reused for every insert; its bind fills the four
  // placeholders of createQuery in order.
  private final EntityInsertionAdapter<FollowingBrand> __insertionAdapterOfFollowingBrand;

  // Compiled once and shared: each use acquires it and releases it in a finally block so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveByName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBrandId;

  public FollowingBrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingBrand = new EntityInsertionAdapter<FollowingBrand>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE follows the DAO's REPLACE strategy; the column list fixes the placeholder
        // indexes 1 to 4 that bind uses.
        return "INSERT OR REPLACE INTO `following_brands` (`user_id`,`canonical_name`,`brand_id`,`insert_dtm`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingBrand value) {
        // Each string column is bound as text, or as SQL NULL when its getter returns null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandId());
        }
        // The timestamp goes through Converters to a long, with no null branch; the ordering in
        // getAllBrandsForUser compares these stored longs.
        stmt.bindLong(4, __converters.fromZonedDateTimeToLong(value.getTimestamp()));
      }
    };
    this.__preparedStmtOfRemoveByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // COLLATE NOCASE applies to the name comparison only, and SQLite folds only ASCII letters,
        // so "Nike" matches "NIKE" but "É" still differs from "é"; user_id matches exactly.
        return "DELETE FROM following_brands WHERE canonical_name = ? COLLATE NOCASE AND user_id = ?";
      }
    };
    this.__preparedStmtOfUpdateBrandId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE following_brands SET brand_id = ? WHERE canonical_name = ? COLLATE NOCASE";
      }
    };
  }

  @Override
  public Object insert(final FollowingBrand followingBrand, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only setTransactionSuccessful before endTransaction commits; if the insert throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFollowingBrand.insert(followingBrand);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeByName(final String brandName, final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding follows the SQL placeholders, name at 1 and user id at 2, the same order as the
        // method's arguments.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByName.acquire();
        if (brandName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, brandName);
        }
        if (userId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, on success or failure, so the shared statement is
          // free for the next call.
          __preparedStmtOfRemoveByName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllBrandsForUser(final String userId, final Continuation<? super List<FollowingBrand>> continuation) {
    final String _sql = "SELECT * FROM following_brands WHERE user_id = ? ORDER BY insert_dtm DESC";
    // Pooled query with one argument slot; it is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FollowingBrand>>() {
      @Override
      public List<FollowingBrand> call() throws Exception {
        // The cursor is closed in the finally block even if reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Capacity comes from the row count; no rows gives an empty list, never null.
          final List<FollowingBrand> _result = new ArrayList<FollowingBrand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorLocalDataStoreBrandsFollowingBrand(_cursor));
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
  public Object countFollowing(final String userId, final String brandName, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM following_brands WHERE user_id = ? AND canonical_name = ? COLLATE NOCASE";
    // Argument order here is user id then name, the reverse of removeByName; slots 1 and 2 follow
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (brandName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, brandName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row; the 0 branch covers a cursor that has none.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Slot 1 is the SET value, brandId; slot 2 is the name in the WHERE clause.
  @Override
  public Object updateBrandId(final String brandId, final String brandName, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBrandId.acquire();
        if (brandId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, brandId);
        }
        if (brandName == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, brandName);
        }
        __db.beginTransaction();
        try {
          // One statement changes the matching rows of all users inside a single transaction.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBrandId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Columns are found by name, so the column order of SELECT * does not matter, and a missing
  // column throws IllegalArgumentException; the insert_dtm long is turned back into a
  // ZonedDateTime by Converters.
  private FollowingBrand __entityCursorConverter_comDravadorLocalDataStoreBrandsFollowingBrand(final Cursor cursor) {
    return new FollowingBrand(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "canonical_name")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "brand_id")),
        __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "insert_dtm"))));
  }

  // Empty because Converters is created by this class, not provided by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
