/*
 * Room data-access implementation of CategoryDao over the departments, categories, subcategories
 * and size_sets tables. Every suspend query binds its values as parameters into a pooled
 * RoomSQLiteQuery and runs through CoroutinesRoom.execute; getDepartments returns a Flow that
 * re-runs when the departments table changes. Rows are read by column name through the entity
 * cursor converters at the end; a single-row query with no match returns null.
 */
package com.dravador.db.catalog.category;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.dravador.db.catalog.category.sub.SubCategory;
import com.dravador.db.catalog.department.Department;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every query in this class runs against this database; the Flow query also relies on its table
  // invalidation to know when to re-run.
  private final RoomDatabase __db;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getAll(final Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM categories";
    // acquire hands out a pooled statement sized for zero bind arguments. It has to go back with
    // release once the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets CoroutinesRoom cancel the running SQLite query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the callable outside a transaction; the continuation is resumed with
    // the list the callable returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, so rows are read
        // straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count presizes the list; an empty table yields an empty list, not
          // null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row goes through the shared Category converter at the end of the class, which
            // reads the columns by name.
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, because release returns the
          // statement to the shared pool, where another query may rebind it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllCategoriesCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even for an empty table, giving 0 in column 0, so the else
          // branch is reached only if the cursor has no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The count is the first and only column, so it is read by index 0 rather than by
            // name.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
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

  @Override
  public Object getAllDepartments(final Continuation<? super List<Department>> continuation) {
    final String _sql = "SELECT * FROM departments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Department>>() {
      @Override
      public List<Department> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Departments are mapped with the three-column Department converter; the table's row
          // order is kept, since the SQL has no ORDER BY.
          final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogDepartmentDepartment(_cursor));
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
  public Flow<List<Department>> getDepartments() {
    final String _sql = "SELECT * FROM departments";
    // The statement is acquired once, when the Flow is created, not once per emission, so the same
    // bound statement serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the tables to watch: any change to departments invalidates the query
    // and makes createFlow call the callable again for a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"departments"}, new Callable<List<Department>>() {
      @Override
      public List<Department> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Department> _result = new ArrayList<Department>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogDepartmentDepartment(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must survive for later
          // re-runs, so it is not released here.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to the pool only when this callable is garbage-collected, by which
        // point no collector can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public Object getDepartmentById(final String departmentId, final Continuation<? super Department> continuation) {
    final String _sql = "SELECT * FROM departments WHERE _id = ?";
    // One bind slot is requested for the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // Bind indexes start at 1. A null id is bound as SQL NULL, and '_id = NULL' is never true in
    // SQL, so no row matches and the result stays null.
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Department>() {
      @Override
      public Department call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Department _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogDepartmentDepartment(_cursor);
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
  public Object getDepartmentForCategory(final String categoryId, final Continuation<? super Category> continuation) {
    // This is the same SQL as getCategoryFromId; callers get the whole category row and take the
    // department fields from it.
    final String _sql = "SELECT * FROM categories WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Category _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor);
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
  public Object getCategoryItemFromSizeSet(final String sizeSetId, final Continuation<? super Category> continuation) {
    // LIMIT 1 together with moveToFirst means at most one category comes back, even when the join
    // produces several rows for this size set id.
    final String _sql = "SELECT categories.* FROM categories INNER JOIN size_sets ON size_sets.category_id = categories._id WHERE size_sets._id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (sizeSetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSetId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Category _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor);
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
  public Object getCategoryByDepartment(final String categoryId, final String departmentId, final Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM categories WHERE _id = ? AND dept_id = ?";
    // Two placeholders: index 1 takes the category id and index 2 the department id, in the order
    // they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Category _result;
          // Both conditions must hold, so a category that exists under a different department
          // leaves the cursor empty and the result null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor);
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
  public Object getCategoryFromId(final String categoryId, final Continuation<? super Category> continuation) {
    final String _sql = "SELECT * FROM categories WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Category>() {
      @Override
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Category _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor);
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
  public Object getCategoryFromLabel(final String label, final Continuation<? super List<Category>> continuation) {
    // The = comparison uses SQLite's default BINARY collation, so the label must match
    // canonical_name exactly, including letter case.
    final String _sql = "SELECT * FROM categories WHERE canonical_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every matching row is collected, so labels shared by several categories return all of
          // them.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor));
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
  public Object getCategoriesBySizeSetTagAndDepartment(final String tag, final String departmentId, final Continuation<? super List<Category>> continuation) {
    // The tag is bound inside the LIKE pattern. A null tag turns the pattern into NULL, so no row
    // matches and the list is empty. SQLite's LIKE ignores case for ASCII letters by default, so
    // 'S' and 's' select the same size sets.
    final String _sql = "SELECT DISTINCT categories.* FROM categories INNER JOIN size_sets ON size_sets.category_id = categories._id WHERE (',' || size_sets.size_tags || ',') LIKE ('%,' || ? || ',%') AND categories.dept_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Index 2 binds the department, which is checked on the category, not on the size set.
    _argIndex = 2;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor));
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
  public Object getCategoriesBySizeSetIdAndDepartment(final String sizeSetId, final String departmentId, final Continuation<? super List<Category>> continuation) {
    // Unlike getCategoryItemFromSizeSet, this also filters by department and keeps every distinct
    // match instead of only the first. A size set whose category lies in another department yields
    // an empty list.
    final String _sql = "SELECT DISTINCT categories.* FROM categories INNER JOIN size_sets ON size_sets.category_id = categories._id WHERE size_sets._id = ? AND categories.dept_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    if (sizeSetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeSetId);
    }
    _argIndex = 2;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor));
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
  public Object getAllCategoriesForDepartment(final String departmentId, final Continuation<? super List<Category>> continuation) {
    final String _sql = "SELECT * FROM categories WHERE dept_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (departmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor));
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
  public Object getAllCategoriesFormIds(final List<String> ids,
      final Continuation<? super List<Category>> continuation) {
    // The number of ids is only known at call time, so the SQL is built per call. For ids [a, b,
    // c] it becomes 'SELECT * FROM categories WHERE _id IN (?,?,?)'.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM categories WHERE _id IN (");
    // An empty list produces 'IN ()', which SQLite accepts as matching no row, so the result is an
    // empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is acquired with exactly one bind slot per id, matching the placeholders
    // appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex advances once per element, so the ids are bound in list order to placeholders 1
    // through n; a null element is bound as NULL and matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows come back in SQLite's order, not the order of ids, and an id that appears twice
          // in the list still yields its row only once.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategoryCategory(_cursor));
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
  public Object getAllSubCategoriesForCategory(final String categoryId, final Continuation<? super List<SubCategory>> continuation) {
    // Subcategories link to their parent only through category_id; an unknown category id gives an
    // empty list.
    final String _sql = "SELECT * FROM subcategories WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubCategory>>() {
      @Override
      public List<SubCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Subcategory rows use their own four-column converter, which is separate from the
            // Category one.
            _result.add(__entityCursorConverter_comDravadorDbCatalogCategorySubSubCategory(_cursor));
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
  public Object getSubCategoryFromId(final String subCategoryId, final Continuation<? super SubCategory> continuation) {
    final String _sql = "SELECT * FROM subcategories WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubCategory>() {
      @Override
      public SubCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SubCategory _result;
          if (_cursor.moveToFirst()) {
            // A missing subcategory id leaves moveToFirst false, so the result is null.
            _result = __entityCursorConverter_comDravadorDbCatalogCategorySubSubCategory(_cursor);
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
  public Object getSubCategoryFromLabel(final String label, final Continuation<? super SubCategory> continuation) {
    // The subcategory name is matched exactly. If several subcategories share a name, moveToFirst
    // keeps whichever row SQLite returns first, because the query has no ORDER BY.
    final String _sql = "SELECT * FROM subcategories WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubCategory>() {
      @Override
      public SubCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SubCategory _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comDravadorDbCatalogCategorySubSubCategory(_cursor);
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

  // Column positions are looked up by name on every call, so the converter reads plain 'SELECT *'
  // cursors and the 'categories.*' join cursors alike. A cursor missing any of these columns makes
  // getColumnIndexOrThrow throw IllegalArgumentException.
  private Category __entityCursorConverter_comDravadorDbCatalogCategoryCategory(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final String _tmpId;
    // Each column is checked with isNull before it is read; a SQL NULL becomes a null value in the
    // constructed object.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final int _cursorIndexOfCanonicalName = CursorUtil.getColumnIndexOrThrow(cursor, "canonical_name");
    final String _tmpCanonicalName;
    if (cursor.isNull(_cursorIndexOfCanonicalName)) {
      _tmpCanonicalName = null;
    } else {
      _tmpCanonicalName = cursor.getString(_cursorIndexOfCanonicalName);
    }
    final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(cursor, "dept_id");
    final String _tmpDepartmentId;
    if (cursor.isNull(_cursorIndexOfDepartmentId)) {
      _tmpDepartmentId = null;
    } else {
      _tmpDepartmentId = cursor.getString(_cursorIndexOfDepartmentId);
    }
    final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(cursor, "dept_name");
    final String _tmpDepartmentName;
    if (cursor.isNull(_cursorIndexOfDepartmentName)) {
      _tmpDepartmentName = null;
    } else {
      _tmpDepartmentName = cursor.getString(_cursorIndexOfDepartmentName);
    }
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
    final String _tmpMessageId;
    if (cursor.isNull(_cursorIndexOfMessageId)) {
      _tmpMessageId = null;
    } else {
      _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
    }
    // The arguments follow Category's declared parameter order: id, canonical name, department id,
    // department name, message id.
    return new Category(_tmpId,_tmpCanonicalName,_tmpDepartmentId,_tmpDepartmentName,_tmpMessageId);
  }

  // This maps a departments row from its _id, name and message_id columns into Department's three
  // constructor arguments, in that order.
  private Department __entityCursorConverter_comDravadorDbCatalogDepartmentDepartment(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final String _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
    final String _tmpMessageId;
    if (cursor.isNull(_cursorIndexOfMessageId)) {
      _tmpMessageId = null;
    } else {
      _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
    }
    return new Department(_tmpId,_tmpName,_tmpMessageId);
  }

  // This maps a subcategories row; its category_id column is the link that
  // getAllSubCategoriesForCategory filters on.
  private SubCategory __entityCursorConverter_comDravadorDbCatalogCategorySubSubCategory(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final String _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
    final String _tmpCategoryId;
    if (cursor.isNull(_cursorIndexOfCategoryId)) {
      _tmpCategoryId = null;
    } else {
      _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
    }
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
    final String _tmpMessageId;
    if (cursor.isNull(_cursorIndexOfMessageId)) {
      _tmpMessageId = null;
    } else {
      _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
    }
    // The arguments follow SubCategory's order: id, name, category id, message id.
    return new SubCategory(_tmpId,_tmpName,_tmpCategoryId,_tmpMessageId);
  }

  // No type converters are needed, because every column read here is a plain string or an integer
  // count.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
