/*
 * Describes how a SizeSystem is written to size_system. statement names five columns, and arg
 * returns each value by 1-based position, from id to large icon.
 */
package com.dravador.db.catalog.inserters

import com.dravador.db.catalog.size_system.SizeSystem

class SizeSystemBulkQueryPreparer :
    BulkQueryPreparer<SizeSystem> {
    /**
     * Kept equal to the column count in statement.
     */
    override val argsCount: Int = 5
    override fun statement(): String {
        return "INSERT OR REPLACE INTO `size_system` " +
                "(`_id`,`name`,`small_icon`,`medium_icon`,`large_icon`)"
    }

    override fun arg(index: Int, item: SizeSystem): Any? {
        return when (index) {
            1 -> item.id
            2 -> item.name
            3 -> item.smallIcon
            4 -> item.mediumIcon
            5 -> item.largeIcon
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
