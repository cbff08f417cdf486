/*
 * Room DAO for the catalog display tables. department_display holds department and domain pairs.
 * category_display holds category and group rows tagged with department, domain and an optional
 * group name. Writes go through updateDisplayData, and reads filter by domain, department and
 * group.
 */
package com.dravador.db.catalog.display

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravador.db.catalog.category.CategoryDisplay
import com.dravador.db.catalog.department.display.DepartmentDisplay

@Dao
interface CategoryDisplayDao {

    /**
     * Department display
     */
    @Query("DELETE FROM department_display")
    suspend fun deleteAllDepartments()

    /**
     * REPLACE overwrites any row with the same primary key, so reloading the same catalog does not
     * fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDepartments(departments: List<DepartmentDisplay>)

    @Query("SELECT COUNT(*) FROM department_display")
    suspend fun getAllDepartmentDisplayCount(): Int?

    @Query("SELECT * FROM department_display")
    suspend fun getAllDepartmentDisplay(): List<DepartmentDisplay>

    @Query("SELECT * FROM department_display WHERE domain = :domain")
    suspend fun getDepartmentDisplay(domain: String): List<DepartmentDisplay>

    /**
     * Category Display
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(categories: List<CategoryDisplay>)

    /**
     * Returns only rows of type 'C' with no group name, meaning categories placed directly under
     * the department. Grouped categories and group rows are excluded.
     */
    @Query("""
        SELECT * FROM category_display WHERE department_id = :departmentId 
        AND domain = :domain AND type = 'C' AND group_name is NULL
    """)
    suspend fun getCategoriesForDepartment(
        departmentId: String,
        domain: String
    ): List<CategoryDisplay>

    /**
     * There is no type filter, so any row whose group_name matches is returned. The updater sets
     * group only on categories nested under a group.
     */
    @Query("""
        SELECT * FROM category_display WHERE department_id = :departmentId 
        AND domain = :domain AND group_name = :group
    """)
    suspend fun getCategoriesForGroup(
        departmentId: String,
        domain: String,
        group: String
    ): List<CategoryDisplay>


    /**
     * Domain update
     */
    @Transaction
    suspend fun updateDisplayData(
        departmentDisplay: List<DepartmentDisplay>,
        catalogDisplay: List<CategoryDisplay>
    ) {
        // Inside @Transaction, both inserts commit together or not at all.
        insertAllDepartments(departmentDisplay)
        insertAllCategories(catalogDisplay)
    }

    @Transaction
    suspend fun deleteAll() {
        deleteAllDepartments()
    }
}
