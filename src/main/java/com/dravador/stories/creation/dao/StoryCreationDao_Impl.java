/*
 * Room data-access implementation of StoryCreationDao over the new_stories and tagged_listings
 * tables. Every value is bound as a parameter; the media type and status are stored as their enum
 * names, from_gallery as 0 or 1.
 */
package com.dravador.stories.creation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravador.data_model.models.story.MediaType;
import com.dravador.stories.creation.model.NewStory;
import com.dravador.stories.creation.model.NewStoryStatus;
import com.dravador.stories.creation.model.TaggedListing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryCreationDao_Impl implements StoryCreationDao {
  // Every statement, query and transaction in this class runs on this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewStory> __insertionAdapterOfNewStory;

  private final EntityInsertionAdapter<TaggedListing> __insertionAdapterOfTaggedListing;

  // Each SharedSQLiteStatement holds one fixed SQL text that is compiled once and reused; all of
  // them run through __executeShared, which pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStoryWithServerId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStoryStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStoryFilePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOverlayFilePath;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The variant for delete(String): it removes one story by local_id, while __preparedStmtOfDelete
  // clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForStoriesStatusExceptId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaggedListingForNewStory;

  public StoryCreationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewStory = new EntityInsertionAdapter<NewStory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a story not yet stored can be inserted with id 0
        // and take whatever id the table gives a NULL key. Any other id is written as given and
        // replaces the row that clashes with it.
        return "INSERT OR REPLACE INTO `new_stories` (`id`,`local_id`,`server_id`,`type`,`story_file_path`,`overlay_file_path`,`status`,`created_at`,`from_gallery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewStory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLocalId());
        // server_id and overlay_file_path may be null, so a null is bound as SQL NULL instead of
        // being passed to bindString.
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
        // Enums are stored by name, so renaming a MediaType or NewStoryStatus constant leaves
        // existing rows that valueOf can no longer read.
        stmt.bindString(4, __MediaType_enumToString(value.getType()));
        stmt.bindString(5, value.getStoryFilePath());
        if (value.getOverlayFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOverlayFilePath());
        }
        stmt.bindString(7, __NewStoryStatus_enumToString(value.getStatus()));
        stmt.bindString(8, value.getCreatedAt());
        // SQLite has no boolean type: true is stored as 1 and false as 0, and the reader treats
        // any non-zero value as true.
        stmt.bindLong(9, value.getFromGallery() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfTaggedListing = new EntityInsertionAdapter<TaggedListing>(__db) {
      @Override
      public String createQuery() {
        // Uses the same replace-on-conflict rule as the new_stories insert.
        return "INSERT OR REPLACE INTO `tagged_listings` (`local_story_id`,`listing_id`,`listing_summary`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaggedListing value) {
        stmt.bindString(1, value.getLocalStoryId());
        stmt.bindString(2, value.getListingId());
        stmt.bindString(3, value.getListingSummary());
      }
    };
    this.__preparedStmtOfUpdateStoryWithServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Links a local story to its server id. The status and overlay updates find stories by
        // server_id, so they match nothing for a story before this has run, since NULL never
        // equals a bound value.
        return "UPDATE new_stories SET server_id = ? WHERE local_id = ?";
      }
    };
    this.__preparedStmtOfUpdateStoryStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE new_stories SET status = ? WHERE server_id = ?";
      }
    };
    this.__preparedStmtOfUpdateStoryFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE new_stories SET story_file_path = ? WHERE local_id = ?";
      }
    };
    this.__preparedStmtOfUpdateOverlayFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE new_stories SET overlay_file_path = ? WHERE server_id = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM new_stories";
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM new_stories WHERE local_id = ?";
      }
    };
    this.__preparedStmtOfDeleteForStoriesStatusExceptId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the row for localId and deletes every other row with that status; nothing is
        // deleted if that story is the only one with the status.
        return "DELETE FROM new_stories WHERE status = ? AND local_id != ?";
      }
    };
    this.__preparedStmtOfDeleteTaggedListingForNewStory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tagged_listings WHERE local_story_id = ? AND listing_id = ?";
      }
    };
  }

  @Override
  public Object insert(final NewStory newStory, final Continuation<? super Unit> continuation) {
    // Both single-row inserts share __insert, which wraps the adapter call in its own transaction.
    return __insert(__insertionAdapterOfNewStory, newStory, continuation);
  }

  @Override
  public Object insertTaggedListing(final TaggedListing taggedListing,
      final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfTaggedListing, taggedListing, continuation);
  }

  @Override
  public Object updateStoryWithServerId(final String localId, final String serverId,
      final Continuation<? super Unit> continuation) {
    // Arguments are listed in placeholder order: the SET value first, then the WHERE value.
    return __executeShared(__preparedStmtOfUpdateStoryWithServerId, new String[] {serverId, localId}, continuation);
  }

  @Override
  public Object updateStoryStatus(final String serverId, final NewStoryStatus status,
      final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfUpdateStoryStatus,
        new String[] {__NewStoryStatus_enumToString(status), serverId}, continuation);
  }

  @Override
  public Object updateStoryStatus(final List<String> serverIds, final NewStoryStatus status,
      final Continuation<? super Unit> continuation) {
    // The placeholder count depends on the list size, so this SQL is built on each call and run
    // through __executeSql instead of a cached statement. For serverIds [a, b] the text ends in IN
    // (?,?) and the arguments are [status name, a, b]. An empty list gives IN (), which SQLite
    // accepts and which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE new_stories SET status = ? WHERE server_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, serverIds.size());
    _stringBuilder.append(")");
    // Slot 0 holds the status for the SET clause, so each server id moves up by one.
    final String[] _args = new String[serverIds.size() + 1];
    _args[0] = __NewStoryStatus_enumToString(status);
    for (int i = 0; i < serverIds.size(); i++) {
      _args[i + 1] = serverIds.get(i);
    }
    return __executeSql(_stringBuilder.toString(), _args, continuation);
  }

  @Override
  public Object updateStoryFilePath(final String localId, final String storyFilePath,
      final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfUpdateStoryFilePath, new String[] {storyFilePath, localId}, continuation);
  }

  @Override
  public Object updateOverlayFilePath(final String serverId, final String overlayFilePath,
      final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfUpdateOverlayFilePath, new String[] {overlayFilePath, serverId}, continuation);
  }

  @Override
  public Object getNewStoryForLocalId(final String localId,
      final Continuation<? super NewStory> continuation) {
    return __queryOne("SELECT * FROM new_stories WHERE local_id = ?", localId, continuation);
  }

  @Override
  public LiveData<NewStory> getNewStoryLiveData(final String localId) {
    // Acquired once and kept bound for as long as the LiveData's callable lives, because the query
    // runs again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM new_stories WHERE local_id = ?", 1);
    _statement.bindString(1, localId);
    // Room runs the callable again whenever new_stories is invalidated and posts the result. The
    // false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"new_stories"}, false, new Callable<NewStory>() {
      @Override
      public NewStory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row matches, the result is null instead of an exception.
          return _cursor.moveToFirst() ? __entityCursorConverter_NewStory(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when the callable is garbage-collected, since it
        // must stay bound for every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public Object getNewStoryForServerId(final String serverId,
      final Continuation<? super NewStory> continuation) {
    return __queryOne("SELECT * FROM new_stories WHERE server_id = ?", serverId, continuation);
  }

  @Override
  public Object getNewStoriesForServerIds(final List<String> serverIds,
      final Continuation<? super List<NewStory>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM new_stories WHERE server_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, serverIds.size());
    _stringBuilder.append(")");
    // Each server id fills one placeholder, in list order; as with the status update, an empty
    // list matches no row.
    return __queryList(_stringBuilder.toString(), serverIds.toArray(new String[0]), continuation);
  }

  @Override
  public Object getNewStories(final NewStoryStatus status,
      final Continuation<? super List<NewStory>> continuation) {
    // The status is compared by its enum name, the same form that insert writes.
    return __queryList("SELECT * FROM new_stories WHERE status != ? ORDER BY id",
        new String[] {__NewStoryStatus_enumToString(status)}, continuation);
  }

  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    // This SQL has no placeholders, so the empty argument array binds nothing.
    return __executeShared(__preparedStmtOfDelete, new String[0], continuation);
  }

  @Override
  public Object delete(final String localStoryId, final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfDelete_1, new String[] {localStoryId}, continuation);
  }

  @Override
  public Object delete(final List<String> serverStoryIds,
      final Continuation<? super Unit> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM new_stories WHERE server_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, serverStoryIds.size());
    _stringBuilder.append(")");
    // Built per call like the list status update: for [a, b] the SQL ends in IN (?,?), with one
    // argument per id.
    return __executeSql(_stringBuilder.toString(), serverStoryIds.toArray(new String[0]), continuation);
  }

  @Override
  public Object deleteForStoriesStatusExceptId(final String localId, final NewStoryStatus status,
      final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfDeleteForStoriesStatusExceptId,
        new String[] {__NewStoryStatus_enumToString(status), localId}, continuation);
  }

  @Override
  public Object getTaggedListingsForNewStory(final String localStoryId,
      final Continuation<? super List<TaggedListing>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tagged_listings WHERE local_story_id = ?", 1);
    _statement.bindString(1, localStoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a read with a cancellation signal, so cancelling the coroutine can stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaggedListing>>() {
      @Override
      public List<TaggedListing> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No tagged listings give an empty list, not null.
          final List<TaggedListing> _result = new ArrayList<TaggedListing>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new TaggedListing(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "local_story_id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "listing_id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "listing_summary"))));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes; each call acquires its own query object.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTaggedListingForNewStory(final String localId, final String listingId,
      final Continuation<? super Unit> continuation) {
    // localId fills local_story_id and listingId fills listing_id, so only rows that match both
    // are removed.
    return __executeShared(__preparedStmtOfDeleteTaggedListingForNewStory, new String[] {localId, listingId}, continuation);
  }

  // Generic over the entity type, so both insertion adapters share one transaction wrapper. The
  // true flag makes CoroutinesRoom run it as a write.
  private <T> Object __insert(final EntityInsertionAdapter<T> adapter, final T value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back, so no partial insert is kept.
        __db.beginTransaction();
        try {
          adapter.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Serves the two single-story lookups, each with exactly one string parameter. The parameter is
  // bound before the work is handed to CoroutinesRoom.
  private Object __queryOne(final String sql, final String arg,
      final Continuation<? super NewStory> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, arg);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewStory>() {
      @Override
      public NewStory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read, and a missing story gives null.
          return _cursor.moveToFirst() ? __entityCursorConverter_NewStory(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Binds args in order to placeholders 1 to n, so the array length must equal the number of ?
  // marks in sql.
  private Object __queryList(final String sql, final String[] args,
      final Continuation<? super List<NewStory>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
      _statement.bindString(_argIndex, args[_argIndex - 1]);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NewStory>>() {
      @Override
      public List<NewStory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NewStory> _result = new ArrayList<NewStory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_NewStory(_cursor));
          }
          // An empty result gives an empty list rather than null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs one of the cached statements: acquire hands out the compiled statement, and release in
  // the finally gives it back even when execution throws.
  private Object __executeShared(final SharedSQLiteStatement shared, final String[] args,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = shared.acquire();
        // Binding happens before the transaction starts, because it only changes the statement and
        // not the database.
        __bind(_stmt, args);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction comes first, so the statement is released only after the write is
          // committed or rolled back.
          __db.endTransaction();
          shared.release(_stmt);
        }
      }
    }, continuation);
  }

  // For SQL whose placeholder count varies, the statement is compiled on each call instead of
  // being cached.
  private Object __executeSql(final String sql, final String[] args,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        __bind(_stmt, args);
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

  // Placeholders are 1-based while the array is 0-based, hence the index shift; a null entry
  // becomes SQL NULL.
  private static void __bind(final SupportSQLiteStatement stmt, final String[] args) {
    for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
      if (args[_argIndex - 1] == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindString(_argIndex, args[_argIndex - 1]);
      }
    }
  }

  private NewStory __entityCursorConverter_NewStory(final Cursor cursor) {
    // The indexes of the two nullable columns are looked up once, so that isNull and getString
    // read the same column.
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
    final int _cursorIndexOfOverlayFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "overlay_file_path");
    // Argument order must match NewStory's constructor. An unknown type or status name makes
    // valueOf throw IllegalArgumentException, which fails the whole read.
    return new NewStory(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "local_id")),
        cursor.isNull(_cursorIndexOfServerId) ? null : cursor.getString(_cursorIndexOfServerId),
        __MediaType_stringToEnum(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "story_file_path")),
        cursor.isNull(_cursorIndexOfOverlayFilePath) ? null : cursor.getString(_cursorIndexOfOverlayFilePath),
        __NewStoryStatus_stringToEnum(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "created_at")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "from_gallery")) != 0);
  }

  private String __MediaType_enumToString(final MediaType _value) {
    return _value.name();
  }

  private MediaType __MediaType_stringToEnum(final String _value) {
    // Enum.valueOf throws IllegalArgumentException for a name that is not a MediaType constant,
    // and NullPointerException for null.
    return MediaType.valueOf(_value);
  }

  private String __NewStoryStatus_enumToString(final NewStoryStatus _value) {
    return _value.name();
  }

  private NewStoryStatus __NewStoryStatus_stringToEnum(final String _value) {
    // Follows the same rule as the MediaType mapping: only exact constant names read back.
    return NewStoryStatus.valueOf(_value);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the enum and boolean mappings are written out in this class,
    // not done by type converters.
    return Collections.emptyList();
  }
}
