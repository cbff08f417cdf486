/*
 * Supplies the column list and per-column values for replacing SizeSet rows in size_sets. arg
 * indices 1 to 5 follow the listed column order.
 */
package com.dravador.db.catalog.inserters

import com.dravador.database.converter.Converters
import com.dravador.db.catalog.size_sets.SizeSet

class SizeSetBulkQueryPreparer(private val converters: Converters) :
    BulkQueryPreparer<SizeSet> {
    override val argsCount: Int = 5
    override fun statement(): String {
        return "INSERT OR REPLACE INTO `size_sets` (`_id`,`name`,`size_tags`,`category_id`,`size_chart`)"
    }

    override fun arg(index: Int, item: SizeSet): Any? {
        return when (index) {
            1 -> item.id
            2 -> item.name
            3 -> item.sizeTags
            4 -> item.categoryId
            // The nested size chart list becomes one string through the converters.
            5 -> converters.fromListOfListToString(item.sizeChart)
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
