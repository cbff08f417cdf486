/*
 * Binds a SubCategory's id, name and category id, in that order by 1-based index, to the three
 * columns of a replacing insert into subcategories.
 */
package com.dravador.db.catalog.inserters

import com.dravador.db.catalog.category.sub.SubCategory

class SubCategoryBulkQueryPreparer : BulkQueryPreparer<SubCategory> {
    override val argsCount: Int = 3

    override fun statement(): String {
        return "INSERT OR REPLACE INTO `subcategories` (`_id`,`name`,`category_id`)"
    }

    override fun arg(index: Int, item: SubCategory): Any? {
        return when (index) {
            1 -> item.id
            2 -> item.name
            3 -> item.categoryId
            else -> InvalidColumnException("Column $index is not available")
        }
    }
}
