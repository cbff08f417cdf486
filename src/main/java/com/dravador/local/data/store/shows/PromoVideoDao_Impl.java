/*
 * Room data-access implementation of PromoVideoDao over the promo_videos table. Writes run in
 * transactions through CoroutinesRoom.execute, reads bind their values as parameters and map rows
 * by column name; the status is stored as the enum name, duration and created_at as milliseconds
 * through the shared Converters.
 */
package com.dravador.local.data.store.shows;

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

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoVideoDao_Impl implements PromoVideoDao {
  // Database that every statement and query here runs against; it also opens and ends the
  // transactions.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that insert runs.
  private final EntityInsertionAdapter<PromoVideo> __insertionAdapterOfPromoVideo;

  // Turns Duration and ZonedDateTime into longs for writing and back again for reading; the same
  // instance serves both the insert binding and the cursor mapping.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement compiles its SQL once. acquire lends it out and release hands it
  // back, so every use must end with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePromoVideoStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePromoVideo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Backs deletePromoVideos, the unfiltered delete; delete uses the statement above.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public PromoVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoVideo = new EntityInsertionAdapter<PromoVideo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the entity default, into NULL so SQLite assigns a new row
        // id; any other id replaces the row with that id. For example, id 0 inserts a new row,
        // while id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `promo_videos` (`id`,`server_id`,`show_id`,`title`,`video_file_path`,`duration`,`status`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoVideo value) {
        stmt.bindLong(1, value.getId());
        // server_id is the only nullable column, so it is the only one given a null branch.
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        stmt.bindString(3, value.getShowId());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getVideoUri());
        // Duration is stored as the converter's long; reading turns it back through
        // fromLongToDuration.
        stmt.bindLong(6, __converters.fromDurationToLong(value.getDuration()));
        // Status is stored as the enum name, e.g. VIDEO_UPLOADED. Renaming a constant makes old
        // rows carrying the previous name fail to load in the cursor mapping.
        stmt.bindString(7, __PromoVideoStatus_enumToString(value.getStatus()));
        stmt.bindLong(8, __converters.fromZonedDateTimeToLong(value.getCreatedAt()));
      }
    };
    this.__preparedStmtOfUpdatePromoVideoStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE promo_videos SET status = ? WHERE show_id = ?";
      }
    };
    this.__preparedStmtOfUpdatePromoVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE promo_videos SET server_id = ?, status = ? WHERE show_id = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM promo_videos WHERE show_id = ?";
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM promo_videos";
      }
    };
  }

  @Override
  public Object insert(final PromoVideo promoVideo, final Continuation<? super Unit> continuation) {
    // true runs the block as a write through Room. The explicit begin and end make the insert
    // commit only once setTransactionSuccessful is reached; an exception rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPromoVideo.insert(promoVideo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePromoVideoStatus(final String showId, final PromoVideoStatus status,
      final Continuation<? super Unit> continuation) {
    // Every row with this show id gets the new status, not only the newest one that getPromoVideo
    // returns. The arguments follow the placeholders: status first, then show id.
    return __executeShared(__preparedStmtOfUpdatePromoVideoStatus,
        new String[] {__PromoVideoStatus_enumToString(status), showId}, continuation);
  }

  @Override
  public Object updatePromoVideo(final String showId, final String serverId,
      final PromoVideoStatus status, final Continuation<? super Unit> continuation) {
    // serverId may be null; __executeShared binds it as SQL NULL, which clears server_id. The
    // order follows the SQL: server id, status, show id.
    return __executeShared(__preparedStmtOfUpdatePromoVideo,
        new String[] {serverId, __PromoVideoStatus_enumToString(status), showId}, continuation);
  }

  @Override
  public Object delete(final String showId, final Continuation<? super Unit> continuation) {
    // Removes all rows for the show, whatever their status.
    return __executeShared(__preparedStmtOfDelete, new String[] {showId}, continuation);
  }

  @Override
  public Object deletePromoVideos(final Continuation<? super Unit> continuation) {
    // An empty argument array means nothing is bound.
    return __executeShared(__preparedStmtOfDelete_1, new String[0], continuation);
  }

  @Override
  public Object getPromoVideo(final String showId,
      final Continuation<? super PromoVideo> continuation) {
    final String _sql = "SELECT * FROM promo_videos WHERE show_id = ? ORDER BY created_at DESC LIMIT 1";
    // 1 is the number of placeholders in the query and must match the bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, showId);
    // The signal lets Room cancel the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this as a plain read, without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PromoVideo>() {
      @Override
      public PromoVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst is false when the show has no rows, which gives null; otherwise the single
          // row is the one with the greatest created_at.
          return _cursor.moveToFirst() ? __entityCursorConverter_comDravadorDbPromoVideoModelPromoVideo(_cursor) : null;
        } finally {
          // Closing the cursor and releasing the statement happen even when mapping throws;
          // release returns the RoomSQLiteQuery to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPromoVideos(final PromoVideoStatus status,
      final Continuation<? super List<PromoVideo>> continuation) {
    // Reuses the list query, so a single status becomes "IN (?)".
    return getPromoVideos(Collections.singletonList(status), continuation);
  }

  @Override
  public Object getPromoVideos(final List<? extends PromoVideoStatus> statuses,
      final Continuation<? super List<PromoVideo>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM promo_videos WHERE status IN (");
    final int _inputSize = statuses.size();
    // One placeholder per status: two statuses give "IN (?,?)". The count passed to acquire below
    // must equal this number.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite parameters are numbered from 1, hence the starting index.
    int _argIndex = 1;
    for (PromoVideoStatus _item : statuses) {
      _statement.bindString(_argIndex, __PromoVideoStatus_enumToString(_item));
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PromoVideo>>() {
      @Override
      public List<PromoVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the row count up front; no match gives an empty list, never
          // null.
          final List<PromoVideo> _result = new ArrayList<PromoVideo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbPromoVideoModelPromoVideo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Shared runner for every UPDATE and DELETE here. It binds args in order to placeholders 1..n,
  // with null as NULL and everything else as text, then runs the statement in a transaction.
  // Callers must pass status values already turned into names.
  private Object __executeShared(final SharedSQLiteStatement shared, final String[] args,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // statement goes back even when execution throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
        for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
          if (args[_argIndex - 1] == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, args[_argIndex - 1]);
          }
        }
        __db.beginTransaction();
        try {
          // The changed-row count is discarded, so matching no rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          shared.release(_stmt);
        }
      }
    }, continuation);
  }

  private PromoVideo __entityCursorConverter_comDravadorDbPromoVideoModelPromoVideo(
      final Cursor cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
    // column throws IllegalArgumentException.
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
    // The isNull check keeps a NULL server_id as null rather than reading it as text.
    final String _tmpServerId = cursor.isNull(_cursorIndexOfServerId) ? null : cursor.getString(_cursorIndexOfServerId);
    final Duration _tmpDuration = __converters.fromLongToDuration(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration")));
    // valueOf throws IllegalArgumentException for a stored name that has no matching constant.
    final PromoVideoStatus _tmpStatus = __PromoVideoStatus_stringToEnum(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
    final ZonedDateTime _tmpCreatedAt = __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created_at")));
    return new PromoVideo(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        _tmpServerId,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "show_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "video_file_path")),
        _tmpDuration, _tmpStatus, _tmpCreatedAt);
  }

  private String __PromoVideoStatus_enumToString(final PromoVideoStatus _value) {
    // name() is the inverse of the valueOf used when reading, so the two must stay paired.
    return _value.name();
  }

  private PromoVideoStatus __PromoVideoStatus_stringToEnum(final String _value) {
    return PromoVideoStatus.valueOf(_value);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
