/*
 * Stores and reads display records for catalog departments and categories in a Room SQLite
 * database, with each operation written as a suspend-style method that takes a Continuation and
 * returns Object. Writes go through statement holders built once in the constructor and run inside
 * a transaction on Room's write path. Reads build a RoomSQLiteQuery, bind arguments in placeholder
 * order, and map each cursor row into an entity. Categories are linked to departments by matching
 * dept_id and domain, and a category's parent_id decides whether it is top-level or sits under a
 * group. The CatalogDisplayType enum is stored as its constant name through two private
 * converters.
 */
package com.dravador.db.catalog.display;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravador.db.catalog.category.CatalogDisplayType;
import com.dravador.db.catalog.category.CategoryDisplay;
import com.dravador.db.catalog.department.display.DepartmentDisplay;
import com.dravador.db.catalog.department.display.DepartmentDisplayId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDisplayDao_Impl implements CategoryDisplayDao {
  // Every statement, query and transaction in this class runs against this database, and the
  // adapters and shared statement below are bound to it at construction.
  private final RoomDatabase db;

  // Writes departments with INSERT OR REPLACE, so a row that conflicts on a unique key is replaced
  // instead of making the insert fail.
  private final EntityInsertionAdapter<DepartmentDisplay> insertionAdapterOfDepartmentDisplay;

  // Writes categories with INSERT OR REPLACE; a nonzero id keeps its value, so saving a category
  // again with the same id replaces the stored row.
  private final EntityInsertionAdapter<CategoryDisplay> insertionAdapterOfCategoryDisplay;

  // One reusable DELETE statement; callers must acquire it, use it and release it, and must not
  // keep it after release.
  private final SharedSQLiteStatement preparedStmtOfDeleteAllDepartments;

  // Builds the three statement holders once, so each insert or delete call only binds values and
  // runs.
  public CategoryDisplayDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfDepartmentDisplay = new EntityInsertionAdapter<DepartmentDisplay>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `departments_display` (`department_id`,`domain`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DepartmentDisplay value) {
        // The id's two fields fill placeholders 1 and 2 in the INSERT's column order; a null id
        // binds NULL to both columns instead of throwing.
        final DepartmentDisplayId _tmpId = value.getId();
        if (_tmpId != null) {
          if (_tmpId.getDepartmentId() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, _tmpId.getDepartmentId());
          }
          if (_tmpId.getDomain() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpId.getDomain());
          }
        } else {
          stmt.bindNull(1);
          stmt.bindNull(2);
        }
      }
    };
    this.insertionAdapterOfCategoryDisplay = new EntityInsertionAdapter<CategoryDisplay>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `categories_display` (`_id`,`id`,`display`,`dept_id`,`domain`,`type`,`parent_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CategoryDisplay value) {
        // Placeholder 1 is the `_id` value; for example, id 5 replaces any row that conflicts on
        // `_id` 5.
        stmt.bindLong(1, value.getId());
        if (value.getCategoryID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryID());
        }
        if (value.getDisplay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplay());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeptId());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomain());
        }
        // The enum is stored as its constant name; a null type is stored as NULL, and a constant
        // the converter does not know throws before anything is written.
        final String _tmp = catalogDisplayTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentId());
        }
      }
    };
    // Removes every department row in every domain; rows in categories_display are left as they
    // are.
    this.preparedStmtOfDeleteAllDepartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM departments_display";
        return _query;
      }
    };
  }

  // Runs on Room's write path and wraps the batch in one explicit transaction, so either every
  // department in the list is saved or, if any insert throws, none are; an empty list commits
  // nothing.
  @Override
  public Object insertAllDepartments(final List<DepartmentDisplay> departments,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfDepartmentDisplay.insert(departments);
          // Must come after the insert and before endTransaction; without it endTransaction rolls
          // back everything the insert wrote.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same all-or-nothing batch as the department insert; a list may mix new rows (id 0, given a
  // fresh row id) and existing rows (nonzero id, replaced).
  @Override
  public Object insertAllCategories(final List<CategoryDisplay> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfCategoryDisplay.insert(categories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default body inside withTransaction, so every DAO call that body makes
  // shares one transaction and all of them roll back together if any one throws.
  @Override
  public Object updateDisplayData(final List<DepartmentDisplay> departmentDisplay,
      final List<CategoryDisplay> catalogDisplay, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return CategoryDisplayDao.DefaultImpls.updateDisplayData(CategoryDisplayDao_Impl.this, departmentDisplay, catalogDisplay, __cont);
      }
    }, continuation);
  }

  // Like updateDisplayData, runs the interface's default body inside one transaction so its
  // deletes commit or roll back as a unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return CategoryDisplayDao.DefaultImpls.deleteAll(CategoryDisplayDao_Impl.this, __cont);
      }
    }, continuation);
  }

  // Clears the departments table inside a write transaction using the shared statement.
  @Override
  public Object deleteAllDepartments(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in the finally block after
        // endTransaction, so the statement goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllDepartments.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAllDepartments.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns only top-level categories (parent_id NULL) of one department in one domain; because of
  // the inner join, a category is returned only when a departments_display row with the same
  // department_id and domain exists. For example, ("d1", "web") returns categories with dept_id
  // d1, domain web and no parent, provided (d1, web) is stored as a department.
  @Override
  public Object getCategoriesForDepartment(final String departmentId, final String domain,
      final Continuation<? super List<CategoryDisplay>> continuation) {
    final String _sql = "SELECT categories_display.* FROM categories_display JOIN departments_display ON ( categories_display.parent_id is NULL AND categories_display.dept_id = departments_display.department_id AND categories_display.domain = departments_display.domain )WHERE (departments_display.department_id =? AND departments_display.domain =?)";
    // The argument count given here must match the number of ? placeholders in the SQL, which is
    // two.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and since SQL's `= NULL` is never true, a null departmentId or
    // domain returns an empty list.
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    _argIndex = 2;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CategoryDisplay>>() {
      @Override
      public List<CategoryDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // here rather than inside the row mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          // Presized to the row count, so the list does not grow while rows are added.
          final List<CategoryDisplay> _result = new ArrayList<CategoryDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryDisplay _item;
            final int _tmpId;
            // `_id` is read as an int even though it is written with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryID;
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final CatalogDisplayType _tmpType;
            // Read without a null check because the converter maps NULL text to a null type; text
            // that is not an exact constant name throws and fails the whole query.
            _tmpType = stringToCatalogDisplayType(_cursor.getString(_cursorIndexOfType));
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            // Constructor arguments follow the same column order as the category INSERT.
            _item = new CategoryDisplay(_tmpId,_tmpCategoryID,_tmpDisplay,_tmpDeptId,_tmpDomain,_tmpType,_tmpParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the statement to Room
          // even when mapping a row throws; _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the categories whose parent_id equals the given group, limited to a department and
  // domain that also exist as a department row. For example, group "g7" returns the children of
  // g7; a null group returns nothing because `parent_id = NULL` never matches, and top-level rows
  // come from getCategoriesForDepartment instead.
  @Override
  public Object getCategoriesForGroup(final String departmentId, final String domain,
      final String group, final Continuation<? super List<CategoryDisplay>> continuation) {
    final String _sql = "SELECT categories_display.* FROM categories_display JOIN departments_display ON ( categories_display.parent_id = ? AND categories_display.dept_id = departments_display.department_id AND categories_display.domain = departments_display.domain )WHERE (departments_display.department_id =? AND departments_display.domain =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding order follows the SQL, not the parameter list: group fills placeholder 1 because the
    // parent_id test comes first, then departmentId, then domain.
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 2;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    _argIndex = 3;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CategoryDisplay>>() {
      @Override
      public List<CategoryDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final List<CategoryDisplay> _result = new ArrayList<CategoryDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryDisplay _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCategoryID;
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final String _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getString(_cursorIndexOfDeptId);
            }
            final String _tmpDomain;
            if (_cursor.isNull(_cursorIndexOfDomain)) {
              _tmpDomain = null;
            } else {
              _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            }
            final CatalogDisplayType _tmpType;
            // Same conversion rule as in getCategoriesForDepartment: NULL gives a null type, and
            // unknown text throws.
            _tmpType = stringToCatalogDisplayType(_cursor.getString(_cursorIndexOfType));
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item = new CategoryDisplay(_tmpId,_tmpCategoryID,_tmpDisplay,_tmpDeptId,_tmpDomain,_tmpType,_tmpParentId);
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

  // Returns every department row in one domain; a null domain binds NULL and so matches no rows.
  @Override
  public Object getDepartmentDisplay(final String domain,
      final Continuation<? super List<DepartmentDisplay>> continuation) {
    final String _sql = "SELECT * FROM departments_display where departments_display.domain = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (domain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, domain);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DepartmentDisplay>>() {
      @Override
      public List<DepartmentDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final List<DepartmentDisplay> _result = new ArrayList<DepartmentDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DepartmentDisplay _item;
            final DepartmentDisplayId _tmpId;
            // An id is built only when at least one key column is non-null; a row with both
            // columns NULL maps to a department with a null id, which matches the insert adapter
            // writing two NULLs for a null id.
            if (! (_cursor.isNull(_cursorIndexOfDepartmentId) && _cursor.isNull(_cursorIndexOfDomain))) {
              final String _tmpDepartmentId;
              if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                _tmpDepartmentId = null;
              } else {
                _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
              }
              final String _tmpDomain;
              if (_cursor.isNull(_cursorIndexOfDomain)) {
                _tmpDomain = null;
              } else {
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
              }
              _tmpId = new DepartmentDisplayId(_tmpDepartmentId,_tmpDomain);
            } else {
              _tmpId = null;
            }
            _item = new DepartmentDisplay(_tmpId);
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

  // COUNT(*) returns one row even for an empty table, so an empty table gives 0.
  @Override
  public Object getAllDepartmentDisplayCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM departments_display";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Same row mapping as getDepartmentDisplay but without a domain filter, so departments from
  // every domain are returned.
  @Override
  public Object getAllDepartmentDisplay(
      final Continuation<? super List<DepartmentDisplay>> continuation) {
    final String _sql = "SELECT * FROM departments_display";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DepartmentDisplay>>() {
      @Override
      public List<DepartmentDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final List<DepartmentDisplay> _result = new ArrayList<DepartmentDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DepartmentDisplay _item;
            final DepartmentDisplayId _tmpId;
            if (! (_cursor.isNull(_cursorIndexOfDepartmentId) && _cursor.isNull(_cursorIndexOfDomain))) {
              final String _tmpDepartmentId;
              if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                _tmpDepartmentId = null;
              } else {
                _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
              }
              final String _tmpDomain;
              if (_cursor.isNull(_cursorIndexOfDomain)) {
                _tmpDomain = null;
              } else {
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
              }
              _tmpId = new DepartmentDisplayId(_tmpDepartmentId,_tmpDomain);
            } else {
              _tmpId = null;
            }
            _item = new DepartmentDisplay(_tmpId);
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

  // Empty because enum conversion is done by the private methods below rather than by separate
  // converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the enum as its exact constant name, the same text stringToCatalogDisplayType reads
  // back; a new CatalogDisplayType constant must be added to both switches, or saving it throws
  // IllegalArgumentException.
  private String catalogDisplayTypeToString(final CatalogDisplayType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CATEGORY: {
          return "CATEGORY";
        }
        case GROUP: {
          return "GROUP";
        }
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
      }
    }
  }

  // Matching is exact and case-sensitive: "GROUP" maps to GROUP, while "group" throws
  // IllegalArgumentException, which aborts any query whose rows contain it.
  private CatalogDisplayType stringToCatalogDisplayType(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "GROUP": {
          return CatalogDisplayType.GROUP;
        }
        case "CATEGORY": {
          return CatalogDisplayType.CATEGORY;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }
}
