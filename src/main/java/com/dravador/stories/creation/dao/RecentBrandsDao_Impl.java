/*
 * Room data-access implementation of RecentBrandsDao over the recent_brands table. A brand picked
 * again replaces its row, so its time moves up. Reads merge the user's recent brands with the
 * brands they follow (following_brands has the same columns), newest first, each brand once.
 */
package com.dravador.stories.creation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravador.stories.creation.model.RecentBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentBrandsDao_Impl implements RecentBrandsDao {
  private final RoomDatabase __db;

  // Writes one RecentBrand with INSERT OR REPLACE, so a row that clashes on a unique key is
  // replaced instead of failing the insert.
  private final EntityInsertionAdapter<RecentBrand> __insertionAdapterOfRecentBrand;

  // Compiled once and reused by updateBrandId; each acquire must be paired with a release so the
  // next call can get the statement back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBrandId;

  public RecentBrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentBrand = new EntityInsertionAdapter<RecentBrand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_brands` (`user_id`,`canonical_name`,`brand_id`,`insert_dtm`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentBrand value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getCanonicalName());
        stmt.bindString(3, value.getBrandId());
        // The time is stored as epoch milliseconds, the same form the read below turns back into a
        // Date with new Date(long).
        stmt.bindLong(4, value.getInsertTime().getTime());
      }
    };
    this.__preparedStmtOfUpdateBrandId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE recent_brands SET brand_id = ? WHERE canonical_name = ?";
      }
    };
  }

  @Override
  public Object insert(final RecentBrand recentBrand, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the work as a write, and the result is delivered
    // through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentBrand.insert(recentBrand);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBrandId(final String brandName, final String brandId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBrandId.acquire();
        // Parameters follow the SQL order: the new brand_id fills the SET clause, then the name
        // fills the WHERE clause. Every row with that canonical_name is updated, whatever its
        // user_id.
        _stmt.bindString(1, brandId);
        _stmt.bindString(2, brandName);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, so the shared statement is not handed out
          // again while still in use.
          __preparedStmtOfUpdateBrandId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentAndFollowingBrands(final String userId,
      final Continuation<? super List<RecentBrand>> continuation) {
    // GROUP BY canonical_name keeps one row per brand, and with a single MAX aggregate SQLite
    // takes the other columns from the row holding the largest insert_dtm. For example, a brand in
    // recent_brands at 2000 and in following_brands at 1500 comes out once, from the recent_brands
    // row, with time 2000.
    final String _sql = "SELECT user_id, canonical_name, brand_id, MAX(insert_dtm) AS insert_dtm FROM"
        + " (SELECT * FROM recent_brands WHERE user_id = ? UNION ALL SELECT * FROM following_brands WHERE user_id = ?)"
        + " GROUP BY canonical_name ORDER BY insert_dtm DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same user id is bound twice, once for each side of the UNION ALL.
    _statement.bindString(1, userId);
    _statement.bindString(2, userId);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentBrand>>() {
      @Override
      public List<RecentBrand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; no rows give an empty list, never null.
          final List<RecentBrand> _result = new ArrayList<RecentBrand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are found by name, and getColumnIndexOrThrow throws if the query stops
            // returning one of them.
            _result.add(new RecentBrand(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "canonical_name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id")),
                new Date(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "insert_dtm")))));
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object goes back to Room only after the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the Date mapping is written out in this class.
    return Collections.emptyList();
  }
}
