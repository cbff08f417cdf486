/*
 * Room DAO for reading departments, categories and subcategories of the stored catalog. Lookups
 * by size set join categories with size_sets; size set tags are stored comma-joined, so a tag
 * matches when it is one of the comma-separated entries.
 */
package com.dravador.db.catalog.category

import androidx.room.Dao
import androidx.room.Query
import com.dravador.db.catalog.category.sub.SubCategory
import com.dravador.db.catalog.department.Department
import kotlinx.coroutines.flow.Flow

/**
 * The suspend functions here run once per call, while getDepartments returns a Flow that keeps
 * emitting the department list for as long as it is collected.
 */
@Dao
interface CategoryDao {
    @Query("SELECT * FROM categories")
    suspend fun getAll(): List<Category>

    @Query("SELECT COUNT(*) FROM categories")
    suspend fun getAllCategoriesCount(): Int

    @Query("SELECT * FROM departments")
    suspend fun getAllDepartments(): List<Department>

    /**
     * Unlike getAllDepartments, this returns a Flow: Room emits the full department list when
     * collection starts and again whenever the departments table changes.
     */
    @Query("SELECT * FROM departments")
    fun getDepartments(): Flow<List<Department>>

    @Query("SELECT * FROM departments WHERE _id = :departmentId")
    suspend fun getDepartmentById(departmentId: String): Department

    /**
     * This reads the category row itself, not a department row; the department comes from that
     * row's dept_id and dept_name columns.
     */
    @Query("SELECT * FROM categories WHERE _id = :categoryId")
    suspend fun getDepartmentForCategory(categoryId: String): Category

    /**
     * Each size set row points at its category through category_id, and LIMIT 1 keeps at most one
     * joined row, so the result is the category that owns the size set.
     */
    @Query("SELECT categories.* FROM categories INNER JOIN size_sets ON size_sets.category_id = categories._id WHERE size_sets._id = :sizeSetId LIMIT 1")
    suspend fun getCategoryItemFromSizeSet(sizeSetId: String): Category

    @Query("SELECT * FROM categories WHERE _id = :categoryId AND dept_id = :departmentId")
    suspend fun getCategoryByDepartment(categoryId: String, departmentId: String): Category

    @Query("SELECT * FROM categories WHERE _id = :categoryId")
    suspend fun getCategoryFromId(categoryId: String): Category

    /**
     * The query only compares canonical_name, so every category carrying the label is returned,
     * whichever department it belongs to.
     */
    @Query("SELECT * FROM categories WHERE canonical_name = :label")
    suspend fun getCategoryFromLabel(label: String): List<Category>

    /**
     * Wrapping both sides in commas makes the match whole-entry. With size_tags 'a,b,c' and tag
     * 'b', the test becomes ',a,b,c,' LIKE '%,b,%', which matches, while the tag 'ab' cannot match
     * 'a,b'. DISTINCT drops the repeats that occur when several size sets of one category carry
     * the tag.
     */
    @Query("SELECT DISTINCT categories.* FROM categories INNER JOIN size_sets ON size_sets.category_id = categories._id WHERE (',' || size_sets.size_tags || ',') LIKE ('%,' || :tag || ',%') AND categories.dept_id = :departmentId")
    suspend fun getCategoriesBySizeSetTagAndDepartment(tag: String?, departmentId: String): List<Category>

    @Query("SELECT DISTINCT categories.* FROM categories INNER JOIN size_sets ON size_sets.category_id = categories._id WHERE size_sets._id = :sizeSetId AND categories.dept_id = :departmentId")
    suspend fun getCategoriesBySizeSetIdAndDepartment(sizeSetId: String, departmentId: String): List<Category>

    @Query("SELECT * FROM categories WHERE dept_id = :departmentId")
    suspend fun getAllCategoriesForDepartment(departmentId: String): List<Category>

    /**
     * Room expands :ids into one bound placeholder per list element.
     */
    @Query("SELECT * FROM categories WHERE _id IN (:ids)")
    suspend fun getAllCategoriesFormIds(ids: List<String>): List<Category>

    @Query("SELECT * FROM subcategories WHERE category_id = :categoryId")
    suspend fun getAllSubCategoriesForCategory(categoryId: String): List<SubCategory>

    @Query("SELECT * FROM subcategories WHERE _id = :subCategoryId")
    suspend fun getSubCategoryFromId(subCategoryId: String): SubCategory

    @Query("SELECT * FROM subcategories WHERE name = :label")
    suspend fun getSubCategoryFromLabel(label: String): SubCategory
}
