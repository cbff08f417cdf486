/*
 * Turns catalog rows read from the database into category, subcategory and department models,
 * replacing each stored name with a display string from getLocalizedString. Every single-item
 * mapper passes the row's messageId, its stored name and the same "category_display_" prefix,
 * using the Context given at construction. Each list mapper applies its single-item mapper to
 * every row.
 */
package com.dravador.database.converter

import android.content.Context
import com.dravador.db.catalog.category.Category
import com.dravador.db.catalog.category.CategoryEntity
import com.dravador.db.catalog.category.sub.SubCategory
import com.dravador.db.catalog.category.sub.SubCategoryEntity
import com.dravador.db.catalog.department.Department
import com.dravador.db.catalog.department.DepartmentEntity
import com.dravador.utils.getLocalizedString

class CatalogueConverter(private val context: Context) {

    /**
     * Only canonicalName is localized; id, department id, department name and messageId are copied
     * unchanged, so the model still carries the key used for the lookup.
     */
    fun categoryEntityToCategory(categoryEntity: CategoryEntity): Category {
        val displayedCanonical = getLocalizedString(
            context,
            categoryEntity.messageId,
            categoryEntity.canonicalName,
            "category_display_"
        )
        return Category(
            id = categoryEntity.id,
            canonicalName = displayedCanonical,
            departmentId = categoryEntity.deptId,
            departmentName = categoryEntity.deptName,
            messageId = categoryEntity.messageId
        )
    }

    /**
     * Builds a fresh list in input order with exactly one Category per row, so an empty input
     * gives an empty list and duplicate rows stay duplicated.
     */
    fun listOfCategoryEntityToCategory(categories: List<CategoryEntity>): List<Category> {
        val categoryList = mutableListOf<Category>()
        categories.forEach { categoryEntity ->
            categoryList.add(categoryEntityToCategory(categoryEntity))
        }
        return categoryList
    }

    fun subCategoryEntityToSubCategory(subCategoryEntity: SubCategoryEntity): SubCategory {
        val displayedCanonical = getLocalizedString(
            context,
            subCategoryEntity.messageId,
            subCategoryEntity.name,
            "category_display_"
        )
        return SubCategory(subCategoryEntity.id, messageId = subCategoryEntity.messageId, name = displayedCanonical, categoryId = subCategoryEntity.categoryId)
    }

    fun listOfSubCategoryEntityToSubCategory(subCategories: List<SubCategoryEntity>): List<SubCategory> {
        val subCategoryList = mutableListOf<SubCategory>()
        subCategories.forEach { subCategoryEntity ->
            subCategoryList.add(subCategoryEntityToSubCategory(subCategoryEntity))
        }
        return subCategoryList
    }

    /**
     * Departments are looked up with the same "category_display_" prefix as categories and
     * subcategories, so only the messageId tells the three kinds apart in the lookup.
     */
    fun departmentEntityToDepartment(departmentEntity: DepartmentEntity): Department {
        val displayedCanonical = getLocalizedString(
            context,
            departmentEntity.messageId,
            departmentEntity.name,
            "category_display_"
        )
        return Department(id = departmentEntity.id,
            name = displayedCanonical, messageId = departmentEntity.messageId
        )
    }

    fun listOfDepartmentEntityToDepartment(departments: List<DepartmentEntity>): List<Department> {
        val departmentList = mutableListOf<Department>()
        departments.forEach { departmentEntity ->
            departmentList.add(departmentEntityToDepartment(departmentEntity))
        }
        return departmentList
    }

}
