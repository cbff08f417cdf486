/*
 * Room data-access implementation of ListingVideoDao over the listing_videos table. Writes run in
 * transactions through CoroutinesRoom.execute, reads bind their values as parameters and map rows
 * by column name; the status is stored as the enum name, duration and created_at as milliseconds
 * through the shared Converters.
 */
package com.dravador.db.listing.video.dao;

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
import com.dravador.db.listing.video.model.ListingVideo;
import com.dravador.db.listing.video.model.ListingVideoStatus;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method hands its work to CoroutinesRoom.execute; writes pass true and wrap one statement
 * in its own transaction, while reads pass false and a cancellation signal so a cancelled
 * coroutine stops the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ListingVideoDao_Impl implements ListingVideoDao {
  private final RoomDatabase __db;

  // Binds all nine columns of a ListingVideo into the INSERT OR REPLACE statement built below.
  private final EntityInsertionAdapter<ListingVideo> __insertionAdapterOfListingVideo;

  // Converts Duration and ZonedDateTime to the long columns and back; this DAO creates it itself
  // instead of having it passed in.
  private final Converters __converters = new Converters();

  // Compiled once and reused: acquire hands out the statement and release returns it after each
  // call, so repeated updates do not recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateListingVideoStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The _1 suffix tells the delete-all statement apart from the delete-by-listing statement above.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public ListingVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListingVideo = new EntityInsertionAdapter<ListingVideo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id: a video with id
        // 0 gets a fresh id, while id 7 replaces row 7. OR REPLACE deletes any row that conflicts
        // before inserting.
        return "INSERT OR REPLACE INTO `listing_videos` (`id`,`server_id`,`listing_id`,`title`,`video_file_path`,`duration`,`overlay_file_path`,`status`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListingVideo value) {
        // Bind positions 1 to 9 must match the column order in createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getServerId());
        stmt.bindString(3, value.getListingId());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getVideoUri());
        stmt.bindLong(6, __converters.fromDurationToLong(value.getDuration()));
        // The overlay path is the only column bound with a NULL branch.
        if (value.getOverlayUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOverlayUri());
        }
        // The status is stored as the constant's name, which __ListingVideoStatus_stringToEnum
        // must turn back into the same constant when reading.
        stmt.bindString(8, __ListingVideoStatus_enumToString(value.getStatus()));
        stmt.bindLong(9, __converters.fromZonedDateTimeToLong(value.getCreatedAt()));
      }
    };
    this.__preparedStmtOfUpdateListingVideoStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE listing_videos SET status = ? WHERE listing_id = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM listing_videos WHERE listing_id = ?";
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM listing_videos";
      }
    };
  }

  @Override
  public Object insert(final ListingVideo listingVideo, final Continuation<? super Unit> continuation) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfListingVideo.insert(listingVideo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateListingVideoStatus(final String listingId, final ListingVideoStatus status,
      final Continuation<? super Unit> continuation) {
    // The argument order, status first and then listingId, matches the UPDATE placeholders; every
    // row of that listing gets the new status.
    return __executeShared(__preparedStmtOfUpdateListingVideoStatus,
        new String[] {__ListingVideoStatus_enumToString(status), listingId}, continuation);
  }

  @Override
  public Object delete(final String listingId, final Continuation<? super Unit> continuation) {
    // Removes every video row of the listing, not only the newest.
    return __executeShared(__preparedStmtOfDelete, new String[] {listingId}, continuation);
  }

  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    // An empty argument array, because the statement has no placeholders.
    return __executeShared(__preparedStmtOfDelete_1, new String[0], continuation);
  }

  @Override
  public Object getListingVideo(final String listingId,
      final Continuation<? super ListingVideo> continuation) {
    // When a listing has several rows, the one with the latest created_at wins.
    final String _sql = "SELECT * FROM listing_videos WHERE listing_id = ? ORDER BY created_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // listingId is bound with bindString directly, without the null branch used in
    // __executeShared.
    _statement.bindString(1, listingId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ListingVideo>() {
      @Override
      public ListingVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no row for the listing, the result is null.
          return _cursor.moveToFirst() ? __entityCursorConverter_comDravadorDbListingVideoModelListingVideo(_cursor) : null;
        } finally {
          _cursor.close();
          // Releasing returns the query to Room's pool, so it must not be used after this.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getListingVideos(final ListingVideoStatus status,
      final Continuation<? super List<ListingVideo>> continuation) {
    // Wraps the single status in a one-element list, so both overloads share the same IN query;
    // for example, the SQL becomes IN (?).
    return getListingVideos(Collections.singletonList(status), continuation);
  }

  @Override
  public Object getListingVideos(final List<? extends ListingVideoStatus> statuses,
      final Continuation<? super List<ListingVideo>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM listing_videos WHERE status IN (");
    final int _inputSize = statuses.size();
    // Adds one placeholder per status: three statuses give IN (?,?,?), and acquire reserves three
    // arguments to match.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Binding starts at index 1 and follows the list order, each status written as its enum name.
    for (ListingVideoStatus _item : statuses) {
      _statement.bindString(_argIndex, __ListingVideoStatus_enumToString(_item));
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ListingVideo>>() {
      @Override
      public List<ListingVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized by the cursor's row count; when no row matches, the result is an empty list.
          final List<ListingVideo> _result = new ArrayList<ListingVideo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbListingVideoModelListingVideo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private Object __executeShared(final SharedSQLiteStatement shared, final String[] args,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts; a null argument is bound as SQL NULL,
        // and the array length must equal the statement's placeholder count.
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
          // The number of changed rows is discarded, so updating or deleting a listing that has no
          // rows is not reported.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs in finally so the statement goes back for reuse even when the update throws.
          shared.release(_stmt);
        }
      }
    }, continuation);
  }

  private ListingVideo __entityCursorConverter_comDravadorDbListingVideoModelListingVideo(
      final Cursor cursor) {
    // Column indices are looked up by name for every row, and getColumnIndexOrThrow throws if a
    // column is missing.
    final int _cursorIndexOfOverlayUri = CursorUtil.getColumnIndexOrThrow(cursor, "overlay_file_path");
    final String _tmpOverlayUri = cursor.isNull(_cursorIndexOfOverlayUri) ? null : cursor.getString(_cursorIndexOfOverlayUri);
    final Duration _tmpDuration = __converters.fromLongToDuration(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration")));
    // valueOf throws IllegalArgumentException if the stored text is not the name of a
    // ListingVideoStatus constant.
    final ListingVideoStatus _tmpStatus = __ListingVideoStatus_stringToEnum(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
    final ZonedDateTime _tmpCreatedAt = __converters.fromLongToZonedDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "created_at")));
    // The constructor arguments run in column order: id, server id, listing id, title and video
    // path, then duration, overlay, status and creation time.
    return new ListingVideo(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "server_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "listing_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "video_file_path")),
        _tmpDuration, _tmpOverlayUri, _tmpStatus, _tmpCreatedAt);
  }

  private String __ListingVideoStatus_enumToString(final ListingVideoStatus _value) {
    return _value.name();
  }

  private ListingVideoStatus __ListingVideoStatus_stringToEnum(final String _value) {
    return ListingVideoStatus.valueOf(_value);
  }

  // Room asks this for type converters that must be supplied from outside; none are listed,
  // because __converters is created within this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
