/*
 * Builds the INSERT statements for the departments table.
 */
package com.dravador.db.catalog.inserters

import com.dravador.db.catalog.department.Department

class DepartmentBulkQueryPreparer : BulkQueryPreparer<Department> {
    /**
     * Three columns give 999 / 3 = 333 departments per statement.
     */
    override val argsCount: Int = 3

    override fun statement(): String {
        return "INSERT OR REPLACE INTO `departments` (`_id`,`name`,`message_id`)"
    }

    override fun arg(index: Int, item: Department): Any? {
        // Indices follow the column order in statement(); because of OR REPLACE, an existing
        // department with the same id is replaced rather than duplicated.
        return when (index) {
            1 -> item.id
            2 -> item.name
            3 -> item.messageId
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
