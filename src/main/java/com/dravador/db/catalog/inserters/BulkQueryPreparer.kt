/*
 * Turns a list of rows into multi-row INSERT statements: statement() gives the INSERT head with
 * its column list, arg() the value of column 1..argsCount for one row. Rows are packed into as
 * few statements as SQLite's limit of 999 bound values allows, and every value is bound as a
 * parameter.
 */
package com.dravador.db.catalog.inserters

import androidx.sqlite.db.SimpleSQLiteQuery

interface BulkQueryPreparer<T> {
    val argsCount: Int

    fun statement(): String

    fun arg(index: Int, item: T): Any?

    fun prepare(items: List<T>): List<SimpleSQLiteQuery> {
        val rowsPerStatement = MAX_BOUND_VALUES / argsCount
        val placeholders = (1..argsCount).joinToString(",", "(", ")") { "?" }
        return items.chunked(rowsPerStatement).map { rows ->
            val sql = statement() + " VALUES " + rows.joinToString(",") { placeholders }
            val args = rows.flatMap { row -> (1..argsCount).map { arg(it, row) } }
            SimpleSQLiteQuery(sql, args.toTypedArray())
        }
    }

    companion object {
        const val MAX_BOUND_VALUES = 999
    }
}
