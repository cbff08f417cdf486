/*
 * Closed set of catalog entries for four levels (department, group, category and subcategory),
 * which refer to each other only through id strings such as departmentId and categoryId.
 */
package com.dravador.categories

sealed class DataItem {
    data class Department(
        val departmentId: String,
        val display: String,
        val messageId: String?
    ) : DataItem() {
        fun toNewDepartment() = com.dravador.models.listing.catalog.Department(
            departmentId,
            display,
            messageId
        )
    }

    data class Group(
        val departmentId: String,
        val display: String
    ) : DataItem()

    data class Category(
        val departmentId: String,
        val display: String,
        val categoryId: String,
        val parentId: String? = null,
        val messageId: String?
    ) : DataItem() {
        /**
         * Keeps only categoryId, display and messageId; departmentId and parentId are left out of
         * the catalog Category.
         */
        fun toNewCategory() = com.dravador.models.listing.catalog.Category(
            categoryId,
            display,
            messageId
        )
    }

    data class SubCategory(
        val display: String,
        val categoryId: String,
        val subCategoryId: String
    ) : DataItem()
}
