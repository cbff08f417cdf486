/*
 * Builds the INSERT statements for the categories table.
 */
package com.dravador.db.catalog.inserters

import com.dravador.db.catalog.category.Category

class CategoryBulkQueryPreparer : BulkQueryPreparer<Category> {
    /**
     * Five columns, so one statement carries at most 999 / 5 = 199 rows.
     */
    override val argsCount: Int = 5

    override fun statement(): String {
        return "INSERT OR REPLACE INTO `categories` (`_id`,`canonical_name`,`dept_id`,`dept_name`,`message_id`)"
    }

    override fun arg(index: Int, item: Category): Any? {
        // Indices 1 to 5 follow the column order in statement(); the department id and name go to
        // dept_id and dept_name.
        return when (index) {
            1 -> item.id
            2 -> item.canonicalName
            3 -> item.departmentId
            4 -> item.departmentName
            5 -> item.messageId
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
