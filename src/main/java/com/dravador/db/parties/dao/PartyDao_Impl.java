/*
 * Room data-access implementation of PartyDao over the parties table. Times are bound and read
 * as epoch milliseconds and the duration as decimal text through Converters; updateAllParties
 * runs the interface default (delete all, then insert) inside one transaction.
 */
package com.dravador.db.parties.dao;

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
import com.dravador.db.parties.model.Party;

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
 * Builds one insertion adapter and one shared delete statement in the constructor and reuses them
 * on every call, while each query method acquires its own pooled RoomSQLiteQuery and releases it
 * once its cursor is closed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartyDao_Impl implements PartyDao {
  private final RoomDatabase __db;

  // This one instance serves both directions: it converts parameters and inserted values when
  // binding, and it converts columns in the cursor converter when rows are read back. Writes and
  // reads therefore go through the same pair of methods.
  private final Converters __converters = new Converters();

  // Reused across insertParties calls; for a list, each Party is bound and executed through the
  // same statement in list order.
  private final EntityInsertionAdapter<Party> __insertionAdapterOfParty;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllParties;

  public PartyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParty = new EntityInsertionAdapter<Party>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE: a row that would break a primary-key or unique constraint is skipped
        // and the stored row is kept unchanged, so inserting a party that already exists does not
        // update it, while the rest of the batch still goes in.
        return "INSERT OR IGNORE INTO `parties` (`id`,`status`,`name`,`duration`,`reminder`,`start_time`,`end_time`,`partyEventJson`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Party value) {
        // Placeholders follow the column order of the query: 1 id, 2 status, 3 name, 4 duration, 5
        // reminder, 6 start_time, 7 end_time, 8 partyEventJson; a null String field is stored as
        // SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Unlike the text fields, duration and both times have no null branch; they always bind
        // the converter's result.
        stmt.bindString(4, __converters.fromBigDecimalToString(value.getDuration()));
        if (value.getReminder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReminder());
        }
        stmt.bindLong(6, __converters.fromZonedDateTimeToLong(value.getStartTime()));
        stmt.bindLong(7, __converters.fromZonedDateTimeToLong(value.getEndTime()));
        if (value.getPartyEventJson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPartyEventJson());
        }
      }
    };
    // Takes no parameters; deleteAllParties acquires it and returns it to the shared slot after
    // each use.
    this.__preparedStmtOfDeleteAllParties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM parties";
      }
    };
  }

  @Override
  public Object insertParties(final List<Party> parties, final Continuation<? super Unit> continuation) {
    // Passing true makes CoroutinesRoom run the callable on Room's transaction path, and the
    // explicit transaction inside wraps the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfParty.insert(parties);
          // Reached only after every row is inserted; an exception skips it, and endTransaction in
          // finally then rolls back any rows this list already wrote.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllParties(final Continuation<? super List<Party>> continuation) {
    final String _sql = "SELECT * FROM parties";
    // Pooled query with zero arguments, acquired per call and released in the finally block after
    // the cursor closes, so it is never reused once the call ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the read; queries pass false, so they run
    // outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Party>>() {
      @Override
      public List<Party> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<Party> _result = new ArrayList<Party>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPartiesModelParty(_cursor));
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
  public Object getParty(final String partyId, final Continuation<? super Party> continuation) {
    final String _sql = "SELECT * FROM parties where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null partyId binds SQL NULL, and id = NULL is never true in SQL, so the call then yields
    // null.
    if (partyId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, partyId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Party>() {
      @Override
      public Party call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Party _result;
          // Only the first row is turned into a Party; when nothing matches, the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbPartiesModelParty(_cursor);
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
  public Object getFutureParties(final ZonedDateTime time, final Continuation<? super List<Party>> continuation) {
    // Strict comparison on the converted long values, so a party whose start_time equals time is
    // not returned as future.
    final String _sql = "SELECT * FROM parties where start_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(time));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Party>>() {
      @Override
      public List<Party> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Party> _result = new ArrayList<Party>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPartiesModelParty(_cursor));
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
  public Object getCurrentParties(final ZonedDateTime time, final Continuation<? super List<Party>> continuation) {
    // The same time fills both placeholders, and both comparisons are strict. Example with
    // converted values and t = 100: start 50 and end 150 matches; start 100, or end 100, does not.
    final String _sql = "SELECT * FROM parties where start_time < ? and end_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(time));
    _statement.bindLong(2, __converters.fromZonedDateTimeToLong(time));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Party>>() {
      @Override
      public List<Party> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Party> _result = new ArrayList<Party>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPartiesModelParty(_cursor));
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
  public Object getMatchingCurrentPartyById(final String partyId, final ZonedDateTime time, final Continuation<? super Party> continuation) {
    // Placeholders run id, then the time twice, in the order they appear in the SQL. This is the
    // same strict window as getCurrentParties, narrowed to one id; a null id matches nothing.
    final String _sql = "SELECT * FROM parties where id = ? and start_time < ? and end_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (partyId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, partyId);
    }
    _statement.bindLong(2, __converters.fromZonedDateTimeToLong(time));
    _statement.bindLong(3, __converters.fromZonedDateTimeToLong(time));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Party>() {
      @Override
      public Party call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Party _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbPartiesModelParty(_cursor);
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
  public Object getPastParties(final ZonedDateTime time, final Continuation<? super List<Party>> continuation) {
    // Both start_time and end_time must fall strictly before time. With t = 100, start 50 and end
    // 90 matches, while start 50 and end 150 is left out here and matched by getCurrentParties.
    final String _sql = "SELECT * FROM parties where start_time < ? and end_time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, __converters.fromZonedDateTimeToLong(time));
    _statement.bindLong(2, __converters.fromZonedDateTimeToLong(time));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Party>>() {
      @Override
      public List<Party> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Party> _result = new ArrayList<Party>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPartiesModelParty(_cursor));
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
  public Object deleteAllParties(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired inside the callable and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParties.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllParties.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllParties(final List<Party> parties, final Continuation<? super Unit> continuation) {
    // withTransaction keeps one transaction open while the suspending default runs, so the DAO
    // calls it makes join that transaction; if it throws, nothing it wrote is committed.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return PartyDao.DefaultImpls.updateAllParties(PartyDao_Impl.this, parties, __cont);
      }
    }, continuation);
  }

  // Each column is looked up by name with getColumnIndexOrThrow, so a result missing any of them
  // throws IllegalArgumentException. Arguments follow the Party constructor order, with duration
  // and both times passed back through the converters.
  private Party __entityCursorConverter_comDravadorDbPartiesModelParty(final Cursor cursor) {
    return new Party(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        __converters.fromStringToBigDecimal(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "duration"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "reminder")),
        __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "start_time"))),
        __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "end_time"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "partyEventJson")));
  }

  // Empty, since __converters is created here with new rather than supplied to the database from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
