/*
 * Models the rows of the categories list as a sealed hierarchy, so an adapter can switch over
 * every row type and inflate the layout named by layoutId. Each row wraps one DataItem, or a
 * formatted label for the all-categories row, together with its selection and check-mark state.
 * Only group rows default both flags to false.
 */
package com.dravador.categories

import com.dravador.app.R
import com.dravador.core.string.Format

sealed class CategoryViewHolderItem {
    abstract val layoutId: Int
    abstract val isSelected: Boolean
    abstract val showCheckMark: Boolean

    data class AllCategories(
        val res: Format,
        override var layoutId: Int = R.layout.all_categories_list_item,
        override val isSelected: Boolean,
        override val showCheckMark: Boolean
    ) : CategoryViewHolderItem()

    data class GroupItem(
        val group: DataItem.Group,
        override val layoutId: Int = R.layout.group_list_item_v1,
        override val isSelected: Boolean = false,
        override val showCheckMark: Boolean = false
    ) : CategoryViewHolderItem()

    data class DepartmentItem(
        val department: DataItem.Department,
        override val layoutId: Int = R.layout.department_list_item,
        override val isSelected: Boolean,
        override val showCheckMark: Boolean
    ) : CategoryViewHolderItem()

    data class SubCategoryItem(
        val subCategory: DataItem.SubCategory,
        override val layoutId: Int = R.layout.sub_category_list_item,
        override val isSelected: Boolean,
        override val showCheckMark: Boolean
    ) : CategoryViewHolderItem()

    data class CategoryItem(
        val category: DataItem.Category,
        override val layoutId: Int = R.layout.category_list_item_v1,
        override val isSelected: Boolean,
        override val showCheckMark: Boolean
    ) : CategoryViewHolderItem()
}
