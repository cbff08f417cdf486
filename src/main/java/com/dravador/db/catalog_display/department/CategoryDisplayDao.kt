/*
 * Room DAO over the department_display and catalog_display tables. Inserts replace rows whose keys
 * match, reads select departments by domain or the category rows joined to one department, and the
 * paired writes run in transactions.
 */
package com.dravador.db.catalog_display.department

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravador.db.catalog.category.CategoryDisplay

@Dao
interface CategoryDisplayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDepartments(departments : List<DepartmentDisplay>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(categories: List<CategoryDisplay>)

    @Query("SELECT * from department_display WHERE domain = :domain")
    suspend fun getDepartmentDisplay(domain: String) : List<DepartmentDisplay>

    @Query("SELECT * from department_display")
    suspend fun getAllDepartmentDisplay() : List<DepartmentDisplay>

    /**
     * Rows must match the department on both department_id and domain. The CASE sorts GROUP rows
     * (0) before CATEGORY rows (3), and any other type gives NULL, which SQLite sorts first.
     */
    @Query("""
        Select c.* from department_display d 
        inner join catalog_display c on d.department_id = c.department_id and d.domain = c.domain 
        where d.department_id = :departmentId and d.domain = :domain and c.category IS NOT NULL
        order by CASE TYPE
        WHEN 'GROUP' THEN 0
        WHEN 'CATEGORY' THEN 3
        end
    """)
    suspend fun getCategoriesForDepartment(departmentId : String, domain : String) : List<CategoryDisplay>

    /**
     * Returns CATEGORY rows whose common_group equals group, for a department and domain pair
     * present in department_display.
     */
    @Query("""
        Select c.* from department_display d 
        inner join catalog_display c on d.department_id = c.department_id and d.domain = c.domain 
        where d.department_id = :departmentId and d.domain = :domain and c.type = 'CATEGORY' and c.common_group = :group
    """)
    suspend fun getCategoriesForGroup(departmentId : String, domain : String, group : String) : List<CategoryDisplay>

    @Query("delete from department_display")
    suspend fun deleteAllDepartments()

    /**
     * Runs both inserts in one transaction, departments first, so a failure in either rolls back
     * both.
     */
    @Transaction
    suspend fun updateDisplayData(departmentDisplay: List<DepartmentDisplay>,
                                  catalogDisplay: List<CategoryDisplay>){
        insertAllDepartments(departmentDisplay)
        insertAllCategories(catalogDisplay)
    }

    /**
     * Clears only department_display. No query in this DAO deletes catalog_display rows.
     */
    @Transaction
    suspend fun deleteAll(){
        deleteAllDepartments()
    }

}
