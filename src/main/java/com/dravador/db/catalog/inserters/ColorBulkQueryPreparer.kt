/*
 * Builds the INSERT statements for the colors table.
 */
package com.dravador.db.catalog.inserters

import com.dravador.db.catalog.colors.Color

class ColorBulkQueryPreparer : BulkQueryPreparer<Color> {
    /**
     * Three columns give 999 / 3 = 333 rows per statement.
     */
    override val argsCount: Int = 3

    override fun statement(): String {
        // OR REPLACE makes a color whose name already exists overwrite that row, since the name is
        // the primary key.
        return "INSERT OR REPLACE INTO `colors` (`_id`,`rgb`,`message_id`)"
    }

    override fun arg(index: Int, item: Color): Any? {
        return when (index) {
            1 -> item.name
            2 -> item.rgb
            3 -> item.messageId
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
