/*
 * Maps a Size onto the eleven columns of a replacing insert into the sizes table. statement gives
 * the column order, and arg returns the value for each 1-based position in that order.
 */
package com.dravador.db.catalog.inserters

import com.dravador.database.converter.Converters
import com.dravador.db.catalog.sizes.Size

class SizeBulkQueryPreparer(private val converters: Converters) :
    BulkQueryPreparer<Size> {
    /**
     * Matches the number of columns in statement and the highest index that arg answers.
     */
    override val argsCount: Int = 11
    override fun statement(): String {
        return "INSERT OR REPLACE INTO `sizes` " +
                "(`_id`,`short_name`,`long_name`,`size_set_id`,`size_system_id`,`display_with_set_id`,`display`,`display_with_system`,`display_with_set_and_system`,`equivalent_sizes`,`size_system`)"
    }

    override fun arg(index: Int, item: Size): Any? {
        return when (index) {
            1 -> item.sizeId
            2 -> item.shortName
            3 -> item.longName
            4 -> item.sizeSetId
            5 -> item.sizeSystemId
            6 -> item.displayWithSetId
            7 -> item.display
            8 -> item.displayWithSystem
            9 -> item.displayWithSetAndSystem
            // The equivalent sizes map is turned into a single string by the shared converters
            // before it is stored.
            10 -> converters.fromMapToString(item.equivalentSizes)
            11 -> item.sizeSystem
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
