/*
 * Reads size catalog data from the size_sets, sizes and size_system tables and turns each result
 * row into SizeSet, Size, SizeSetDataModel, SizeChart, SizeSystem or AllSizesSizeSetModel objects;
 * none of its methods writes. Every method follows the same path: it builds the SQL, growing it
 * with one placeholder per element when an array feeds an IN list. It then takes a statement from
 * Room's pool, binds arguments by 1-based position with a Java null bound as SQL NULL, and wraps
 * the cursor reading in a Callable. Suspending methods hand that Callable to
 * CoroutinesRoom.execute, run it once and release the statement in a finally block. The two Flow
 * methods hand it to CoroutinesRoom.createFlow, which re-runs it whenever the watched tables
 * change and releases the statement only in finalize. Text columns holding charts and
 * equivalent-size maps are decoded row by row through one Converters instance that every query
 * shares.
 */
package com.dravador.db.catalog.sizes;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.dravador.database.converter.Converters;
import com.dravador.db.catalog.size_sets.SizeChart;
import com.dravador.db.catalog.size_sets.SizeSet;
import com.dravador.db.catalog.size_sets.SizeSetDataModel;
import com.dravador.db.catalog.size_system.SizeSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every execute and createFlow call below passes false as the transaction flag, so each query runs
 * as a single read without opening a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SizeDao_Impl implements SizeDao {
  // Database handle given at construction and never replaced. Every query runs against it, and the
  // two Flow methods also rely on it to learn when the watched tables change.
  private final RoomDatabase db;

  // Created once with the DAO and reused for every row of every query. It turns the stored text of
  // size_chart into List<List<String>> and the text of equivalent_sizes into Map<String,
  // List<String>>. When the column is NULL, callers here pass null straight into it, so what a
  // NULL column becomes is decided inside Converters.
  private final Converters __converters = new Converters();

  // Only stores the database; no query runs until one of the methods below is called.
  public SizeDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Suspending query that returns every size_sets row whose category_id equals categoryId. The SQL
  // has no ORDER BY, so the list order is whatever SQLite yields. A null categoryId returns an
  // empty list, because the bound NULL makes `category_id = NULL` unknown for every row. The
  // Object return value is what CoroutinesRoom.execute produces for the continuation, so Kotlin
  // callers see a suspend function returning List<SizeSet>.
  @Override
  public Object getAllSizeSetsForCategory(String categoryId,
      Continuation<? super List<SizeSet>> continuation) {
    final String _sql = "SELECT * FROM size_sets WHERE size_sets.category_id = ?";
    // Takes a statement sized for one argument from Room's shared pool. It must go back through
    // release() after the cursor is read, which the finally block below does even when reading
    // throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1 in the order they appear in the SQL text. A null id is
    // still bound, as NULL, so the single ? always has a value.
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Passed to CoroutinesRoom.execute together with the Callable, so that cancelling the calling
    // coroutine is forwarded as a cancel on this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false as the transaction flag, the Callable runs as a plain read off the caller's
    // thread and its return value becomes the suspend result.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SizeSet>>() {
      @Override
      public List<SizeSet> call() throws Exception {
        // The cursor is walked exactly once and closed in the finally block; nothing keeps it
        // after the method returns.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, not position, so the column order of the size_sets table
          // does not matter. A column missing from the result throws before any row is read,
          // instead of filling a field with the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSizeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "size_tags");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfSizeChart = CursorUtil.getColumnIndexOrThrow(_cursor, "size_chart");
          // Presized to the cursor's row count so the list never has to grow inside the loop.
          final List<SizeSet> _result = new ArrayList<SizeSet>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and the
          // method returns an empty list, never null.
          while(_cursor.moveToNext()) {
            final SizeSet _item;
            final String _tmpId;
            // Each column is tested for SQL NULL before it is read, so NULL always becomes a Java
            // null. What Cursor.getString would return for a NULL cell is left to the cursor
            // implementation.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSizeTags;
            if (_cursor.isNull(_cursorIndexOfSizeTags)) {
              _tmpSizeTags = null;
            } else {
              _tmpSizeTags = _cursor.getString(_cursorIndexOfSizeTags);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSizeChart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSizeChart);
            }
            // The stored chart text is decoded into rows of cells. Whatever the converter returns
            // for null, including for a NULL column, is stored in the SizeSet as it is.
            final List<List<String>> _tmpSizeChart;
            _tmpSizeChart = __converters.fromStringToListOfList(_tmp);
            // The constructor takes id, name, size tags, category id and chart. Each value is read
            // through its own column index, so the table's column order has no effect here.
            _item = new SizeSet(_tmpId,_tmpName,_tmpSizeTags,_tmpCategoryId,_tmpSizeChart);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every size that belongs to one size set and one size system, with no ORDER BY. Both
  // conditions must hold, so a null for either argument returns an empty list. The filter is on
  // the text column size_system, not on size_system_id, which is a separate column read below.
  @Override
  public Object getAllSizesForSizeSets(String sizeSetId, String sizeSystem,
      Continuation<? super List<Size>> continuation) {
    // sizeSetId fills ?1 and sizeSystem fills ?2 in the order the placeholders appear; swapping
    // the two bindings would still run but would compare each value against the wrong column.
    final String _sql = "SELECT * FROM sizes WHERE size_set_id = ? AND size_system = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sizeSetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSetId);
    }
    // The index is set explicitly rather than incremented, so each binding block stands alone and
    // can be moved without recounting.
    _argIndex = 2;
    if (sizeSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSystem);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Size>>() {
      @Override
      public List<Size> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Eleven columns of sizes are resolved once per query and then reused for every row. The
          // same mapping is repeated in each method that builds a Size, so a new Size field needs
          // the same change in every copy.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          // One Size per matching row; a size set with no sizes in this system gives an empty
          // list.
          final List<Size> _result = new ArrayList<Size>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Size _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLongName;
            if (_cursor.isNull(_cursorIndexOfLongName)) {
              _tmpLongName = null;
            } else {
              _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSystemId;
            if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
              _tmpSizeSystemId = null;
            } else {
              _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
            }
            final String _tmpDisplayWithSetId;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
              _tmpDisplayWithSetId = null;
            } else {
              _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDisplayWithSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
              _tmpDisplayWithSystem = null;
            } else {
              _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
            }
            final String _tmpDisplayWithSetAndSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
              _tmpDisplayWithSetAndSystem = null;
            } else {
              _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
            }
            // equivalent_sizes holds serialized text that the shared converter decodes row by row
            // into a map from a key to a list of strings. A NULL column hands null to the
            // converter.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
            }
            final Map<String, List<String>> _tmpEquivalentSizes;
            _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
            final String _tmpSizeSystem;
            if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
              _tmpSizeSystem = null;
            } else {
              _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
            }
            // Constructor arguments are positional: id, short name, long name, size set id, size
            // system id, display with set id, display, display with system, display with set and
            // system, equivalent sizes, then size system. The size system comes last even though
            // it is the column being filtered on.
            _item = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs whether the loop finished or a converter or constructor threw. A failure
          // part-way still closes the cursor and frees the pooled statement before the exception
          // reaches the coroutine.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Fetches the sizes whose _id is one of sizeIDs and whose size_system equals sizeSystem, with no
  // ORDER BY. A matching row appears once however many times its id repeats in the array, so the
  // result can be shorter than the input. Ids that match nothing are silently left out.
  @Override
  public Object getAllSizeSForIDs(String[] sizeIDs, String sizeSystem,
      Continuation<? super List<Size>> continuation) {
    // The SQL text is built per call because the IN list needs one placeholder for each id, so the
    // statement text changes with the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sizes WHERE _id IN (");
    // Reading length on a null array throws NullPointerException at this point, before any
    // statement is acquired.
    final int _inputSize = sizeIDs.length;
    // Appends n comma-separated question marks, so three ids turn the clause into "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND size_system = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for the size system; three ids give four arguments.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Ids fill slots 1 to n in array order. A null element is bound as NULL and matches nothing,
    // since `_id IN (NULL)` is never true.
    int _argIndex = 1;
    for (String _item : sizeIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The size system takes the last slot, n + 1; with three ids that is slot 4. The index is
    // recomputed from the array length rather than taken from the loop counter, and both give the
    // same value.
    _argIndex = 1 + _inputSize;
    if (sizeSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSystem);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Size>>() {
      @Override
      public List<Size> call() throws Exception {
        // Runs the same fixed SQL every time the method is called with arrays of the same length,
        // but that text is new for every different length.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          // Presized from the row count, which for this query is at most the number of distinct
          // ids that matched.
          final List<Size> _result = new ArrayList<Size>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Size _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLongName;
            if (_cursor.isNull(_cursorIndexOfLongName)) {
              _tmpLongName = null;
            } else {
              _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSystemId;
            if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
              _tmpSizeSystemId = null;
            } else {
              _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
            }
            final String _tmpDisplayWithSetId;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
              _tmpDisplayWithSetId = null;
            } else {
              _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDisplayWithSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
              _tmpDisplayWithSystem = null;
            } else {
              _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
            }
            final String _tmpDisplayWithSetAndSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
              _tmpDisplayWithSetAndSystem = null;
            } else {
              _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
            }
            final Map<String, List<String>> _tmpEquivalentSizes;
            _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
            final String _tmpSizeSystem;
            if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
              _tmpSizeSystem = null;
            } else {
              _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
            }
            // Same positional order as every other Size built in this class, ending with
            // equivalent sizes and size system.
            _item_1 = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            _result.add(_item_1);
          }
          // An empty id array or no matches both end here with an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the sizes among sizeIds whose size set belongs to category catId, ordered by the sizes
  // table's ROWID. The order of sizeIds has no effect on the result. Although the SQL is written
  // as a LEFT JOIN, the WHERE test on sizes._id needs a joined size row, so a set with no matching
  // size contributes nothing and every returned row is a real size.
  @Override
  public Object getMatchingSizesFromIds(String catId, String[] sizeIds,
      Continuation<? super List<Size>> continuation) {
    // Built per call because the IN list grows with sizeIds; the category placeholder comes before
    // the list in the text.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT reads only sizes.*, so the columns read below are exactly the sizes columns, and
    // size_sets is used only to test the category.
    _stringBuilder.append("SELECT sizes.* FROM size_sets LEFT JOIN sizes ON ");
    _stringBuilder.append(" size_sets._id = sizes.size_set_id WHERE category_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND sizes._id IN (");
    // A null sizeIds array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = sizeIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sorting by the sizes ROWID gives a repeatable order that follows the sizes table, not the
    // order of the ids passed in.
    _stringBuilder.append(") ORDER BY sizes.ROWID");
    final String _sql = _stringBuilder.toString();
    // The category comes first in the SQL, so it takes slot 1 and the ids take slots 2 to n + 1.
    // With three ids there are four arguments and the last id sits in slot 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Starts at 2 because slot 1 is already taken by the category.
    _argIndex = 2;
    for (String _item : sizeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Size>>() {
      @Override
      public List<Size> call() throws Exception {
        // One cursor row per joined size that passes both filters.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          // Presized from the row count; the ROWID ordering from the SQL is kept because rows are
          // appended in cursor order.
          final List<Size> _result = new ArrayList<Size>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Size _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLongName;
            if (_cursor.isNull(_cursorIndexOfLongName)) {
              _tmpLongName = null;
            } else {
              _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSystemId;
            if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
              _tmpSizeSystemId = null;
            } else {
              _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
            }
            final String _tmpDisplayWithSetId;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
              _tmpDisplayWithSetId = null;
            } else {
              _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDisplayWithSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
              _tmpDisplayWithSystem = null;
            } else {
              _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
            }
            final String _tmpDisplayWithSetAndSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
              _tmpDisplayWithSetAndSystem = null;
            } else {
              _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
            }
            final Map<String, List<String>> _tmpEquivalentSizes;
            // Decoded through the same shared converter as in the other Size queries, so
            // equivalent sizes look the same whichever method loaded the size.
            _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
            final String _tmpSizeSystem;
            if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
              _tmpSizeSystem = null;
            } else {
              _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
            }
            // Built the same way as every other Size here, so values from different query methods
            // compare field by field.
            _item_1 = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the size set with this _id as a SizeSetDataModel, or null when no row matches. Only
  // the _id, category_id, name and size_tags columns are selected, so the chart is never loaded
  // here.
  @Override
  public Object getSizeSetById(String sizeSetId,
      Continuation<? super SizeSetDataModel> continuation) {
    // The explicit column list keeps the heavier size_chart text out of the cursor.
    final String _sql = "SELECT size_sets._id,size_sets.category_id,size_sets.name,size_sets.size_tags FROM size_sets WHERE _id = ?";
    // One argument, bound to the _id placeholder below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sizeSetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSetId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SizeSetDataModel>() {
      @Override
      public SizeSetDataModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // All four selected columns must be present by name or the lookup throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSizeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "size_tags");
          final SizeSetDataModel _result;
          // moveToFirst returns false on an empty cursor, which is how an unknown or null id
          // becomes null instead of an exception. If more than one row matched, only the first
          // would be read.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSizeTags;
            if (_cursor.isNull(_cursorIndexOfSizeTags)) {
              _tmpSizeTags = null;
            } else {
              _tmpSizeTags = _cursor.getString(_cursorIndexOfSizeTags);
            }
            // The constructor takes id, name, tags, category, while the SELECT lists id, category,
            // name, tags. Values reach the right parameter because each is read through its own
            // named index, so the SELECT list can be reordered freely.
            _result = new SizeSetDataModel(_tmpId,_tmpName,_tmpSizeTags,_tmpCategoryId);
          } else {
            // A null result is the normal answer for a missing set, so callers must be ready for
            // it.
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

  // Finds a size set in the given category whose size_tags equals tag as a whole string. A tag
  // that is only one part of a longer size_tags value does not match. Returns null when nothing
  // matches and the first row when several do.
  @Override
  public Object getSizeSetItemByCategoryId(String tag, String categoryId,
      Continuation<? super SizeSetDataModel> continuation) {
    // Selects the same four columns as getSizeSetById, so both methods return models with the
    // chart left out.
    final String _sql = "SELECT size_sets._id,size_sets.category_id,size_sets.name,size_sets.size_tags FROM size_sets WHERE size_tags = ? AND category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // tag fills ?1 for size_tags and categoryId fills ?2, following the placeholder order in the
    // SQL rather than the order of the parameters.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // A null categoryId is bound as NULL, so `category_id = NULL` fails for every row and the
    // method returns null.
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SizeSetDataModel>() {
      @Override
      public SizeSetDataModel call() throws Exception {
        // At most the first row is used, so the cursor order decides which set is returned if
        // several share the same tag and category.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSizeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "size_tags");
          // Stays null unless moveToFirst finds a row.
          final SizeSetDataModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSizeTags;
            if (_cursor.isNull(_cursorIndexOfSizeTags)) {
              _tmpSizeTags = null;
            } else {
              _tmpSizeTags = _cursor.getString(_cursorIndexOfSizeTags);
            }
            // Built by name through the column indices, so the constructor order of id, name,
            // tags, category differs safely from the SELECT order.
            _result = new SizeSetDataModel(_tmpId,_tmpName,_tmpSizeTags,_tmpCategoryId);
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

  // Returns the one size whose _id equals sizeId, or null when none does. Unlike the list queries,
  // this one does not filter on size_system, so the size comes back whatever system it belongs to.
  @Override
  public Object getSizeItemFromSizeId(String sizeId, Continuation<? super Size> continuation) {
    // Reads every sizes column so the returned Size is as complete as those from the list queries.
    final String _sql = "SELECT * FROM sizes WHERE sizes._id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Size>() {
      @Override
      public Size call() throws Exception {
        // At most one row is needed, but the cursor still holds every match; only the first is
        // read.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          // Stays null when moveToFirst finds no row, which is also the result for a null sizeId.
          final Size _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLongName;
            if (_cursor.isNull(_cursorIndexOfLongName)) {
              _tmpLongName = null;
            } else {
              _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSystemId;
            if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
              _tmpSizeSystemId = null;
            } else {
              _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
            }
            final String _tmpDisplayWithSetId;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
              _tmpDisplayWithSetId = null;
            } else {
              _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDisplayWithSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
              _tmpDisplayWithSystem = null;
            } else {
              _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
            }
            final String _tmpDisplayWithSetAndSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
              _tmpDisplayWithSetAndSystem = null;
            } else {
              _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
            }
            final Map<String, List<String>> _tmpEquivalentSizes;
            // Decoded only for the single returned row, so a missing size never calls the
            // converter.
            _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
            final String _tmpSizeSystem;
            if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
              _tmpSizeSystem = null;
            } else {
              _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
            }
            _result = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
          } else {
            // Returned as a normal result rather than thrown, so callers check for null instead of
            // catching an exception.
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

  // Finds the size set that contains size sizeId, but only when that set's category is categoryId.
  // The category test sits in the ON clause, so a set from another category joins no size, and the
  // WHERE on sizes._id then drops its row. For example, size S in set A of category C1 asked for
  // with C2 leaves A unjoined, sizes._id is NULL, the WHERE fails, and the method returns null.
  @Override
  public Object getSizeSetForSize(String sizeId, String categoryId,
      Continuation<? super SizeSetDataModel> continuation) {
    // Only size_sets columns are selected, so the joined size is used purely as a filter and none
    // of its values reach the model.
    final String _sql = "SELECT size_sets._id,size_sets.category_id,size_sets.name,size_sets.size_tags FROM size_sets LEFT JOIN sizes ON (size_sets._id = sizes.size_set_id AND size_sets.category_id = ?) WHERE sizes._id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows placeholder order in the SQL, not parameter order. categoryId, the second
    // parameter, fills ?1 in the ON clause.
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // sizeId, the first parameter, fills ?2 in the WHERE clause.
    _argIndex = 2;
    if (sizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SizeSetDataModel>() {
      @Override
      public SizeSetDataModel call() throws Exception {
        // A size belongs to one set through size_set_id, so a match yields a single row and
        // moveToFirst reads it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSizeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "size_tags");
          final SizeSetDataModel _result;
          // An empty cursor, whether from an unknown size or a category mismatch, gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSizeTags;
            if (_cursor.isNull(_cursorIndexOfSizeTags)) {
              _tmpSizeTags = null;
            } else {
              _tmpSizeTags = _cursor.getString(_cursorIndexOfSizeTags);
            }
            // Mapped through named indices, so the constructor's id, name, tags, category order
            // need not follow the SELECT list.
            _result = new SizeSetDataModel(_tmpId,_tmpName,_tmpSizeTags,_tmpCategoryId);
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

  // Returns one pair per size for a category and size system: the Size read from sizes.* and the
  // SizeSetDataModel read from aliased size_sets columns. Rows follow the sizes ROWID, so sizes
  // from different sets can interleave according to their row ids. A null in either argument
  // returns an empty list.
  @Override
  public Object getAllSizeSetsAndSizesForCategory(String categoryId, String sizeSystem,
      Continuation<? super List<AllSizesSizeSetModel>> continuation) {
    // The set columns are aliased with a sizeSet_ prefix so they do not collide with the sizes
    // columns of the same name; the unprefixed _id always means sizes._id. A row passes the WHERE
    // only if a size was joined and its size_system matched, so sets with no such size return
    // nothing despite the LEFT JOIN.
    final String _sql = "SELECT sizes.*, size_sets._id AS sizeSet__id ,  size_sets.category_id AS sizeSet_category_id, size_sets.size_tags AS sizeSet_size_tags,size_sets.name AS sizeSet_name FROM size_sets   LEFT JOIN sizes ON  size_sets._id = sizes.size_set_id WHERE size_sets.category_id = ? AND sizes.size_system  =? ORDER BY sizes.ROWID";
    // categoryId fills ?1 and sizeSystem fills ?2, in the order they appear in the WHERE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (sizeSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSystem);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AllSizesSizeSetModel>>() {
      @Override
      public List<AllSizesSizeSetModel> call() throws Exception {
        // Each cursor row carries both a size and its set, so the set's values repeat on every
        // size row from that set.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          // These four indices read the aliased set columns. sizeSet__id has a double underscore
          // because it is the prefix followed by _id.
          final int _cursorIndexOfSizeSetId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet__id");
          final int _cursorIndexOfSizeSetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet_category_id");
          final int _cursorIndexOfSizeSetSizeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet_size_tags");
          final int _cursorIndexOfSizeSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet_name");
          // One pair per joined row; sets are not grouped, so a set with five matching sizes
          // appears in five pairs.
          final List<AllSizesSizeSetModel> _result = new ArrayList<AllSizesSizeSetModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AllSizesSizeSetModel _item;
            final Size _tmpSize;
            // A Size is built only when at least one of its eleven columns is non-NULL; if all are
            // NULL the pair gets a null Size. Because the WHERE requires sizes.size_system to
            // equal the bound value, every returned row has a non-NULL size_system, so in this
            // query this branch always builds a Size.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfSizeSetId) && _cursor.isNull(_cursorIndexOfSizeSystemId) && _cursor.isNull(_cursorIndexOfDisplayWithSetId) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfDisplayWithSystem) && _cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem) && _cursor.isNull(_cursorIndexOfEquivalentSizes) && _cursor.isNull(_cursorIndexOfSizeSystem))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final String _tmpLongName;
              if (_cursor.isNull(_cursorIndexOfLongName)) {
                _tmpLongName = null;
              } else {
                _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
              }
              final String _tmpSizeSetId;
              if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
                _tmpSizeSetId = null;
              } else {
                _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
              }
              final String _tmpSizeSystemId;
              if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
                _tmpSizeSystemId = null;
              } else {
                _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
              }
              final String _tmpDisplayWithSetId;
              if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
                _tmpDisplayWithSetId = null;
              } else {
                _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
              }
              final String _tmpDisplay;
              if (_cursor.isNull(_cursorIndexOfDisplay)) {
                _tmpDisplay = null;
              } else {
                _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              }
              final String _tmpDisplayWithSystem;
              if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
                _tmpDisplayWithSystem = null;
              } else {
                _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
              }
              final String _tmpDisplayWithSetAndSystem;
              if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
                _tmpDisplayWithSetAndSystem = null;
              } else {
                _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
              }
              final Map<String, List<String>> _tmpEquivalentSizes;
              _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
              final String _tmpSizeSystem;
              if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
                _tmpSizeSystem = null;
              } else {
                _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
              }
              // Same positional constructor order as every other Size in this class.
              _tmpSize = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            } else {
              // Reached only when all eleven size columns are NULL, which this query's WHERE rules
              // out.
              _tmpSize = null;
            }
            final SizeSetDataModel _tmpSizeSet;
            // The same all-NULL test for the four set columns. The WHERE requires
            // size_sets.category_id to match, so sizeSet_category_id is never NULL in a returned
            // row and the set side is always built here.
            if (! (_cursor.isNull(_cursorIndexOfSizeSetId_1) && _cursor.isNull(_cursorIndexOfSizeSetCategoryId) && _cursor.isNull(_cursorIndexOfSizeSetSizeTags) && _cursor.isNull(_cursorIndexOfSizeSetName))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfSizeSetId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfSizeSetId_1);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfSizeSetCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfSizeSetCategoryId);
              }
              final String _tmpSizeTags;
              if (_cursor.isNull(_cursorIndexOfSizeSetSizeTags)) {
                _tmpSizeTags = null;
              } else {
                _tmpSizeTags = _cursor.getString(_cursorIndexOfSizeSetSizeTags);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfSizeSetName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfSizeSetName);
              }
              // Values are fetched by alias but passed as id, name, tags, category, the order the
              // constructor takes.
              _tmpSizeSet = new SizeSetDataModel(_tmpId_1,_tmpName_1,_tmpSizeTags,_tmpCategoryId);
            } else {
              _tmpSizeSet = null;
            }
            // Pairs the size with its set; either part would be null only if all of its columns
            // were NULL.
            _item = new AllSizesSizeSetModel(_tmpSize,_tmpSizeSet);
            _result.add(_item);
          }
          // An empty list when the category has no sizes in this system.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow version of the query above, with identical SQL and row mapping. Collecting the Flow runs
  // the query once and then again after each change to size_sets or sizes, emitting a new list
  // each time. It takes no CancellationSignal; stopping collection ends the re-runs.
  @Override
  public Flow<List<AllSizesSizeSetModel>> getObservableAllSizeSetsAndSizesForCategory(
      String categoryId, String sizeSystem) {
    // Kept identical to the suspending version so both return the same pairs for the same
    // arguments; a change to one should be matched in the other.
    final String _sql = "SELECT sizes.*, size_sets._id AS sizeSet__id ,  size_sets.category_id AS sizeSet_category_id, size_sets.size_tags AS sizeSet_size_tags,size_sets.name AS sizeSet_name FROM size_sets   LEFT JOIN sizes ON  size_sets._id = sizes.size_set_id WHERE size_sets.category_id = ? AND sizes.size_system  =? ORDER BY sizes.ROWID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (sizeSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSystem);
    }
    // The table names decide which writes trigger a re-query. If this SQL ever reads another
    // table, that table has to be listed here or changes to it will not refresh the Flow.
    return CoroutinesRoom.createFlow(db, false, new String[] {"size_sets","sizes"}, new Callable<List<AllSizesSizeSetModel>>() {
      @Override
      public List<AllSizesSizeSetModel> call() throws Exception {
        // Runs on every emission with the same bound arguments, since the statement was bound once
        // when the Flow was created.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          final int _cursorIndexOfSizeSetId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet__id");
          final int _cursorIndexOfSizeSetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet_category_id");
          final int _cursorIndexOfSizeSetSizeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet_size_tags");
          final int _cursorIndexOfSizeSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeSet_name");
          // A fresh list is built on every re-run, so earlier emissions are not changed by later
          // ones.
          final List<AllSizesSizeSetModel> _result = new ArrayList<AllSizesSizeSetModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AllSizesSizeSetModel _item;
            final Size _tmpSize;
            // The same all-NULL guard as in the suspending version, and for the same reason it
            // always builds a Size for rows that pass this WHERE.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfSizeSetId) && _cursor.isNull(_cursorIndexOfSizeSystemId) && _cursor.isNull(_cursorIndexOfDisplayWithSetId) && _cursor.isNull(_cursorIndexOfDisplay) && _cursor.isNull(_cursorIndexOfDisplayWithSystem) && _cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem) && _cursor.isNull(_cursorIndexOfEquivalentSizes) && _cursor.isNull(_cursorIndexOfSizeSystem))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final String _tmpLongName;
              if (_cursor.isNull(_cursorIndexOfLongName)) {
                _tmpLongName = null;
              } else {
                _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
              }
              final String _tmpSizeSetId;
              if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
                _tmpSizeSetId = null;
              } else {
                _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
              }
              final String _tmpSizeSystemId;
              if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
                _tmpSizeSystemId = null;
              } else {
                _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
              }
              final String _tmpDisplayWithSetId;
              if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
                _tmpDisplayWithSetId = null;
              } else {
                _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
              }
              final String _tmpDisplay;
              if (_cursor.isNull(_cursorIndexOfDisplay)) {
                _tmpDisplay = null;
              } else {
                _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
              }
              final String _tmpDisplayWithSystem;
              if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
                _tmpDisplayWithSystem = null;
              } else {
                _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
              }
              final String _tmpDisplayWithSetAndSystem;
              if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
                _tmpDisplayWithSetAndSystem = null;
              } else {
                _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
              }
              final Map<String, List<String>> _tmpEquivalentSizes;
              _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
              final String _tmpSizeSystem;
              if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
                _tmpSizeSystem = null;
              } else {
                _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
              }
              _tmpSize = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            } else {
              _tmpSize = null;
            }
            final SizeSetDataModel _tmpSizeSet;
            // The set side is always present here too, since the WHERE requires a matching
            // size_sets.category_id.
            if (! (_cursor.isNull(_cursorIndexOfSizeSetId_1) && _cursor.isNull(_cursorIndexOfSizeSetCategoryId) && _cursor.isNull(_cursorIndexOfSizeSetSizeTags) && _cursor.isNull(_cursorIndexOfSizeSetName))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfSizeSetId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfSizeSetId_1);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfSizeSetCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfSizeSetCategoryId);
              }
              final String _tmpSizeTags;
              if (_cursor.isNull(_cursorIndexOfSizeSetSizeTags)) {
                _tmpSizeTags = null;
              } else {
                _tmpSizeTags = _cursor.getString(_cursorIndexOfSizeSetSizeTags);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfSizeSetName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfSizeSetName);
              }
              _tmpSizeSet = new SizeSetDataModel(_tmpId_1,_tmpName_1,_tmpSizeTags,_tmpCategoryId);
            } else {
              _tmpSizeSet = null;
            }
            // Same pairing as the suspending version.
            _item = new AllSizesSizeSetModel(_tmpSize,_tmpSizeSet);
            _result.add(_item);
          }
          // An emission can be an empty list when the category has no sizes in this system; the
          // Flow keeps running and emits again after later changes.
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay alive because
          // createFlow may call this Callable again with the same bound arguments.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the garbage collector finalizes this Callable,
      // which happens after the Flow no longer refers to it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds sizes in the given size system and in any of the given size sets whose _id, display or
  // display_with_system equals sizeName; any one of the three equalities is enough. The SQL has no
  // ORDER BY, and a null sizeName or currentSizeSystem returns an empty list.
  @Override
  public Object getAllSizesWithNameInSizeSets(String sizeName, String[] sizeSetIds,
      String currentSizeSystem, Continuation<? super List<Size>> continuation) {
    // Built per call because the IN list over size set ids grows with the array.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sizes WHERE (size_system = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ((size_set_id IN (");
    // A null sizeSetIds array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = sizeSetIds.length;
    // With two set ids the full text becomes: SELECT * FROM sizes WHERE (size_system = ?) AND
    // ((size_set_id IN (?,?)) AND (_id = ? OR display = ? OR display_with_system = ?)).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND (_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR display = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR display_with_system = ");
    _stringBuilder.append("?");
    // The parentheses group the three name tests together, so the system and set filters apply to
    // every alternative rather than only to the first.
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // One slot for the system, n for the set ids and three for the repeated name; with two set ids
    // that is 6.
    final int _argCount = 1 + _inputSize + 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The size system comes first in the SQL text, so it is bound to slot 1 even though it is the
    // last parameter.
    int _argIndex = 1;
    if (currentSizeSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentSizeSystem);
    }
    // Set ids fill slots 2 to n + 1 in array order; a null element is bound as NULL and matches no
    // row.
    _argIndex = 2;
    for (String _item : sizeSetIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // sizeName is bound three times, at n + 2, n + 3 and n + 4. With two set ids those are slots
    // 4, 5 and 6, matching the _id, display and display_with_system placeholders in that order.
    _argIndex = 2 + _inputSize;
    if (sizeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeName);
    }
    _argIndex = 3 + _inputSize;
    if (sizeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeName);
    }
    _argIndex = 4 + _inputSize;
    if (sizeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The finished statement holds all 4 + n values before the Callable is handed over, so the
    // query itself only reads.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Size>>() {
      @Override
      public List<Size> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          // A size that matches through more than one of the three columns still appears once,
          // because each sizes row is returned at most once.
          final List<Size> _result = new ArrayList<Size>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Size _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLongName;
            if (_cursor.isNull(_cursorIndexOfLongName)) {
              _tmpLongName = null;
            } else {
              _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSystemId;
            if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
              _tmpSizeSystemId = null;
            } else {
              _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
            }
            final String _tmpDisplayWithSetId;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
              _tmpDisplayWithSetId = null;
            } else {
              _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDisplayWithSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
              _tmpDisplayWithSystem = null;
            } else {
              _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
            }
            final String _tmpDisplayWithSetAndSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
              _tmpDisplayWithSetAndSystem = null;
            } else {
              _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
            }
            final Map<String, List<String>> _tmpEquivalentSizes;
            // Decoded per returned row through the shared converter.
            _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
            final String _tmpSizeSystem;
            if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
              _tmpSizeSystem = null;
            } else {
              _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
            }
            _item_1 = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every size whose set belongs to categoryID, in sizes ROWID order, across all size
  // systems. Nothing in the WHERE touches sizes, so a set in this category with no sizes still
  // yields one row whose sizes columns are all NULL. This method has no all-NULL guard, so such a
  // row becomes a Size with every column-read field null and with whatever the converter returns
  // for null as its equivalent sizes.
  @Override
  public Object getAllSizesForCategory(String categoryID,
      Continuation<? super List<Size>> continuation) {
    // SQLite sorts NULL before any value in ascending order, so the all-NULL rows from sets
    // without sizes come first in the list.
    final String _sql = "SELECT sizes.* FROM size_sets LEFT JOIN  sizes ON (size_sets._id = sizes.size_set_id ) WHERE size_sets.category_id = ? ORDER BY sizes.ROWID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryID);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Size>>() {
      @Override
      public List<Size> call() throws Exception {
        // Each cursor row is one size, or one all-NULL row for an empty set.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "long_name");
          final int _cursorIndexOfSizeSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_set_id");
          final int _cursorIndexOfSizeSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system_id");
          final int _cursorIndexOfDisplayWithSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDisplayWithSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_system");
          final int _cursorIndexOfDisplayWithSetAndSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "display_with_set_and_system");
          final int _cursorIndexOfEquivalentSizes = CursorUtil.getColumnIndexOrThrow(_cursor, "equivalent_sizes");
          final int _cursorIndexOfSizeSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "size_system");
          final List<Size> _result = new ArrayList<Size>(_cursor.getCount());
          // Every row is mapped, including all-NULL ones, so the list length equals the row count.
          while(_cursor.moveToNext()) {
            final Size _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLongName;
            if (_cursor.isNull(_cursorIndexOfLongName)) {
              _tmpLongName = null;
            } else {
              _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            }
            final String _tmpSizeSetId;
            if (_cursor.isNull(_cursorIndexOfSizeSetId)) {
              _tmpSizeSetId = null;
            } else {
              _tmpSizeSetId = _cursor.getString(_cursorIndexOfSizeSetId);
            }
            final String _tmpSizeSystemId;
            if (_cursor.isNull(_cursorIndexOfSizeSystemId)) {
              _tmpSizeSystemId = null;
            } else {
              _tmpSizeSystemId = _cursor.getString(_cursorIndexOfSizeSystemId);
            }
            final String _tmpDisplayWithSetId;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetId)) {
              _tmpDisplayWithSetId = null;
            } else {
              _tmpDisplayWithSetId = _cursor.getString(_cursorIndexOfDisplayWithSetId);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDisplayWithSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSystem)) {
              _tmpDisplayWithSystem = null;
            } else {
              _tmpDisplayWithSystem = _cursor.getString(_cursorIndexOfDisplayWithSystem);
            }
            final String _tmpDisplayWithSetAndSystem;
            if (_cursor.isNull(_cursorIndexOfDisplayWithSetAndSystem)) {
              _tmpDisplayWithSetAndSystem = null;
            } else {
              _tmpDisplayWithSetAndSystem = _cursor.getString(_cursorIndexOfDisplayWithSetAndSystem);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEquivalentSizes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEquivalentSizes);
            }
            final Map<String, List<String>> _tmpEquivalentSizes;
            // For an all-NULL row the converter receives null here.
            _tmpEquivalentSizes = __converters.fromStringToMap(_tmp);
            final String _tmpSizeSystem;
            if (_cursor.isNull(_cursorIndexOfSizeSystem)) {
              _tmpSizeSystem = null;
            } else {
              _tmpSizeSystem = _cursor.getString(_cursorIndexOfSizeSystem);
            }
            // Built for every row, so callers may receive Size objects whose id is null.
            _item = new Size(_tmpId,_tmpShortName,_tmpLongName,_tmpSizeSetId,_tmpSizeSystemId,_tmpDisplayWithSetId,_tmpDisplay,_tmpDisplayWithSystem,_tmpDisplayWithSetAndSystem,_tmpEquivalentSizes,_tmpSizeSystem);
            _result.add(_item);
          }
          // Empty only when the category has no size sets at all.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads only the size_chart column of each set in the category and returns one SizeChart per set
  // row, with no ORDER BY. A category with no sets returns an empty list.
  @Override
  public Object getSizeChartForCategory(String categoryId,
      Continuation<? super List<SizeChart>> continuation) {
    // Selecting the single column keeps the other size_sets values out of the cursor.
    final String _sql = "SELECT size_chart FROM size_sets WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SizeChart>>() {
      @Override
      public List<SizeChart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Only this one column is looked up, since it is the only one selected.
          final int _cursorIndexOfSizeChart = CursorUtil.getColumnIndexOrThrow(_cursor, "size_chart");
          // One SizeChart per set, so the position in this list does not carry a set id.
          final List<SizeChart> _result = new ArrayList<SizeChart>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SizeChart _item;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSizeChart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSizeChart);
            }
            final List<List<String>> _tmpSizeChart;
            // Uses the same converter as getAllSizeSetsForCategory, so both methods decode a given
            // set's chart into the same shape.
            _tmpSizeChart = __converters.fromStringToListOfList(_tmp);
            // A NULL size_chart still yields a SizeChart, wrapping whatever the converter returns
            // for null.
            _item = new SizeChart(_tmpSizeChart);
            _result.add(_item);
          }
          // Each set in the category appears once in the returned list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow of every size_system row, run once when collected and again after each change to the
  // size_system table.
  @Override
  public Flow<List<SizeSystem>> getAllSizeSystems() {
    final String _sql = "SELECT * FROM size_system";
    // The query takes no arguments, so the statement binds nothing and the same statement serves
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only size_system is watched, because that is the only table the SQL reads.
    return CoroutinesRoom.createFlow(db, false, new String[]{"size_system"}, new Callable<List<SizeSystem>>() {
      @Override
      public List<SizeSystem> call() throws Exception {
        // Re-executed on each emission; every run opens and closes its own cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "small_icon");
          final int _cursorIndexOfMediumIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_icon");
          final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "large_icon");
          // A fresh list per emission, empty when the table has no rows.
          final List<SizeSystem> _result = new ArrayList<SizeSystem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SizeSystem _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSmallIcon;
            if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
              _tmpSmallIcon = null;
            } else {
              _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon);
            }
            final String _tmpMediumIcon;
            if (_cursor.isNull(_cursorIndexOfMediumIcon)) {
              _tmpMediumIcon = null;
            } else {
              _tmpMediumIcon = _cursor.getString(_cursorIndexOfMediumIcon);
            }
            final String _tmpLargeIcon;
            if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
              _tmpLargeIcon = null;
            } else {
              _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
            }
            // The constructor order of id, name, small, medium and large icon matches the column
            // lookup order above.
            _item = new SizeSystem(_tmpId,_tmpName,_tmpSmallIcon,_tmpMediumIcon,_tmpLargeIcon);
            _result.add(_item);
          }
          // The list keeps the cursor's row order, which the SQL leaves unspecified.
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays until finalize because the Flow may
          // call this Callable again.
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the garbage collector finalizes this Callable after
      // the Flow stops referring to it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, reporting that this DAO needs no converter instances supplied from
  // outside; the Converters it uses is created in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
