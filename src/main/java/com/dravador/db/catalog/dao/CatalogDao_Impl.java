/*
 * Room data-access implementation of CatalogDao. updateCatalogPerformant compiles each prepared
 * insert, binds its parameters and runs them all in one transaction, so the catalog is written
 * whole or not at all; deleteAllData runs the interface's default body inside withTransaction.
 */
package com.dravador.db.catalog.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatalogDao_Impl implements CatalogDao {
  private final RoomDatabase __db;

  // Compiled once and reused: acquire hands out the statement and release returns it, so the three
  // deletes do not recompile their SQL on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDepartments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllColors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSizeSystems;

  public CatalogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllDepartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM departments";
      }
    };
    this.__preparedStmtOfDeleteAllColors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM colors";
      }
    };
    this.__preparedStmtOfDeleteAllSizeSystems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM size_system";
      }
    };
  }

  @Override
  public Object updateCatalogPerformant(final List<SimpleSQLiteQuery> queries,
      final Continuation<? super Unit> continuation) {
    // true marks this as a write for Room. Each query is compiled fresh because its SQL changes
    // with the row count; for example, a chunk of 199 category rows has 199 value groups.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          for (SimpleSQLiteQuery _query : queries) {
            final SupportSQLiteStatement _stmt = __db.compileStatement(_query.getSql());
            try {
              _query.bindTo(_stmt);
              // executeInsert runs the multi-row INSERT, and the returned row id is discarded.
              _stmt.executeInsert();
            } finally {
              // Closed after each query, also when binding or inserting throws.
              _stmt.close();
            }
          }
          // Reached only if every insert succeeded; an exception skips it, and endTransaction then
          // rolls back all rows written so far.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllDepartments(final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfDeleteAllDepartments, continuation);
  }

  @Override
  public Object deleteAllColors(final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfDeleteAllColors, continuation);
  }

  @Override
  public Object deleteAllSizeSystems(final Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfDeleteAllSizeSystems, continuation);
  }

  @Override
  public Object deleteAllData(final Continuation<? super Unit> continuation) {
    // withTransaction wraps the three deletes in one outer transaction, and each delete's own
    // beginTransaction nests inside it, so a failure in any of them undoes all three.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        // Calls the Kotlin interface's default body, which deletes departments, colors and size
        // systems in that order.
        return CatalogDao.DefaultImpls.deleteAllData(CatalogDao_Impl.this, __cont);
      }
    }, continuation);
  }

  private Object __executeShared(final SharedSQLiteStatement shared,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block after
        // it ends, even if the delete throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
        __db.beginTransaction();
        try {
          // The affected row count is discarded.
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

  // None of these statements needs an external type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
